// Stand-in for the HiChip camera SDK (com.hichip, not served by any registry): only the members this app calls.
// No native camera engine: cameras never come online, commands reach no device.
package com.hichip.widget.photoview;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ImageView;

/** Image view for a full-screen photo (no zoom gestures in this stand-in). */
public class PhotoView extends ImageView {

    public PhotoView(Context context) {
        super(context);
    }

    public PhotoView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public PhotoView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
