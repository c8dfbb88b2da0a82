/*
 * Contract extending IResult with status and details requests, each of which takes its parameters
 * as a string-to-string map.
 */
package com.prirolix.sousoustore.fragment.sousoufaststore.mvp.presenters;

import com.norraren.httpmodule.basenetwork.IResult;

import java.util.Map;

public interface StoreOrderStatusPresenter extends IResult {
    void getStatusInfo(Map<String, String> map);
    void getDetailsInfo(Map<String, String> map);
}
