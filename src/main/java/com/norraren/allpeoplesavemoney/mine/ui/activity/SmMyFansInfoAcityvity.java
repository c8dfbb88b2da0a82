/*
 * Shows one fan's profile and statistics, and lets the user dial the fan's number, copy a contact
 * id to the clipboard, switch between two statistic periods and unbind the fan. initData reads
 * fans_user_id from the launching intent, puts it and the current type into a request map, and
 * asks the presenter for data. Each period tap rewrites the type entry in that same map and
 * requests again. The SmMyFansInfoView callbacks then either fill the views from the returned
 * model, keeping it in mModel for the clipboard action, or close the screen after an unbind.
 */
package com.norraren.allpeoplesavemoney.mine.ui.activity;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.Paint;
import android.net.Uri;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;

import com.norraren.allpeoplesavemoney.R;
import com.norraren.allpeoplesavemoney.R2;
import com.norraren.allpeoplesavemoney.base.BaseSaveMoneyActivity;
import com.norraren.allpeoplesavemoney.mine.model.SmMyFansInfoModel;
import com.norraren.allpeoplesavemoney.mine.presenter.impl.SmMyFansInfoPresenterImpl;
import com.norraren.allpeoplesavemoney.mine.view.SmMyFansInfoView;
import com.norraren.baseutils.base.BaseChangeCode;
import com.norraren.baseutils.base.BaseChangeListenerManager;
import com.norraren.baseutils.view.CircleImageView;

import java.util.HashMap;
import java.util.Map;

public class SmMyFansInfoAcityvity extends BaseSaveMoneyActivity implements SmMyFansInfoView {
    @BindView(R2.id.apsmMyFansInfonLinearLayout)
    LinearLayout apsmMyFansInfonLinearLayout;
    @BindView(R2.id.apsmMyFansInfoCircleImageView)
    CircleImageView apsmMyFansInfoCircleImageView;
    @BindView(R2.id.apsmMyFansInfoNameTv)
    TextView apsmMyFansInfoNameTv;
    @BindView(R2.id.apsmMyFansInfoStatusImageView)
    ImageView apsmMyFansInfoStatusImageView;
    @BindView(R2.id.apsmMyFansInfoTimeTv)
    TextView apsmMyFansInfoTimeTv;
    @BindView(R2.id.apsmMyFansInfoHintPhoneTv)
    TextView apsmMyFansInfoHintPhoneTv;
    @BindView(R2.id.apsmMyFansInfoPhoneTv)
    TextView apsmMyFansInfoPhoneTv;
    @BindView(R2.id.apsmMyFansInfoAddWeChatImageView)
    ImageView apsmMyFansInfoAddWeChatImageView;
    @BindView(R2.id.apsmMyFansInfoShareTv)
    TextView apsmMyFansInfoShareTv;
    @BindView(R2.id.apsmMyFansInfoShareImageView)
    ImageView apsmMyFansInfoShareImageView;
    @BindView(R2.id.apsmMyFansInfoShareRl)
    RelativeLayout apsmMyFansInfoShareRl;
    @BindView(R2.id.apsmMyFansInfoView)
    View apsmMyFansInfoView;
    @BindView(R2.id.apsmMyFansInfoThisMonthTv)
    TextView apsmMyFansInfoThisMonthTv;
    @BindView(R2.id.apsmMyFansInfoThisMonthView)
    View apsmMyFansInfoThisMonthView;
    @BindView(R2.id.apsmMyFansInfoThisMonthLl)
    LinearLayout apsmMyFansInfoThisMonthLl;
    @BindView(R2.id.apsmMyFansInfoGrandTotalTv)
    TextView apsmMyFansInfoGrandTotalTv;
    @BindView(R2.id.apsmMyFansInfoGrandTotalView)
    View apsmMyFansInfoGrandTotalView;
    @BindView(R2.id.apsmMyFansInfoGrandTotalLl)
    LinearLayout apsmMyFansInfoGrandTotalLl;
    @BindView(R2.id.apsmMyFansInfoRecommendFansNumberTv)
    TextView apsmMyFansInfoRecommendFansNumberTv;
    @BindView(R2.id.apsmMyFansInfoContributionNumberTv)
    TextView apsmMyFansInfoContributionNumberTv;
    @BindView(R2.id.apsmMyFansInfoOrderNumberTv)
    TextView apsmMyFansInfoOrderNumberTv;
    @BindView(R2.id.apsmMyFansInfoOrderAmountNumberTv)
    TextView apsmMyFansInfoOrderAmountNumberTv;
    @BindView(R2.id.apsmMyFansInfoCommissionNumberTv)
    TextView apsmMyFansInfoCommissionNumberTv;
    @BindView(R2.id.apsmMyFansInfoUnBinderTv)
    TextView apsmMyFansInfoUnBinderTv;
    @BindView(R2.id.apsmMyFansInfoTitleTv)
    TextView apsmMyFansInfoTitleTv;
    @BindView(R2.id.apsmMyFansInfoTopToTileLl)
    LinearLayout apsmMyFansInfoTopToTileLl;
    /**
     * Created in initData, so every click branch that uses it assumes initData has already run.
     */
    SmMyFansInfoPresenterImpl presenter;
    /**
     * One map is reused for every getFansInfo request; put replaces the "type" entry instead of
     * adding a second one, so each request carries exactly one fans_user_id and one type.
     */
    private Map<String, String> params;
    private String fans_user_id = "";
    /**
     * Holds "1" at start and after the this-month row is tapped, and "2" after the grand-total row
     * is tapped; it is sent as the type request parameter.
     */
    private String type = "1";
    /**
     * Null until the first getFansInfoSuccess, which is why the clipboard branch checks it before
     * reading it.
     */
    SmMyFansInfoModel mModel;
    private String content;

