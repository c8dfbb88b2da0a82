/*
 * Wraps one boolean flag that reads false until setIsCloseLeft changes it.
 */
package com.prirolix.sousoustore.entity;

public class CloseLeftEvent {
    private boolean isCloseLeft;

    public boolean isCloseLeft() {

        return isCloseLeft;
    }

    public void setIsCloseLeft(boolean isCloseLeft) {
        this.isCloseLeft = isCloseLeft;
    }
}
