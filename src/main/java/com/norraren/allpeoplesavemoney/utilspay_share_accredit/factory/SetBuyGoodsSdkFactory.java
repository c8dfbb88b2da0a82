/*
 * Static factory that returns a new ApsmBuySdkUtils bound to the given activity on each call.
 */
package com.norraren.allpeoplesavemoney.utilspay_share_accredit.factory;

import android.app.Activity;

import com.norraren.allpeoplesavemoney.utilspay_share_accredit.presenter.impl.ApsmBuySdkUtils;

public class SetBuyGoodsSdkFactory {
    public static ApsmBuySdkUtils createBuySdkPAI(Activity mContext) {
        return new ApsmBuySdkUtils(mContext);
    }
}
