/*
 * Shows a carousel of advertising banners and a list of the same images, reloaded from the server
 * each time the screen resumes. parseAdvertData turns the JSON reply into parallel string lists,
 * and initSaveData combines them into the ADInfo list infos, which the banner, the share button
 * and the click handler all index by page position. Page changes record sharePosition and show or
 * hide the share button, while banner taps record clickPosition and route by the banner's type to
 * a web view, a DuiBaHttp request, the invite screen or the recharge screen. Every network reply
 * returns through handleResult or handleFailure and is dispatched by its RequestCode.
 */
package com.prirolix.sousoustore.fragment.mapfragment.activity;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.view.KeyEvent;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.prirolix.sousoustore.R;
import com.prirolix.sousoustore.base.BaseNewActivity;
import com.prirolix.sousoustore.entity.ActionBean;
import com.prirolix.sousoustore.entity.InfoEntity;
import com.prirolix.sousoustore.entity.ShowGuideEntity;
import com.prirolix.sousoustore.fragment.mapfragment.adapter.CentercOfActionAdapter;
import com.prirolix.sousoustore.fragment.publicclass.mvp.ui.activity.LoginActivity;
import com.prirolix.sousoustore.fragment.publicclass.pubactivity.sarousel.ADInfo;
import com.prirolix.sousoustore.fragment.userfragment.mvp.ui.activity.InviteRebateActivity;
import com.prirolix.sousoustore.fragment.userfragment.mvp.ui.activity.NewBalanceRechargeActivity;
import com.prirolix.sousoustore.http.params.DuiBaHttp;
import com.prirolix.sousoustore.http.params.GetAdvertDataHttp;
import com.prirolix.sousoustore.http.params.uploadLonLatHttp;
import com.prirolix.sousoustore.resources.Constant;
import com.prirolix.sousoustore.view.CToast;
import com.prirolix.sousoustore.webview.BannerActivityWebview;
import com.prirolix.sousoustore.webview.HandBookWebview;
import com.prirolix.sousoustore.webview.WebviewPublic;
import com.prirolix.sousoustore.webview.utils.WxshareUtils;
import com.norraren.allpeoplesavemoney.selected.presenter.GlideImageLoader;
import com.norraren.baseutils.banner.BaseBanner;
import com.norraren.baseutils.banner.listener.OnBannerListener;
import com.norraren.httpmodule.code.RequestCode;
import com.tencent.mm.opensdk.modelmsg.WXMediaMessage;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import java.io.UnsupportedEncodingException;
import java.net.URLDecoder;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * The activity passes itself to setOnClickListener for its views and to the banner as
 * OnBannerListener, so both clicks and banner taps arrive in this class.
 */
public class CentercOfActionActivty extends BaseNewActivity implements OnBannerListener {

    private ListView centerofaction_listview;//会员中心
    private TextView title_tv;
    private ImageView back_img;
    private BaseBanner fragment_cycle_banner_content;//轮播图
    private CentercOfActionAdapter adapter;//活动适配器
    /**
     * One ActionBean per banner image, built during parsing and given to the list adapter.
     */
    private List<ActionBean> list;//活动列表
    private ImageView tv_imageright;//关闭此次页面
    private Context ctx;
    /**
     * This list and the ones below it, up to isFansList, plus isPayList, are parallel: index i of
     * each holds one field of the i-th banner in the latest reply, and parseAdvertData replaces
     * all of them together.
     */
    private ArrayList<String> imageShare;
    private ArrayList<String> imageUrlsD;//要轮播播放的图片地址
    private ArrayList<String> imagetitle;//轮播图片的标题
    private ArrayList<String> imagetag;//轮播图片的标记
    private ArrayList<String> imageclickurl;//轮播图片点击的链接
    private ArrayList<String> shareStatuList;//是否开启分享红包
    private List<String> shareTitleList;//分享的标题
    private List<String> shareContentList;//分享的内容
    private List<String> shareImageList;//分享的图片
    private List<String> shareUrlList;//实际分享链接
    private List<String> shareNewsIdList;//资讯Id
    private List<String> shareSubscribeList;//公众号二微吗
    private List<String> isFansList;

