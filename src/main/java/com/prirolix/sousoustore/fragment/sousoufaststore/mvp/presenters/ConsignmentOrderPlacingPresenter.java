/*
 * Contract extending IResult with three requests, for the default address, the goods count and the
 * submit. Each one takes its parameters as a string-to-string map.
 */
package com.prirolix.sousoustore.fragment.sousoufaststore.mvp.presenters;

import com.norraren.httpmodule.basenetwork.IResult;

import java.util.Map;

public interface ConsignmentOrderPlacingPresenter extends IResult {
    void getDefaultAddress(Map<String, String> map);

    void getGoodsNum(Map<String, String> map);

    void getSubmit(Map<String, String> map);
}
