/*
 * Builds a request body from up to thirteen name/value text slots and two name/path image slots,
 * each filled by its own setter. When setParams runs, it checks each text slot. If both the name
 * and the value are non-empty, it passes the value through DES3.encode and then
 * EncryptUtil.encryptBASE64 and adds the result to the inherited params. Each filled image slot is
 * then added as a file. Unset or empty slots are left out, so callers fill only the slots they
 * need, and all setters must be called before setParams reads the fields.
 */
package com.prirolix.sousoustore.http.params;

import android.content.Context;
import android.text.TextUtils;

import com.prirolix.sousoustore.util.DES3;
import com.prirolix.sousoustore.util.EncryptUtil;
import com.norraren.httpmodule.basenetwork.IResult;
import com.norraren.httpmodule.basenetwork.StoreParentHttp;
import com.norraren.httpmodule.code.RequestCode;

import java.io.File;

/**
 * 类说明：只提交名称和值都不为空的参数（加密）及图片
 */

public class PublicFastStoreSuperParams extends StoreParentHttp {
    /**
     * Slot names, each paired by position with a value field on the next line; for example
     * SIxParamName goes with SixParamString and OneImageUrlName with OneImageUrl.
     */
    private String OneParamName, TwoParamName, ThreeParamName, FourParamName, FiveParamName, SIxParamName, SevenParamName,  EightParamName, NineParamName, TenParamName, ElevenParamName, TwelveParamName, ThirteenParamName, OneImageUrlName, TwoImageUrlName;
    /**
     * The first thirteen are plain text that setParams encrypts; OneImageUrl and TwoImageUrl are
     * file paths that are sent unencrypted.
     */
    private String OneParamString, TwoParamString, ThreeParamString, FourParamString, FiveParamString, SixParamString, SevenParamString,  EightParamString, NineParamString, TenParamString, ElevenParamString, TwelveParamString, ThirteenParamString, OneImageUrl, TwoImageUrl;
    /**
     * Calling a slot setter again overwrites that slot, and passing null or "" for either argument
     * drops the pair from the request.
     */
    public void setOneParams(String ParamName, String ParamString) {
        OneParamName = ParamName;
        OneParamString = ParamString;
    }

    public void setTwoParams(String ParamName, String ParamString) {
        TwoParamName = ParamName;
        TwoParamString = ParamString;
    }

    public void setThreeParams(String ParamName, String ParamString) {
        ThreeParamName = ParamName;
        ThreeParamString = ParamString;
    }

    public void setFourParams(String ParamName, String ParamString) {
        FourParamName = ParamName;
        FourParamString = ParamString;
    }

    public void setFiveParams(String ParamName, String ParamString) {
        FiveParamName = ParamName;
        FiveParamString = ParamString;
    }

    public void setSixParams(String ParamName, String ParamString) {
        SIxParamName = ParamName;
        SixParamString = ParamString;
    }

    public void setSevenParams(String ParamName, String ParamString) {
        SevenParamName = ParamName;
        SevenParamString = ParamString;
    }

    public void setEightParams(String ParamName, String ParamString) {
        EightParamName = ParamName;
        EightParamString = ParamString;
    }

    public void setNineParams(String ParamName, String ParamString) {
        NineParamName = ParamName;
        NineParamString = ParamString;
    }

    public void setTenParams(String ParamName, String ParamString) {
        TenParamName = ParamName;
        TenParamString = ParamString;
    }

    public void setElevenParams(String ParamName, String ParamString) {
        ElevenParamName = ParamName;
        ElevenParamString = ParamString;
    }

    public void setTwelveParams(String ParamName, String ParamString) {
        TwelveParamName = ParamName;
        TwelveParamString = ParamString;
    }

    public void setThirteenParams(String ParamName, String ParamString) {
        ThirteenParamName = ParamName;
        ThirteenParamString = ParamString;
    }

    /**
     * The path given here is wrapped in a java.io.File only inside setParams; nothing checks here
     * that the file exists.
     */
    public void setOneImageParams(String ParamName, String ParamString) {
        OneImageUrlName = ParamName;
        OneImageUrl = ParamString;
    }

    public void setTwoImageParams(String ParamName, String ParamString) {
        TwoImageUrlName = ParamName;
        TwoImageUrl = ParamString;
    }

    /**
     * All four arguments go straight to StoreParentHttp.
     */
    public PublicFastStoreSuperParams(String url, IResult result, RequestCode requestCode, Context mActivity) {
        super(url, result, requestCode, mActivity);
    }

