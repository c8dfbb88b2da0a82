/*
 * Contract extending IResult with three requests that take no parameters, so any input must come
 * from the implementation's own state.
 */
package com.prirolix.sousoustore.fragment.sousoufaststore.mvp.presenters;

import com.norraren.httpmodule.basenetwork.IResult;

public interface SaveMoneyAndSouStoreUserFragmentPresenter extends IResult {

    void getUserInfo();

    void requestIsMessage();

    void getIsRealName();
}
