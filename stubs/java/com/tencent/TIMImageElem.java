// Stand-in for the Tencent IM SDK (com.tencent.TIM*, not served by any registry): only the members this app calls.
// No IM server is reached: nobody is logged in, sends and profile calls report failure, state is kept in memory.
package com.tencent;

import java.util.ArrayList;

public class TIMImageElem extends TIMElem {

    private String path = "";
    private int level;
    private final ArrayList<TIMImage> imageList = new ArrayList<>();

    public TIMImageElem() {
        type = TIMElemType.Image;
    }

    public String getPath() {
        return path;
    }

    public void setPath(String path) {
        this.path = path;
    }

    public int getLevel() {
        return level;
    }

    /** 0 sends the original image, 1 a compressed one. */
    public void setLevel(int level) {
        this.level = level;
    }

    /** Server copies; empty while nothing was uploaded. */
    public ArrayList<TIMImage> getImageList() {
        return imageList;
    }
}
