/*
 * Subclass of SideBar that adds no behavior; each constructor passes its arguments straight to
 * SideBar's matching constructor.
 */
package com.prirolix.sousoustore.view;

import android.content.Context;
import android.util.AttributeSet;

/**
 * 通讯录字母索引条（实现见 SideBar）
 */
public class ContactSideBar extends SideBar {

    public ContactSideBar(Context context) {
        super(context);
    }

    public ContactSideBar(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public ContactSideBar(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
