/*
 * Builds the body for completing a user profile. Package-private fields are filled through
 * setters, and setParams adds fourteen body fields from name to topic_data, each encoded with
 * DES3.encode and then EncryptUtil.encryptBASE64. The constructor fixes the request code to
 * RequestCode.TALK_DO_TALK_USERINFO whatever code is passed. setParams reads the fields only when
 * it runs, so the setters must be called before it.
 */
package com.prirolix.sousoustore.http.params;

import android.content.Context;

import com.prirolix.sousoustore.util.DES3;
import com.prirolix.sousoustore.util.EncryptUtil;
import com.norraren.httpmodule.basenetwork.IResult;
import com.norraren.httpmodule.basenetwork.ParentHttp;
import com.norraren.httpmodule.code.RequestCode;

/**
 * 完善用户资料
 */
public class DoFinishHttp extends ParentHttp {
    /**
     * These fields have no access modifier, so classes in the same package can assign them
     * directly as well as through the setters.
     */
    String fans_id ;
    String name ;
    String birthday ;
    String sex ;
    String image_id ;
    String longitude ;
    String latitude ;
    String industry_id ;
    String position_id ;
    String company_name ;
    String home ;
    String ofen_address ;
    String autograph ;
    /**
     * tag_id is the only field with an initial value; the others stay null until their setters
     * run.
     */
    String tag_id = "" ;
    String topic_data ;
    public DoFinishHttp(String url, IResult result, RequestCode code, Context context) {
        // The code parameter is ignored in favour of RequestCode.TALK_DO_TALK_USERINFO.
        super(url, result, RequestCode.TALK_DO_TALK_USERINFO, context);
    }

    public void setFans_id(String fans_id) {
        this.fans_id = fans_id;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setBirthday(String birthday) {
        this.birthday = birthday;
    }

    public void setSex(String sex) {
        this.sex = sex;
    }

    public void setImage_id(String image_id) {
        this.image_id = image_id;
    }

    public void setLongitude(String longitude) {
        this.longitude = longitude;
    }

    public void setLatitude(String latitude) {
        this.latitude = latitude;
    }

    public void setIndustry_id(String industry_id) {
        this.industry_id = industry_id;
    }

    public void setPosition_id(String position_id) {
        this.position_id = position_id;
    }

    public void setCompany_name(String company_name) {
        this.company_name = company_name;
    }

    public void setHome(String home) {
        this.home = home;
    }

    public void setOfen_address(String ofen_address) {
        this.ofen_address = ofen_address;
    }

    public void setAutograph(String autograph) {
        this.autograph = autograph;
    }

    public void setTag_id(String tag_id) {
        this.tag_id = tag_id;
    }

    public void setTopic_data(String topic_data) {
        this.topic_data = topic_data;
    }

    @Override
    public void setParams() {

        try {
            // All fourteen fields share one try block, so the first one that throws while encoding
            // stops the rest. For example, a failure on sex leaves only name and birthday in the
            // body.
            params.addBodyParameter("name", EncryptUtil.encryptBASE64(DES3.encode(name)));
            params.addBodyParameter("birthday" , EncryptUtil.encryptBASE64(DES3.encode(birthday)));
            params.addBodyParameter("sex" ,EncryptUtil.encryptBASE64(DES3.encode(sex)));
            params.addBodyParameter("image_id" , EncryptUtil.encryptBASE64(DES3.encode(image_id)));
            params.addBodyParameter("longitude" , EncryptUtil.encryptBASE64(DES3.encode(longitude)));
            params.addBodyParameter("latitude" ,EncryptUtil.encryptBASE64(DES3.encode(latitude)));
            params.addBodyParameter("industry_id" ,EncryptUtil.encryptBASE64(DES3.encode(industry_id)));
            params.addBodyParameter("position_id" , EncryptUtil.encryptBASE64(DES3.encode(position_id)));
            params.addBodyParameter("company_name" , EncryptUtil.encryptBASE64(DES3.encode(company_name)));
            params.addBodyParameter("home" , EncryptUtil.encryptBASE64(DES3.encode(home)));
            params.addBodyParameter("ofen_address" , EncryptUtil.encryptBASE64(DES3.encode(ofen_address)));
            params.addBodyParameter("autograph" , EncryptUtil.encryptBASE64(DES3.encode(autograph)));
            params.addBodyParameter("tag_id" ,EncryptUtil.encryptBASE64(DES3.encode(tag_id)));
            // topic_data is sent as the exact string given to setTopic_data, with no further
            // structuring here.
            params.addBodyParameter("topic_data" ,EncryptUtil.encryptBASE64(DES3.encode(topic_data)));
        }catch (Exception e) {
            e.printStackTrace();
        }
    }
}
