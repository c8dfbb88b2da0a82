/*
 * Shows one gas station's details, lets the user choose an oil grade and then a pump gun, and
 * starts payment. initData reads gas_id and an optional oilno from the intent and asks the
 * presenter for oil info. getGasStationDetailsOilInfo fills the header and the grade grid,
 * preselects a grade and loads its guns into the second grid. Tapping a grade swaps the gun list
 * and disables confirm until a gun is tapped, which stores gunno and enables it. Confirm posts the
 * location, gunno and gas_id, and getGasStationPayInfo then either shows a distance warning dialog
 * or opens the returned URL in BaseWebviewActivity.
 */
package com.prirolix.sousoustore.fragment.gasstation.ui.activity;

import android.app.Dialog;
import android.content.Intent;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Html;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.prirolix.sousoustore.R;
import com.prirolix.sousoustore.base.BaseNewActivity;
import com.prirolix.sousoustore.fragment.gasstation.modle.GasStaionDetailsModle;
import com.prirolix.sousoustore.fragment.gasstation.modle.GasStationPayInfoModle;
import com.prirolix.sousoustore.fragment.gasstation.presenter.impl.GasStationDetailsPresenterImpl;
import com.prirolix.sousoustore.fragment.gasstation.ui.adapter.GasDetailsOilNumberAdapter;
import com.prirolix.sousoustore.fragment.gasstation.ui.adapter.GasDetailsOilRobAdapter;
import com.prirolix.sousoustore.fragment.gasstation.view.GasStationDetailsView;
import com.prirolix.sousoustore.fragment.sousoufaststore.utils.GridSpacingItemDecoration;
import com.norraren.baseutils.base.BaseParentNewSuperActivity;
import com.norraren.baseutils.view.BaseWebviewActivity;
import com.norraren.httpmodule.code.RequestCode;

import java.util.HashMap;
import java.util.Map;

/**
 * 加油站详情
 */

public class GasStationDetailsActivity extends BaseNewActivity implements GasStationDetailsView {
    @BindView(R.id.apsTitleTv)
    TextView apsTitleTv;
    @BindView(R.id.apsTitleBackLl)
    LinearLayout apsTitleBackLl;
    @BindView(R.id.apsm_title_linear)
    LinearLayout apsmTitleLinear;
    @BindView(R.id.actvity_apsm_gasstation_details_info_image)
    ImageView actvityApsmGasstationDetailsInfoImage;
    @BindView(R.id.actvity_apsm_gasstation_details_info_name)
    TextView actvityApsmGasstationDetailsInfoName;
    @BindView(R.id.actvity_apsm_gasstation_details_info_loactionimage)
    ImageView actvityApsmGasstationDetailsInfoLoactionimage;
    @BindView(R.id.actvity_apsm_gasstation_details_info_address)
    TextView actvityApsmGasstationDetailsInfoAddress;
    @BindView(R.id.actvity_apsm_gasstation_details_view_two)
    TextView actvityApsmGasstationDetailsViewTwo;
    @BindView(R.id.actvity_apsm_gasstation_details_oilnumber_flowlayout)
    RecyclerView actvityApsmGasstationDetailsOilnumberFlowlayout;
    @BindView(R.id.actvity_apsm_gasstation_details_view_three)
    TextView actvityApsmGasstationDetailsViewThree;
    @BindView(R.id.actvity_apsm_gasstation_details_oilrob_flowlayout)
    RecyclerView actvityApsmGasstationDetailsOilrobFlowlayout;
    @BindView(R.id.actvity_apsm_gasstation_details_importantnote_tv)
    TextView actvityApsmGasstationDetailsImportantnoteTv;
    @BindView(R.id.actvity_apsm_gasstation_details_ok)
    TextView actvityApsmGasstationDetailsOk;

    /**
     * Created with this activity as its view, so replies come back through showDialog,
     * cancleDialog and the two get methods below.
     */
    private GasStationDetailsPresenterImpl mGasStationDetailsPresenterImpl;

    /**
     * The grade grid's adapter. The gun grid's adapter is refilled from the chosen grade's gun
     * list.
     */
    private GasDetailsOilNumberAdapter mGasDetailsOilNumberAdapter;
    private GasDetailsOilRobAdapter mGasDetailsOilRobAdapter;

    /**
     * Index of the selected oil grade. It starts at 0 and is compared on each tap, so tapping the
     * current grade again changes nothing.
     */
    private int mPosition;

    /**
     * Gun number last tapped in the gun grid. It stays set after a grade change, but confirm is
     * disabled until a new gun is tapped, and a disabled view takes no clicks.
     */
    private String gunno;
    private String gas_id;
    private String oilno;   //接收上级页面传递给次页面的油品编号

    /**
     * Created on the first warning and reused after that; its content is replaced each time it is
     * shown.
     */
    private Dialog mDialogPayHint;

    /**
     * Holds the latest oil-info reply.
     */
    private GasStaionDetailsModle mGasStaionDetailsModle;

    @Override
    protected int setLayoutResouceId() {
        return R.layout.activity_apsm_gasstation_details;
    }

