/*
 * Serializable pair of an id and a content string, both null until set; neither value is
 * validated.
 */
package com.prirolix.sousoustore.newhome.model;

import java.io.Serializable;

public class InSearchNeedModel implements Serializable {
    private String id;
    private String mContent;

    public InSearchNeedModel() {
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getmContent() {
        return mContent;
    }

    public void setmContent(String mContent) {
        this.mContent = mContent;
    }


}
