/*
 * Collects the options for sending a video order (location, search range, question, sex filter,
 * payment and an optional voice recording) and turns them into a multipart body. Each text value
 * goes through DES3.encode and then EncryptUtil.encryptBASE64. The recording is attached as a raw
 * file only when a path was set. The setters only store strings, so they must all be called before
 * setParams reads them.
 */
package com.prirolix.sousoustore.http.params;

import android.content.Context;
import android.text.TextUtils;

import com.prirolix.sousoustore.util.DES3;
import com.prirolix.sousoustore.util.EncryptUtil;
import com.norraren.httpmodule.basenetwork.IResult;
import com.norraren.httpmodule.basenetwork.ParentHttp;
import com.norraren.httpmodule.code.RequestCode;

import java.io.File;

public class VideoOrderSendHttp extends ParentHttp {
    //    latitude	纬度
    //    longitude	经度
    //    range	范围
    //    tid	题目id
    //    sex	不限是0 男1 女2
    private String latitude, longitude, range, tid, sex, paid, voicepath, voice_duration, topic_id;

    public void setPaid(String paid) {
        this.paid = paid;

    }

    public void setVoice_duration(String voice_duration) {
        this.voice_duration = voice_duration;
    }


    public void setVoicepath(String voicepath) {
        this.voicepath = voicepath;
    }

    public void setTid(String tid) {
        this.tid = tid;
    }


    public void setLatitude(String latitude) {
        this.latitude = latitude;
    }


    public void setLongitude(String longitude) {
        this.longitude = longitude;
    }


    public void setRange(String range) {
        this.range = range;
    }


    public void setTopic_id(String topic_id) {
        this.topic_id = topic_id;
    }

    public void setSex(String sex) {
        this.sex = sex;
    }


    public VideoOrderSendHttp(String url, IResult result, RequestCode code, Context context) {
        super(url, result, code, context);
    }

    @Override
    public void setParams() {
        try {
            params.addBodyParameter("latitude", EncryptUtil.encryptBASE64(DES3.encode(latitude)));
            params.addBodyParameter("longitude", EncryptUtil.encryptBASE64(DES3.encode(longitude)));
            params.addBodyParameter("range", EncryptUtil.encryptBASE64(DES3.encode(range)));
            // The value set through setTid goes out under the key title, not tid.
            params.addBodyParameter("title", EncryptUtil.encryptBASE64(DES3.encode(tid)));
            params.addBodyParameter("sex", EncryptUtil.encryptBASE64(DES3.encode(sex)));
            params.addBodyParameter("paid", EncryptUtil.encryptBASE64(DES3.encode(paid)));
            params.addBodyParameter("voice_duration", EncryptUtil.encryptBASE64(DES3.encode(voice_duration)));
            // TextUtils.isEmpty treats both null and "" as empty. A missing or empty path
            // therefore leaves out the voicepath part, and new File is never given null.
            if (!TextUtils.isEmpty(voicepath)) {
                params.addBodyParameter("voicepath", new File(voicepath));

            }
        } catch (Exception e) {
            e.printStackTrace();
        }

    }
}
