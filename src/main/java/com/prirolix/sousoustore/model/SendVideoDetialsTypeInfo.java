/*
 * Serializable bean carrying one boolean flag; it is the element type of the topic_id list in
 * SendVideoTypeInfo.
 */
package com.prirolix.sousoustore.model;

import java.io.Serializable;

public class SendVideoDetialsTypeInfo implements Serializable {
    private boolean flag;

    public SendVideoDetialsTypeInfo() {
    }

    public boolean isFlag() {
        return flag;
    }

    public void setFlag(boolean flag) {
        this.flag = flag;
    }


}
