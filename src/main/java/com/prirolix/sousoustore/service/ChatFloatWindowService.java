/*
 * Declares a service with no behaviour of its own that refuses binding, because onBind returns
 * null.
 */
package com.prirolix.sousoustore.service;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;
import android.support.annotation.Nullable;

public class ChatFloatWindowService extends Service {

    @Nullable
    @Override
    public IBinder onBind(Intent intent)
    {
        return null;
    }
}
