/*
 * Banner image loader that draws each image through Glide with a rounded-corner transform and
 * gives the banner a RoundedImagView to draw into.
 */
package com.norraren.allpeoplesavemoney.selected.presenter;

import android.content.Context;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.norraren.baseutils.banner.loader.BaseBannerImageLoader;
import com.norraren.baseutils.utils.GlideRoundTransform;

public class GlideImageLoader extends BaseBannerImageLoader {

	@Override
	public void displayImage(Context context, Object path, ImageView imageView) {
		// Passed unchanged to GlideRoundTransform as the corner size.
		int radius = 10;
        // Using the application context ties the request to the application's lifetime, not to the
        // passed context.
        Glide.with(context.getApplicationContext())
                .load(path)
                .apply(RequestOptions.bitmapTransform(new GlideRoundTransform(context, radius)))
                .into(imageView);
	}

	@Override
	public ImageView createImageView(Context context) {
		return new RoundedImagView(context);
	}
	
}
