/*
 * Assembles a body for placing an order from fourteen text values, covering location, addresses,
 * run type, time, fees and voice data, plus a voice file taken from voicepath. setParams encodes
 * each text value with DES3.encode and EncryptUtil.encryptBASE64 and attaches the file as it
 * stands. Every setter, setVoicepath above all, must be called before setParams.
 */
package com.prirolix.sousoustore.http.params;

import android.content.Context;

import com.prirolix.sousoustore.util.DES3;
import com.prirolix.sousoustore.util.EncryptUtil;
import com.norraren.httpmodule.basenetwork.IResult;
import com.norraren.httpmodule.basenetwork.ParentHttp;
import com.norraren.httpmodule.code.RequestCode;

import java.io.File;

public class RunSendOrderHttp extends ParentHttp {

    public void setVoicelength(String voicelength) {
        this.voicelength = voicelength;
    }

    public void setVoicepath(String voicepath) {
        this.voicepath = voicepath;
    }

    String voicelength;
    public void setService_address(String service_address) {
        this.service_address = service_address;
    }

    String service_address;
    public void setDetail_address(String detail_address) {
        this.detail_address = detail_address;
    }

    String detail_address;
    /**
     * voicepath is never sent as text; setParams wraps it in a File for the voicepath part.
     */
    String voicepath;
    public void setVoiceret(String voiceret) {
        this.voiceret = voiceret;
    }

    String voiceret;

    public void setLongitude(String longitude) {
        this.longitude = longitude;
    }

    String longitude;

    public void setLatitude(String latitude) {
        this.latitude = latitude;
    }

    String latitude;

    public void setAddress(String address) {
        this.address = address;
    }

    String address;

    public void setRun_type(String run_type) {
        this.run_type = run_type;
    }

    String run_type;

    public void setYtime(String ytime) {
        this.ytime = ytime;
    }

    String ytime;

    public void setRun_fee(String run_fee) {
        this.run_fee = run_fee;
    }

    String run_fee;


    public void setFee(String fee) {
        this.fee = fee;
    }

    String fee;

    public void setBuy_address(String buy_address) {
        this.buy_address = buy_address;
    }

    String buy_address;



    public void setBlongitude(String blongitude) {
        this.blongitude = blongitude;
    }

    /**
     * blongitude and blatitude form a second coordinate pair, separate from longitude and
     * latitude, and are sent right after buy_address.
     */
    String blongitude;

    public void setBlatitude(String blatitude) {
        this.blatitude = blatitude;
    }

    String blatitude;

    public RunSendOrderHttp(String url, IResult result, RequestCode requestCode,
                            Context context) {
        super(url, result, requestCode, context);
    }

    @Override
    public void setParams() {
        // The adds run top to bottom and any exception ends the block, so a failure on address
        // leaves only voiceret, longitude and latitude in the body.
        try {
            params.addBodyParameter("voiceret", EncryptUtil.encryptBASE64(DES3.encode(voiceret)));
            params.addBodyParameter("longitude", EncryptUtil.encryptBASE64(DES3.encode(longitude)));
            params.addBodyParameter("latitude", EncryptUtil.encryptBASE64(DES3.encode(latitude)));
            params.addBodyParameter("address", EncryptUtil.encryptBASE64(DES3.encode(address)));
            params.addBodyParameter("run_type", EncryptUtil.encryptBASE64(DES3.encode(run_type)));
            params.addBodyParameter("ytime", EncryptUtil.encryptBASE64(DES3.encode(ytime)));
            params.addBodyParameter("run_fee", EncryptUtil.encryptBASE64(DES3.encode(run_fee)));
            params.addBodyParameter("fee", EncryptUtil.encryptBASE64(DES3.encode(fee)));
            params.addBodyParameter("buy_address", EncryptUtil.encryptBASE64(DES3.encode(buy_address)));
            params.addBodyParameter("blongitude", EncryptUtil.encryptBASE64(DES3.encode(blongitude)));
            params.addBodyParameter("blatitude", EncryptUtil.encryptBASE64(DES3.encode(blatitude)));
            params.addBodyParameter("voicelength", EncryptUtil.encryptBASE64(DES3.encode(voicelength)));
            params.addBodyParameter("service_address", EncryptUtil.encryptBASE64(DES3.encode(service_address)));
            params.addBodyParameter("detail_address", EncryptUtil.encryptBASE64(DES3.encode(detail_address)));
            // A null voicepath makes new File throw NullPointerException, which the catch below
            // handles after every text field is already added, so the body then lacks only the
            // file.
            params.addBodyParameter("voicepath",new File(voicepath));

        }catch (Exception e){
            e.printStackTrace();
        }
    }
}
