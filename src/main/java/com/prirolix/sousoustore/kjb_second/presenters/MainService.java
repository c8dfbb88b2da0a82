/*
 * A started service that does nothing per start command and refuses binding; its one job is to
 * call P2PHandler.finish() when the system or a caller destroys it.
 */
package com.prirolix.sousoustore.kjb_second.presenters;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

import com.p2p.core.P2PHandler;

/**
 * 看家宝 P2P 连接的后台服务：设备页打开时启动，使 P2P 连接在页面切换期间保持；服务结束时释放 P2P
 */
public class MainService extends Service {

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        // START_STICKY asks the system to recreate the service after it is killed, so finish()
        // runs only on a real destroy.
        return START_STICKY;
    }

    @Override
    public IBinder onBind(Intent intent) {
        // Returning null means no client can bind; the service is driven only by start and stop.
        return null;
    }

    @Override
    public void onDestroy() {
        P2PHandler.getInstance().finish();
        super.onDestroy();
    }
}
