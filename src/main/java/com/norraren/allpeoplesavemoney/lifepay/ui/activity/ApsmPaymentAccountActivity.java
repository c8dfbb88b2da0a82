/*
 * Collects the details for a new bill-payment account and submits them as one encrypted form post.
 * The screen is built from the ApsmSelectInstitutionModel passed in the intent: the chosen
 * service's show fields fill the first list and its input fields fill the second. Typed values
 * arrive through BaseChangeListener callbacks as mapList, and picker choices are stored in
 * sendList. isClick enables Next once an account number, any required content and the agreement
 * checkbox are present. Next copies everything into ActionTalking and posts it, and handleResult
 * then opens the next screen or shows a notice popup.
 */
package com.norraren.allpeoplesavemoney.lifepay.ui.activity;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.view.inputmethod.InputMethodManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.ali.auth.third.ui.webview.BaseWebViewActivity;
import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.gson.Gson;
import com.norraren.allpeoplesavemoney.R;
import com.norraren.allpeoplesavemoney.base.BaseSaveMoneyActivity;
import com.norraren.allpeoplesavemoney.lifepay.model.ApsmPaymentAccountAddSuccessModel;
import com.norraren.allpeoplesavemoney.lifepay.model.ApsmPaymentAccountPopupwindowModel;
import com.norraren.allpeoplesavemoney.lifepay.model.ApsmSelectInstitutionModel;
import com.norraren.allpeoplesavemoney.lifepay.ui.adapter.ApsmPaymentAccountFirstAdapter;
import com.norraren.allpeoplesavemoney.lifepay.ui.adapter.ApsmPaymentAccountSecondAdapter;
import com.norraren.allpeoplesavemoney.lifepay.view.ioswheel.DataPickerDialog;
import com.norraren.baseutils.base.BaseChangeCode;
import com.norraren.baseutils.base.BaseChangeListener;
import com.norraren.baseutils.base.BaseChangeListenerManager;
import com.norraren.baseutils.utils.SaveMoneySoftKeyBoardListener;
import com.norraren.baseutils.view.BaseWebviewActivity;
import com.norraren.httpmodule.basenetwork.IResult;
import com.norraren.httpmodule.basenetwork.StoreParentHttp;
import com.norraren.httpmodule.code.RequestCode;
import com.norraren.httpmodule.utils.DES3;
import com.norraren.httpmodule.utils.EncryptUtil;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * 文件描述：新增缴费账户
 */
public class ApsmPaymentAccountActivity extends BaseSaveMoneyActivity implements BaseChangeListener, IResult {


