/*
 * Sends the profile fields that the comment above the class shows (openid, unionid, nickname, sex
 * and headimgurl) to the server. Each one is passed through DES3.encode and then
 * EncryptUtil.encryptBASE64 and added under the same key it is stored in.
 */
package com.prirolix.sousoustore.http.params;

import android.content.Context;

import com.prirolix.sousoustore.util.DES3;
import com.prirolix.sousoustore.util.EncryptUtil;
import com.norraren.httpmodule.basenetwork.IResult;
import com.norraren.httpmodule.basenetwork.ParentHttp;
import com.norraren.httpmodule.code.RequestCode;

/*{"openid":"openid","unionid":"unionid","nickname":"nickname","sex":1,"headimgurl":"headimgurl"}*/
public class WxCommitInfo extends ParentHttp {
    String openid;
    String unionid;
    String nickname;
    /**
     * sex is a String here even though the sample JSON shows a number such as 1. The caller must
     * turn the number into text before calling setSex.
     */
    String sex;
    /**
     * headimgurl is sent as encoded text; nothing here downloads it or attaches it as a file.
     */
    String headimgurl;

    public void setOpenid(String openid) {
        this.openid = openid;
    }

    public void setUnionid(String unionid) {
        this.unionid = unionid;
    }

    public void setNickname(String nickname) {
        this.nickname = nickname;
    }

    public void setSex(String sex) {
        this.sex = sex;
    }

    public void setHeadimgurl(String headimgurl) {
        this.headimgurl = headimgurl;
    }

    public WxCommitInfo(String url, IResult result, RequestCode code, Context context) {
        super(url, result, code, context);
    }

    @Override
    public void setParams() {
        try {
            params.addBodyParameter("openid", EncryptUtil.encryptBASE64(DES3.encode(openid)));
            params.addBodyParameter("unionid", EncryptUtil.encryptBASE64(DES3.encode(unionid)));
            params.addBodyParameter("nickname", EncryptUtil.encryptBASE64(DES3.encode(nickname)));
            params.addBodyParameter("sex", EncryptUtil.encryptBASE64(DES3.encode(sex)));
            params.addBodyParameter("headimgurl", EncryptUtil.encryptBASE64(DES3.encode(headimgurl)));
        } catch (Exception e) {
            e.printStackTrace();
        }

    }
}
