/*
 * Shows one application's details and lets the user withdraw it. The application id comes from the
 * launching intent's "id" extra. initData wires the two image grids and asks the presenter for the
 * record. The presenter answers through getUserInfoSuccess, which fills every label, styles the
 * status tag and replaces both image lists. The withdraw button opens a confirmation popup whose
 * confirm action calls the presenter, and repealUserInfoSuccess then reloads the same id so the
 * page shows the new state.
 */
package com.prirolix.sousoustore.fragment.userfragment.mvp.ui.activity;

import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.support.v4.content.ContextCompat;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.AdapterView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;

import com.prirolix.sousoustore.R;
import com.prirolix.sousoustore.base.BaseNewSuperActivity;
import com.prirolix.sousoustore.fragment.sousoufaststore.mvp.ui.acitivity.PicViewerActivity;
import com.prirolix.sousoustore.fragment.userfragment.mvp.model.DistributionDetailsModel;
import com.prirolix.sousoustore.fragment.userfragment.mvp.presenters.impl.DistributionDetailsPresenterImpl;
import com.prirolix.sousoustore.fragment.userfragment.mvp.ui.addapter.DistributionDetailsAdapter;
import com.prirolix.sousoustore.fragment.userfragment.mvp.ui.addapter.DistributionDetailsSecondAdapter;
import com.prirolix.sousoustore.fragment.userfragment.mvp.viewfeatures.DistributionDetailsView;
import com.prirolix.sousoustore.view.MyGridView;

import java.util.ArrayList;
import java.util.List;

/**
 * 申请详情界面  activiy_distribution_details
 */
public class DistributionDetailsActivity extends BaseNewSuperActivity implements DistributionDetailsView {

    @BindView(R.id.apsTitleBackLl)
    LinearLayout apsTitleBackLl;
    @BindView(R.id.apsTitleTv)
    TextView apsTitleTv;
    @BindView(R.id.apsmDistributionDetailsStatusTv)
    TextView apsmDistributionDetailsStatusTv;
    @BindView(R.id.apsmDistributionDetailsTypeTv)
    TextView apsmDistributionDetailsTypeTv;
    @BindView(R.id.apsmDistributionDetailsFirmNameTv)
    TextView apsmDistributionDetailsFirmNameTv;
    @BindView(R.id.apsmDistributionDetailsNameTv)
    TextView apsmDistributionDetailsNameTv;
    @BindView(R.id.apsmDistributionDetailsPhoneNumberTv)
    TextView apsmDistributionDetailsPhoneNumberTv;
    @BindView(R.id.apsmDistributionDetailsPriceTv)
    TextView apsmDistributionDetailsPriceTv;
    @BindView(R.id.apsmDistributionDetailsContractPictureGridView)
    MyGridView apsmDistributionDetailsContractPictureGridView;
    @BindView(R.id.apsmDistributionDetailsPayPictureGridView)
    MyGridView apsmDistributionDetailsPayPictureGridView;
    @BindView(R.id.apsmDistributionDetailsTimeTv)
    TextView apsmDistributionDetailsTimeTv;
    @BindView(R.id.apsmDistributionDetailsAuditTimeTv)
    TextView apsmDistributionDetailsAuditTimeTv;
    @BindView(R.id.apsmDistributionDetailsTopReasonView)
    View apsmDistributionDetailsTopReasonView;
    @BindView(R.id.apsmDistributionDetailsReasonTv)
    TextView apsmDistributionDetailsReasonTv;
    @BindView(R.id.apsmDistributionDetailsRepealLl)
    LinearLayout apsmDistributionDetailsRepealLl;

    /**
     * Created once in initData and reused for the first load, the reload after a withdrawal and
     * the withdraw request itself, all with the same id.
     */
    DistributionDetailsPresenterImpl presenter;
    DistributionDetailsAdapter firstAdapter;
    DistributionDetailsSecondAdapter secondAdapter;
    /**
     * Read once from the intent; getStringExtra gives null when the extra is absent, and the value
     * is passed unchanged to every presenter call.
     */
    String id;
    /**
     * Both lists start empty in initData and are later replaced by the model's own lists rather
     * than copied; the grid click handlers read these fields at tap time, so they always see
     * whatever the latest load set.
     */
    private List<String> list;//合同图
    private List<String> payList;//付款成功
    @BindView(R.id.apsmDistributionDetailsPopupWindowRlBg)
    RelativeLayout apsmDistributionDetailsPopupWindowRlBg;
    /**
     * A new popup is built on every tap of the withdraw button; it is kept in a field so the
     * listeners inside it can dismiss it.
     */
    private PopupWindow codePopupWindow;

    @Override
    protected int setLayoutResouceId() {
        return R.layout.activiy_distribution_details;
    }

