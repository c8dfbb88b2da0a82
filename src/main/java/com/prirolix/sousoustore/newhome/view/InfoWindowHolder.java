/*
 * Plain public fields for a map info window's text view, image view and rating bar, with no logic.
 */
package com.prirolix.sousoustore.newhome.view;

import android.widget.ImageView;
import android.widget.RatingBar;
import android.widget.TextView;

/**
 * 地图标注信息窗的控件缓存
 */
public class InfoWindowHolder {
    public TextView map_info_window_text;
    public ImageView map_info_window_image;
    public RatingBar map_info_window_bar;
}
