/*
 * Builds the body for a points mall request. setParams sends the credits and url fields, each
 * passed through DES3.encode and EncryptUtil.encryptBASE64, and the constructor fixes the request
 * code to RequestCode.DUIBA_INDEX. The private helper shows the call order: construct, set
 * fans_id, credits and url, then post.
 */
package com.prirolix.sousoustore.http.params;

import android.content.Context;

import com.prirolix.sousoustore.entity.InfoEntity;
import com.prirolix.sousoustore.fragment.publicclass.pubactivity.sarousel.ADInfo;
import com.prirolix.sousoustore.util.DES3;
import com.prirolix.sousoustore.util.EncryptUtil;
import com.norraren.httpmodule.basenetwork.IResult;
import com.norraren.httpmodule.basenetwork.ParentHttp;
import com.norraren.httpmodule.code.RequestCode;

import java.util.List;

/**
 * 兑吧积分兑换商城
 */
public class DuiBaHttp extends ParentHttp {
    String fans_id ;
    String credits ;
    /**
     * This field is separate from the request address given to the constructor; it holds the value
     * sent in the "url" body field.
     */
    String url ;
    /**
     * Inside the constructor, url names the parameter rather than the field, so the request
     * address goes to the base class and the field stays null until setUrl is called.
     */
    public DuiBaHttp(String url, IResult result, RequestCode code, Context context) {
        super(url, result, RequestCode.DUIBA_INDEX, context);
    }

    public void setFans_id(String fans_id) {
        this.fans_id = fans_id;
    }

    public void setCredits(String credits) {
        this.credits = credits;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    @Override
    public void setParams() {
        try {
            params.addBodyParameter("credits" , EncryptUtil.encryptBASE64(DES3.encode(credits)));
            params.addBodyParameter("url" , EncryptUtil.encryptBASE64(DES3.encode(url)));
        }catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Reads the third entry of infos, so the list needs at least three items or get(2) throws
     * IndexOutOfBoundsException; credits is fixed at "1".
     */
    private void initDuiBaData(InfoEntity ie, IResult result, Context context , List<ADInfo> infos) {
        DuiBaHttp payHttp = new DuiBaHttp("https://www.store.example/Frontserver/Duiba/index" ,result, RequestCode.DUIBA_INDEX,context);
        payHttp.setFans_id(ie.getFinsID());
        payHttp.setCredits("1");
        payHttp.setUrl(infos.get(2).getClickurl());
        payHttp.post();
    }
}