    @Override
    protected int setLayoutResouceId() {
        return R.layout.activity_my_fans_info;
    }

    @Override
    protected void initData() {
        // setFlags replaces every paint flag with the underline flag alone, so the next line
        // switches anti-aliasing back on; reversing the two calls would leave the text without
        // smoothing.
        apsmMyFansInfoPhoneTv.getPaint().setFlags(Paint.UNDERLINE_TEXT_FLAG);
        apsmMyFansInfoPhoneTv.getPaint().setAntiAlias(true);
        params = new HashMap<>(16);
        // getStringExtra returns null when the intent lacks the extra, and that replaces the empty
        // default; the same value is reused later by the unbind click.
        fans_user_id = getIntent().getStringExtra("fans_user_id");
        params.put("fans_user_id", fans_user_id);
        params.put("type", type);
        presenter = new SmMyFansInfoPresenterImpl(this, this);
        presenter.getFansInfo(params);


    }


    /**
     * Seven views route here; the share row container and the plain text views are not listed, so
     * clicks on them never reach this method.
     */
    @OnClick({R2.id.apsmMyFansInfonLinearLayout, R2.id.apsmMyFansInfoPhoneTv, R2.id.apsmMyFansInfoAddWeChatImageView, R2.id.apsmMyFansInfoShareImageView, R2.id.apsmMyFansInfoThisMonthLl, R2.id.apsmMyFansInfoGrandTotalLl, R2.id.apsmMyFansInfoUnBinderTv})
    public void onViewClicked(View view) {
        int id = view.getId();
        if (id == R.id.apsmMyFansInfonLinearLayout) {
            finish();
        } else if (id == R.id.apsmMyFansInfoPhoneTv) {
            Intent intent = new Intent();
            intent.setAction(Intent.ACTION_DIAL);
            // ACTION_DIAL only opens the dialer with the number filled in. The number is whatever
            // the phone view shows, trimmed, which is the mobile set by getFansInfoSuccess once
            // data has loaded.
            intent.setData(Uri.parse("tel:" + apsmMyFansInfoPhoneTv.getText().toString().trim()));
            startActivity(intent);
        } else if (id == R.id.apsmMyFansInfoAddWeChatImageView) {
            // Before the first successful load there is nothing to copy, so the tap is ignored.
            if (mModel == null) {
                return;
            }
            // Falls back to the mobile number when the account from getWx_account is null or
            // empty; for example, an account of "" copies the mobile instead.
            if (!TextUtils.isEmpty(mModel.getData().getWx_account())) {
                content = mModel.getData().getWx_account();
            } else {
                content = mModel.getData().getMobile();
            }
            ClipboardManager cm = (ClipboardManager) getSystemService(Context.CLIPBOARD_SERVICE);
            // 将文本内容放到系统剪贴板里。
            ClipData clipData = ClipData.newPlainText("Label", content);
            cm.setPrimaryClip(clipData);
            Toast.makeText(SmMyFansInfoAcityvity.this, "微信号复制成功，快去添加吧", Toast.LENGTH_SHORT).show();

        } else if (id == R.id.apsmMyFansInfoShareImageView) {
        } else if (id == R.id.apsmMyFansInfoThisMonthLl) {
            // Highlights the tapped period label and shows its indicator view while greying the
            // other label; INVISIBLE keeps the hidden indicator's space, so the row does not
            // shift.
            apsmMyFansInfoThisMonthTv.setTextColor(Color.parseColor("#F66C00"));
            apsmMyFansInfoGrandTotalTv.setTextColor(Color.parseColor("#333333"));
            apsmMyFansInfoThisMonthView.setVisibility(View.VISIBLE);
            apsmMyFansInfoGrandTotalView.setVisibility(View.INVISIBLE);
            // The map already holds fans_user_id from initData, so only the type changes; tapping
            // the row that is already selected still sends a fresh request.
            type = "1";
            params.put("type", type);
            presenter.getFansInfo(params);
        } else if (id == R.id.apsmMyFansInfoGrandTotalLl) {
            apsmMyFansInfoThisMonthTv.setTextColor(Color.parseColor("#333333"));
            apsmMyFansInfoGrandTotalTv.setTextColor(Color.parseColor("#F66C00"));
            apsmMyFansInfoThisMonthView.setVisibility(View.INVISIBLE);
            apsmMyFansInfoGrandTotalView.setVisibility(View.VISIBLE);
            type = "2";
            params.put("type", type);
            presenter.getFansInfo(params);
        } else if (id == R.id.apsmMyFansInfoUnBinderTv) {
            presenter.unBinder(fans_user_id);
        }
    }