    public ADInfo info;//轮播图实体
    /**
     * Holds one ADInfo per banner, rebuilt by initSaveData; positions from the banner callbacks
     * are used directly as indexes into it.
     */
    private List<ADInfo> infos = new ArrayList<>();
    private ImageView publicity_delete;
    /**
     * Set before a tap is routed because initDuiBaData and getDuiBaResult read infos at this
     * index, and getDuiBaResult runs only after the network reply.
     */
    private int clickPosition = 0;//轮播图的点击位置
    /**
     * Kept in step with the visible page by onPageSelected; onClick checks it against infos.size()
     * before sharing.
     */
    private int sharePosition = 0;//当前显示的轮播图位置
    private List<String> isPayList;
    private TextView tv_share_bonus;//分享红包按钮
    private IWXAPI api;
    WXMediaMessage msg;
    Bitmap thumb;
    GetAdvertDataHttp mGetAdvertDataHttp;//请求网络类
    uploadLonLatHttp mUploadLonLatHttp;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Runs after super.onCreate so that the window exists when its flags are changed.
        setStatusHurdle();
        ctx = this;
    }

    //沉浸式状态栏
    private void setStatusHurdle() {
        // Only on API 21 and above, where setStatusBarColor and setNavigationBarColor exist; older
        // devices keep their default bars.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            Window window = getWindow();
            //取消状态栏透明
            window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS | WindowManager.LayoutParams.FLAG_TRANSLUCENT_NAVIGATION);
            //添加Flag把状态栏设为可绘制模式
            window.getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION | View.SYSTEM_UI_FLAG_LAYOUT_STABLE);
            // Without FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS, Android ignores the transparent bar
            // colours set below.
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            //设置状态栏颜色
            window.setStatusBarColor(Color.TRANSPARENT);
            //设置navigation bar 颜色
            window.setNavigationBarColor(Color.TRANSPARENT);
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Fetching in onResume reloads the banners whenever the screen returns to the front, for
        // example after the login screen, so the fans id sent is the current one.
        initData();

    }

    private void initWeChat() {
        // Creates the WeChat API handle with the app id from guideEntity and registers the app
        // under that id.
        api = WXAPIFactory.createWXAPI(this, guideEntity.getAPPSHAREID(), true);
        api.registerApp(guideEntity.getAPPSHAREID());
    }
    @Override
    protected int setLayoutResouceId() {
        return R.layout.centerofaction_activity;
    }

    @Override
    protected void initView() {
        initWeChat();
        cToast = new CToast(ctx);
        // Loads the stored login info and guide settings that the requests and click handlers read
        // later.
        infoEntity = InfoEntity.getInfoEntity(ctx);
        guideEntity = ShowGuideEntity.getGuideEntity(ctx);

        centerofaction_listview = (ListView) findViewById(R.id.centerofaction_listview);
        publicity_delete = (ImageView) findViewById(R.id.publicity_delete);
        tv_share_bonus = (TextView) findViewById(R.id.tv_share_bonus);
        fragment_cycle_banner_content = (BaseBanner) findViewById(R.id.fragment_cycle_banner_content);
        publicity_delete.setOnClickListener(this);
        tv_share_bonus.setOnClickListener(this);

    }
    @Override
    protected void initListener() {
        // Only onPageSelected does any work; it keeps the share button tied to the page currently
        // on screen.
        fragment_cycle_banner_content.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                sharePosition = position;
                // Guards against callbacks that arrive before any data has loaded. For example, a
                // page whose share_status is "0" hides the button, and a page whose status is "1"
                // shows it again.
                if (infos.size() > 0) {
                    if (infos.get(position).getShare_status().equals("1")) {
                        tv_share_bonus.setVisibility(View.VISIBLE);
                    } else {
                        tv_share_bonus.setVisibility(View.GONE);
                    }

                }
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
    }

    /**
     * 组装轮播图数据
     */
    private void initSaveData() {
        // Reads every parallel list at the same index, so all of them must be at least as long as
        // imageUrlsD. parseAdvertData keeps them equal.
        // infos is emptied only when new data arrives, so it always matches the banner on screen
        // and each refetch does not add another copy of every banner.
        infos.clear();
        for (int i = 0; i < imageUrlsD.size(); i++) {
            info = new ADInfo();
            info.setShare(imageShare.get(i));
            info.setUrl(imageUrlsD.get(i));
            info.setContent(imagetitle.get(i));
            info.setType(imagetag.get(i));
            info.setClickurl(imageclickurl.get(i));
            info.setShare_status(shareStatuList.get(i));
            info.setShare_title(shareTitleList.get(i));
            info.setShare_content(shareContentList.get(i));
            info.setShare_image(shareImageList.get(i));
            info.setShare_url(shareUrlList.get(i));
            info.setNews_id(shareNewsIdList.get(i));
            info.setSubscribe(shareSubscribeList.get(i));
            info.setIs_fans(isFansList.get(i));
            info.setIs_pay(isPayList.get(i));
            infos.add(info);

        }
        // The banner receives imageUrlsD, which is built in the same order as infos, so a banner
        // position is also an index into infos. It moves to the next page every 3000 ms.
        if (infos.size() > 0) {
            fragment_cycle_banner_content.setImages(imageUrlsD)
                    .setImageLoader(new GlideImageLoader())
                    .setOnBannerListener(this)
                    .setDelayTime(3000)
                    .start();
        }

    }

    @Override
    protected void initData() {
        // The request is tagged get_advert_data, so handleResult passes its reply to
        // parseAdvertData. The fans id comes from the stored login info.
        mGetAdvertDataHttp = new GetAdvertDataHttp("https://www.shop.example/Frontserver/Index/get_image_new", this, RequestCode.get_advert_data, ctx);
        mGetAdvertDataHttp.setFans_id(infoEntity.getFinsID());
        mGetAdvertDataHttp.post();

    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            // The close button uses the same exit animation for both transitions, matching the
            // back-key path in onKeyDown.
            case R.id.publicity_delete:
                finish();
                overridePendingTransition(R.anim.popup_background_exit,
                        R.anim.popup_background_exit);
                break;
            case R.id.tv_imageright:
                finish();
                break;
            case R.id.tv_share_bonus:
                // Sharing needs a login; without one, only the login screen opens and nothing is
                // shared.
                if (!infoEntity.getIsLogin()) {
                    Intent intent = new Intent(ctx, LoginActivity.class);
                    startActivity(intent);
                } else {
                    // The location upload is sent before sharing, and handleResult ignores its
                    // reply.
                    uploadLonLat();
                    // Before any data has loaded, infos is empty and 0 >= 0 holds, so the click
                    // ends here instead of indexing an empty list.
                    if (sharePosition >= infos.size()) {
                        break;
                    }
                    // A share_type of "1" shares straight to WeChat with scene argument 1. Any
                    // other value opens HandBookWebview at the fixed page
                    // Constant.ADVERT_SHARE_NEW, passing the banner's share url and title.
                    if ("1".equals(guideEntity.getshare_type())) {
                        // sharePosition follows the page on screen, so sharing uses that banner.
                        WxshareUtils wxshareUtils = new WxshareUtils(context, infos.get(sharePosition).getShare_url(), infos.get(sharePosition).getShare_image(), infos.get(sharePosition).getShare_title(), infos.get(sharePosition).getShare_content());
                        wxshareUtils.shareweixin(1);
                    } else {
                        Intent psShare = new Intent(context, HandBookWebview.class);
                        psShare.putExtra("url_share", infos.get(sharePosition).getShare_url());
                        psShare.putExtra("title", infos.get(sharePosition).getShare_title());
                        psShare.putExtra("url", Constant.ADVERT_SHARE_NEW);
                        context.startActivity(psShare);
                    }
                }
                break;
        }
    }

    /**
     * 上传经度纬度
     */

    private void uploadLonLat() {
        // The coordinates are the ones stored in guideEntity; the reply comes back tagged
        // upload_Lon_Lat.
        mUploadLonLatHttp = new uploadLonLatHttp("https://www.shop.example/Frontserver/Advert/save_long_lat", this, RequestCode.upload_Lon_Lat, this);
        mUploadLonLatHttp.setLongitude(guideEntity.GetLongitude());
        mUploadLonLatHttp.setLatitude(guideEntity.GetLatitude());
        mUploadLonLatHttp.post();
    }

    /**
     * 请求兑吧信息
     */
    private void initDuiBaData() {
        //发送兑吧数据
        DuiBaHttp mDuiBaHttp = new DuiBaHttp("https://www.shop.example/Frontserver/Duiba/index", this, RequestCode.DUIBA_INDEX, this);
        // Sends the fans id, a credits value of "1" and the click url of the banner at
        // clickPosition; the reply is tagged DUIBA_INDEX and goes to getDuiBaResult.
        mDuiBaHttp.setFans_id(infoEntity.getFinsID());
        mDuiBaHttp.setCredits("1");
        mDuiBaHttp.setUrl(infos.get(clickPosition).getClickurl());//兑吧链接
        mDuiBaHttp.post();
    }
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back also finishes with the popup exit animation, then the key is still passed on to
        // super.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            finish();
            overridePendingTransition(R.anim.popup_background_exit,
                    R.anim.popup_background_exit);
        }
        return super.onKeyDown(keyCode, event);
    }
    @Override
    public void handleFailure(String result, RequestCode requestCode) {
        // Failures of the advert request leave the current banners unchanged, while a DUIBA_INDEX
        // failure body goes through the same parsing as a successful reply.
        if (!requestCode.equals(RequestCode.get_advert_data)) {
            if (RequestCode.DUIBA_INDEX.equals(requestCode)) {
                getDuiBaResult(result);
            }
        }

    }

    @Override
    public void handleResult(String result, RequestCode requestCode) {
        // Dispatches by request tag: advert data is parsed, the location reply is dropped, and the
        // DuiBaHttp reply opens a web view.
        if (requestCode.equals(RequestCode.get_advert_data)) {
            parseAdvertData(result);
        } else if (requestCode.equals(RequestCode.upload_Lon_Lat)) {
            // 上传经纬度的结果无需处理
        } else if (RequestCode.DUIBA_INDEX.equals(requestCode)) {
            getDuiBaResult(result);
        }
    }
    private void getDuiBaResult(String result) {
        try {
            JSONObject rootObject = new JSONObject(result);
            // If the reply has no "data" object, nothing is opened.
            JSONObject data = rootObject.optJSONObject("data");
            if (data == null) {
                return;
            }
            // 兑吧返回的一次性请求链接
            String url = data.optString("url");
            // The returned url is URL-decoded as UTF-8 before it is loaded. The page title is the
            // content of the banner at clickPosition, so that field must still hold the tapped
            // banner.
            url = URLDecoder.decode(url, "UTF-8");
            Intent mIntent = new Intent(this, WebviewPublic.class);
            mIntent.putExtra("url", url);
            mIntent.putExtra("title", infos.get(clickPosition).getContent());
            startActivity(mIntent);
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * 解析轮播广告信息
     * @param result
     */
    private void parseAdvertData(String result) {
        try {
            JSONObject rootObject = new JSONObject(result);
            // Every list is recreated before the rt check, so a reply whose rt is not "1" leaves
            // them empty while the banner and the list view are not updated.
            String rt = rootObject.optString("rt");
            imageShare = new ArrayList<String>();
            imageUrlsD = new ArrayList<String>();
            imagetitle = new ArrayList<String>();
            imagetag = new ArrayList<String>();
            imageclickurl = new ArrayList<String>();
            shareStatuList = new ArrayList<>();
            shareTitleList = new ArrayList<>();
            shareContentList = new ArrayList<>();
            shareImageList = new ArrayList<>();
            shareUrlList = new ArrayList<>();
            shareNewsIdList = new ArrayList<>();
            shareSubscribeList = new ArrayList<>();
            isFansList = new ArrayList<>();
            isPayList = new ArrayList<>();
            list = new ArrayList<>();
            if (rt.equals("1")) {
                JSONArray data = rootObject.optJSONArray("data");
                for (int i = 0; i < data.length(); i++) {
                    // Each array element is cast to JSONObject; an element of another kind throws
                    // ClassCastException, which the JSONException catch does not handle.
                    JSONObject jsonObject = (JSONObject) data.get(i);
                    // optString returns an empty string for a missing key, so every parallel list
                    // gains exactly one entry per array element and the lists stay the same
                    // length.
                    String is_share = jsonObject.optString("is_share");
                    String image = jsonObject.optString("image");
                    String tag = jsonObject.optString("tag");
                    String title = jsonObject.optString("title");
                    String url = jsonObject.optString("url");
                    String share_status = jsonObject.optString("share_status");
                    String share_title = jsonObject.optString("share_title");
                    String share_content = jsonObject.optString("share_content");
                    String share_image = jsonObject.optString("share_image");
                    String share_url = jsonObject.optString("share_url");
                    String news_id = jsonObject.optString("news_id");
                    String subscribe = jsonObject.optString("subscribe");
                    String is_fans = jsonObject.optString("is_fans");
                    String is_pay = jsonObject.optString("is_pay");
                    imageShare.add(is_share);
                    imageUrlsD.add(image);
                    imagetag.add(tag);
                    imagetitle.add(title);
                    imageclickurl.add(url);
                    shareStatuList.add(share_status);
                    shareTitleList.add(share_title);
                    shareContentList.add(share_content);
                    shareImageList.add(share_image);
                    shareUrlList.add(share_url);
                    shareNewsIdList.add(news_id);
                    shareSubscribeList.add(subscribe);
                    // This uses the image url just added at index i, so list, imageUrlsD and infos
                    // all follow the order of the reply.
                    list.add(new ActionBean(imageUrlsD.get(i)));
                    isFansList.add(is_fans);
                    isPayList.add(is_pay);
                }
                // The carousel is built only when there is at least one image, but the adapter is
                // always set, so an empty data array shows an empty list.
                if (imageUrlsD.size() != 0) {
                    initSaveData();//轮播图
                }
                adapter = new CentercOfActionAdapter(list,this);
                centerofaction_listview.setAdapter(adapter);
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    @Override
    public void OnBannerClick(int position) {
        clickPosition = position;
        // A type of "1" does nothing. Type "2" opens a web target, "3" opens the invite screen and
        // "14" opens recharge; any other type is ignored.
        if (!infos.get(position).getType().equals("1")) {
            if (infos.get(position).getType().equals("2")) {
                // A banner whose title equals this fixed text opens its click url in an outside
                // app through ACTION_VIEW and then closes this screen.
                if (infos.get(position).getContent().toString().equals("下载嗖嗖快店抢客")) {
                    Intent intent = new Intent();
                    intent.setAction("android.intent.action.VIEW");
                    Uri content_url = Uri.parse(infos.get(position).getClickurl());
                    intent.setData(content_url);
                    startActivity(intent);
                    finish();
                } else {
                    // An is_fans value of "1" requires a login before the link is followed; other
                    // values follow it directly, using the same routing.
                    if (infos.get(position).getIs_fans().equals("1")) {

                        if (!infoEntity.getIsLogin()) {
                            Intent intent = new Intent(ctx, LoginActivity.class);
                            startActivity(intent);
                        } else {
                            //如果标记的是兑吧，则拦截跳转
                            if (infos.get(position).getClickurl().contains("www.duiba.com.cn")) {
                                initDuiBaData();
                            } else {
                                // BannerActivityWebview gets the click url and title together with
                                // the share fields, so the opened page can offer sharing.
                                Intent intent = new Intent(this, BannerActivityWebview.class);
                                intent.putExtra("url", infos.get(position).getClickurl());
                                intent.putExtra("title", infos.get(position).getContent());
                                intent.putExtra("share", infos.get(position).getShare());
                                intent.putExtra("share_content", infos.get(position).getShare_content());
                                intent.putExtra("share_image", infos.get(position).getShare_image());
                                intent.putExtra("share_title", infos.get(position).getShare_title());
                                intent.putExtra("share_url", infos.get(position).getShare_url());
                                startActivity(intent);
                            }
                            // The screen finishes right after the tap is routed, including on the
                            // DuiBaHttp path, where the web view is started only when the reply
                            // arrives.
                            finish();
                        }
                    } else {
                        //如果标记的是兑吧，则拦截跳转
                        if (infos.get(position).getClickurl().contains("www.duiba.com.cn")) {
                            initDuiBaData();
                        } else {
                            Intent intent = new Intent(this, BannerActivityWebview.class);
                            intent.putExtra("url", infos.get(position).getClickurl());
                            intent.putExtra("title", infos.get(position).getContent());
                            intent.putExtra("share", infos.get(position).getShare());
                            intent.putExtra("share_content", infos.get(position).getShare_content());
                            intent.putExtra("share_image", infos.get(position).getShare_image());
                            intent.putExtra("share_title", infos.get(position).getShare_title());
                            intent.putExtra("share_url", infos.get(position).getShare_url());
                            startActivity(intent);
                        }
                        finish();
                    }

                }
            } else if (infos.get(position).getType().equals("3")) {
                // Type "3" opens the invite screen with no login check.
                startActivity(new Intent(this, InviteRebateActivity.class));
                finish();
            } else if (infos.get(position).getType().equals("14")) {
                //立即充值
                if (infoEntity.getIsLogin()) {
                    Intent intent = new Intent(this, NewBalanceRechargeActivity.class);
                    intent.putExtra("isPaying", "no");
                    startActivity(intent);
                    finish();
                } else {
                    Intent intent = new Intent(this, LoginActivity.class);
                    startActivity(intent);
                    finish();
                }
            }
        }
    }

}
