/*
 * Declares a request for the invitation QR code; it extends IResult directly rather than
 * BasePresenter.
 */
package com.prirolix.sousoustore.fragment.userfragment.mvp.presenters;

import com.norraren.httpmodule.basenetwork.IResult;

public interface InviteRebatePresenter extends IResult {

    /**
     * 二维码
     *
     * */

    void getInfo();


}
