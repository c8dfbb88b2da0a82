package com.example.ssmvppro.tool;

import android.content.Context;
import android.util.AttributeSet;

import com.prirolix.sousoustore.view.SideBar;

/**
 * Vertical A-Z (+ "#") index bar for the contact list (logic in {@link SideBar}); letters always drawn at 12sp.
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

    @Override
    protected float letterTextSize(int singleHeight) {
        return 12 * getResources().getDisplayMetrics().scaledDensity;
    }
}