    @BindView(R.id.ApsmLookAgreementImageView)
    ImageView ApsmLookAgreementImageView;
    @BindView(R.id.ApsmLookAgreementTv)
    TextView ApsmLookAgreementTv;
    @BindView(R.id.ApsmLookLookSeeAgreementLl)
    LinearLayout ApsmLookLookSeeAgreementLl;
    @BindView(R.id.ApsmLookLookSeeAgreementTv)
    TextView ApsmLookLookSeeAgreementTv;
    @BindView(R.id.ApsmPaymentAccountNextTv)
    TextView ApsmPaymentAccountNextTv;
    @BindView(R.id.apsTitleTv)
    TextView apsTitleTv;
    @BindView(R.id.apsTitleBackLl)
    LinearLayout apsTitleBackLl;
    @BindView(R.id.apsRightTitleTv)
    TextView apsRightTitleTv;
    @BindView(R.id.apsmMPaymentAccountMainView)
    RelativeLayout apsmMPaymentAccountMainView;
    @BindView(R.id.apsmPaymentAccountFirstRecyclerView)
    RecyclerView apsmPaymentAccountFirstRecyclerView;
    @BindView(R.id.apsmPaymentAccountSecondRecyclerView)
    RecyclerView apsmPaymentAccountSecondRecyclerView;
    @BindView(R.id.apsmPaymentAccountTopImageView)
    ImageView apsmPaymentAccountTopImageView;
    @BindView(R.id.apsmPaymentAccountTopTv)
    TextView apsmPaymentAccountTopTv;
    @BindView(R.id.apsmPaymentAccountPopupWindowRlBg)
    RelativeLayout apsmPaymentAccountPopupWindowRlBg;
    private PopupWindow codePopupWindow;
    ActionTalking mActionTalking;
    /**
     * Holds "1" until a picker row in the second list is clicked, which sets it to "2". The Next
     * handler adds first-option defaults for list-box fields only while it is "1", and then resets
     * it to "1" after each post.
     */
    private String isClickAddress = "1";
    /**
     * Holds the read-only show fields of the selected service, filled once by getList.
     * firstAdapter shows it, and its click handler reads it by position.
     */
    private List<ApsmSelectInstitutionModel.DataBean.ServiceListBean.AttributeBean.ShowFieldsBean> firstList;
    private ApsmPaymentAccountFirstAdapter firstAdapter;
    private ApsmPaymentAccountSecondAdapter secondAdapter;
    /**
     * Holds the input fields of the selected service. Each entry also stores the picker's current
     * display value (field_write_value) and the value to send (field_send_value), which
     * onDataSelected updates.
     */
    private List<ApsmSelectInstitutionModel.DataBean.ServiceListBean.AttributeBean.InputFieldsBean> secondList;
    /**
     * Mirrors the agreement checkbox. It is seeded from mModulInfoEntity's isSelect ("1" means
     * checked) and written back there whenever it is toggled.
     */
    private boolean isSelect = false;
    /**
     * Set by the soft-keyboard listener so a picker row click can hide an open keyboard before the
     * wheel dialog appears.
     */
    private boolean isShowKeyBoard = false;
    /**
     * Index in secondList of the last clicked row. showChooseDialog and its selection callback
     * both read it, so it must be set before the dialog opens.
     */
    private int select_position = 0;
    ApsmSelectInstitutionModel mModel;
    /**
     * Replaced wholesale by the second notifyDataSetChanged callback. Only the first map is read,
     * under the keys AccountNumberEd, ContentEd and ContentEdIsShow.
     */
    List<Map<String, String>> mapList = new ArrayList<>();
    private List<ApsmPaymentAccountPopupwindowModel> list = new ArrayList<>();
    /**
     * Holds the picker values that will be sent, one entry per field send key. Entries are updated
     * in place by onDataSelected and topped up by the Next handler, and the same list object is
     * handed to ActionTalking.
     */
    private List<ApsmPaymentAccountPopupwindowModel> sendList = new ArrayList<ApsmPaymentAccountPopupwindowModel>();
    private Dialog chooseDialog;
    private String service_type;
    private String service_id;
    private String service_category;

    @Override
    protected int setLayoutResouceId() {

        return R.layout.activity_apsm_payment_account;
    }

    /**
     * Registers for change notifications, reads service_type, service_id, service_category and the
     * model from the intent, and restores the checkbox state. Both RecyclerViews get their
     * adapters before getList runs, because getList pushes data into those adapters.
     */
    @Override
    protected void initData() {
        apsTitleTv.setText("新增缴费账户");
        apsRightTitleTv.setVisibility(View.VISIBLE);
        apsRightTitleTv.setTextColor(Color.parseColor("#F66C00"));
        BaseChangeListenerManager.getInstance().registerListener(this);
        // The request object is built once and reused for every Next click. This activity serves
        // as its result callback, and the request code is checked again in handleResult.
        mActionTalking = new ActionTalking("https://app.example/Group/LifePaymentMerge/account_add", this, RequestCode.LIFEPAYMENT_ACCOUNT_ADD, this);
        firstList = new ArrayList<>();
        secondList = new ArrayList<>();
        service_type = getIntent().getStringExtra("service_type");
        service_id = getIntent().getStringExtra("service_id");
        service_category = getIntent().getStringExtra("service_category");
        mModel = (ApsmSelectInstitutionModel) getIntent().getSerializableExtra("model");
        if (TextUtils.equals("1", mModulInfoEntity.getIsSelect())) {
            isSelect = true;
            ApsmLookAgreementImageView.setImageResource(R.mipmap.apsm_payment_account_select_imageview);
        } else {
            isSelect = false;
            ApsmLookAgreementImageView.setImageResource(R.mipmap.apsm_payment_account_unselect_imageview);
        }

        // Next starts disabled. Only isClick can enable it, once text-field data arrives through a
        // callback or the checkbox is toggled.
        ApsmPaymentAccountNextTv.setEnabled(false);
        LinearLayoutManager manager = new LinearLayoutManager(this);
        manager.setOrientation(LinearLayoutManager.VERTICAL);
        apsmPaymentAccountFirstRecyclerView.setLayoutManager(manager);
        LinearLayoutManager manager1 = new LinearLayoutManager(this);
        manager1.setOrientation(LinearLayoutManager.VERTICAL);
        apsmPaymentAccountSecondRecyclerView.setLayoutManager(manager1);
        firstAdapter = new ApsmPaymentAccountFirstAdapter();
        apsmPaymentAccountFirstRecyclerView.setAdapter(firstAdapter);
        secondAdapter = new ApsmPaymentAccountSecondAdapter();
        apsmPaymentAccountSecondRecyclerView.setAdapter(secondAdapter);
        getList(mModel);
    }


