/*
 * Single callback for the rebate model; unlike most views here, it does not extend BaseView.
 */
package com.prirolix.sousoustore.fragment.userfragment.mvp.viewfeatures;

import com.prirolix.sousoustore.fragment.userfragment.mvp.model.InviteRebateModel;

public interface InviteRebateView {

    void showInfoSuccess(InviteRebateModel inviteRebateModel);
}
