/*
 * Serializable holder for one boolean flag, false until setFlag is called.
 */
package com.prirolix.sousoustore.model;

import java.io.Serializable;

public class FlagListModel implements Serializable {
    private boolean flag;

    public FlagListModel() {
    }

    public boolean isFlag() {
        return flag;
    }

    public void setFlag(boolean flag) {
        this.flag = flag;
    }


}
