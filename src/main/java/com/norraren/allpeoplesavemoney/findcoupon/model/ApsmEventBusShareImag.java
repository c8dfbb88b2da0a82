/*
 * Pairs an int position with the isAllSave flag. Unset, they are 0 and false, and nothing here
 * ties the two together.
 */
package com.norraren.allpeoplesavemoney.findcoupon.model;

public class ApsmEventBusShareImag {
    private int mPsition;
    private boolean isAllSave; //true为储存全部图片

    public boolean isAllSave() {
        return isAllSave;
    }

    public void setAllSave(boolean allSave) {
        isAllSave = allSave;
    }

    public int getmPsition() {
        return mPsition;
    }

    public void setmPsition(int mPsition) {
        this.mPsition = mPsition;
    }
}
