/*
 * Shows the signed-in user's created alliance records as a paged list with pull-to-refresh and
 * load-more, and lets each row open a detail screen or be shared. The single mPage counter is
 * shared by refresh, load-more and change notifications: each sets it, then issues a request
 * through the presenter. The presenter reports back through getAllianceCreateListSuccess, which
 * reads mPage to decide whether to replace or append rows. Tapping share copies that row's share
 * fields into fields and starts an asynchronous thumbnail load before the popup opens, so the
 * WeChat or QR-code action reads whatever those fields hold when it is tapped.
 */
package com.prirolix.sousoustore.fragment.userfragment.mvp.ui.fragment;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.BitmapDrawable;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.Toast;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.nostra13.universalimageloader.core.assist.FailReason;
import com.nostra13.universalimageloader.core.assist.ImageSize;
import com.nostra13.universalimageloader.core.listener.ImageLoadingListener;
import com.prirolix.sousoustore.R;
import com.prirolix.sousoustore.base.BaseNewFragment;
import com.prirolix.sousoustore.fragment.userfragment.mvp.model.AppAllianceCreateListModel;
import com.prirolix.sousoustore.fragment.userfragment.mvp.presenters.impl.AppAllianceCreateListPresenterImpl;
import com.prirolix.sousoustore.fragment.userfragment.mvp.ui.activity.AppAllianceAlreadyCreateQrcodeActivity;
import com.prirolix.sousoustore.fragment.userfragment.mvp.ui.activity.AppAllianceDetailActivity;
import com.prirolix.sousoustore.fragment.userfragment.mvp.ui.addapter.AppAllianceNewCreateAdapter;
import com.prirolix.sousoustore.fragment.userfragment.mvp.viewfeatures.AppAllianceCreateListView;
import com.norraren.baseutils.base.BaseChangeCode;
import com.norraren.baseutils.base.BaseChangeListener;
import com.norraren.baseutils.base.BaseChangeListenerManager;
import com.tencent.mm.opensdk.modelmsg.SendMessageToWX;
import com.tencent.mm.opensdk.modelmsg.WXMediaMessage;
import com.tencent.mm.opensdk.modelmsg.WXWebpageObject;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class AppAllianceAlreadyCreateFragment extends BaseNewFragment implements AppAllianceCreateListView, BaseChangeListener {

    @BindView(R.id.app_alliance_already_recyclerview)
    RecyclerView appAllianceAlreadyRecyclerview;
    @BindView(R.id.app_alliance_already_swiperefreshlayout)
    SwipeRefreshLayout app_alliance_already_swiperefreshlayout;
    @BindView(R.id.app_alliance_already_null)
    LinearLayout app_alliance_already_null;

    private AppAllianceNewCreateAdapter mAppAllianceNewCreateAdapter;
    /**
     * One-based page number of the next or current request; it must be set before getData, which
     * sends it as is.
     */
    private int mPage = 1;
    private AppAllianceCreateListPresenterImpl mAppAllianceCreateListPresenterImpl;
    private PopupWindow mPopupWindow;
    /**
     * Copied from the last row whose share button was tapped and read later by the popup's click
     * handlers.
     */
    private String qr_code_url, shareurl, sharetile, sharecontext;
    private IWXAPI api;
    /**
     * Starts as the bundled drawable and is replaced by the downloaded share image once that load
     * finishes.
     */
    private Bitmap thumbIcon;

    @Override
    protected int setLayoutResouceId() {
        return R.layout.fragment_app_alliance_already_create;
    }

    @Override
    protected void initView() {
        super.initView();
        // The app is registered with the WeChat SDK under the same share id used to create the API
        // handle.
        api = WXAPIFactory.createWXAPI(getActivity(), guideEntity.getAPPSHAREID(), true);
        api.registerApp(guideEntity.getAPPSHAREID());
        // Paired with the unregister in onDestroy, so change codes reach this fragment only while
        // it exists.
        BaseChangeListenerManager.getInstance().registerListener(this);
        mAppAllianceCreateListPresenterImpl = new AppAllianceCreateListPresenterImpl(this.getActivity(), this);
        app_alliance_already_swiperefreshlayout.setColorSchemeResources(android.R.color.holo_blue_light, android.R.color.holo_red_light, android.R.color.holo_orange_light, android.R.color.holo_green_light);
        app_alliance_already_swiperefreshlayout.setProgressViewOffset(true, 0, 100);
        appAllianceAlreadyRecyclerview.setLayoutManager(new LinearLayoutManager(this.getActivity()));
        mAppAllianceNewCreateAdapter = new AppAllianceNewCreateAdapter();
        appAllianceAlreadyRecyclerview.setAdapter(mAppAllianceNewCreateAdapter);
    }

    @Override
    protected void initData() {
        thumbIcon = BitmapFactory.decodeResource(getActivity().getResources(), R.drawable.share_ic_water);
        // This only shows the spinner, because setRefreshing does not call the OnRefreshListener;
        // rows arrive after a swipe, getListData or a change notification issues a request.
        app_alliance_already_swiperefreshlayout.setRefreshing(true);
    }

    /**
     * Sends whatever mPage currently holds, so callers choose the page first: 1 to refresh, mPage
     * + 1 to load more.
     */
    private void getData() {
        HashMap<String, String> hashMap = new HashMap<>();
        hashMap.put("page", mPage + "");
        mAppAllianceCreateListPresenterImpl.AllianceCreateLisHttp(hashMap);
    }

    /**
     * Public entry that restarts at page 1, so getAllianceCreateListSuccess replaces the list
     * instead of appending.
     */
    public void getListData() {
        mPage = 1;
        HashMap<String, String> hashMap = new HashMap<>();
        hashMap.put("page", mPage + "");
        mAppAllianceCreateListPresenterImpl.AllianceCreateLisHttp(hashMap);
    }

    @Override
    protected void initListener() {
        super.initListener();
        app_alliance_already_swiperefreshlayout.setOnRefreshListener(
                new SwipeRefreshLayout.OnRefreshListener() {
                    @Override
                    public void onRefresh() {
                        mPage = 1;
                        getData();
                    }
                }
        );
        mAppAllianceNewCreateAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // The adapter's row at this position supplies both the detail id and the share
                // fields.
                AppAllianceCreateListModel.DataBean mDataBean = (AppAllianceCreateListModel.DataBean) adapter.getData().get(position);
                if (view.getId() == R.id.item_appalliance_create_mian) {
                    Intent intent = new Intent(getActivity(), AppAllianceDetailActivity.class);
                    intent.putExtra("record_id", mDataBean.getId());
                    startActivity(intent);
                } else if (view.getId() == R.id.item_appalliance_create_share) {
                    // The image loads asynchronously, so a share sent before it completes uses the
                    // previous thumbIcon.
                    initLoadingShareImage(mDataBean.getShare_img());
                    shareurl = mDataBean.getShare_url();
                    sharetile = mDataBean.getShare_title();
                    sharecontext = mDataBean.getShare_content();
                    qr_code_url = mDataBean.getQr_code_url();
                    showPopupWindow();
                }
            }
        });
        mAppAllianceNewCreateAdapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                // Advanced before the request; getAllianceCreateListSuccess then sees mPage > 1
                // and appends or ends paging.
                mPage = mPage + 1;
                getData();
            }
        }, appAllianceAlreadyRecyclerview);
    }

    private void showPopupWindow() {
        final View view = LayoutInflater.from(getActivity()).inflate(R.layout.show_share_popupwindow, null);
        LinearLayout shareWeChatFriendsLinearLayout = (LinearLayout) view.findViewById(R.id.apsmShareWeChatFriendsLl);
        LinearLayout shareCodeLinearLayout = (LinearLayout) view.findViewById(R.id.apsmShareCodeLl);
        View buttonTw = view.findViewById(R.id.cancle_two_view);

        // A new popup is built on every share tap and stored in mPopupWindow so the click handlers
        // can dismiss it.
        mPopupWindow = new PopupWindow(getActivity());
        mPopupWindow.setContentView(view);
        mPopupWindow.setWidth(LinearLayout.LayoutParams.MATCH_PARENT);
        mPopupWindow.setHeight(LinearLayout.LayoutParams.MATCH_PARENT);
        // A non-null background, together with outside-touchable and focusable, lets a touch
        // outside the content or the back key dismiss the popup.
        mPopupWindow.setBackgroundDrawable(new BitmapDrawable());
        mPopupWindow.setOutsideTouchable(true);
        mPopupWindow.setFocusable(true);
        mPopupWindow.showAtLocation(view, Gravity.NO_GRAVITY, 0, 0);
        // cancel
        buttonTw.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mPopupWindow.dismiss();
            }
        });
        // share to WeChat friends
        shareWeChatFriendsLinearLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Without the WeChat client the handler shows a toast and returns, and the popup
                // stays open.
                if (!api.isWXAppInstalled()) {
                    Toast.makeText(getActivity(), "\u60a8\u8fd8\u672a\u5b89\u88c5\u5fae\u4fe1\u5ba2\u6237\u7aef", Toast.LENGTH_SHORT).show();
                    return;
                }
                WXWebpageObject webpage = new WXWebpageObject();
                // When the row has no share URL, webpageUrl is left unassigned on the page object.
                if (shareurl != null) {
                    webpage.webpageUrl = shareurl;
                }
                WXMediaMessage msg = new WXMediaMessage(webpage);
                msg.title = sharetile;
                msg.description = sharecontext;
                msg.setThumbImage(thumbIcon);
                SendMessageToWX.Req req = new SendMessageToWX.Req();
                // The current time in milliseconds serves as the request's transaction string.
                req.transaction = String.valueOf(System.currentTimeMillis());
                req.message = msg;
                // WXSceneSession sends the link to a chat conversation rather than to Moments.
                req.scene = SendMessageToWX.Req.WXSceneSession;
                api.sendReq(req);
                mPopupWindow.dismiss();
            }
        });
        // show QR code
        shareCodeLinearLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mPopupWindow.dismiss();
                // The QR code address taken from the tapped row is passed under the "url" extra.
                startActivity(new Intent(getActivity(), AppAllianceAlreadyCreateQrcodeActivity.class).putExtra("url", qr_code_url));
            }
        });
    }

    private void initLoadingShareImage(final String loadingurl) {
        // The loader fetches the image at a 100x100 target size using the shared display options.
        imageLoader.loadImage(loadingurl, new ImageSize(100, 100), options, new ImageLoadingListener() {
            @Override
            public void onLoadingStarted(String imageUri, View view) {
            }

            @Override
            public void onLoadingFailed(String imageUri, View view, FailReason failReason) {
                // The callback can run after the fragment is detached, so the bundled fallback is
                // decoded only while an activity exists.
                if (getActivity() != null) thumbIcon = BitmapFactory.decodeResource(getActivity().getResources(), R.drawable.share_ic_water);
            }

            @Override
            public void onLoadingComplete(String imageUri, View view, Bitmap loadedImage) {
                thumbIcon = loadedImage;
            }

            @Override
            public void onLoadingCancelled(String imageUri, View view) {
                // A cancelled load is started again with the same URL.
                initLoadingShareImage(loadingurl);
            }
        });
    }

    @Override
    public void showDialog() {
        if (mDialog != null) mDialog.show();
    }

    @Override
    public void cancleDialog() {
        if (mDialog != null) mDialog.cancel();
    }

    @Override
    public void getAllianceCreateListSuccess(AppAllianceCreateListModel entity) {
        // The spinner is stopped first so it clears on every outcome.
        app_alliance_already_swiperefreshlayout.setRefreshing(false);
        if (entity != null && entity.getData().size() > 0) {
            app_alliance_already_null.setVisibility(View.GONE);
            if (mPage == 1) {
                mAppAllianceNewCreateAdapter.setNewData(entity.getData());
                // On the first page this turns off load-more when the rows do not fill the screen,
                // so a short list does not request page 2.
                mAppAllianceNewCreateAdapter.disableLoadMoreIfNotFullPage();
            } else {
                mAppAllianceNewCreateAdapter.addData(entity.getData());
            }
            // This marks the current load-more as finished so the adapter can request the next
            // page.
            mAppAllianceNewCreateAdapter.loadMoreComplete();
        } else if (mPage > 1) {
            mAppAllianceNewCreateAdapter.loadMoreEnd();
            app_alliance_already_null.setVisibility(View.GONE);
        } else {
            app_alliance_already_null.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void notifyDataSetChanged(int code) {
        // Only code NINETEEN is handled; it reloads from page 1 and replaces the list.
        if (code == BaseChangeCode.NINETEEN) {
            mPage = 1;
            getData();
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        BaseChangeListenerManager.getInstance().unRegisterListener(this);
    }

    @Override
    public void notifyDataSetChanged(int code, List<Map<String, String>> mapList) {

    }
}
