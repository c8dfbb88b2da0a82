/*
 * Drives a full-screen popup where the user composes a chat order, as a typed title or a
 * held-to-record voice clip, with a sex filter, a distance range and a price. showSendorderDialog
 * builds the views, restores the last draft from ShowGuideEntity and requests range and price
 * limits, which mDisposeType applies. Sending runs through callbacks: onClick validates,
 * requestCamearPermission asks for the camera, LoginGetSign fetches a signature, SignDispose logs
 * in to IM or skips it, and loginSucc calls VideoOrderSend, whose reply opens LiveActivity. The
 * fields sex, range, isVoice, recoderFile and voiceTime carry the draft between steps, and
 * dismissal saves it back.
 */
package com.prirolix.sousoustore.fragment.secondfragment.activity;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.Rect;
import android.graphics.drawable.AnimationDrawable;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.media.MediaPlayer;
import android.net.Uri;
import android.os.Handler;
import android.text.Editable;
import android.text.Html;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;
import android.widget.Toast;

import com.anthonycr.grant.PermissionsManager;
import com.anthonycr.grant.PermissionsResultAction;
import com.prirolix.sousoustore.R;
import com.prirolix.sousoustore.entity.InfoEntity;
import com.prirolix.sousoustore.entity.ShowGuideEntity;
import com.prirolix.sousoustore.fragment.newsoulive.activity.LiveActivity;
import com.prirolix.sousoustore.fragment.runerrands.activity.AudioRecoderUtils;
import com.prirolix.sousoustore.fragment.secondfragment.adapter.SendVideoTypeAdapter;
import com.prirolix.sousoustore.fragment.secondfragment.popuwindow.PersonBeingReportedAgainstPopuwindow;
import com.prirolix.sousoustore.fragment.soulive.presenters.LoginHelper;
import com.prirolix.sousoustore.fragment.soulive.presenters.viewinface.LoginView;
import com.prirolix.sousoustore.http.params.GetSingtureHttp;
import com.prirolix.sousoustore.http.params.SendOrderTypeHttp;
import com.prirolix.sousoustore.http.params.VideoOrderSendHttp;
import com.prirolix.sousoustore.model.CurLiveInfo;
import com.prirolix.sousoustore.model.MySelfInfo;
import com.prirolix.sousoustore.resources.Constant;
import com.prirolix.sousoustore.util.DensityUtil;
import com.prirolix.sousoustore.util.DialogUtil;
import com.prirolix.sousoustore.view.CToast;
import com.prirolix.sousoustore.view.tview.TagFlowLayout;
import com.prirolix.sousoustore.webview.HandBookWebview;
import com.prirolix.sousoustore.webview.WebviewPublic;
import com.norraren.httpmodule.basenetwork.IResult;
import com.norraren.httpmodule.code.RequestCode;
import com.tencent.TIMManager;

import java.io.IOException;
import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 功能：搜索语音发单
 */

