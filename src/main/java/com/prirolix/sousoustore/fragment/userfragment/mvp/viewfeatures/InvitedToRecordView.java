/*
 * Callbacks for the invitation records list. There is a separate call for having no records, and a
 * drill callback that carries the page it was requested for.
 */
package com.prirolix.sousoustore.fragment.userfragment.mvp.viewfeatures;

import com.prirolix.sousoustore.fragment.userfragment.mvp.model.InvitedToRecordModel;
import com.prirolix.sousoustore.fragment.userfragment.mvp.model.WhooshDrillModel;

public interface InvitedToRecordView {

    void showInvitedToRecordList(InvitedToRecordModel invitedToRecordModel);

    void showWhooshDrill(WhooshDrillModel whooshDrillModel, int requestPage);

    void showNoInvitedToRecordList();
}