    @Override
    public void setParams() {
        // One try covers every slot, so an exception in one slot stops all later slots from being
        // added, while earlier ones stay in params.
        try {

            // Both parts must be non-empty: with name "page" and value "", nothing is added for
            // this slot.
            if (!TextUtils.isEmpty(OneParamName) && !TextUtils.isEmpty(OneParamString)) {
                params.addBodyParameter(OneParamName, EncryptUtil.encryptBASE64(DES3.encode(OneParamString)));
            }

            if (!TextUtils.isEmpty(TwoParamName) && !TextUtils.isEmpty(TwoParamString)) {
                params.addBodyParameter(TwoParamName, EncryptUtil.encryptBASE64(DES3.encode(TwoParamString)));
            }

            if (!TextUtils.isEmpty(ThreeParamName) && !TextUtils.isEmpty(ThreeParamString)) {
                params.addBodyParameter(ThreeParamName, EncryptUtil.encryptBASE64(DES3.encode(ThreeParamString)));
            }
            if (!TextUtils.isEmpty(FourParamName) && !TextUtils.isEmpty(FourParamString)) {
                params.addBodyParameter(FourParamName, EncryptUtil.encryptBASE64(DES3.encode(FourParamString)));
            }
            if (!TextUtils.isEmpty(FiveParamName) && !TextUtils.isEmpty(FiveParamString)) {
                params.addBodyParameter(FiveParamName, EncryptUtil.encryptBASE64(DES3.encode(FiveParamString)));
            }
            // The name field spelled SIxParamName is the one paired with SixParamString.
            if (!TextUtils.isEmpty(SIxParamName) && !TextUtils.isEmpty(SixParamString)) {
                params.addBodyParameter(SIxParamName, EncryptUtil.encryptBASE64(DES3.encode(SixParamString)));
            }
            if (!TextUtils.isEmpty(SevenParamName) && !TextUtils.isEmpty(SevenParamString)) {
                params.addBodyParameter(SevenParamName, EncryptUtil.encryptBASE64(DES3.encode(SevenParamString)));
            }
            if (!TextUtils.isEmpty(EightParamName) && !TextUtils.isEmpty(EightParamString)) {
                params.addBodyParameter(EightParamName, EncryptUtil.encryptBASE64(DES3.encode(EightParamString)));
            }
            if (!TextUtils.isEmpty(NineParamName) && !TextUtils.isEmpty(NineParamString)) {
                params.addBodyParameter(NineParamName, EncryptUtil.encryptBASE64(DES3.encode(NineParamString)));
            }
            if (!TextUtils.isEmpty(TenParamName) && !TextUtils.isEmpty(TenParamString)) {
                params.addBodyParameter(TenParamName, EncryptUtil.encryptBASE64(DES3.encode(TenParamString)));
            }
            if (!TextUtils.isEmpty(ElevenParamName) && !TextUtils.isEmpty(ElevenParamString)) {
                params.addBodyParameter(ElevenParamName, EncryptUtil.encryptBASE64(DES3.encode(ElevenParamString)));
            }
            if (!TextUtils.isEmpty(TwelveParamName) && !TextUtils.isEmpty(TwelveParamString)) {
                params.addBodyParameter(TwelveParamName, EncryptUtil.encryptBASE64(DES3.encode(TwelveParamString)));
            }
            if (!TextUtils.isEmpty(ThirteenParamName) && !TextUtils.isEmpty(ThirteenParamString)) {
                params.addBodyParameter(ThirteenParamName, EncryptUtil.encryptBASE64(DES3.encode(ThirteenParamString)));
            }

            // Images are added after all text slots, and each is sent with content type
            // "image/jpeg" whatever the file's extension.
            if (!TextUtils.isEmpty(OneImageUrlName) && !TextUtils.isEmpty(OneImageUrl)) {
                params.addBodyParameter(OneImageUrlName, new File(OneImageUrl), "image/jpeg");
            }

            if (!TextUtils.isEmpty(TwoImageUrlName) && !TextUtils.isEmpty(TwoImageUrl)) {
                params.addBodyParameter(TwoImageUrlName, new File(TwoImageUrl), "image/jpeg");
            }

        } catch (Exception e) {
            // The failure is only printed, and setParams returns normally with whatever was added
            // before it.
            e.printStackTrace();
        }
    }
}