    /**
     * Fills the header with the current city name, the service type icon (loaded through Glide)
     * and the type name. It then appends the show_fields and input_fields of each service whose
     * service_id equals the one from the intent. If no service matches, both lists stay empty. If
     * two services match, their fields are appended one after the other.
     */
    private void getList(ApsmSelectInstitutionModel model) {

        apsRightTitleTv.setText(model.getData().getCurrent_city().getRegion_name());
        Glide.with(context).load(model.getData().getService_info().getType_icon2()).into(apsmPaymentAccountTopImageView);
        apsmPaymentAccountTopTv.setText(model.getData().getService_info().getType_name());
        for (int i = 0; i < model.getData().getService_list().size(); i++) {
            if (TextUtils.equals(service_id, model.getData().getService_list().get(i).getService_id())) {
                for (int j = 0; j < model.getData().getService_list().get(i).getAttribute().getShow_fields().size(); j++) {
                    firstList.add(model.getData().getService_list().get(i).getAttribute().getShow_fields().get(j));
                }

                for (int j = 0; j < model.getData().getService_list().get(i).getAttribute().getInput_fields().size(); j++) {
                    secondList.add(model.getData().getService_list().get(i).getAttribute().getInput_fields().get(j));
                }
            }
        }
        firstAdapter.setNewData(firstList);
        secondAdapter.setNewData(secondList);
    }

