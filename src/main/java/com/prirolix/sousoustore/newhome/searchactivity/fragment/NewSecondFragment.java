/*
 * Shows the home entries as pages of grid cells and opens a different screen for each kind of
 * entry. Each time the fragment resumes it posts a configuration request. handleResult routes the
 * reply by RequestCode: the config JSON is parsed into MapHomeConfigModel objects, split into
 * pages of eight, and each page becomes a GridView inside a ViewPager with a dot indicator. A tap
 * on a cell switches on the entry's type string. Some types first need a login, permissions or a
 * second request before they open a screen. The fragment is registered with EventBus from onCreate
 * to onDestroy, so a "sousouread" event can open the digest page without a tap.
 */
package com.prirolix.sousoustore.newhome.searchactivity.fragment;

import android.Manifest;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.os.Handler;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.anthonycr.grant.PermissionsManager;
import com.anthonycr.grant.PermissionsResultAction;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.orhanobut.logger.Logger;
import com.prirolix.sousoustore.R;
import com.prirolix.sousoustore.entity.FirstEvent;
import com.prirolix.sousoustore.entity.InfoEntity;
import com.prirolix.sousoustore.entity.ShowGuideEntity;
import com.prirolix.sousoustore.fragment.publicclass.mvp.ui.activity.LoginActivity;
import com.prirolix.sousoustore.fragment.runerrands.activity.RunSendOrder;
import com.prirolix.sousoustore.fragment.secondfragment.SecondHomePagerActivity;
import com.prirolix.sousoustore.fragment.secondfragment.fragment.BaseFragmentActivity;
import com.prirolix.sousoustore.http.params.IsOpenTalkHttp;
import com.prirolix.sousoustore.http.params.MapHomeConfigHttp;
import com.prirolix.sousoustore.kjb.variables.CameraTools;
import com.prirolix.sousoustore.newhome.model.HomeConfigOneModel;
import com.prirolix.sousoustore.newhome.model.HomeConfigThreeModel;
import com.prirolix.sousoustore.newhome.model.MapHomeConfigModel;
import com.prirolix.sousoustore.resources.Constant;
import com.prirolix.sousoustore.util.DialogUtil;
import com.prirolix.sousoustore.util.singleton.ImageOptions;
import com.prirolix.sousoustore.view.EmojiIndicatorView;
import com.prirolix.sousoustore.webview.NewPublicWebviewActivity;
import com.prirolix.sousoustore.webview.WebviewPublic;
import com.prirolix.sousoustore.webview.WebviewPublicSecond;
import com.norraren.httpmodule.basenetwork.IResult;
import com.norraren.httpmodule.code.RequestCode;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class NewSecondFragment extends Fragment implements View.OnClickListener, IResult {
    /**
     * Builds the fragment with an empty argument Bundle, so no arguments are passed in and the
     * fragment's state comes only from the network reply and the stored entities.
     */
    public static NewSecondFragment Instance() {
        NewSecondFragment fragment = new NewSecondFragment();
        Bundle bundle = new Bundle();
        fragment.setArguments(bundle);
        return fragment;
    }

    EmojiIndicatorView faceIndicator;
    ViewPager faceViewPager;
    /**
     * The same options and loader singletons are used by NewSecondAdapter.getView for every icon.
     */
    public DisplayImageOptions options = ImageOptions.getInstance();
    public ImageLoader imageLoader = ImageLoader.getInstance();
    public View mView;
    //存放Adapter里的对象数据源
    List<MapHomeConfigModel> list = new ArrayList<MapHomeConfigModel>();
    /**
     * Reloaded in initData on each resume and read for login state, fans ID and fans token.
     */
    public InfoEntity infoEntity;
    /**
     * Replaced on each resume, before the config request is posted.
     */
    public Dialog mDialog;
    /**
     * Set by the grid click handler before requestCamearPermission runs. It chooses the action
     * taken once permissions are held: true goes to skipSouChatAndVideoOrder and false starts
     * CameraTools. The grant callback reads the field later, so it must be set before the request.
     */
    private boolean isSouChat;
    //gridview面板
    ArrayList<View> ViewPagerItems = new ArrayList<View>();
    //一页面板显示的条目个数
    private int columns = 4;
    /**
     * columns times rows gives eight entries per page, which both getPagerCount and
     * getViewPagerItem use.
     */
    private int rows = 2;
    /**
     * Reloaded on each resume. parseConfig and the click handler write the digest URL into it, and
     * parserIsOpenTalk writes the chat flag.
     */
    public ShowGuideEntity guideEntity;
    /**
     * Assigned only when a config reply arrives.
     */
    SharedPreferences sharedPreferences;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Paired with unregister in onDestroy, so events are delivered across the whole fragment
        // lifetime, including while it is stopped.
        EventBus.getDefault().register(this);
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        // Inflated without attaching because the fragment manager attaches the returned view
        // itself.
        mView = inflater.inflate(R.layout.fragment_new_second, container, false);
        faceViewPager = (ViewPager) mView.findViewById(R.id.face_viewPager);
        faceIndicator = (EmojiIndicatorView) mView.findViewById(R.id.face_indicator);
        return mView;
    }

    @Override
    public void onResume() {
        // Runs before super.onResume, so the config is fetched again on every resume and the pager
        // is rebuilt each time the user comes back.
        initData();
        super.onResume();
    }

    /**
     * The entities are loaded before the request is posted, so the reply handlers can write into
     * guideEntity.
     */
    private void initData() {
        infoEntity = InfoEntity.getInfoEntity(getActivity());
        guideEntity = ShowGuideEntity.getGuideEntity(getActivity());
        // A new dialog is created on each resume. It is shown only by requestIsOpenTalk and
        // cancelled when that reply is parsed or the request fails.
        mDialog = DialogUtil.createDialog(getActivity(), "");
       //首页配置接口
        new MapHomeConfigHttp("https://www.store-server.example/Frontserver/Index/index_config", this, RequestCode.INDEX_CONFIG, getActivity()).post();
    }
    /**
     * Builds one grid view per page and installs a new adapter every time. For example, ten
     * entries give two pages, the first with eight cells and the second with two.
     */
    private void initViewPager(List<MapHomeConfigModel> list) {
        // The indicator gets the same page count as the pager, so its dots match the pages.
        faceIndicator.init(getPagerCount(list));
        //每次更新数据都要clear一下，否则viewpager内容会一直累加
        ViewPagerItems.clear();
        for (int i = 0; i < getPagerCount(list); i++) {
            ViewPagerItems.add(getViewPagerItem(i, list));
        }
        FaceVPAdapter mVpAdapter = new FaceVPAdapter(ViewPagerItems);
        faceViewPager.setAdapter(mVpAdapter);
        faceViewPager.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            // oldPosition belongs to this listener instance, so it returns to 0 whenever the pager
            // is rebuilt. The indicator then animates from the page that was last selected.
            int oldPosition = 0;
            @Override
            public void onPageSelected(int position) {
                faceIndicator.playBy(oldPosition, position);
                oldPosition = position;
            }
            @Override
            public void onPageScrolled(int arg0, float arg1, int arg2) {
            }
            @Override
            public void onPageScrollStateChanged(int arg0) {
            }
        });
    }
    @Override
    public void handleResult(String response, RequestCode requestCode) {
        // The config reply is parsed first. The raw string is then stored under "config_result" in
        // the private "config_data" preferences, even when parsing fails, because parseConfig
        // catches JSONException itself. apply writes to disk in the background.
        if(RequestCode.INDEX_CONFIG.equals(requestCode)){
             parseConfig(response);

            sharedPreferences = getActivity().getSharedPreferences("config_data", getActivity().MODE_PRIVATE);
            SharedPreferences.Editor editor = sharedPreferences.edit();
            editor.putString("config_result", response);
            editor.apply();

        }else if(RequestCode.IS_OPEN_TALK == requestCode){//判断是否开启souchat聊天
            parserIsOpenTalk(response);
        }
    }


    /**
     * 解析是否开启souchat
     */
    private void parserIsOpenTalk(String response) {
        // The dialog is cancelled before parsing, so it closes even when the reply cannot be
        // parsed. If "data" or "is_open" is missing, getString throws, the exception is caught and
        // no screen opens. On success the flag is stored in guideEntity and passed on with is_home
        // "yes".
        Logger.json(response);
        if (mDialog != null) {
            mDialog.cancel();
        }
        try {
            JSONObject json = new JSONObject(response);
            JSONObject data = json.getJSONObject("data");
            String isOpen = data.getString("is_open");
            guideEntity.setIsOpenSouChat(isOpen);
            Intent intent = new Intent(getActivity(), BaseFragmentActivity.class);
            intent.putExtra("is_open", isOpen);
            intent.putExtra("is_home", "yes");
            startActivity(intent);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * 解析首页配置
     */
    private void parseConfig(String response) {
        // The list is cleared first. When "data" is absent the method returns before
        // initViewPager, so the pager keeps its previous pages while the list stays empty.
        try {
            list.clear();
            JSONObject json = new JSONObject(response);
            JSONArray data = json.optJSONArray("data");
            if (data == null) {
                return;
            }
            for (int i = 0; i < data.length(); i++) {
                MapHomeConfigModel mapHomeConfigModel = new MapHomeConfigModel();
                HomeConfigOneModel one = new HomeConfigOneModel();
                HomeConfigOneModel two = new HomeConfigOneModel();
                HomeConfigThreeModel three = new HomeConfigThreeModel();
                JSONObject obj = data.optJSONObject(i);
                //名称
                mapHomeConfigModel.recom_name = obj.optString("recom_name");
                //图标
                mapHomeConfigModel.recom_icon = obj.optString("recom_icon");
                //地址
                mapHomeConfigModel.recom_url = obj.optString("recom_url");
                //类型
                mapHomeConfigModel.type = obj.optString("type");
                // The digest URL for type 11 is stored while parsing. Because of this,
                // sikpSouRead, reached from the "sousouread" event, has a URL even if no cell was
                // tapped.
                if ("11".equals(mapHomeConfigModel.type)) {
                    guideEntity.SetSouReadUrl(mapHomeConfigModel.recom_url);
                }
                mapHomeConfigModel.is_login = obj.optString("is_login");
                // The key is read as "provice", exactly as the server sends it. When that object
                // is absent, one, two and three are not assigned here, which is why the type 7
                // click checks three for null.
                JSONObject provice = obj.optJSONObject("provice");
                if (provice != null) {
                    JSONObject oneObj = provice.optJSONObject("one");
                    one.type = oneObj.optString("type");
                    one.item = oneObj.optString("item");
                    mapHomeConfigModel.one = one;

                    JSONObject twoObj = provice.optJSONObject("two");
                    two.type = twoObj.optString("type");
                    two.item = twoObj.optString("item");
                    mapHomeConfigModel.two = two;

                    JSONObject threeObj = provice.optJSONObject("three");
                    three.type = threeObj.optString("type");
                    three.item = threeObj.optString("item");
                    three.status = threeObj.optString("status");
                    three.url = threeObj.optString("url");
                    three.is_sdk = threeObj.optString("is_sdk");
                    mapHomeConfigModel.three = three;
                }
                list.add(mapHomeConfigModel);
            }
            initViewPager(list);

        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * 获取页数
     */
    private int getPagerCount(List<MapHomeConfigModel> list) {
        // Ceiling division by eight. For 17 entries, 17 % 8 is 1, so the result is 17 / 8 + 1 = 3
        // pages. For 16 entries it is 2, and for 0 entries it is 0, which leaves the pager empty.
        int count = list.size();
        return count % (columns * rows) == 0 ? count / (columns * rows) : count / (columns * rows) + 1;
    }

    /**
     * gridview
     */
    private View getViewPagerItem(int position, List<MapHomeConfigModel> list) {
        LayoutInflater inflater = (LayoutInflater) getActivity().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        View layout = inflater.inflate(R.layout.layout_face_grid, null);
        GridView gridview = (GridView) layout.findViewById(R.id.chart_face_gv);

        // Copies the slice from 8*position up to the smaller of 8*(position+1) and the size. For
        // page 2 of 17 entries that is index 16 to 17, one entry. The click position m indexes
        // this list, which belongs to the page.
        final List<MapHomeConfigModel> subList = new ArrayList<>();
        subList.addAll(list.subList(columns * rows * position,
                columns * rows * (position + 1) > list.size() ? list.size() : columns * rows * (position + 1)));

        NewSecondAdapter gridViewAdapter = new NewSecondAdapter(getActivity(), subList);
        gridview.setAdapter(gridViewAdapter);
        gridview.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> arg0, View view, int m, long arg3) {
                // Types 1, 4 and 5 behave the same way: they open WebviewPublic with the entry's
                // name and URL. Type 8 and any unmatched type do nothing.
                String type = subList.get(m).type;
                Intent intent = new Intent();
                if (type.equals("1")) {
                    intent.putExtra("title", subList.get(m).recom_name);
                    intent.putExtra("url", subList.get(m).recom_url);
                    intent.setClass(getActivity(), WebviewPublic.class);
                    startActivity(intent);
                } else if ("2".equals(type)) {//点击souchat
                    // The chat path checks permissions first and login only afterwards. The scan
                    // path below checks login before asking for any permission.
                    isSouChat = true;
                    requestCamearPermission();
                } else if ("3".equals(type)) {//点击扫一扫
                    if (!infoEntity.getIsLogin()) {
                        //未登录先跳转到登录
                        Intent intent1 = new Intent(getActivity(), LoginActivity.class);
                        intent1.putExtra("login_from", "login_kjb");
                        startActivity(intent1);
                    } else {
                        isSouChat=false;
                        requestCamearPermission();
                    }
                } else if ("4".equals(type)) {
                    intent.putExtra("title", subList.get(m).recom_name);
                    intent.putExtra("url", subList.get(m).recom_url);
                    intent.setClass(getActivity(), WebviewPublic.class);
                    startActivity(intent);
                } else if (type.equals("5")) {
                    intent.putExtra("title", subList.get(m).recom_name);
                    intent.putExtra("url", subList.get(m).recom_url);
                    intent.setClass(getActivity(), WebviewPublic.class);
                    startActivity(intent);
                } else if (type.equals("6")) {//积分商城
                    intent.setClass(getActivity(), WebviewPublic.class);
                    intent.putExtra("url", "");
                    intent.putExtra("title", "积分商城");
                    startActivity(intent);
                } else if (type.equals("7")) {
                    // Opens the URL from three when it is non-empty. Otherwise it falls back to
                    // SecondHomePagerActivity with one's type and item. Nothing happens when three
                    // is null.
                    if (subList.get(m).three != null) {
                        if (!TextUtils.isEmpty(subList.get(m).three.url)) {
                            intent.setClass(getActivity(), NewPublicWebviewActivity.class);
                            intent.putExtra("url", subList.get(m).three.url);
                            intent.putExtra("title", subList.get(m).three.item);
                            intent.putExtra("type", subList.get(m).three.type);
                            startActivity(intent);
                        } else {
                            intent.setClass(getActivity(), SecondHomePagerActivity.class);
                            intent.putExtra("type", subList.get(m).one.type);
                            intent.putExtra("item", subList.get(m).one.item);
                            startActivity(intent);
                        }
                    }
                } else if (type.equals("8")) {
                } else if (type.equals("9")) {
                    // Opens the second home pager with no extras.
                    intent.setClass(getActivity(), SecondHomePagerActivity.class);
                    startActivity(intent);
                } else if (type.equals("10")) {//商家入驻
                    intent.setClass(getActivity(), WebviewPublic.class);
                    intent.putExtra("url", Constant.APP_ROBORDER);
                    intent.putExtra("title", "商家入驻");
                    startActivity(intent);
                } else if (type.equals("11")) {//文摘
                    // Overwrites the stored digest URL with this entry's URL before the storage
                    // check, so sikpSouRead opens the URL that was tapped.
                    guideEntity.SetSouReadUrl(subList.get(m).recom_url);
                    sdCardPermission();
                }else if(type.equals("12")){//跑腿

                    startActivity(new Intent(getActivity(), RunSendOrder.class));
                }
            }
        });
        return gridview;
    }

    /**
     * The action runs only when all three permissions are held. If they are held already it runs
     * at once. Otherwise the request goes through PermissionsManager with this fragment, and the
     * grant callback repeats the same branch on isSouChat.
     */
    private void requestCamearPermission() {
        String[] permissions = {Manifest.permission.CAMERA, Manifest.permission.RECORD_AUDIO, Manifest.permission.WRITE_EXTERNAL_STORAGE};
        if (PermissionsManager.getInstance().hasAllPermissions(getActivity(), permissions)) {
            if(isSouChat){
                skipSouChatAndVideoOrder();
            }else if(!isSouChat){
                // The camera tool is built from the fans ID and the two share values held in the
                // entities.
                CameraTools cameraTools = new CameraTools(getActivity(),
                        infoEntity.getFinsID(),
                        guideEntity.getshare_type(),
                        guideEntity.getAPPSHAREID());
                cameraTools.StartCamera();
            }
        } else {
            PermissionsManager.getInstance().requestPermissionsIfNecessaryForResult(this, permissions, new PermissionsResultAction() {
                @Override
                public void onGranted() {
                    if(isSouChat){
                        skipSouChatAndVideoOrder();
                    }else if(!isSouChat){
                        CameraTools cameraTools = new CameraTools(getActivity(),
                                infoEntity.getFinsID(),
                                guideEntity.getshare_type(),
                                guideEntity.getAPPSHAREID());
                        cameraTools.StartCamera();
                    }
                }

                @Override
                public void onDenied(String permission) {
                    Toast.makeText(getActivity(), R.string.access_reject_hit, Toast.LENGTH_SHORT).show();
                }
            });
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        // Passes the results on to PermissionsManager so that the PermissionsResultAction
        // registered by requestCamearPermission is called.
        PermissionsManager.getInstance().notifyPermissionsChange(permissions, grantResults);
    }


    /**
     * 检查是否开启souchat
     */
    private void requestIsOpenTalk() {
        // Shown until parserIsOpenTalk or handleFailure cancels it.
        mDialog.show();
        // The reply comes back through handleResult or handleFailure tagged IS_OPEN_TALK, and both
        // of these cancel the dialog.
        new IsOpenTalkHttp("https://www.store-server.example/Souchat/ChatUser/is_open_chat", this, RequestCode.IS_OPEN_TALK, getActivity()).post();
    }

    /**
     * 未登录先跳转到登录，否则检查是否开启souchat
     */
    private void skipSouChatAndVideoOrder() {
        // Sends "login_sl" as the login origin, while the scan path sends "login_kjb".
        if (!infoEntity.getIsLogin()) {
            Intent intent = new Intent(getActivity(), LoginActivity.class);
            intent.putExtra("login_from", "login_sl");
            startActivity(intent);
        } else {
            requestIsOpenTalk();
        }
    }

    /**
     * sdcard权限获取
     */
    public void sdCardPermission() {
        // Asks only for storage access. The request is made against the host activity, and a grant
        // leads to sikpSouRead.
        String[] permissions = {Manifest.permission.WRITE_EXTERNAL_STORAGE};
        if (PermissionsManager.getInstance().hasAllPermissions(getActivity(), permissions)) {
            sikpSouRead();
        } else {
            PermissionsManager.getInstance().requestPermissionsIfNecessaryForResult(getActivity(), permissions, new PermissionsResultAction() {
                @Override
                public void onGranted() {
                    sikpSouRead();
                }
                @Override
                public void onDenied(String permission) {
                    Toast.makeText(getActivity(), R.string.access_reject_hit, Toast.LENGTH_SHORT).show();
                }
            });
        }
    }
    /**
     * Appends "/fans_token/" and the token when a token exists. For example, URL "X" with token
     * "abc" becomes "X/fans_token/abc". With no token the stored URL is used unchanged. Exceptions
     * are printed and no screen opens.
     */
    private void sikpSouRead() {
        try {
            Intent intent = new Intent(getActivity(), WebviewPublicSecond.class);
            String FansToken = infoEntity.getFansToken();
            if (!TextUtils.isEmpty(FansToken)) {
                intent.putExtra("url", guideEntity.GetSouReadUrl() +"/fans_token/"+ FansToken);
            } else {
                intent.putExtra("url", guideEntity.GetSouReadUrl());
            }
            intent.putExtra("title", "每日文摘");
            startActivity(intent);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
    @Override
    public void handleFailure(String message, RequestCode requestCode) {
        // Only failures of the chat check are handled here. A failed config request is ignored,
        // and the pager keeps whatever it showed before.
        if (RequestCode.IS_OPEN_TALK == requestCode) {
            if (mDialog != null) {
                mDialog.cancel();
            }
            Toast.makeText(getActivity(), message, Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    public void onClick(View v) {
    }


    /**
     * 面板页的适配器
     */
    class FaceVPAdapter extends PagerAdapter {
        // 界面列表
        private List<View> views;

        public FaceVPAdapter(List<View> views) {
            this.views = views;
        }

        /**
         * Only removes the view from the container. The page stays in the list, so instantiateItem
         * can add the same view again.
         */
        @Override
        public void destroyItem(View container, int position, Object object) {
            ((ViewPager) container).removeView((View) object);
        }

        @Override
        public int getCount() {
            return views.size();
        }

        @Override
        public Object instantiateItem(View container, int position) {
            ((ViewPager) container).addView(views.get(position));
            return views.get(position);
        }

        @Override
        public boolean isViewFromObject(View arg0, Object arg1) {
            return arg0 == arg1;
        }
    }

    //gridview 数据适配器
    private class NewSecondAdapter extends BaseAdapter {

        private Context mContext;
        private List<MapHomeConfigModel> list;

        /**
         * Receives the copied slice for one page, so positions here match the click handler's
         * index m.
         */
        public NewSecondAdapter(Context _Context, List<MapHomeConfigModel> list) {
            this.mContext = _Context;
            this.list = list;
        }

        @Override
        public int getCount() {
            return list.size();
        }

        @Override
        public Object getItem(int position) {
            // The click handler reads subList directly, so getItem and getItemId are not used by
            // this fragment's code.
            return null;
        }

        @Override
        public long getItemId(int position) {
            return 0;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            // On first inflation the child views are cached in the tag. A recycled convertView
            // reuses them instead of looking them up again.
            Heleper Heleper = null;
            if (convertView == null) {
                Heleper = new Heleper();
                convertView = LayoutInflater.from(mContext).inflate(R.layout.new_second_item, null);
                Heleper.new_second_item_iv = (ImageView) convertView.findViewById(R.id.new_second_item_iv);
                Heleper.new_second_item_tv = (TextView) convertView.findViewById(R.id.new_second_item_tv);
                convertView.setTag(Heleper);
            } else {
                Heleper = (Heleper) convertView.getTag();
            }
            // The icon URL is loaded in the background by the image loader with the shared display
            // options.
            imageLoader.displayImage(list.get(position).recom_icon,
                    Heleper.new_second_item_iv, options);
            Heleper.new_second_item_tv
                    .setText(list.get(position).recom_name);
            return convertView;
        }

        /**
         * Caches the two child views of a cell for reuse when the cell is recycled.
         */
        class Heleper {
            ImageView new_second_item_iv;
            TextView new_second_item_tv;
        }
    }
    @Override
    public void onDestroy() {
        // Balances the registration made in onCreate.
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }

    /**
     * Only the "sousouread" event name has an effect. After a 500 ms delay it opens the digest
     * page with the URL already held in guideEntity.
     */
    @Subscribe
    public void onEventMainThread(final FirstEvent event){
        // The Handler is created on the thread that delivered the event, so the runnable later
        // runs on that thread's looper.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                if ("sousouread".equals(event.getmName())) {
                    sikpSouRead();
                }
            }
        }, 500);
    }
}