    @Override
    protected void initView() {
        super.initView();
        // initData and the confirm click both call through this presenter.
        mGasStationDetailsPresenterImpl =new GasStationDetailsPresenterImpl(this,context);
        // Both grids use four columns with a matching spacing decoration. Their adapters start
        // empty and are filled from the oil-info reply.
        actvityApsmGasstationDetailsOilnumberFlowlayout.setLayoutManager(new GridLayoutManager(context,4));
        actvityApsmGasstationDetailsOilnumberFlowlayout.addItemDecoration(new GridSpacingItemDecoration(4, 20, false));
        actvityApsmGasstationDetailsOilrobFlowlayout.setLayoutManager(new GridLayoutManager(context,4));
        actvityApsmGasstationDetailsOilrobFlowlayout.addItemDecoration(new GridSpacingItemDecoration(4, 20, false));
        mGasDetailsOilNumberAdapter =new GasDetailsOilNumberAdapter();
        mGasDetailsOilRobAdapter =new GasDetailsOilRobAdapter();
        actvityApsmGasstationDetailsOilnumberFlowlayout.setAdapter(mGasDetailsOilNumberAdapter);
        actvityApsmGasstationDetailsOilrobFlowlayout.setAdapter(mGasDetailsOilRobAdapter);
    }

    @Override
    protected void initData() {
        super.initData();
        apsTitleTv.setText("全国加油优惠");
        // Html.fromHtml renders the part inside strong tags in bold.
        actvityApsmGasstationDetailsImportantnoteTv.setText(Html.fromHtml("重要提示：请务必 <strong>先到达加油站</strong> 与工作人员确认后再付款，切勿先买单后加油，避免异常订单的产生！"));
        Intent intent =getIntent();
        gas_id =intent.getStringExtra("gas_id");
        // oilno may be absent; getGasStationDetailsOilInfo then falls back to the first grade.
        oilno =intent.getStringExtra("oilno");
        Map<String,String> params =new HashMap<>();
        params.put("gas_id",gas_id);
        // Only gas_id is sent, and the reply arrives in getGasStationDetailsOilInfo.
        mGasStationDetailsPresenterImpl.getGasStationOilIndexHttp(params);
    }

