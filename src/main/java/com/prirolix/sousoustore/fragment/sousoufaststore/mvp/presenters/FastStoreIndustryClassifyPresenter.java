/*
 * Contract extending IResult with one data request whose parameters come in a string map.
 */
package com.prirolix.sousoustore.fragment.sousoufaststore.mvp.presenters;

import com.norraren.httpmodule.basenetwork.IResult;

import java.util.Map;

public interface FastStoreIndustryClassifyPresenter extends IResult {

    void getData(Map<String, String> map);
}
