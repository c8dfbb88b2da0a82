/*
 * Single callback that delivers the loaded order message model.
 */
package com.prirolix.sousoustore.fragment.userfragment.mvp.viewfeatures;

import com.prirolix.sousoustore.fragment.userfragment.mvp.model.OrderMessageModel;

public interface OrderMessageView {

    void getSystemDataSuccess(OrderMessageModel orderMessageModel);
}