    @Override
    protected void initListener() {
        super.initListener();
        mGasDetailsOilNumberAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int positions) {
                // A different grade is recorded and highlighted, confirm is disabled, that grade's
                // guns are loaded and the gun highlight is cleared with -1. Example: with three
                // grades, grade 0 selected and a tap on index 2, mPosition becomes 2 and grade 2's
                // guns show with none highlighted.
                if(mPosition!=positions) {
                    mPosition = positions;
                    mGasDetailsOilNumberAdapter.setmPosition(positions);
                    actvityApsmGasstationDetailsOk.setEnabled(false);
                    actvityApsmGasstationDetailsOk.setBackgroundResource(R.drawable.apsm_address_btn_no_shape);
                    // The cast assumes the grade adapter holds OilListBean items. Their gun lists
                    // are read back as Strings in the next listener.
                    mGasDetailsOilRobAdapter.setNewData(((GasStaionDetailsModle.DataBean.OilListBean) adapter.getData().get(positions)).getGun_list());
                    mGasDetailsOilRobAdapter.setmPosition(-1);
                }
            }
        });
        mGasDetailsOilRobAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // Highlights the gun, stores its number and turns confirm on. Tapping the same gun
                // again just repeats this.
                mGasDetailsOilRobAdapter.setmPosition(position);
                gunno = ((String) adapter.getData().get(position));
                actvityApsmGasstationDetailsOk.setEnabled(true);
                actvityApsmGasstationDetailsOk.setBackgroundResource(R.drawable.apsm_address_btn_yes_shape);
            }
        });
    }
    
    @Override
    public void handleFailure(String response, RequestCode requestCode) {

    }

    @Override
    public void handleResult(String response, RequestCode requestCode) {

    }

    @OnClick({R.id.apsTitleBackLl, R.id.actvity_apsm_gasstation_details_ok})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.apsTitleBackLl:
                finish();
                break;
            case R.id.actvity_apsm_gasstation_details_ok:   //前往支付
                // Both values must be non-empty, or the tap does nothing. Coordinates come from
                // the inherited guideEntity, and gas_id is sent under the key gasnumber.
                if(!TextUtils.isEmpty(gunno)&&!TextUtils.isEmpty(gas_id)){
                    Map<String,String> params =new HashMap<>();
                    params.put("user_lat",guideEntity.getLatitude());
                    params.put("user_lng",guideEntity.getLongitude());
                    params.put("gunno",gunno);
                    params.put("gasnumber",gas_id);
                    mGasStationDetailsPresenterImpl.getGasStationPayHttp(params);
                }
                break;
        }
    }

    @Override
    public void showDialog() {
        // mDialog is inherited. When it is null, showing and closing do nothing.
        if (mDialog != null) {
            mDialog.show();
        }
    }

    @Override
    public void cancleDialog() {
        if (mDialog != null) {
            mDialog.cancel();
        }
    }

    @Override
    public void getGasStationDetailsOilInfo(GasStaionDetailsModle gasStaionDetailsModle) {
        // Fills the logo, name and address from gas_info, then fills the grade grid from oil_list.
        mGasStaionDetailsModle =gasStaionDetailsModle;
        Glide.with(context).load(gasStaionDetailsModle.getData().getGas_info().getGaslogosmall()).into(actvityApsmGasstationDetailsInfoImage);
        actvityApsmGasstationDetailsInfoName.setText(gasStaionDetailsModle.getData().getGas_info().getGasname());
        actvityApsmGasstationDetailsInfoAddress.setText(gasStaionDetailsModle.getData().getGas_info().getGasaddress());
        mGasDetailsOilNumberAdapter.setNewData(gasStaionDetailsModle.getData().getOil_list());
        // With no oilno, mPosition is set to 0 and the first grade's guns are shown.
        if(TextUtils.isEmpty(oilno)){
            mPosition=0;
            mGasDetailsOilRobAdapter.setNewData(gasStaionDetailsModle.getData().getOil_list().get(0).getGun_list());
        }else {
            // Checks every grade for an exact oilno match; if grades repeat, the last match wins.
            // If none match, mPosition and the gun grid keep their earlier state. Example: oilno X
            // at index 1 of three grades sets mPosition to 1, highlights grade 1 and loads its
            // guns.
            for (int i=0;i<gasStaionDetailsModle.getData().getOil_list().size();i++){//遍历获取油品在数据中的位置
                if(TextUtils.equals(gasStaionDetailsModle.getData().getOil_list().get(i).getOilno(),oilno)){
                    mPosition=i;
                    mGasDetailsOilNumberAdapter.setmPosition(i);
                    mGasDetailsOilRobAdapter.setNewData(gasStaionDetailsModle.getData().getOil_list().get(i).getGun_list());
                }
            }
        }

    }

    @Override
    public void getGasStationPayInfo(GasStationPayInfoModle mGasStationPayInfoModle) {
        // An alertstatus of exactly "1" goes through the warning dialog. Any other value, null
        // included, goes straight to the URL check.
        if(TextUtils.equals(mGasStationPayInfoModle.getData().getDistancealert().getAlertstatus(),"1")){
            ShowDialogHint(mGasStationPayInfoModle);
        }else {
            // An empty or null URL opens nothing. The web page receives the URL as "url", with an
            // empty title.
            if(!TextUtils.isEmpty(mGasStationPayInfoModle.getData().getRedirectionurl())){
                Intent intent =new Intent();
                intent.setClass(this, BaseWebviewActivity.class);
                intent.putExtra("url",mGasStationPayInfoModle.getData().getRedirectionurl());
                intent.putExtra("title","");
                startActivity(intent);
            }
        }
    }
    private void ShowDialogHint(final GasStationPayInfoModle mGasStationPayInfoModle) {
        if (mDialogPayHint == null) {
            // Created once with the Loooading_dialog style and reused on later calls.
            mDialogPayHint = new Dialog(context, R.style.Loooading_dialog);
        }
        // A fresh layout is inflated and set as content on each call, so the texts and listeners
        // below always belong to the current reply.
        View view = LayoutInflater.from(context).inflate(R.layout.dialog_apsm_gasstation_pay_hint, null);
        mDialogPayHint.setContentView(view);
        // Tapping outside or pressing back closes the dialog without paying or leaving the screen.
        mDialogPayHint.setCanceledOnTouchOutside(true);
        mDialogPayHint.setCancelable(true);
        mDialogPayHint.show();
        TextView textone = (TextView) view.findViewById(R.id.dialog_apsm_gasstation_pay_hint_textone);
        TextView texttwo = (TextView) view.findViewById(R.id.dialog_apsm_gasstation_pay_hint_texttwo);
        TextView address = (TextView) view.findViewById(R.id.dialog_apsm_gasstation_pay_hint_address);
        TextView paygo = (TextView) view.findViewById(R.id.dialog_apsm_gasstation_pay_hint_paygo);
        TextView againgo = (TextView) view.findViewById(R.id.dialog_apsm_gasstation_pay_hint_againgo);
        // The title, content and station name all come from distancealert.
        textone.setText(mGasStationPayInfoModle.getData().getDistancealert().getAlerttitle());
        texttwo.setText(mGasStationPayInfoModle.getData().getDistancealert().getAlertcontent());
        address.setText(mGasStationPayInfoModle.getData().getDistancealert().getAlertgasname());

        //去支付
        paygo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Same URL check as in getGasStationPayInfo. The dialog closes whether or not a
                // page opens.
                if(!TextUtils.isEmpty(mGasStationPayInfoModle.getData().getRedirectionurl())){
                    Intent intent =new Intent();
                    intent.setClass(BaseParentNewSuperActivity.context, BaseWebviewActivity.class);
                    intent.putExtra("url",mGasStationPayInfoModle.getData().getRedirectionurl());
                    intent.putExtra("title","");
                    startActivity(intent);
                }
                mDialogPayHint.cancel();
            }
        });
        //重新导航
        againgo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                // Closes the dialog and then this screen.
                mDialogPayHint.cancel();
                finish();
            }
        });
    }

}
