/*
 * Back-button helper: name attaches a click listener to an image, and a tap sets RESULT_OK and
 * finishes the given activity.
 */
package com.prirolix.sousoustore.base;

import android.app.Activity;
import android.view.View;
import android.widget.ImageView;

public class UtilBase {
    private Activity activity;
    private ImageView back_img;
    public UtilBase(Activity activity){
        this.activity = activity;
    }
    public void name(ImageView back_img){
        back_img.setOnClickListener(backListener);
    }
    public View.OnClickListener backListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            // The result is set before finish, so the calling activity receives RESULT_OK.
            activity.setResult(Activity.RESULT_OK);
            activity.finish();
            System.out.println(activity);
        }
    };

}
