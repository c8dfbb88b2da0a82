/*
 * Builds the body for changing one profile attribute chosen by parm_type. setParams always sends
 * parm_type first, then at most one of nickname, price or sex, then fixed "version" and
 * "http_request_type" values. Each value is encoded with DES3.encode and
 * EncryptUtil.encryptBASE64.
 */
package com.prirolix.sousoustore.http.params;

import android.content.Context;
import android.text.TextUtils;

import com.prirolix.sousoustore.util.DES3;
import com.prirolix.sousoustore.util.EncryptUtil;
import com.norraren.httpmodule.basenetwork.IResult;
import com.norraren.httpmodule.basenetwork.ParentHttp;
import com.norraren.httpmodule.code.RequestCode;

public class EditSouTalkHttp extends ParentHttp {
    private String nickname ;
    private String price ;
    private String sex ;
    /**
     * Selects which of the three value fields setParams sends; the other two may be left unset.
     */
    private String parm_type ;
    /**
     * 1 修改名字 2修改价钱 3 修改性别
     * @param parm_type
     */
    public void setParm_type(String parm_type) {
        this.parm_type = parm_type;
    }
    public void setNickname(String nickname) {
        this.nickname = nickname;
    }
    public void setPrice(String price) {
        this.price = price;
    }
    public void setSex(String sex) {
        this.sex = sex;
    }
    public EditSouTalkHttp(String url, IResult result, RequestCode code, Context context) {
        super(url, result, code, context);
    }

    @Override
    public void setParams() {
        try {
            params.addBodyParameter("parm_type" ,EncryptUtil.encryptBASE64(DES3.encode(parm_type)));
            // TextUtils.equals compares strings by content, so a parm_type outside "1" to "3",
            // such as "4", sends no value field, only parm_type and the two constants. With
            // parm_type "2" and price "30" the body is parm_type, price, version and
            // http_request_type.
            if (TextUtils.equals(parm_type, "1")) {
                params.addBodyParameter("nickname" , EncryptUtil.encryptBASE64(DES3.encode(nickname)));
            }else if (TextUtils.equals(parm_type, "2")) {
                params.addBodyParameter("price" , EncryptUtil.encryptBASE64(DES3.encode(price)));
            }else if (TextUtils.equals(parm_type, "3")) {
                params.addBodyParameter("sex" , EncryptUtil.encryptBASE64(DES3.encode(sex)));
            }
            // Both constants are added after the chosen field whatever parm_type is, unless an
            // earlier encoding threw.
            params.addBodyParameter("version" , EncryptUtil.encryptBASE64(DES3.encode("11")));
            params.addBodyParameter("http_request_type" , EncryptUtil.encryptBASE64(DES3.encode("2")));
        }catch (Exception e) {
            e.printStackTrace();
        }
    }
}
