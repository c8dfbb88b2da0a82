/*
 * Builds the request body for an HTTP call handled by the parent StoreParentHttp, using name-value
 * pairs the caller stores beforehand. Callers fill named slots with the setters, then setParams
 * adds each filled slot to the inherited params. Twelve slots and every pay-list entry have their
 * values passed through DES3.encode and then EncryptUtil.encryptBASE64, two slots attach files as
 * image/jpeg, and four slots go in as plain text. A slot is sent only when both its name and its
 * value are non-empty, and slots are added in a fixed order. All state lives in instance fields,
 * so the setters must run before setParams reads them.
 */
package com.norraren.httpmodule.utils;

import android.content.Context;
import android.text.TextUtils;

import com.google.devtools.build.android.desugar.runtime.ThrowableExtension;
import com.norraren.httpmodule.basenetwork.IResult;
import com.norraren.httpmodule.basenetwork.StoreParentHttp;
import com.norraren.httpmodule.code.RequestCode;
import com.norraren.httpmodule.model.NewLifePayHttpModel;

import java.io.File;
import java.util.List;

public class PublicFastStoreSuperParams extends StoreParentHttp {

    /**
     * Slots whose values are encoded before sending; each setter below overwrites its slot's name
     * and value together.
     */
    private String OneParamName;
    private String OneParamString;
    private String TwoParamName;
    private String TwoParamString;
    private String ThreeParamName;
    private String ThreeParamString;
    private String FourParamName;
    private String FourParamString;
    private String FiveParamName;
    private String FiveParamString;
    private String SixParamName;
    private String SixParamString;
    private String SevenParamName;
    private String SevenParamString;
    private String EightParamName;
    private String EightParamString;

    private String NineParamName;
    private String NineParamString;

    private String TenParamName;
    private String TenParamString;

    private String ElevenParamName;
    private String ElevenParamString;

    /**
     * Twelfth encoded slot; its fields follow a different naming pattern, but it is handled like
     * the other encoded slots.
     */
    private String TwelveParams;
    private String TwelveString;

    /**
     * Slots whose values are local file paths, attached as file parts.
     */
    private String OneImageUrlName;
    private String OneImageUrl;

    private String TwoImageUrlName;
    private String TwoImageUrl;


    /**
     * Slots whose values are sent as given, with no encoding.
     */
    private String OneNoCodeParamName;
    private String OneNoCodeParamString;

    private String TwoNoCodeParamName;
    private String TwoNoCodeParamString;

    private String ThreeNoCodeParamName;
    private String ThreeNoCodeParamString;

    private String FourNoCodeParamName;
    private String FourNoCodeParamString;

    /**
     * Extra encoded pairs, any number of them, each taken from one entry's key and value.
     */
    private List<NewLifePayHttpModel> payList;

    /**
     * An empty name or value leaves this slot out of the request, and a second call replaces the
     * earlier pair.
     */
    public void setOneParams(String oneParamName, String oneParamString) {
        OneParamName = oneParamName;
        OneParamString = oneParamString;
    }

    public void setTwoParams(String twoParamName, String twoParamString) {
        TwoParamName = twoParamName;
        TwoParamString = twoParamString;
    }

    public void setThreeParams(String threeParamName, String threeParamString) {
        ThreeParamName = threeParamName;
        ThreeParamString = threeParamString;
    }

    public void setFourParams(String fourParamName, String fourParamString) {
        FourParamName = fourParamName;
        FourParamString = fourParamString;
    }

    public void setFiveParams(String fiveParamName, String fiveParamString) {
        FiveParamName = fiveParamName;
        FiveParamString = fiveParamString;
    }

    public void setSixParams(String sixParamName, String sixParamString) {
        SixParamName = sixParamName;
        SixParamString = sixParamString;
    }

    public void setSevenParams(String sevenParamName, String sevenParamString) {
        SevenParamName = sevenParamName;
        SevenParamString = sevenParamString;
    }

    public void setEightParams(String eightParamName, String eightParamString) {
        EightParamName = eightParamName;
        EightParamString = eightParamString;
    }

    public void setNineParams(String nineParamName, String nineParamString) {
        NineParamName = nineParamName;
        NineParamString = nineParamString;
    }

    public void setTenParams(String tenParamName, String tenParamString) {
        TenParamName = tenParamName;
        TenParamString = tenParamString;
    }

    public void setElevenParams(String elevenParamName, String elevenParamString) {
        ElevenParamName = elevenParamName;
        ElevenParamString = elevenParamString;
    }

    public void setTwelveParams(String twelveParams, String twelveString) {
        TwelveParams = twelveParams;
        TwelveString = twelveString;
    }

    public void setOneImageParams(String oneImageUrlName, String oneImageUrl) {
        OneImageUrlName = oneImageUrlName;
        OneImageUrl = oneImageUrl;
    }

