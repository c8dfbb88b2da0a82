/*
 * Contract extending IResult with three requests: info and send-code take plain strings, while the
 * submit takes a string map.
 */
package com.prirolix.sousoustore.fragment.sousoufaststore.mvp.presenters;

import com.norraren.httpmodule.basenetwork.IResult;

import java.util.Map;

public interface NewWithdrawUserPresenter extends IResult {
    void requestWithdrawInfo(String type);
    void requestWithdrawSubmit(Map<String, String> map);
    void requestWithdrawSendCode(String parentui, String type);
}
