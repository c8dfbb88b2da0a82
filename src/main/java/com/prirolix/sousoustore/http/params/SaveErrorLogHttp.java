/*
 * Reports an error to the server with the user type, system info, error type and error
 * description, each encoded in setParams with DES3.encode and then EncryptUtil.encryptBASE64.
 */
package com.prirolix.sousoustore.http.params;

import android.content.Context;

import com.prirolix.sousoustore.util.DES3;
import com.prirolix.sousoustore.util.EncryptUtil;
import com.norraren.httpmodule.basenetwork.IResult;
import com.norraren.httpmodule.basenetwork.ParentHttp;
import com.norraren.httpmodule.code.RequestCode;

public class SaveErrorLogHttp extends ParentHttp {

    public void setUser_type(String user_type) {
        this.user_type = user_type;
    }

    String user_type;
    public void setUser_id(String user_id) {
        this.user_id = user_id;
    }

    String user_id;

    public void setSystem_info(String system_info) {
        this.system_info = system_info;
    }

    String system_info;
    public void setError_type(String error_type) {
        this.error_type = error_type;
    }

    String error_type;

    public void setError_desc(String error_desc) {
        this.error_desc = error_desc;
    }

    String error_desc;



    public SaveErrorLogHttp(String url, IResult result, RequestCode requestCode,
                            Context context) {
        // The superclass always receives RequestCode.SAVE_ERROR_LOG here, whatever requestCode the
        // caller passes in.
        super(url, result, RequestCode.SAVE_ERROR_LOG, context);
    }

    @Override
    public void setParams() {
        try {
            // The four fields are added in order; if one fails to encode, those after it are
            // skipped, so a failure on system_info leaves only user_type.
            params.addBodyParameter("user_type", EncryptUtil.encryptBASE64(DES3.encode(user_type)));
            params.addBodyParameter("system_info",EncryptUtil.encryptBASE64(DES3.encode(system_info)));
            params.addBodyParameter("error_type",EncryptUtil.encryptBASE64(DES3.encode(error_type)));
            params.addBodyParameter("error_desc",EncryptUtil.encryptBASE64(DES3.encode(error_desc)));
        }catch (Exception e){
            e.printStackTrace();
        }
    }
}
