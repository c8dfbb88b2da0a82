/*
 * Builds a gallery-style pager of ten profile cards and routes the screen's buttons to other
 * activities. initView sets the pager's transformer, margin and offscreen limit. initData inflates
 * each card, loads its image with rounded display options and hands the list to the adapter.
 * initListener replays touches from the surrounding layout into the pager. Back finishes the
 * screen, while the user-center image and video start EmotionUserCenterActivity and
 * EmotionalCompanionshipLivePush. handleResult and handleFailure do nothing.
 */
package com.prirolix.sousoustore.fragment.emotionalcompanionship.mvp.ui.activity;

import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.assist.ImageScaleType;
import com.prirolix.sousoustore.R;
import com.prirolix.sousoustore.base.BaseNewSuperActivity;
import com.prirolix.sousoustore.fragment.emotionalcompanionship.mvp.presenter.impl.GalleryTransformer;
import com.prirolix.sousoustore.fragment.emotionalcompanionship.mvp.ui.adapter.EmotionalCompaninonshipHomeAdapter;
import com.prirolix.sousoustore.fragment.newsoulive.view.FlexibleRoundedBitmapDisplayer;
import com.prirolix.sousoustore.util.DataUtils;
import com.prirolix.sousoustore.view.CircleImageView;
import com.norraren.httpmodule.code.RequestCode;

import java.util.ArrayList;
import java.util.List;

public class EmotionalCompanionshipHome extends BaseNewSuperActivity {
    @BindView(R.id.emotionalconmpanionship_backimage)
    ImageView emotionalconmpanionshipBackimage;
    @BindView(R.id.emotionalconmpanionship_back)
    ImageView emotionalconmpanionshipBack;
    @BindView(R.id.emotionalconmpanionship_title)
    RelativeLayout emotionalconmpanionshipTitle;
    @BindView(R.id.emotionalconmpanionship_viewpager_rl)
    LinearLayout emotionalconmpanionship_viewpager_rl;
    @BindView(R.id.emotionalconmpanionship_viewpager)
    ViewPager emotionalconmpanionshipViewpager;
    @BindView(R.id.emotionalconmpanionship_message)
    TextView emotionalconmpanionshipMessage;
    @BindView(R.id.emotionalconmpanionship_video)
    TextView emotionalconmpanionshipVideo;
    @BindView(R.id.emotionalconmpanionship_usercenter)
    CircleImageView emotionalconmpanionshipUsercenter;
    private EmotionalCompaninonshipHomeAdapter mEmotionalCompaninonshipHomeAdapter;
    /**
     * Pages given to the adapter; each initData call appends ten more.
     */
    private List<View> mListView = new ArrayList<View>();

    /**
     * Eight rounded placeholder drawables. initConfig picks entries by index, so any index used
     * must stay within 0 to 7.
     */
    int [] color={
            R.drawable.topall_corners_imageloader,R.drawable.topall_corners_imageloader1,
            R.drawable.topall_corners_imageloader2, R.drawable.topall_corners_imageloader3,
            R.drawable.topall_corners_imageloader4, R.drawable.topall_corners_imageloader5,
            R.drawable.topall_corners_imageloader6, R.drawable.topall_corners_imageloader7
    };


    @Override
    protected int setLayoutResouceId() {
        return R.layout.activity_emotionalconmpanionship_layout;
    }

    @Override
    protected void initView() {
        // false keeps the normal drawing order, and GalleryTransformer fades and scales each page
        // by its offset.
        emotionalconmpanionshipViewpager.setPageTransformer(false, new GalleryTransformer());
        // Keeps up to five pages on each side of the current one attached, so neighbouring cards
        // stay built while swiping.
        emotionalconmpanionshipViewpager.setOffscreenPageLimit(5);
        // The gap between pages is given in raw pixels, not density-scaled units.
        emotionalconmpanionshipViewpager.setPageMargin(19);
    }

