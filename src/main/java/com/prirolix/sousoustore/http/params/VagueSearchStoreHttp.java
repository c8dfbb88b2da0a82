/*
 * Fills the body of a fuzzy search for nearby stores. The coordinates and the keyword are passed
 * through DES3.encode and then EncryptUtil.encryptBASE64, while the page number is sent as given.
 */
package com.prirolix.sousoustore.http.params;

import android.content.Context;

import com.prirolix.sousoustore.util.DES3;
import com.prirolix.sousoustore.util.EncryptUtil;
import com.norraren.httpmodule.basenetwork.IResult;
import com.norraren.httpmodule.basenetwork.StoreParentHttp;
import com.norraren.httpmodule.code.RequestCode;

//模糊搜索附近的门店
public class VagueSearchStoreHttp extends StoreParentHttp {
    /**
     * All four fields start as empty strings, so a setter left uncalled still hands a String
     * rather than null to the encoding steps or to addBodyParameter.
     */
    private String longitude = "";
    private String latitude = "";
    private String pageNum = "";
    private String searchKeyword = "";

    public VagueSearchStoreHttp(String url, IResult result, RequestCode code, Context context) {
        super(url, result, code, context);
    }

    public void setLongitude(String longitude) {
        this.longitude = longitude;
    }


    public void setLatitude(String latitude) {
        this.latitude = latitude;
    }


    public void setPageNum(String pageNum) {
        this.pageNum = pageNum;
    }


    public void setSearchKeyword(String searchKeyword) {
        this.searchKeyword = searchKeyword;
    }


    @Override
    public void setParams() {
        try {
            params.addBodyParameter("longitude", EncryptUtil.encryptBASE64(DES3.encode(longitude) ));
            params.addBodyParameter("latitude", EncryptUtil.encryptBASE64(DES3.encode(latitude) ));
            // page is the only parameter sent without encoding; pageNum goes out exactly as set,
            // so "2" reaches the body as "2".
            params.addBodyParameter("page", pageNum);
            // The keyword is sent under the key search_key, not searchKeyword.
            params.addBodyParameter("search_key", EncryptUtil.encryptBASE64(DES3.encode(searchKeyword) ));
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

}
