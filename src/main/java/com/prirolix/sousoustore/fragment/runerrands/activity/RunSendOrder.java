/*
 * Collects an errand order on one screen: a typed or spoken request, a receiving address, an
 * optional purchase address, an order type and a tip, then submits it and opens the payment screen
 * with the server's reply. Each change that affects the price (order type or either address) calls
 * initDataPost, and the fee reply sets RunMoney, which payFeeText combines with tipMoney for
 * display. Voice input runs through AudioRecoderUtils while the record area is held down, and its
 * onStop callback stores the file path that playback, deletion and submission then read from
 * recoderFile. One bottom popup with three wheel columns serves both the tip picker and the
 * scheduled-time picker; the two share the province, city and district lists, which are cleared
 * each time the popup closes.
 */
package com.prirolix.sousoustore.fragment.runerrands.activity;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.graphics.drawable.AnimationDrawable;
import android.graphics.drawable.Drawable;
import android.media.MediaPlayer;
import android.net.Uri;
import android.os.Handler;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RadioButton;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.anthonycr.grant.PermissionsManager;
import com.anthonycr.grant.PermissionsResultAction;
import com.prirolix.sousoustore.R;
import com.prirolix.sousoustore.base.BaseNewSuperActivity;
import com.prirolix.sousoustore.fragment.userfragment.activity.ServiceAddressActivity;
import com.prirolix.sousoustore.http.params.RunDeliveryFeeCalculate;
import com.prirolix.sousoustore.http.params.RunSendOrderHttp;
import com.prirolix.sousoustore.resources.Constant;
import com.prirolix.sousoustore.util.ConvertUtil;
import com.prirolix.sousoustore.view.testwheel.HourAdapter;
import com.prirolix.sousoustore.view.testwheel.MinuteAdapter;
import com.prirolix.sousoustore.view.testwheel.OnWheelChangedListener;
import com.prirolix.sousoustore.view.testwheel.ProvinceAdapter;
import com.prirolix.sousoustore.view.testwheel.WheelViewTest;
import com.prirolix.sousoustore.webview.HandBookWebview;
import com.norraren.httpmodule.code.RequestCode;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Implements OnWheelChangedListener so the popup's three wheels report to onChanged. The instance
 * is also the click listener for its views and is passed as the callback to both request objects,
 * which answer through handleResult and handleFailure.
 */
public class RunSendOrder extends BaseNewSuperActivity implements OnWheelChangedListener {

    private LinearLayout back_ll;
    private TextView title_tv;
    private RelativeLayout sun_sendorder_video_ll, sun_sendorder_shopaddress_rl, sun_sendorder_receiveaddress_rl, sun_sendorder_tip_rl, sun_sendorder_all;
    private ImageView sun_sendorder_video_image, sun_sendorder_video_sound, sun_sendorder_video_delet, tv_imageright;
    private RadioButton sun_sendorder_make_rb, sun_sendorder_atonce_rb, sun_sendorder_exclusive_rb;
    private TextView sun_sendorder_video_text, sun_sendorder_receiveaddres_texthit, sun_sendorder_tip_texthit, sun_sendorder_shopaddress_texthit, sun_sendorder_pay_text, sun_sendorder_pay_fee_hit, sun_sendorder_pay_fee, sun_sendorder_receiveaddres_locationtext, sun_sendorder_receiveaddres_detailtext, sun_sendorder_rb_text;
    private EditText sun_sendorder_editext;
    private AnimationDrawable animationDrawable;
    private LinearLayout sun_sendorder_video_animation, right_ll;
    /**
     * Volume frames indexed by the recorder's level divided by ten; filled by mDrawables() from
     * initData.
     */
    private Drawable mDrawables[];
    private MediaPlayer mediaPlayer;
    /**
     * Hint texts for the two immediate order types: index 0 for the 顺单 choice and index 1 for the
     * 专单 choice, both added in initData.
     */
    private List<String> mListTextHit = new ArrayList<>();
    private AudioRecoderUtils mAudioRecoderUtils;
    /**
     * recoderFile stays empty until a recording finishes. That empty check decides whether a touch
     * records or plays back, and whether the pay button accepts an order with no text. shopAddress
     * and shopAddress_name stay empty until a store is picked.
     */
    private String sun_editext_content, recoderFile = "", shopAddress = "", shopAddress_name = "", recoderTime = "";
    /**
     * Static handle to the latest instance, assigned in setLayoutResouceId and used as the context
     * for the instructions page intent.
     */
    public static Activity mRunOrderActivity;
    /**
     * The receiving coordinates stay 0.0 until set from the saved entity or the address picker.
     * RunMoney is the server's fee, and MoneyAll is RunMoney plus tipMoney as computed in
     * payFeeText.
     */
    private double mLontitude, mLatitude, RunMoney, MoneyAll;
    private View sun_sendorder_bottom_view;
    /**
     * Recreated on each open by initPopupWindow; the confirm and cancel handlers dismiss whichever
     * instance is current.
     */
    private PopupWindow mPopupWindow;
    private TextView btn_myinfo_sure, btn_myinfo_cancel;
    /**
     * Purchase coordinates are kept as the strings returned by the store picker and sent
     * unchanged; they are empty until a store is chosen.
     */
    private String shoplongitude = "", shoplatitude = "", callback_address = "", details_address = "";
    private WheelViewTest provinceView, cityView, districtView;
    /**
     * Current picks of the three wheels: the day or tip label, the hour without its 点 suffix, and
     * the minute without its 分 suffix.
     */
    private String mCurrentProvince, mCurrentCity, mCurrentDistrict, default_time;
    /**
     * Captured once in initData. The date string, the day offsets and the list of remaining hours
     * are all computed from this instant, not from the time the popup opens.
     */
    private Calendar calendar;
    private String selectDate, selectTime, search_name;
    private HourAdapter hourAdapter;
    private MinuteAdapter minuteAdapter;
    /**
     * Backing lists for the three wheel columns. The popup only appends to them, and they are
     * cleared on dismiss, confirm and cancel so the next open starts empty.
     */
    private List<String> provinceDatas = new ArrayList<>();
    private List<String> cityDatas = new ArrayList<>();
    private List<String> districtDatas = new ArrayList<>();
    private ProvinceAdapter provinceAdapter;
    private final int TEXTSIZE = 19;
    /**
     * Request codes for startActivityForResult, told apart in onActivityResult.
     */
    private static final int SELECTADDRESSCODE = 0, SHOPPINGADDRESS = 1;
    /**
     * Order type sent to both the fee calculation and the order submission: 0 for the 顺单 choice, 1
     * for the 专单 choice and 2 for a scheduled time.
     */
    private String runTypeOrder = "0";
    /**
     * Tip in the same unit as RunMoney, parsed from the tip wheel label; it is 0 when no tip is
     * added.
     */
    private double tipMoney = 0;

