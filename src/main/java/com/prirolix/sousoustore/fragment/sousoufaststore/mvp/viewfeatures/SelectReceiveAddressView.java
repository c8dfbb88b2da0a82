/*
 * Address list callbacks: a model when addresses exist, a separate empty-state call, a post-delete
 * update and loading dialog control.
 */
package com.prirolix.sousoustore.fragment.sousoufaststore.mvp.viewfeatures;

import com.prirolix.sousoustore.fragment.sousoufaststore.mvp.model.SelectReceiveAddressModel;

public interface SelectReceiveAddressView {
    void showAddressView(SelectReceiveAddressModel model);//显示地址列表
    void showNoAddressView();//显示无地址列表为空的界面
    void updateDeleteAddress();//删除操作
    void showDialog();
    void hideDialog();
}
