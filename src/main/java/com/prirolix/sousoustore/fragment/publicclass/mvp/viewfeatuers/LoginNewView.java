/*
 * View contract for a login screen that adds callbacks for login success or failure, progress
 * dialog show and cancel, image and click captchas, login signature, verification-code success and
 * whether chat is open.
 */
package com.prirolix.sousoustore.fragment.publicclass.mvp.viewfeatuers;

import com.prirolix.sousoustore.fragment.publicclass.mvp.model.LoginModel;
import com.prirolix.sousoustore.fragment.soulive.presenters.viewinface.LoginView;

public interface LoginNewView extends LoginView{

    void showLoginSucess(LoginModel loginModel);
    void showLoginFail();
    void showDialog();
    void showImageCode(String  imageUrl);
    void showLoginSign(String sign);
    void showIsOpenSouchat(String isopen);
    void showClickImageCode(String  imageUrl);
    void showVerificationCodeSucess(String message);
    void cancelDialog();
}
