/*
 * Lists the service institutions a user can pay through and sends the user on to account entry
 * once one is picked. initData builds a single shared params map from intent extras and asks the
 * presenter for the list. getServiceListSuccess either fills the adapter or, when the result
 * reports other institutions, jumps straight to ApsmPaymentAccountTowActivity. Searching re-sends
 * the same map with only the search term changed. Item clicks read the stored model, so they
 * depend on a successful load first. The screen also listens for change codes from
 * BaseChangeListenerManager and closes itself on BaseChangeCode.TWENEYTWO.
 */
package com.norraren.allpeoplesavemoney.lifepay.ui.activity;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.norraren.allpeoplesavemoney.R;
import com.norraren.allpeoplesavemoney.base.BaseSaveMoneyActivity;
import com.norraren.allpeoplesavemoney.lifepay.model.ApsmSelectInstitutionModel;
import com.norraren.allpeoplesavemoney.lifepay.presenter.impl.ApsmSelectInstitutionPresenterImpl;
import com.norraren.allpeoplesavemoney.lifepay.ui.adapter.ApsmSelectInstitutionAdapter;
import com.norraren.allpeoplesavemoney.lifepay.view.ApsmSelectInstitutionView;
import com.norraren.baseutils.base.BaseChangeCode;
import com.norraren.baseutils.base.BaseChangeListener;
import com.norraren.baseutils.base.BaseChangeListenerManager;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class ApsmSelectInstitutionActivity extends BaseSaveMoneyActivity implements ApsmSelectInstitutionView, BaseChangeListener {
    @BindView(R.id.apsTitleBackLl)
    LinearLayout apsTitleBackLl;
    @BindView(R.id.apsTitleTv)
    TextView apsTitleTv;
    @BindView(R.id.apsRightTitleTv)
    TextView apsRightTitleTv;
    @BindView(R.id.apsRightTitleLl)
    LinearLayout apsRightTitleLl;
    @BindView(R.id.ApsmSelectInstitutionEd)
    EditText ApsmSelectInstitutionEd;
    @BindView(R.id.ApsmSelectInstitutionListView)
    ListView ApsmSelectInstitutionListView;
    @BindView(R.id.ApsmSelectInstitutionLl)
    LinearLayout ApsmSelectInstitutionLl;

    ApsmSelectInstitutionPresenterImpl presenter;
    /**
     * Static handle to the most recently created instance, assigned in initData so other screens
     * can reach it.
     */
    public static Activity mActivity;
    private ApsmSelectInstitutionAdapter mAdapter;
    private String service_type = "";
    private String region_id = "";
    private String service_search = "";
    private String longitude = "";
    private String latitude = "";
    /**
     * One map reused for every request, so region, type and location stay fixed across searches
     * and only service_search is overwritten.
     */
    private Map<String, String> params;
    /**
     * Last list result from the presenter; the item click handler indexes into its service list,
     * so it must be set before any row can be tapped.
     */
    ApsmSelectInstitutionModel mModel;
    @BindView(R.id.ApsmSelectInstitutionEdDeleteImageView)
    ImageView ApsmSelectInstitutionEdDeleteImageView;

    @Override
    protected int setLayoutResouceId() {
        return R.layout.activity_apsm_select_institution;
    }

    @Override
    protected void initData() {
        // Registering here is paired with the unregister in onDestroy; otherwise the manager would
        // keep calling a destroyed activity.
        mActivity = this;
        BaseChangeListenerManager.getInstance().registerListener(this);
        // getStringExtra returns null for absent extras, so any of these four fields can be null
        // from here on.
        service_type = getIntent().getStringExtra("service_type");
        region_id = getIntent().getStringExtra("region_id");
        longitude = getIntent().getStringExtra("longitude");
        latitude = getIntent().getStringExtra("latitude");
        presenter = new ApsmSelectInstitutionPresenterImpl(this, this);
        apsTitleTv.setText("机构选择");
        // Alpha 77 out of 255 makes the background about 30% opaque, since 77 / 255 ≈ 0.30.
        ApsmSelectInstitutionLl.getBackground().setAlpha(77);//0~255透明度值
        mAdapter = new ApsmSelectInstitutionAdapter(this);
        ApsmSelectInstitutionListView.setAdapter(mAdapter);
        params = new HashMap<>(16);
        apsRightTitleTv.setVisibility(View.VISIBLE);
        apsRightTitleTv.setTextColor(Color.parseColor("#F66C00"));
        // Appending "" turns a null extra into the text "null" rather than putting null into the
        // map.
        params.put("service_type", service_type + "");
        params.put("region_id", region_id + "");
        // The stored user coordinates are used only when both extras are empty; if just one is
        // present, both values come from the intent, one of them possibly null.
        if (TextUtils.isEmpty(longitude) && TextUtils.isEmpty(latitude)) {
            params.put("longitude", mModulInfoEntity.getUser_Lng());
            params.put("latitude", mModulInfoEntity.getUser_Lat());
        } else {
            params.put("longitude", longitude);
            params.put("latitude", latitude);
        }
        // The first request always sends an empty search term because service_search is never
        // reassigned.
        params.put("service_search", service_search);
        presenter.getServiceList(params);
        ApsmSelectInstitutionEd.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // The clear icon shows only while the box holds text; INVISIBLE rather than GONE
                // keeps its layout space so the field does not shift.
                if (!TextUtils.isEmpty(s.toString())) {
                    ApsmSelectInstitutionEdDeleteImageView.setVisibility(View.VISIBLE);
                } else {
                    ApsmSelectInstitutionEdDeleteImageView.setVisibility(View.INVISIBLE);
                }
            }
        });

    }

    @Override
    protected void initListener() {
        ApsmSelectInstitutionEd.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {

                // Only the keyboard's search action re-queries; returning false for other actions
                // lets the system handle them normally.
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    // Trimming means a query of only spaces is sent as an empty term, the same as
                    // the initial load.
                    params.put("service_search", ApsmSelectInstitutionEd.getText().toString().trim());
                    presenter.getServiceList(params);
                    return true;
                }
                return false;
            }
        });

        ApsmSelectInstitutionListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // The position maps straight into mModel's service list because the adapter was
                // filled from that same list in getServiceListSuccess.
                mAdapter.setSelectPosition(position);
                Intent intent = new Intent(ApsmSelectInstitutionActivity.this, ApsmPaymentAccountActivity.class);
                intent.putExtra("service_id", mModel.getData().getService_list().get(position).getService_id());
                intent.putExtra("service_type", mModel.getData().getService_list().get(position).getAttribute().getService_cfg().getType_id());
                // The whole result model travels with the chosen item's id, type and category to
                // the next screen.
                intent.putExtra("model", mModel);
                intent.putExtra("service_category", mModel.getData().getService_list().get(position).getService_category());
                startActivity(intent);
                // Finishing removes this chooser from the back stack, so Back from the account
                // screen does not return here.
                finish();
            }
        });
    }

    @Override
    public void notifyDataSetChanged(int type, List<Map<String, String>> list) {

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        BaseChangeListenerManager.getInstance().unRegisterListener(this);
    }

    @Override
    public void getServiceListSuccess(final ApsmSelectInstitutionModel result) {
        mModel = result;
        // TextUtils.equals is false when the flag is null, so a missing flag follows the
        // other-institutions branch.
        if (TextUtils.equals("0", result.getData().getShow_other_services())) {//无其他机构
            apsRightTitleTv.setText(result.getData().getCurrent_city().getRegion_name());
            mAdapter.setList(result.getData().getService_list());
            // Only the exact value "1" preselects the first row; any other value leaves nothing
            // selected.
            if (TextUtils.equals("1", result.getData().getSelection())) {//默认勾选第一个
                mAdapter.setSelectPosition(0);
            }
        } else {//存在其他机构
            Intent intent = new Intent(this, ApsmPaymentAccountTowActivity.class);
            intent.putExtra("formType",0);
            intent.putExtra("service_type", service_type);
            // The region comes from the server's current city rather than the region_id extra this
            // screen received.
            intent.putExtra("region_id", result.getData().getCurrent_city().getRegion_id());
            startActivity(intent);
            finish();
        }
    }

    @Override
    public void notifyDataSetChanged(int code) {
        // Every other change code is ignored.
        if (code== BaseChangeCode.TWENEYTWO){
            finish();
        }
    }

    @Override
    public void cancleDialog() {

    }

    @Override
    public void showDialog() {

    }


    @OnClick({R.id.apsTitleBackLl, R.id.apsRightTitleTv, R.id.ApsmSelectInstitutionEdDeleteImageView})
    public void onViewClicked(View view) {
        if (view.getId() == R.id.apsTitleBackLl) {
            finish();
        } else if (view.getId() == R.id.apsRightTitleTv) {
            // The city picker opens on top without finishing this screen, passing along the
            // current service type.
            startActivity(new Intent(this, ApsmSelectCityActivty.class).putExtra("service_type", service_type));
        } else if (view.getId() == R.id.ApsmSelectInstitutionEdDeleteImageView) {
            // Clearing fires afterTextChanged, which hides this icon again; the list is not
            // re-queried until the next search action.
            ApsmSelectInstitutionEd.setText("");
        }
    }

}