public class SouchatSendorderDIalog implements IResult, View.OnClickListener, LoginView, SeekBar.OnSeekBarChangeListener,SendVideoTypeAdapter.OnSelectScroll {
    /**
     * Held as an Activity, not a plain Context, because the code reads its window for keyboard
     * measurement, starts activities from it and calls overridePendingTransition on it.
     */
    private Activity mContext;
    /**
     * Sex filter code sent with the order; tapping a sex button writes it to both this field and
     * the saved draft at once.
     */
    private String sex = "0";// 1男 2女 0不限
    /**
     * Fallback used by NoVoiceView only when the saved draft has no chat type; "1" draws the title
     * greyed with the inactive horn. Call before showSendorderDialog, which reads it.
     */
    public void setType(String type) {
        this.type = type;
    }
    private String type = "";
    /**
     * Fallback title shown when the saved draft has none; cleared after an order is sent or the
     * voice clip is closed.
     */
    private String title = "";
    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }
    private Bitmap originBitmap = null;
    /**
     * Rebuilt on every showSendorderDialog call; dismissing it, by any path, fires the listener in
     * setListener that saves the text draft.
     */
    private PopupWindow popupUpload;// 发单弹窗
    private RelativeLayout.LayoutParams layoutParams;

    /**
     * Nine level images indexed 0 to 8 by the recorder's loudness callback; built by mDrawables,
     * which must run before any recording starts.
     */
    private Drawable[] mDrawables;// 声波数组
    private CToast cToast;

    // 弹窗初始化
    private RelativeLayout souliao_video_study;// 教程
    /**
     * Header block hidden while the keyboard is up and shown again when it goes down.
     */
    private LinearLayout souchat_dialog_rl;

    /**
     * Backdrop area whose tap saves the draft and closes the popup.
     */
    private View souchat_sendorder_view;
    private RelativeLayout souchat_sendorder_buttom_rl;
    private TextView souchat_sendorder_man; // 男
    private TextView souchat_sendorder_girl; // 女
    private TextView souchat_sendorder_unlimited; // 不限
    private ImageView souchat_sendorder_man_image;// 选中的标识 男
    private ImageView souchat_sendorder_girl_image;// 选中的标识 女
    private ImageView souchat_sendorder_unlimited_image;// 选中的标识 不限

    private ListView want_interestin_listview;

    private TextView km_tv;// km
    private TextView chat_object_tv;// 对方
    /**
     * Distance picker whose max is set from the server; its progress is the km value stored in
     * range.
     */
    private SeekBar mSeekBarDef;// 范围

    private TextView to_apply_for_the_broadcast_tv;// 申请成为美播
    private TextView souchat_sendorder_btn;
    private EditText set_price_ed;
    /**
     * Price row whose vertical margins shrink to 5 dp while the title is being typed.
     */
    private LinearLayout set_price_rl;// 价格
    private LinearLayout set_price_parent_rl;// 价格

    /**
     * Created in SignDispose with this class as its LoginView, so IM login results arrive at
     * loginSucc or loginFail.
     */
    private LoginHelper mLoginHelper;
    private InfoEntity infoEntity;
    /**
     * Persistent draft store: sex, range, title, type and price are read from it when the popup
     * opens and written back when it closes.
     */
    private ShowGuideEntity guideEntity;
    /**
     * Filled by mDisposeType from the server reply; min_distance is the floor the seek bar snaps
     * to when dragged below 1.
     */
    private int max_distance;//最大范围
    private int min_distance;//最小范围
    private int default_distance;//默认
    /**
     * Chosen distance in km as a string; set by onProgressChanged or by mDisposeType restoring the
     * draft, then saved and sent with the order.
     */
    private String range;
    /**
     * Price limits as strings from the server; enforced in the price watcher only for users whose
     * is_paid is "1".
     */
    private String max_money;
    private String min_money;
    private String def_money;
    /**
     * Loading dialog shown while the topic-class request or the order send is in flight and
     * cancelled on any reply or failure.
     */
    private Dialog mDialog;
    private EditText souchat_send_title;// 标题

    private ImageView trumpet_image;// 喇叭

    private ImageView trumpet_voice_image;// 喇叭
    private TextView souchat_minute_title;// 设置语音长度
    private ImageView trumpet_voice_item_image;// 喇叭 voice_second

    private ImageView trumpet_voice_item_image_close;// 关闭语音
    private LinearLayout send_order_tv_ll;// 文字
    private LinearLayout send_order_voice_ll;// 语音
    private LinearLayout souchat_send_title_ll;// 文字输入框
    private RelativeLayout send_order_voice_item_ll;

    // 声音提醒
    private LinearLayout insearch_ll;
    /**
     * Records while the record bar is held; its onStop callback delivers the file path and
     * duration that switch the popup into voice mode.
     */
    private AudioRecoderUtils mAudioRecoderUtils;
    private ImageView sun_sendorder_video_sound;// 语音搜索 声音
    private TextView record_btn;// 语音搜索 文案切换
    private ImageView voice_img;// 语音搜索 图片切换
    /**
     * Location of the recorded clip; a non-empty value together with isVoice is what makes
     * VideoOrderSend attach audio.
     */
    private String recoderFile;
    private RelativeLayout souaht_sendorder_sscrollview;
    private RelativeLayout insearch_pw_ll;
    private LinearLayout souchat_send_always_ll;
    private  LinearLayout sun_sendorder_video_animation;// 动画
    // 声音提醒
    private boolean isVoice = false;
    private String serach_key = "";

    private Double latitude;
    private Double longitude;

    /**
     * Created in setListener for each shown popup and prepared with the clip in VoiceView; its
     * completion listener resets the horn animation.
     */
    private  MediaPlayer mediaPlayer;
    /**
     * The frame animation taken from the voice row icon when playback starts; stopped on pause,
     * completion, close and backdrop tap.
     */
    private AnimationDrawable animationDrawable;
    /**
     * Last measured gap in pixels between the screen bottom and the visible frame; update(0)
     * starts recording only when it exceeds 200, since the record bar shows only with the keyboard
     * up.
     */
    private int heightDifference = 0;

    /**
     * Which field last gained focus: true for the title, false for the price; picks layout mode 1
     * or 2 when the keyboard appears.
     */
    private boolean isDating = true;
    /**
     * Clip duration as delivered by the recorder; parsed with Integer.parseInt for the layout
     * width, so it must hold whole digits.
     */
    private String voiceTime = "";
    private SendVideoTypeAdapter mSendVideoTypeAdapter;
    /**
     * Set true once server limits arrive and cleared the first time the seek bar reports 100, so
     * that first 100 reads "100km" and later ones read "100km+".
     */
    private boolean isShowKmAdd=false;//是否显示km+

    /**
     * Only loads the stored user and draft entities and creates the loading dialog and recorder;
     * no views exist until showSendorderDialog.
     */
    public SouchatSendorderDIalog(Activity mContext) {
        this.mContext = mContext;
        cToast = new CToast(mContext);
        infoEntity = InfoEntity.getInfoEntity(mContext);
        guideEntity = ShowGuideEntity.getGuideEntity(mContext);
        mDialog = DialogUtil.createDialog(mContext, "");
        mDialog.setCancelable(true);
        mAudioRecoderUtils = new AudioRecoderUtils();
    }

    public void setOriginBitmap(Bitmap originBitmap) {
        this.originBitmap = originBitmap;
    }
    /**
     * Acts only while audio is playing, so a paused clip is left untouched; after stop() the horn
     * icon goes back to its static frame.
     */
    public void stopVoice(){
        if (mediaPlayer!=null&&mediaPlayer.isPlaying()) {
            mediaPlayer.stop();
            if (animationDrawable != null) {
                animationDrawable.stop();
                trumpet_voice_item_image.setImageResource(R.drawable.voice_third);
            }
        }
    }

    public void setRecoderFile(String recoderFile) {
        this.recoderFile = recoderFile;
    }

    /**
     * 功能：销毁
     */
    public void cancle() {
        if (popupUpload != null) {
            popupUpload.dismiss();
        }
    }

    /**
     * Latitude and longitude are read only when the order is sent and are turned into text by
     * string concatenation, so they should be set before sending.
     */
    public void setLatitude(Double latitude) {
        this.latitude = latitude;
    }


    public void setLongitude(Double longitude) {
        this.longitude = longitude;
    }

    /**
     * 功能：弹出界面
     */
    @SuppressLint("WrongConstant")
    public void showSendorderDialog() {
        View view = LayoutInflater.from(mContext).inflate(
                R.layout.souchat_sendorder_popuwindow, null);
        popupUpload = new PopupWindow(mContext);
        popupUpload.setContentView(view);
        popupUpload.setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        popupUpload.setHeight(ViewGroup.LayoutParams.MATCH_PARENT);
        popupUpload.setBackgroundDrawable(new BitmapDrawable());
        // The second setSoftInputMode replaces the first, leaving adjust-resize in effect; the
        // visible frame then shrinks with the keyboard, which the global-layout listener measures.
        popupUpload.setSoftInputMode(PopupWindow.INPUT_METHOD_NEEDED);
        popupUpload.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
        popupUpload.setAnimationStyle(R.style.PopuAnimation);
        popupUpload.setOutsideTouchable(true);
        popupUpload.setFocusable(true);
        popupUpload.showAtLocation(view, Gravity.NO_GRAVITY, 0, 0);
        // Placeholder listener; setListener installs the one that saves the draft.
        popupUpload.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
            }
        });
        // initView must come first since every later step uses the found views; initData fills
        // saved values before setListener adds the price watcher, so restoring a saved price is
        // not re-validated; setListener also creates the MediaPlayer that VoiceView's posted task
        // uses.
        initView(view);
        initData();// 初始化参数
        SendOrderType();
        setListener();
        setTouchandListener();
        mDrawables();

    }

    /**
     * Only looks up views; nothing else may touch these fields before it runs.
     */
    private void initView(View view) {
        souliao_video_study = view.findViewById(R.id.souliao_video_study);
        souchat_dialog_rl = view.findViewById(R.id.souchat_dialog_rl);
        set_price_parent_rl = view.findViewById(R.id.set_price_parent_rl);
        souchat_sendorder_view = view
                .findViewById(R.id.souchat_sendorder_view);
        souchat_sendorder_buttom_rl = view
                .findViewById(R.id.souchat_sendorder_buttom_rl);
        souchat_sendorder_man = view.findViewById(R.id.souchat_sendorder_man);
        souchat_sendorder_man_image = view
                .findViewById(R.id.souchat_sendorder_man_image);
        souchat_sendorder_girl_image = view
                .findViewById(R.id.souchat_sendorder_girl_image);
        souchat_sendorder_unlimited_image = view
                .findViewById(R.id.souchat_sendorder_unlimited_image);
        souchat_sendorder_girl = view.findViewById(R.id.souchat_sendorder_girl);
        souchat_sendorder_unlimited = view
                .findViewById(R.id.souchat_sendorder_unlimited);
        want_interestin_listview = view.findViewById(R.id.want_interestin_listview);
        set_price_ed = view.findViewById(R.id.set_price_ed);
        km_tv = view.findViewById(R.id.km_tv);
        chat_object_tv = view.findViewById(R.id.chat_object_tv);
        mSeekBarDef = view.findViewById(R.id.seekbar_self);
        set_price_rl = view.findViewById(R.id.set_price_rl);
        to_apply_for_the_broadcast_tv = view
                .findViewById(R.id.to_apply_for_the_broadcast_tv);
        souchat_sendorder_btn = view.findViewById(R.id.souchat_sendorder_btn);
        souchat_send_title = view.findViewById(R.id.souchat_send_title);
        trumpet_image = view.findViewById(R.id.trumpet_image);
        souchat_send_title_ll = view.findViewById(R.id.souchat_send_title_ll);
        send_order_tv_ll = view.findViewById(R.id.send_order_tv_ll);
        send_order_voice_ll = view.findViewById(R.id.send_order_voice_ll);
        trumpet_voice_image = view.findViewById(R.id.trumpet_voice_image);
        trumpet_voice_item_image = view.findViewById(R.id.trumpet_voice_item_image);
        trumpet_voice_item_image_close = view.findViewById(R.id.trumpet_voice_item_image_close);
        souchat_minute_title = view.findViewById(R.id.souchat_minute_title);
        insearch_pw_ll = view.findViewById(R.id.insearch_pw_ll);//录音
        send_order_voice_item_ll = view.findViewById(R.id.send_order_voice_item_ll);//语音item
        souaht_sendorder_sscrollview = view.findViewById(R.id.souaht_sendorder_sscrollview);//文字
        souchat_send_always_ll = view.findViewById(R.id.souchat_send_always_ll);
        // 录音
        insearch_ll = view.findViewById(R.id.insearch_ll);
        sun_sendorder_video_sound = view.findViewById(R.id.sun_sendorder_video_sound);
        voice_img = view.findViewById(R.id.voice_img);
        record_btn = view.findViewById(R.id.record_btn);
        sun_sendorder_video_animation= view.findViewById(R.id.sun_sendorder_video_animation);
        // 录音


    }

    /**
     * Redraws the popup from the saved draft: sex highlight, price for unpaid users, and text or
     * voice mode; also re-run after an order is sent to show the cleared draft.
     */
    private void initData() {
        // 默认选中 不限
        if ("1".equals(guideEntity.getSouChatSex())) {
            setMan();
        } else if ("2".equals(guideEntity.getSouChatSex())) {
            setWoman();
        } else {
            setDefault();
        }
        // Unpaid users get their saved price, or the default paid price when none is saved; paid
        // users get def_money later from mDisposeType.
        if (!"1".equals(guideEntity.getIs_paid())) {
            if (!TextUtils.isEmpty(guideEntity.getPaid_price())) {
                set_price_ed.setText(guideEntity.getPaid_price());
            }else {
                set_price_ed.setText(guideEntity.getDefault_paid_price());
            }
        }

        // 展示文字标题或语音
        if (!isVoice) {
            send_order_tv_ll.setVisibility(View.VISIBLE);
            send_order_voice_ll.setVisibility(View.GONE);
            NoVoiceView();
        } else {
            send_order_tv_ll.setVisibility(View.GONE);
            send_order_voice_ll.setVisibility(View.VISIBLE);
            VoiceView();
            if (!TextUtils.isEmpty(voiceTime)){
                // voiceTime must be an integer string here, or parseInt throws.
                int voiceNum = Integer.parseInt(voiceTime);
                setVoiceLayoutWide(voiceNum);
            }
        }

    }

    /**
     * Sets the duration label's right margin to 10 dp per second, capped at 130 dp from 10 seconds
     * on; for example 4 gives 40 dp, 9 gives 90 dp and 12 gives 130 dp.
     */
    private void setVoiceLayoutWide(int voiceNum) {
        RelativeLayout.LayoutParams souchat_minute_title_layoutParams = (RelativeLayout.LayoutParams) souchat_minute_title.getLayoutParams();
        if (voiceNum>=10){
            souchat_minute_title_layoutParams.rightMargin= DensityUtil.dip2px(mContext,130);
        }else {
            souchat_minute_title_layoutParams.rightMargin= DensityUtil.dip2px(mContext,voiceNum*10);
        }
        souchat_minute_title.setLayoutParams(souchat_minute_title_layoutParams);
    }

    /**
     * 功能：语音
     */
    private void VoiceView() {

        trumpet_voice_image.setImageResource(R.drawable.send_order_souchat_horn);
        trumpet_voice_item_image.setImageResource(R.drawable.voice_third);
        if (!TextUtils.isEmpty(voiceTime)) {
            souchat_minute_title.setText(voiceTime+"\'\'");
        } else {
            souchat_minute_title.setText("1\'\'");
        }
        // 准备录音播放
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {

                try {
                    // With no clip the player is left unprepared; an IOException from loading is
                    // only printed.
                    if (!TextUtils.isEmpty(recoderFile)) {
                        mediaPlayer.reset();
                        Uri uri = Uri.parse(recoderFile);
                        mediaPlayer.setDataSource(mContext, uri);
                        mediaPlayer.prepare();
                    }
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }, 0);

    }

    /**
     * 功能：文字
     */
    private void NoVoiceView() {
        if (!isVoice) {
            if (!TextUtils.isEmpty(guideEntity.getSouChatType())) {
                if ("1".equals(guideEntity.getSouChatType())) {
                    trumpet_image.setImageResource(R.drawable.trumpet_noselect);
                    souchat_send_title.setTextColor(Color.parseColor("#DDDDDD"));
                } else {
                    trumpet_image
                            .setImageResource(R.drawable.send_order_souchat_horn);
                    souchat_send_title.setTextColor(Color.parseColor("#333333"));
                }
            } else {
                if ("1".equals(type)) {
                    trumpet_image.setImageResource(R.drawable.trumpet_noselect);
                    souchat_send_title.setTextColor(Color.parseColor("#DDDDDD"));
                } else {
                    trumpet_image
                            .setImageResource(R.drawable.send_order_souchat_horn);
                    souchat_send_title.setTextColor(Color.parseColor("#333333"));
                }
            }
            if (!TextUtils.isEmpty(guideEntity.getSouChatTitle())) {
                trumpet_image
                        .setImageResource(R.drawable.send_order_souchat_horn);
                souchat_send_title.setText(guideEntity.getSouChatTitle());
            } else {
                if (!TextUtils.isEmpty(title)) {
                    trumpet_image
                            .setImageResource(R.drawable.send_order_souchat_horn);
                    souchat_send_title.setText(title);
                }
            }
        }
    }


    /**
     * Notice popup about the price limit; replaced by a new instance on each call.
     */
    private PopupWindow mPwd;
    /**
     * 功能 申请成为美播
     */
    public void getApplyToBeABeautyPopuwindow(){
        View contentView = ((LayoutInflater)mContext
                .getSystemService(Context.LAYOUT_INFLATER_SERVICE))
                .inflate(
                        R.layout.apply_to_be_a_beauty_popuwindow,
                        null);
        TextView tvDialogContent = contentView.findViewById(R.id.tvDialogContent);
        Button btnDialogOk = contentView
                .findViewById(R.id.btnDialogOk);
        Button btnDialogCancel = contentView
                .findViewById(R.id.btnDialogCancel);
        // HTML with coloured segments so the 0.1 to 1 range stands out; it matches the bounds the
        // price watcher enforces for unpaid users.
        String price = "<font color='#999999'>当前发单金额可设置</font><font color='#FF0000'>0.1-1</font><font color='#999999'>元，如想\n设置更高金额，请先申请成为美播</font>";
        tvDialogContent.setText(Html.fromHtml(price));
        btnDialogCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (mPwd!=null){
                    mPwd.dismiss();
                }
            }
        });
        btnDialogOk.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View view) {
                if (mPwd!=null){
                    mPwd.dismiss();
                }
                Intent intent = new Intent(mContext, HandBookWebview.class);
                String is_paid = ShowGuideEntity.getGuideEntity(mContext).getIs_paid();
                intent.putExtra("url", is_paid);
                intent.putExtra("title","申请成为美播");
                mContext.startActivity(intent);

            }
        });
        mPwd =  new PopupWindow(contentView, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        mPwd.setOutsideTouchable(true);
        mPwd.setFocusable(true);
        mPwd.setHeight(ViewGroup.LayoutParams.MATCH_PARENT);
        mPwd.setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        mPwd.showAtLocation(contentView, Gravity.NO_GRAVITY, 0, 0);
        // 设置消失监听
        mPwd.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                if (!"1".equals(guideEntity.getIs_paid())) {
                    set_price_ed.setText(guideEntity.getDefault_paid_price());
                }
                set_price_ed.setSelection(set_price_ed.getText().toString().trim().length());
            }
        });
    }

    /**
     * 功能：监听器
     */
    private void setListener() {
        souchat_sendorder_man.setOnClickListener(this);//男
        souchat_send_title_ll.setOnClickListener(this);//文字
        send_order_voice_item_ll.setOnClickListener(this);//语音
        trumpet_voice_item_image_close.setOnClickListener(this);//关闭
        souchat_sendorder_girl.setOnClickListener(this);
        souchat_sendorder_unlimited.setOnClickListener(this);
        souchat_sendorder_btn.setOnClickListener(this);
        souliao_video_study.setOnClickListener(this);
        mSeekBarDef.setOnSeekBarChangeListener(this);
        // Validates the price as it is typed; several branches call setText, which runs this
        // watcher again on the new text.
        set_price_ed.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence s, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                // A leading dot or blank text is wiped so parsing below never sees it.
                if (editable.toString().startsWith(".")||editable.toString().trim().length()==0) {
                    editable.clear();
                }else {
                    // A second dot removes the last typed character; for example "0.5." becomes
                    // "0.5", and the early return skips the rest since setText already re-ran this
                    // watcher.
                    if (set_price_ed.getText().toString().indexOf(".")>=0&&
                            set_price_ed.getText().toString().indexOf(".", set_price_ed.getText().toString().indexOf(".") + 1) > 0) {
                        set_price_ed.setText( set_price_ed.getText().toString().substring(0,set_price_ed.getText().toString().length()-1));
                        set_price_ed.setSelection(set_price_ed.getText().toString().length());
                        return;
                    }else {
                        // "0" and "0." are let through unchecked so the user can still finish
                        // typing a decimal.
                        if (!TextUtils.isEmpty(editable)&&!"0".equals(editable.toString())&&!"0.".equals(editable.toString())) {
                            double value = Double.parseDouble(editable.toString());
                            // Unpaid users: above 1 hides the keyboard and opens the notice, whose
                            // dismissal resets the price; below 0.1, such as "0.0", the text
                            // becomes "0." with a toast.
                            if (!"1".equals(guideEntity.getIs_paid())) {
                                if (value > 1) {
                                    InputMethodManager imm = (InputMethodManager) mContext.getSystemService(Context.INPUT_METHOD_SERVICE);
                                    imm.hideSoftInputFromWindow(set_price_ed.getWindowToken(), 0);
                                    getApplyToBeABeautyPopuwindow();
                                }else if (value < 0.1) {
                                    set_price_ed.setText("0.");
                                    set_price_ed.setSelection(set_price_ed.getText().toString().trim().length());
                                    cToast.toastShow(mContext, "输入的金额不得小于0.1");
                                }
                            }else {
                                // Paid users: a value outside min_money to max_money is replaced
                                // by def_money; with limits 1 to 50 and default 5, typing 60
                                // leaves 5.
                                if ("1".equals(guideEntity.getIs_paid())){
                                    if (!TextUtils.isEmpty(max_money)&&!TextUtils.isEmpty(min_money)&&!TextUtils.isEmpty(def_money)) {
                                        double maxValue = Double.parseDouble(max_money);
                                        double minValue = Double.parseDouble(min_money);
                                        double defValue = Double.parseDouble(def_money);
                                        if (value < minValue||value > maxValue) {
                                            set_price_ed.setText(def_money);
                                            cToast.toastShow(mContext, "请输入" + min_money+"-"+max_money+"之间");
                                            set_price_ed.setSelection(set_price_ed.getText().toString().length());
                                        }
                                    }
                                }
                            }
                        }
                    }
                    // 最多保留一位小数
                    String temp = editable.toString();
                    // Keeps one decimal digit: with "0.25" the dot is at index 1, two digits
                    // follow, so index 3 is deleted to give "0.2"; no dot, or a dot at index 0,
                    // returns.
                    int posDot = temp.indexOf(".");
                    if (posDot <= 0) return;
                    if (temp.length() - posDot - 1 > 1) {
                        editable.delete(posDot + 2, posDot + 3);
                    }
                }
            }
        });
        // Moving the cursor is delayed 300 ms, after the focus change settles; isDating=false
        // makes the keyboard layout use mode 2.
        set_price_ed.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                if (hasFocus){
                    new Handler().postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            set_price_ed.setSelection(set_price_ed.getText().toString().length());
                        }
                    }, 300);
                    isDating=false;
                }
            }
        });
        // Focus on the title selects layout mode 1, which shows the record bar.
        souchat_send_title.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                if (hasFocus) {
                    isDating=true;
                }
            }
        });
        // Stops any playback, closes the popup and saves the full draft, even in voice mode, which
        // the dismiss listener alone would skip.
        souchat_sendorder_view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (animationDrawable!=null) {
                    animationDrawable.stop();
                    trumpet_voice_item_image.setImageResource(R.drawable.voice_third);
                }
                stopVoice();
                if(popupUpload != null){
                  popupUpload.dismiss();
                }
                guideEntity.setSouChatSex(sex);
                guideEntity.setSouChatRange("" + range);
                guideEntity.setSouChatTitle(souchat_send_title.getText().toString().trim());
                guideEntity.setPaid_price(set_price_ed.getText().toString().trim());
            }
        });
        // Replaces the empty listener set in showSendorderDialog; in voice mode the text draft is
        // not saved.
        popupUpload.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                stopVoice();
                if (!isVoice) {
                    guideEntity.setSouChatSex(sex);
                    guideEntity.setSouChatRange("" + range);
                    guideEntity.setSouChatTitle(souchat_send_title.getText().toString().trim());
                    guideEntity.setPaid_price(set_price_ed.getText().toString().trim());
                }
            }
        });
        // One player per shown popup; VoiceView prepares it with the clip and the voice row click
        // starts or pauses it.
        mediaPlayer=new MediaPlayer();
        mediaPlayer.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
            @Override
            public void onCompletion(MediaPlayer mediaPlayer) {
                if (animationDrawable!=null) {
                    animationDrawable.stop();
                    trumpet_voice_item_image.setImageResource(R.drawable.voice_third);
                }
            }
        });
        // Runs on every layout pass, including those caused by showPopupCommnet itself; the root
        // view height minus the visible frame's bottom gives the keyboard gap, for example 1920
        // minus 1200 is 720, above 200, so the keyboard counts as shown.
        souchat_send_title.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                Rect r = new Rect();
                mContext.getWindow().getDecorView().getWindowVisibleDisplayFrame(r);
                int screenHeight = mContext.getWindow().getDecorView().getRootView().getHeight();
                int heightDifference = screenHeight - r.bottom;

                SouchatSendorderDIalog.this.heightDifference = heightDifference;
                if(heightDifference > 200) {//键盘弹起
                    if (isDating){
                        showPopupCommnet(1);
                    }else {
                        showPopupCommnet(2);
                    }
                }else {
                    //键盘隐藏
                    showPopupCommnet(0);
                }
            }
        });

        // Toasts when the title holds a character containsEmoji rejects, without removing it;
        // otherwise shows the active horn and dark text for non-empty input and the inactive look
        // when empty.
        souchat_send_title.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence s, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                serach_key = souchat_send_title.getText().toString().trim();
                if (containsEmoji(serach_key)) {
                    cToast.toastShow(mContext, "不支持输入表情符号");
                    return;
                }
                if (!TextUtils.isEmpty(serach_key)) {
                    trumpet_image.setImageResource(R.drawable.send_order_souchat_horn);
                    souchat_send_title.setTextColor(Color.parseColor("#333333"));
                }
                else {
                    trumpet_image.setImageResource(R.drawable.trumpet_noselect);
                    souchat_send_title.setTextColor(Color.parseColor("#DDDDDD"));
                }
            }
        });
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {

            // Toggles playback: pause keeps the position, and start reloads the animated image and
            // restarts its animation.
            case R.id.send_order_voice_item_ll://语音
                if (mediaPlayer!=null) {

                    if (mediaPlayer.isPlaying()) {
                        mediaPlayer.pause();
                        if (animationDrawable != null) {
                            animationDrawable.stop();
                            trumpet_voice_item_image.setImageResource(R.drawable.voice_third);
                        }
                    } else {
                        mediaPlayer.start();
                        trumpet_voice_item_image.setImageResource(R.drawable.play_voice_animal);
                        animationDrawable = (AnimationDrawable) trumpet_voice_item_image.getDrawable();
                        animationDrawable.start();
                    }
                }
                break;
            // Leaves voice mode and also clears the saved title, title text and saved price,
            // returning to an empty text draft.
            case R.id.trumpet_voice_item_image_close://关闭录制
                isVoice = false;
                recoderFile="";
                voiceTime="";
                title="";
                guideEntity.setSouChatTitle("");
                souchat_send_title.setText("");
                guideEntity.setPaid_price("");
                send_order_tv_ll.setVisibility(View.VISIBLE);
                send_order_voice_ll.setVisibility(View.GONE);
                NoVoiceView();
                trumpet_image.setImageResource(R.drawable.trumpet_noselect);
                stopVoice();
                if (animationDrawable != null) {
                    animationDrawable.stop();
                    trumpet_voice_item_image.setImageResource(R.drawable.voice_third);
                }

                break;

            // Sex buttons save the choice to the draft immediately and redraw the three-way
            // selection.
            case R.id.souchat_sendorder_man:
                sex = "1";
                guideEntity.setSouChatSex(sex);
                setMan();
                break;
            case R.id.souchat_sendorder_girl:
                sex = "2";
                guideEntity.setSouChatSex(sex);
                setWoman();
                break;
            case R.id.souchat_sendorder_unlimited:
                sex = "0";
                guideEntity.setSouChatSex(sex);
                setDefault();
                break;
            case R.id.souchat_sendorder_btn:// 马上发单
                // A non-empty ban text stops sending: the popup closes, saving the draft, and the
                // ban notice is shown instead.
                if (!TextUtils.isEmpty(guideEntity.getTalkBanText())){
                    cancle();
                    PersonBeingReportedAgainstPopuwindow personBeingReportedAgainstPopuwindow=new PersonBeingReportedAgainstPopuwindow(mContext,mContext,guideEntity.getTalkBanText());
                    if (personBeingReportedAgainstPopuwindow != null) {
                        personBeingReportedAgainstPopuwindow.getPopuwindow();
                    }
                    return;
                }
                // Needs either a typed title or a recorded clip.
                if (TextUtils.isEmpty(souchat_send_title.getText().toString().trim())&&TextUtils.isEmpty(recoderFile)){
                    cToast.toastShow(mContext, "请选择交友宣言");
                    return;
                }
                // Checked after validation, so taps rejected for missing input are not counted
                // here.
                if (DensityUtil.isFastDoubleClick()) {
                  return;
                }
                // After the checks above, the camera permission is asked for and then the IM
                // signature. The order itself is sent from loginSucc.
                requestCamearPermission();
                break;
            // Opens the tutorial page in WebviewPublic and closes this popup.
            case R.id.souliao_video_study:// 搜聊视频教程
                Intent intent = new Intent(mContext, WebviewPublic.class);
                intent.putExtra("title", "视频教程");
                intent.putExtra("url",Constant.SUPER_WEB_URL+ "/Soushow/video_talk");
                mContext.startActivity(intent);
                popupUpload.dismiss();
                break;
        }
    }
    /**
     * Maps pressing and releasing the record bar to Permissions(0) and Permissions(1), and hooks
     * the recorder's level and finish callbacks.
     */
    private void setTouchandListener() {

        insearch_pw_ll.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                switch (event.getAction()) {
                    case MotionEvent.ACTION_DOWN:
                        Permissions(0);
                        break;
                    case MotionEvent.ACTION_UP:
                        Permissions(1);
                        break;
                }
                // Returning true consumes ACTION_DOWN, which is needed for this view to receive
                // the matching ACTION_UP.
                return true;
            }
        });
        mAudioRecoderUtils.setOnAudioStatusUpdateListener(new AudioRecoderUtils.OnAudioStatusUpdateListener() {

            @Override
            public void onUpdate(double db) {
                // Picks a level image from the loudness: db divided by 10 and truncated, capped at
                // 8; 47.3 gives 4 and 95 gives 9, capped to 8; zero or negative values change
                // nothing.
                if (db>0) {
                    int voice = (int) (db / 10);
                    if (voice >= 8) {
                        voice = 8;
                    }
                    sun_sendorder_video_sound.setImageDrawable(mDrawables[voice]);
                }
            }

            @Override
            public void onStop(String filePath, String duration) {

                // An empty path means the recording was too short; otherwise the path and duration
                // are kept and the popup switches to voice mode.
                if (!TextUtils.isEmpty(filePath)) {
                    if (sun_sendorder_video_animation.getVisibility()==View.VISIBLE) {
                        sun_sendorder_video_animation.setVisibility(View.GONE);
                    }
                    InputMethodManager imm = (InputMethodManager) mContext.getSystemService(Context.INPUT_METHOD_SERVICE);
                    // Toggling closes the keyboard, which is open whenever recording could start
                    // because update(0) requires it.
                    imm.toggleSoftInput(0, InputMethodManager.HIDE_NOT_ALWAYS);
                    serach_key=souchat_send_title.getText().toString().trim();
                    recoderFile = filePath;
                    voiceTime=duration;
                    isVoice = true;

                    if ("1".equals(guideEntity.getSouChatSex())) {
                        setMan();
                    } else if ("2".equals(guideEntity.getSouChatSex())) {
                        setWoman();
                    } else {
                        setDefault();
                    }
                    send_order_tv_ll.setVisibility(View.GONE);
                    send_order_voice_ll.setVisibility(View.VISIBLE);
                    VoiceView();
                    if (!TextUtils.isEmpty(voiceTime)){
                        int voiceNum = Integer.parseInt(voiceTime);
                        setVoiceLayoutWide(voiceNum);
                    }
                } else {
                    Toast.makeText(mContext, "录制时间太短", Toast.LENGTH_SHORT).show();
                }
            }
        });
    }

    private void mDrawables() {
        // Nine slots to match indices 0 to 8 from onUpdate; slots 2 to 4 share one image.
        mDrawables = new Drawable[9];// 声波数组
        mDrawables[0] = mContext.getResources().getDrawable(R.drawable.sun_sendorder_record1);
        mDrawables[1] = mContext.getResources().getDrawable(R.drawable.sun_sendorder_record2);
        mDrawables[2] = mContext.getResources().getDrawable(R.drawable.sun_sendorder_record3);
        mDrawables[3] = mContext.getResources().getDrawable(R.drawable.sun_sendorder_record3);
        mDrawables[4] = mContext.getResources().getDrawable(R.drawable.sun_sendorder_record3);
        mDrawables[5] = mContext.getResources().getDrawable(R.drawable.sun_sendorder_record4);
        mDrawables[6] = mContext.getResources().getDrawable(R.drawable.sun_sendorder_record5);
        mDrawables[7] = mContext.getResources().getDrawable(R.drawable.sun_sendorder_record6);
        mDrawables[8] = mContext.getResources().getDrawable(R.drawable.sun_sendorder_record7);
    }

    /**
     * Needs both storage and audio permission; when already held, update runs at once, otherwise
     * only after the user grants them.
     */
    private void Permissions(final int type) {
        String[] permissions = {"android.permission.WRITE_EXTERNAL_STORAGE",
                "android.permission.RECORD_AUDIO"};
        if(PermissionsManager.getInstance().hasAllPermissions(mContext,permissions)) {
            update(type);
        }else {
            PermissionsManager.getInstance().requestPermissionsIfNecessaryForResult(mContext, permissions, new PermissionsResultAction() {

                @Override
                public void onGranted() {
                    update(type);
                }

                @Override
                public void onDenied(String permission) {
                    Toast.makeText(mContext, R.string.access_reject_hit, Toast.LENGTH_SHORT).show();
                }
            });
        }

    }


    /**
     * @param type 事件类型
     */
    private void update(int type) {
        // Press: recording starts only while the keyboard gap exceeds 200, the only time the
        // record bar is shown; release always restores the idle look and calls stopRecord.
        if (type == 0) {
            if (heightDifference > 200) {
                insearch_ll.setBackgroundResource(R.drawable.in_search_voice_bottom_click_bg);
                voice_img.setImageResource(R.drawable.insearch_pw_voiceimage_white);
                record_btn.setText("按住说话");
                record_btn.setTextColor(mContext.getResources().getColor(R.color.register_edit_white));
                // Queued rather than called directly, so recording begins after the current touch
                // handling returns.
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        mAudioRecoderUtils.startRecord();
                    }
                }, 0);
                sun_sendorder_video_animation.setVisibility(View.VISIBLE);
            }
        } else if (type == 1) {
            insearch_ll.setBackgroundResource(R.drawable.in_search_voice_bottom_bg);
            voice_img.setImageResource(R.drawable.insearch_pw_voiceimage_orange);
            record_btn.setText("按住说话 发送需求");
            record_btn.setTextColor(mContext.getResources().getColor(R.color.title_orange));
            mAudioRecoderUtils.stopRecord();
            sun_sendorder_video_animation.setVisibility(View.GONE);
        }
    }



    /**
     * 功能：弹出输入框
     */
    private void showPopupCommnet(int i) {

        ((RelativeLayout.LayoutParams)insearch_pw_ll
                .getLayoutParams()).bottomMargin = i;
        ((RelativeLayout.LayoutParams)insearch_pw_ll
                .getLayoutParams()).addRule(
                RelativeLayout.ALIGN_PARENT_BOTTOM,
                RelativeLayout.TRUE);
        insearch_pw_ll.setLayoutParams(((RelativeLayout.LayoutParams) insearch_pw_ll
                .getLayoutParams()));
        // Title typing: the header and tutorial hide, the record bar shows, and margins tighten to
        // 5 dp with the label pulled up 30 dp.
        if (i==1) {
            ((LinearLayout.LayoutParams)chat_object_tv
                    .getLayoutParams()).topMargin = DensityUtil.dip2px(mContext, -30);
            chat_object_tv.setLayoutParams(((LinearLayout.LayoutParams) chat_object_tv
                    .getLayoutParams()));

            souchat_dialog_rl.setVisibility(View.GONE);
            souliao_video_study.setVisibility(View.GONE);

            insearch_pw_ll.setVisibility(View.VISIBLE);

            ((LinearLayout.LayoutParams)set_price_rl
                    .getLayoutParams()).topMargin = DensityUtil.dip2px(mContext, 5);
            ((LinearLayout.LayoutParams)set_price_rl
                    .getLayoutParams()).bottomMargin = DensityUtil.dip2px(mContext, 5);
            set_price_rl.setLayoutParams(((LinearLayout.LayoutParams) set_price_rl
                    .getLayoutParams()));
            ((LinearLayout.LayoutParams)souchat_send_title_ll
                    .getLayoutParams()).topMargin = DensityUtil.dip2px(mContext, 5);
            ((LinearLayout.LayoutParams)souchat_send_title_ll
                    .getLayoutParams()).bottomMargin = DensityUtil.dip2px(mContext, 5);
            souchat_send_title_ll.setLayoutParams(((LinearLayout.LayoutParams) souchat_send_title_ll
                    .getLayoutParams()));
        }else if (i==2){
            ((LinearLayout.LayoutParams)chat_object_tv
                    .getLayoutParams()).topMargin = DensityUtil.dip2px(mContext, 10);
            chat_object_tv.setLayoutParams(((LinearLayout.LayoutParams) chat_object_tv
                    .getLayoutParams()));

            souchat_dialog_rl.setVisibility(View.GONE);
            souliao_video_study.setVisibility(View.GONE);

            insearch_pw_ll.setVisibility(View.GONE);

            ((LinearLayout.LayoutParams)set_price_rl
                    .getLayoutParams()).topMargin = DensityUtil.dip2px(mContext, 15);
            ((LinearLayout.LayoutParams)set_price_rl
                    .getLayoutParams()).bottomMargin = DensityUtil.dip2px(mContext, 15);
            set_price_rl.setLayoutParams(((LinearLayout.LayoutParams) set_price_rl
                    .getLayoutParams()));
            ((LinearLayout.LayoutParams)souchat_send_title_ll
                    .getLayoutParams()).topMargin = DensityUtil.dip2px(mContext, 15);
            ((LinearLayout.LayoutParams)souchat_send_title_ll
                    .getLayoutParams()).bottomMargin = DensityUtil.dip2px(mContext, 15);
            souchat_send_title_ll.setLayoutParams(((LinearLayout.LayoutParams) souchat_send_title_ll
                    .getLayoutParams()));
        }else {

            ((LinearLayout.LayoutParams)chat_object_tv
                    .getLayoutParams()).topMargin = DensityUtil.dip2px(mContext, 20);
            chat_object_tv.setLayoutParams(((LinearLayout.LayoutParams) chat_object_tv
                    .getLayoutParams()));

            souchat_dialog_rl.setVisibility(View.VISIBLE);
            souliao_video_study.setVisibility(View.VISIBLE);

            insearch_pw_ll.setVisibility(View.GONE);

            ((LinearLayout.LayoutParams)set_price_rl
                    .getLayoutParams()).topMargin = DensityUtil.dip2px(mContext, 15);
            ((LinearLayout.LayoutParams)set_price_rl
                    .getLayoutParams()).bottomMargin = DensityUtil.dip2px(mContext, 15);
            set_price_rl.setLayoutParams(((LinearLayout.LayoutParams) set_price_rl
                    .getLayoutParams()));
            ((LinearLayout.LayoutParams)souchat_send_title_ll
                    .getLayoutParams()).topMargin = DensityUtil.dip2px(mContext, 15);
            ((LinearLayout.LayoutParams)souchat_send_title_ll
                    .getLayoutParams()).bottomMargin = DensityUtil.dip2px(mContext, 15);
            souchat_send_title_ll.setLayoutParams(((LinearLayout.LayoutParams) souchat_send_title_ll
                    .getLayoutParams()));
        }
    }

    /**
     * 功能：屏蔽表情
     */
    public static boolean containsEmoji(String source) {
        int len = source.length();
        for (int i = 0; i < len; i++) {
            char codePoint = source.charAt(i);
            if (!isEmojiCharacter(codePoint)) { // 如果不能匹配,则该字符是Emoji表情
                return true;
            }
        }
        return false;
    }

    /**
     * 判断字符是否为非Emoji的普通字符
     *
     * @param codePoint 比较的单个字符
     * @return 普通字符返回true
     */
    private static boolean isEmojiCharacter(char codePoint) {
        return (codePoint == 0x0) || (codePoint == 0x9)
                || (codePoint == 0xA) || (codePoint == 0xD)
                || ((codePoint >= 0x20) && (codePoint <= 0xD7FF))
                || ((codePoint >= 0xE000) && (codePoint <= 0xFFFD))
                || ((codePoint >= 0x10000) && (codePoint <= 0x10FFFF));
    }


    /**
     * 功能：男
     */
    private void setMan() {
        souchat_sendorder_man_image.setVisibility(View.VISIBLE);
        souchat_sendorder_girl_image.setVisibility(View.INVISIBLE);
        souchat_sendorder_unlimited_image.setVisibility(View.INVISIBLE);
        souchat_sendorder_man.setTextColor(Color.parseColor("#ffffff"));
        souchat_sendorder_girl.setTextColor(Color.parseColor("#999999"));
        souchat_sendorder_unlimited.setTextColor(Color.parseColor("#999999"));
        ((GradientDrawable) souchat_sendorder_man.getBackground()).setColor(Color.parseColor("#67ABF5"));
        ((GradientDrawable) souchat_sendorder_girl.getBackground()).setColor(Color.parseColor("#EBEBEB"));
        ((GradientDrawable) souchat_sendorder_unlimited.getBackground()).setColor(Color.parseColor("#EBEBEB"));

    }

    /**
     * 功能：女
     */
    private void setWoman() {
        souchat_sendorder_man_image.setVisibility(View.INVISIBLE);
        souchat_sendorder_girl_image.setVisibility(View.VISIBLE);
        souchat_sendorder_unlimited_image.setVisibility(View.INVISIBLE);
        souchat_sendorder_man.setTextColor(Color.parseColor("#999999"));
        souchat_sendorder_girl.setTextColor(Color.parseColor("#ffffff"));
        souchat_sendorder_unlimited.setTextColor(Color.parseColor("#999999"));
        ((GradientDrawable) souchat_sendorder_man.getBackground()).setColor(Color.parseColor("#EBEBEB"));
        ((GradientDrawable) souchat_sendorder_girl.getBackground()).setColor(Color.parseColor("#FF8AAF"));
        ((GradientDrawable) souchat_sendorder_unlimited.getBackground()).setColor(Color.parseColor("#EBEBEB"));
    }

    /**
     * Same pattern as setMan with the unlimited option selected; used when the saved sex is
     * neither "1" nor "2".
     */
    private void setDefault() {
        souchat_sendorder_man_image.setVisibility(View.INVISIBLE);
        souchat_sendorder_girl_image.setVisibility(View.INVISIBLE);
        souchat_sendorder_unlimited_image.setVisibility(View.VISIBLE);
        souchat_sendorder_man.setTextColor(Color.parseColor("#999999"));
        souchat_sendorder_girl.setTextColor(Color.parseColor("#999999"));
        souchat_sendorder_unlimited.setTextColor(Color.parseColor("#ffffff"));
        ((GradientDrawable) souchat_sendorder_man.getBackground()).setColor(Color.parseColor("#EBEBEB"));
        ((GradientDrawable) souchat_sendorder_girl.getBackground()).setColor(Color.parseColor("#EBEBEB"));
        ((GradientDrawable) souchat_sendorder_unlimited.getBackground()).setColor(Color.parseColor("#ADCB26"));

    }

    @Override
    public void onProgressChanged(SeekBar seekBar, int progress, boolean b) {
        switch (seekBar.getId()) {
            case R.id.seekbar_self:
                // Below 1 snaps to min_distance; setProgress re-enters this method when
                // min_distance is 1 or more, so with min 1 a drag to 0 ends at progress 1 showing
                // "1km".
                if (progress < 1){
                    range = "" + min_distance;
                    mSeekBarDef.setProgress(min_distance);
                    km_tv.setText("设定范围：" + String.format("%skm", min_distance));
                }else if (isShowKmAdd && progress ==100) {
                    range = "" + progress;
                    km_tv.setText("设定范围：" + String.format("%skm", range));
                    isShowKmAdd = false;
                } else {
                    if (progress == 100) {
                        range = "" + progress;
                        km_tv.setText("设定范围：" + String.format("%skm+",range));
                    } else {
                        range = "" + progress;
                        km_tv.setText("设定范围：" + String.format("%skm", range));
                    }
                }
                break;
        }
    }

    @Override
    public void onStartTrackingTouch(SeekBar seekBar) {

    }

    @Override
    public void onStopTrackingTouch(SeekBar seekBar) {

    }

    /**
     * Tapping the open tag layout closes it and clears the selection; tapping a closed one selects
     * its row and scrolls it to the top.
     */
    @Override
    public void onScroll(int position, TagFlowLayout tagFlowLayout) {
        if (tagFlowLayout.getVisibility() == View.VISIBLE) {
            tagFlowLayout.setVisibility(View.GONE);
            mSendVideoTypeAdapter.setSelectedPosition(-1);

        }else {

            mSendVideoTypeAdapter.setSelectedPosition(position);
            want_interestin_listview.setSelection(position);//将选中位置的item移动到顶部
        }

    }


    /**
     * Reached from the IM login callback or directly from SignDispose when a user is already
     * logged in; this is the only path that sends the order.
     */
    @Override
    public void loginSucc() {
        VideoOrderSend();
    }

    /**
     * Nothing happens on a failed IM login, so no order is sent and the popup stays as it is.
     */
    @Override
    public void loginFail() {

    }


    /**
     * Continues to LoginGetSign only once the camera permission is held; a denial only shows a
     * toast.
     */
    private void requestCamearPermission() {
        //请求拍摄权限
        String[] permissions = {"android.permission.CAMERA"};
        if (!PermissionsManager.getInstance().hasAllPermissions(mContext, permissions)) {
            PermissionsManager.getInstance().requestPermissionsIfNecessaryForResult(mContext, permissions, new PermissionsResultAction() {
                @Override
                public void onGranted() {
                    LoginGetSign();
                }

                @Override
                public void onDenied(String permission) {
                    cToast.toastShow(mContext, mContext.getResources().getString(R.string.access_reject_hit));
                }
            });
        } else {
            LoginGetSign();
        }
    }

    /**
     * 获取签名
     */
    private void LoginGetSign() {
        GetSingtureHttp singtureHttp = new GetSingtureHttp("https://api.example/Souchat/ChatUser/get_signature", this, RequestCode.GET_SIGNATURE, mContext);
        singtureHttp.post();
    }

    /**
     *发单
     */
    private void VideoOrderSend() {
        stopVoice();
        if (mDialog!=null) {
            mDialog.show();
        }
        VideoOrderSendHttp mVideoSend = new VideoOrderSendHttp("https://api.example/Frontserver//Talkother/order_talk_send", this, RequestCode.VIDEO_ORDER_SEND,mContext);
        // 数据
        mVideoSend.setLatitude(latitude + "");
        mVideoSend.setLongitude(longitude + "");
        mVideoSend.setRange(range);
        mVideoSend.setSex(sex);
        mVideoSend.setPaid(set_price_ed.getText().toString().trim());
        if (!TextUtils.isEmpty(recoderFile)&&isVoice) {
            mVideoSend.setVoicepath(recoderFile);
            mVideoSend.setVoice_duration(voiceTime+"");
            souchat_send_title.setText("");
        }
        if (!TextUtils.isEmpty(souchat_send_title.getText().toString().trim())) {
            mVideoSend.setTid(souchat_send_title.getText().toString().trim());
        } else {
            mVideoSend.setTid("");
        }
        mVideoSend.post();
    }
    /**
     * 功能：获取用户性别范围容器
     */
    private void SendOrderType() {
        mDialog.show();
        SendOrderTypeHttp mSendOrderTypeHttp = new SendOrderTypeHttp("https://api.example/Frontserver/Talkorder/get_topic_class", this, RequestCode.SEND_ORDER_TYPE,mContext);
        mSendOrderTypeHttp.post();
    }

    @Override
    public void handleFailure(String error, RequestCode requestCode) {
        if (mDialog != null) {
            mDialog.cancel();
        }
    }

    @Override
    public void handleResult(String requestResult, RequestCode requestCode) {
        if (RequestCode.SEND_ORDER_TYPE.equals(requestCode)) {
            if (mDialog != null) {
                mDialog.cancel();
            }
            mDisposeType(requestResult);
        }else if (RequestCode.VIDEO_ORDER_SEND.equals(requestCode)) {
            // Dismissing first saves the text draft through the dismiss listener;
            // VideoOrderSendResult then clears it, so the saved draft ends empty.
            if (popupUpload != null) {
                popupUpload.dismiss();
            }
            VideoOrderSendResult(requestResult);
        }else if (RequestCode.GET_SIGNATURE.equals(requestCode)) {
            SignDispose(requestResult);
        }
    }

    /**
     * 功能：sign处理
     */
    private void SignDispose(String requestResult) {
        try {
            JSONObject object = new JSONObject(requestResult);
            String  sigNature = object.optJSONObject("data").optString("SigNature");
            MySelfInfo.getInstance().getCache(mContext);
            mLoginHelper = new LoginHelper(mContext, this);
            MySelfInfo.getInstance().setId(infoEntity.getUserPhone()+"ss");
            MySelfInfo.getInstance().setUserSig(sigNature);
            // With no IM user logged in, LoginHelper logs in and reports through loginSucc;
            // otherwise sending continues at once.
            if (TextUtils.isEmpty(TIMManager.getInstance().getLoginUser())) {
                mLoginHelper.imLogin(infoEntity.getUserPhone()+"ss", sigNature);
            }else {
                loginSucc();
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * Delay and notice lines from the send reply, passed to LiveActivity.
     */
    private String alertTime;// 提示时间
    private ArrayList<String> alertList;//提示文案
    /**
     * 功能：发帖结果
     */
    private void VideoOrderSendResult(String requestResult) {
        if (mDialog != null) {
            mDialog.cancel();
        }
        // The draft is cleared locally and in storage before the reply is read, whatever the
        // server returned; initData then redraws the empty form with the price watcher active.
        alertList = new ArrayList<>();
        isVoice = false;
        alertList.clear();
        sex="0";
        recoderFile="";
        voiceTime="";
        title="";
        guideEntity.setSouChatTitle("");
        souchat_send_title.setText("");
        guideEntity.setPaid_price("");
        guideEntity.setSouChatTitle("");
        guideEntity.setSouChatType("");
        guideEntity.setSouChatRange("");
        guideEntity.setSouChatSex("0");
        setRecoderFile("");
        initData();
        try {
            JSONObject object = new JSONObject(requestResult);
            // A missing data object ends parsing, a missing or non-numeric house_id gives 0, and
            // a missing wait_talk_order_text adds no lines; its entries must be strings.
            // wait_talk_order_pre_time must be an integer string whenever an order_id is returned.
            JSONObject optJSONObject=object.optJSONObject("data");
            if (optJSONObject == null) {
                return;
            }
            String videoOrder = optJSONObject.optString("order_id");//视频单id
            MySelfInfo.getInstance().setVideo_order(videoOrder);
            int roomId  = optJSONObject.optInt("house_id");//房间号
            String userType  = optJSONObject.optString("user_type");//用户类型
            alertTime = optJSONObject.optString("wait_talk_order_pre_time");
            JSONArray optJSONArraytext = optJSONObject.optJSONArray("wait_talk_order_text");
            String content;
            if (optJSONArraytext != null && optJSONArraytext.length()>0) {
                for (int i = 0; i < optJSONArraytext.length(); i++) {
                    content=(String) optJSONArraytext.opt(i);
                    // Turns a literal backslash followed by n into a real line break, so "a\\nb"
                    // becomes two lines.
                    alertList.add(content.replace("\\n","\n"));
                }
            }
            // Only a non-empty order_id opens the live room, with this user set as host of the
            // returned room number.
            if (!TextUtils.isEmpty(videoOrder)) {
                Intent intent = new Intent(mContext, LiveActivity.class);
                MySelfInfo.getInstance().setIdStatus(1);
                MySelfInfo.getInstance().setMyRoomNum(roomId);
                CurLiveInfo.setRoomNum(roomId);
                CurLiveInfo.setHostID(MySelfInfo.getInstance().getId());
                intent.putExtra("videOrder", videoOrder);
                intent.putExtra("list", alertList);
                intent.putExtra("user_type", userType);
                intent.putExtra("alertTime", Integer.valueOf(alertTime));
                intent.putExtra("isfrom_sl", "souliao");
                mContext.startActivity(intent);
                mContext.overridePendingTransition(R.anim.sskp_activity_open, 0);
            }

        } catch (JSONException e) {
            e.printStackTrace();
        }



    }
    /**
     * 功能：获取用户性别范围处理
     */
    private void mDisposeType(String requestResult) {
        // Applies the reply only when rt is "1", and then data must be present; it sets the seek
        // bar max, the price limits and the apply tip, and restores the saved range.
        try {
            JSONObject jsonObject = new JSONObject(requestResult);
            String rt = jsonObject.optString("rt");
            if (rt.equals("1")) {
                // 赋值
                JSONObject data = jsonObject.optJSONObject("data");
                default_distance = data.optInt("default_distance");// 默认
                max_distance = data.optInt("max_distance");// 最大
                min_distance = data.optInt("min_distance");// 最小
                String talk_apply_tip = data.optString("talk_apply_tip");
                min_money = data.optString("min_money");
                max_money = data.optString("max_money");
                def_money = data.optString("def_money");//金额
                // For paid users the default price is written while the price watcher is active,
                // so it is checked against the limits just read.
                if ("1".equals(guideEntity.getIs_paid())) {
                    set_price_ed.setText(def_money);
                }
                to_apply_for_the_broadcast_tv.setText(talk_apply_tip);
                mSeekBarDef.setMax(max_distance);

                isShowKmAdd = true;
                // 展示
                if (!TextUtils.isEmpty(guideEntity.getSouChatRange())) {
                    // The flag was just set, so a saved range of 100 always takes this branch; the
                    // saved range must be an integer string. setProgress clamps to the max, so a
                    // saved 100 with a max of 50 ends as range "50" via onProgressChanged.
                    if (isShowKmAdd&&Integer.parseInt(guideEntity.getSouChatRange())==100) {
                        range = "" + Integer.parseInt(guideEntity.getSouChatRange());
                        km_tv.setText("设定范围：" +String.format("%skm", range));
                        mSeekBarDef.setProgress(Integer.parseInt(guideEntity.getSouChatRange()));
                    }else {
                        if (Integer.parseInt(guideEntity.getSouChatRange())==100) {
                            range = "" + Integer.parseInt(guideEntity.getSouChatRange());
                            km_tv.setText("设定范围：" +String.format("%skm+", range));
                        }else {
                            range = "" + Integer.parseInt(guideEntity.getSouChatRange());
                            km_tv.setText("设定范围：" +String.format("%skm", range));
                        }
                        mSeekBarDef.setProgress(Integer.parseInt(guideEntity.getSouChatRange()));
                    }
                } else {
                    // With no saved range the default is shown, and range itself is set only by
                    // onProgressChanged when setProgress changes the position.
                    km_tv.setText("设定范围：" + String.format("%dkm", default_distance));
                    mSeekBarDef.setProgress(default_distance);
                }
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }
}
