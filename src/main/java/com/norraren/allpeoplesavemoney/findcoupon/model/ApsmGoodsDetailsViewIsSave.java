/*
 * Pairs a View with a saved flag. save starts false, and the class itself never checks or updates
 * either field.
 */
package com.norraren.allpeoplesavemoney.findcoupon.model;

import android.view.View;

/**
 * 分享图片页中的一页及其是否已保存
 */
public class ApsmGoodsDetailsViewIsSave {
    private View mView;
    private boolean save;

    public View getmView() {
        return mView;
    }

    public void setmView(View mView) {
        this.mView = mView;
    }

    public boolean isSave() {
        return save;
    }

    public void setSave(boolean save) {
        this.save = save;
    }
}
