/*
 * Callbacks for the submitted-records screen. One delivers the apply-record list model, the other
 * the result model of a card search.
 */
package com.prirolix.sousoustore.fragment.userfragment.mvp.viewfeatures;

import com.norraren.allpeoplesavemoney.base.BaseView;
import com.prirolix.sousoustore.fragment.userfragment.mvp.model.ApsmNewSubmittedModel;
import com.prirolix.sousoustore.fragment.userfragment.mvp.model.ApsmNewSubmittedSearchModel;

public interface ApsmNewSubmittedView extends BaseView {

    void getApplyRecordSuccess(ApsmNewSubmittedModel model);

    void getCardSearchSuccess(ApsmNewSubmittedSearchModel model);
}
