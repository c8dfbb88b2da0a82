/*
 * Hosts a three-page home screen whose pages are device, video and "mine" fragments, held in a
 * swipe-disabled pager and switched only by tapping the bottom tabs. initView finds the views,
 * builds the three fragments into a shared list and attaches an adapter that serves pages straight
 * from that list. Every click goes to onClick, which closes the screen, opens
 * ConnectTheWifiActivity or passes a 1-based tab number to setFragment. setFragment moves the
 * pager and resets every tab icon, tab text colour, the title text and the add button, so the
 * header always matches the visible page.
 */
package com.prirolix.sousoustore.kjb_second.activity;

import android.content.Intent;
import android.graphics.Color;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.prirolix.sousoustore.R;
import com.prirolix.sousoustore.base.BaseNewSuperActivity;
import com.prirolix.sousoustore.kjb_second.fragment.NewKjbDeviceFragment;
import com.prirolix.sousoustore.kjb_second.fragment.NewKjbMineFeagment;
import com.prirolix.sousoustore.kjb_second.fragment.NewKjbVideoFragment;
import com.prirolix.sousoustore.view.CustomViewPager;
import com.norraren.httpmodule.code.RequestCode;

import java.util.ArrayList;
import java.util.List;

public class NewKjbHomeActivity extends BaseNewSuperActivity {
    private RelativeLayout kjb_title_back;
    private CustomViewPager kjb_home_viewpager;
    private RelativeLayout kjb_home_device_rl;
    private RelativeLayout kjb_home_video_rl;
    private RelativeLayout kjb_home_mine_rl;
    private ImageView kjb_device_iv;
    private ImageView kjb_video_iv;
    private ImageView kjb_mine_iv;
    private TextView kjb_device_tv;
    private TextView kjb_video_tv;
    private TextView kjb_mine_tv;
    private ImageView kjb_title_add;
    private TextView kjb_title_text;

    /**
     * The insertion order in initView fixes the page positions: device is 0, video is 1, mine is
     * 2. The adapter reads this list on each call, so it must be filled before the adapter is set.
     */
    private List<Fragment> fragments=new ArrayList<>();
    private NewKjbDeviceFragment deviceFragment;
    private NewKjbVideoFragment videoFragment;
    private NewKjbMineFeagment mineFeagment;
    @Override
    protected void initView() {
        // Each lookup is cast to a concrete widget type, so a layout view of another class fails
        // here with a ClassCastException.
        kjb_title_text= (TextView) $(R.id.kjb_title_text);
        kjb_title_back= ((RelativeLayout) $(R.id.kjb_title_back));
        kjb_home_viewpager= ((CustomViewPager) $(R.id.kjb_home_viewpager));
        kjb_home_device_rl= ((RelativeLayout) $(R.id.kjb_home_device_rl));
        kjb_home_video_rl= ((RelativeLayout) $(R.id.kjb_home_video_rl));
        kjb_home_mine_rl= ((RelativeLayout) $(R.id.kjb_home_mine_rl));
        kjb_device_iv= ((ImageView) $(R.id.kjb_device_iv));
        kjb_video_iv= ((ImageView) $(R.id.kjb_video_iv));
        kjb_mine_iv= ((ImageView) $(R.id.kjb_mine_iv));
        kjb_device_tv= ((TextView) $(R.id.kjb_device_tv));
        kjb_video_tv= ((TextView) $(R.id.kjb_video_tv));
        kjb_mine_tv= ((TextView) $(R.id.kjb_mine_tv));
        kjb_title_add= ((ImageView) $(R.id.kjb_title_add));

        // These two lines set the same header state that setFragment(1) sets, so the screen opens
        // matching the device tab that setCurrentItem(0) shows.
        kjb_title_text.setText("二代看家宝");
        kjb_title_add.setVisibility(View.VISIBLE);

        deviceFragment=new NewKjbDeviceFragment();
        videoFragment=new NewKjbVideoFragment();
        mineFeagment=new NewKjbMineFeagment();

        fragments.add(deviceFragment);
        fragments.add(videoFragment);
        fragments.add(mineFeagment);
        kjb_home_viewpager.setAdapter(new ViewPagerAdapter(getSupportFragmentManager()));
        // Tabs switch pages; swiping is disabled
        kjb_home_viewpager.setScanScroll(false);
        // With three pages, a limit of 3 on each side keeps every page alive, so switching tabs
        // does not rebuild fragment views.
        kjb_home_viewpager.setOffscreenPageLimit(3);
        kjb_home_viewpager.setCurrentItem(0);
    }

