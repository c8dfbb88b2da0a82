/*
 * Uploads a single image file, given as a path through setName, as a multipart part named file.
 */
package com.prirolix.sousoustore.http.params;

import android.content.Context;

import com.norraren.httpmodule.basenetwork.IResult;
import com.norraren.httpmodule.basenetwork.ParentHttp;
import com.norraren.httpmodule.code.RequestCode;

import java.io.File;

public class UploadHttp extends ParentHttp {
    private String name;

    public void setName(String name) {
        this.name = name;
    }

    public UploadHttp(String url, IResult mIResult,
                      RequestCode mRequestCode, Context mContext) {
        super(url, mIResult, mRequestCode, mContext);
    }

    @Override
    public void setParams() {

        // There is no try block here, so a null name makes new File throw NullPointerException out
        // of setParams. The part is always typed image/jpeg.
        params.addBodyParameter("file", new File(name), "image/jpeg");

    }
}
