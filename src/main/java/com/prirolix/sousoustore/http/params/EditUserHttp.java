/*
 * Builds the body for editing one user attribute selected by type. A type of "2" sends the
 * nickname and "3" the sex, both encoded with DES3.encode and EncryptUtil.encryptBASE64, while "1"
 * attaches the avatar as a file. The constructor fixes the request code to
 * RequestCode.USER_EDIT_USER.
 */
package com.prirolix.sousoustore.http.params;

import android.content.Context;

import com.prirolix.sousoustore.util.DES3;
import com.prirolix.sousoustore.util.EncryptUtil;
import com.norraren.httpmodule.basenetwork.IResult;
import com.norraren.httpmodule.basenetwork.ParentHttp;
import com.norraren.httpmodule.code.RequestCode;

import java.io.File;

public class EditUserHttp extends ParentHttp {
    /**
     * （1：头像，2：昵称，3：性别）
     */
    private String type ;
    /**
     * 头像文件路径
     */
    private String avatar ;
    /**
     * 昵称
     */
    private String nickname ;
    /**
     * 性别
     */
    private String sex ;
    public EditUserHttp(String url, IResult result, RequestCode code, Context context) {
        // The code argument is ignored in favour of RequestCode.USER_EDIT_USER.
        super(url, result, RequestCode.USER_EDIT_USER, context);
    }
    public void setSex(String sex) {
        this.sex = sex;
    }
    public void setAvatar(String avatar) {
        this.avatar = avatar;
    }
    public void setNickname(String nickname) {
        this.nickname = nickname;
    }
    public void setType(String type) {
        this.type = type;
    }
    @Override
    public void setParams() {
        try {
            // Calling equals on the literal keeps a null type from throwing, and any type other
            // than "1", "2" or "3" adds nothing to the body.
            if ("2".equals(type)) {
                params.addBodyParameter("nickname" ,EncryptUtil.encryptBASE64(DES3.encode(nickname)));
            }else if ("3".equals(type)) {
                params.addBodyParameter("sex" , EncryptUtil.encryptBASE64(DES3.encode(sex)));
            }
            if ("1".equals(type)) {
                // The avatar path is wrapped in a File and sent with content type image/jpeg,
                // without encoding. A null avatar makes new File throw NullPointerException, which
                // the catch prints, leaving no avatar field.
                params.addBodyParameter("avatar" , new File(avatar), "image/jpeg");
            }
        }catch (Exception e) {
            e.printStackTrace();
        }
    }
}
