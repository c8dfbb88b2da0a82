/*
 * Shows a list of discount items under a header image, loaded by a POST tagged
 * RequestCode.LARGEDEDUCTION_INDEX at startup and on each pull-to-refresh. Tapping an item's click
 * area stores its id in copy_id and posts a second request. The message in that reply is shown in
 * a dialog. The dialog's copy button reports the copy with type "2", puts the message on the
 * clipboard and closes. Replies come back through handleResult, which branches on the request
 * code, while handleFailure only clears the loading dialog and the refresh spinner.
 */
package com.prirolix.sousoustore.fragment.sousoufaststore.activity.operateactivities;

import android.app.Dialog;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.graphics.Color;
import android.os.Build;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.method.ScrollingMovementMethod;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.gson.Gson;
import com.prirolix.sousoustore.R;
import com.prirolix.sousoustore.base.BaseNewActivity;
import com.prirolix.sousoustore.fragment.sousoufaststore.adapter.ApsmBigDiscountAdapter;
import com.prirolix.sousoustore.fragment.sousoufaststore.bean.ApsmBigDiscountBean;
import com.prirolix.sousoustore.http.params.PublicFastStoreSuperParams;
import com.norraren.baseutils.utils.CommonUtil;
import com.norraren.httpmodule.code.RequestCode;

import org.json.JSONException;
import org.json.JSONObject;

public class ApsmBigDiscountActivity extends BaseNewActivity {
    @BindView(R.id.save_money_back_rl)
    RelativeLayout saveMoneyBackRl;
    @BindView(R.id.apsm_big_discount_title)
    RelativeLayout apsm_big_discount_title;
    @BindView(R.id.save_money_title_txt)
    TextView saveMoneyTitleTxt;
    @BindView(R.id.apsm_big_discount_list)
    RecyclerView apsmBigDiscountList;
    @BindView(R.id.apsm_big_discount_fresh)
    SwipeRefreshLayout apsm_big_discount_fresh;
    private ApsmBigDiscountAdapter adapter;
    View header;
    ImageView big_discount_image;
    private Dialog mDialogTips;
    /**
     * Id of the last tapped item; getDiscountLink and save_copy both send it, so a tap must set it
     * before either runs.
     */
    String copy_id;

