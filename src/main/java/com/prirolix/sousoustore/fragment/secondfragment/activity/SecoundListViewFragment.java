/*
 * Shows a two-pane category screen: a left list of top-level entries and a right expandable list
 * of second-level groups with their third-level children, plus a switchable header (carousel or
 * grid) and a footer image. On creation it first renders the JSON response cached in
 * SharedPreferences, then requests fresh first-service data; handleResult routes each response by
 * RequestCode to a parser. The first-service parser refills mlist (left pane), list and mMap
 * (right-pane groups and children) and infos (header entries), caches the raw response, then calls
 * the host's fragmentSend. Selecting a left entry, by tap or through activitySend, stores
 * selectPosition, requests that entry's second-level data and scrolls the left list; that response
 * rebuilds the right adapter, header and footer. Taps on footer and children pass through login,
 * runtime-permission and status checks before opening web views, other activities or an SDK page.
 */
package com.prirolix.sousoustore.fragment.secondfragment.activity;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.AbsListView;
import android.widget.AdapterView;
import android.widget.ExpandableListView;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import com.anthonycr.grant.PermissionsManager;
import com.anthonycr.grant.PermissionsResultAction;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.sdu.didi.openapi.DiDiWebActivity;
import com.prirolix.sousoustore.R;
import com.prirolix.sousoustore.base.BaseFragment;
import com.prirolix.sousoustore.entity.CommonDataBean;
import com.prirolix.sousoustore.entity.InfoEntity;
import com.prirolix.sousoustore.entity.ShowGuideEntity;
import com.prirolix.sousoustore.fragment.publicclass.mvp.ui.activity.LoginActivity;
import com.prirolix.sousoustore.fragment.publicclass.pubactivity.sarousel.CycleViewPagerAdvence;
import com.prirolix.sousoustore.fragment.publicclass.pubactivity.sarousel.ViewFactoryAdvence;
import com.prirolix.sousoustore.fragment.secondfragment.adapter.AdvenceHeaderAdapter;
import com.prirolix.sousoustore.fragment.secondfragment.adapter.SPCategoryLeftAdapter;
import com.prirolix.sousoustore.fragment.secondfragment.adapter.SPCategoryRightAdapter;
import com.prirolix.sousoustore.fragment.soulive.presenters.viewinface.NavigationSend;
import com.prirolix.sousoustore.fragment.userfragment.activity.RealNameAuthenticationAcitvity;
import com.prirolix.sousoustore.fragment.userfragment.facerecognition.control.FaceDistinguishStartA;
import com.prirolix.sousoustore.http.params.FansclickIndexHttp;
import com.prirolix.sousoustore.http.params.IsRealName;
import com.prirolix.sousoustore.http.params.NewFirstServiceHttp;
import com.prirolix.sousoustore.http.params.NewSecondServiceHttp;
import com.prirolix.sousoustore.model.NewFirstServiceModel;
import com.prirolix.sousoustore.model.NewSecondSerivceModel;
import com.prirolix.sousoustore.util.DensityUtil;
import com.prirolix.sousoustore.util.DialogUtil;
import com.prirolix.sousoustore.view.CToast;
import com.prirolix.sousoustore.view.RoundCornersImageView;
import com.prirolix.sousoustore.webview.NewPublicWebviewActivity;
import com.prirolix.sousoustore.webview.WebviewPublic;
import com.norraren.httpmodule.code.RequestCode;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * The fragment implements NavigationSend for callbacks from its host, and onAttach also requires
 * the host activity to implement the same interface.
 */
public class SecoundListViewFragment extends BaseFragment implements NavigationSend {
    /**
     * Returned by getSelfTag.
     */
    public static final String TAG = "tag.ListViewFragment";
    /**
     * Left-pane entries parsed from "first_service"; selectPosition indexes into it, and
     * footerClick, getFirstServiceAllInfo and initDisposeFansclick (with "1") read from it, so
     * those need a non-empty list.
     */
    private List<NewFirstServiceModel> mlist;
    private ListView category_left_lstv;
    private ExpandableListView category_right_gdvv;
    private SPCategoryLeftAdapter mLeftAdapter;
    private SPCategoryRightAdapter mRightAdapter;
    private View view;
    private LinearLayout quavanor_qiangke_ll;
    private LinearLayout quavanor_shishang_ll;
    private LinearLayout quavanor_souchat_ll;
    private LinearLayout quavanor_jiadao_ll;
    private LinearLayout quavanor_kanjiabao_ll;
    private Dialog mDialog;
    private Dialog mAuthenDialog;
    private View headerView;
    private String status;
    private String approve;
    private String mIsRealNamestatus;
    private View headerview_grid;
    private View footerView;
    /**
     * True after the right list's scroll state last changed, false after the left list's;
     * canScrollVertically uses it to pick which list to ask.
     */
    private boolean isLeftOrRight = false;
    /**
     * Position the left list was last scrolled to by setListViewPos; compared with the new
     * position to choose the scroll offset.
     */
    private int scrollPosition = 0;
    private boolean isAddFooterView = false;
    /**
     * Banner image views rebuilt by operationBanner each time the carousel is set up.
     */
    private List<RoundCornersImageView> views = new ArrayList<>();
    /**
     * Selection held by the left adapter just before a tap, compared with the tapped position.
     */
    private int Position;

