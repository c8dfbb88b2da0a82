/*
 * Shows a list of home entries built from a server config. It caches the raw JSON and falls back
 * to that cache when the request fails. parseConfig turns the JSON into the shared list, with a
 * placeholder at index 0, and then builds a new adapter and attaches the click listener. Clicks
 * are dispatched on the entry's type string: some open web views, some go to the login screen, and
 * others ask for camera or storage permission first. The chat path asks for the camera, then
 * checks login, shows the dialog and sends the IS_OPEN_TALK request, whose reply opens
 * BaseFragmentActivity.
 */
package com.prirolix.sousoustore.newhome.searchactivity.fragment;

import android.Manifest;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.res.Resources;
import android.graphics.Rect;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import com.anthonycr.grant.PermissionsManager;
import com.anthonycr.grant.PermissionsResultAction;
import com.orhanobut.logger.Logger;
import com.prirolix.sousoustore.R;
import com.prirolix.sousoustore.base.BaseFragment;
import com.prirolix.sousoustore.entity.InfoEntity;
import com.prirolix.sousoustore.entity.ShowGuideEntity;
import com.prirolix.sousoustore.fragment.publicclass.mvp.ui.activity.LoginActivity;
import com.prirolix.sousoustore.fragment.secondfragment.SecondHomePagerActivity;
import com.prirolix.sousoustore.fragment.secondfragment.fragment.BaseFragmentActivity;
import com.prirolix.sousoustore.http.params.IsOpenTalkHttp;
import com.prirolix.sousoustore.http.params.MapHomeConfigHttp;
import com.prirolix.sousoustore.kjb.variables.CameraTools;
import com.prirolix.sousoustore.newhome.adapter.MapSecondAdapter;
import com.prirolix.sousoustore.newhome.model.HomeConfigOneModel;
import com.prirolix.sousoustore.newhome.model.HomeConfigThreeModel;
import com.prirolix.sousoustore.newhome.model.MapHomeConfigModel;
import com.prirolix.sousoustore.newhome.model.MapSecondModel;
import com.prirolix.sousoustore.newhome.presenhters.ViewSetMager;
import com.prirolix.sousoustore.newhome.view.CustomViewPager;
import com.prirolix.sousoustore.resources.Constant;
import com.prirolix.sousoustore.util.DensityUtil;
import com.prirolix.sousoustore.util.DialogUtil;
import com.prirolix.sousoustore.webview.NewPublicWebviewActivity;
import com.prirolix.sousoustore.webview.WebviewPublic;
import com.prirolix.sousoustore.webview.WebviewPublicSecond;
import com.norraren.httpmodule.code.RequestCode;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class MapNewSecondFragment extends BaseFragment implements ViewSetMager {

    /**
     * Rebuilt as a whole by each parseConfig call. The adapter and the click listener both index
     * it directly by adapter position, so position 0 is always the placeholder and real entries
     * start at 1.
     */
    private List<MapHomeConfigModel> list = new ArrayList<>();
    private RecyclerView fragment_mapsecond_recyclerview;
    private LinearLayoutManager layoutManager;
    private MapSecondModel mMapSecondModel;
    private MapSecondAdapter mMapSecondAdapter;
    private CustomViewPager mCenterViewPager;

    public InfoEntity infoEntity;
    public ShowGuideEntity guideEntity;
    public Dialog mDialog;
    SharedPreferences sharedPreferences;

    int sumbermager = 0;


    /**
     * Keeps the pager that hosts this fragment. With the no-argument constructor it stays null,
     * and onCreateView then skips the height adjustment.
     */
    public MapNewSecondFragment(CustomViewPager mCenterViewPager) {
        this.mCenterViewPager = mCenterViewPager;
    }

    public MapNewSecondFragment() {
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // initViews runs before initData because the async config response goes through
        // parseConfig, which needs the RecyclerView and the dialog to exist.
        mView = inflater.inflate(R.layout.fragment_mapnew_second, null);
        initViews();
        initData();
        if (mCenterViewPager != null) {
            // Passes page index 1 and 130 dp, converted to pixels for the current screen, to the
            // hosting pager.
            mCenterViewPager.addHeight(1, DensityUtil.dip2px(getActivity(), 130.0F));
        }
        return mView;
    }

    @Override
    protected int setLayoutResouceId() {
        return R.layout.fragment_mapnew_second;
    }

    @Override
    protected void initData() {
        // Posts the config request with this fragment as the callback. The response comes back
        // through handleResult or handleFailure, tagged INDEX_CONFIG.
        new MapHomeConfigHttp("https://www.shop-app.example/Frontserver/Index/index_config", this,
                RequestCode.INDEX_CONFIG, getActivity()).post();
    }

    @Override
    protected void initView() {
    }

    private void initViews() {
        infoEntity = InfoEntity.getInfoEntity(getActivity());
        guideEntity = ShowGuideEntity.getGuideEntity(getActivity());

        // Shown by requestIsOpenTalk. It is cancelled either when the IS_OPEN_TALK reply is parsed
        // or when that request fails.
        mDialog = DialogUtil.createDialog(getActivity(), "");

        fragment_mapsecond_recyclerview = (RecyclerView) $(R.id.fragment_mapsecond_rv);
        // Makes the list's background drawable fully transparent without removing it.
        fragment_mapsecond_recyclerview.getBackground().setAlpha(0);

        layoutManager = new LinearLayoutManager(getActivity());
        // Anchors items to the bottom of the view, so a short list fills upward from the bottom.
        // This matches onSetMager scrolling to the last item.
        layoutManager.setStackFromEnd(true);
        fragment_mapsecond_recyclerview.setLayoutManager(layoutManager);
        fragment_mapsecond_recyclerview.setLongClickable(true);
    }

    @Override
    protected void initListener() {

    }

    @Override
    public CharSequence getTitle(Resources resources) {
        return null;
    }

    @Override
    public void onSetMager(float offset, boolean canScrollHorizontally) {
        // keep the list scrolled to its last item
        if (mMapSecondAdapter!=null)
            fragment_mapsecond_recyclerview.scrollToPosition(fragment_mapsecond_recyclerview.getAdapter().getItemCount()-1);
        if(fragment_mapsecond_recyclerview.getChildAt(0) != null ){
            int h  = fragment_mapsecond_recyclerview.getChildAt(0).getHeight() / 3 ;
        }
    }

    @Override
    public String getSelfTag() {
        return null;
    }

    @Override
    public boolean canScrollVertically(int position) {
        return false;
    }

    @Override
    public void onFlingOver(int y, long duration) {

    }

    @Override
    public void onClick(View view) {

    }

    @Override
    public void handleFailure(String info, RequestCode requestCode) {
        // A failed chat-open check only dismisses the progress dialog and does not navigate
        // anywhere.
        if (RequestCode.IS_OPEN_TALK == requestCode && mDialog != null) {
            mDialog.cancel();
        }
        if (RequestCode.INDEX_CONFIG.equals(requestCode)) {
            // fall back to the last cached config
            sharedPreferences = getActivity().getSharedPreferences("config_data", Context.MODE_PRIVATE);
            // The empty default means nothing has been cached yet. In that case the list and the
            // adapter are left as they were.
            String result = sharedPreferences.getString("config_result", "");
            if (!TextUtils.isEmpty(result)) {
                parseConfig(result);
            }
        }

    }

    @Override
    public void handleResult(String result, RequestCode requestCode) {
        // Parses the response first, then stores the raw string so that a later failed request can
        // rebuild the list from it. apply() writes in the background.
        if (RequestCode.INDEX_CONFIG.equals(requestCode)) {
            parseConfig(result);
            sharedPreferences = getActivity().getSharedPreferences("config_data", Context.MODE_PRIVATE);
            SharedPreferences.Editor ed = sharedPreferences.edit();
            ed.putString("config_result", result);
            ed.apply();
        } else if (RequestCode.IS_OPEN_TALK == requestCode) {
            parserIsOpenTalk(result);
        }
    }

    /**
     * Expects an object with a "data" object holding "is_open". A missing key throws
     * JSONException, which is caught. The dialog is cancelled before parsing, so a bad reply only
     * drops the navigation.
     */
    private void parserIsOpenTalk(String json) {
        Logger.json(json);
        if (mDialog != null) mDialog.cancel();
        try {
            JSONObject dataJson = new JSONObject(json).getJSONObject("data");
            String isOpen = dataJson.getString("is_open");

            // The flag is stored on guideEntity and also passed as an extra to the started
            // activity.
            guideEntity.setIsOpenSouChat(isOpen);

            Intent intent = new Intent(getActivity(), BaseFragmentActivity.class);
            intent.putExtra("is_open", isOpen);
            startActivity(intent);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    @Override
    public void SendFragmentMessage(int position) {

    }

    /**
     * Each element of the "data" array becomes one model. If the array is absent, the list holds
     * only the placeholder. optString yields an empty string for missing keys. A new adapter is
     * created on every call, whether the data came from the network or the cache.
     */
    private void parseConfig(String result) {
        try {
            list.clear();
            // first entry is an empty placeholder
            MapHomeConfigModel placeholderModel = new MapHomeConfigModel();
            list.add(placeholderModel);
            JSONObject jsonObject = new JSONObject(result);
            JSONArray data = jsonObject.optJSONArray("data");

            // The null check is part of the loop condition, so a missing array simply skips the
            // loop.
            for (int i = 0; data != null && i < data.length(); i++) {
                MapHomeConfigModel homeModel = new MapHomeConfigModel();
                HomeConfigOneModel one = new HomeConfigOneModel();
                HomeConfigOneModel two = new HomeConfigOneModel();
                HomeConfigThreeModel three = new HomeConfigThreeModel();
                JSONObject object = data.optJSONObject(i);
                homeModel.recom_name = object.optString("recom_name");
                homeModel.recom_icon = object.optString("recom_icon");
                homeModel.recom_url = object.optString("recom_url");
                homeModel.type = object.optString("type");
                homeModel.is_login = object.optString("is_login");
                // The sub-entries one, two and three are assigned only inside this branch. Entries
                // without this object keep whatever MapHomeConfigModel holds by default.
                JSONObject object1 = object.optJSONObject("provice");
                if (object1 != null) {
                    JSONObject oneObject = object1.optJSONObject("one");
                    one.type = oneObject.optString("type");
                    one.item = oneObject.optString("item");

                    homeModel.one = one;

                    JSONObject twoObject = object1.optJSONObject("two");
                    two.type = twoObject.optString("type");
                    two.item = twoObject.optString("item");

                    homeModel.two = two;

                    JSONObject threeObject = object1.optJSONObject("three");
                    three.type = threeObject.optString("type");
                    three.item = threeObject.optString("item");
                    three.status = threeObject.optString("status");
                    three.url = threeObject.optString("url");
                    three.is_sdk = threeObject.optString("is_sdk");
                    homeModel.three = three;
                }

                list.add(homeModel);
            }

            mMapSecondAdapter = new MapSecondAdapter(getActivity(), list);
            fragment_mapsecond_recyclerview.setAdapter(mMapSecondAdapter);
            // Must follow setAdapter, because the listener is attached to the adapter instance
            // that was just created.
            setViewClick();
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    private void setViewClick() {
        mMapSecondAdapter.setOnItemClickListener(new MapSecondAdapter.OnItemClickListener() {
            @Override
            public void OnItemClick(View view, int position) {
                // Position indexes list directly, so a click on position 0 reads the placeholder's
                // default type.
                String type = list.get(position).type;
                Intent intent = new Intent();
                // Types 1, 4 and 5 behave the same way: they open WebviewPublic with the entry's
                // name as the title and its URL.
                if (type.equals("1")) {
                    intent.putExtra("title", list.get(position).recom_name);
                    intent.putExtra("url", list.get(position).recom_url);
                    intent.setClass(getActivity(), WebviewPublic.class);
                    startActivity(intent);
                } else if ("2".equals(type)) {
                    // Type 2 asks for camera permission with isChat true. Once it is granted, the
                    // flow goes to the login check and then to the chat-open request.
                    requestCamearPermission(true);
                }else if ("3".equals(type)) {
                    // Type 3 checks login before asking for permission. It passes a different
                    // login_from tag than the chat path in skipSouChatAndVideoOrder.
                    if (!infoEntity.getIsLogin()) {
                        Intent i = new Intent(getActivity(), LoginActivity.class);
                        i.putExtra("login_from", "login_kjb");
                        startActivity(i);
                    } else {
                        requestCamearPermission(false);
                    }
                } else if ("4".equals(type)) {
                    intent.putExtra("title", list.get(position).recom_name);
                    intent.putExtra("url", list.get(position).recom_url);
                    intent.setClass(getActivity(), WebviewPublic.class);
                    startActivity(intent);
                } else if (type.equals("5")) {
                    intent.putExtra("title", list.get(position).recom_name);
                    intent.putExtra("url", list.get(position).recom_url);
                    intent.setClass(getActivity(), WebviewPublic.class);
                    startActivity(intent);
                } else if (type.equals("6")) {

                    // Type 6 uses a fixed title and an empty URL, not the entry's own fields.
                    intent.setClass(getActivity(), WebviewPublic.class);
                    intent.putExtra("url", "");
                    intent.putExtra("title", "积分商城");
                    startActivity(intent);

                } else if (type.equals("7")) {
                    // Type 7 depends on the sub-entries read from "provice", and does nothing when
                    // three was not set. A non-empty three.url opens NewPublicWebviewActivity with
                    // three's item and type. An empty one opens SecondHomePagerActivity with the
                    // first sub-entry's type and item.
                    if (list.get(position).three != null) {
                        if (!TextUtils.isEmpty(list.get(position).three.url)) {
                            intent.setClass(getActivity(), NewPublicWebviewActivity.class);
                            intent.putExtra("url", list.get(position).three.url);
                            intent.putExtra("title", list.get(position).three.item);
                            intent.putExtra("type", list.get(position).three.type);
                            startActivity(intent);
                        } else {
                            intent.setClass(getActivity(), SecondHomePagerActivity.class);
                            intent.putExtra("type", list.get(position).one.type);
                            intent.putExtra("item", list.get(position).one.item);
                            startActivity(intent);
                        }
                    }
                } else if (type.equals("8")) {

                } else if (type.equals("9")) {
                    // Type 9 opens SecondHomePagerActivity with no extras, unlike the fallback
                    // branch of type 7.
                    intent.setClass(getActivity(), SecondHomePagerActivity.class);
                    startActivity(intent);
                } else if (type.equals("10")) {
                    intent.setClass(getActivity(), WebviewPublic.class);
                    // Type 10 takes its URL from Constant.APP_ROBORDER rather than from the config
                    // entry.
                    intent.putExtra("url", Constant.APP_ROBORDER);
                    intent.putExtra("title", "商家入驻");
                    startActivity(intent);
                } else if (type.equals("11")) {
                    // The URL is stored on guideEntity before the permission request because
                    // sikpSouRead reads it back from there. That read may happen later, inside the
                    // asynchronous grant callback.
                    guideEntity.SetSouReadUrl(list.get(position).recom_url);
                    sdCardPermission();
                }
            }

            @Override
            public void OnItemLongClick(View view, int position) {

            }
        });
    }

    /**
     * Shows the dialog, then posts the request. The dialog is cancelled only in parserIsOpenTalk
     * or in handleFailure.
     */
    private void requestIsOpenTalk() {
        mDialog.show();
        new IsOpenTalkHttp("https://www.shop-app.example/Souchat/ChatUser/is_open_chat", this,
                RequestCode.IS_OPEN_TALK, getActivity()).post();
    }

    /**
     * If the camera is already granted, the chosen action runs at once; otherwise it runs in
     * onGranted, and a denial shows a toast. When isChat is true the action is the login and chat
     * check. When it is false, CameraTools is started with the user's fans ID and guideEntity's
     * share settings.
     */
    private void requestCamearPermission(final boolean isChat) {
        String[] permissions = {Manifest.permission.CAMERA};
        if (PermissionsManager.getInstance().hasAllPermissions(getActivity(), permissions)) {
            if (isChat) {
                skipSouChatAndVideoOrder();
            } else if (!isChat) {
                CameraTools tools = new CameraTools(getActivity(), infoEntity.getFinsID(), guideEntity.getshare_type(), guideEntity.getAPPSHAREID());
                tools.StartCamera();
            }
        } else {
            PermissionsManager.getInstance().requestPermissionsIfNecessaryForResult(getActivity(), permissions, new PermissionsResultAction() {
                @Override
                public void onGranted() {
                    if (isChat) {
                        skipSouChatAndVideoOrder();
                    } else if (!isChat) {
                        CameraTools tools = new CameraTools(getActivity(), infoEntity.getFinsID(), guideEntity.getshare_type(), guideEntity.getAPPSHAREID());
                        tools.StartCamera();
                    }
                }

                @Override
                public void onDenied(String permission) {
                    Toast.makeText(getActivity(), R.string.access_reject_hit, Toast.LENGTH_SHORT).show();
                }
            });
        }
    }

    /**
     * Follows the same pattern as the camera request, but for external storage, and ends in
     * sikpSouRead once permission is available.
     */
    public void sdCardPermission() {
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
     * Builds the URL as the stored read URL, then "/fans_token/", then a token. For example, a
     * stored "R" and a token "abc" give "R/fans_token/abc". When the user has no token, a fixed
     * token literal is appended instead. Any exception while building or starting the activity is
     * only printed.
     */
    private void sikpSouRead() {
        try {
            Intent intent = new Intent(getActivity(), WebviewPublicSecond.class);

            if (!TextUtils.isEmpty(infoEntity.getFansToken())) {
                intent.putExtra("url", guideEntity.GetSouReadUrl() + "/fans_token/" + infoEntity.getFansToken());
            } else {
                intent.putExtra("url", guideEntity.GetSouReadUrl() + "/fans_token/123456789" );
            }

            intent.putExtra("title", "邻家文摘");
            startActivity(intent);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Users who are not logged in go to LoginActivity, tagged so the login screen knows where they
     * came from. Logged-in users trigger the chat-open request.
     */
    private void skipSouChatAndVideoOrder() {
        if (!infoEntity.getIsLogin()) {
            Intent i = new Intent(getActivity(), LoginActivity.class);
            i.putExtra("login_from", "login_sl");
            startActivity(i);
        } else {
            requestIsOpenTalk();
        }
    }

    /**
     * Adds a bottom gap of space pixels under every item except the one at position list.size() -
     * 1. For example, with space 10 and three entries, positions 0 and 1 get 10 and position 2
     * gets 0. It reads the fragment's list, so it assumes the adapter count matches that list's
     * size.
     */
    public class SpacesItemDecoration extends RecyclerView.ItemDecoration {

        private int space;

        public SpacesItemDecoration(int space) {
            this.space = space;
        }

        @Override
        public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
            if (parent.getChildAdapterPosition(view) == list.size() - 1) {
                outRect.bottom = 0;
            } else {
                outRect.bottom = space;
            }
        }
    }

}
