/*
 * Contract extending IResult with two cart requests, one for loading goods and one for deleting
 * them. Each requires a HashMap of string parameters.
 */
package com.prirolix.sousoustore.fragment.sousoufaststore.mvp.presenters;

import com.norraren.httpmodule.basenetwork.IResult;

import java.util.HashMap;

public interface ShoppCartPresenter extends IResult{
    void requestShoppGoods(HashMap<String, String> map);

    void requestDeleteGoods(HashMap<String, String> map);

}
