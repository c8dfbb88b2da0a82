/*
 * Callbacks for the apply screen: one delivers the type data, the other the submit result's
 * message and record id.
 */
package com.prirolix.sousoustore.fragment.userfragment.mvp.viewfeatures;

import com.norraren.allpeoplesavemoney.base.BaseView;
import com.norraren.allpeoplesavemoney.mine.model.ApsmNewApplyForModel;

public interface ApsmNewApplyForView extends BaseView {

    void getTypeInfoSuccess(ApsmNewApplyForModel data);

    void submitInfoSuccess(String msg, String record_id);
}