    @Override
    protected void initData() {
        apsTitleTv.setText("申请详情");//设置标题
        id = getIntent().getStringExtra("id");
        list = new ArrayList<>();
        payList = new ArrayList<>();
        firstAdapter = new DistributionDetailsAdapter(this);
        apsmDistributionDetailsContractPictureGridView.setAdapter(firstAdapter);//合同图
        secondAdapter = new DistributionDetailsSecondAdapter(this);
        apsmDistributionDetailsPayPictureGridView.setAdapter(secondAdapter);//付款成功图
        presenter = new DistributionDetailsPresenterImpl(this, this);
        // Starts the load; the result comes back through getUserInfoSuccess, which fills both
        // grids and the list fields that the handlers below read.
        presenter.getUserInfo(id);
        // Opens the picture viewer on the tapped contract image, passing the whole list so the
        // viewer has every image, with the position sent as a string, e.g. tapping the third image
        // sends "2".
        apsmDistributionDetailsContractPictureGridView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                Intent intent = new Intent(DistributionDetailsActivity.this, PicViewerActivity.class);
                intent.putExtra("list", (ArrayList) list);
                intent.putExtra("position", position + "");
                startActivity(intent);
            }
        });
        // Mirrors the contract grid but sends payList, so each grid opens the viewer on its own
        // set of images.
        apsmDistributionDetailsPayPictureGridView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                Intent intent = new Intent(DistributionDetailsActivity.this, PicViewerActivity.class);
                intent.putExtra("list", (ArrayList) payList);
                intent.putExtra("position", position + "");
                startActivity(intent);
            }
        });
    }

    /**
     * Back closes the page; withdraw only opens the confirmation popup and sends no request by
     * itself.
     */
    @OnClick({R.id.apsTitleBackLl, R.id.apsmDistributionDetailsRepealLl})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.apsTitleBackLl:
                finish();
                break;
            case R.id.apsmDistributionDetailsRepealLl:
                getPopupWindow();
                break;
        }
    }

    @Override
    public void showDialog() {
        mDialog.show();
    }

    @Override
    public void cancleDialog() {
        mDialog.cancel();
    }

    /**
     * Repaints every section from the loaded record, so a reload after withdrawing refreshes the
     * whole page. A status other than "0" to "3" leaves the tag's background and text color as
     * they were, while its text is still set from status_name.
     */
    @Override
    public void getUserInfoSuccess(DistributionDetailsModel model) {
        //按申请状态设置状态标签的背景和文字颜色
        if (TextUtils.equals("0", model.getData().getStatus())) {
            apsmDistributionDetailsStatusTv.setBackgroundResource(R.drawable.spam_solid_wh_corners_1_stroke_f66c00);
            apsmDistributionDetailsStatusTv.setTextColor(ContextCompat.getColor(this,R.color.apsm_F66C00));
        } else if (TextUtils.equals("1", model.getData().getStatus())) {
            apsmDistributionDetailsStatusTv.setBackgroundResource(R.drawable.spam_solid_wh_corners_1_stroke_51a4e6);
            apsmDistributionDetailsStatusTv.setTextColor(ContextCompat.getColor(this,R.color.apsm_51A4E6));
        } else if (TextUtils.equals("2", model.getData().getStatus())) {
            apsmDistributionDetailsStatusTv.setBackgroundResource(R.drawable.spam_solid_wh_corners_1_stroke_f06b66);
            apsmDistributionDetailsStatusTv.setTextColor(ContextCompat.getColor(this,R.color.apsm_F06B66));
        } else if (TextUtils.equals("3", model.getData().getStatus())) {
            apsmDistributionDetailsStatusTv.setBackgroundResource(R.drawable.spam_solid_wh_corners_1_stroke_aaaaaa);
            apsmDistributionDetailsStatusTv.setTextColor(ContextCompat.getColor(this,R.color.apsm_AAAAAA));
        }
        //设置申请状态
        apsmDistributionDetailsStatusTv.setText(model.getData().getStatus_name());
        //设置账号类型
        apsmDistributionDetailsTypeTv.setText("账号类型：" + model.getData().getType_name());
        //设置公司名称
        apsmDistributionDetailsFirmNameTv.setText("企业名称：" + model.getData().getEnterprise_name());
        //设置企业家姓名
        apsmDistributionDetailsNameTv.setText("企业家姓名：" + model.getData().getEnterpriseer_name());
        //设置手机号
        apsmDistributionDetailsPhoneNumberTv.setText("手机号：" + model.getData().getEnterpriseer_mobile());
        //设置购卡单价
        if (!TextUtils.isEmpty(model.getData().getUnit_price())) {
            // An empty or null unit price hides the whole row instead of showing a bare label, and
            // a later non-empty value shows it again.
            apsmDistributionDetailsPriceTv.setVisibility(View.VISIBLE);
            apsmDistributionDetailsPriceTv.setText("购卡单价：" + model.getData().getUnit_price());
        } else {
            apsmDistributionDetailsPriceTv.setVisibility(View.GONE);
        }
        //设置申请时间
        if (!TextUtils.isEmpty(model.getData().getAdd_time())) {
            apsmDistributionDetailsTimeTv.setVisibility(View.VISIBLE);
            apsmDistributionDetailsTimeTv.setText("申请时间：" + model.getData().getAdd_time());
        } else {
            apsmDistributionDetailsTimeTv.setVisibility(View.GONE);
        }
        //撤销时间优先，其次审核时间
        if (!TextUtils.isEmpty(model.getData().getCannel_time())) {
            // Cancel time wins over check time: with cancel time "A" and check time "B" only
            // "撤销时间：A" is shown, and the row is hidden only when both are empty.
            apsmDistributionDetailsAuditTimeTv.setVisibility(View.VISIBLE);
            apsmDistributionDetailsAuditTimeTv.setText("撤销时间：" + model.getData().getCannel_time());
        } else if (!TextUtils.isEmpty(model.getData().getCheck_time())) {
            apsmDistributionDetailsAuditTimeTv.setVisibility(View.VISIBLE);
            apsmDistributionDetailsAuditTimeTv.setText("审核时间：" + model.getData().getCheck_time());
        } else {
            apsmDistributionDetailsAuditTimeTv.setVisibility(View.GONE);
        }
        //设置未通过原因
        if (TextUtils.isEmpty(model.getData().getFailure_reason())) {
            // The reason text and the extra reason view are hidden and shown together, keyed only
            // on whether failure_reason is empty.
            apsmDistributionDetailsReasonTv.setVisibility(View.GONE);
            apsmDistributionDetailsTopReasonView.setVisibility(View.GONE);
        } else {
            apsmDistributionDetailsReasonTv.setText("未通过原因：" + model.getData().getFailure_reason());
            apsmDistributionDetailsReasonTv.setVisibility(View.VISIBLE);
            apsmDistributionDetailsTopReasonView.setVisibility(View.VISIBLE);
        }
        //是否显示撤销按钮
        if (TextUtils.equals("1", model.getData().getShow_cancel_button())) {
            // Only the exact string "1" shows the withdraw button; null, empty or any other value
            // hides it, so the popup can't be opened.
            apsmDistributionDetailsRepealLl.setVisibility(View.VISIBLE);
        } else {
            apsmDistributionDetailsRepealLl.setVisibility(View.GONE);
        }
        //设置合同图
        list = model.getData().getContract_img();
        // The grid and the click handler now share the same list object from the model, so
        // positions in the grid match indexes sent to the viewer.
        firstAdapter.setList(list);
        //设置付款成功图
        payList = model.getData().getPay_img();
        secondAdapter.setList(payList);
    }

    @Override
    public void repealUserInfoSuccess(String msg) {
        Toast.makeText(this, msg, Toast.LENGTH_SHORT).show();
        // Reloads the record instead of editing the page locally, so status, times, reason and
        // button visibility all come from the fresh record.
        presenter.getUserInfo(id);
    }

    private void showPopupWindAnimation() {
        // Plays the enter animation on the dim background layer and shows it; the popup's dismiss
        // listener hides it again.
        Animation animation = AnimationUtils.loadAnimation(context, R.anim.popup_background_enter);
        apsmDistributionDetailsPopupWindowRlBg.setAnimation(animation);
        apsmDistributionDetailsPopupWindowRlBg.setVisibility(View.VISIBLE);
    }

    private void getPopupWindow() {
        // Outside taps and the back key can dismiss the popup because a background drawable is set
        // together with outside-touchable and focusable.
        View contentView = getLayoutInflater().inflate(R.layout.dialog_apsm_mycollect, null);
        codePopupWindow = new PopupWindow(this);
        codePopupWindow.setContentView(contentView);
        codePopupWindow.setWidth(ViewGroup.LayoutParams.WRAP_CONTENT);
        codePopupWindow.setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        codePopupWindow.setBackgroundDrawable(new BitmapDrawable());
        codePopupWindow.setOutsideTouchable(true);
        codePopupWindow.setFocusable(true);
        // Measures the content with unspecified specs, since a 0 spec means UNSPECIFIED with no
        // size limit.
        codePopupWindow.getContentView().measure(0, 0);
        codePopupWindow.showAtLocation(contentView, Gravity.CENTER, 0, 0);
        showPopupWindAnimation();

        // These lookups happen after the popup is shown; taps are handled on the UI thread only
        // after this method returns, so the listeners are in place by then.
        LinearLayout apsmMyCollectCancelLl = (LinearLayout) contentView.findViewById(R.id.apsmMyCollectCancelLl);
        LinearLayout apsmMyCollectAffirmLl = (LinearLayout) contentView.findViewById(R.id.apsmMyCollectAffirmLl);
        TextView tvContent = (TextView) contentView.findViewById(R.id.dialog_apsm_mycollect_cnter_text);
        tvContent.setText("确定撤销该申请？");
        // Every way of closing the popup, whether cancel, confirm, back or an outside tap, passes
        // through here and hides the background layer.
        codePopupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                apsmDistributionDetailsPopupWindowRlBg.setVisibility(View.GONE);
            }
        });
        //点击取消
        apsmMyCollectCancelLl.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                codePopupWindow.dismiss();
            }
        });
        //确定撤销
        apsmMyCollectAffirmLl.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Sends the withdrawal before closing; the page changes only when
                // repealUserInfoSuccess reloads the record.
                presenter.repealUserInfo(id);
                codePopupWindow.dismiss();
            }
        });
    }

}
