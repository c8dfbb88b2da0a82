/*
 * Static factory that builds a new SetEventBusPayAndShareUtils for the given context on each call.
 * Callers receive it only through the SetEventBusPayAndShareAPI interface.
 */
package com.norraren.allpeoplesavemoney.utilspay_share_accredit.factory;

import android.content.Context;

import com.norraren.allpeoplesavemoney.utilspay_share_accredit.presenter.SetEventBusPayAndShareAPI;
import com.norraren.allpeoplesavemoney.utilspay_share_accredit.presenter.impl.SetEventBusPayAndShareUtils;

/**
 * @Desc: 微信分享
 */
public class SetEventBusPayAndShareFactory {
    public static SetEventBusPayAndShareAPI createEventBusPayAndSharePAI(Context mContext) {
        return new SetEventBusPayAndShareUtils(mContext);
    }
}
