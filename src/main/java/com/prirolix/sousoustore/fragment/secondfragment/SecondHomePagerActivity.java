package com.prirolix.sousoustore.fragment.secondfragment;

import android.os.Bundle;
import android.support.v4.app.FragmentActivity;
import android.view.View;
import android.widget.FrameLayout;

import com.prirolix.sousoustore.fragment.secondfragment.activity.SecoundListViewFragment;
import com.prirolix.sousoustore.fragment.soulive.presenters.viewinface.NavigationSend;

/**
 * 服务分类页：承载 SecoundListViewFragment。分类数据加载完后（fragmentSend）
 * 选中 Intent 里 "item" 指定的一级分类，没有则选第一个。
 */
public class SecondHomePagerActivity extends FragmentActivity implements NavigationSend {

    private SecoundListViewFragment mListFragment;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        FrameLayout container = new FrameLayout(this);
        container.setId(View.generateViewId());
        setContentView(container);
        mListFragment = (SecoundListViewFragment) getSupportFragmentManager().findFragmentByTag(SecoundListViewFragment.TAG);
        if (mListFragment == null) {
            mListFragment = SecoundListViewFragment.newInstance(0);
            getSupportFragmentManager().beginTransaction()
                    .add(container.getId(), mListFragment, SecoundListViewFragment.TAG)
                    .commit();
        }
    }

    @Override
    public void fragmentSend() {
        activitySend(getIntent().getStringExtra("item"));
    }

    /** 把要选中的一级分类交给列表页 */
    public void activitySend(String item) {
        if (mListFragment != null) {
            mListFragment.activitySend(item);
        }
    }
}
