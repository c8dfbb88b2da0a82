/*
 * Contract extending IResult with one request whose parameters arrive as a string map.
 */
package com.prirolix.sousoustore.fragment.sousoufaststore.mvp.presenters;

import com.norraren.httpmodule.basenetwork.IResult;

import java.util.Map;

public interface EvaluateShowPresenter extends IResult {
    void getEvaluateShowInfo(Map<String, String> map);
}
