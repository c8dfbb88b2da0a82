/*
 * Shows the signed-in user's own profile page and lets them edit it. The page covers nickname,
 * gender, an avatar over a blurred backdrop, a photo/video grid, skill tags, a signature, job,
 * home and frequent-place fields, and price figures. Each onResume posts a user-info request.
 * handleResult routes the reply by RequestCode into parseUserMsg, which stores the fields and then
 * fills both the visible page and six hidden share cards. The public upload methods post files
 * and, on success, request the profile again, so the page redraws from a fresh server response.
 * The static NewSouLiveHomeActivity.firstAvatar flag is set before a picture is picked and decides
 * whether an uploaded picture also becomes the avatar. Sharing captures one share card as a bitmap
 * and hands it to WxshareUtils after a delay.
 */
package com.prirolix.sousoustore.fragment.newsoulive.fragment;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;
import android.widget.Toast;

import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.assist.FailReason;
import com.nostra13.universalimageloader.core.listener.ImageLoadingListener;
import com.prirolix.sousoustore.R;
import com.prirolix.sousoustore.entity.ShowGuideEntity;
import com.prirolix.sousoustore.entity.SouChatUserBean;
import com.prirolix.sousoustore.fragment.newsoulive.activity.IWorthActivity;
import com.prirolix.sousoustore.fragment.newsoulive.activity.ImageDetailActivity;
import com.prirolix.sousoustore.fragment.newsoulive.activity.NewSouLiveHomeActivity;
import com.prirolix.sousoustore.fragment.newsoulive.activity.NewSouLiveSetInfoActivity;
import com.prirolix.sousoustore.fragment.newsoulive.activity.NewSouLiveWriteActivity;
import com.prirolix.sousoustore.fragment.secondfragment.activity.SouchatEditTextActivity;
import com.prirolix.sousoustore.fragment.secondfragment.adapter.SouChatPicAdapter;
import com.prirolix.sousoustore.fragment.soulive.activity.SLBigImageActivity;
import com.prirolix.sousoustore.fragment.userfragment.activity.GetTypeTopicActivity;
import com.prirolix.sousoustore.http.params.SouChatUserHttp;
import com.prirolix.sousoustore.http.params.SouchatUpPicHttp;
import com.prirolix.sousoustore.http.params.SouchatUpVideoHttp;
import com.prirolix.sousoustore.model.MySelfInfo;
import com.prirolix.sousoustore.util.BitmapBlurUtil;
import com.prirolix.sousoustore.util.DensityUtil;
import com.prirolix.sousoustore.util.DialogUtil;
import com.prirolix.sousoustore.util.FileUtils;
import com.prirolix.sousoustore.util.PhotoUtils;
import com.prirolix.sousoustore.util.ScreenshotUtilNew;
import com.prirolix.sousoustore.util.WxUtils;
import com.prirolix.sousoustore.util.singleton.ImageOptions;
import com.prirolix.sousoustore.view.CircleImageView;
import com.prirolix.sousoustore.view.ScrollViewForGridView;
import com.prirolix.sousoustore.view.tview.FlowLayout;
import com.prirolix.sousoustore.view.tview.TagAdapter;
import com.prirolix.sousoustore.view.tview.TagFlowLayout;
import com.prirolix.sousoustore.webview.HandBookWebview;
import com.prirolix.sousoustore.webview.utils.WxshareUtils;
import com.norraren.httpmodule.basenetwork.IResult;
import com.norraren.httpmodule.code.RequestCode;
import com.tencent.TIMCallBack;
import com.tencent.TIMFriendshipManager;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Serves as the callback for every HTTP helper it creates (IResult, dispatched on RequestCode) and
 * as the single click listener for the header and edit rows (dispatched on view id).
 */