    /**
     * Stores the color in the arguments bundle under "arg.Color".
     */
    public static SecoundListViewFragment newInstance(int color) {
        Bundle args = new Bundle();
        args.putInt("arg.Color", color);
        SecoundListViewFragment fragment = new SecoundListViewFragment();
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * Host activity cast in onAttach; fragmentSend is called on it after the first-service
     * response is parsed.
     */
    public NavigationSend mNavigationSend;

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        // A host that doesn't implement NavigationSend makes attach fail with a ClassCastException
        // whose message names the activity.
        try {
            mNavigationSend = (NavigationSend) activity;
        } catch (ClassCastException e) {
            throw new ClassCastException(activity.toString() + " must implement OnFragmentListener");
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Order matters: initConfig builds the image options first, initView finds the views and
        // creates mDialog, lists and map that the later steps use, and the cached data is parsed
        // before the network request is sent. initView also calls setListener, so the second call
        // here just sets the same listeners again.
        view = inflater.inflate(R.layout.second_fragment_list, container, false);
        initConfig();
        initView();
        setListener();
        setCacheList();
        getFirstServiceInfo();
        initImageLoaderData();
        return view;
    }

    //取出缓存
    private void setCacheList() {
        // Reads the raw response that getFirstServiceResult stored under "list_result" in the
        // "list_data" preferences.
        sharedPreferences = getActivity().getSharedPreferences("list_data",
                Context.MODE_PRIVATE);
        String result = sharedPreferences.getString("list_result", "");
        // Parses only when something was cached and it contains the substring "common_data"; on a
        // first launch the default "" skips this. Code 0 keeps the parser from writing the cache
        // back.
        if (!TextUtils.isEmpty(result) && result.contains("common_data")) {
            getFirstServiceResult(result, 0);
        }

    }

    /**
     * Reassigned both here in setCacheList and when the network response is cached.
     */
    SharedPreferences sharedPreferences;

    /**
     * Carousel fragment looked up by id through the activity's FragmentManager in initView;
     * operationBanner feeds it views and entries.
     */
    public CycleViewPagerAdvence cycleViewPager;
    private CToast cToast;

    /**
     * Header entries parsed from "common_data"; both parsers clear and refill it, and
     * operationBanner and the grid adapter read it.
     */
    private List<CommonDataBean> infos = new ArrayList();
    /**
     * Used only for the first banner view in operationBanner; the other views use options.
     */
    public DisplayImageOptions options_message;

    private void initImageLoaderData() {
        // Shared ImageLoader instance, later used to load the footer image in
        // getSecondSeviceReslut.
        imageLoader = ImageLoader.getInstance();

    }

    public int getSelectPosition() {
        return selectPosition;
    }

    public void setSelectPosition(int selectPosition) {
        this.selectPosition = selectPosition;
    }

    /**
     * Index into mlist of the chosen left entry; decides the type sent in getFirstServiceAllInfo,
     * whether the footer image shows and which header mode getSecondSeviceReslut builds.
     */
    private int selectPosition;

    @Override
    protected void initData() {

    }

    /**
     * Supplies city, longitude and latitude strings for every request; infoEntity below supplies
     * login state, phone and district.
     */
    public ShowGuideEntity guideEntity;
    public InfoEntity infoEntity;

    @Override
    protected void initView() {
        guideEntity = ShowGuideEntity.getGuideEntity(getActivity());
        infoEntity = InfoEntity.getInfoEntity(getActivity());
        mDialog = DialogUtil.createDialog(getActivity(), "");
        cToast = new CToast(getActivity());
        category_left_lstv = (ListView) view.findViewById(R.id.category_left_lstv);
        category_right_gdvv = (ExpandableListView) view.findViewById(R.id.category_right_gdvv);
        // Lists and map are created here, before setCacheList can parse into them in onCreateView.
        mlist = new ArrayList<>();
        list = new ArrayList<>();
        mMap = new HashMap<>();
        // Returning true consumes group clicks, so groups can't be collapsed by tapping;
        // defaultUnfold expands them all after each adapter is bound.
        category_right_gdvv.setOnGroupClickListener(new ExpandableListView.OnGroupClickListener() {
            @Override
            public boolean onGroupClick(ExpandableListView parent, View v, int groupPosition, long id) {
                return true;
            }
        });

        mLeftAdapter = new SPCategoryLeftAdapter(getActivity());
        category_left_lstv.setAdapter(mLeftAdapter);
        quavanor_qiangke_ll = (LinearLayout) view.findViewById(R.id.quavanor_qiangke_ll);
        quavanor_shishang_ll = (LinearLayout) view.findViewById(R.id.quavanor_shishang_ll);
        quavanor_souchat_ll = (LinearLayout) view.findViewById(R.id.quavanor_souchat_ll);
        quavanor_jiadao_ll = (LinearLayout) view.findViewById(R.id.quavanor_jiadao_ll);
        quavanor_kanjiabao_ll = (LinearLayout) view.findViewById(R.id.quavanor_kanjiabao_ll);
        setListener();
        // Header and footer views are inflated without a parent because the ExpandableListView
        // adds them; the two headers are swapped in and out by operationBanner.
        footerView = LayoutInflater.from(getActivity()).inflate(R.layout.expandlistview_footerview, null, false);
        headerView = LayoutInflater.from(getActivity()).inflate(R.layout.expandlistview_headerview, null, false);
        headerview_grid = LayoutInflater.from(getActivity()).inflate(R.layout.expandlistview_header_grid, null, false);
        // The footer is added once, here, before getSecondSeviceReslut ever sets an adapter, which
        // older ListView versions require; it then stays through later adapter changes.
        category_right_gdvv.addFooterView(footerView);
        // Looked up in the activity's fragment manager rather than this fragment's child manager.
        cycleViewPager = (CycleViewPagerAdvence) getActivity().getFragmentManager().findFragmentById(
                R.id.advence_cycleviewpager);
        // The grid lives inside the grid header and the image inside the footer, so they are found
        // in those inflated views, not in the fragment layout.
        advence_grid_view = (GridView) headerview_grid.findViewById(R.id.advence_grid_view);
        footer_ll = (LinearLayout) footerView.findViewById(R.id.footer_ll);
        footerView_image = (ImageView) footerView.findViewById(R.id.iamge_industry);
        // Footer image taps start the login, permission and status-check chain in footerClick.
        footerView_image.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                footerClick();
            }
        });
    }

    /**
     * 图片初始化
     */
    private void initConfig() {

        // RGB_565 uses 2 bytes per pixel against 4 for ARGB_8888; the same placeholder is used for
        // empty URIs and failed loads, and images are cached in memory and on disk.
        options_message = new DisplayImageOptions.Builder().bitmapConfig(Bitmap.Config.RGB_565).showImageForEmptyUri(
                R.drawable.second_home_title_portrait).showImageOnFail(R.drawable.second_home_title_portrait)
                .cacheInMemory(true).cacheOnDisc(true).build();

    }

    @Override
    protected void initListener() {

    }

    private void setListener() {
        // The five layouts pass their clicks to this fragment's onClick.
        quavanor_qiangke_ll.setOnClickListener(this);
        quavanor_shishang_ll.setOnClickListener(this);
        quavanor_souchat_ll.setOnClickListener(this);
        quavanor_jiadao_ll.setOnClickListener(this);
        quavanor_kanjiabao_ll.setOnClickListener(this);
        category_left_lstv.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Re-tapping the already selected entry matches this value and sends no requests.
                Position = mLeftAdapter.getSelecctPosition();
                if (Position != position) {
                    // selectPosition must be set before getFirstServiceAllInfo, which reads the
                    // type of mlist at this index.
                    selectPosition = position;
                    // Mode "1" makes initDisposeFansclick take the type from mlist at this
                    // position; the 0 group index is then not used.
                    initDisposeFansclick(position, 0, Double.parseDouble(guideEntity.GetLongitude()), Double.parseDouble(guideEntity.GetLatitude()), "1");
                    getFirstServiceAllInfo();
                    mLeftAdapter.setSelecctPosition(position);
                    // Scrolls the left list so the new selection comes into view.
                    setListViewPos(position);
                }
            }
        });

        category_right_gdvv.setOnScrollListener(new AbsListView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(AbsListView view, int scrollState) {
                // Any scroll-state change on the right list makes it the one canScrollVertically
                // consults.
                isLeftOrRight = true;
                int firstVisibleItem = category_right_gdvv.getFirstVisiblePosition();
                int lastVisibleItem = category_right_gdvv.getLastVisiblePosition();
                int visibleItemCount = category_right_gdvv.getCount();
            }

            @Override
            public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
                // Toggles rather than latches: with first 15, visible 5 and total 20, the first
                // callback sets rightFlag and clears leftFlag, and the next callback with the same
                // values finds rightFlag set and clears it.
                if (firstVisibleItem + visibleItemCount == totalItemCount && !rightFlag) {
                    rightFlag = true;
                    leftFlag = false;
                } else {
                    rightFlag = false;
                }
            }
        });

        category_left_lstv.setOnScrollListener(new AbsListView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(AbsListView view, int scrollState) {
                // A scroll-state change on the left list makes it the one canScrollVertically
                // consults.
                isLeftOrRight = false;
                int firstVisibleItem = category_left_lstv.getFirstVisiblePosition();
                int lastVisibleItem = category_left_lstv.getLastVisiblePosition();
                int visibleItemCount = category_left_lstv.getCount();
            }

            @Override
            public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
                // Same toggle as the right list, with the flags swapped.
                if (firstVisibleItem + visibleItemCount == totalItemCount && !leftFlag) {
                    leftFlag = true;
                    rightFlag = false;
                } else {
                    leftFlag = false;
                }
            }
        });
    }

    /**
     * Static, so every instance of this fragment shares the same two flags.
     */
    static boolean leftFlag, rightFlag;

    @Override
    public void onClick(View v) {
    }

    private void footerClick() {
        // Logged-out users go to login; logged-in users continue only when the selected entry has
        // both a coopert image and a coopert URL, otherwise the tap does nothing.
        if (infoEntity.getIsLogin()) {
            if (!TextUtils.isEmpty(mlist.get(selectPosition).getCoopert_img()) && !TextUtils.isEmpty(mlist.get(selectPosition).getCoopert_url())) {
                requestIndustryEnter();
            }
        } else {
            startActivity(new Intent(getActivity(), LoginActivity.class));
        }
    }

    private void requestIndustryEnter() {
        // Storage write permission must be held or granted before the status request is sent; on
        // denial only a toast is shown.
        String[] permissions = new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE};
        if (PermissionsManager.getInstance().hasAllPermissions(getActivity(), permissions)) {
            getIsRealName();
        } else {
            PermissionsManager.getInstance().requestPermissionsIfNecessaryForResult(getActivity(), permissions, new PermissionsResultAction() {
                @Override
                public void onGranted() {
                    getIsRealName();
                }

                @Override
                public void onDenied(String permission) {
                    Toast.makeText(getActivity(), R.string.access_reject_hit, Toast.LENGTH_SHORT).show();
                }
            });
        }
    }

    private void skipWebIndustryEntet() {
        Intent intent = new Intent(getActivity(), WebviewPublic.class);
        // The selected entry's coopert URL is opened; reached only from parseIsRealNameData when
        // status is "2".
        intent.putExtra("url", mlist.get(selectPosition).getCoopert_url());
        intent.putExtra("title", "行业入驻");
        startActivity(intent);
    }

    private void getIsRealName() {
        // The answer comes back through handleResult under RequestCode.IsRealNmae and is parsed by
        // parseIsRealNameData.
        IsRealName mRequest = new IsRealName("https://api.example/Frontserver/User/user_auth_status", this, RequestCode.IsRealNmae, getActivity());
        mRequest.post();
    }

    private void setListViewPos(final int position) {
        // Item height from the left adapter times the position gives pos, used as the upward
        // scroll offset below.
        final int mSelectHeigh = mLeftAdapter.getItemWidthList();
        final int pos = position * mSelectHeigh;
        int off = mlist.size() > 1 ? position / (mlist.size() - 1) : 0;
        // A Handler made without a Looper binds to the calling thread's Looper, here the UI thread
        // of the click callbacks, so the delayed scroll runs there after 300.
        Handler handler = new Handler();
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                if (mlist.size() != 0) {
                    // Moving up puts the item pos / 3 pixels below the top, moving down puts it at
                    // the top, and the same position doesn't scroll. Example: height 150, from 5
                    // to 2, pos is 300 and the offset 100.
                    if (scrollPosition > position) {
                        category_left_lstv.smoothScrollToPositionFromTop(position, pos / 3);
                    } else if (scrollPosition < position) {
                        category_left_lstv.smoothScrollToPositionFromTop(position, 0);
                    }
                    // Updated only when mlist has entries, so the next call compares against the
                    // last real scroll.
                    scrollPosition = position;
                }
            }
        }, 300);
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    /**
     * Selects the left entry by name: each trimmed item equal to the trimmed argument triggers
     * selection, a request and a scroll, so with duplicate names the last match wins
     * selectPosition. An empty argument matches nothing.
     */
    public void setSelectPosition(String item) {

        for (int i = 0; i < mlist.size(); i++) {
            if (!TextUtils.isEmpty(item)) {
                if (mlist.get(i).getItem().trim().equals(item.trim())) {
                    selectPosition = i;
                    getFirstServiceAllInfo();
                    mLeftAdapter.setSelecctPosition(i);
                    setListViewPos(i);
                    // For the first entry the carousel is also built right away from the current
                    // infos, before the new response arrives.
                    if (i == 0) {
                        operationBanner(0);
                    }
                }
            }
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @Override
    public CharSequence getTitle(Resources resources) {
        // Fixed title regardless of content.
        return "ListView";
    }

    public void getFirstServiceAllInfo() {
        // The loading dialog is cancelled in handleResult or handleFailure.
        mDialog.show();
        NewSecondServiceHttp mRequest = new NewSecondServiceHttp("https://api.example/Frontserver/Newservice/get_first_all_new", this, RequestCode.NEWSERVICE_GET_FIRST_ALL, getActivity());
        mRequest.setCity(guideEntity.GetCity());
        // The selected entry's type picks which second-level data the server returns; the response
        // is parsed by getSecondSeviceReslut.
        mRequest.setType(mlist.get(selectPosition).getType());
        // Coordinates are sent as strings; concatenating "" turns any value into text.
        mRequest.setLatitude(guideEntity.GetLatitude() + "");
        mRequest.setLongitude(guideEntity.GetLongitude() + "");
        // An empty district is sent as an empty area rather than omitted.
        if (!TextUtils.isEmpty(infoEntity.getDistrictsAndCounties())) {
            mRequest.setArea(infoEntity.getDistrictsAndCounties());
        } else {
            mRequest.setArea("");
        }
        mRequest.post();
    }

    private void getFirstServiceInfo() {
        mDialog.show();
        // Same parameters as getFirstServiceAllInfo but without a type; the response goes to
        // getFirstServiceResult with code 1.
        NewFirstServiceHttp mFFRequest = new NewFirstServiceHttp("https://api.example/Frontserver/Newservice/get_first_service_new", this, RequestCode.NEWSERVICE_GET_FIRST_SERVICE, getActivity());
        mFFRequest.setCity(guideEntity.GetCity());

        mFFRequest.setLatitude(guideEntity.GetLatitude() + "");
        mFFRequest.setLongitude(guideEntity.GetLongitude() + "");
        if (!TextUtils.isEmpty(infoEntity.getDistrictsAndCounties())) {
            mFFRequest.setArea(infoEntity.getDistrictsAndCounties());
        } else {
            mFFRequest.setArea("");
        }
        mFFRequest.post();

    }

    @Override
    protected int setLayoutResouceId() {
        // Same layout as the one inflated in onCreateView.
        return R.layout.second_fragment_list;

    }

    /**
     * 请求相机权限
     */
    private void requestCamearPermission() {
        // Camera permission must be held or granted before skipSouChatAndVideoOrder runs; on
        // denial only a toast is shown.
        String[] permissions = new String[]{Manifest.permission.CAMERA};
        if (PermissionsManager.getInstance().hasAllPermissions(getActivity(), permissions)) {
            skipSouChatAndVideoOrder();
        } else {
            PermissionsManager.getInstance().requestPermissionsIfNecessaryForResult(getActivity(), permissions, new PermissionsResultAction() {
                @Override
                public void onGranted() {
                    skipSouChatAndVideoOrder();
                }

                @Override
                public void onDenied(String permission) {
                    Toast.makeText(getActivity(), R.string.access_reject_hit, Toast.LENGTH_SHORT).show();
                }
            });
        }
    }


    /**
     * 未登录时跳转登录页
     */
    private void skipSouChatAndVideoOrder() {
        // Acts only for logged-out users, sending them to login.
        if (!infoEntity.getIsLogin()) {
            startActivity(new Intent(getActivity(), LoginActivity.class));
        }
    }

    @Override
    public void handleFailure(String exception, RequestCode tag) {
        // Cancels the dialog whatever request failed; the lists keep whatever data they already
        // hold.
        mDialog.cancel();
    }

    @Override
    public void handleResult(String response, RequestCode tag) {
        // The dialog is cancelled before the attachment check so it never stays up when the
        // fragment has been detached.
        if (null != mDialog) {
            mDialog.cancel();
        }
        // Parsers need the activity for preferences, dialogs and intents, so responses arriving
        // after detach are dropped.
        if (getActivity() == null) {
            return;
        }
        // Responses for any other tag, such as the click record from initDisposeFansclick, match
        // no branch and are ignored.
        if (RequestCode.NEWSERVICE_GET_FIRST_SERVICE.equals(tag)) {
            getFirstServiceResult(response, 1);
        } else if (RequestCode.NEWSERVICE_GET_FIRST_ALL.equals(tag)) {
            getSecondSeviceReslut(response);
        } else if (RequestCode.IsRealNmae.equals(tag)) {
            parseIsRealNameData(response);
        }
    }


    private void parseIsRealNameData(String response) {
        try {
            // getJSONObject and getString throw JSONException when "data", "status" or "state" is
            // missing; the catch only prints it, so nothing is shown.
            JSONObject object = new JSONObject(response);
            JSONObject obj = object.getJSONObject("data");
            status = obj.getString("status");
            // approve is kept for diaposePermissions, which decides which verification screen to
            // open.
            approve = obj.getString("state");
            // Status "2" opens the coopert web page, "1" shows a toast, and any other value shows
            // the verification dialog.
            if (status.equals("2")) {
                skipWebIndustryEntet();
            } else if (status.equals("1")) {
                cToast.toastShow(getActivity(), "审核中");
            } else {
                showAnthenticateDialog();
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    public void showAnthenticateDialog() {
        // The dialog is created once and reused; each call resets its content view and binds fresh
        // listeners to the new views.
        if (mAuthenDialog == null) {
            mAuthenDialog = new Dialog(getActivity(), R.style.MyDialog);
        }
        mAuthenDialog.setContentView(R.layout.dialog_alert2);
        mAuthenDialog.setCanceledOnTouchOutside(false);
        Window dialogWindow = mAuthenDialog.getWindow();

        WindowManager.LayoutParams lp = dialogWindow.getAttributes();
        // Width is 80% of the screen width, e.g. 1080 px gives 864 px; the dim amount is set on
        // the same attributes object.
        lp.width = (int) (DensityUtil.getScreenWidth(getActivity()) * 0.8);
        lp.dimAmount = 0.5f;
        mAuthenDialog.show();
        TextView tv = (TextView) mAuthenDialog.findViewById(R.id.tvDialogContent);// 内容
        tv.setText("您还没有实名认证，请您先实名认证！");
        TextView ok = (TextView) mAuthenDialog.findViewById(R.id.btnDialogOk);// 确定按钮
        ok.setText("去认证");
        TextView btnDialogCancel = (TextView) mAuthenDialog.findViewById(R.id.btnDialogCancel);// 取消按钮
        btnDialogCancel.setText("取消");
        btnDialogCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                mAuthenDialog.dismiss();
            }
        });
        ok.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The confirm button goes through the camera-permission check before any screen
                // opens.
                diaposePermissions();
            }
        });
    }

    private void diaposePermissions() {
        // Camera permission must be held or granted first; on denial a toast is shown and the
        // dialog stays open.
        String[] permission = new String[]{Manifest.permission.CAMERA};
        if (PermissionsManager.getInstance().hasAllPermissions(getActivity(), permission)) {
            mAuthenDialog.dismiss();
            // approve "0" opens RealNameAuthenticationAcitvity and "1" opens
            // FaceDistinguishStartA; any other value only dismisses the dialog.
            if ("0".equals(approve)) {
                startActivity(new Intent(getActivity(), RealNameAuthenticationAcitvity.class));
            } else if ("1".equals(approve)) {
                startActivity(new Intent(getActivity(), FaceDistinguishStartA.class));
            }
        } else {
            PermissionsManager.getInstance().requestPermissionsIfNecessaryForResult(getActivity(), permission, new PermissionsResultAction() {
                @Override
                public void onGranted() {
                    // The granted path repeats the same dismiss-and-route steps as the
                    // already-granted branch above.
                    mAuthenDialog.dismiss();
                    if ("0".equals(approve)) {
                        startActivity(new Intent(getActivity(), RealNameAuthenticationAcitvity.class));
                    } else if ("1".equals(approve)) {
                        startActivity(new Intent(getActivity(), FaceDistinguishStartA.class));
                    }
                }

                @Override
                public void onDenied(String permission) {
                    cToast.toastShow(getActivity(), getActivity().getResources().getString(R.string.access_reject_hit));
                }
            });
        }
    }

    /**
     * Parses the first-service response; code 0 means it came from the cache and 1 from the
     * network. mlist and list are emptied first, but mMap is not, so groups absent from this
     * response keep their old children.
     */
    private void getFirstServiceResult(String response, int code) {
        if (mlist.size() > 0) {
            mlist.clear();
        }
        if (list.size() > 0) {
            list.clear();
        }
        try {

            JSONObject object = new JSONObject(response);
            // optJSONObject returns null when "data" is missing, unlike getJSONObject.
            JSONObject obj = object.optJSONObject("data");
            guideEntity.SetSouReadUrl(obj.optString("quavanor_read_url"));
            // getJSONArray throws when "first_service" is missing, ending the parse with mlist and
            // list already cleared.
            JSONArray array = obj.getJSONArray("first_service");
            //解析第一大项数据
            for (int i = 0; i < array.length(); i++) {
                NewFirstServiceModel fModel = new NewFirstServiceModel();
                JSONObject ob = array.optJSONObject(i);
                String image = ob.optString("image");
                String item = ob.optString("item");
                String type = ob.optString("type");
                String distance = ob.optString("distance");
                String p_type = ob.optString("p_type");
                String area_id = ob.optString("area_id");
                String status = ob.optString("status");
                String sort = ob.optString("sort");
                String c_id = ob.optString("c_id");
                String appellation = ob.optString("appellation");
                String is_special = ob.optString("is_special");
                String url = ob.optString("url");
                String order = ob.optString("order");
                // The leading dollar sign is only part of the local names.
                String $coopert_img = ob.optString("coopert_img");
                String $coopert_url = ob.optString("coopert_url");

                fModel.setCoopert_img($coopert_img);
                fModel.setCoopert_url($coopert_url);

                fModel.setImage(image);
                fModel.setItem(item);
                fModel.setType(type);
                fModel.setDistance(distance);
                fModel.setP_type(p_type);
                fModel.setArea_id(area_id);
                fModel.setStatus(status);
                fModel.setSort(sort);
                fModel.setC_id(c_id);
                fModel.setAppellation(appellation);
                fModel.setIs_special(is_special);
                fModel.setUrl(url);
                fModel.setOrder(order);
                mlist.add(fModel);
            }

            // Both branches fill the left adapter and reset its selection to 0; only the network
            // branch overwrites the cache that setCacheList reads.
            if (code == 0) {
                mLeftAdapter.setList(mlist);
                mLeftAdapter.setSelecctPosition(0);
            } else {
                mLeftAdapter.setList(mlist);
                mLeftAdapter.setSelecctPosition(0);
                sharedPreferences = getActivity().getSharedPreferences("list_data",
                        Context.MODE_PRIVATE);
                SharedPreferences.Editor editor = sharedPreferences.edit();//获取编辑器
                editor.putString("list_result", response);
                editor.apply();
            }

            // This parser fills list and mMap but does not bind them; the right adapter is only
            // created in getSecondSeviceReslut.
            JSONArray listArray = obj.optJSONArray("list");

            //解析第二层数据
            for (int i = 0; i < listArray.length(); i++) {
                NewSecondSerivceModel.DataBean model = new NewSecondSerivceModel.DataBean();
                JSONObject ob = listArray.optJSONObject(i);
                String image = ob.optString("image");
                String item = ob.optString("item");
                String type = ob.optString("type");
                String distance = ob.optString("distance");
                String p_type = ob.optString("p_type");
                String area_id = ob.optString("area_id");
                String status = ob.optString("status");
                String appellation = ob.optString("appellation");
                String is_special = ob.optString("is_special");
                String url = ob.optString("url");
                String order = ob.optString("order");
                String is_local = ob.optString("is_local");
                String is_h5 = ob.optString("is_h5");
                JSONArray listS = ob.optJSONArray("third_data");
                JSONArray common_data = ob.optJSONArray("common_data");
                model.setImage(image);
                model.setItem(item);
                model.setType(type);
                model.setDistance(distance);
                model.setP_type(p_type);
                model.setArea_id(area_id);
                model.setStatus(status);
                model.setAppellation(appellation);
                model.setIs_special(is_special);
                model.setUrl(url);
                model.setOrder(order);
                model.setIs_local(is_local);
                list.add(model);
                //解析第三层数据
                List<NewSecondSerivceModel.DataBean.ThirdDataBean> listThird = new ArrayList<>();
                for (int j = 0; j < listS.length(); j++) {
                    NewSecondSerivceModel.DataBean.ThirdDataBean model1 = new NewSecondSerivceModel.DataBean.ThirdDataBean();
                    JSONObject object1 = listS.optJSONObject(j);
                    String image1 = object1.optString("image");
                    String item1 = object1.optString("item");
                    String type1 = object1.optString("type");
                    String status1 = object1.optString("status");
                    String appellation1 = object1.optString("appellation");
                    String url1 = object1.optString("url");
                    String click_num = object1.optString("click_num");
                    String click_man = object1.optString("click_man");
                    String active_img = object1.optString("active_img");
                    String is_recommend = object1.optString("is_recommend");
                    String tag_url = object1.optString("tag_url");
                    String is_h51 = object1.optString("is_h5");
                    String is_share = object1.optString("is_share");
                    String is_sdk = object1.optString("is_sdk");
                    model1.setIs_recommend(is_recommend);
                    model1.setImage(image1);
                    model1.setItem(item1);
                    model1.setType(type1);
                    model1.setStatus(status1);
                    model1.setAppellation(appellation1);
                    model1.setUrl(url1);
                    model1.setClick_num(click_num);
                    model1.setClick_man(click_man);
                    model1.setActive_img(active_img);
                    model1.setTag_url(tag_url);
                    model1.setThirdis_h5(is_h51);
                    model1.setIs_share(is_share);
                    model1.setIs_sdk(is_sdk);
                    listThird.add(model1);
                }
                // infos is cleared on every outer pass, so afterwards it holds only the last
                // entry's common_data; with three entries, only the third entry's items remain.
                infos.clear();
                for (int y = 0; y < common_data.length(); y++) {
                    CommonDataBean infosBean = null;
                    infosBean = new CommonDataBean();
                    JSONObject jsonObject = common_data.getJSONObject(y);
                    String title = jsonObject.optString("title");
                    String image2 = jsonObject.optString("image");
                    String url2 = jsonObject.optString("url");
                    String is_share = jsonObject.optString("is_share");
                    String share_title = jsonObject.optString("share_title");
                    String share_url = jsonObject.optString("share_url");
                    String share_image = jsonObject.optString("share_image");
                    infosBean.setTitle(title);
                    infosBean.setImage(image2);
                    infosBean.setUrl(url2);
                    infosBean.setIs_share(is_share);
                    infosBean.setShare_title(share_title);
                    infosBean.setShare_url(share_url);
                    infosBean.setShare_image(share_image);
                    infos.add(infosBean);
                }
                // Keyed by item name, so a later entry with the same name replaces an earlier
                // one's children.
                mMap.put(list.get(i).getItem(), listThird);
                // Puts the left adapter's selection back to selectPosition after the reset to 0
                // above.
                mLeftAdapter.setSelecctPosition(selectPosition);
            }
            // Reached only when parsing finished without a JSONException.
            mNavigationSend.fragmentSend();
            // The footer image is hidden after each first-service parse; getSecondSeviceReslut
            // shows it again for a non-zero selection.
            if (footerView_image.getVisibility() == View.VISIBLE) {
                footerView_image.setVisibility(View.GONE);
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }


    }

    private LinearLayout footer_ll;
    private GridView advence_grid_view;
    private ImageView footerView_image;//底部图片
    /**
     * Mode 0 puts the carousel header on the right list and any other mode the grid header; each
     * header is removed before being added so it never appears twice. Empty infos removes both
     * headers.
     */
    private void operationBanner(int position) {
        if (position == 0) {
            views.clear();
            if (infos.size() > 0 && views != null) {
                category_right_gdvv.removeHeaderView(headerView);
                category_right_gdvv.addHeaderView(headerView);
                category_right_gdvv.removeHeaderView(headerview_grid);
                // Views are built as first entry, every entry, then last entry again: infos A, B,
                // C give A, A, B, C, C.
                views.add(ViewFactoryAdvence.getImageView(getActivity(), infos.get(0).getImage(), options_message));
                for (int i = 0; i < infos.size(); i++) {
                    views.add(ViewFactoryAdvence.getImageView(getActivity(), infos.get(i).getImage(), options));
                }
                views.add(ViewFactoryAdvence.getImageView(getActivity(), infos.get(infos.size() - 1).getImage(), options));
                // Cycling and automatic paging are turned on, with setTime(2500) for the paging
                // interval.
                cycleViewPager.setCycle(true);
                cycleViewPager.setData(views, infos, mAdCycleViewListener);
                cycleViewPager.setWheel(true);
                cycleViewPager.setTime(2500);
                isShowBonusBtn();
                // With a single entry, scrolling, cycling and automatic paging are turned off and
                // gone() is called on the carousel.
                if (infos.size() == 1) {
                    cycleViewPager.setScrollable(false);
                    cycleViewPager.gone();
                    cycleViewPager.setCycle(false);
                    cycleViewPager.setWheel(false);
                }
            } else {
                category_right_gdvv.removeHeaderView(headerView);
                category_right_gdvv.removeHeaderView(headerview_grid);
            }
        } else {
            if (infos.size() > 0) {
                category_right_gdvv.removeHeaderView(headerview_grid);
                category_right_gdvv.removeHeaderView(headerView);
                category_right_gdvv.addHeaderView(headerview_grid);
                // A new grid adapter over infos is set each time grid mode is chosen.
                AdvenceHeaderAdapter advenceHeaderAdapter = new AdvenceHeaderAdapter(getActivity(), infos);
                advence_grid_view.setAdapter(advenceHeaderAdapter);
            } else {
                category_right_gdvv.removeHeaderView(headerView);
                category_right_gdvv.removeHeaderView(headerview_grid);
            }
        }
    }

//    遍历最外重数据
    private List<NewSecondSerivceModel.DataBean> list;
    //遍历第二层数据
    private Map<String, List<NewSecondSerivceModel.DataBean.ThirdDataBean>> mMap;

    /**
     * Parses the second-level response, a "data" array of groups. Only element 0 supplies
     * common_data for the header, and selectPosition decides between carousel (0) and grid
     * (anything else). mMap is not cleared here either, so old keys can remain.
     */
    private void getSecondSeviceReslut(String response) {
        if (list.size() > 0) {
            list.clear();
        }
        try {
            JSONObject object = new JSONObject(response);
            JSONArray array = object.optJSONArray("data");

            //解析第一大项数据
            for (int i = 0; i < array.length(); i++) {
                NewSecondSerivceModel.DataBean model = new NewSecondSerivceModel.DataBean();
                JSONObject ob = array.optJSONObject(i);
                JSONArray common_data;
                // Header entries come only from the first group; later groups' common_data is not
                // read.
                if (i == 0) {
                    infos.clear();
                    common_data = ob.optJSONArray("common_data");
                    for (int y = 0; y < common_data.length(); y++) {
                        CommonDataBean infosBean;
                        infosBean = new CommonDataBean();
                        JSONObject jsonObject = common_data.getJSONObject(y);
                        String title = jsonObject.optString("title");
                        String image2 = jsonObject.optString("image");
                        String url2 = jsonObject.optString("url");
                        String is_share = jsonObject.optString("is_share");
                        String share_title = jsonObject.optString("share_title");
                        String share_url = jsonObject.optString("share_url");
                        String share_image = jsonObject.optString("share_image");
                        infosBean.setTitle(title);
                        infosBean.setImage(image2);
                        infosBean.setUrl(url2);
                        infosBean.setIs_share(is_share);
                        infosBean.setShare_title(share_title);
                        infosBean.setShare_url(share_url);
                        infosBean.setShare_image(share_image);
                        infos.add(infosBean);
                    }

                    if (selectPosition == 0) {
                        operationBanner(0);
                    } else {
                        operationBanner(1);
                    }
                }

                String image = ob.optString("image");
                String item = ob.optString("item");
                String type = ob.optString("type");
                String distance = ob.optString("distance");
                String p_type = ob.optString("p_type");
                String area_id = ob.optString("area_id");
                String status = ob.optString("status");
                String appellation = ob.optString("appellation");
                String is_special = ob.optString("is_special");
                String url = ob.optString("url");
                String order = ob.optString("order");
                String is_local = ob.optString("is_local");
                String is_h5 = ob.optString("is_h5");
                // optJSONArray returns null when "third_data" is missing.
                JSONArray listS = ob.optJSONArray("third_data");

                model.setImage(image);
                model.setItem(item);
                model.setType(type);
                model.setDistance(distance);
                model.setP_type(p_type);
                model.setArea_id(area_id);
                model.setStatus(status);
                model.setAppellation(appellation);
                model.setIs_special(is_special);
                model.setUrl(url);
                model.setOrder(order);
                model.setIs_local(is_local);
                model.setIs_h5(is_h5);
                list.add(model);
                //解析第三层数据
                List<NewSecondSerivceModel.DataBean.ThirdDataBean> listThird = new ArrayList<>();
                for (int j = 0; j < listS.length(); j++) {
                    NewSecondSerivceModel.DataBean.ThirdDataBean model1 = new NewSecondSerivceModel.DataBean.ThirdDataBean();
                    JSONObject object1 = listS.optJSONObject(j);
                    String image1 = object1.optString("image");
                    String item1 = object1.optString("item");
                    String type1 = object1.optString("type");
                    String status1 = object1.optString("status");
                    String appellation1 = object1.optString("appellation");
                    String url1 = object1.optString("url");
                    String click_num = object1.optString("click_num");
                    String click_man = object1.optString("click_man");
                    String active_img = object1.optString("active_img");

                    String tag_url = object1.optString("tag_url");
                    String is_h51 = object1.optString("is_h5");
                    String is_share = object1.optString("is_share");
                    String is_sdk = object1.optString("is_sdk");
                    String is_recommend = object1.optString("is_recommend");
                    model1.setIs_recommend(is_recommend);
                    model1.setImage(image1);
                    model1.setItem(item1);
                    model1.setType(type1);
                    model1.setStatus(status1);
                    model1.setAppellation(appellation1);
                    model1.setUrl(url1);
                    model1.setClick_num(click_num);
                    model1.setClick_man(click_man);
                    model1.setActive_img(active_img);
                    model1.setTag_url(tag_url);
                    model1.setThirdis_h5(is_h51);
                    model1.setIs_share(is_share);
                    model1.setIs_sdk(is_sdk);
                    listThird.add(model1);

                }
                // A group whose item name repeats an earlier one replaces that group's children.
                mMap.put(list.get(i).getItem(), listThird);

                // Adapter, expansion, footer and child listener are rebuilt on every pass of the
                // loop, so N groups rebuild them N times; the adapter left bound after the last
                // pass covers all groups.
                mRightAdapter = new SPCategoryRightAdapter(getActivity(), list, mMap);
                category_right_gdvv.setAdapter(mRightAdapter);
                defaultUnfold();

                // A non-zero selection shows the selected left entry's coopert image in the
                // footer; the first entry hides it.
                if (selectPosition != 0) {
                    imageLoader.displayImage(mlist.get(selectPosition).getCoopert_img(), footerView_image);
                    if (footerView_image.getVisibility() == View.GONE) {
                        footerView_image.setVisibility(View.VISIBLE);
                    }
                } else {
                    if (footerView_image.getVisibility() == View.VISIBLE) {
                        footerView_image.setVisibility(View.GONE);
                    }
                }

                // The adapter passes child index then group index; each child is looked up as mMap
                // at list's group item name, then at the child index.
                mRightAdapter.setListener(new SPCategoryRightAdapter.ChildItemClick() {
                    @Override
                    public void childItemClickListener(int childPosition, int getPosition) {

                        // Mode "0" records the click using the child's type.
                        initDisposeFansclick(childPosition, getPosition, Double.parseDouble(guideEntity.GetLongitude()), Double.parseDouble(guideEntity.GetLatitude()), "0");
                        // thirdis_h5 "1" goes to the web or SDK routes below; any other value
                        // opens SpecialThirhActivity, for logged-in users only.
                        if ("1".equals(mMap.get(list.get(getPosition).getItem()).get(childPosition).getThirdis_h5())) {//h5再次判断处理
                            // is_sdk "1" opens the SDK page with the user's phone as a parameter,
                            // for logged-in users only; is_sdk "0" opens a URL; any other is_sdk
                            // value does nothing.
                            if ("1".equals(mMap.get(list.get(getPosition).getItem()).get(childPosition).getIs_sdk())) {
                                if (infoEntity.getIsLogin()) {
                                    HashMap<String, String> params = new HashMap<>();
                                    params.put("phone", infoEntity.getUserPhone());

                                    DiDiWebActivity.showDDPage(getActivity(), params);
                                } else {
                                    startActivity(new Intent(getActivity(), LoginActivity.class));
                                }
                            } else if ("0".equals(mMap.get(list.get(getPosition).getItem()).get(childPosition).getIs_sdk())) {
                              //视频链接交由系统打开
                                if (mMap.get(list.get(getPosition).getItem()).get(childPosition).getUrl().contains("m.v.qq.com")) {
                                    Intent intent = new Intent();
                                    intent.setAction("android.intent.action.VIEW");
                                    Uri content_url = Uri.parse(mMap.get(list.get(getPosition).getItem()).get(childPosition).getUrl());
                                    intent.setData(content_url);
                                    startActivity(intent);

                                } else {
                                    // The in-app web view receives the child's h5 flag, URL,
                                    // title, click count, image, type and share flag as extras.
                                    Intent intent = new Intent(getActivity(), NewPublicWebviewActivity.class);
                                    intent.putExtra("is_h5", mMap.get(list.get(getPosition).getItem()).get(childPosition).getIs_h5());
                                    intent.putExtra("url", mMap.get(list.get(getPosition).getItem()).get(childPosition).getUrl());
                                    intent.putExtra("title", mMap.get(list.get(getPosition).getItem()).get(childPosition).getItem());
                                    intent.putExtra("clickNum", mMap.get(list.get(getPosition).getItem()).get(childPosition).getClick_num());
                                    intent.putExtra("imageUrl", mMap.get(list.get(getPosition).getItem()).get(childPosition).getImage());
                                    intent.putExtra("type", mMap.get(list.get(getPosition).getItem()).get(childPosition).getType());
                                    intent.putExtra("shareTitle", mMap.get(list.get(getPosition).getItem()).get(childPosition).getType());
                                    intent.putExtra("is_share", mMap.get(list.get(getPosition).getItem()).get(childPosition).getIs_share());

                                    startActivity(intent);
                                }

                            }

                        } else {
                            if (infoEntity.getIsLogin()) {
                                // Logged-in users get the child's type, item name and URL in the
                                // intent.
                                Intent intent = new Intent(getActivity(), SpecialThirhActivity.class);
                                intent.putExtra("twoType", mMap.get(list.get(getPosition).getItem()).get(childPosition).getType());
                                intent.putExtra("twoitem", mMap.get(list.get(getPosition).getItem()).get(childPosition).getItem());
                                intent.putExtra("url", mMap.get(list.get(getPosition).getItem()).get(childPosition).getUrl());
                                startActivity(intent);

                            } else {
                                startActivity(new Intent(getActivity(), LoginActivity.class));
                            }
                        }


                    }


                });
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * Records a click. Mode "1" reads the type from mlist at childPosition and ignores
     * getPosition; any other mode reads from mMap using group getPosition and child childPosition.
     * Example: a left tap at 3 sends the type of mlist entry 3. The response is ignored by
     * handleResult.
     */
    private void initDisposeFansclick(int childPosition, int getPosition, double longitude, double latitude, String s) {
        FansclickIndexHttp fansclickIndexHttp = new FansclickIndexHttp("https://api.example/Frontserver/Fansclick/index", this, RequestCode.fansclick_index, getActivity());
        if ("1".equals(s)) {
            fansclickIndexHttp.setType(mlist.get(childPosition).getType());
        } else {
            fansclickIndexHttp.setType(mMap.get(list.get(getPosition).getItem()).get(childPosition).getType());

        }
        fansclickIndexHttp.setLongitude(longitude);
        fansclickIndexHttp.setLatitude(latitude);
        fansclickIndexHttp.post();
    }

    /**
     * 默认展开分组
     */
    private void defaultUnfold() {
        // Expands every group of the current adapter; together with the consumed group clicks, all
        // groups stay open.
        for (int i = 0; i < mRightAdapter.getGroupCount(); i++) {
            category_right_gdvv.expandGroup(i);
        }
    }


    @Override
    public void onFlingOver(int y, long duration) {
        // Passes the remaining fling distance and duration to the right list, and does nothing
        // before that list exists.
        if (category_right_gdvv != null) {
            category_right_gdvv.smoothScrollBy(y, (int) duration);
        }
    }

    @Override
    public boolean canScrollVertically(int direction) {

        // Defaults to the left list until the right list's scroll state has changed; direction
        // follows View.canScrollVertically, negative for up and positive for down.
        if (isLeftOrRight) {
            return category_right_gdvv != null && category_right_gdvv.canScrollVertically(direction);
        } else {
            return category_left_lstv != null && category_left_lstv.canScrollVertically(direction);
        }
    }

    //轮播图监听
    private CycleViewPagerAdvence.ImageCycleViewListener mAdCycleViewListener = new CycleViewPagerAdvence.ImageCycleViewListener() {

        // A banner tap opens WebviewPublic with that entry's title and URL.
        @Override
        public void onImageClick(CommonDataBean info, int position, View imageView) {

            Intent intent = new Intent(getActivity(), WebviewPublic.class);
            intent.putExtra("title", info.getTitle());
            intent.putExtra("url", info.getUrl());
            startActivity(intent);
        }
    };

    private void isShowBonusBtn() {

        // Registers a page-position listener each time a carousel is set up.
        cycleViewPager.setSendPositionListener(new CycleViewPagerAdvence.viewPagerPositionListener() {
            @Override
            public void sendPosition(int position) {

            }
        });

    }


    @Override
    public void activitySend(String item) {
        // The dialog is cancelled before selecting by name.
        mDialog.cancel();
        // An empty item falls back to the first left entry's name, so mlist must hold at least one
        // entry; for example "" with entries Food and Travel selects Food at index 0.
        String is = TextUtils.isEmpty(item) ? mlist.get(0).getItem() : item;
        setSelectPosition(is);
    }

    @Override
    public void fragmentSend() {
    }

    @Override
    public String getSelfTag() {
        // Same tag as the TAG constant.
        return TAG;
    }

}
