/*
 * Contract extending IResult with two requests, for loading addresses and deleting one. Both take
 * a string map.
 */
package com.prirolix.sousoustore.fragment.sousoufaststore.mvp.presenters;

import com.norraren.httpmodule.basenetwork.IResult;

import java.util.Map;

public interface SelectReceiveAddressPresenter extends IResult {

    void getAddressDatas(Map<String, String> map);
    void getDeleteAddressData(Map<String, String> map);
}
