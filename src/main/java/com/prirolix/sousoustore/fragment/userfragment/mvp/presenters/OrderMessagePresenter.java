/*
 * Declares one request for system message data, with the query values passed as a map.
 */
package com.prirolix.sousoustore.fragment.userfragment.mvp.presenters;

import com.norraren.httpmodule.basenetwork.IResult;

import java.util.Map;

public interface OrderMessagePresenter extends IResult {

    /**
     * 信息
     *
     * */

    void getSystemData(Map<String,String> map);
}