    public void setTwoImageParams(String twoImageUrlName, String twoImageUrl) {
        TwoImageUrlName = twoImageUrlName;
        TwoImageUrl = twoImageUrl;
    }

    /**
     * Values in these four slots skip DES3 and Base64 and are added verbatim.
     */
    public void setOneNoCodeParam(String oneNoCodeParamName, String oneNoCodeParamString) {
        OneNoCodeParamName = oneNoCodeParamName;
        OneNoCodeParamString = oneNoCodeParamString;
    }

    public void setTwoNoCodeParam(String twoNoCodeParamName, String twoNoCodeParamString) {
        TwoNoCodeParamName = twoNoCodeParamName;
        TwoNoCodeParamString = twoNoCodeParamString;
    }

    public void setThreeNoCodeParam(String threeNoCodeParamName, String threeNoCodeParamString) {
        ThreeNoCodeParamName = threeNoCodeParamName;
        ThreeNoCodeParamString = threeNoCodeParamString;
    }

    public void setFourNoCodeParam(String fourNoCodeParamName, String fourNoCodeParamString) {
        FourNoCodeParamName = fourNoCodeParamName;
        FourNoCodeParamString = fourNoCodeParamString;
    }

    /**
     * Unlike the named slots, these entries are not checked for empty keys or values before they
     * are encoded.
     */
    public void setPayList(List<NewLifePayHttpModel> payList) {
        this.payList = payList;
    }

    /**
     * The url, callback, request code and context all go to the parent, which holds params.
     */
    public PublicFastStoreSuperParams(String url, IResult callBack, RequestCode what, Context context) {
        super(url, callBack, what, context);
    }

    /**
     * Adds encoded slots one through twelve, then the images, then the plain slots, then the pay
     * list; an exception at any point, such as one from encoding, skips every later pair, while
     * the pairs already added stay in params.
     */
    @Override
    public void setParams() {
        try {
            // Both name and value must be non-null and non-empty; a pair with an empty value is
            // dropped rather than sent blank.
            if (!TextUtils.isEmpty(OneParamName) && !TextUtils.isEmpty(OneParamString)) {
                // The value goes through DES3.encode first, and that result goes through
                // EncryptUtil.encryptBASE64 before it is added.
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
            if (!TextUtils.isEmpty(SixParamName) && !TextUtils.isEmpty(SixParamString)) {
                params.addBodyParameter(SixParamName, EncryptUtil.encryptBASE64(DES3.encode(SixParamString)));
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
            if (!TextUtils.isEmpty(TwelveParams) && !TextUtils.isEmpty(TwelveString)) {
                params.addBodyParameter(TwelveParams, EncryptUtil.encryptBASE64(DES3.encode(TwelveString)));
            }
            // The path is wrapped in a File without checking that it exists, and the part is
            // labelled image/jpeg whatever the file type.
            if (!TextUtils.isEmpty(OneImageUrlName) && !TextUtils.isEmpty(OneImageUrl)) {
                params.addBodyParameter(OneImageUrlName, new File(OneImageUrl), "image/jpeg");
            }
            if (!TextUtils.isEmpty(TwoImageUrlName) && !TextUtils.isEmpty(TwoImageUrl)) {
                params.addBodyParameter(TwoImageUrlName, new File(TwoImageUrl), "image/jpeg");
            }
            if (!TextUtils.isEmpty(OneNoCodeParamName) && !TextUtils.isEmpty(OneNoCodeParamString)) {
                params.addBodyParameter(OneNoCodeParamName, OneNoCodeParamString);
            }
            if (!TextUtils.isEmpty(TwoNoCodeParamName) && !TextUtils.isEmpty(TwoNoCodeParamString)) {
                params.addBodyParameter(TwoNoCodeParamName, TwoNoCodeParamString);
            }
            if (!TextUtils.isEmpty(ThreeNoCodeParamName) && !TextUtils.isEmpty(ThreeNoCodeParamString)) {
                params.addBodyParameter(ThreeNoCodeParamName, ThreeNoCodeParamString);
            }
            if (!TextUtils.isEmpty(FourNoCodeParamName) && !TextUtils.isEmpty(FourNoCodeParamString)) {
                params.addBodyParameter(FourNoCodeParamName, FourNoCodeParamString);
            }
            // A null or empty list adds nothing; otherwise each entry is encoded like the named
            // slots and added in list order.
            if (payList != null && payList.size() > 0) {
                for (int i = 0; i < payList.size(); i++) {
                    params.addBodyParameter(payList.get(i).getKey(), EncryptUtil.encryptBASE64(DES3.encode(payList.get(i).getValue())));
                }
            }
        } catch (Exception e) {
            // The exception is only printed, and setParams returns normally with whatever
            // parameters were added before the failure.
            ThrowableExtension.printStackTrace(e);
        }

    }
}