    @Override
    protected void initListener() {
        // All five views share this activity as listener, and onClick separates them by view id.
        kjb_title_back.setOnClickListener(this);
        kjb_home_device_rl.setOnClickListener(this);
        kjb_home_video_rl.setOnClickListener(this);
        kjb_home_mine_rl.setOnClickListener(this);
        kjb_title_add.setOnClickListener(this);
    }

    @Override
    public void handleResult(String json, RequestCode code) {

    }

    @Override
    public void handleFailure(String error, RequestCode code) {

    }

    @Override
    public void onClick(View v) {
        // Tab ids map to 1-based numbers 1, 2 and 3, and setFragment turns them into pager
        // positions 0, 1 and 2.
        switch (v.getId()){
            case R.id.kjb_title_back:
                finish();
                break;
            case R.id.kjb_title_add:
                startActivity(new Intent(context, ConnectTheWifiActivity.class));
                break;
            case R.id.kjb_home_device_rl:
                setFragment(1);
                break;
            case R.id.kjb_home_video_rl:
                setFragment(2);
                break;
            case R.id.kjb_home_mine_rl:
                setFragment(3);
                break;
        }

    }

    @Override
    protected int setLayoutResouceId() {
        return R.layout.activity_kjb_second_home;
    }

    @Override
    protected void initData() {

    }

    @Override
    protected void processLogic() {

    }

    /**
     * Each case sets the pager to index minus one, gives the selected tab its "on" drawable and
     * the #F66C00 text colour, and gives the other two their "off" drawable and #89909C. The add
     * button shows only on the device tab. For example, setFragment(2) shows page 1, highlights
     * video, hides the add button and sets the video title. Any index outside 1 to 3 changes
     * nothing.
     */
    private void setFragment(int index){
        switch (index){
            case 1:
                kjb_home_viewpager.setCurrentItem(0);
                kjb_device_iv.setBackgroundResource(R.drawable.device_on);
                kjb_video_iv.setBackgroundResource(R.drawable.video_off);
                kjb_mine_iv.setBackgroundResource(R.drawable.mine_off);
                kjb_device_tv.setTextColor(Color.parseColor("#F66C00"));
                kjb_video_tv.setTextColor(Color.parseColor("#89909C"));
                kjb_mine_tv.setTextColor(Color.parseColor("#89909C"));
                kjb_title_add.setVisibility(View.VISIBLE);
                kjb_title_text.setText("二代看家宝");
                break;
            case 2:
                kjb_home_viewpager.setCurrentItem(1);
                kjb_device_iv.setBackgroundResource(R.drawable.device_off);
                kjb_video_iv.setBackgroundResource(R.drawable.video_on);
                kjb_mine_iv.setBackgroundResource(R.drawable.mine_off);
                kjb_device_tv.setTextColor(Color.parseColor("#89909C"));
                kjb_video_tv.setTextColor(Color.parseColor("#F66C00"));
                kjb_mine_tv.setTextColor(Color.parseColor("#89909C"));
                kjb_title_add.setVisibility(View.GONE);
                kjb_title_text.setText("影像");
                break;
            case 3:
                kjb_home_viewpager.setCurrentItem(2);
                kjb_device_iv.setBackgroundResource(R.drawable.device_off);
                kjb_video_iv.setBackgroundResource(R.drawable.video_off);
                kjb_mine_iv.setBackgroundResource(R.drawable.mine_on);
                kjb_device_tv.setTextColor(Color.parseColor("#89909C"));
                kjb_video_tv.setTextColor(Color.parseColor("#89909C"));
                kjb_mine_tv.setTextColor(Color.parseColor("#F66C00"));
                kjb_title_add.setVisibility(View.GONE);
                kjb_title_text.setText("我的");
                break;
        }
    }

    /**
     * The adapter keeps no pages of its own and reads the outer fragments list, so its count and
     * its pages follow whatever that list holds.
     */
    private class ViewPagerAdapter extends FragmentPagerAdapter {

        public ViewPagerAdapter(FragmentManager fm) {
            super(fm);
        }

        @Override
        public Fragment getItem(int position) {
            // The pager asks only for positions below getCount, so here 0 to 2, which are valid
            // indices into the list.
            return fragments.get(position);
        }

        @Override
        public int getCount() {
            return fragments.size();
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            super.destroyItem(container, position, object);
        }

        @Override
        public float getPageWidth(int position) {
            // A width of 1.0 makes each page fill the whole pager width, so only one page shows at
            // a time.
            return 1.0f;
        }
    }
}
