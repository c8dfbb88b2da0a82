/*
 * Shows a list of image URLs in a swipeable pager that opens at a given index, with a
 * "current/total" title. The launch extras are read when the layout id is requested, initData
 * attaches the pager adapter and sets the first title, and the page listener keeps the title and
 * image_position in step as the user swipes. In "head" mode swiping is turned off and the total is
 * always shown as 1. Leaving through the back view or the back key returns the image list with
 * result code 3.
 */
package com.prirolix.sousoustore.fragment.userfragment.activity;

import android.content.Intent;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.prirolix.sousoustore.R;
import com.prirolix.sousoustore.base.BaseNewSuperActivity;
import com.prirolix.sousoustore.view.CustomViewPager;
import com.norraren.httpmodule.code.RequestCode;

import java.util.ArrayList;

public class LookBigImageActivity extends BaseNewSuperActivity
{

	private RelativeLayout look_back;
	private TextView file_delete_text, look_title;
	private int image_position;

	private CustomViewPager viewPager;

	private boolean need_del;

	/**
	 * Reads every launch extra here, so initData depends on this having run first. Position
	 * defaults to 0 and need_del to true, and "list" must be present because getCount and the
	 * titles read images.size().
	 */
	protected int setLayoutResouceId()
	{
		Intent intent = getIntent();
		image_position = intent.getIntExtra("position", 0);
		is_head = intent.getBooleanExtra("is_head", false);
		need_del = intent.getBooleanExtra("need_del", true);
		images = (ArrayList<String>) intent.getSerializableExtra("list");
		return R.layout.activity_look_big_image;
	}

	protected void initView()
	{
		look_back = (RelativeLayout) $(R.id.look_back);
		file_delete_text = (TextView) $(R.id.file_delete_text);
		viewPager = (CustomViewPager) $(R.id.big_image_viewpager);
		look_title = (TextView) $(R.id.look_title);
	}

	protected void initData()
	{
		viewPager.setAdapter(adapter);
		// Runs after setAdapter so that the pager already knows the page count when it jumps to
		// the start index.
		viewPager.setCurrentItem(image_position);
		if (is_head)
		{
			viewPager.setScanScroll(false);
			// The total is fixed at 1 whatever the list size, so opening at position 0 reads
			// "1/1".
			look_title.setText(image_position + 1 + "/" + "1");
		}
		else
		{
			// Page indexes start at 0 and the title starts at 1: position 2 of 5 images shows
			// "3/5".
			look_title.setText(image_position + 1 + "/" + images.size());
		}
		if (!need_del)
		{
			file_delete_text.setVisibility(View.GONE);
		}
	}

	private boolean is_head = false;
	private ArrayList<String> images;

	protected void initListener()
	{
		look_back.setOnClickListener(this);
		viewPager.setOnPageChangeListener(new ViewPager.OnPageChangeListener()
		{
			@Override
			public void onPageScrollStateChanged(int arg0)
			{

			}

			@Override
			public void onPageScrolled(int arg0, float arg1, int arg2)
			{

			}

			@Override
			public void onPageSelected(int arg0)
			{
				look_title.setText(arg0 + 1 + "/" + images.size());
				// Stores the selected page index, which this class never reads back.
				image_position = arg0;
			}
		});
	}

	@Override
	protected void processLogic()
	{

	}

	@Override
	public void onClick(View v)
	{
		switch (v.getId())
		{
			case R.id.look_back:
				Intent intent = new Intent();
				intent.putExtra("list", images);
				// Code 3 carries the list under "list". This class never changes images, so the
				// caller gets back the same URLs it passed in.
				setResult(3, intent);
				finish();
				break;
		}
	}

	@Override
	public void handleFailure(String result, RequestCode request)
	{

	}

	@Override
	public void handleResult(String result, RequestCode request)
	{

	}

	/**
	 * Each page is a new ImageView that imageLoader fills from the URL at that index, using
	 * options.
	 */
	PagerAdapter adapter = new PagerAdapter()
	{

		@Override
		public Object instantiateItem(ViewGroup container, int position)
		{
			ImageView picImg = new ImageView(LookBigImageActivity.this);
			imageLoader.displayImage(images.get(position), picImg, options);
			container.addView(picImg);
			return picImg;
		}

		@Override
		public void destroyItem(ViewGroup container, int position, Object object)
		{
			container.removeView((View) object);
		}

		@Override
		public int getCount()
		{
			return images.size();
		}

		@Override
		public boolean isViewFromObject(View arg0, Object arg1)
		{
			// instantiateItem returns the view itself as the page key, so a plain identity check
			// is enough.
			return arg0 == arg1;
		}

		public int getItemPosition(Object object)
		{
			// POSITION_NONE makes the pager treat every page as changed on notifyDataSetChanged,
			// so all pages are rebuilt.
			return POSITION_NONE;
		}

	};

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event)
	{
		// Does the same thing as the look_back click, and then still passes the key to super.
		if (keyCode == KeyEvent.KEYCODE_BACK)
		{
			Intent intent = new Intent();
			intent.putExtra("list", images);
			setResult(3, intent);
			finish();
		}
		return super.onKeyDown(keyCode, event);
	}
}
