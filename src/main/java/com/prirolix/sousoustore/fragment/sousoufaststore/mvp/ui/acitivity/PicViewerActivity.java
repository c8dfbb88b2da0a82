/*
 * Shows the image URLs from the "list" extra as swipeable full-screen pages, starting at the index
 * given as a string in the "position" extra. Each page is a PictureSlideFragment for one URL, and
 * the title shows the page number over the total.
 */
package com.prirolix.sousoustore.fragment.sousoufaststore.mvp.ui.acitivity;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentStatePagerAdapter;
import android.support.v4.view.ViewPager;
import android.support.v7.app.AppCompatActivity;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.prirolix.sousoustore.R;
import com.prirolix.sousoustore.fragment.sousoufaststore.mvp.ui.fragment.PictureSlideFragment;

import java.util.ArrayList;

public class PicViewerActivity extends AppCompatActivity{
    private ViewPager viewPager;
    private ArrayList<String> urlList;//图片地址集合
    private int position =0; //当前第几张图片
    private LinearLayout back_ll;
    private TextView title_tv;
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_pic_viewer);
        urlList = getIntent().getStringArrayListExtra("list");// 图片地址集合
        // The position extra is decimal text; parseInt throws on non-numeric text, and a missing
        // extra keeps index 0.
        if(!TextUtils.isEmpty(getIntent().getStringExtra("position"))){  //第几张图片
            position = Integer.parseInt(getIntent().getStringExtra("position"));  //当前设置显示第几张图片
        }
        // A five-entry list whose third entry is blank loses that entry, and later start positions
        // shift down one. Example: position 4 becomes 3, while 0 to 2 are unchanged.
        if(urlList.size() == 5 && TextUtils.isEmpty(urlList.get(2))){  //当图片个数为5，缩小图显示，有空白的情况下
            urlList.remove(2);
            if(position>2){
                position--;//超过两位才减
            }
        }
        viewPager = (ViewPager) findViewById(R.id.viewpager);
        back_ll = (LinearLayout) findViewById(R.id.back_ll);
        title_tv = (TextView) findViewById(R.id.title_tv);
        PictureSlidePagerAdapter pagerAdapter = new PictureSlidePagerAdapter(
                getSupportFragmentManager());
        viewPager.setAdapter(pagerAdapter);
        viewPager.setCurrentItem(position);
        viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int i, float v, int i1) {
                // i is the index of the leftmost visible page, so on the second of five pages the
                // title reads "2/5".
                title_tv.setText(String.valueOf(i+1)+"/"+urlList.size());
            }

            @Override
            public void onPageSelected(int i) {
            }

            @Override
            public void onPageScrollStateChanged(int i) {
            }
        });
        back_ll.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }
    /**
     * FragmentStatePagerAdapter discards fragments that leave the screen and keeps only their
     * saved state, which bounds memory for long lists.
     */
    private class PictureSlidePagerAdapter extends FragmentStatePagerAdapter {

        public PictureSlidePagerAdapter(FragmentManager fm){
            super(fm);
        }

        @Override
        public int getCount() {
            return urlList.size();
        }

        @Override
        public Fragment getItem(int position) {
            return PictureSlideFragment.newInstance(urlList.get(position));
        }
    }

}
