/*
 * Contract extending IResult with one map-data request taking a string map and an unnamed boolean
 * flag.
 */
package com.prirolix.sousoustore.fragment.sousoufaststore.mvp.presenters;

import com.norraren.httpmodule.basenetwork.IResult;

import java.util.Map;

public interface FastStoreOrderDetailsMapPresenter extends IResult {

    void getMapDataHttpResult(Map<String, String> map, boolean b);
}