    @Override
    protected int setLayoutResouceId() {
        // On API 23 and up the content is laid out under a transparent status bar before the
        // layout id is returned.
        if (Build.VERSION.SDK_INT >= 23) {
            getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LAYOUT_STABLE);
            getWindow().setStatusBarColor(Color.TRANSPARENT);
            CommonUtil.setStatusBarMode(this, true);
        }
        return R.layout.activity_apsm_big_discount;
    }

    @Override
    protected void initView() {
        saveMoneyTitleTxt.setText(getIntent().getStringExtra("title"));
        setBarPadding(apsm_big_discount_title, this);
        apsm_big_discount_fresh.setColorSchemeResources(android.R.color.holo_blue_light, android.R.color.holo_red_light, android.R.color.holo_orange_light,
                android.R.color.holo_green_light);
        // The swipe spinner scales in while moving from offset 0 to 100 pixels down.
        apsm_big_discount_fresh.setProgressViewOffset(true, 0, 100);
        apsm_big_discount_fresh.setRefreshing(false);
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        apsmBigDiscountList.setLayoutManager(layoutManager);
        // Inflated with no parent so initData can hand it to the adapter as a header; its image
        // view is kept to receive the banner from the list response.
        header = LayoutInflater.from(this).inflate(R.layout.header_apsm_big_discount, null);
        big_discount_image = (ImageView) header.findViewById(R.id.big_discount_image);
    }

    @Override
    protected void initData() {
        adapter = new ApsmBigDiscountAdapter();
        apsmBigDiscountList.setAdapter(adapter);
        // The header is added right after the adapter is attached and before any data arrives, so
        // it shows above an empty list until handleResult fills it.
        adapter.addHeaderView(header);
        // The loading dialog is shown only for this first load; pull-to-refresh calls
        // getDiscountList directly and relies on the swipe spinner instead.
        mDialog.show();
        getDiscountList();
    }

    private void getDiscountList() {
        PublicFastStoreSuperParams params = new PublicFastStoreSuperParams("https://api.shop.example/Sougroup/Largededuction/index", this, RequestCode.LARGEDEDUCTION_INDEX, this);
        params.post();
    }

    private void getDiscountLink() {
        mDialog.show();
        PublicFastStoreSuperParams params = new PublicFastStoreSuperParams("https://api.shop.example/Sougroup/Largededuction/click_popup", this, RequestCode.LARGEDEDUCTION_LINK, this);
        // Sends the id stored by the item click handler in initListener.
        params.setOneParams("id", copy_id);
        params.post();
    }

    private void save_copy() {
        PublicFastStoreSuperParams params = new PublicFastStoreSuperParams("https://api.shop.example/Sougroup/Largededuction/click_operation", this, RequestCode.LARGEDEDUCTION_CLICK_OPERATION, this);
        params.setOneParams("id", copy_id);
        params.setTwoParams("type", "2");
        params.post();
    }

    @Override
    protected void initListener() {
        // This uses the adapter created in initData, so initData must have run first. Only taps on
        // the view with id item_apsm_big_discount_click react. The id is read from the adapter's
        // data at the tapped position before the link request goes out.
        adapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                if (view.getId() == R.id.item_apsm_big_discount_click) {
                    copy_id = ApsmBigDiscountActivity.this.adapter.getData().get(position).getId();
                    getDiscountLink();

                }
            }
        });
        apsm_big_discount_fresh.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                getDiscountList();
            }
        });
    }

    /**
     * The list keeps whatever data it already had, and no message is shown to the user.
     */
    @Override
    public void handleFailure(String msg, RequestCode requestCode) {
        if (mDialog.isShowing()) {
            mDialog.dismiss();
        }
        if (apsm_big_discount_fresh != null) {
            apsm_big_discount_fresh.setRefreshing(false);
        }
    }

    @Override
    public void handleResult(String result, RequestCode code) {
        // Dismissing first closes the dialog for every request code, including
        // LARGEDEDUCTION_CLICK_OPERATION, which has no branch below and whose reply is otherwise
        // ignored.
        if (mDialog.isShowing()) {
            mDialog.dismiss();
        }
        Gson gson = new Gson();
        if (code.equals(RequestCode.LARGEDEDUCTION_INDEX)) {
            // data.img_url goes to the header image and data.list replaces all of the adapter's
            // items.
            ApsmBigDiscountBean bean = gson.fromJson(result, ApsmBigDiscountBean.class);
            Glide.with(this).load(bean.getData().getImg_url()).into(big_discount_image);
            adapter.setNewData(bean.getData().getList());
            apsm_big_discount_fresh.setRefreshing(false);
        } else if (code.equals(RequestCode.LARGEDEDUCTION_LINK)) {
            JSONObject object = null;
            try {
                // optString does not throw when message is absent. A missing data object throws
                // JSONException, which is only printed, so no dialog appears in that case.
                object = new JSONObject(result);
                copyLinkDialog(object.getJSONObject("data").optString("message"));
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
    }

    @OnClick(R.id.save_money_back_rl)
    public void onViewClicked(View view) {
        // Bound by ButterKnife to the back area; the id check makes only that view finish the
        // activity.
        if (view.getId() == R.id.save_money_back_rl) {
            finish();
        }
    }

    private void copyLinkDialog(String url) {
        // A fresh content view is inflated on every call. The Dialog object itself is created once
        // and reused, with its content replaced each time.
        View dialogview = LayoutInflater.from(this).inflate(R.layout.dialog_apsm_big_discount, null);
        TextView link = (TextView) dialogview.findViewById(R.id.dialog_apsm_big_discount_link);
        TextView calcel = (TextView) dialogview.findViewById(R.id.dialog_apsm_big_discount_calcel);
        TextView copy = (TextView) dialogview.findViewById(R.id.dialog_apsm_big_discount_copy);
        link.setMovementMethod(ScrollingMovementMethod.getInstance());
        link.setText(url);
        calcel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mDialogTips.dismiss();
            }
        });
        copy.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The copy is reported to the server before the text goes on the clipboard, and
                // the report's reply is not checked.
                save_copy();
                ClipboardManager cmb = (ClipboardManager) getSystemService(Context.CLIPBOARD_SERVICE);
                //将拷贝的内容（url）加入到粘贴板中，在其他地方就能粘贴出来了
                ClipData copy_link = ClipData.newPlainText("Label", url);
                cmb.setPrimaryClip(copy_link);
                Toast.makeText(ApsmBigDiscountActivity.this, "复制成功", Toast.LENGTH_LONG).show();
                mDialogTips.dismiss();
            }
        });

        // Created lazily so repeated link taps reuse one dialog. The isShowing check below keeps
        // show from being called again on a dialog that is already visible.
        if (mDialogTips == null) {
            mDialogTips = new Dialog(this, R.style.Loooading_dialog);
        }
        mDialogTips.setContentView(dialogview, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT));
        mDialogTips.setCancelable(true);
        if (mDialogTips != null && !mDialogTips.isShowing()) {
            mDialogTips.show();
        }

    }
}
