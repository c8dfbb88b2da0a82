/*
 * Declares two paged requests, the invitation record list and the source record list, each taking
 * a page number.
 */
package com.prirolix.sousoustore.fragment.userfragment.mvp.presenters;

import com.norraren.httpmodule.basenetwork.IResult;

public interface InvitedToRecordPresenter extends IResult {

    /**
     * 邀请记录
     *
     * */

    void getInvitedToRecordData(int page);


    /**
     * 来源
     *
     * */

    void getWhooshDrillRecordData(int page);
}