    /**
     * Wires the keyboard visibility tracker and the row-child clicks of both lists. The adapters
     * must already exist, so this relies on initData having created them.
     */
    @Override
    protected void initListener() {

        SaveMoneySoftKeyBoardListener.setListener(this, new SaveMoneySoftKeyBoardListener.OnSoftKeyBoardChangeListener() {
            @Override
            public void keyBoardShow(int height) {
                isShowKeyBoard = true;
            }

            @Override
            public void keyBoardHide(int height) {
                isShowKeyBoard = false;
            }
        });


        firstAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // Only a show field of type "1" reacts. It reopens institution selection for the
                // same city and service type and closes this screen, so a fresh form is built on
                // return.
                if (TextUtils.equals("1", firstList.get(position).getType())) {
                    Intent intent = new Intent();
                    intent.setClass(ApsmPaymentAccountActivity.this, ApsmSelectInstitutionActivity.class);
                    intent.putExtra("region_name", mModel.getData().getCurrent_city().getRegion_name());
                    intent.putExtra("region_id", mModel.getData().getCurrent_city().getRegion_id());
                    intent.putExtra("service_type", service_type);
                    startActivity(intent);
                    finish();
                }
            }
        });

        secondAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // The position is recorded for every child click, including the help button,
                // before the view id decides what to do.
                select_position = position;
                if (view.getId() == R.id.ApsmPaymentAccountSecondRl) {
                    isClickAddress = "2";
                    // toggleSoftInput would open the keyboard if it were hidden. The
                    // isShowKeyBoard check keeps this step to a hide only.
                    if (isShowKeyBoard) {
                        InputMethodManager imm = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
                        imm.toggleSoftInput(0, InputMethodManager.HIDE_NOT_ALWAYS);
                    }
                    showBottomPopupWindow(position);
                } else {
                    if (view.getId() == R.id.ApsmPaymentAccountSecondAccountNumberBtnTv) {
                        // The help button opens the model's input help page in the shared web view
                        // screen.
                        startActivity(new Intent(ApsmPaymentAccountActivity.this, BaseWebviewActivity.class).putExtra("url", mModel.getData().getInput_help_url()));
                    }
                }
            }
        });
    }


    /**
     * Opens the option wheel only when the clicked row has list-box options. Rows without options
     * open nothing. The option labels are collected in their original order, so the wheel's index
     * lines up with getField_list_box_options(). clickPosition and select_position hold the same
     * value here, because the click handler sets select_position just before calling this method.
     */
    private void showBottomPopupWindow(int clickPosition) {
        if (list.size() > 0) {
            list.clear();
        }
        if (secondList.size() > 0) {
            for (int i = 0; i < secondList.size(); i++) {
                if (secondList.get(i).getField_list_box_options().size() > 0) {
                    for (int j = 0; j < secondList.get(i).getField_list_box_options().size(); j++) {
                        list.add(new ApsmPaymentAccountPopupwindowModel(secondList.get(i).getField_send_key(),
                                secondList.get(i).getField_list_box_options().get(j).getOption_field(), secondList.get(i)
                                .getField_list_box_options().get(j).getOption_value()));
                    }
                } else {
                    if (mapList.size() > 0) {
                        if (TextUtils.isEmpty(mapList.get(0).get("ContentEd"))) {
                            list.add(new ApsmPaymentAccountPopupwindowModel(secondList.get(i).getField_send_key(), "", mapList.get(0).get("ContentEd")));
                        }
                    }
                }
            }
            if (secondList.get(clickPosition).getField_list_box_options().size() > 0) {
                List<String> list = new ArrayList<>();
                for (int i = 0; i < secondList.get(select_position).getField_list_box_options().size(); i++) {
                    list.add(secondList.get(select_position).getField_list_box_options().get(i).getOption_field());
                }
                showChooseDialog(list);
            }
        }
    }

    int position = 0;

    /**
     * Preselects the option whose option_field equals the row's current display value. If several
     * options match, the last match wins. If the value is empty or nothing matches, the first
     * option is used. For example, with options A, B and C and a current value of B, selection
     * becomes 1.
     */
    private void showChooseDialog(List<String> list) {
        int selection;
        if (!TextUtils.isEmpty(secondList.get(select_position).getField_write_value())) {
            selection = 0;
            for (int i = 0; i < secondList.get(select_position).getField_list_box_options().size(); i++) {
                if (secondList.get(select_position).getField_write_value().equals(secondList.get(select_position)
                        .getField_list_box_options().get(i).getOption_field())) {
                    selection = i;
                }
            }
        } else {
            selection = 0;
        }
        chooseDialog = new DataPickerDialog.Builder(this)
                .setData(list)
                .setSelection(selection)
                .setTitle("取消")
                .setOnDataSelectedListener(new DataPickerDialog.OnDataSelectedListener() {
                    @Override
                    public void onDataSelected(String data, int index) {

                        // Updates sendList in place by send key. Each existing entry with this
                        // row's key gets the chosen option's field and value. If no entry has the
                        // key, a new one is appended, so repeated picks on the same row do not
                        // create duplicates.
                        if (sendList.size() > 0) {
                            boolean found = false;
                            for (int i = 0; i < sendList.size(); i++) {
                                if (TextUtils.equals(sendList.get(i).getField_key(), secondList.get(select_position).getField_send_key())) {
                                    sendList.get(i).setOption_value(secondList.get(select_position)
                                            .getField_list_box_options().get(index).getOption_value());
                                    sendList.get(i).setOption_field(secondList.get(select_position)
                                            .getField_list_box_options().get(index).getOption_field());
                                    found = true;
                                }
                            }
                            if (!found) {
                                sendList.add(new ApsmPaymentAccountPopupwindowModel(secondList.get(select_position).getField_send_key(), secondList.get(select_position)
                                        .getField_list_box_options().get(index).getOption_field(), secondList.get(select_position)
                                        .getField_list_box_options().get(index).getOption_value()));
                            }
                        } else {
                            sendList.add(new ApsmPaymentAccountPopupwindowModel(secondList.get(select_position).getField_send_key(), secondList.get(select_position)
                                    .getField_list_box_options().get(index).getOption_field(), secondList.get(select_position)
                                    .getField_list_box_options().get(index).getOption_value()));
                        }
                        // Stores the chosen label as the row's display value and the option value
                        // as its send value. It then passes the row index to the adapter so the
                        // row can show the new choice.
                        secondList.get(select_position).setField_write_value(data);
                        secondList.get(select_position).setField_send_value(secondList.get(select_position)
                                .getField_list_box_options().get(index).getOption_value());
                        secondAdapter.setSelectPosition(select_position);
                    }

                    @Override
                    public void onCancel() {

                    }
                }).create();
        chooseDialog.show();
    }


    /**
     * Request helper for the account-add call. setParams reads the five fields below, so the Next
     * handler calls every setter before post(). sendList is passed by reference, not copied.
     */
    private class ActionTalking extends StoreParentHttp {

        List<ApsmPaymentAccountPopupwindowModel> model;
        private String service_id;
        private String service_type;
        private String account;
        private String service_category;

        public void setService_category(String service_category) {
            this.service_category = service_category;
        }

        public void setService_id(String service_id) {
            this.service_id = service_id;
        }

        public void setService_type(String service_type) {
            this.service_type = service_type;
        }

        public void setAccount(String account) {
            this.account = account;
        }

        public void setModel(List<ApsmPaymentAccountPopupwindowModel> model) {
            this.model = model;
        }

        public ActionTalking(String url, IResult iResult, RequestCode requestCode, Context context) {
            super(url, iResult, requestCode, context);
        }

        /**
         * Each value is DES3-encoded and then Base64-encoded before it is added. The order is
         * service_id, service_type, service_category, then one parameter per model entry under its
         * field key, and finally account. If any encoding throws, the remaining parameters are
         * skipped and the exception is only printed.
         */
        @Override
        public void setParams() {
            try {
                params.addBodyParameter("service_id", EncryptUtil.encryptBASE64(DES3.encode(service_id)));
                params.addBodyParameter("service_type", EncryptUtil.encryptBASE64(DES3.encode(service_type)));
                params.addBodyParameter("service_category", EncryptUtil.encryptBASE64(DES3.encode(service_category)));
                for (int i = 0; i < model.size(); i++) {
                    params.addBodyParameter(model.get(i).getField_key(), EncryptUtil.encryptBASE64(DES3.encode(model.get(i).getOption_value())));
                }
                params.addBodyParameter("account", EncryptUtil.encryptBASE64(DES3.encode(account)));
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

    }


    @OnClick({R.id.ApsmLookAgreementTv, R.id.apsTitleBackLl, R.id.apsRightTitleTv, R.id.ApsmLookLookSeeAgreementLl, R.id.ApsmPaymentAccountNextTv})
    public void onViewClicked(View view) {
        int id = view.getId();
        // Handles the clicks bound above. The agreement text opens the payment agreement page.
        // Back closes the screen. The city title opens city selection without closing this screen.
        if (id == R.id.ApsmLookAgreementTv) {
            startActivity(new Intent(ApsmPaymentAccountActivity.this, BaseWebViewActivity.class).putExtra("url", mModel.getData().getPayment_agreement_url()));
        } else if (id == R.id.apsTitleBackLl) {
            finish();
        } else if (id == R.id.apsRightTitleTv) {
            startActivity(new Intent(ApsmPaymentAccountActivity.this, ApsmSelectCityActivty.class).putExtra("service_type", service_type));
        } else if (id == R.id.ApsmLookLookSeeAgreementLl) {
            // Flips the checkbox, writes "1" or "0" back to mModulInfoEntity and swaps the icon.
            // isClick then re-runs on the current mapList so Next follows the new state at once.
            if (!isSelect) {
                mModulInfoEntity.setIsSelect("1");
                isSelect = true;
                ApsmLookAgreementImageView.setImageResource(R.mipmap.apsm_payment_account_select_imageview);
            } else {
                isSelect = false;
                mModulInfoEntity.setIsSelect("0");
                ApsmLookAgreementImageView.setImageResource(R.mipmap.apsm_payment_account_unselect_imageview);
            }
            isClick(mapList);
        } else if (id == R.id.ApsmPaymentAccountNextTv) {
            // Shows the progress dialog. It is cancelled in both handleResult and handleFailure.
            mDialog.show();
            mActionTalking.setService_id(service_id);
            mActionTalking.setService_category(service_category);
            mActionTalking.setService_type(service_type);
            // The account value is the AccountNumberEd entry of the first map. Next is enabled
            // only after isClick has seen that entry as non-empty.
            mActionTalking.setAccount(mapList.get(0).get("AccountNumberEd"));
            if (secondList.size() > 0) {
                for (int i = 0; i < secondList.size(); i++) {
                    // Fields of type "0" are typed in, not picked. Any stale entry for the key is
                    // removed, and the current ContentEd text is appended, so the last typed value
                    // is the one sent.
                    if (TextUtils.equals("0", secondList.get(i).getFiled_type())) {
                        int k = indexOfSendKey(secondList.get(i).getField_send_key());
                        if (k >= 0) {
                            sendList.remove(k);
                        }
                        sendList.add(new ApsmPaymentAccountPopupwindowModel(secondList.get(i).getField_send_key(), "", mapList.get(0).get("ContentEd")));
                    }
                    // Gives each list-box field that has no entry in sendList its first option as
                    // the default, but only while isClickAddress is "1". For example, an untouched
                    // field with options X and Y is sent as X.
                    if (secondList.get(i).getField_list_box_options().size() > 0 && TextUtils.equals("1", isClickAddress)
                            && indexOfSendKey(secondList.get(i).getField_send_key()) < 0) {
                        sendList.add(new ApsmPaymentAccountPopupwindowModel(secondList.get(i).getField_send_key(), secondList.get(i).getField_list_box_options().get(0).getOption_field(), secondList.get(i)
                                .getField_list_box_options().get(0).getOption_value()));
                    }
                }
            }
            mActionTalking.setModel(sendList);
            mActionTalking.post();
            isClickAddress = "1";
        }
    }

    /**
     * Linear search by field key. It returns the index of the first match, or -1 if there is none.
     * For example, with keys k1 and k2 in sendList, searching for k2 returns 1.
     */
    private int indexOfSendKey(String key) {
        for (int i = 0; i < sendList.size(); i++) {
            if (TextUtils.equals(sendList.get(i).getField_key(), key)) {
                return i;
            }
        }
        return -1;
    }

    private PopupWindow mPopupWindow;

    /**
     * Only dismisses the progress dialog. The form and sendList are left unchanged, so the user
     * can press Next again.
     */
    @Override
    public void handleFailure(String message, RequestCode requestCode) {
        mDialog.cancel();
    }

    @Override
    public void handleResult(String result, RequestCode requestCode) {
        mDialog.cancel();

        // The reply is parsed with Gson, and the agreement flag is cleared in mModulInfoEntity for
        // the next visit. Routing uses two flags. If show_no_arrears and show_no_account are both
        // "0", the life-pay screen opens with the new account id. If they are "1" and "0", the
        // second account screen opens with formType 1. Any other combination shows the notice
        // popup and keeps this screen open.
        if (RequestCode.LIFEPAYMENT_ACCOUNT_ADD.equals(requestCode)) {
            ApsmPaymentAccountAddSuccessModel model = new Gson().fromJson(result, ApsmPaymentAccountAddSuccessModel.class);
            mModulInfoEntity.setIsSelect("0");
            if (TextUtils.equals("0", model.getData().getShow_no_arrears()) && TextUtils.equals("0", model.getData().getShow_no_account())) {
                Intent intent = new Intent(ApsmPaymentAccountActivity.this, NewApsmLifePayActivity.class);
                intent.putExtra("service_id", service_id);
                intent.putExtra("service_type", service_type);
                intent.putExtra("account_id", model.getData().getAccount_info().getAccount_id());
                // The raw JSON is forwarded unchanged so the next screen can parse it itself.
                intent.putExtra("result", result);
                startActivity(intent);
                finish();
            } else if (TextUtils.equals("1", model.getData().getShow_no_arrears()) && TextUtils.equals("0", model.getData().getShow_no_account())) {
                Intent intent = new Intent(context, ApsmPaymentAccountTowActivity.class);
                intent.putExtra("formType", 1);
                intent.putExtra("service_type", service_type);
                intent.putExtra("result", result);
                startActivity(intent);
                finish();
            } else {
                getPopupWindow();
            }
        }
    }

    /**
     * Shows the notice popup centred over the main layout, with the dim background layer faded in
     * behind it. The layer is hidden again on dismiss, whether the dismiss comes from the button
     * or from an outside touch.
     */
    private void getPopupWindow() {
        View view = getLayoutInflater().inflate(R.layout.dialog_apsm_payment_account, null);
        codePopupWindow = new PopupWindow(this);
        codePopupWindow.setContentView(view);
        codePopupWindow.setWidth(ViewGroup.LayoutParams.WRAP_CONTENT);
        codePopupWindow.setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        // A non-null background lets setOutsideTouchable dismiss the popup on a touch outside it.
        // setFocusable lets it receive key events such as back.
        codePopupWindow.setBackgroundDrawable(new BitmapDrawable());
        codePopupWindow.setOutsideTouchable(true);
        codePopupWindow.setFocusable(true);
        // The content is measured before showing so its wrap-content size is known when the popup
        // is placed.
        codePopupWindow.getContentView().measure(View.MeasureSpec.UNSPECIFIED, View.MeasureSpec.UNSPECIFIED);
        codePopupWindow.showAtLocation(apsmMPaymentAccountMainView, Gravity.CENTER, 0, 0);
        showPopupWindAnimation();
        TextView dialogApsmPaymentAccountTv = (TextView) view.findViewById(R.id.dialogApsmPaymentAccountTv);
        TextView dialogApsmPaymentAccountHintTv = (TextView) view.findViewById(R.id.dialogApsmPaymentAccountHintTv);
        TextView dialogApsmPaymentAccountBtnTv = (TextView) view.findViewById(R.id.dialogApsmPaymentAccountBtnTv);
        codePopupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                apsmPaymentAccountPopupWindowRlBg.setVisibility(View.GONE);
            }
        });
        dialogApsmPaymentAccountBtnTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                codePopupWindow.dismiss();
            }
        });
    }

    /**
     * 窗口显示时，添加背景View的渐变过渡效果
     * popup_background_enter  窗口显示动画
     */
    private void showPopupWindAnimation() {
        Animation animation = AnimationUtils.loadAnimation(context, R.anim.popup_background_enter);
        apsmPaymentAccountPopupWindowRlBg.setAnimation(animation);
        apsmPaymentAccountPopupWindowRlBg.setVisibility(View.VISIBLE);
    }

    /**
     * The code TWENEYTWO closes this screen. All other codes are ignored here.
     */
    @Override
    public void notifyDataSetChanged(int code) {
        if (code == BaseChangeCode.TWENEYTWO) {
            finish();
        }
    }

    /**
     * Stores the latest text-field map for every code. Only TWENEYFIVE also re-checks whether Next
     * may be enabled, so other codes change the data without touching the button.
     */
    @Override
    public void notifyDataSetChanged(int code, List<Map<String, String>> params) {
        mapList = params;
        if (code == BaseChangeCode.TWENEYFIVE) {
            isClick(params);
        }
    }


    /**
     * Decides Next's enabled state and background from the first map and the checkbox. An empty
     * AccountNumberEd disables Next. If ContentEdIsShow is "1", ContentEd must also be non-empty.
     * In every other case the checkbox decides. For example, with account "123", ContentEdIsShow
     * "1", an empty ContentEd and the box checked, Next stays disabled. An empty params list
     * leaves the button unchanged.
     */
    private void isClick(List<Map<String, String>> params) {
        if (params.size() > 0) {
            if (!TextUtils.isEmpty(params.get(0).get("AccountNumberEd"))) {
                if (TextUtils.equals("1", params.get(0).get("ContentEdIsShow"))) {
                    if (!TextUtils.isEmpty(params.get(0).get("ContentEd"))) {
                        if (isSelect) {
                            ApsmPaymentAccountNextTv.setEnabled(true);
                            ApsmPaymentAccountNextTv.setBackgroundResource(R.drawable.apsm_select_ff8903);
                        } else {
                            ApsmPaymentAccountNextTv.setEnabled(false);
                            ApsmPaymentAccountNextTv.setBackgroundResource(R.drawable.apsm_unselect_cccccc);
                        }
                    } else {
                        ApsmPaymentAccountNextTv.setEnabled(false);
                        ApsmPaymentAccountNextTv.setBackgroundResource(R.drawable.apsm_unselect_cccccc);
                    }
                } else {
                    if (isSelect) {
                        ApsmPaymentAccountNextTv.setEnabled(true);
                        ApsmPaymentAccountNextTv.setBackgroundResource(R.drawable.apsm_select_ff8903);
                    } else {
                        ApsmPaymentAccountNextTv.setEnabled(false);
                        ApsmPaymentAccountNextTv.setBackgroundResource(R.drawable.apsm_unselect_cccccc);
                    }
                }
            } else {
                ApsmPaymentAccountNextTv.setEnabled(false);
                ApsmPaymentAccountNextTv.setBackgroundResource(R.drawable.apsm_unselect_cccccc);
            }
        }
    }

    /**
     * Unregisters from the listener manager that initData registered with, so no change callbacks
     * arrive after the screen is destroyed.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        BaseChangeListenerManager.getInstance().unRegisterListener(this);
    }
}