    @Override
    public void getFansInfoSuccess(SmMyFansInfoModel mModel) {
        // Stored before the views are filled, so the clipboard tap always uses the latest model;
        // each period switch that succeeds replaces it.
        this.mModel = mModel;
        imageLoader.displayImage(mModel.getData().getAvatar(), apsmMyFansInfoCircleImageView, options);
        apsmMyFansInfoNameTv.setText(mModel.getData().getNickname());
        // Only the exact string "1" shows the status image; any other value, null included, hides
        // it while keeping its space.
        if (TextUtils.equals("1", mModel.getData().getIs_activation())) {
            apsmMyFansInfoStatusImageView.setVisibility(View.VISIBLE);
        } else {
            apsmMyFansInfoStatusImageView.setVisibility(View.INVISIBLE);
        }
        apsmMyFansInfoTimeTv.setText("注册时间：" + mModel.getData().getDate());
        apsmMyFansInfoPhoneTv.setText(mModel.getData().getMobile());
        apsmMyFansInfoRecommendFansNumberTv.setText(mModel.getData().getFans_num());
        apsmMyFansInfoContributionNumberTv.setText(mModel.getData().getCommission_total_two());
        apsmMyFansInfoOrderNumberTv.setText(mModel.getData().getOrder_num());
        apsmMyFansInfoOrderAmountNumberTv.setText(mModel.getData().getOrder_total_fee());
        apsmMyFansInfoCommissionNumberTv.setText(mModel.getData().getCommission_total());
    }

    @Override
    public void unBinderSuccess(String message) {
        Toast.makeText(SmMyFansInfoAcityvity.this, message, Toast.LENGTH_SHORT).show();
        // Notifies listeners of BaseChangeListenerManager with code TWENEYFOUR, then closes this
        // screen.
        BaseChangeListenerManager.getInstance().sendBroadCastNotifyDataSetChanged(BaseChangeCode.TWENEYFOUR);
        finish();
    }

    @Override
    public void showDialog() {

    }

    @Override
    public void cancleDialog() {

    }
}
