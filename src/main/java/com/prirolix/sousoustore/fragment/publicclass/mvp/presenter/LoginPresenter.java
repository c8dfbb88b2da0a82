/*
 * Declares the login screen's request operations, each taking form values in a map or nothing, and
 * extends IResult so the implementer also receives each request's outcome.
 */
package com.prirolix.sousoustore.fragment.publicclass.mvp.presenter;

import com.norraren.httpmodule.basenetwork.IResult;

import java.util.Map;

public interface LoginPresenter extends IResult {

    void getClickImageCode( Map<String, String> map);

    void getCode( Map<String, String> map);

    void getImageCode( Map<String, String> map);

    void login( Map<String, String> map);

    void getVoiceCode( Map<String, String> map);

    void isOpenSouchat();

    void getLoginSign();

}
