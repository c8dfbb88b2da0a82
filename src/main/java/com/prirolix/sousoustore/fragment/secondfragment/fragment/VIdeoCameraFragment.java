package com.prirolix.sousoustore.fragment.secondfragment.fragment;

import android.app.Dialog;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.SurfaceTexture;
import android.graphics.drawable.AnimationDrawable;
import android.hardware.Camera;
import android.opengl.GLSurfaceView;
import android.os.Bundle;
import android.os.Handler;
import android.os.HandlerThread;
import android.os.Looper;
import android.os.Message;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.baidu.location.BDLocation;
import com.baidu.location.BDLocationListener;
import com.baidu.location.LocationClient;
import com.baidu.location.LocationClientOption;
import com.faceunity.wrapper.authpack;
import com.faceunity.wrapper.faceunity;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.assist.ImageScaleType;
import com.nostra13.universalimageloader.core.display.FadeInBitmapDisplayer;
import com.prirolix.sousoustore.R;
import com.prirolix.sousoustore.base.MyFragmentPagerAdapter;
import com.prirolix.sousoustore.entity.FirstEvent;
import com.prirolix.sousoustore.entity.InfoEntity;
import com.prirolix.sousoustore.entity.ShowGuideEntity;
import com.prirolix.sousoustore.fragment.publicclass.pubactivity.ChooseCityActivity;
import com.prirolix.sousoustore.fragment.secondfragment.fragment.beautyfragment.PlayHotFragment;
import com.prirolix.sousoustore.fragment.secondfragment.fragment.beautyfragment.PlayLaughFragment;
import com.prirolix.sousoustore.fragment.secondfragment.fragment.beautyfragment.PlayLikeFragment;
import com.prirolix.sousoustore.fragment.secondfragment.fragment.beautyfragment.PlayLovelyFragment;
import com.prirolix.sousoustore.fragment.secondfragment.fragment.beautyfragment.PlayNewFragment;
import com.prirolix.sousoustore.fragment.soulive.presenters.viewinface.LoginView;
import com.prirolix.sousoustore.http.params.HasSouChatMsgHttp;
import com.prirolix.sousoustore.http.params.VideoChatMapHttp;
import com.prirolix.sousoustore.model.MySelfInfo;
import com.prirolix.sousoustore.util.DataUtils;
import com.prirolix.sousoustore.util.DialogUtil;
import com.prirolix.sousoustore.util.HomeDataUtil;
import com.prirolix.sousoustore.util.facelive.gles.EffectAndFilterSelectAdapter;
import com.prirolix.sousoustore.util.facelive.gles.FullFrameRect;
import com.prirolix.sousoustore.util.facelive.gles.Texture2dProgram;
import com.prirolix.sousoustore.util.facelive.view.CameraUtils;
import com.prirolix.sousoustore.view.CToast;
import com.prirolix.sousoustore.view.CircleImageView;
import com.norraren.httpmodule.basenetwork.IResult;
import com.norraren.httpmodule.code.RequestCode;

