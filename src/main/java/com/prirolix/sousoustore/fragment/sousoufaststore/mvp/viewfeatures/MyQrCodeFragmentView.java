/*
 * Extends BaseView; reports a QR code upload with a message and an image string, and a set
 * wxAccount.
 */
package com.prirolix.sousoustore.fragment.sousoufaststore.mvp.viewfeatures;

import com.norraren.allpeoplesavemoney.base.BaseView;

public interface MyQrCodeFragmentView extends BaseView {

    void upLoadQrCodeSuccess(String message, String qrcodeImag);

    void setWxAccountSuccess(String wxAccount);//申请修改弹框界面
}
