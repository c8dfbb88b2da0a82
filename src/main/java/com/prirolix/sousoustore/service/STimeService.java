/*
 * Counts seconds from the first start in the static backgroundTime. When the count reaches 600,
 * the service stops itself, removes all activities through ActivityCollector and ends the process.
 * Nothing in this file resets the counter.
 */
package com.prirolix.sousoustore.service;

import android.annotation.SuppressLint;
import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

import com.norraren.httpmodule.utils.ActivityCollector;

import java.util.Timer;
import java.util.TimerTask;

@SuppressLint("Registered")
public class STimeService extends Service {

    private Timer timer;
    public static int backgroundTime = 0;
    private static final String TAG = "STimeService";
    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        if (timer == null) {
            timer = new Timer();
            // A second start request finds the timer set and does not schedule another counting
            // task.
            timer.scheduleAtFixedRate(new RefreshTask(), 0, 1000);
        }
        return super.onStartCommand(intent, flags, startId);
    }
    @Override
    public void onDestroy() {
        super.onDestroy();
        timer.cancel();
        timer = null;
        Intent intent = new Intent(getApplication(),STimeService.class);
        stopService(intent);
    }

    class RefreshTask extends TimerTask {
        @Override
        public void run() {
            backgroundTime++;
            // 2 * 5 * 60 = 600 ticks of 1000 ms, ten minutes from the first start. The exact match
            // fires on one tick only.
            if (backgroundTime == 2* 5 *60){
                Intent intent = new Intent(getApplication(),STimeService.class);
                stopService(intent);
                ActivityCollector.removeAllActivity();
                System.exit(0);
            }
        }
    }
}
