/*
 * Serializable holder for two strings, imageurl and styp, that are read and written only through
 * plain getters and setters.
 */
package com.prirolix.sousoustore.newhome.model;

import java.io.Serializable;

public class MapSecondModel implements Serializable {

    String imageurl;
    String styp;

    public String getImageurl() {
        return imageurl;
    }

    public void setImageurl(String imageurl) {
        this.imageurl = imageurl;
    }

    public String getStyp() {
        return styp;
    }

    public void setStyp(String styp) {
        this.styp = styp;
    }
}