public class NewSouLiveMineFragment extends Fragment implements IResult, View.OnClickListener {
    private View view;
    private LinearLayout bottom_view_sl;
    private LinearLayout service_text_null_view;
    private TagFlowLayout id_flowlayout;
    /**
     * Comma-joined tag names from the last profile load, such as "A,B", or "" when the user has
     * none; passed unchanged to the tag editor.
     */
    private String MyTags = "";
    private String tags = "";
    private RelativeLayout fragment_null_tag;
    private RelativeLayout user_autogragh_edit_price, user_info_edit_price, user_info_edit_info;
    private TextView my_body_price_num, my_price_time_tv;
    private TextView service_info_tv, user_info_job, user_info_home_name, user_info_old_go, user_info_tag_text;
    private ScrollViewForGridView souchat_user_grid;
    private SouChatPicAdapter adapter;
    private TextView other_user_name;
    private RelativeLayout other_top_bg;
    private RelativeLayout other_back_rrl;
    private ImageView other_back_image;
    //接口获取数据
    private String file_count, is_self, show_price, price_style;
    private TextView user_pic_num;
    /**
     * Grid data. After each profile load, index 0 holds an empty placeholder bean ahead of the
     * real files, so grid position n shows file n-1.
     */
    private List<SouChatUserBean> imageList = new ArrayList<SouChatUserBean>();
    private RelativeLayout upload_file_rl;
    private ImageView upload_image;
    private TextView upload_text;
    /**
     * Sent to the tag editor as its class_id extra.
     */
    private String classify_checked;
    private RelativeLayout user_info_edit_tech;
    //分享
    private ImageView screenshot_one_head, screenshot_two_head, screenshot_three_head, screenshot_four_head, screenshot_five_head, screenshot_six_head;
    private ImageView screenshot_one_qrcode, screenshot_two_qrcode, screenshot_three_qrcode, screenshot_four_qrcode, screenshot_five_qrcode, screenshot_six_qrcode;
    private TextView screenshot_one_price, screenshot_two_price, screenshot_three_price, screenshot_four_price, screenshot_five_price, screenshot_six_price;
    private TextView screenshot_one_name, screenshot_two_name, screenshot_three_name, screenshot_four_name, screenshot_five_name, screenshot_six_name;
    private TextView screenshot_one_remark, screenshot_two_remark, screenshot_three_remark, screenshot_four_remark, screenshot_five_remark, screenshot_six_remark;
    private RelativeLayout screenshot_rl_one, screenshot_rl_two, screenshot_rl_three, screenshot_rl_four, screenshot_rl_five, screenshot_rl_six;
    private TextView screenshot_one_tc, screenshot_two_tc, screenshot_three_tc, screenshot_four_tc, screenshot_five_tc, screenshot_six_tc;
    private TextView screenshot_one_price_mark;
    private TextView screenshot_one_mark, screenshot_two_mark, screenshot_three_mark, screenshot_four_mark, screenshot_five_mark, screenshot_six_mark;
    public WxshareUtils mWxshareUtils;
    private String savaPath;
    /**
     * Loading dialog created non-cancelable in initShotView. It is shown when sharing starts and
     * is closed only by wxShare or by an unmatched share_style.
     */
    public Dialog mDialog;
    //判断哪种分享样式
    private String share_style;
    //头像
    private ImageView back_mohu_user_iv;
    private CircleImageView new_sl_header_iv;
    private ImageView new_sl_sex_iv, soulive_mine_share, soulive_mine_heart, new_soulive_heart_iv;
    private TextView new_sl_name_tv;
    private RelativeLayout look_pingjia_rl;
    private ImageView new_sl_back_img;
    private String name, avatar;
    private String share_qrcode, industry_name, ofen_address, home;
    private String num_one, num_two, num_three;
    private String company_one, company_two, company_three;
    private String remark_one, remark_two, remark_three;
    private String share_word;
    private String user_status, user_status_name;
    private LinearLayout chat_room_ll, service_room_ll;
    public ShowGuideEntity guideEntity;
    private TextView chat_first_value_tv, chat_first_company_tv, chat_first_name_tv;
    private TextView chat_second_value_tv, chat_second_company_tv, chat_second_name_tv;
    private TextView chat_third_value_tv, chat_third_company_tv, chat_third_name_tv;
    private TextView first_name_tv, first_value_tv, first_company_tv;
    private TextView second_name_tv, second_value_tv, second_company_tv;
    private RelativeLayout price_title_rl, price_content_rl;
    private String autograph;
    private ScrollView scroll_view_sl;
    /**
     * These start as "" so the price editor receives empty strings if it is opened before the
     * first load finishes.
     */
    private String default_paid_price = "";
    private String single_start_time = "";
    private String single_end_time = "";
    private TextView socialTv;
    //底部弹出
    Animation anim_start;
    Animation anim_close;
    /**
     * Request code for both the nickname editor and the big-image viewer. onActivityResult reloads
     * the profile for it whatever the resultCode.
     */
    public static final int NAME_EDIT = 3;
    public static final int IMAGE = 4;
    /**
     * Reviews page address; tapping the review row does nothing while this is empty.
     */
    private String talk_comment_url;
    public ImageLoader imageLoader;
    public DisplayImageOptions options;

