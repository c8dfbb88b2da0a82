/*
 * Contract extending IResult with a single status request built from a string map.
 */
package com.prirolix.sousoustore.fragment.sousoufaststore.mvp.presenters;

import com.norraren.httpmodule.basenetwork.IResult;

import java.util.Map;

public interface FastStoreOrderStatusPresneter extends IResult {
    void getStatusInfo(Map<String, String> map);
}