    /**
     * Inflates one card with a null parent, so the root's layout_* attributes are not applied. The
     * name argument fills both the name text and the city text.
     */
    private View ViewAddData(final int position, String name) {
        View view = LayoutInflater.from(context).inflate(R.layout.viewpager_emotionalconmpanionship_view, null);
        final ImageView viewpager_emotionalconmpanionship_viewimage = (ImageView) view.findViewById(R.id.viewpager_emotionalconmpanionship_viewimage);
        TextView viewpager_emotionalconmpanionship_viewname = (TextView) view.findViewById(R.id.viewpager_emotionalconmpanionship_viewname);
        TextView viewpager_emotionalconmpanionship_cit = (TextView) view.findViewById(R.id.viewpager_emotionalconmpanionship_cit);
        ImageView viewpager_emotionalconmpanionship_viewseximage = (ImageView) view.findViewById(R.id.viewpager_emotionalconmpanionship_viewseximage);
        // Each card gets fresh display options from initConfig, so each can get different
        // placeholders.
        imageLoader.displayImage("", viewpager_emotionalconmpanionship_viewimage, initConfig());
        String sex = "";
        if ("2".equals(sex)) {
            viewpager_emotionalconmpanionship_viewseximage.setImageResource(R.drawable.attention_woman_icon);
        } else {
            viewpager_emotionalconmpanionship_viewseximage.setImageResource(R.drawable.attention_man_icon);
        }
        viewpager_emotionalconmpanionship_viewname.setText(name);
        viewpager_emotionalconmpanionship_cit.setText(name);
        return view;
    }

    private DisplayImageOptions initConfig() {
        // Rebuilds and overwrites the inherited options field on every call. The fail and
        // empty-URI placeholders draw separate indices, so they can differ. RGB_565 uses two bytes
        // per pixel and has no alpha.
        options = new DisplayImageOptions.Builder().showImageOnFail(color[DataUtils.getNum(7)])
                .showImageForEmptyUri(color[DataUtils.getNum(7)])
                .cacheOnDisk(true).cacheInMemory(true)
                .imageScaleType(ImageScaleType.EXACTLY)
                .bitmapConfig(Bitmap.Config.RGB_565)
                .considerExifParams(true)
                .displayer(new FlexibleRoundedBitmapDisplayer(40, 1))
                .build();
        return options;
    }

    @Override
    protected void initData() {
        mEmotionalCompaninonshipHomeAdapter = new EmotionalCompaninonshipHomeAdapter();
        // Ten cards, all given the same label.
        for (int x = 0; x < 10; x++) {

            mListView.add(ViewAddData(x, "352525"));
        }
        // The views are handed over before setAdapter, so the pager's first query of the adapter
        // sees them.
        mEmotionalCompaninonshipHomeAdapter.setmViews(mListView);
        emotionalconmpanionshipViewpager.setAdapter(mEmotionalCompaninonshipHomeAdapter);

    }

    @Override
    protected void initListener() {
        // Touches on the container are replayed into the pager, so drags next to the pager's
        // bounds also scroll it. The event coordinates stay relative to the container.
        emotionalconmpanionship_viewpager_rl.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                // The pager's return value tells the container whether the gesture was consumed.
                return emotionalconmpanionshipViewpager.dispatchTouchEvent(event);
            }
        });
    }

    @Override
    protected void processLogic() {

    }

    @Override
    public void handleResult(String response, RequestCode code) {

    }

    @Override
    public void handleFailure(String message, RequestCode code) {

    }

    /**
     * The message view is bound to this handler but has no case, so its clicks do nothing.
     */
    @OnClick({R.id.emotionalconmpanionship_back, R.id.emotionalconmpanionship_message, R.id.emotionalconmpanionship_video, R.id.emotionalconmpanionship_usercenter})
   public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.emotionalconmpanionship_back:
                finish();
                break;
            case R.id.emotionalconmpanionship_usercenter:
                startActivity(new Intent(context, EmotionUserCenterActivity.class));
                break;
            case R.id.emotionalconmpanionship_video:
                startActivity(new Intent(context, EmotionalCompanionshipLivePush.class));
                break;
        }

    }

    @Override
    public void onClick(View v) {

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // ButterKnife.bind finds views through the window's decor view, so it runs after
        // super.onCreate, by which point the layout must be in place.
        ButterKnife.bind(this);
    }
}
