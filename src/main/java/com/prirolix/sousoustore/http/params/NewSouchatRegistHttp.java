/*
 * Builds a multipart body for a ParentHttp request. The avatar goes in as a file part, and sex,
 * name, tag id, price, longitude, latitude and class_id go in as text fields. The constructor sets
 * every field to "". setParams then adds the avatar path as a File with content type image/jpeg.
 * Each other value is passed through DES3.encode and then EncryptUtil.encryptBASE64.
 */
package com.prirolix.sousoustore.http.params;

import android.content.Context;

import com.prirolix.sousoustore.util.DES3;
import com.prirolix.sousoustore.util.EncryptUtil;
import com.norraren.httpmodule.basenetwork.IResult;
import com.norraren.httpmodule.basenetwork.ParentHttp;
import com.norraren.httpmodule.code.RequestCode;

import java.io.File;

public class NewSouchatRegistHttp extends ParentHttp {

    /**
     * Holds a file path, not file contents. setParams wraps it in a File when it runs.
     */
    private String avatar;//头像文件路径
    private String sex;//性别
    private String name;//名字
    private String tagId;//标签ID
    private String price;//价格
    private String longitude;//经度
    private String latitude;//纬度
    private String class_id;//用户的分类ID
    public NewSouchatRegistHttp(String url, IResult ir, RequestCode code, Context ct) {
        super(url, ir, code, ct);
        // Every field starts as "", so a setter that is never called still yields a value for
        // DES3.encode rather than null.
        avatar = "";
        sex = "";
        name = "";
        tagId = "";
        price = "";
        longitude = "";
        latitude = "";
        class_id = "";
    }

    public void setAvatar(String avatar) {
        this.avatar = avatar;
    }

    public void setSex(String sex) {
        this.sex = sex;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setTagId(String tagId) {
        this.tagId = tagId;
    }

    public void setPrice(String price) {
        this.price = price;
    }

    public void setLongitude(String longitude) {
        this.longitude = longitude;
    }

    public void setLatitude(String latitude) {
        this.latitude = latitude;
    }

    public void setClass_id(String class_id) {
        this.class_id = class_id;
    }

    @Override
    public void setParams() {
        try {
            // The avatar is added first and without encoding. If this add throws, none of the text
            // fields are added.
            params.addBodyParameter("avatar", new File(avatar), "image/jpeg");
            params.addBodyParameter("sex", EncryptUtil.encryptBASE64(DES3.encode(sex)));
            params.addBodyParameter("name", EncryptUtil.encryptBASE64(DES3.encode(name)));
            // The field is named tagId, but the body key is tag_id. Keep the key when renaming the
            // field.
            params.addBodyParameter("tag_id", EncryptUtil.encryptBASE64(DES3.encode(tagId)));
            params.addBodyParameter("price", EncryptUtil.encryptBASE64(DES3.encode(price)));
            params.addBodyParameter("longitude", EncryptUtil.encryptBASE64(DES3.encode(longitude)));
            params.addBodyParameter("latitude", EncryptUtil.encryptBASE64(DES3.encode(latitude)));
            params.addBodyParameter("class_id", EncryptUtil.encryptBASE64(DES3.encode(class_id)));
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

}
