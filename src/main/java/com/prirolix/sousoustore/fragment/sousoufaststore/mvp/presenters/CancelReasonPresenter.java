/*
 * Contract extending IResult with a no-argument info request and a submit that receives its
 * request fields as a string map.
 */
package com.prirolix.sousoustore.fragment.sousoufaststore.mvp.presenters;

import com.norraren.httpmodule.basenetwork.IResult;

import java.util.Map;

public interface CancelReasonPresenter extends IResult{
    void getInfo();
    void submit(Map<String, String> map);
}