import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import javax.microedition.khronos.egl.EGLConfig;
import javax.microedition.khronos.opengles.GL10;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class VIdeoCameraFragment extends Fragment implements LoginView, IResult, View.OnClickListener, Camera.PreviewCallback {
    private CircleImageView video_chat_right_image;
    private TextView video_chat_city_name;
    private ImageLoader imageLoader = ImageLoader.getInstance();
    private LocationClient baduduManager;
    private String is_open_talk;
    private LinearLayout camera_chat_title_choose_city_title_choose_city;
    private RelativeLayout camera_chat_right_image_animail_rl;
    private String authentication_state = "";
    private String title;
    private String real_name;
    private String idcard_num;
    private DisplayImageOptions options;
    private View view;
    private ShowGuideEntity guideEntity;
    private double mLatitude, mLontitude;
    private List<HashMap<String, Object>> driverDataList = new ArrayList<>();
    public String city, hUserAddress;
    private String wait_talk_order_pre_time;
    private ArrayList<String> alertList;
    ImageView camera_chat_right_image_animail;
    AnimationDrawable animationDrawable;
    private MyReceiver receiver = null;
    private InfoEntity infoEntity;
    private Dialog mDialog;
    private CToast cToast;
    private String news_counts;
    private boolean isComplete = false;
    private OnRequestComplete onRequestComplete;

    // 美颜结果图片宽高
    int cameraWidth;
    int cameraHeight;

    HandlerThread mCreateItemThread;
    Handler mCreateItemHandler;

    static int mFacebeautyItem = 0; //美颜效果
    static int mEffectItem = 0; //装饰
    static int[] itemsArray = {mFacebeautyItem, mEffectItem};

    static String mEffectFileName = EffectAndFilterSelectAdapter.EFFECT_ITEM_FILE_NAME[0];

    GLSurfaceView glSf;
    GLRenderer glRenderer;
    Context mContext;

    byte[] mCameraNV21Byte;
    Camera mCamera;
    int mCurrentCameraType;
    int mFrameId = 0;

    private RecyclerView filter_listview;
    private EffectAndFilterSelectAdapter mEffectRecyclerAdapter;

    float mFacebeautyColorLevel = 0.2f;     //美白
    float mFacebeautyBlurLevel = 6.0f;      //磨皮
    float mFacebeautyCheeckThin = 1.0f;     //瘦脸
    float mFacebeautyEnlargeEye = 0.5f;     //大眼
    float mFacebeautyRedLevel = 0.5f;       //嘴唇红润
    int mFaceShape = 3;                     //瘦脸类型
    float mFaceShapeLevel = 0.5f;           //程度

    String mFilterName = EffectAndFilterSelectAdapter.FILTERS_NAME[0];
    boolean isNeedEffectItem = true;

    final boolean DRAW_RETURNED_TEXTURE = true;

    final int NONE_RECORDING = 4;

    int mRecordingStatus = NONE_RECORDING;

    int currentFrameCnt = 0;
    long lastOneHundredFrameTimeStamp = 0;
    long oneHundredFrameFUTime = 0;

    private LinearLayout video_chat_boback;
    private LinearLayout click_beauty;
    private TextView beauty_text;
    ImageView level_null_image;
    RelativeLayout level_null_circle;
    RelativeLayout level_one_circle;
    RelativeLayout level_two_circle;
    RelativeLayout level_three_circle;
    RelativeLayout level_four_circle;
    RelativeLayout level_five_circle;
    TextView level_one_text;
    TextView level_two_text;
    TextView level_three_text;
    TextView level_four_text;
    TextView level_five_text;
    LinearLayout level_ll;
    RelativeLayout bottom_play;
    RelativeLayout bottom_beauty;
    ImageView souchat_record_play;
    ImageView souchat_record_beauty;
    RelativeLayout filter_view;
    RelativeLayout buffing_view;
    ImageView buffing_image;
    RelativeLayout white_view;
    ImageView white_image;
    RelativeLayout small_face_view;
    ImageView small_face_image;
    RelativeLayout big_eyes_view;
    ImageView big_eyes_image;
    ImageView filter_image;
    private int beauty = 1;// 1滤镜2磨皮3美白4瘦脸5大眼
    private int filter = 1;
    private int buffing_level = 1;// 0-5磨皮强度
    private int white_level = 1;// 0-5美白强度
    private int small_level = 1;// 0-5瘦脸强度
    private int bigeye_level = 1;// 0-5大眼强度
    private boolean is_open = false;
    private boolean is_play = false;

    ViewPager souchat_play_viewpager;
    private List<Fragment> beautyList = new ArrayList<>();

    RelativeLayout play_like_view;
    RelativeLayout play_hot_view;
    RelativeLayout play_new_view;
    RelativeLayout play_lovely_view;
    RelativeLayout play_laugh_view;

    ImageView play_like_image;
    ImageView play_hot_image;
    ImageView play_new_image;
    ImageView play_lovely_image;
    ImageView play_laugh_image;

    private PlayLikeFragment likeFragment;//喜欢
    PlayHotFragment hotFragment;//热门
    PlayNewFragment newFragment;//新鲜
    PlayLovelyFragment lovelyFragment;//可爱
    PlayLaughFragment laughFragment;//搞笑

    BaseFragmentActivity parentActivity;


    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        view = inflater.inflate(R.layout.activity_video_camera, null);
        mContext = getActivity();
        initView();
        initBeauty();
        initConfig();
        initViewData();//获取地理位置
        initFragment();
        return view;
    }


    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setNews_counts(String news_counts) {
        this.news_counts = news_counts;
    }

    /**
     * 请求回调
     */
    public void setOnRequestComplete(OnRequestComplete onRequestComplete) {
        this.onRequestComplete = onRequestComplete;
    }

    /**
     * 初始化
     */
    private void initFragment() {
        likeFragment = new PlayLikeFragment();
        hotFragment = new PlayHotFragment();
        newFragment = new PlayNewFragment();
        lovelyFragment = new PlayLovelyFragment();
        laughFragment = new PlayLaughFragment();

        beautyList.add(likeFragment);
        beautyList.add(hotFragment);
        beautyList.add(newFragment);
        beautyList.add(lovelyFragment);
        beautyList.add(laughFragment);
        FragmentManager fragmentManager = getChildFragmentManager();
        MyFragmentPagerAdapter adapter = new MyFragmentPagerAdapter(fragmentManager, beautyList);
        souchat_play_viewpager.setAdapter(adapter);
        souchat_play_viewpager.setCurrentItem(0);
        souchat_play_viewpager.setOffscreenPageLimit(4);

        souchat_play_viewpager.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                setPlayUi(position);
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
    }

    /**
     * 初始化美颜数据
     */
    private void initBeauty() {
        glSf = (GLSurfaceView) view.findViewById(R.id.glsv);
        glSf.setOnClickListener(this);
        glSf.setEGLContextClientVersion(2);
        glRenderer = new GLRenderer();
        glSf.setRenderer(glRenderer);
        glSf.setRenderMode(GLSurfaceView.RENDERMODE_WHEN_DIRTY);
        mMainHandler = new MainHandler(this);
        mCreateItemThread = new HandlerThread("CreateItemThread");
        mCreateItemThread.start();
        mCreateItemHandler = new CreateItemHandler(mCreateItemThread.getLooper(), mContext);

        onColorLevelSelected(20, 100);
        onCheekThinSelected(20, 100);
        onEnlargeEyeSelected(20, 100);
        onBlurLevelSelected(3);
        buffing_level = 3;

        filter_listview.setLayoutManager(new LinearLayoutManager(getActivity(), LinearLayoutManager.HORIZONTAL, false));
        mEffectRecyclerAdapter = new EffectAndFilterSelectAdapter(filter_listview, 1);
        mEffectRecyclerAdapter.setOnItemSelectedListener(new EffectAndFilterSelectAdapter.OnItemSelectedListener() {
            @Override
            public void onItemSelected(int position) {
                onFilterSelected(EffectAndFilterSelectAdapter.FILTERS_NAME[position]);
            }
        });
        filter_listview.setAdapter(mEffectRecyclerAdapter);

        onFaceShapeLevelSelected(100, 100);
        parentActivity = (BaseFragmentActivity) getActivity();

    }


    /**
     * 初始化UI
     */
    private void initView() {
        //注册广播
        receiver = new MyReceiver();
        IntentFilter filter = new IntentFilter();
        filter.addAction("com.prirolix.sousoustore.service.PushIntentService");
        getActivity().registerReceiver(receiver, filter);

        if (mDialog == null) {
            mDialog = DialogUtil.createDialog(getActivity(), "");
            mDialog.setCancelable(false);
        }
        infoEntity = InfoEntity.getInfoEntity(getActivity());
        cToast = new CToast(getActivity());
        guideEntity = ShowGuideEntity.getGuideEntity(getActivity());
        souchat_play_viewpager = (ViewPager) view.findViewById(R.id.souchat_play_viewpager);
        level_null_image = (ImageView) view.findViewById(R.id.level_null_image);

        play_like_view = (RelativeLayout) view.findViewById(R.id.play_like_view);
        play_hot_view = (RelativeLayout) view.findViewById(R.id.play_hot_view);
        play_new_view = (RelativeLayout) view.findViewById(R.id.play_new_view);
        play_lovely_view = (RelativeLayout) view.findViewById(R.id.play_lovely_view);
        play_laugh_view = (RelativeLayout) view.findViewById(R.id.play_laugh_view);

        play_like_image = (ImageView) view.findViewById(R.id.play_like_image);
        play_hot_image = (ImageView) view.findViewById(R.id.play_hot_image);
        play_new_image = (ImageView) view.findViewById(R.id.play_new_image);
        play_lovely_image = (ImageView) view.findViewById(R.id.play_lovely_image);
        play_laugh_image = (ImageView) view.findViewById(R.id.play_laugh_image);

        level_null_circle = (RelativeLayout) view.findViewById(R.id.level_null_circle);
        level_one_circle = (RelativeLayout) view.findViewById(R.id.level_one_circle);
        level_two_circle = (RelativeLayout) view.findViewById(R.id.level_two_circle);
        level_three_circle = (RelativeLayout) view.findViewById(R.id.level_three_circle);
        level_four_circle = (RelativeLayout) view.findViewById(R.id.level_four_circle);
        level_five_circle = (RelativeLayout) view.findViewById(R.id.level_five_circle);

        level_one_text = (TextView) view.findViewById(R.id.level_one_text);
        level_two_text = (TextView) view.findViewById(R.id.level_two_text);
        level_three_text = (TextView) view.findViewById(R.id.level_three_text);
        level_four_text = (TextView) view.findViewById(R.id.level_four_text);
        level_five_text = (TextView) view.findViewById(R.id.level_five_text);
        level_ll = (LinearLayout) view.findViewById(R.id.level_ll);

        filter_listview = (RecyclerView) view.findViewById(R.id.filter_listview);
        filter_image = (ImageView) view.findViewById(R.id.filter_image);

        buffing_image = (ImageView) view.findViewById(R.id.buffing_image);
        white_image = (ImageView) view.findViewById(R.id.white_image);
        small_face_image = (ImageView) view.findViewById(R.id.small_face_image);
        big_eyes_image = (ImageView) view.findViewById(R.id.big_eyes_image);

        filter_view = (RelativeLayout) view.findViewById(R.id.filter_view);
        buffing_view = (RelativeLayout) view.findViewById(R.id.buffing_view);
        white_view = (RelativeLayout) view.findViewById(R.id.white_view);
        small_face_view = (RelativeLayout) view.findViewById(R.id.small_face_view);
        big_eyes_view = (RelativeLayout) view.findViewById(R.id.big_eyes_view);
        beauty_text = (TextView) view.findViewById(R.id.beauty_text);
        bottom_play = (RelativeLayout) view.findViewById(R.id.bottom_play);
        bottom_beauty = (RelativeLayout) view.findViewById(R.id.bottom_beauty);
        souchat_record_play = (ImageView) view.findViewById(R.id.souchat_record_play);
        souchat_record_beauty = (ImageView) view.findViewById(R.id.souchat_record_beauty);

        video_chat_boback = (LinearLayout) view.findViewById(R.id.video_chat_boback);
        click_beauty = (LinearLayout) view.findViewById(R.id.click_beauty);
        video_chat_right_image = (CircleImageView) view.findViewById(R.id.video_chat_right_image);
        video_chat_city_name = (TextView) view.findViewById(R.id.video_chat_city_name);
        camera_chat_right_image_animail = (ImageView) view.findViewById(R.id.camera_chat_right_image_animail);
        camera_chat_title_choose_city_title_choose_city = (LinearLayout) view.findViewById(R.id.camera_chat_title_choose_city_title_choose_city);

        camera_chat_right_image_animail_rl = (RelativeLayout) view.findViewById(R.id.camera_chat_right_image_animail_rl);
        camera_chat_right_image_animail_rl.setVisibility(View.GONE);
        camera_chat_right_image_animail_rl.setOnClickListener(this);
        video_chat_boback.setOnClickListener(this);
        camera_chat_title_choose_city_title_choose_city.setOnClickListener(this);
        souchat_record_play.setOnClickListener(this);
        souchat_record_beauty.setOnClickListener(this);

        filter_view.setOnClickListener(this);
        buffing_view.setOnClickListener(this);
        white_view.setOnClickListener(this);
        small_face_view.setOnClickListener(this);
        big_eyes_view.setOnClickListener(this);

        level_null_circle.setOnClickListener(this);
        level_one_circle.setOnClickListener(this);
        level_two_circle.setOnClickListener(this);
        level_three_circle.setOnClickListener(this);
        level_four_circle.setOnClickListener(this);
        level_five_circle.setOnClickListener(this);
        click_beauty.setOnClickListener(this);
        souchat_play_viewpager.setOnClickListener(this);

        play_like_view.setOnClickListener(this);
        play_hot_view.setOnClickListener(this);
        play_new_view.setOnClickListener(this);
        play_lovely_view.setOnClickListener(this);
        play_laugh_view.setOnClickListener(this);

    }


    /**
     * 初始化数据
     */
    private void initViewData() {
        mLatitude = Double.valueOf(guideEntity.GetLatitude());
        mLontitude = Double.valueOf(guideEntity.GetLongitude());
        if (DataUtils.isLongitudeAndLatitude(String.valueOf(mLontitude), String.valueOf(mLatitude))) {
            city = guideEntity.GetCity();
            hUserAddress = guideEntity.GethUserAddress();
            video_chat_city_name.setText(hUserAddress);
        } else {
            startBaidu();
        }
    }

    /**
     * 是否有未读消息
     */
    private void requestHasMessage() {
        HasSouChatMsgHttp chatMsgHttp = new HasSouChatMsgHttp("https://www.app.example/Frontserver/Talkother/has_talk_message", this, RequestCode.TALKOTHER_HAS_TALK_MESSAGE, getActivity());
        chatMsgHttp.setLatitude(String.valueOf(mLatitude));
        chatMsgHttp.setLongitude(String.valueOf(mLontitude));
        chatMsgHttp.post();
    }

    /**
     * 初始化照片参数
     */
    private void initConfig() {
        options = new DisplayImageOptions.Builder()
                .showImageForEmptyUri(R.drawable.souchat_default)
                .showImageOnFail(R.drawable.souchat_default)
                .cacheOnDisk(true)
                .cacheInMemory(true)
                .imageScaleType(ImageScaleType.EXACTLY)
                .bitmapConfig(Bitmap.Config.RGB_565)
                .considerExifParams(true)
                .showImageOnLoading(R.drawable.souchat_default)
                .displayer(new FadeInBitmapDisplayer(300))
                .build();
    }

    /**
     * 获取百度地图的信息
     */
    private void startBaidu() {
        if (baduduManager == null) {
            baduduManager = new LocationClient(getActivity());
            LocationClientOption option = new LocationClientOption();
            option.setLocationMode(LocationClientOption.LocationMode.Hight_Accuracy);
            option.setCoorType("bd09ll");
            option.setScanSpan(10000);
            option.setIsNeedAddress(true);
            baduduManager.setLocOption(option);
            baduduManager.registerLocationListener(mBdLocationListener);
        }
        startLocation();
    }

    private BDLocationListener mBdLocationListener = new BDLocationListener() {

        @Override
        public void onReceiveLocation(BDLocation location) {
            StringBuilder sb = new StringBuilder(256);
            if (location.getLocType() == BDLocation.TypeGpsLocation) {
                sb.append(location.getAddrStr());
            } else if (location.getLocType()
                    == BDLocation.TypeNetWorkLocation) {
                sb.append(location.getAddrStr());
            }
            if (location.getCity() == null) {
                city = "";
            } else {
                city = location.getCity();
                guideEntity.SetCity(city);

            }
            mLatitude = location.getLatitude();
            mLontitude = location.getLongitude();

            guideEntity.SetLatitude(mLatitude + "");
            guideEntity.SetLongitude(mLontitude + "");

            if (DataUtils.isLongitudeAndLatitude(String.valueOf(mLontitude), String.valueOf(mLatitude))) {
                hUserAddress = sb.toString();
                video_chat_city_name.setText(hUserAddress);
                guideEntity.SethUserAddress(hUserAddress);
                stopLocation();

            } else {
                cToast.toastShow(getActivity(), "定位失败,请重新定位");
            }

        }

    };


    public void startLocation() {
        if (baduduManager != null) {
            baduduManager.start();
        }
    }

    public void stopLocation() {
        if (baduduManager != null) {
            baduduManager.stop();
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.camera_chat_title_choose_city_title_choose_city:
                Intent intent = new Intent();
                intent.putExtra("city_name", city);
                intent.putExtra("user_address", hUserAddress);
                intent.putExtra("type_status", "address");
                intent.setClass(getActivity(), ChooseCityActivity.class);
                startActivityForResult(intent, CHOOSE_CITY);
                break;
            case R.id.video_chat_boback:
                //返回
                guideEntity.setPaid_price("");
                getActivity().finish();
                break;
            case R.id.souchat_record_play:
                openBeauty();
                break;
            case R.id.souchat_record_beauty:
                openPlay();
                break;
            case R.id.glsv:
                if (is_open) {
                    parentActivity.setBottomVisible();
                    souchat_record_beauty.setVisibility(View.VISIBLE);
                    souchat_record_play.setVisibility(View.VISIBLE);
                    Animation down = AnimationUtils.loadAnimation(getActivity(), R.anim.souchat_bottom_view_close);
                    bottom_beauty.startAnimation(down);
                    bottom_beauty.setVisibility(View.GONE);
                    is_open = false;
                } else {
                    if (is_play) {
                        parentActivity.setBottomVisible();
                        souchat_record_beauty.setVisibility(View.VISIBLE);
                        souchat_record_play.setVisibility(View.VISIBLE);
                        Animation down0 = AnimationUtils.loadAnimation(getActivity(), R.anim.souchat_bottom_view_close);
                        bottom_play.startAnimation(down0);
                        bottom_play.setVisibility(View.GONE);
                        is_play = false;
                    }
                }
                break;
            case R.id.filter_view:
                beauty = 1;
                filter_image.setBackgroundResource(R.drawable.filter_on);
                buffing_image.setBackgroundResource(R.drawable.buffing_off);
                white_image.setBackgroundResource(R.drawable.white_off);
                small_face_image.setBackgroundResource(R.drawable.small_face_off);
                big_eyes_image.setBackgroundResource(R.drawable.big_eyes_off);
                filter_listview.setVisibility(View.VISIBLE);
                level_ll.setVisibility(View.GONE);
                beauty_text.setText("滤镜");
                break;
            case R.id.buffing_view:
                //磨皮
                beauty = 2;
                filter_image.setBackgroundResource(R.drawable.filter_off);
                buffing_image.setBackgroundResource(R.drawable.buffing_on);
                white_image.setBackgroundResource(R.drawable.white_off);
                small_face_image.setBackgroundResource(R.drawable.small_face_off);
                big_eyes_image.setBackgroundResource(R.drawable.big_eyes_off);
                filter_listview.setVisibility(View.GONE);
                level_ll.setVisibility(View.VISIBLE);
                beauty_text.setText("磨皮");
                setLevelUi(buffing_level);
                break;
            case R.id.white_view:
                //美白
                beauty = 3;
                filter_image.setBackgroundResource(R.drawable.filter_off);
                buffing_image.setBackgroundResource(R.drawable.buffing_off);
                white_image.setBackgroundResource(R.drawable.white_on);
                small_face_image.setBackgroundResource(R.drawable.small_face_off);
                big_eyes_image.setBackgroundResource(R.drawable.big_eyes_off);
                filter_listview.setVisibility(View.GONE);
                level_ll.setVisibility(View.VISIBLE);
                beauty_text.setText("美白");
                setLevelUi(white_level);
                break;
            case R.id.small_face_view:
                //瘦脸
                beauty = 4;
                filter_image.setBackgroundResource(R.drawable.filter_off);
                buffing_image.setBackgroundResource(R.drawable.buffing_off);
                white_image.setBackgroundResource(R.drawable.white_off);
                small_face_image.setBackgroundResource(R.drawable.small_face_on);
                big_eyes_image.setBackgroundResource(R.drawable.big_eyes_off);
                filter_listview.setVisibility(View.GONE);
                level_ll.setVisibility(View.VISIBLE);
                beauty_text.setText("瘦脸");
                setLevelUi(small_level);
                break;
            case R.id.big_eyes_view:
                //大眼
                beauty = 5;
                filter_image.setBackgroundResource(R.drawable.filter_off);
                buffing_image.setBackgroundResource(R.drawable.buffing_off);
                white_image.setBackgroundResource(R.drawable.white_off);
                small_face_image.setBackgroundResource(R.drawable.small_face_off);
                big_eyes_image.setBackgroundResource(R.drawable.big_eyes_on);
                filter_listview.setVisibility(View.GONE);
                level_ll.setVisibility(View.VISIBLE);
                beauty_text.setText("大眼");
                setLevelUi(bigeye_level);
                break;
            case R.id.level_null_circle:
                if (beauty == 2) {
                    onBlurLevelSelected(0);
                    buffing_level = 0;
                } else if (beauty == 3) {
                    onColorLevelSelected(0, 100);
                    white_level = 0;
                } else if (beauty == 4) {
                    onCheekThinSelected(0, 100);
                    small_level = 0;
                } else if (beauty == 5) {
                    onEnlargeEyeSelected(0, 100);
                    bigeye_level = 0;
                }
                setLevelUi(0);
                break;
            case R.id.level_one_circle:
                if (beauty == 2) {
                    onBlurLevelSelected(1);
                    buffing_level = 1;
                } else if (beauty == 3) {
                    onColorLevelSelected(20, 100);
                    white_level = 1;
                } else if (beauty == 4) {
                    onCheekThinSelected(20, 100);
                    small_level = 1;
                } else if (beauty == 5) {
                    onEnlargeEyeSelected(20, 100);
                    bigeye_level = 1;
                }
                setLevelUi(1);
                break;
            case R.id.level_two_circle:
                if (beauty == 2) {
                    onBlurLevelSelected(2);
                    buffing_level = 2;
                } else if (beauty == 3) {
                    onColorLevelSelected(40, 100);
                    white_level = 2;
                } else if (beauty == 4) {
                    onCheekThinSelected(40, 100);
                    small_level = 2;
                } else if (beauty == 5) {
                    onEnlargeEyeSelected(40, 100);
                    bigeye_level = 2;
                }
                setLevelUi(2);
                break;
            case R.id.level_three_circle:
                if (beauty == 2) {
                    onBlurLevelSelected(3);
                    buffing_level = 3;
                } else if (beauty == 3) {
                    onColorLevelSelected(60, 100);
                    white_level = 3;
                } else if (beauty == 4) {
                    onCheekThinSelected(60, 100);
                    small_level = 3;
                } else if (beauty == 5) {
                    onEnlargeEyeSelected(60, 100);
                    bigeye_level = 3;
                }
                setLevelUi(3);
                break;
            case R.id.level_four_circle:
                if (beauty == 2) {
                    onBlurLevelSelected(4);
                    buffing_level = 4;
                } else if (beauty == 3) {
                    onColorLevelSelected(80, 100);
                    white_level = 4;
                } else if (beauty == 4) {
                    onCheekThinSelected(80, 100);
                    small_level = 4;
                } else if (beauty == 5) {
                    onEnlargeEyeSelected(80, 100);
                    bigeye_level = 4;
                }
                setLevelUi(4);
                break;
            case R.id.level_five_circle:
                if (beauty == 2) {
                    onBlurLevelSelected(5);
                    buffing_level = 5;
                } else if (beauty == 3) {
                    onColorLevelSelected(100, 100);
                    white_level = 5;
                } else if (beauty == 4) {
                    onCheekThinSelected(100, 100);
                    small_level = 5;
                } else if (beauty == 5) {
                    onEnlargeEyeSelected(100, 100);
                    bigeye_level = 5;
                }
                setLevelUi(5);
                break;
            case R.id.play_like_view:
                setPlayUi(0);
                souchat_play_viewpager.setCurrentItem(0);
                break;
            case R.id.play_hot_view:
                setPlayUi(1);
                souchat_play_viewpager.setCurrentItem(1);
                break;
            case R.id.play_new_view:
                setPlayUi(2);
                souchat_play_viewpager.setCurrentItem(2);
                break;
            case R.id.play_lovely_view:
                setPlayUi(3);
                souchat_play_viewpager.setCurrentItem(3);
                break;
            case R.id.play_laugh_view:
                setPlayUi(4);
                souchat_play_viewpager.setCurrentItem(4);
                break;
            default:
                break;
        }
    }

    /**
     * 打开美颜列表
     */
    private void openBeauty() {
        is_open = true;
        parentActivity.setBottomGone();
        souchat_record_beauty.setVisibility(View.GONE);
        souchat_record_play.setVisibility(View.GONE);
        bottom_beauty.setVisibility(View.VISIBLE);
        Animation up = AnimationUtils.loadAnimation(getActivity(), R.anim.souchat_bottom_view_anim);
        bottom_beauty.startAnimation(up);

        if (beauty == 2) {
            beauty_text.setText("磨皮");
        } else if (beauty == 3) {
            beauty_text.setText("美白");
        } else if (beauty == 4) {
            beauty_text.setText("瘦脸");
        } else if (beauty == 5) {
            beauty_text.setText("大眼");
        }
    }


    /**
     * 打开播放列表
     */
    private void openPlay() {
        is_play = true;
        parentActivity.setBottomGone();
        souchat_record_beauty.setVisibility(View.GONE);
        souchat_record_play.setVisibility(View.GONE);
        bottom_play.setVisibility(View.VISIBLE);
        Animation up = AnimationUtils.loadAnimation(getActivity(), R.anim.souchat_bottom_view_anim);
        bottom_play.startAnimation(up);
    }


    private static final int CHOOSE_CITY = 16;

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == CHOOSE_CITY && resultCode == 2) {
            if (data == null) {
                return;
            }
            mLontitude = Double.valueOf(data.getStringExtra("lng"));
            mLatitude = Double.valueOf(data.getStringExtra("lat"));
            hUserAddress = data.getStringExtra("address");
            video_chat_city_name.setText(hUserAddress);
        }
    }


    private void initTalkList() {
        VideoChatMapHttp chatMapHttp = new VideoChatMapHttp("https://www.app.example/Frontserver/Talkother/get_talk_config", this, RequestCode.CAMERA_HOME_CONFIG, getActivity());
        chatMapHttp.post();
    }


    @Override
    public void handleFailure(String msg, RequestCode code) {
        if (mDialog.isShowing()) {
            mDialog.cancel();
        }
        if (code == RequestCode.CAMERA_HOME_CONFIG) {
            if (onRequestComplete == null) {
                return;
            }
            if (!isComplete) {
                onRequestComplete.RequestComplete(false);//请求回调 false失败 true 成功
            }
        }
    }

    @Override
    public void handleResult(String result, RequestCode code) {
        if (RequestCode.CAMERA_HOME_CONFIG.equals(code)) {
            if (mDialog != null) {
                mDialog.cancel();
            }
            mapListDisaposeData(result);
        } else if (RequestCode.TALKOTHER_HAS_TALK_MESSAGE.equals(code)) {
            parserChatMessage(result);
        }
    }

    /**
     * 解析未读消息的数据
     */
    private void parserChatMessage(String result) {
        try {
            JSONObject object = new JSONObject(result);
            JSONObject json = object.getJSONObject("data");
            String order_counts = json.optString("order_counts");
            String news_counts = json.optString("news_counts");
            setNews_counts(news_counts);
            if (!TextUtils.isEmpty(news_counts) && Integer.parseInt(news_counts) > 0) {
                EventBus.getDefault().post(new FirstEvent("reFreMessageicon"));//new 消息重新刷新
            }
            int order_number = Integer.parseInt(order_counts);
            animationDrawable = (AnimationDrawable) camera_chat_right_image_animail.getDrawable();

            if (order_number > 0) {
                camera_chat_right_image_animail.setVisibility(View.VISIBLE);
                camera_chat_right_image_animail_rl.setVisibility(View.VISIBLE);
                animationDrawable.start();
            } else {
                if (animationDrawable != null) {

                    camera_chat_right_image_animail.setVisibility(View.GONE);
                    camera_chat_right_image_animail_rl.setVisibility(View.GONE);
                    animationDrawable.stop();
                }
            }

        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    private void mapListDisaposeData(String result) {
        if (driverDataList != null) {
            driverDataList.clear();
        }

        if (alertList == null) {
            alertList = new ArrayList<>();
            alertList.clear();
        }

        try {
            JSONObject json = new JSONObject(result);
            String rt = json.optString("rt");
            if ("1".equals(rt)) {
                JSONObject jsonData = json.optJSONObject("data");

                String talk_ban_text = jsonData.optString("talk_ban_text");
                String accredit_desc = jsonData.optString("accredit_desc");
                String talk_video_desc = jsonData.optString("talk_video_desc");
                String accredit_status = jsonData.optString("accredit_status");
                String state = jsonData.optString("state");
                String is_paid = jsonData.optString("is_paid");//是否收费
                String default_paid_price = jsonData.optString("default_paid_price");//收费价格


                guideEntity.setTalkBanText(talk_ban_text);
                guideEntity.setIs_paid(is_paid);
                guideEntity.setDefault_paid_price(default_paid_price);
                guideEntity.setAccredit_desc(accredit_desc);
                guideEntity.setGoAccredit_desc(talk_video_desc);
                guideEntity.setSouApproveState(state);
                guideEntity.setAccredit_status(accredit_status);

                String chatAvatar = jsonData.optString("avatar");

                title = jsonData.optString("default_title");
                setTitle(title);
                authentication_state = jsonData.optString("is_realname");//	实名认证状态
                wait_talk_order_pre_time = jsonData.optString("wait_talk_order_pre_time");//	预计等待时间
                JSONArray wait_talk_order_text = jsonData.optJSONArray("wait_talk_order_text");//	排队中提示文字
                if (wait_talk_order_text.length() > 0) {
                    for (int i = 0; i < wait_talk_order_text.length(); i++) {
                        alertList.add((String) wait_talk_order_text.opt(i));
                    }
                }
                jsonData.optString("refresh_pre_time");
                String interval_time_out = jsonData.optString("interval_time_out");//超时时间
                guideEntity.SetMistiming(interval_time_out);

                if ("3".equals(authentication_state)) {
                    real_name = jsonData.optString("real_name");
                    idcard_num = jsonData.optString("idcard_num");
                }
                if (jsonData != null) {
                    infoEntity.setChatAvatar(chatAvatar);
                    MySelfInfo.getInstance().setAvatar(chatAvatar);
                    jsonData.optInt("sums");

                    String tag = (String) video_chat_right_image.getTag();
                    if (TextUtils.isEmpty(tag)) {
                        imageLoader.displayImage(chatAvatar, video_chat_right_image, options);
                    } else {
                        if (!tag.equals(chatAvatar)) {
                            imageLoader.displayImage(chatAvatar, video_chat_right_image, options);
                        }
                    }
                    video_chat_right_image.setTag(chatAvatar);

                    if (driverDataList != null) {
                        driverDataList = (List<HashMap<String, Object>>) HomeDataUtil.removeDuplicateDriver1(driverDataList);
                    }

                    if (!isComplete && onRequestComplete != null) {
                        onRequestComplete.RequestComplete(true);//请求回调 false失败 true 成功
                        this.isComplete = true;
                    }


                }

            }
        } catch (JSONException e) {
            e.printStackTrace();
        }

    }


    @Override
    public void loginSucc() {

    }

    @Override
    public void loginFail() {

    }

    @Override
    public void onResume() {
        if (this.getUserVisibleHint()) {
            requestHasMessage();//是否有未读消息
            initTalkList();
        }
        cameraWidth = 1280;
        cameraHeight = 720;
        openCamera(Camera.CameraInfo.CAMERA_FACING_FRONT, cameraWidth, cameraHeight);

        Camera.Size size = mCamera.getParameters().getPreviewSize();
        cameraWidth = size.width;
        cameraHeight = size.height;

        glSf.onResume();
        super.onResume();
    }

    @Override
    public void onDestroy() {
        getActivity().unregisterReceiver(receiver);
        mEffectFileName = EffectAndFilterSelectAdapter.EFFECT_ITEM_FILE_NAME[0];
        if (mCreateItemThread != null) {
            mCreateItemThread.quit();
        }
        super.onDestroy();
    }

    @Override
    public void onPause() {
        super.onPause();
        releaseCamera();
        glSf.onPause();
        mFrameId = 0;

        mCreateItemHandler.removeMessages(CreateItemHandler.HANDLE_CREATE_ITEM);

        glSf.queueEvent(new Runnable() {
            @Override
            public void run() {
                //清空顺序
                faceunity.fuDestroyItem(mEffectItem);
                itemsArray[1] = mEffectItem = 0;

                faceunity.fuDestroyItem(mFacebeautyItem);
                itemsArray[0] = mFacebeautyItem = 0;

                faceunity.fuOnDeviceLost();
                isNeedEffectItem = true;
            }
        });
        glRenderer.notifyPause();
        lastOneHundredFrameTimeStamp = 0;
        oneHundredFrameFUTime = 0;
    }

    @Override
    public void onPreviewFrame(byte[] data, Camera camera) {
        mCameraNV21Byte = data;
        glSf.requestRender();
    }

    MainHandler mMainHandler;

    static class MainHandler extends Handler {
        static final int HANDLE_CAMERA_START_PREVIEW = 1;
        private WeakReference<VIdeoCameraFragment> mActivityWeakReference;

        MainHandler(VIdeoCameraFragment activity) {
            mActivityWeakReference = new WeakReference<VIdeoCameraFragment>(activity);
        }

        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            VIdeoCameraFragment activity = mActivityWeakReference.get();
            switch (msg.what) {
                case HANDLE_CAMERA_START_PREVIEW:
                    activity.handleCameraStartPreview((SurfaceTexture) msg.obj);
                    break;
                default:
            }
        }
    }

    class CreateItemHandler extends Handler {
        static final int HANDLE_CREATE_ITEM = 1;

        WeakReference<Context> mContext;

        CreateItemHandler(Looper looper, Context context) {
            super(looper);
            mContext = new WeakReference<Context>(context);
        }

        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case HANDLE_CREATE_ITEM:
                    byte[] itemData = null;
                    try {
                        if (mEffectFileName.equals("none")) {
                            itemsArray[1] = mEffectItem = 0;
                            //"none"是用于切换没有道具
                        } else {
                            FileInputStream is = new FileInputStream(mEffectFileName);
                            itemData = new byte[is.available()];
                            is.read(itemData);
                            is.close();
                            final int tmpItem = itemsArray[1];
                            itemsArray[1] = mEffectItem = faceunity.fuCreateItemFromPackage(itemData);

                            faceunity.fuItemSetParam(mEffectItem, "isAndroid", 1.0);

                            if (tmpItem != 0) {
                                faceunity.fuDestroyItem(tmpItem);
                            }
                        }
                    } catch (IOException e) {
                        e.printStackTrace();
                    }

                default:
            }
        }
    }

    class GLRenderer implements GLSurfaceView.Renderer {

        SurfaceTexture mCameraSurfaceTexture;
        int mCameraTextureId;

        FullFrameRect mFullScreenFUDisplay;
        FullFrameRect mFullScreenCamera;

        boolean isFirstOnDrawFrame;

        @Override
        public void onSurfaceCreated(GL10 gl10, EGLConfig eglConfig) {
            mFullScreenFUDisplay = new FullFrameRect(new Texture2dProgram(Texture2dProgram.ProgramType.TEXTURE_2D));
            mFullScreenCamera = new FullFrameRect(new Texture2dProgram(Texture2dProgram.ProgramType.TEXTURE_EXT));
            mCameraTextureId = mFullScreenCamera.createTextureObject();
            switchCameraSurfaceTexture();

            try {
                InputStream v3bytes = getActivity().getAssets().open("v3.mp3");
                byte[] v3Buffer = new byte[v3bytes.available()];
                v3bytes.read(v3Buffer);
                v3bytes.close();

                faceunity.fuSetup(v3Buffer, null, authpack.A());
                faceunity.fuSetMaxFaces(3);//设置最多识别人脸数目

                InputStream beauty = getActivity().getAssets().open("face_beautification.mp3");
                byte[] beautyBuffer = new byte[beauty.available()];
                beauty.read(beautyBuffer);
                beauty.close();
                mFacebeautyItem = faceunity.fuCreateItemFromPackage(beautyBuffer);
                itemsArray[0] = mFacebeautyItem;

            } catch (IOException e) {
                e.printStackTrace();
            }

            isFirstOnDrawFrame = true;
        }

        @Override
        public void onSurfaceChanged(GL10 gl10, int w, int h) {

        }

        float[] mtxCameraFront = new float[]{
                0.0f, -1.0f, 0.0f, 0.0f,
                1.0f, 0.0f, 0.0f, 0.0f,
                0.0f, 0.0f, 1.0f, 0.0f,
                0.0f, 1.0f, 0.0f, 1.0f};

        float[] mtxCameraBack = new float[]{
                0.0f, -1.0f, 0.0f, 0.0f,
                -1.0f, 0.0f, 0.0f, 0.0f,
                0.0f, 0.0f, 1.0f, 0.0f,
                1.0f, 1.0f, 0.0f, 1.0f};

        int faceTrackingStatus = 0;

        @Override
        public void onDrawFrame(GL10 gl10) {

            float temp[] = new float[16];
            try {
                mCameraSurfaceTexture.updateTexImage();
                mCameraSurfaceTexture.getTransformMatrix(temp);
            } catch (Exception e) {
                e.printStackTrace();
            }

            final int isTracking = faceunity.fuIsTracking();
            if (isTracking != faceTrackingStatus) {
                getActivity().runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                    }
                });
                faceTrackingStatus = isTracking;
            }

            // FpsMeter
            currentFrameCnt += 1;
            if (currentFrameCnt == 100) {
                currentFrameCnt = 0;
                long tmp = System.currentTimeMillis();

                lastOneHundredFrameTimeStamp = tmp;
                oneHundredFrameFUTime = 0;
            }

            if (isNeedEffectItem) {
                isNeedEffectItem = false;
                mCreateItemHandler.sendEmptyMessage(CreateItemHandler.HANDLE_CREATE_ITEM);
            }

            faceunity.fuItemSetParam(mFacebeautyItem, "color_level", mFacebeautyColorLevel);
            faceunity.fuItemSetParam(mFacebeautyItem, "blur_level", mFacebeautyBlurLevel);
            faceunity.fuItemSetParam(mFacebeautyItem, "filter_name", mFilterName);
            faceunity.fuItemSetParam(mFacebeautyItem, "cheek_thinning", mFacebeautyCheeckThin);
            faceunity.fuItemSetParam(mFacebeautyItem, "eye_enlarging", mFacebeautyEnlargeEye);
            faceunity.fuItemSetParam(mFacebeautyItem, "face_shape", mFaceShape);
            faceunity.fuItemSetParam(mFacebeautyItem, "face_shape_level", mFaceShapeLevel);
            faceunity.fuItemSetParam(mFacebeautyItem, "red_level", mFacebeautyRedLevel);

            if (mCameraNV21Byte == null || mCameraNV21Byte.length == 0) {
                return;
            }

            long start = System.currentTimeMillis();
            // 后置摄像头时传入标志 32
            int tex = faceunity.fuRenderToNV21Image(mCameraNV21Byte, cameraWidth, cameraHeight, mFrameId++, itemsArray, mCurrentCameraType == Camera.CameraInfo.CAMERA_FACING_FRONT ? 0 : 32);

            long end = System.currentTimeMillis();
            oneHundredFrameFUTime += end - start;

            mFullScreenFUDisplay.drawFrame(tex, mCurrentCameraType == Camera.CameraInfo.CAMERA_FACING_FRONT ? mtxCameraFront : mtxCameraBack);
        }

        public void switchCameraSurfaceTexture() {
            if (mCameraSurfaceTexture != null) {
                faceunity.fuOnCameraChange();
                mCameraSurfaceTexture.release();
            }
            mCameraSurfaceTexture = new SurfaceTexture(mCameraTextureId);

            mMainHandler.sendMessage(mMainHandler.obtainMessage(MainHandler.HANDLE_CAMERA_START_PREVIEW, mCameraSurfaceTexture));
        }

        public void notifyPause() {
            faceTrackingStatus = 0;
            if (mFullScreenFUDisplay != null) {
                mFullScreenFUDisplay.release(false);
            }
            if (mFullScreenCamera != null) {
                mFullScreenCamera.release(false);
            }
            if (mCameraSurfaceTexture != null) {
                mCameraSurfaceTexture.release();
            }
        }
    }

    private void handleCameraStartPreview(SurfaceTexture surfaceTexture) {
        if (mCamera == null) {
            return;
        }
        mCamera.setPreviewCallback(this);
        try {
            mCamera.setPreviewTexture(surfaceTexture);
        } catch (IOException e) {
            e.printStackTrace();
        }
        mCamera.startPreview();
    }

    private void openCamera(int type, int width, int height) {
        if (mCamera != null) {
            throw new RuntimeException("camera already initialized");
        }
        Camera.CameraInfo info = new Camera.CameraInfo();
        int mNumberOfCameras = Camera.getNumberOfCameras();

        int id = 0;
        for (int i = 0; i < mNumberOfCameras; i++) {
            Camera.getCameraInfo(i, info);
            if (mNumberOfCameras == 1) {
                mCamera = Camera.open(i);
                mCurrentCameraType = Camera.CameraInfo.CAMERA_FACING_BACK;
            } else if (info.facing == type) {
                mCamera = Camera.open(i);
                mCurrentCameraType = type;
                id = i;
                break;
            }
        }
        if (mCamera == null) {
            throw new RuntimeException("unable to open camera");
        }

        CameraUtils.setCameraDisplayOrientation(getActivity(), id, mCamera);

        Camera.Parameters parameters = mCamera.getParameters();
        if (parameters.getSupportedFocusModes().contains(
                Camera.Parameters.FOCUS_MODE_CONTINUOUS_VIDEO)) {
            parameters.setFocusMode(Camera.Parameters.FOCUS_MODE_CONTINUOUS_VIDEO);
        }

        mCamera.setDisplayOrientation(90);

        CameraUtils.choosePreviewSize(parameters, width, height);

        mCamera.setParameters(parameters);
    }

    private void releaseCamera() {
        if (mCamera != null) {
            mCamera.stopPreview();
            mCamera.setPreviewCallback(null);
            mCamera.release();
            mCamera = null;
        }
    }

    protected void onColorLevelSelected(int progress, int max) {
        mFacebeautyColorLevel = (float) progress / (float) max;
    }

    private void onBlurLevelSelected(int progress) {
        switch (progress) {
            case 0:
                mFacebeautyBlurLevel = 0.0f;
                break;
            case 1:
                mFacebeautyBlurLevel = 1.0f;
                break;
            case 2:
                mFacebeautyBlurLevel = 2.0f;
                break;
            case 3:
                mFacebeautyBlurLevel = 3.0f;
                break;
            case 4:
                mFacebeautyBlurLevel = 4.0f;
                break;
            case 5:
                mFacebeautyBlurLevel = 5.0f;
                break;
            case 6:
                mFacebeautyBlurLevel = 6.0f;
                break;
            default:
                break;
        }
    }

    protected void onCheekThinSelected(int progress, int max) {
        mFacebeautyCheeckThin = (float) progress / (float) max;
    }

    protected void onEnlargeEyeSelected(int progress, int max) {
        mFacebeautyEnlargeEye = (float) progress / (float) max;
    }

    protected void onFilterSelected(String filterName) {
        mFilterName = filterName;
    }

    public void onEffectItemSelected(String effectItemName) {
        if (effectItemName.equals(mEffectFileName)) {
            return;
        }
        mCreateItemHandler.removeMessages(CreateItemHandler.HANDLE_CREATE_ITEM);
        mEffectFileName = effectItemName;
        isNeedEffectItem = true;
    }

    protected void onFaceShapeLevelSelected(int progress, int max) {
        mFaceShapeLevel = (float) progress / (float) max;
    }

    private void setLevelUi(int index) {
        switch (index) {
            case 0:
                //0级
                level_null_circle.setBackgroundResource(R.drawable.beauty_level_orange);
                level_null_image.setBackgroundResource(R.drawable.noselect_on);

                level_one_circle.setBackgroundResource(R.drawable.beauty_level_drawable);
                level_one_text.setTextColor(Color.parseColor("#ffffff"));

                level_two_circle.setBackgroundResource(R.drawable.beauty_level_drawable);
                level_two_text.setTextColor(Color.parseColor("#ffffff"));

                level_three_circle.setBackgroundResource(R.drawable.beauty_level_drawable);
                level_three_text.setTextColor(Color.parseColor("#ffffff"));

                level_four_circle.setBackgroundResource(R.drawable.beauty_level_drawable);
                level_four_text.setTextColor(Color.parseColor("#ffffff"));

                level_five_circle.setBackgroundResource(R.drawable.beauty_level_drawable);
                level_five_text.setTextColor(Color.parseColor("#ffffff"));
                break;
            case 1:
                //1级
                level_null_circle.setBackgroundResource(R.drawable.beauty_level_drawable);
                level_null_image.setBackgroundResource(R.drawable.noselect_off);

                level_one_circle.setBackgroundResource(R.drawable.beauty_level_orange);
                level_one_text.setTextColor(Color.parseColor("#000000"));

                level_two_circle.setBackgroundResource(R.drawable.beauty_level_drawable);
                level_two_text.setTextColor(Color.parseColor("#ffffff"));

                level_three_circle.setBackgroundResource(R.drawable.beauty_level_drawable);
                level_three_text.setTextColor(Color.parseColor("#ffffff"));

                level_four_circle.setBackgroundResource(R.drawable.beauty_level_drawable);
                level_four_text.setTextColor(Color.parseColor("#ffffff"));

                level_five_circle.setBackgroundResource(R.drawable.beauty_level_drawable);
                level_five_text.setTextColor(Color.parseColor("#ffffff"));
                break;
            case 2:
                //2级
                level_null_circle.setBackgroundResource(R.drawable.beauty_level_drawable);
                level_null_image.setBackgroundResource(R.drawable.noselect_off);

                level_one_circle.setBackgroundResource(R.drawable.beauty_level_drawable);
                level_one_text.setTextColor(Color.parseColor("#ffffff"));

                level_two_circle.setBackgroundResource(R.drawable.beauty_level_orange);
                level_two_text.setTextColor(Color.parseColor("#000000"));

                level_three_circle.setBackgroundResource(R.drawable.beauty_level_drawable);
                level_three_text.setTextColor(Color.parseColor("#ffffff"));

                level_four_circle.setBackgroundResource(R.drawable.beauty_level_drawable);
                level_four_text.setTextColor(Color.parseColor("#ffffff"));

                level_five_circle.setBackgroundResource(R.drawable.beauty_level_drawable);
                level_five_text.setTextColor(Color.parseColor("#ffffff"));
                break;
            case 3:
                //3级
                level_null_circle.setBackgroundResource(R.drawable.beauty_level_drawable);
                level_null_image.setBackgroundResource(R.drawable.noselect_off);

                level_one_circle.setBackgroundResource(R.drawable.beauty_level_drawable);
                level_one_text.setTextColor(Color.parseColor("#ffffff"));

                level_two_circle.setBackgroundResource(R.drawable.beauty_level_drawable);
                level_two_text.setTextColor(Color.parseColor("#ffffff"));

                level_three_circle.setBackgroundResource(R.drawable.beauty_level_orange);
                level_three_text.setTextColor(Color.parseColor("#000000"));

                level_four_circle.setBackgroundResource(R.drawable.beauty_level_drawable);
                level_four_text.setTextColor(Color.parseColor("#ffffff"));

                level_five_circle.setBackgroundResource(R.drawable.beauty_level_drawable);
                level_five_text.setTextColor(Color.parseColor("#ffffff"));
                break;
            case 4:
                //4级
                level_null_circle.setBackgroundResource(R.drawable.beauty_level_drawable);
                level_null_image.setBackgroundResource(R.drawable.noselect_off);

                level_one_circle.setBackgroundResource(R.drawable.beauty_level_drawable);
                level_one_text.setTextColor(Color.parseColor("#ffffff"));

                level_two_circle.setBackgroundResource(R.drawable.beauty_level_drawable);
                level_two_text.setTextColor(Color.parseColor("#ffffff"));

                level_three_circle.setBackgroundResource(R.drawable.beauty_level_drawable);
                level_three_text.setTextColor(Color.parseColor("#ffffff"));

                level_four_circle.setBackgroundResource(R.drawable.beauty_level_orange);
                level_four_text.setTextColor(Color.parseColor("#000000"));

                level_five_circle.setBackgroundResource(R.drawable.beauty_level_drawable);
                level_five_text.setTextColor(Color.parseColor("#ffffff"));
                break;
            case 5:
                //5级
                level_null_circle.setBackgroundResource(R.drawable.beauty_level_drawable);
                level_null_image.setBackgroundResource(R.drawable.noselect_off);

                level_one_circle.setBackgroundResource(R.drawable.beauty_level_drawable);
                level_one_text.setTextColor(Color.parseColor("#ffffff"));

                level_two_circle.setBackgroundResource(R.drawable.beauty_level_drawable);
                level_two_text.setTextColor(Color.parseColor("#ffffff"));

                level_three_circle.setBackgroundResource(R.drawable.beauty_level_drawable);
                level_three_text.setTextColor(Color.parseColor("#ffffff"));

                level_four_circle.setBackgroundResource(R.drawable.beauty_level_drawable);
                level_four_text.setTextColor(Color.parseColor("#ffffff"));

                level_five_circle.setBackgroundResource(R.drawable.beauty_level_orange);
                level_five_text.setTextColor(Color.parseColor("#000000"));
                break;
            default:
                break;
        }
    }

    private void setPlayUi(int index) {
        switch (index) {
            case 0:
                play_like_image.setBackgroundResource(R.drawable.play_like_on);
                play_hot_image.setBackgroundResource(R.drawable.play_hot_off);
                play_new_image.setBackgroundResource(R.drawable.play_new_off);
                play_lovely_image.setBackgroundResource(R.drawable.lovely_off);
                play_laugh_image.setBackgroundResource(R.drawable.laugh_off);
                break;
            case 1:
                play_like_image.setBackgroundResource(R.drawable.play_like_off);
                play_hot_image.setBackgroundResource(R.drawable.play_hot_on);
                play_new_image.setBackgroundResource(R.drawable.play_new_off);
                play_lovely_image.setBackgroundResource(R.drawable.lovely_off);
                play_laugh_image.setBackgroundResource(R.drawable.laugh_off);
                break;
            case 2:
                play_like_image.setBackgroundResource(R.drawable.play_like_off);
                play_hot_image.setBackgroundResource(R.drawable.play_hot_off);
                play_new_image.setBackgroundResource(R.drawable.play_new_on);
                play_lovely_image.setBackgroundResource(R.drawable.lovely_off);
                play_laugh_image.setBackgroundResource(R.drawable.laugh_off);
                break;
            case 3:
                play_like_image.setBackgroundResource(R.drawable.play_like_off);
                play_hot_image.setBackgroundResource(R.drawable.play_hot_off);
                play_new_image.setBackgroundResource(R.drawable.play_new_off);
                play_lovely_image.setBackgroundResource(R.drawable.lovely_on);
                play_laugh_image.setBackgroundResource(R.drawable.laugh_off);
                break;
            case 4:
                play_like_image.setBackgroundResource(R.drawable.play_like_off);
                play_hot_image.setBackgroundResource(R.drawable.play_hot_off);
                play_new_image.setBackgroundResource(R.drawable.play_new_off);
                play_lovely_image.setBackgroundResource(R.drawable.lovely_off);
                play_laugh_image.setBackgroundResource(R.drawable.luagh_on);
                break;
            default:
                break;
        }
    }

    /**
     * 重新下拉刷新，刷新列表
     */
    public void setChildGrid(String className, boolean showToast) {
        likeFragment.resumeList(className);
        hotFragment.resumeList(className);
        newFragment.resumeList(className);
        lovelyFragment.resumeList(className);
        laughFragment.resumeList(className);

        if (showToast) {
            Handler handler = new Handler();
            handler.postDelayed(new Runnable() {
                public void run() {
                    likeFragment.initView();
                }
            }, 1500);

        }

    }


    public class MyReceiver extends BroadcastReceiver {
        @Override
        public void onReceive(Context context, Intent intent) {
            Bundle bundle = intent.getExtras();
            byte[] payload = bundle.getByteArray("payload");
            if (payload != null) {
                String data = new String(payload);
                try {
                    JSONObject jsonObject = new JSONObject(data);
                    JSONObject json = jsonObject.getJSONObject("payload");
                    int type = json.optInt("type");
                    if (type == 7) {
                        if ("1".equals(guideEntity.getIsOpenSouChat())) {
                            requestHasMessage();
                        }
                    } else if (type == 9) {
                        json.optJSONObject("data");
                        camera_chat_right_image_animail_rl.setVisibility(View.VISIBLE);
                        camera_chat_right_image_animail.setVisibility(View.VISIBLE);
                        animationDrawable = (AnimationDrawable) camera_chat_right_image_animail.getDrawable();
                        animationDrawable.start();

                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }

            }
        }
    }

    public interface OnRequestComplete {
        void RequestComplete(boolean isComplete);
    }

}
