/*
 * Contract extending IResult with two requests, for the upload and for the account setting. Each
 * takes its parameters as a string map.
 */
package com.prirolix.sousoustore.fragment.sousoufaststore.mvp.presenters;

import com.norraren.httpmodule.basenetwork.IResult;

import java.util.Map;

public interface MyQrCodeFragmentPresenter extends IResult {
    void upLoadQrCode(Map<String, String> parms);

    //设置微信账号
    void setWxAccount(Map<String, String> parms);
}
