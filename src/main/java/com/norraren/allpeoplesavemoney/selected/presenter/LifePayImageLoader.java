/*
 * Banner image loader that puts each path into a plain ImageView through Glide, with no transform.
 */
package com.norraren.allpeoplesavemoney.selected.presenter;

import android.content.Context;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.norraren.baseutils.banner.loader.BaseBannerImageLoader;

public class LifePayImageLoader extends BaseBannerImageLoader {

	@Override
	public void displayImage(Context context, Object path, ImageView imageView) {
		// Loads the path as given, so any model type that Glide accepts (a URL string, resource or
		// file) works.
		Glide.with(context.getApplicationContext())
				.load(path)
				.into(imageView);
	}

	@Override
	public ImageView createImageView(Context context) {
		return new ImageView(context);
	}
	
}