    @Override
    @Nullable
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // initView must run before initListener, because the listeners attach to views that
        // initView looks up. initListener also sets guideEntity, which getUserDetail needs in
        // onResume.
        view = inflater.inflate(R.layout.new_soulive_profile_content_view, null);
        initView();
        initListener();
        return view;
    }
    @Override
    public void onResume() {
        super.onResume();
        // Reloads the profile on every resume. This is how edits made in the activities opened
        // from onClick appear, since those are started without a request code.
        getUserDetail();
        //删除分享时生成的文件
        if (null != mWxshareUtils) {
            // mWxshareUtils stays null until the first share. After that, this deletes the file
            // the previous share produced.
            FileUtils.delete(mWxshareUtils.getDeletePath());
        }
    }

    @SuppressLint("NewApi")
    private void initView() {
        //初始化分享的扩展页面
        initShotView();
        anim_start = AnimationUtils.loadAnimation(getActivity(), R.anim.souchat_bottom_view_anim);
        anim_close = AnimationUtils.loadAnimation(getActivity(), R.anim.souchat_bottom_view_close);
        imageLoader = ImageLoader.getInstance();
        options = ImageOptions.getInstance();
        fragment_null_tag = view.findViewById(R.id.fragment_null_tag);
        user_pic_num = view.findViewById(R.id.user_pic_num);
        upload_image = view.findViewById(R.id.upload_image);
        upload_text = view.findViewById(R.id.upload_text);
        socialTv = view.findViewById(R.id.socialTv);
        socialTv.setText("我的身价");
        other_back_image = view.findViewById(R.id.other_back_image);
        upload_file_rl = view.findViewById(R.id.upload_file_rl);
        other_top_bg = view.findViewById(R.id.other_top_bg);
        other_back_rrl = view.findViewById(R.id.other_back_rrl);
        id_flowlayout = view.findViewById(R.id.id_flowlayout);  //特长技能
        souchat_user_grid = view.findViewById(R.id.souchat_user_grid);//生活照片
        user_info_edit_tech = view.findViewById(R.id.user_info_edit_tech);//特长技能
        user_autogragh_edit_price = view.findViewById(R.id.user_autogragh_edit_price);//个人签名
        user_info_edit_price = view.findViewById(R.id.user_info_edit_price);//编辑身价
        user_info_edit_info = view.findViewById(R.id.user_info_edit_info);//编辑资料
        my_body_price_num = view.findViewById(R.id.my_body_price_num);//价格
        other_user_name = view.findViewById(R.id.other_user_name);//用户昵称
        my_price_time_tv = view.findViewById(R.id.my_price_time_tv);//时间
        user_info_job = view.findViewById(R.id.user_info_job);//工作
        user_info_home_name = view.findViewById(R.id.user_info_home_name);//家乡
        user_info_old_go = view.findViewById(R.id.user_info_old_go); //常去
        user_info_tag_text = view.findViewById(R.id.user_info_tag_text); //签名
        bottom_view_sl = view.findViewById(R.id.bottom_view_sl);//底部弹窗
        //我的服务
        service_text_null_view = view.findViewById(R.id.service_text_null_view);
        other_back_image = view.findViewById(R.id.other_back_image);
        new_sl_sex_iv = view.findViewById(R.id.new_sl_sex_iv);//性别
        new_sl_back_img = view.findViewById(R.id.new_sl_back_img);//返回
        soulive_mine_share = view.findViewById(R.id.soulive_mine_share); //分享
        soulive_mine_heart = view.findViewById(R.id.soulive_mine_heart);
        new_sl_header_iv = view.findViewById(R.id.new_sl_header_iv);//头像
        new_sl_name_tv = view.findViewById(R.id.new_sl_name_tv);//昵称
        look_pingjia_rl = view.findViewById(R.id.look_pingjia_rl);//查看评价
        new_soulive_heart_iv = view.findViewById(R.id.new_soulive_heart_iv);//爱心
        back_mohu_user_iv = view.findViewById(R.id.back_mohu_user_iv);
        chat_first_value_tv = view.findViewById(R.id.chat_first_value_tv);
        chat_second_value_tv = view.findViewById(R.id.chat_second_value_tv);
        chat_third_value_tv = view.findViewById(R.id.chat_third_value_tv);
        chat_first_company_tv = view.findViewById(R.id.chat_first_company_tv);
        chat_second_company_tv = view.findViewById(R.id.chat_second_company_tv);
        chat_third_company_tv = view.findViewById(R.id.chat_third_company_tv);
        chat_first_name_tv = view.findViewById(R.id.chat_first_name_tv);
        chat_second_name_tv = view.findViewById(R.id.chat_second_name_tv);
        chat_third_name_tv = view.findViewById(R.id.chat_third_name_tv);
        //我的身价
        first_name_tv = view.findViewById(R.id.first_name_tv);
        first_value_tv = view.findViewById(R.id.first_value_tv);
        first_company_tv = view.findViewById(R.id.first_company_tv);
        second_name_tv = view.findViewById(R.id.second_name_tv);
        second_value_tv = view.findViewById(R.id.second_value_tv);
        second_company_tv = view.findViewById(R.id.second_company_tv);
        price_title_rl = view.findViewById(R.id.price_title_rl);
        price_content_rl = view.findViewById(R.id.price_content_rl);


        chat_room_ll = view.findViewById(R.id.chat_room_ll);
        service_room_ll = view.findViewById(R.id.service_room_ll);
        service_info_tv = view.findViewById(R.id.service_info_tv);
        scroll_view_sl = view.findViewById(R.id.scroll_view_sl);
        user_autogragh_edit_price.setVisibility(View.VISIBLE);
        bottom_view_sl.setVisibility(View.GONE);
        soulive_mine_heart.setVisibility(View.GONE);
        // The top bar, back button background and title start fully transparent; the scroll
        // listener fades them in.
        other_top_bg.getBackground().setAlpha(0);
        other_back_image.getBackground().setAlpha(0);
        other_user_name.setAlpha(0);
        souchat_user_grid.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Position 0 is the placeholder tile. Clearing firstAvatar before asking the host
                // to select means the coming upload is kept as a photo and not applied as the
                // avatar.
                if (position == 0) {
                    NewSouLiveHomeActivity.firstAvatar = false;
                    ((NewSouLiveHomeActivity) getActivity()).setSelectView();
                } else {
                    Intent intent = new Intent(getActivity(), SLBigImageActivity.class);
                    // The whole list, placeholder included, is sent along with position minus one,
                    // so tapping grid position 2 sends index 1.
                    intent.putExtra("list", (ArrayList<SouChatUserBean>) imageList);
                    intent.putExtra("position", position - 1);
                    // Using NAME_EDIT makes onActivityResult reload the profile when the viewer
                    // returns.
                    startActivityForResult(intent, NAME_EDIT);
                }
            }
        });
        // OnScrollChangeListener needs API 23. On older devices the bar keeps the transparent
        // start state.
        if (Build.VERSION.SDK_INT >= 23) {
            scroll_view_sl.setOnScrollChangeListener(new View.OnScrollChangeListener() {
                @Override
                public void onScrollChange(View v, int scrollX, int scrollY, int oldScrollX, int oldScrollY) {
                    // Fade trace: below 100 px everything stays hidden. Between 100 and 859, alpha
                    // is (scrollY - 100) / 3 in integer math, so 400 gives 100 and 859 gives 253.
                    // From 860 on, both backgrounds are pinned at 255 and the title alpha is left
                    // as last set.
                    if (scrollY < 100) {
                        other_top_bg.getBackground().setAlpha(0);
                        other_back_image.getBackground().setAlpha(0);
                        other_user_name.setAlpha(0);
                    } else if (100 <= scrollY && scrollY < 860) {
                        other_top_bg.getBackground().setAlpha((scrollY - 100) / 3);
                        other_back_image.getBackground().setAlpha((scrollY - 100) / 3);
                        other_user_name.setAlpha((scrollY - 100) / 3);
                    } else {
                        other_top_bg.getBackground().setAlpha(255);
                        other_back_image.getBackground().setAlpha(255);
                    }
                }
            });
        }
        souchat_user_grid.setFocusable(false);
    }


    //我的聊天页面
    private void chaeckServiceChat() {
        // show_price comes from optString, so a missing key gives "" and shows the price block. It
        // must run after parseUserMsg has assigned show_price.
        if (show_price.equals("0")) {
            price_title_rl.setVisibility(View.GONE);
            price_content_rl.setVisibility(View.GONE);
        } else {
            price_title_rl.setVisibility(View.VISIBLE);
            price_content_rl.setVisibility(View.VISIBLE);
        }
        // Whatever the data, the chat-room section is hidden and the service section shown.
        chat_room_ll.setVisibility(View.GONE);
        service_room_ll.setVisibility(View.VISIBLE);
    }

    private void initListener() {
        // Supplies the longitude and latitude sent with every user-info request, so it must be set
        // before the first onResume.
        guideEntity = ShowGuideEntity.getGuideEntity(getActivity());
        new_sl_back_img.setOnClickListener(this);
        look_pingjia_rl.setOnClickListener(this);
        user_info_edit_tech.setOnClickListener(this);
        user_autogragh_edit_price.setOnClickListener(this);
        user_info_edit_price.setOnClickListener(this);
        user_info_edit_info.setOnClickListener(this);
        other_back_rrl.setOnClickListener(this);
        soulive_mine_share.setOnClickListener(this);
        new_sl_header_iv.setOnClickListener(this);
    }

    /**
     * 上传照片
     *
     * @param is_avatar 是否设置为头像
     * @param filePath  图片文件
     */
    public void uploadPic(String is_avatar, String filePath) {
        // Shows the upload overlay with a spinning icon. handleResult hides it 2 s after success,
        // and handleFailure hides it right away.
        upload_file_rl.setVisibility(View.VISIBLE);
        Animation animation = AnimationUtils.loadAnimation(getActivity(), R.anim.reverse_anim);
        upload_image.startAnimation(animation);
        // The reply comes back through handleResult or handleFailure tagged SOUCHAT_UPLOAD_PIC.
        // is_avatar is passed through as the caller gave it.
        SouchatUpPicHttp picHttp = new SouchatUpPicHttp("https://www.store-api.example/Souchat/ChatUser/upload_user_image", NewSouLiveMineFragment.this, RequestCode.SOUCHAT_UPLOAD_PIC, getActivity());
        picHttp.setIs_avatar(is_avatar);
        picHttp.setFile_image(filePath);
        picHttp.post();
    }

    /**
     * 上传视频
     *
     * @param file_image 封面图
     * @param file_url   视频文件
     */
    public void uploadVideo(String file_image, String file_url) {
        upload_file_rl.setVisibility(View.VISIBLE);
        Animation animation = AnimationUtils.loadAnimation(getActivity(), R.anim.reverse_anim);
        upload_image.startAnimation(animation);
        // Same flow as uploadPic, but tagged SOUCHAT_UPLOAD_VIDEO; file_image is sent as the cover
        // picture next to the video file.
        SouchatUpVideoHttp http = new SouchatUpVideoHttp("https://www.store-api.example/Souchat/ChatUser/upload_user_video", NewSouLiveMineFragment.this, RequestCode.SOUCHAT_UPLOAD_VIDEO, getActivity());
        http.setFile_image(file_image);
        http.setFile_url(file_url);
        http.post();
    }

    //用户详情
    public void getUserDetail() {
        SouChatUserHttp userHttp = new SouChatUserHttp("https://www.store-api.example/Souchat/ChatUser/get_user_info", NewSouLiveMineFragment.this, RequestCode.SOUCHAT_USER_MSG, getActivity());
        // Talk id "0" plus the stored location make up the whole request.
        userHttp.setTalk_id("0");
        userHttp.setLongitude(guideEntity.GetLongitude());
        userHttp.setLatitude(guideEntity.GetLatitude());
        userHttp.post();
    }


    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.new_sl_back_img:
                ((NewSouLiveHomeActivity) getActivity()).setChoice(0);
                break;
            case R.id.new_sl_header_iv:
                // Setting the static flag to true makes parseAvatarResult apply the next uploaded
                // picture as the avatar.
                NewSouLiveHomeActivity.firstAvatar = true;
                ((NewSouLiveHomeActivity) getActivity()).setUpdateView();
                break;
            //查看评价
            case R.id.look_pingjia_rl:
                // With an empty review URL the tap is ignored.
                if (!TextUtils.isEmpty(talk_comment_url)) {
                    Intent intent = new Intent();
                    intent.putExtra("url", talk_comment_url);
                    intent.putExtra("title", "查看评价");
                    intent.setClass(getActivity(), HandBookWebview.class);
                    startActivity(intent);
                }
                break;
            case R.id.other_back_rrl:
                ((NewSouLiveHomeActivity) getActivity()).setChoice(0);
                break;
            case R.id.soulive_mine_share:
                // The WeChat check comes first, so the loading dialog only appears when a share
                // can happen; otherwise a toast is shown.
                if (WxUtils.isWXAppInstalledAndSupported(getActivity())) {
                    mDialog.show();
                    // Styles "1" to "6" pick the matching hidden share card. The card is captured
                    // to a bitmap now, holding the last loaded profile. Any other style value
                    // closes the loading dialog and starts no share.
                    if ("1".equals(share_style)) {
                        wxShare(ScreenshotUtilNew.getBitmapByRl(getActivity(), screenshot_rl_one, true));
                    } else if ("2".equals(share_style)) {
                        wxShare(ScreenshotUtilNew.getBitmapByRl(getActivity(), screenshot_rl_two, true));
                    } else if ("3".equals(share_style)) {
                        wxShare(ScreenshotUtilNew.getBitmapByRl(getActivity(), screenshot_rl_three, true));
                    } else if ("4".equals(share_style)) {
                        wxShare(ScreenshotUtilNew.getBitmapByRl(getActivity(), screenshot_rl_four, true));
                    } else if ("5".equals(share_style)) {
                        wxShare(ScreenshotUtilNew.getBitmapByRl(getActivity(), screenshot_rl_five, true));
                    } else if ("6".equals(share_style)) {
                        wxShare(ScreenshotUtilNew.getBitmapByRl(getActivity(), screenshot_rl_six, true));
                    } else {
                        mDialog.cancel();
                    }
                } else {
                    Toast.makeText(getActivity(), "您还未安装微信", Toast.LENGTH_SHORT).show();
                }
                break;
            case R.id.user_autogragh_edit_price://个人签名
                // Opens the writer with tag 4 and the current signature. It is started without a
                // request code, so the refresh comes from onResume.
                Intent intent = new Intent(getActivity(), NewSouLiveWriteActivity.class);
                intent.putExtra("tag", 4);
                intent.putExtra("content", autograph);
                startActivity(intent);
                break;
            case R.id.user_info_edit_info://编辑资料
                // Passes the last-loaded job, home, frequent place and signature to the info
                // editor.
                Intent intent_job = new Intent(getActivity(), NewSouLiveSetInfoActivity.class);
                intent_job.putExtra("job", industry_name);
                intent_job.putExtra("home", home);
                intent_job.putExtra("old_go", ofen_address);
                intent_job.putExtra("autogragh", autograph);
                startActivity(intent_job);
                break;
            case R.id.user_info_edit_price://编辑身价
                // Sends is_center true together with the last-loaded price and the start and end
                // times.
                Intent idea = new Intent(getActivity(), IWorthActivity.class);
                idea.putExtra("is_center", true);
                idea.putExtra("price", default_paid_price);
                idea.putExtra("start_time", single_start_time);
                idea.putExtra("end_time", single_end_time);
                startActivity(idea);
                break;
            case R.id.user_info_edit_tech://特长技能
                Intent editTagIntent = new Intent(getActivity(), GetTypeTopicActivity.class);
                // Passes the comma-joined MyTags, the title and classify_checked, with isOpen
                // false.
                editTagIntent.putExtra("tags", MyTags);
                editTagIntent.putExtra("title", "特长才艺");
                editTagIntent.putExtra("class_id", classify_checked);
                editTagIntent.putExtra("isOpen", false);
                startActivity(editTagIntent);
                break;
        }
    }

    @Override
    public void handleFailure(String message, RequestCode code) {
        // Only the two upload codes are handled. A failed profile load leaves the previous data on
        // screen.
        if (code.equals(RequestCode.SOUCHAT_UPLOAD_PIC)) {
            upload_file_rl.setVisibility(View.GONE);
        } else if (code.equals(RequestCode.SOUCHAT_UPLOAD_VIDEO)) {
            upload_file_rl.setVisibility(View.GONE);
        }
    }

    @Override
    public void handleResult(String result, RequestCode code) {
        // Each RequestCode maps to one request made in this class; responses for other codes are
        // ignored.
        if (code.equals(RequestCode.SOUCHAT_USER_MSG)) {
            parseUserMsg(result);
        } else if (code.equals(RequestCode.SOUCHAT_UPLOAD_PIC)) {
            // The avatar is applied before the profile is re-fetched, and that refresh rebuilds
            // the grid with the new picture.
            parseAvatarResult(result);
            getUserDetail();//重新获取用户信息
            upload_image.clearAnimation();
            upload_image.setBackgroundResource(R.drawable.upload_file_succes);
            upload_text.setText("上传成功");
            // After 2000 ms the overlay is hidden and reset to the loading icon and text, so the
            // next upload starts from the in-progress look.
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    upload_file_rl.setVisibility(View.GONE);
                    upload_image.setBackgroundResource(R.drawable.bga_refresh_loading01);
                    upload_text.setText("正在上传");
                }
            }, 2000);
            // Clears the local picture store directory, and only after a successful picture
            // upload.
            FileUtils.deleteDir(PhotoUtils.setStorePath());
        } else if (code.equals(RequestCode.SOUCHAT_UPLOAD_VIDEO)) {
            getUserDetail();//重新获取用户信息
            upload_image.clearAnimation();
            upload_image.setBackgroundResource(R.drawable.upload_file_succes);
            upload_text.setText("上传成功");
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    upload_file_rl.setVisibility(View.GONE);
                    upload_image.setBackgroundResource(R.drawable.bga_refresh_loading01);
                    upload_text.setText("正在上传");
                }
            }, 2000);
        } else if (code.equals(RequestCode.SOUCHAT_SAVE_INFO)) {
            getUserDetail();//重新获取用户信息
        }
    }

    /**
     * 把头像更新到腾讯云服务器
     */
    private void parseAvatarResult(String result) {
        try {
            JSONObject jsonObject = new JSONObject(result);
            // Only rt 1 counts as success; any other value is dropped silently. Even on success,
            // the avatar is changed only when firstAvatar was set by a header tap.
            if (jsonObject.optInt("rt") == 1) {
                JSONObject jsonObject1 = jsonObject.optJSONObject("data");
                String big_img_url = jsonObject1.optString("big_img_url");
                if (NewSouLiveHomeActivity.firstAvatar) {
                    // Updates the cached local profile and the Tencent IM profile with the large
                    // image URL.
                    MySelfInfo.getInstance().setAvatar(big_img_url);
                    setFaceUrl(big_img_url);
                }
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    private void setFaceUrl(String url) {
        // Asynchronous call whose outcome is only logged; nothing retries or reports to the user.
        TIMFriendshipManager.getInstance().setFaceUrl(url, new TIMCallBack() {
            @Override
            public void onError(int i, String s) {
                Log.e("X3", "setFaceUrl failed: " + i + " desc" + s);
            }

            @Override
            public void onSuccess() {
                Log.e("X3", "setFaceUrl succ");
            }
        });
    }


    private void parseUserMsg(String result) {
        // Starts at "0" so that, if parsing fails early, the gender check below has a non-null
        // value.
        String gender = "0";
        try {
            JSONObject jsonObject = new JSONObject(result);
            // getJSONObject throws when "data" is missing. The catch then leaves every field and
            // view as it was.
            JSONObject jsonObject1 = jsonObject.getJSONObject("data");
            avatar = jsonObject1.optString("avatar");
            name = jsonObject1.optString("name");
            gender = jsonObject1.optString("sex");
            talk_comment_url = jsonObject1.optString("talk_comment_url");
            home = jsonObject1.optString("home");
            industry_name = jsonObject1.optString("industry_name");
            ofen_address = jsonObject1.optString("ofen_address");
            classify_checked = jsonObject1.optString("classify_checked");
            share_qrcode = jsonObject1.optString("share_qrcode");
            //==========================身价数据============================
            num_one = jsonObject1.optString("first_value");//身价
            company_one = jsonObject1.optString("first_value_unit");//单位
            remark_one = jsonObject1.optString("first_name");//说明
            num_two = jsonObject1.optString("second_value");
            company_two = jsonObject1.optString("second_value_unit");
            remark_two = jsonObject1.optString("second_name");
            num_three = jsonObject1.optString("third_value");
            company_three = jsonObject1.optString("third_value_unit");
            remark_three = jsonObject1.optString("third_name");
            share_style = jsonObject1.optString("share_style");
            share_word = jsonObject1.optString("share_word");
            user_status = jsonObject1.optString("user_status");
            user_status_name = jsonObject1.optString("user_status_name");
            //==========================身价数据============================
            file_count = jsonObject1.optString("file_count");
            is_self = jsonObject1.optString("is_self");
            show_price = jsonObject1.optString("show_price");
            price_style = jsonObject1.optString("price_style");
            // Uses getString, unlike its neighbours. A missing autograph throws here, leaving the
            // fields above updated but no view redrawn.
            autograph = jsonObject1.getString("autograph");

            default_paid_price = jsonObject1.optString("default_paid_price");
            single_start_time = jsonObject1.optString("single_start_time");
            single_end_time = jsonObject1.optString("single_end_time");

            // Both arrays are required; if either is missing the parse stops before any view
            // update.
            JSONArray file_data = jsonObject1.getJSONArray("file_data");
            JSONArray tag_data = jsonObject1.getJSONArray("tag_data");
            //设置页面上的显示
            setText();
            setShotView(parseTag(tag_data));
            chaeckServiceChat();
            // Rebuilt from scratch: placeholder first, then one bean per file in server order.
            imageList.clear();
            imageList.add(new SouChatUserBean());
            for (int i = 0; i < file_data.length(); i++) {
                SouChatUserBean bean = new SouChatUserBean();
                JSONObject jsonObject2 = file_data.getJSONObject(i);
                bean.file_id = jsonObject2.optString("file_id");
                bean.file_url = jsonObject2.optString("file_url");
                bean.ctime = jsonObject2.optString("ctime");
                bean.file_image = jsonObject2.optString("file_image");
                bean.file_type = jsonObject2.optString("file_type");
                bean.big_img_url = jsonObject2.optString("big_img_url");
                imageList.add(bean);
            }
            // A new adapter is set on every load rather than the old one being refreshed.
            adapter = new SouChatPicAdapter(getActivity(), imageList);
            souchat_user_grid.setAdapter(adapter);
            // The count leaves out the placeholder: 3 files give a list of 4 and show "3", and no
            // files show blank text.
            if (imageList.size() > 1) {
                user_pic_num.setText(imageList.size() - 1 + "");
            } else {
                user_pic_num.setText("");
            }
            // Each name gets a trailing comma, so tags A and B build "A,B,". deleteCharAt then
            // trims it to "A,B" in place, which is why MyTags also gets the trimmed value.
            StringBuffer tag_name = new StringBuffer();
            for (int i = 0; i < tag_data.length(); i++) {
                JSONObject jsonObject3 = tag_data.getJSONObject(i);
                tag_name.append(jsonObject3.optString("tag_name") + ",");
            }
            String tag = "";
            if (!TextUtils.isEmpty(tag_name)) {
                tag = tag_name.deleteCharAt(tag_name.length() - 1).toString();
                initTagLayout(id_flowlayout, tag);
                MyTags = tag_name.toString();
                id_flowlayout.setVisibility(View.VISIBLE);
                fragment_null_tag.setVisibility(View.GONE);
            } else {
                // With no tags the buffer is empty, so MyTags becomes "" and the empty-tag view is
                // shown.
                MyTags = tag_name.toString();
                id_flowlayout.setVisibility(View.GONE);
                fragment_null_tag.setVisibility(View.VISIBLE);
            }
            //昵称
            new_sl_name_tv.setText(name);
            // "1" and "2" pick the icon; any other value leaves the previous background in place.
            if (gender.equals("1")) {
                new_sl_sex_iv.setBackgroundResource(R.drawable.souchat_boy);
            } else if (gender.equals("2")) {
                new_sl_sex_iv.setBackgroundResource(R.drawable.souchat_girl);
            }
            // displayImage fills the header view. The separate loadImage fetches a raw bitmap for
            // the blurred backdrop.
            imageLoader.displayImage(avatar, new_sl_header_iv, options);
            imageLoader.loadImage(avatar, new ImageLoadingListener() {
                @Override
                public void onLoadingStarted(String s, View view) {

                }

                @Override
                public void onLoadingFailed(String s, View view, FailReason failReason) {

                }

                @Override
                public void onLoadingComplete(String s, View view, Bitmap bitmap) {
                    if (null != bitmap) {
                        // The blurred Drawable arrives in msg.obj. The source bitmap is recycled
                        // only after the backdrop has been set.
                        BitmapBlurUtil.addTask(bitmap, new Handler() {
                            @Override
                            public void handleMessage(Message msg) {
                                super.handleMessage(msg);
                                Drawable drawable = (Drawable) msg.obj;
                                back_mohu_user_iv.setImageDrawable(drawable);
                                bitmap.recycle();
                            }
                        });
                    }
                }

                @Override
                public void onLoadingCancelled(String s, View view) {

                }
            });
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    private void initTagLayout(final TagFlowLayout tag_flow_layout, String tag) {
        // Splits on commas, so a tag name that contains a comma shows as two chips.
        final String[] trim = tag.split(",");
        TagAdapter tagAdapter = new TagAdapter<String>(trim) {
            @Override
            public View getView(FlowLayout parent, int position, String s) {
                TextView tv = (TextView) getActivity().getLayoutInflater().inflate(R.layout.tag_tv_item,
                        tag_flow_layout, false);
                tv.setText(s);
                tv.setTextColor(Color.parseColor("#ffffff"));
                GradientDrawable myGrad = (GradientDrawable) tv.getBackground();
                // Colours cycle by position: 0 gives 1 (orange), 1 gives 2 (blue), 2 gives 0
                // (green), and 3 starts over at orange.
                int number = (position + 1) % 3;
                if (number == 1) {
                    myGrad.setColor(Color.parseColor("#FF8903"));
                } else if (number == 2) {
                    myGrad.setColor(Color.parseColor("#59B6D5"));
                } else if (number == 0) {
                    myGrad.setColor(Color.parseColor("#97BC0E"));
                }
                // The 5 dp corner radius is converted to pixels for the current screen density.
                myGrad.setCornerRadius(DensityUtil.dip2px(getActivity(), 5));
                return tv;
            }
        };
        tag_flow_layout.setAdapter(tagAdapter);
    }

    private void setText() {
        // The signature drives two views: the service block here and user_info_tag_text below.
        if (!TextUtils.isEmpty(autograph)) {
            service_info_tv.setVisibility(View.VISIBLE);
            service_text_null_view.setVisibility(View.GONE);
            service_info_tv.setText(autograph);  //个人签名
        } else {
            service_info_tv.setVisibility(View.GONE);
            service_text_null_view.setVisibility(View.VISIBLE);
        }
        //行业
        if (TextUtils.isEmpty(industry_name)) {
            // Each empty profile field shows the placeholder text in grey #AAAAAA; a filled one
            // shows its value in #333333.
            user_info_job.setText("未填写");
            user_info_job.setTextColor(Color.parseColor("#AAAAAA"));
        } else {
            user_info_job.setText(industry_name);
            user_info_job.setTextColor(Color.parseColor("#333333"));
        }
        //家乡
        if (TextUtils.isEmpty(home)) {
            user_info_home_name.setText("未填写");
            user_info_home_name.setTextColor(Color.parseColor("#AAAAAA"));
        } else {
            user_info_home_name.setText(home);
            user_info_home_name.setTextColor(Color.parseColor("#333333"));
        }
        //常去
        if (TextUtils.isEmpty(ofen_address)) {
            user_info_old_go.setText("未填写");
            user_info_old_go.setTextColor(Color.parseColor("#AAAAAA"));
        } else {
            user_info_old_go.setText(ofen_address);
            user_info_old_go.setTextColor(Color.parseColor("#333333"));
        }
        //签名
        if (TextUtils.isEmpty(autograph)) {
            user_info_tag_text.setText("未填写");
            user_info_tag_text.setTextColor(Color.parseColor("#AAAAAA"));
        } else {
            user_info_tag_text.setText(autograph);
            user_info_tag_text.setTextColor(Color.parseColor("#333333"));
        }
        //我的身价的内容
        my_body_price_num.setText(default_paid_price);
        // With start "9:00" and end "18:00" this reads "时间：9:00-18:00，快来视频约我". Empty times leave
        // just the dash.
        my_price_time_tv.setText("时间：" + single_start_time + "-" + single_end_time + "，快来视频约我");
        // The colon is added even when the name is empty, giving just "：".
        first_name_tv.setText(remark_one + "：");
        first_value_tv.setText(num_one);
        first_company_tv.setText(company_one);
        second_name_tv.setText(remark_two + "：");
        second_value_tv.setText(num_two);
        second_company_tv.setText(company_two);
    }


    //跳转到编辑页面
    public void editName() {
        Intent intent = new Intent();
        // The current name is sent only when non-empty. NAME_EDIT makes the profile reload when
        // the editor returns.
        if (!TextUtils.isEmpty(name)) {
            intent.putExtra("content", name);
        }
        intent.putExtra("titleType", "3");
        intent.setClass(getActivity(), SouchatEditTextActivity.class);
        startActivityForResult(intent, NAME_EDIT);
    }

    //放大头像
    public void lookImage() {
        Intent intent = new Intent(getActivity(), ImageDetailActivity.class);
        intent.putExtra("images", avatar);
        // 获取ImageView在屏幕上的位置
        int[] location = new int[2];
        // The header's screen position and size let ImageDetailActivity start its zoom from where
        // the avatar sits.
        new_sl_header_iv.getLocationOnScreen(location);
        intent.putExtra("locationX", location[0]);
        intent.putExtra("locationY", location[1]);
        intent.putExtra("width", new_sl_header_iv.getWidth());
        intent.putExtra("height", new_sl_header_iv.getHeight());
        startActivity(intent);
        //关闭系统的切换动画
        getActivity().overridePendingTransition(0, 0);
    }


    private void initShotView() {
        // Not cancelable, so the back key cannot dismiss it mid-share; the code closes it.
        mDialog = DialogUtil.createDialog(getActivity(), "");
        mDialog.setCancelable(false);
        screenshot_one_head = (ImageView) view.findViewById(R.id.screenshot_one_head);
        screenshot_two_head = (ImageView) view.findViewById(R.id.screenshot_two_head);
        screenshot_three_head = (ImageView) view.findViewById(R.id.screenshot_three_head);
        screenshot_four_head = (ImageView) view.findViewById(R.id.screenshot_four_head);
        screenshot_five_head = (ImageView) view.findViewById(R.id.screenshot_five_head);
        screenshot_six_head = (ImageView) view.findViewById(R.id.screenshot_six_head);
        screenshot_one_qrcode = (ImageView) view.findViewById(R.id.screenshot_one_qrcode);
        screenshot_two_qrcode = (ImageView) view.findViewById(R.id.screenshot_two_qrcode);
        screenshot_three_qrcode = (ImageView) view.findViewById(R.id.screenshot_three_qrcode);
        screenshot_four_qrcode = (ImageView) view.findViewById(R.id.screenshot_four_qrcode);
        screenshot_five_qrcode = (ImageView) view.findViewById(R.id.screenshot_five_qrcode);
        screenshot_six_qrcode = (ImageView) view.findViewById(R.id.screenshot_six_qrcode);
        screenshot_one_name = (TextView) view.findViewById(R.id.screenshot_one_name);
        screenshot_two_name = (TextView) view.findViewById(R.id.screenshot_two_name);
        screenshot_three_name = (TextView) view.findViewById(R.id.screenshot_three_name);
        screenshot_four_name = (TextView) view.findViewById(R.id.screenshot_four_name);
        screenshot_five_name = (TextView) view.findViewById(R.id.screenshot_five_name);
        screenshot_six_name = (TextView) view.findViewById(R.id.screenshot_six_name);
        screenshot_one_price = (TextView) view.findViewById(R.id.screenshot_one_price);
        screenshot_two_price = (TextView) view.findViewById(R.id.screenshot_two_price);
        screenshot_three_price = (TextView) view.findViewById(R.id.screenshot_three_price);
        screenshot_four_price = (TextView) view.findViewById(R.id.screenshot_four_price);
        screenshot_five_price = (TextView) view.findViewById(R.id.screenshot_five_price);
        screenshot_six_price = (TextView) view.findViewById(R.id.screenshot_six_price);
        screenshot_one_remark = (TextView) view.findViewById(R.id.screenshot_one_remark);
        screenshot_two_remark = (TextView) view.findViewById(R.id.screenshot_two_remark);
        screenshot_three_remark = (TextView) view.findViewById(R.id.screenshot_three_remark);
        screenshot_four_remark = (TextView) view.findViewById(R.id.screenshot_four_remark);
        screenshot_five_remark = (TextView) view.findViewById(R.id.screenshot_five_remark);
        screenshot_six_remark = (TextView) view.findViewById(R.id.screenshot_six_remark);
        screenshot_rl_one = (RelativeLayout) view.findViewById(R.id.screenshot_rl_one);
        screenshot_rl_two = (RelativeLayout) view.findViewById(R.id.screenshot_rl_two);
        screenshot_rl_three = (RelativeLayout) view.findViewById(R.id.screenshot_rl_three);
        screenshot_rl_four = (RelativeLayout) view.findViewById(R.id.screenshot_rl_four);
        screenshot_rl_five = (RelativeLayout) view.findViewById(R.id.screenshot_rl_five);
        screenshot_rl_six = (RelativeLayout) view.findViewById(R.id.screenshot_rl_six);
        screenshot_one_tc = (TextView) view.findViewById(R.id.screenshot_one_tc);
        screenshot_two_tc = (TextView) view.findViewById(R.id.screenshot_two_tc);
        screenshot_three_tc = (TextView) view.findViewById(R.id.screenshot_three_tc);
        screenshot_four_tc = (TextView) view.findViewById(R.id.screenshot_four_tc);
        screenshot_five_tc = (TextView) view.findViewById(R.id.screenshot_five_tc);
        screenshot_six_tc = (TextView) view.findViewById(R.id.screenshot_six_tc);
        screenshot_one_price_mark = (TextView) view.findViewById(R.id.screenshot_one_price_mark);
        screenshot_one_mark = (TextView) view.findViewById(R.id.screenshot_one_mark);
        screenshot_two_mark = (TextView) view.findViewById(R.id.screenshot_two_mark);
        screenshot_three_mark = (TextView) view.findViewById(R.id.screenshot_three_mark);
        screenshot_four_mark = (TextView) view.findViewById(R.id.screenshot_four_mark);
        screenshot_five_mark = (TextView) view.findViewById(R.id.screenshot_five_mark);
        screenshot_six_mark = (TextView) view.findViewById(R.id.screenshot_six_mark);
    }

    private void setShotView(String s) {
        // All six cards get the same avatar, QR code, name, remark and tag text; only their
        // layouts differ.
        imageLoader.displayImage(avatar, screenshot_one_head, options);
        imageLoader.displayImage(avatar, screenshot_two_head, options);
        imageLoader.displayImage(avatar, screenshot_three_head, options);
        imageLoader.displayImage(avatar, screenshot_four_head, options);
        imageLoader.displayImage(avatar, screenshot_five_head, options);
        imageLoader.displayImage(avatar, screenshot_six_head, options);
        imageLoader.displayImage(share_qrcode, screenshot_one_qrcode, options);
        imageLoader.displayImage(share_qrcode, screenshot_two_qrcode, options);
        imageLoader.displayImage(share_qrcode, screenshot_three_qrcode, options);
        imageLoader.displayImage(share_qrcode, screenshot_four_qrcode, options);
        imageLoader.displayImage(share_qrcode, screenshot_five_qrcode, options);
        imageLoader.displayImage(share_qrcode, screenshot_six_qrcode, options);
        screenshot_one_name.setText(name);
        screenshot_two_name.setText(name);
        screenshot_three_name.setText(name);
        screenshot_four_name.setText(name);
        screenshot_five_name.setText(name);
        screenshot_six_name.setText(name);

        // For price_style "1", card one shows the bare amount and the others add the per-minute
        // suffix. For any other style, the price marks are hidden and the price text is left
        // unchanged.
        if (price_style.equals("1")){
            screenshot_one_price.setText(default_paid_price);
            screenshot_two_price.setText(default_paid_price + "元/分钟");
            screenshot_three_price.setText(default_paid_price + "元/分钟");
            screenshot_four_price.setText(default_paid_price + "元/分钟");
            screenshot_five_price.setText(default_paid_price + "元/分钟");
            screenshot_six_price.setText(default_paid_price + "元/分钟");
        }else {
            screenshot_one_price_mark.setVisibility(View.GONE);
            screenshot_one_mark.setVisibility(View.GONE);
            screenshot_two_mark.setVisibility(View.GONE);
            screenshot_three_mark.setVisibility(View.GONE);
            screenshot_four_mark.setVisibility(View.GONE);
            screenshot_five_mark.setVisibility(View.GONE);
            screenshot_six_mark.setVisibility(View.GONE);
        }

        // The remark shows share_word, and s is the tag summary built by parseTag.
        screenshot_one_remark.setText(share_word);
        screenshot_two_remark.setText(share_word);
        screenshot_three_remark.setText(share_word);
        screenshot_four_remark.setText(share_word);
        screenshot_five_remark.setText(share_word);
        screenshot_six_remark.setText(share_word);
        screenshot_one_tc.setText(s);
        screenshot_two_tc.setText(s);
        screenshot_three_tc.setText(s);
        screenshot_four_tc.setText(s);
        screenshot_five_tc.setText(s);
        screenshot_six_tc.setText(s);
    }

    private String parseTag(JSONArray tag_data) {
        StringBuffer buffer = new StringBuffer();
        try {
            //最多只取3个
            if (tag_data.length() >= 3) {
                for (int i = 0; i < 3; i++) {
                    JSONObject modJson = tag_data.getJSONObject(i);
                    buffer.append(modJson.optString("tag_name") + "、");
                }
            } else {
                for (int i = 0; i < tag_data.length(); i++) {
                    JSONObject modJson = tag_data.getJSONObject(i);
                    buffer.append(modJson.optString("tag_name") + "、");
                }
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        String tag_text = "";
        // Drops the trailing "、" and adds the label prefix. With no tags the result is "", which
        // leaves the card tag lines blank.
        if (!TextUtils.isEmpty(buffer)) {
            tag_text = buffer.deleteCharAt(buffer.length() - 1).toString();
            tag_text = "特长才艺：" + tag_text;
        }
        return tag_text;
    }

    private void wxShare(final Bitmap bitmap) {  //开始分享
        // The bitmap was captured before this delay, so it reflects the cards at tap time. The
        // loading dialog stays up for the full 2000 ms.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                // Keeping the instance in mWxshareUtils lets onResume delete the file this share
                // creates.
                mWxshareUtils = new WxshareUtils(getActivity(), "", bitmap, "", "");
                mWxshareUtils.setshareStyleType("3");
                mWxshareUtils.show("1", false);
                if (mDialog != null)
                    mDialog.cancel();
            }
        }, 2000);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only NAME_EDIT triggers a reload, and it does so whether the other screen reported
        // success or not.
        if (requestCode == NAME_EDIT) {
            getUserDetail();
        }
    }

}
