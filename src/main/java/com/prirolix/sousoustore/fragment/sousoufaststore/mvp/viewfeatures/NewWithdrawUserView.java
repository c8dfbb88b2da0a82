/*
 * Extends BaseView with three success callbacks for a binding flow. User info and the sent code
 * arrive as models.
 */
package com.prirolix.sousoustore.fragment.sousoufaststore.mvp.viewfeatures;

import com.prirolix.sousoustore.fragment.sousoufaststore.mvp.model.NewWithdrewSendCodeModel;
import com.prirolix.sousoustore.fragment.sousoufaststore.mvp.model.NewWithdrewUserModel;
import com.norraren.allpeoplesavemoney.base.BaseView;

public interface NewWithdrawUserView extends BaseView {
    void getWithdrewUserInfo(NewWithdrewUserModel newWithdrewUserModel);//获取绑定用户信息成功

    void getWithdrewSendCode(NewWithdrewSendCodeModel newWithdrewSendCodeModel);//获取发送验证码信息成功

    /**
     * code and message arrive as plain strings, so the implementer must interpret them itself.
     */
    void getWithdrewSubmit(String code,String message);//提交信息成功
}