    /**
     * Besides supplying the layout, stores this instance in the static mRunOrderActivity.
     */
    @Override
    protected int setLayoutResouceId() {
        mRunOrderActivity = this;
        return R.layout.activity_run_sendorder;
    }

    /**
     * Builds the ten-frame volume indicator table, so a level of 45 gives index 4. Some drawables
     * repeat, which lets neighbouring levels share a frame.
     */
    private void mDrawables() {
        mDrawables = new Drawable[]{getResources().getDrawable(R.drawable.sun_sendorder_record1),
                getResources().getDrawable(R.drawable.sun_sendorder_record2),
                getResources().getDrawable(R.drawable.sun_sendorder_record2),
                getResources().getDrawable(R.drawable.sun_sendorder_record3),
                getResources().getDrawable(R.drawable.sun_sendorder_record3),
                getResources().getDrawable(R.drawable.sun_sendorder_record4),
                getResources().getDrawable(R.drawable.sun_sendorder_record5),
                getResources().getDrawable(R.drawable.sun_sendorder_record6),
                getResources().getDrawable(R.drawable.sun_sendorder_record7),
                getResources().getDrawable(R.drawable.sun_sendorder_record7),};
    }

    /**
     * Wires the order controls to onClick, installs the record-area touch handling and creates the
     * one MediaPlayer that is reused for each playback.
     */
    @Override
    protected void initListener() {
        back_ll.setOnClickListener(this);
        sun_sendorder_receiveaddress_rl.setOnClickListener(this);
        sun_sendorder_make_rb.setOnClickListener(this);
        sun_sendorder_atonce_rb.setOnClickListener(this);
        sun_sendorder_exclusive_rb.setOnClickListener(this);
        sun_sendorder_tip_rl.setOnClickListener(this);
        sun_sendorder_shopaddress_rl.setOnClickListener(this);
        sun_sendorder_pay_text.setOnClickListener(this);
        sun_sendorder_pay_fee_hit.setOnClickListener(this);
        sun_sendorder_video_delet.setOnClickListener(this);
        sun_sendorder_video_image.setOnClickListener(this);
        setTouchandListener();
        mediaPlayer = new MediaPlayer();
        // When playback ends, the wave animation stops and the static play icon returns, matching
        // what stopVoice and startVoice show when paused.
        mediaPlayer.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
            @Override
            public void onCompletion(MediaPlayer mp) {
                if (animationDrawable != null) {
                    animationDrawable.stop();
                    sun_sendorder_video_image.setImageResource(R.drawable.play_soundicon3);
                }
            }
        });
    }

    /**
     * Enables or disables the order controls together. Recording passes false so the user cannot
     * leave, submit or change options while the microphone runs; update(1) and the recorder's
     * onStop pass true again.
     */
    private void disClickView(boolean isClick) {
        back_ll.setClickable(isClick);
        sun_sendorder_receiveaddress_rl.setClickable(isClick);
        sun_sendorder_make_rb.setClickable(isClick);
        sun_sendorder_atonce_rb.setClickable(isClick);
        sun_sendorder_exclusive_rb.setClickable(isClick);
        sun_sendorder_tip_rl.setClickable(isClick);
        sun_sendorder_shopaddress_rl.setClickable(isClick);
        sun_sendorder_pay_text.setClickable(isClick);
        sun_sendorder_pay_fee_hit.setClickable(isClick);
        sun_sendorder_video_delet.setClickable(isClick);
        sun_sendorder_video_image.setClickable(isClick);
        sun_sendorder_editext.setEnabled(isClick);
    }

    @Override
    protected void processLogic() {

    }

    /**
     * Sets the initial screen state from the saved user address and the intent, then requests the
     * first fee estimate with type 0 and whatever coordinates are known.
     */
    @Override
    protected void initData() {
        mDrawables();
        title_tv.setText("飞鸟商店快跑");
        mListTextHit.add("跑腿小哥接单后会尽快为您服务");
        mListTextHit.add("跑腿小哥接单后不能再接订单，更快为您配送");

        // The immediate option is the starting order type, matching runTypeOrder's initial value
        // of 0.
        sun_sendorder_atonce_rb.setChecked(true);
        // Alpha 180 out of 255 keeps the recording overlay partly see-through.
        sun_sendorder_video_animation.getBackground().setAlpha(180);
        callback_address = guideEntity.GethUserAddress();
        details_address = guideEntity.GetRealDetialsAddress();
        sun_sendorder_receiveaddres_detailtext.setText(details_address);
        sun_sendorder_receiveaddres_locationtext.setText(callback_address);
        // Coordinates are parsed only when both are present (none stored reads as ""); otherwise
        // they stay 0.0 and 0.0 is sent.
        if (!TextUtils.isEmpty(guideEntity.GetRelLatitude()) && !TextUtils.isEmpty(guideEntity.GetRelLongitude())) {
            mLatitude = Double.parseDouble(guideEntity.GetRelLatitude());
            mLontitude = Double.parseDouble(guideEntity.GetRelLongitude());
        }
        calendar = Calendar.getInstance();
        // Calendar months are zero based, hence the +1. The date has no zero padding, so the fifth
        // day of the third month is written as year-3-5.
        selectDate = calendar.get(Calendar.YEAR) + "-" + (calendar.get(Calendar.MONTH) + 1) + "-" + calendar.get(Calendar.DAY_OF_MONTH);
        // A search term passed in the intent prefills the request text.
        search_name = getIntent().getStringExtra("search_name");
        if (!TextUtils.isEmpty(search_name)) {
            sun_sendorder_editext.setText(search_name);
        }
        // First fee request at startup, sent while the store coordinates are still empty.
        initDataPost();
    }

    @Override
    protected void initView() {
        back_ll = (LinearLayout) $(R.id.back_ll);
        title_tv = (TextView) $(R.id.title_tv);
        // The recorder is created here; setTouchandListener later registers its status listener on
        // it.
        mAudioRecoderUtils = new AudioRecoderUtils();
        sun_sendorder_editext = (EditText) $(R.id.sun_sendorder_editext);
        sun_sendorder_video_ll = (RelativeLayout) $(R.id.sun_sendorder_video_ll);
        sun_sendorder_video_image = (ImageView) $(R.id.sun_sendorder_video_image);
        sun_sendorder_video_text = (TextView) $(R.id.sun_sendorder_video_text);
        sun_sendorder_shopaddress_rl = (RelativeLayout) $(R.id.sun_sendorder_shopaddress_rl);
        sun_sendorder_receiveaddress_rl = (RelativeLayout) $(R.id.sun_sendorder_receiveaddress_rl);
        sun_sendorder_tip_rl = (RelativeLayout) $(R.id.sun_sendorder_tip_rl);
        sun_sendorder_atonce_rb = (RadioButton) $(R.id.sun_sendorder_atonce_rb);
        sun_sendorder_rb_text = (TextView) $(R.id.sun_sendorder_rb_text);
        sun_sendorder_video_animation = (LinearLayout) $(R.id.sun_sendorder_video_animation);
        sun_sendorder_receiveaddres_detailtext = (TextView) $(R.id.sun_sendorder_receiveaddres_detailtext);
        sun_sendorder_receiveaddres_locationtext = (TextView) $(R.id.sun_sendorder_receiveaddres_locationtext);
        sun_sendorder_receiveaddress_rl = (RelativeLayout) $(R.id.sun_sendorder_receiveaddress_rl);
        sun_sendorder_bottom_view = (View) $(R.id.sun_sendorder_bottom_view);
        sun_sendorder_tip_texthit = (TextView) $(R.id.sun_sendorder_tip_texthit);
        sun_sendorder_all = (RelativeLayout) $(R.id.sun_sendorder_all);
        sun_sendorder_make_rb = (RadioButton) $(R.id.sun_sendorder_make_rb);
        sun_sendorder_exclusive_rb = (RadioButton) $(R.id.sun_sendorder_exclusive_rb);
        sun_sendorder_shopaddress_texthit = (TextView) $(R.id.sun_sendorder_shopaddress_texthit);
        sun_sendorder_pay_text = (TextView) $(R.id.sun_sendorder_pay_text);
        sun_sendorder_pay_fee_hit = (TextView) $(R.id.sun_sendorder_pay_fee_hit);
        sun_sendorder_pay_fee = (TextView) $(R.id.sun_sendorder_pay_fee);
        sun_sendorder_video_sound = (ImageView) $(R.id.sun_sendorder_video_sound);
        sun_sendorder_video_delet = (ImageView) $(R.id.sun_sendorder_video_delet);
        sun_sendorder_receiveaddres_texthit = (TextView) $(R.id.sun_sendorder_receiveaddres_texthit);
        tv_imageright = (ImageView) $(R.id.tv_imageright);
        tv_imageright.setImageResource(R.drawable.sun_send_instructions_image);
        right_ll = (LinearLayout) $(R.id.right_ll);
        right_ll.setOnClickListener(this);
    }

    /**
     * Dispatches taps. Each order-type case resets runTypeOrder, requests a new fee and sets the
     * three radio buttons by hand so exactly one shows as checked.
     */
    @Override
    public void onClick(View v) {
        Intent intent;
        switch (v.getId()) {
            case R.id.back_ll:
                finish();
                break;
            case R.id.right_ll:
                //使用说明
                intent = new Intent(mRunOrderActivity, HandBookWebview.class);
                intent.putExtra("url", Constant.RUN_INSTRUCTION);
                intent.putExtra("title", "飞鸟商店快跑使用说明");
                intent.putExtra("isfullscreen", false);
                startActivity(intent);
                break;
            //顺单
            case R.id.sun_sendorder_atonce_rb:
                runTypeOrder = "0";
                initDataPost();
                if (mListTextHit != null && mListTextHit.size() > 0) {
                    sun_sendorder_rb_text.setText(mListTextHit.get(0));
                }
                sun_sendorder_atonce_rb.setChecked(true);
                sun_sendorder_exclusive_rb.setChecked(false);
                sun_sendorder_make_rb.setChecked(false);
                break;
            //专单
            case R.id.sun_sendorder_exclusive_rb:
                runTypeOrder = "1";
                initDataPost();
                if (mListTextHit != null && mListTextHit.size() > 0) {
                    sun_sendorder_rb_text.setText(mListTextHit.get(1));
                }
                sun_sendorder_atonce_rb.setChecked(false);
                sun_sendorder_exclusive_rb.setChecked(true);
                sun_sendorder_make_rb.setChecked(false);
                break;
            //预计时间跑腿
            case R.id.sun_sendorder_make_rb:
                // The scheduled option stays unchecked until a time is confirmed in the popup;
                // disposePopupTrue then checks it for a scheduled choice.
                sun_sendorder_make_rb.setChecked(false);
                initPopupWindow(false);
                mPopupWindow.showAtLocation(v, Gravity.BOTTOM, 0, 0);
                break;
            //费用说明
            case R.id.sun_sendorder_pay_fee_hit:
                // Hands the current fee, tip and total to the fee description screen as strings
                // formatted by ConvertUtil.
                Intent fees_intent = new Intent(context, DescriptionOfFeesActivity.class);
                fees_intent.putExtra("RunMoney", ConvertUtil.doubleToString(RunMoney));
                fees_intent.putExtra("sipMoney", ConvertUtil.doubleToString(tipMoney));
                fees_intent.putExtra("Money", ConvertUtil.doubleToString(MoneyAll));
                startActivity(fees_intent);
                break;
            //pay
            case R.id.sun_sendorder_pay_text:
                // All spaces are removed, so a request made only of spaces counts as empty. The
                // order needs either text or a recording, and either one alone is enough.
                sun_editext_content = sun_sendorder_editext.getText().toString().trim().replace(" ", "");
                if(TextUtils.isEmpty(sun_editext_content)&&TextUtils.isEmpty(recoderFile)){
                    Toast.makeText(context,"请加入需求或语音",Toast.LENGTH_SHORT).show();
                }else{
                    sendRunOrder();
                }
                break;
            //选择收货地址
            case R.id.sun_sendorder_receiveaddress_rl:
                intent = new Intent(context, ServiceAddressActivity.class);
                intent.putExtra("address", callback_address);
                intent.putExtra("details_address", details_address);
                intent.putExtra("longitude", mLontitude);
                intent.putExtra("latitude", mLatitude);
                // Current coordinates and address go to the picker; its result comes back in
                // onActivityResult under SELECTADDRESSCODE.
                startActivityForResult(intent, SELECTADDRESSCODE);
                break;
            //代买地址手动选择
            case R.id.sun_sendorder_shopaddress_rl:
                Intent input_intent = new Intent(context, NearbyShowActivity.class);
                startActivityForResult(input_intent, SHOPPINGADDRESS);
                break;
            case R.id.sun_sendorder_tip_rl:
                // The same popup is reused here, but only its first wheel is shown, filled with
                // tip amounts.
                initPopupWindow(true);
                mPopupWindow.showAtLocation(v, Gravity.BOTTOM, 0, 0);
                break;
            //删除语音
            case R.id.sun_sendorder_video_delet:
                if (sun_sendorder_video_delet.getVisibility() == View.VISIBLE) {
                    // The path is copied before recoderFile is cleared so the file can still be
                    // deleted. Clearing recoderFile is what returns the record area to recording
                    // mode.
                    String deletePath = recoderFile;
                    recoderFile = "";
                    sun_sendorder_video_delet.setVisibility(View.GONE);
                    sun_sendorder_video_image.setImageResource(R.drawable.insearch_pw_voiceimage_orange);
                    sun_sendorder_video_ll.setBackgroundResource(R.drawable.run_record_back);
                    if (!TextUtils.isEmpty(deletePath)) {
                        File file = new File(deletePath);
                        if (file.exists()) {
                            file.delete();
                        }
                    }
                    // Stops playback of the removed clip; update(1) then resets the record area
                    // and calls stopRecord on the recorder.
                    stopVoice();
                    update(1);
                }
                break;
            //播放语音
            case R.id.sun_sendorder_video_image:
                // Playback is only possible once a recording exists.
                if (!TextUtils.isEmpty(recoderFile)) {
                    startVoice();
                }
                break;
        }
    }

    /**
     * Toggles playback. A playing clip is paused and shows the static icon; otherwise the player
     * seeks to 0 and plays, so pausing and tapping again restarts the clip instead of resuming it.
     */
    private void startVoice() {
        if (mediaPlayer != null) {
            if (mediaPlayer.isPlaying()) {
                mediaPlayer.pause();
                if (animationDrawable != null) {
                    animationDrawable.stop();
                    sun_sendorder_video_image.setImageResource(R.drawable.play_soundicon3);
                }
            } else {
                mediaPlayer.seekTo(0);
                mediaPlayer.start();
                sun_sendorder_video_image.setImageResource(R.drawable.play_sounds_gif);
                // The play_sounds_gif resource is read back as an AnimationDrawable, which
                // stopVoice and the completion listener stop later.
                animationDrawable = (AnimationDrawable) sun_sendorder_video_image.getDrawable();
                animationDrawable.start();
            }
        }
    }

    /**
     * 语音
     */
    private void setTouchandListener() {
        // Press-and-hold recording: with no stored file, ACTION_DOWN starts recording and
        // ACTION_UP stops it, both behind the permission check. Once a file exists, ACTION_DOWN
        // toggles playback and ACTION_UP does nothing.
        sun_sendorder_video_ll.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                switch (event.getAction()) {
                    case MotionEvent.ACTION_DOWN:
                        if (TextUtils.isEmpty(recoderFile)) {
                            Permissions(0);
                        } else {
                            startVoice();
                        }
                        break;
                    case MotionEvent.ACTION_UP:
                        if (TextUtils.isEmpty(recoderFile)) {
                            Permissions(1);
                        }
                        break;
                }
                // Returning true consumes the press so the view keeps receiving the matching
                // ACTION_UP.
                return true;
            }
        });
        // Level updates drive the volume frame, and the stop callback decides whether a usable
        // recording was made.
        mAudioRecoderUtils.setOnAudioStatusUpdateListener(new AudioRecoderUtils.OnAudioStatusUpdateListener() {
            @Override
            public void onUpdate(double db) {
                // A level of 0 or below leaves the previous frame in place.
                if (db > 0) {
                    sun_sendorder_video_sound.setImageDrawable(mDrawables[(int) (db / 10)]);
                }

            }

            // An empty path means no usable recording and shows the too-short toast. A non-empty
            // path switches the area to playback mode and shows the duration text.
            @Override
            public void onStop(final String filePath, String time) {
                disClickView(true);
                if (!TextUtils.isEmpty(filePath)) {
                    recoderFile = filePath;
                    recoderTime = time;
                    sun_sendorder_video_ll.setBackgroundResource(R.drawable.run_record_voice_back);
                    sun_sendorder_video_image.setImageResource(R.drawable.play_soundicon3);
                    sun_sendorder_video_delet.setVisibility(View.VISIBLE);
                    sun_sendorder_video_animation.setVisibility(View.GONE);
                    sun_sendorder_video_text.setTextColor(getResources().getColor(R.color.title_orange));
                    sun_sendorder_video_text.setText(recoderTime);
                    // The player is loaded with the new file in a Handler post with delay 0, so
                    // the load runs after the current callback returns on the same looper. A
                    // failing load is only printed.
                    new Handler().postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            try {
                                if (!TextUtils.isEmpty(recoderFile)) {
                                    // reset is needed before setDataSource because the player may
                                    // still hold an earlier clip.
                                    mediaPlayer.reset();
                                    Uri uri = Uri.parse(recoderFile);
                                    mediaPlayer.setDataSource(context, uri);
                                    mediaPlayer.prepare();
                                }
                            } catch (IOException e) {
                                e.printStackTrace();
                            }
                        }
                    }, 0);
                } else {
                    cToast.toastShow(context, "录制时间太短");
                }
            }
        });
    }

    /**
     * Pauses only when a clip is playing, and restores the static icon. Called before submission,
     * on deletion, and from onStop and onDestroy.
     */
    public void stopVoice() {
        if (mediaPlayer != null && mediaPlayer.isPlaying()) {
            mediaPlayer.pause();
            if (animationDrawable != null) {
                animationDrawable.stop();
                sun_sendorder_video_image.setImageResource(R.drawable.play_soundicon3);
            }
        }
    }

    /**
     * tag 0 starts recording and tag 1 stops it through update, but only when storage and
     * microphone permissions are both already held. Otherwise it asks for them, and because
     * onGranted does nothing, the user has to press again after granting.
     */
    private void Permissions(final int tag) {
        String[] permissionArrays = new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.RECORD_AUDIO};
        if (PermissionsManager.getInstance().hasAllPermissions(context, permissionArrays)) {
            update(tag);
        } else {
            PermissionsManager.getInstance().requestPermissionsIfNecessaryForResult(this, permissionArrays, new PermissionsResultAction() {
                @Override
                public void onGranted() {
                }

                @Override
                public void onDenied(String permission) {
                    Toast.makeText(context, R.string.access_reject_hit, Toast.LENGTH_SHORT).show();
                }
            });
        }
    }

    /**
     * tag 0 locks the other controls, shows the active style and starts the recorder. tag 1
     * restores the idle style and label, stops the recorder and unlocks the controls. Other values
     * do nothing.
     */
    private void update(int tag) {
        if (tag == 0) {
            disClickView(false);
            sun_sendorder_video_ll.setBackgroundResource(R.drawable.click_btn);
            sun_sendorder_video_image.setImageResource(R.drawable.insearch_pw_voiceimage_white);
            sun_sendorder_video_text.setTextColor(getResources().getColor(R.color.register_edit_white));
            mAudioRecoderUtils.startRecord();
            sun_sendorder_video_animation.setVisibility(View.VISIBLE);
        } else if (tag == 1) {
            sun_sendorder_video_ll.setBackgroundResource(R.drawable.run_record_back);
            sun_sendorder_video_image.setImageResource(R.drawable.insearch_pw_voiceimage_orange);
            sun_sendorder_video_text.setTextColor(getResources().getColor(R.color.title_orange));
            sun_sendorder_video_text.setText("按住说话");
            mAudioRecoderUtils.stopRecord();
            sun_sendorder_video_animation.setVisibility(View.GONE);
            disClickView(true);
        }
    }

    /**
     * Recomputes MoneyAll and the two fee labels; called after a new fee arrives and after a tip
     * is chosen. With RunMoney 8 and tipMoney 5, the hint lists both and the price shows 13. A tip
     * under 1 is left out of the hint, and the price shows RunMoney alone.
     */
    private void payFeeText() {
        MoneyAll = RunMoney + tipMoney;
        if (tipMoney < 1) {
            sun_sendorder_pay_fee_hit.setText("含：跑腿费" + ConvertUtil.doubleToString(RunMoney) + "元");
            sun_sendorder_pay_fee.setText("¥" + ConvertUtil.doubleToString(RunMoney));
        } else {
            sun_sendorder_pay_fee_hit.setText("含：跑腿费" + ConvertUtil.doubleToString(RunMoney) + "元,小费" + ConvertUtil.doubleToString(tipMoney) + "元");
            sun_sendorder_pay_fee.setText("¥" + ConvertUtil.doubleToString(MoneyAll));
        }
    }


    /**
     * Asks the server for the delivery fee using the order type, the receiving coordinates and the
     * purchase coordinates. Coordinates are sent as text, so unset receiving values go as 0.0 and
     * unset store values as empty strings. The reply is handled in handleResult.
     */
    private void initDataPost() {
        RunDeliveryFeeCalculate post = new RunDeliveryFeeCalculate("https://errands.example/Frontserver/Run/delivery_fee_calculate", this, RequestCode.RUN_DELIVERY_FEE_CALUCLATE, this);
        post.setDelivery_type(runTypeOrder);
        post.setTake_delivery_longitude(mLontitude + "");
        post.setTake_delivery_latitude(mLatitude + "");
        post.setBuy_longitude(shoplongitude);
        post.setBuy_latitude(shoplatitude);
        post.post();
    }

    /**
     * Submits the order with the text, the voice path and length, both addresses and both
     * coordinate pairs, the order type, the requested time, RunMoney and tipMoney. The progress
     * dialog shown here is closed in handleResult or handleFailure.
     */
    private void sendRunOrder() {
        stopVoice();
        if(mDialog!=null){
            mDialog.show();
        }
        RunSendOrderHttp post = new RunSendOrderHttp("https://errands.example/Frontserver/Run/send_order", this, RequestCode.RUN_SEND_ORDER, this);
        post.setVoiceret(sun_editext_content);
        post.setLongitude(mLontitude + "");
        post.setLatitude(mLatitude + "");
        post.setRun_type(runTypeOrder);
        // The requested time is selectDate, a space, then selectTime; a scheduled pick reads like
        // year-month-day 15:30.
        post.setYtime(selectDate + " " + selectTime);
        post.setRun_fee(RunMoney+"");
        post.setFee(tipMoney+"");
        post.setBlongitude(shoplongitude);
        post.setBlatitude(shoplatitude);
        post.setVoicelength(recoderTime);
        post.setVoicepath(recoderFile);
        post.setAddress(callback_address);
        post.setService_address(details_address);
        post.setBuy_address(shopAddress_name);
        post.setDetail_address(shopAddress);
        post.post();
    }


    @Override
    protected void onResume() {
        super.onResume();

    }

    /**
     * Playback is paused when the screen is destroyed.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        stopVoice();
    }

    /**
     * Playback is paused whenever the screen stops, so audio does not continue in the background.
     */
    @Override
    protected void onStop() {
        super.onStop();
        stopVoice();
    }

    /**
     * Applies picker results. Each branch that receives data requests a new fee, because both
     * addresses affect the price.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        switch (requestCode) {
            case SELECTADDRESSCODE:
                if (data != null) {
                    // Coordinates missing from the reply become 0.
                    mLontitude = data.getDoubleExtra("lng", 0);
                    mLatitude = data.getDoubleExtra("lat", 0);
                    callback_address = data.getStringExtra("address");
                    details_address = data.getStringExtra("details_address");
                    // The hint beside the receiving address shows only when the picker reports the
                    // device's own location.
                    boolean is_mylocation = data.getBooleanExtra("is_mylocation", false);
                    if (is_mylocation) {
                        sun_sendorder_receiveaddres_texthit.setVisibility(View.VISIBLE);
                    } else {
                        sun_sendorder_receiveaddres_texthit.setVisibility(View.GONE);
                    }
                    initDataPost();
                }
                // The labels update only when both texts are non-empty. This also runs without
                // result data, and then simply shows the current values again.
                if (!TextUtils.isEmpty(callback_address) && !TextUtils.isEmpty(details_address)) {
                    sun_sendorder_receiveaddres_detailtext.setText(details_address);
                    sun_sendorder_receiveaddres_locationtext.setText(callback_address);
                }
                break;
            case SHOPPINGADDRESS:
                if(data!=null) {
                    shopAddress = data.getStringExtra("address");
                    shopAddress_name = data.getStringExtra("address_name");
                    sun_sendorder_shopaddress_texthit.setText(shopAddress);
                    sun_sendorder_shopaddress_texthit.setTextColor(getResources().getColor(R.color.video_playter_bg));
                    // Store coordinates arrive as strings and are passed straight to the fee and
                    // order requests.
                    shoplongitude = data.getStringExtra("longitude");
                    shoplatitude = data.getStringExtra("latitude");
                    initDataPost();
                }
                break;
        }
    }

    /**
     * 初始化下拉列表
     */
    public void initPopupWindow(boolean isTipFee) {
        // Builds a fresh popup on each open. The dim view behind it is shown here and hidden in
        // the dismiss listener, which also clears the shared lists.
        View buttom_view = LayoutInflater.from(this).inflate(R.layout.popup_locationchoose, null);
        mPopupWindow = new PopupWindow(buttom_view, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, true);
        mPopupWindow.setTouchable(true);
        mPopupWindow.setFocusable(true);
        // Touches outside the popup do not close it; the buttons dismiss it.
        mPopupWindow.setOutsideTouchable(false);
        mPopupWindow.setAnimationStyle(R.style.popup_locationchoose_bottom);
        mPopupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                sun_sendorder_bottom_view.setVisibility(View.GONE);
                clearList();
            }
        });
        provinceView = (WheelViewTest) buttom_view.findViewById(R.id.provinceView);
        cityView = (WheelViewTest) buttom_view.findViewById(R.id.cityView);
        districtView = (WheelViewTest) buttom_view.findViewById(R.id.districtView);
        sun_sendorder_bottom_view.setVisibility(View.VISIBLE);
        btn_myinfo_sure = (TextView) buttom_view.findViewById(R.id.btn_myinfo_sure);
        btn_myinfo_cancel = (TextView) buttom_view.findViewById(R.id.btn_myinfo_cancel);
        btn_myinfo_cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Cancelling keeps the scheduled option unchecked and leaves the current order
                // type and price unchanged.
                sun_sendorder_make_rb.setChecked(false);
                mPopupWindow.dismiss();
                clearList();
            }
        });
        btn_myinfo_sure.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                disposePopupTrue(isTipFee);

            }
        });
        // Each wheel shows three rows, and all three report to onChanged, which keeps the hour and
        // minute columns consistent with the chosen day.
        provinceView.setVisibleItems(3);
        cityView.setVisibleItems(3);
        districtView.setVisibleItems(3);
        provinceView.addChangingListener(this);
        cityView.addChangingListener(this);
        districtView.addChangingListener(this);
        // Fills the lists; they must be empty at this point because filling only appends.
        initpopData(isTipFee);
    }

    /**
     * Applies the confirmed pick. For tips it sets tipMoney and refreshes the fee labels. For time
     * it either returns to the immediate order or switches to a scheduled order with a new date, a
     * new time and a new fee request.
     */
    private void disposePopupTrue(boolean isTipFee) {
        if (isTipFee) {
            if("不加了".equals(mCurrentProvince)){
                tipMoney = 0;
                mPopupWindow.dismiss();
                sun_sendorder_tip_texthit.setText("小费加到位，服务更到位");
                sun_sendorder_tip_texthit.setTextColor(getResources().getColor(R.color.listview_divider));
                payFeeText();
            }else{
                // The 元 suffix is removed before parsing, so 20元 gives 20; convertToDouble falls
                // back to 0.
                tipMoney = ConvertUtil.convertToDouble(mCurrentProvince.replace("元",""),0);
                sun_sendorder_tip_texthit.setText(mCurrentProvince);
                sun_sendorder_tip_texthit.setTextColor(getResources().getColor(R.color.title_orange));
                mPopupWindow.dismiss();
                payFeeText();
            }
        } else {
            // Choosing 现在 on the hour wheel means no schedule: the order reverts to type 0 and its
            // hint, as if the immediate button had been tapped.
            if("现在".equals(mCurrentCity)){
                runTypeOrder = "0";
                initDataPost();
                sun_sendorder_atonce_rb.setChecked(true);
                if (mListTextHit != null && mListTextHit.size() > 0) {
                    sun_sendorder_rb_text.setText(mListTextHit.get(0));
                }
                sun_sendorder_exclusive_rb.setChecked(false);
                sun_sendorder_make_rb.setChecked(false);
                mPopupWindow.dismiss();
            }else{
                // The day is taken from the calendar captured in initData, not from the current
                // time. Captured on the 11th, "明天" gives the 12th.
                int selectDay = 0;
                // Day labels map to offsets 0, 1 and 2, which are added to a clone of the captured
                // calendar. Cloning leaves calendar itself unchanged for later picks.
                if (mCurrentProvince.equals("今天")) {//今天
                    selectDay = 0;
                } else if (mCurrentProvince.equals("明天")) {//明天
                    selectDay = 1;
                }else if (mCurrentProvince.equals("后天")) {//后天
                    selectDay = 2;
                }
                Calendar selectCalendar = (Calendar) calendar.clone();
                selectCalendar.add(Calendar.DAY_OF_MONTH, selectDay);
                // add on DAY_OF_MONTH rolls the month and year over, so an offset past the month's
                // last day lands in the next month.
                int month = selectCalendar.get(Calendar.MONTH) + 1;
                selectDate = selectCalendar.get(Calendar.YEAR) + "-" + month + "-" + selectCalendar.get(Calendar.DAY_OF_MONTH);
                // Hour and minute have their suffixes stripped, so 15点 and 30分 give 15:30.
                selectTime = mCurrentCity + ":" + mCurrentDistrict;
                runTypeOrder = "2";
                initDataPost();
                sun_sendorder_make_rb.setChecked(true);
                sun_sendorder_atonce_rb.setChecked(false);
                sun_sendorder_exclusive_rb.setChecked(false);
                sun_sendorder_rb_text.setText("预计 " +mCurrentProvince + " "+mCurrentCity+":"+mCurrentDistrict+" 送达");
                mPopupWindow.dismiss();

            }
        }
        clearList();
    }

    /**
     * Tip mode fills only the first wheel with seven amounts and hides the other two. Time mode
     * fills the day labels, starts with today's remaining hours and leaves the minute list empty.
     * The first entry is the default pick when no wheel is moved.
     */
    private void initpopData(boolean isTipFee) {
        if (isTipFee) {
            provinceDatas.add("不加了");
            provinceDatas.add("5元");
            provinceDatas.add("10元");
            provinceDatas.add("20元");
            provinceDatas.add("40元");
            provinceDatas.add("80元");
            provinceDatas.add("100元");
            mCurrentProvince = provinceDatas.get(0);
            provinceAdapter = new ProvinceAdapter(this, provinceDatas);
            provinceAdapter.setTextSize(TEXTSIZE);
            provinceView.setViewAdapter(provinceAdapter);
            cityView.setVisibility(View.GONE);
            districtView.setVisibility(View.GONE);
        } else {
            provinceDatas.add("今天");
            provinceDatas.add("明天");
            provinceDatas.add("后天");
            mCurrentProvince = provinceDatas.get(0);
            provinceAdapter = new ProvinceAdapter(this, provinceDatas);
            provinceAdapter.setTextSize(TEXTSIZE);
            provinceView.setViewAdapter(provinceAdapter);
            cityView.setVisibility(View.VISIBLE);
            districtView.setVisibility(View.VISIBLE);
            // An adapter over the minute list has to exist before updateAreas(false) notifies it.
            minuteAdapter = new MinuteAdapter(this, districtDatas);
            updateCitys(true);
            updateAreas(false);
        }
    }

    /**
     * 更新小时
     */
    private void updateCitys(boolean isNow) {
        // Rebuilds the hour column. For today it begins with 现在, followed by each whole hour after
        // the captured one; other days get all 24 hours. Captured at 14:20, today lists 现在 and
        // then 15点 to 23点; captured at 23:10, only 现在 remains.
        cityDatas.clear();
        if (isNow) {
            cityDatas.add("现在");
            int calendar_hour = calendar.get(Calendar.HOUR_OF_DAY);
            for (int i = ++calendar_hour; i < 24; i++) {
                cityDatas.add(i + "点");
            }
        } else {
            for (int i = 0; i < 24; i++) {
                cityDatas.add(i + "点");
            }
        }
        hourAdapter = new HourAdapter(this, cityDatas);
        hourAdapter.setTextSize(TEXTSIZE);
        cityView.setViewAdapter(hourAdapter);
        cityView.setCurrentItem(0);
        // The selection resets to the first row, so mCurrentCity becomes 现在 for today and 0 for
        // other days.
        mCurrentCity = cityDatas.get(0).replace("点", "");
    }

    /**
     * 更新分钟
     */
    private void updateAreas(boolean isMinute) {
        // true lists minutes in ten-minute steps and selects 00. false empties the minute column,
        // which is used when the hour is 现在.
        if (isMinute) {
            districtDatas.clear();
            districtDatas.add("00分");
            districtDatas.add("10分");
            districtDatas.add("20分");
            districtDatas.add("30分");
            districtDatas.add("40分");
            districtDatas.add("50分");
            minuteAdapter = new MinuteAdapter(this, districtDatas);
            minuteAdapter.setTextSize(TEXTSIZE);
            districtView.setViewAdapter(minuteAdapter);
            mCurrentDistrict = districtDatas.get(0).replace("分", "");
            districtView.setCurrentItem(0);
        } else {
            districtDatas.clear();
            minuteAdapter.notifyDataChangedEvent();
        }
    }

    /**
     * Empties all three wheel lists so the next popup, which only appends, starts fresh.
     */
    private void clearList() {
        provinceDatas.clear();
        cityDatas.clear();
        districtDatas.clear();

    }

    /**
     * Keeps the picks in sync with the wheels. A new day rebuilds hours and minutes: today starts
     * at 现在 with no minutes, while other days get all hours and minutes. In the tip popup no tip
     * label equals 今天, so the hidden hour and minute columns are filled too, but only the first
     * column's value is used there.
     */
    @Override
    public void onChanged(WheelViewTest wheel, int oldValue, int newValue) {
        if (wheel == provinceView) {
            mCurrentProvince = provinceDatas.get(newValue);
            if (mCurrentProvince.equals("今天")) {
                updateCitys(true);
                updateAreas(false);
            } else {
                updateCitys(false);
                updateAreas(true);
            }
        }
        // Moving to 现在 clears the minutes; any real hour lists them again and resets the minute to
        // 00.
        if (wheel == cityView) {
            mCurrentCity = cityDatas.get(newValue).replace("点", "");
            if(mCurrentCity.equals("现在")){
                updateAreas(false);
            }else {
                updateAreas(true);
            }
        }
        if (wheel == districtView) {
            mCurrentDistrict = districtDatas.get(newValue).replace("分", "");
        }
    }

    /**
     * A failed request only closes the progress dialog; fee and order state stay as they were.
     */
    @Override
    public void handleFailure(String msg, RequestCode requestCode) {
        if(mDialog!=null){
            mDialog.cancel();
        }
    }

    /**
     * Both replies are read from their data object. An order reply opens the payment screen with
     * the returned id and amounts. A fee reply stores money as RunMoney, falling back to 0 when it
     * cannot be parsed, and refreshes the labels.
     */
    @Override
    public void handleResult(String data, RequestCode requestCode) {
        if(mDialog!=null){
            mDialog.cancel();
        }
        if (RequestCode.RUN_SEND_ORDER.equals(requestCode)) {
            try {
                JSONObject object = new JSONObject(data);
                JSONObject dataJson = object.optJSONObject("data");
                String rob_id = dataJson.optString("rob_id");
                String account_price = dataJson.optString("account_price");
                String total_fee = dataJson.optString("total_fee");
                String run_fee = dataJson.optString("run_fee");
                String fee = dataJson.optString("fee");
                Intent payDeposit = new Intent(this, RunPayOrderActivity.class);
                payDeposit.putExtra("rob_id", rob_id);
                payDeposit.putExtra("total_fee", total_fee);
                payDeposit.putExtra("account_price", account_price);
                payDeposit.putExtra("run_fee", run_fee);
                payDeposit.putExtra("isCancel",true);
                startActivity(payDeposit);
            } catch (JSONException e) {
                e.printStackTrace();
            }
        } else if (RequestCode.RUN_DELIVERY_FEE_CALUCLATE.equals(requestCode)) {
            try {
                JSONObject object = new JSONObject(data);
                JSONObject dataJson = object.optJSONObject("data");
                String distance = dataJson.optString("distance");
                // A new fee keeps the chosen tip; payFeeText recomputes the total from both.
                RunMoney = ConvertUtil.convertToDouble(dataJson.optString("money"),0);
                default_time = dataJson.optString("default_time");
                payFeeText();
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
    }

}
