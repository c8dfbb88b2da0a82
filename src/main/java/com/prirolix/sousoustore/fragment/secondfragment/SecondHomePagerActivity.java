/*
 * Hosts one SecoundListViewFragment in a FrameLayout created in code and forwards the category
 * chosen by the caller to it. The fragment calls fragmentSend through NavigationSend, and the
 * activity then passes the Intent's "item" extra to the fragment's activitySend. The container id
 * is kept across recreation so the restored fragment finds its container again.
 */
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

    private static final String KEY_CONTAINER_ID = "container_id";

    private SecoundListViewFragment mListFragment;
    private int mContainerId;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        FrameLayout container = new FrameLayout(this);
        // Restores the saved id so a fragment recreated by the FragmentManager finds a view with
        // the same container id.
        if (savedInstanceState != null && savedInstanceState.containsKey(KEY_CONTAINER_ID)) {
            container.setId(savedInstanceState.getInt(KEY_CONTAINER_ID));
        } else {
            container.setId(View.generateViewId());
        }
        mContainerId = container.getId();
        setContentView(container);
        // Looking the fragment up by tag first keeps a restored fragment from being added a second
        // time after recreation.
        mListFragment = (SecoundListViewFragment) getSupportFragmentManager().findFragmentByTag(SecoundListViewFragment.TAG);
        if (mListFragment == null) {
            mListFragment = SecoundListViewFragment.newInstance(0);
            getSupportFragmentManager().beginTransaction()
                    .add(container.getId(), mListFragment, SecoundListViewFragment.TAG)
                    .commit();
        }
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putInt(KEY_CONTAINER_ID, mContainerId);
    }

    @Override
    public void fragmentSend() {
        // The extra may be null, and it is forwarded unchanged.
        activitySend(getIntent().getStringExtra("item"));
    }

    /** 把要选中的一级分类交给列表页 */
    public void activitySend(String item) {
        if (mListFragment != null) {
            mListFragment.activitySend(item);
        }
    }
}
