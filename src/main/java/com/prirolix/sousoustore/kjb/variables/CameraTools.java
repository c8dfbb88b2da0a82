/*
 * Opens NewKjbJoinActivity and passes fans_id, share_type and app_share_id through as intent
 * extras under the same names.
 */
package com.prirolix.sousoustore.kjb.variables;

import android.content.Context;
import android.content.Intent;

import com.prirolix.sousoustore.kjb_second.activity.NewKjbJoinActivity;

/**
 * 进入看家宝（摄像头）：打开选择一代/二代看家宝的入口页
 */
public class CameraTools {
    private final Context context;
    private final String fans_id;
    private final String share_type;
    private final String app_share_id;

    /**
     * Values are stored as given, including null, and are read only when StartCamera runs.
     */
    public CameraTools(Context context, String fans_id, String share_type, String app_share_id) {
        this.context = context;
        this.fans_id = fans_id;
        this.share_type = share_type;
        this.app_share_id = app_share_id;
    }

    public void StartCamera() {
        Intent intent = new Intent(context, NewKjbJoinActivity.class);
        intent.putExtra("fans_id", fans_id);
        intent.putExtra("share_type", share_type);
        intent.putExtra("app_share_id", app_share_id);
        // Starting an Activity from a context that is not an Activity, such as the application
        // context, requires FLAG_ACTIVITY_NEW_TASK or the platform throws.
        if (!(context instanceof android.app.Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }
}
