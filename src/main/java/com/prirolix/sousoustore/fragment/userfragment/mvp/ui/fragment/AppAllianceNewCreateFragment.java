/*
 * Runs a form for registering a new store. The fragment loads quota, store-type, nature and region
 * data through its presenter, lets the user pick a type and a region from wheel pop-ups, and keeps
 * submit enabled only while every field the current layout shows is filled. Loading is chained:
 * initData requests quota info, getQuotaInfoSuccess stores that model and requests regional info,
 * and getRegionalInfo builds the name arrays and maps the region wheels read. Other components
 * reach it through BaseChangeListenerManager codes. The nature id and proportional type decide
 * which rows are visible, and the submit check, the proportion filter and the submitted address
 * all follow them.
 */
package com.prirolix.sousoustore.fragment.userfragment.mvp.ui.fragment;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.os.Handler;
import android.text.Editable;
import android.text.InputFilter;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestOptions;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.assist.ImageScaleType;
import com.nostra13.universalimageloader.core.display.RoundedBitmapDisplayer;
import com.prirolix.sousoustore.R;
import com.prirolix.sousoustore.base.BaseNewFragment;
import com.prirolix.sousoustore.fragment.userfragment.mvp.model.AppAllianceNewCreateCityModel;
import com.prirolix.sousoustore.fragment.userfragment.mvp.model.AppAllianceNewCreateFragmentModel;
import com.prirolix.sousoustore.fragment.userfragment.mvp.presenters.impl.AppAllianceNewCreatePresenterImpl;
import com.prirolix.sousoustore.fragment.userfragment.mvp.ui.activity.AppAllianceDetailActivity;
import com.prirolix.sousoustore.fragment.userfragment.mvp.viewfeatures.AppAllianceNewCreateView;
import com.prirolix.sousoustore.util.DensityUtil;
import com.prirolix.sousoustore.util.InputTools;
import com.prirolix.sousoustore.util.KeyBoardShowListener;
import com.prirolix.sousoustore.view.widget.OnWheelChangedListener;
import com.prirolix.sousoustore.view.widget.WheelView;
import com.prirolix.sousoustore.view.widget.adapters.ArrayWheelAdapter;
import com.prirolix.sousoustore.webview.HandBookWebview;
import com.norraren.allpeoplesavemoney.lifepay.view.ioswheel.DataPickerDialog;
import com.norraren.allpeoplesavemoney.lifepay.view.ioswheel.LoopView;
import com.norraren.baseutils.base.BaseChangeCode;
import com.norraren.baseutils.base.BaseChangeListener;
import com.norraren.baseutils.base.BaseChangeListenerManager;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Plays three roles at once: presenter view for the quota, region, photo and submit callbacks;
 * shared change listener for the three region wheels, told apart in onChanged by identity; and
 * registered receiver of change codes from BaseChangeListenerManager.
 */
public class AppAllianceNewCreateFragment extends BaseNewFragment implements AppAllianceNewCreateView, OnWheelChangedListener, BaseChangeListener {
    @BindView(R.id.appAllianceNewCreateFragmentBg)
    RelativeLayout appAllianceNewCreateFragmentBg;
    @BindView(R.id.appAllianceNewCreateTopRl)
    RelativeLayout appAllianceNewCreateTopRl;
    @BindView(R.id.appAllianceNewCreateTopNumberTv)
    TextView appAllianceNewCreateTopNumberTv;
    @BindView(R.id.appAllianceNewCreateTopTwoNumberTv)
    TextView appAllianceNewCreateTopTwoNumberTv;
    @BindView(R.id.appAllianceNewCreateTopHintTv)
    TextView appAllianceNewCreateTopHintTv;
    @BindView(R.id.appAllianceNewCreateTopHintTwoTv)
    TextView appAllianceNewCreateTopHintTwoTv;
    @BindView(R.id.appAllianceNewCreateStoreNameEd)
    EditText appAllianceNewCreateStoreNameEd;
    @BindView(R.id.appAllianceNewCreateCityAddressTv)
    TextView appAllianceNewCreateCityAddressTv;
    @BindView(R.id.appAllianceNewCreateProvinceAddressTv)
    TextView appAllianceNewCreateProvinceAddressTv;
    @BindView(R.id.appAllianceNewCreateAddressTv)
    TextView appAllianceNewCreateAddressTv;
    @BindView(R.id.appAllianceNewCreateAddressLl)
    LinearLayout appAllianceNewCreateAddressLl;
    @BindView(R.id.appAllianceNewCreateStorekeeperNameEd)
    EditText appAllianceNewCreateStorekeeperNameEd;
    @BindView(R.id.appAllianceNewCreatePhoneNumberEd)
    EditText appAllianceNewCreatePhoneNumberEd;
    @BindView(R.id.appAllianceNewCreatePhoneNumberHintTv)
    TextView appAllianceNewCreatePhoneNumberHintTv;
    @BindView(R.id.appAllianceNewCreateStorePriceEd)
    EditText appAllianceNewCreateStorePriceEd;
    @BindView(R.id.appAllianceNewCreateClassTv)
    TextView appAllianceNewCreateClassTv;
    @BindView(R.id.appAllianceNewCreateClassRl)
    RelativeLayout appAllianceNewCreateClassRl;
    @BindView(R.id.appAllianceNewCreateStoreInternetSiteEd)
    EditText appAllianceNewCreateStoreInternetSiteEd;
    @BindView(R.id.appAllianceNewCreateStoreInternetSiteRl)
    RelativeLayout appAllianceNewCreateStoreInternetSiteRl;
    @BindView(R.id.appAllianceNewCreateStoreInternetSiteTv)
    TextView appAllianceNewCreateStoreInternetSiteTv;
    @BindView(R.id.appAllianceNewCreateHeaderLl)
    LinearLayout appAllianceNewCreateHeaderLl;
    @BindView(R.id.appAllianceNewCreateHeaderTv)
    TextView appAllianceNewCreateHeaderTv;
    @BindView(R.id.appAllianceNewCreateHeaderImageView)
    ImageView appAllianceNewCreateHeaderImageView;
    @BindView(R.id.appAllianceNewCreateHeaderRl)
    RelativeLayout appAllianceNewCreateHeaderRl;
    @BindView(R.id.appAllianceNewCreateNatureRl)
    RelativeLayout appAllianceNewCreateNatureRl;
    @BindView(R.id.appAllianceNewCreateStoreProportionateHintTv)
    TextView appAllianceNewCreateStoreProportionateHintTv;
    @BindView(R.id.appAllianceNewCreateStoreProportionateRl)
    RelativeLayout appAllianceNewCreateStoreProportionateRl;
    @BindView(R.id.appAllianceNewCreateProportionateHintTv)
    TextView appAllianceNewCreateProportionateHintTv;
    @BindView(R.id.appAllianceNewCreateSubmitTv)
    TextView appAllianceNewCreateSubmitTv;
    @BindView(R.id.appAllianceNewCreateStoreProportionateEd)
    EditText appAllianceNewCreateStoreProportionateEd;
    @BindView(R.id.appAllianceNewCreateStoreProportionateTv)
    TextView appAllianceNewCreateStoreProportionateTv;
    @BindView(R.id.appAllianceNewCreateNatureLl)
    LinearLayout appAllianceNewCreateNatureLl;
    @BindView(R.id.appAllianceNewCreateNatureRightImageView)
    ImageView appAllianceNewCreateNatureRightImageView;
    @BindView(R.id.appAllianceNewCreateNatureTv)
    TextView appAllianceNewCreateNatureTv;
    @BindView(R.id.appAllianceNewCreateClassLl)
    LinearLayout appAllianceNewCreateClassLl;
    @BindView(R.id.appAllianceNewCreatDetialsAddressRl)
    RelativeLayout appAllianceNewCreatDetialsAddressRl;
    @BindView(R.id.appAllianceNewCreatDetialsAddressEd)
    EditText appAllianceNewCreatDetialsAddressEd;
    @BindView(R.id.appAllianceNewCreateStorePriceRl)
    RelativeLayout appAllianceNewCreateStorePriceRl;
    @BindView(R.id.appAllianceNewCreateNatureHintTv)
    TextView appAllianceNewCreateNatureHintTv;
    @BindView(R.id.appAllianceNewCreateAddressRl)
    RelativeLayout appAllianceNewCreateAddressRl;
    @BindView(R.id.appAllianceNewCreateTopOpenAShopThatTv)
    TextView appAllianceNewCreateTopOpenAShopThatTv;
    /**
     * Mirrors the keyboard visibility that KeyBoardShowListener reports. Each picker branch in
     * onViewClicked hides the keyboard only while this is true.
     */
    private boolean isShow = false;
    View cityview;
    /**
     * Views handed to InputTools.hideSoftKeyboard before a picker opens. The list is filled once,
     * in initData.
     */
    List<View> viewList = new ArrayList<>();
    /**
     * nature, natureId and amount come from the first shop nature in getQuotaInfoSuccess or from
     * setNature. natureId picks the visible rows, the proportion mode and the source of
     * detailed_address. amount is sent as "amount".
     */
    private String nature;
    private String natureId;
    /**
     * Sent as "type_id". It is changed by the type wheel and put back by that pop-up's dismiss
     * listener when a choice is not confirmed.
     */
    private String buyCardTypeId;
    /**
     * Holds a type name chosen on the wheel but not yet confirmed. The empty string means nothing
     * is pending, which both the confirm and dismiss handlers test.
     */
    private String buyCardTypeContent = "";
    private PopupWindow mPopupWindow;
    private PopupWindow popupCity;
    int position = 0;
    /**
     * popupwindowData and idList are rebuilt together in showPopupWindow, so entry i of each
     * describes the same shop type.
     */
    private String[] popupwindowData;
    private List<Map<String, String>> idList = new ArrayList<>();
    /**
     * Store types appended from each quota model. showChooseDialog maps a picker index back to a
     * type through this list.
     */
    private List<AppAllianceNewCreateFragmentModel.DataBean.ShopTypeInfoBean> month_list = new ArrayList<>();
    /**
     * Quota model from the latest load. It stays null until the first getQuotaInfoSuccess, and the
     * type and nature clicks do nothing until then.
     */
    AppAllianceNewCreateFragmentModel mModel;
    private String amount;
    /**
     * Local image path given through setPhotoPath. It is uploaded on the TWENEYONE code and counts
     * as the photo in every isSubmit branch.
     */
    private String photoPath;
    /**
     * Image address returned by the upload and sent as "shop_avatar". Both it and photoPath are
     * cleared after a successful submit.
     */
    private String shop_avatar;
    private AppAllianceNewCreatePresenterImpl presenter;
    /**
     * Passed as the "url" extra when the shop-opening help screen is opened.
     */
    private String shop_description;
    /**
     * One map per shop nature with the keys nature_id, nature_name and shop_opening_amount. It is
     * broadcast with TWENEYSEVEN when the nature row is tapped.
     */
    List<Map<String, String>> mapList = new ArrayList<>();

    /**
     * Copied from the quota model in getQuotaInfoSuccess and read again on the TWENEYEIGHT code.
     * Both maxima go through Integer.parseInt, so they must be integer strings when the proportion
     * row is shown.
     */
    private String Proportional_type;
    private String Proportional_maximum;
    private String Online_proportional_maximum;
    private String On_line_quota_desc;
    private String Proportional_desc;
    private String Proportional_default;
    private String Online_proportional_default;
    TextView tv_confirm;
    TextView tv_cancel;
    private Dialog chooseDialog;
    /**
     * Reused for every submit. getChoosedAreaId puts the same fixed set of keys each time, so each
     * value overwrites the one from the previous attempt.
     */
    private Map<String, String> params = new HashMap<>(16);
    /**
     * Follows the website field's text through the type-7 watcher, and is cleared after a
     * successful submit.
     */
    private String submitAddress;

    /**
     * Bound by setUpViews from the cityview that the latest popuCity inflated, so they are
     * replaced each time the region pop-up opens.
     */
    WheelView mViewProvince;
    WheelView mViewCity;
    WheelView mViewDistrict;
    /**
     * Names currently shown on the three wheels. The region pop-up's confirm button copies them
     * into the address text views.
     */
    String mCurrentProviceName;
    String mCurrentCityName;
    String mCurrentDistrictName = "";

    // 所有省
    String[] mProvinceDatas;
    // key - 省 value - 市
    Map<String, String[]> mCitisDatasMap = new HashMap<String, String[]>();
    // key - 市 values - 区
    Map<String, String[]> mDistrictDatasMap = new HashMap<String, String[]>();

    /**
     * Ids resolved by name in getChoosedAreaId. They live in fields, so a value found on an
     * earlier submit is kept when a later lookup finds no match.
     */
    String cPrivinceId;
    String cCityId;
    String cDistrictId;

    /**
     * provinceModelList is replaced on every GetCityInfo. The city and district lists are appended
     * with the entries of every province, so they span all provinces.
     */
    List<AppAllianceNewCreateCityModel.DataBean> provinceModelList = new ArrayList<>();
    List<AppAllianceNewCreateCityModel.DataBean.CityInfoBean> cityModelList = new ArrayList<>();
    List<AppAllianceNewCreateCityModel.DataBean.CityInfoBean.AreaInfoBean> districtModelList = new ArrayList<>();
    @Override
    protected int setLayoutResouceId() {
        return R.layout.fragment_app_alliance_new_create;
    }

    /**
     * Stores the nature and at once switches the address and website rows through showView. The
     * nature label and the proportion row change only when the TWENEYEIGHT code arrives later.
     */
    public void setNature(String nature, String natureId, String amount) {
        this.nature = nature;
        this.natureId = natureId;
        this.amount = amount;
        showView(natureId);
    }

    /**
     * Only stores the path. The upload runs later, when the TWENEYONE code reaches
     * notifyDataSetChanged.
     */
    public void setPhotoPath(String path) {
        this.photoPath = path;
    }

    @Override
    protected void initData() {
        // Paired with the unRegisterListener call in onDestroy, so codes stop reaching the
        // fragment once it is destroyed.
        BaseChangeListenerManager.getInstance().registerListener(this);
        viewList.add(appAllianceNewCreateProvinceAddressTv);
        viewList.add(appAllianceNewCreateCityAddressTv);
        viewList.add(appAllianceNewCreateAddressTv);
        viewList.add(appAllianceNewCreateStoreNameEd);
        viewList.add(appAllianceNewCreatDetialsAddressEd);
        viewList.add(appAllianceNewCreatePhoneNumberEd);
        viewList.add(appAllianceNewCreateStorePriceEd);
        // Submit stays disabled until a watcher or the photo callback runs isSubmit and every
        // required field is filled.
        appAllianceNewCreateSubmitTv.setEnabled(false);
        initConfig();
        presenter = new AppAllianceNewCreatePresenterImpl(getActivity(), this);
        // Starts the load chain. The quota callback then requests the regional data the region
        // pop-up needs.
        presenter.getQuotaInfo();
    }

    @Override
    protected void initListener() {
        // The index passed to each watcher names its field. Only 5 (price) and 7 (website) get
        // extra handling, and every watcher reruns isSubmit after a change.
        appAllianceNewCreateStoreNameEd.addTextChangedListener(new TextChangeListener(0));
        appAllianceNewCreateAddressTv.addTextChangedListener(new TextChangeListener(1));
        appAllianceNewCreatDetialsAddressEd.addTextChangedListener(new TextChangeListener(2));
        appAllianceNewCreateStorekeeperNameEd.addTextChangedListener(new TextChangeListener(3));
        appAllianceNewCreatePhoneNumberEd.addTextChangedListener(new TextChangeListener(4));
        appAllianceNewCreateStorePriceEd.addTextChangedListener(new TextChangeListener(5));
        appAllianceNewCreateClassTv.addTextChangedListener(new TextChangeListener(6));
        appAllianceNewCreateStoreInternetSiteEd.addTextChangedListener(new TextChangeListener(7));
        appAllianceNewCreateNatureTv.addTextChangedListener(new TextChangeListener(8));
        appAllianceNewCreateStoreProportionateEd.addTextChangedListener(new TextChangeListener(9));
        KeyBoardShowListener keyboardListenerHelper = new KeyBoardShowListener(getActivity());
        keyboardListenerHelper.setKeyboardListener(new KeyBoardShowListener.OnKeyboardVisibilityListener() {
            @Override
            public void onVisibilityChanged(boolean visible) {
                // Records the state only; nothing is hidden or resized here.
                if (visible) {
                    isShow = true;
                } else {
                    isShow = false;
                }
            }
        }, getActivity());
        appAllianceNewCreateStoreProportionateEd.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                if (hasFocus) {
                    // Moves the cursor to the end of the proportion text half a second after the
                    // field gains focus, so typing continues after any prefilled default.
                    new Handler().postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            appAllianceNewCreateStoreProportionateEd.setSelection(appAllianceNewCreateStoreProportionateEd.getText().toString().length());
                        }
                    }, 500);
                }
            }
        });
    }

    @OnClick({R.id.appAllianceNewCreateHeaderLl, R.id.appAllianceNewCreateClassLl, R.id.appAllianceNewCreateAddressLl, R.id.appAllianceNewCreateNatureRl, R.id.appAllianceNewCreateSubmitTv, R.id.appAllianceNewCreateTopOpenAShopThatTv})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.appAllianceNewCreateAddressLl:
                // Each picker branch hides the keyboard first, but only while isShow reports it as
                // visible.
                if (isShow) {
                    InputTools.hideSoftKeyboard(getActivity(), viewList);
                }
                // The order matters: popuCity creates cityview, which initCityData then reads to
                // find the three wheels.
                popuCity();
                initCityData(cityview);
                break;
            case R.id.appAllianceNewCreateClassLl:
                if (isShow) {
                    InputTools.hideSoftKeyboard(getActivity(), viewList);
                }
                showPopupWindow(mModel);
                break;
            case R.id.appAllianceNewCreateHeaderLl:
                if (isShow) {
                    InputTools.hideSoftKeyboard(getActivity(), viewList);
                }
                // Only broadcasts the TWENEY code. The path arrives later through setPhotoPath,
                // and the upload starts on TWENEYONE.
                BaseChangeListenerManager.getInstance().sendBroadCastNotifyDataSetChanged(BaseChangeCode.TWENEY);
                break;
            case R.id.appAllianceNewCreateNatureRl:
                if (isShow) {
                    InputTools.hideSoftKeyboard(getActivity(), viewList);
                }
                // Broadcasts the nature list for any count other than one, zero included. Nothing
                // happens while mModel is still null.
                if (mModel != null && mModel.getData().getShop_nature().size() != 1) {
                    BaseChangeListenerManager.getInstance().sendBroadCastNotifyDataSetChanged(BaseChangeCode.TWENEYSEVEN, mapList);
                }
                break;
            case R.id.appAllianceNewCreateSubmitTv:
                // Resolves the region ids from the shown names and sends the form. The button can
                // be tapped only after isSubmit has enabled it.
                getChoosedAreaId();
                break;
            case R.id.appAllianceNewCreateTopOpenAShopThatTv:
                startActivity(new Intent(getActivity(), HandBookWebview.class).putExtra("url", shop_description));
                break;
            default:
                break;
        }
    }

    /**
     * Rebuilds the labels and idList from the model each time, so wheel index i always matches
     * idList entry i. Nothing opens until getQuotaInfoSuccess has loaded mModel.
     */
    private void showPopupWindow(AppAllianceNewCreateFragmentModel mModel) {
        if (mModel == null) {
            return;
        }
        // Each wheel label is the type_name of the matching entry in the model's shop types.
        popupwindowData = new String[mModel.getData().getShop_type_info().size()];
        if (idList.size() > 0) {
            idList.clear();
        }
        for (int i = 0; i < mModel.getData().getShop_type_info().size(); i++) {
            Map<String, String> map = new HashMap<>(16);
            popupwindowData[i] = mModel.getData().getShop_type_info().get(i).getType_name();
            map.put("Type_id", mModel.getData().getShop_type_info().get(i).getType_id());
            map.put("Type_name", mModel.getData().getShop_type_info().get(i).getType_name());
            idList.add(map);
        }
        View view = LayoutInflater.from(getActivity()).inflate(R.layout.wheel_buy_card_layout, null);
        WheelView buyCardTypeWhellView = (WheelView) view.findViewById(R.id.buyCardTypeWheelView);
        ArrayWheelAdapter<String> arrayWheelAdapter = new ArrayWheelAdapter<>(getActivity(), popupwindowData);
        buyCardTypeWhellView.setViewAdapter(arrayWheelAdapter);
        // Captured before the wheel can move, so the dismiss listener can put back the type that
        // was confirmed before this pop-up opened.
        final String previousTypeId = buyCardTypeId;
        buyCardTypeWhellView.addChangingListener(new OnWheelChangedListener() {
            @Override
            public void onChanged(WheelView wheel, int oldValue, int newValue) {
                // Only records a tentative choice. The label is set on confirm, and a cancel or
                // outside tap puts back previousTypeId.
                buyCardTypeId = idList.get(newValue).get("Type_id");
                buyCardTypeContent = popupwindowData[newValue];
            }
        });
        buyCardTypeWhellView.setVisibleItems(7);
        // 然后，创建PopupWindow实例
        mPopupWindow = new PopupWindow(getActivity());
        mPopupWindow.setContentView(view);
        // 设置宽度
        mPopupWindow.setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        // 设置高度
        mPopupWindow.setHeight(ViewGroup.LayoutParams.MATCH_PARENT);
        mPopupWindow.setBackgroundDrawable(new BitmapDrawable());
        // 设置可以获取焦点
        mPopupWindow.setFocusable(true);
        // 设置弹窗外可点击
        mPopupWindow.setOutsideTouchable(true);
        // 设置弹窗的进出动画
        mPopupWindow.setAnimationStyle(R.style.PopuAnimation);
        mPopupWindow.setAnimationStyle(R.style.PopuAnimation);
        // Fades in the dimmed background view. The dismiss listener hides it again.
        showPopupWindAnimation();
        mPopupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {

            @Override
            public void onDismiss() {
                appAllianceNewCreateFragmentBg.setVisibility(View.GONE);
                // Example: the wheel is scrolled to index 2 and then cancelled. buyCardTypeContent
                // is still non-empty, so the id goes back to previousTypeId and the pending name
                // is dropped.
                if (!TextUtils.isEmpty(buyCardTypeContent)) {
                    buyCardTypeId = previousTypeId;
                    buyCardTypeContent = "";
                }
            }
        });
        // 设置好参数之后再show
        mPopupWindow.showAtLocation(view, Gravity.NO_GRAVITY, 0, 0);
        TextView cancle = (TextView) view.findViewById(R.id.go_work_cancle);
        TextView success = (TextView) view.findViewById(R.id.go_work_success);
        cancle.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mPopupWindow != null) {
                    mPopupWindow.dismiss();
                }
            }
        });
        success.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Confirming without scrolling never fires the change listener, so the first type,
                // index 0, is taken.
                if (TextUtils.isEmpty(buyCardTypeContent)) {
                    buyCardTypeContent = popupwindowData[0];
                    buyCardTypeId = idList.get(0).get("Type_id");
                }
                appAllianceNewCreateClassTv.setText(buyCardTypeContent);
                // Cleared before dismiss so the dismiss listener sees nothing pending and keeps
                // the confirmed id instead of restoring the old one.
                buyCardTypeContent = "";
                if (mPopupWindow != null) {
                    mPopupWindow.dismiss();
                }
            }
        });
    }

    /**
     * Bottom picker for store types, fed by a list of names that must follow month_list order,
     * since the finish handler maps the picked index back through month_list. The start position
     * is the last month_list entry whose id equals buyCardTypeId, or 0.
     */
    private void showChooseDialog(List<String> mModel) {
        int position = 0;
        for (int i = 0; i < month_list.size(); i++) {
            if (month_list.get(i).getType_id().equals(buyCardTypeId)) {
                position = i;
            }
        }
        DataPickerDialog dataPickerDialog = new DataPickerDialog(getActivity(),
                R.style.Theme_Light_NoTitle_Dialog);
        View view = LayoutInflater.from(getActivity()).inflate(
                R.layout.layout_picker_data, null);
        final TextView title_cancel = (TextView) view.findViewById(R.id.tx_title);
        title_cancel.setText("取消");
        title_cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dataPickerDialog.dismiss();
            }
        });
        LoopView loopView = (LoopView) view.findViewById(R.id.loop_data);
        loopView.setArrayList(mModel);
        loopView.setNotLoop();
        loopView.setTextSize(20);
        // setCurrentItem runs only when there is at least one name to select.
        if (mModel.size() > 0) {
            loopView.setCurrentItem(position);
        }

        // 点击确定
        view.findViewById(R.id.tx_finish).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dataPickerDialog.dismiss();
                // The picked index is looked up in month_list, not in the name list passed in, to
                // get both id and name.
                buyCardTypeId = month_list.get(loopView.getCurrentItem()).getType_id();
                buyCardTypeContent = month_list.get(loopView.getCurrentItem()).getType_name();
                appAllianceNewCreateClassTv.setText(buyCardTypeContent);
            }
        });
        // Full width, content height, pinned to the bottom. Outside taps and back are disabled, so
        // the dialog closes only through the cancel or finish text.
        Window mWindow = dataPickerDialog.getWindow();
        mWindow.getDecorView().setPadding(0, 0, 0, 0);
        WindowManager.LayoutParams lp = mWindow.getAttributes();
        lp.width = WindowManager.LayoutParams.MATCH_PARENT;
        lp.height = WindowManager.LayoutParams.WRAP_CONTENT;
        mWindow.setAttributes(lp);
        mWindow.setGravity(Gravity.BOTTOM);
        mWindow.setWindowAnimations(R.style.popup_locationchoose_bottom);
        dataPickerDialog.setContentView(view);
        dataPickerDialog.setCanceledOnTouchOutside(false);
        dataPickerDialog.setCancelable(false);
        dataPickerDialog.show();
    }


    /**
     * PopupWindow动画
     */
    private void showPopupWindAnimation() {
        // Starts the background enter animation and shows the dimming view that sits behind the
        // type pop-up.
        final Animation animation = AnimationUtils.loadAnimation(getActivity(), R.anim.popup_background_enter);
        appAllianceNewCreateFragmentBg.setAnimation(animation);
        appAllianceNewCreateFragmentBg.setVisibility(View.VISIBLE);
    }

    @Override
    public void notifyDataSetChanged(int code) {
        if (code == BaseChangeCode.NINETEEN) {
            presenter.getQuotaInfo();
        } else if (code == BaseChangeCode.TWENEYONE) {
            presenter.submitPhoto(photoPath);
        } else if (code == BaseChangeCode.TWENEYEIGHT) {
            appAllianceNewCreateNatureTv.setText(nature);
            // Natures 1 and 3 show the commission row only for proportional type 1 or 3. Natures 2
            // and 4 show the discount row only for type 2 or 3. Type 3 therefore shows it for all
            // four, and any other nature id leaves the row as it was.
            if (TextUtils.equals("1", natureId) || TextUtils.equals("3", natureId)) {
                if (TextUtils.equals("1", Proportional_type) || TextUtils.equals("3", Proportional_type)) {
                    appAllianceNewCreateStoreProportionateRl.setVisibility(View.VISIBLE);
                    appAllianceNewCreateProportionateHintTv.setVisibility(View.VISIBLE);
                    appAllianceNewCreateStoreProportionateHintTv.setText("抽成比例：");
                    appAllianceNewCreateStoreProportionateEd.setHint("请输入抽成比例");
                    appAllianceNewCreateStoreProportionateEd.setText(Proportional_default);
                    appAllianceNewCreateProportionateHintTv.setText(Proportional_desc);
                    // Replaces the field's filters with a 0-to-maximum range check. With a maximum
                    // of "30", typing "3" then "5" is rejected, because 35 is out of range.
                    InputFilter[] filters = {new InputFilterMinMax(0.0F, Integer.parseInt(Proportional_maximum))};
                    appAllianceNewCreateStoreProportionateEd.setFilters(filters);
                    // Puts the cursor after the default, so the default string must not be null
                    // here.
                    appAllianceNewCreateStoreProportionateEd.setSelection(Proportional_default.length());
                } else {
                    appAllianceNewCreateStoreProportionateRl.setVisibility(View.GONE);
                    appAllianceNewCreateProportionateHintTv.setVisibility(View.GONE);
                }
            } else if (TextUtils.equals("2", natureId) || TextUtils.equals("4", natureId)) {
                if (TextUtils.equals("2", Proportional_type) || TextUtils.equals("3", Proportional_type)) {
                    appAllianceNewCreateStoreProportionateRl.setVisibility(View.VISIBLE);
                    appAllianceNewCreateProportionateHintTv.setVisibility(View.VISIBLE);
                    appAllianceNewCreateStoreProportionateHintTv.setText("充值折扣：");
                    appAllianceNewCreateStoreProportionateEd.setHint("请输入折扣比例");
                    appAllianceNewCreateStoreProportionateEd.setText(Online_proportional_default);
                    appAllianceNewCreateProportionateHintTv.setText(On_line_quota_desc);
                    InputFilter[] filters = {new InputFilterMinMax(0.0F, Integer.parseInt(Online_proportional_maximum))};
                    appAllianceNewCreateStoreProportionateEd.setFilters(filters);
                    appAllianceNewCreateStoreProportionateEd.setSelection(Online_proportional_default.length());
                } else {
                    appAllianceNewCreateStoreProportionateRl.setVisibility(View.GONE);
                    appAllianceNewCreateProportionateHintTv.setVisibility(View.GONE);
                }
            }
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Balances the registration in initData.
        BaseChangeListenerManager.getInstance().unRegisterListener(this);
    }

    /**
     * Enables submit only when every field the current layout shows is non-empty after trimming.
     * The proportion field counts only while its row is visible. The website is required when its
     * row is visible; otherwise the district name and the detail address are required instead.
     * Store name, type, photoPath, shopkeeper, phone and price are always required, and the button
     * background follows the enabled state.
     */
    private void isSubmit() {
        if (appAllianceNewCreateStoreProportionateRl.getVisibility() == View.VISIBLE) {
            // Proportion visible with website: the address fields are not checked.
            if (appAllianceNewCreateStoreInternetSiteRl.getVisibility() == View.VISIBLE) {
                if (!TextUtils.isEmpty(appAllianceNewCreateStoreNameEd.getText().toString().trim()) && !TextUtils.isEmpty(appAllianceNewCreateStoreProportionateEd.getText().toString().trim())
                        && !TextUtils.isEmpty(appAllianceNewCreateClassTv.getText().toString().trim()) && !TextUtils.isEmpty(photoPath)
                        && !TextUtils.isEmpty(appAllianceNewCreateStorekeeperNameEd.getText().toString().trim()) && !TextUtils.isEmpty(appAllianceNewCreatePhoneNumberEd.getText().toString().trim())
                        && !TextUtils.isEmpty(appAllianceNewCreateStoreInternetSiteEd.getText().toString().trim()) && !TextUtils.isEmpty(appAllianceNewCreateStorePriceEd.getText().toString().trim())) {
                    appAllianceNewCreateSubmitTv.setEnabled(true);
                    appAllianceNewCreateSubmitTv.setBackgroundResource(R.drawable.apsm_kiting_select_ff4466);
                } else {
                    appAllianceNewCreateSubmitTv.setEnabled(false);
                    appAllianceNewCreateSubmitTv.setBackgroundResource(R.drawable.apsm_kiting_unselect_ff4466);
                }
            } else {
                // Proportion visible, website hidden: the district text and the detail address
                // replace the website.
                if (!TextUtils.isEmpty(appAllianceNewCreateStoreNameEd.getText().toString().trim()) && !TextUtils.isEmpty(appAllianceNewCreateClassTv.getText().toString().trim())
                        && !TextUtils.isEmpty(photoPath) && !TextUtils.isEmpty(appAllianceNewCreateAddressTv.getText().toString().trim())
                        && !TextUtils.isEmpty(appAllianceNewCreateStoreProportionateEd.getText().toString().trim()) && !TextUtils.isEmpty(appAllianceNewCreatDetialsAddressEd.getText().toString().trim())
                        && !TextUtils.isEmpty(appAllianceNewCreateStorekeeperNameEd.getText().toString().trim()) && !TextUtils.isEmpty(appAllianceNewCreatePhoneNumberEd.getText().toString().trim())
                        && !TextUtils.isEmpty(appAllianceNewCreateStorePriceEd.getText().toString().trim())) {
                    appAllianceNewCreateSubmitTv.setEnabled(true);
                    appAllianceNewCreateSubmitTv.setBackgroundResource(R.drawable.apsm_kiting_select_ff4466);
                } else {
                    appAllianceNewCreateSubmitTv.setEnabled(false);
                    appAllianceNewCreateSubmitTv.setBackgroundResource(R.drawable.apsm_kiting_unselect_ff4466);
                }
            }
        } else {
            // Proportion hidden with website: same as the first branch without the proportion.
            if (appAllianceNewCreateStoreInternetSiteRl.getVisibility() == View.VISIBLE) {
                if (!TextUtils.isEmpty(appAllianceNewCreateStoreNameEd.getText().toString().trim()) && !TextUtils.isEmpty(appAllianceNewCreateClassTv.getText().toString().trim())
                        && !TextUtils.isEmpty(photoPath) && !TextUtils.isEmpty(appAllianceNewCreateStorekeeperNameEd.getText().toString().trim())
                        && !TextUtils.isEmpty(appAllianceNewCreatePhoneNumberEd.getText().toString().trim()) && !TextUtils.isEmpty(appAllianceNewCreateStoreInternetSiteEd.getText().toString().trim())
                        && !TextUtils.isEmpty(appAllianceNewCreateStorePriceEd.getText().toString().trim())) {
                    appAllianceNewCreateSubmitTv.setEnabled(true);
                    appAllianceNewCreateSubmitTv.setBackgroundResource(R.drawable.apsm_kiting_select_ff4466);
                } else {
                    appAllianceNewCreateSubmitTv.setEnabled(false);
                    appAllianceNewCreateSubmitTv.setBackgroundResource(R.drawable.apsm_kiting_unselect_ff4466);
                }
            } else {
                // Proportion hidden, website hidden: address fields checked, proportion ignored.
                if (!TextUtils.isEmpty(appAllianceNewCreateStoreNameEd.getText().toString().trim()) && !TextUtils.isEmpty(appAllianceNewCreateClassTv.getText().toString().trim())
                        && !TextUtils.isEmpty(photoPath) && !TextUtils.isEmpty(appAllianceNewCreateAddressTv.getText().toString().trim())
                        && !TextUtils.isEmpty(appAllianceNewCreatDetialsAddressEd.getText().toString().trim()) && !TextUtils.isEmpty(appAllianceNewCreateStorekeeperNameEd.getText().toString().trim())
                        && !TextUtils.isEmpty(appAllianceNewCreatePhoneNumberEd.getText().toString().trim()) && !TextUtils.isEmpty(appAllianceNewCreateStorePriceEd.getText().toString().trim())) {
                    appAllianceNewCreateSubmitTv.setEnabled(true);
                    appAllianceNewCreateSubmitTv.setBackgroundResource(R.drawable.apsm_kiting_select_ff4466);
                } else {
                    appAllianceNewCreateSubmitTv.setEnabled(false);
                    appAllianceNewCreateSubmitTv.setBackgroundResource(R.drawable.apsm_kiting_unselect_ff4466);
                }
            }
        }
    }

    /**
     * Watcher shared by the ten form fields. Its type index selects the extra handling for the
     * website (7) and price (5) fields.
     */
    class TextChangeListener implements TextWatcher {
        private int type = 0;

        public TextChangeListener(int type) {
            this.type = type;
        }

        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
            // Type 7 is the website field. submitAddress follows its current text, and it is
            // later sent as detailed_address for nature "2".
            if (type == 7) {
                int length = s.toString().length();
                submitAddress = s.toString();
                // Example: pasting 201 characters keeps the first 197 plus "..." (200 in all) and
                // then caps the field at 200. The setText re-enters this watcher with 200
                // characters, which does not pass the check again.
                if (length > 200) {
                    appAllianceNewCreateStoreInternetSiteEd.setText(s.toString().substring(0, 197) + "...");
                    appAllianceNewCreateStoreInternetSiteEd.setFilters(new InputFilter[]{new InputFilter.LengthFilter(200)});
                }
            }
        }

        @Override
        public void afterTextChanged(Editable s) {
            // Runs before the price is normalised. Each setText below re-enters this method with
            // the corrected text, so isSubmit runs again on the final value.
            isSubmit();
            if (type == 5) {
                if (!TextUtils.isEmpty(s)) {
                    if (s.toString().contains(".")) {
                        // Keeps at most two decimals. Example: "12.345" has the dot at index 2,
                        // and 6-1-2 = 3 > 2, so it is cut to substring(0, 5) = "12.34".
                        if (s.length() - 1 - s.toString().indexOf(".") > 2) {
                            String price = s.toString().substring(0, s.toString().indexOf(".") + 3);
                            appAllianceNewCreateStorePriceEd.setText(price);
                            appAllianceNewCreateStorePriceEd.setSelection(price.length());
                        }
                    }
                    // A lone "." becomes "0." with the cursor after the dot.
                    if (s.toString().trim().substring(0).equals(".")) {
                        String price = "0" + s;
                        appAllianceNewCreateStorePriceEd.setText(price);
                        appAllianceNewCreateStorePriceEd.setSelection(2);
                    }

                    // A leading zero must be followed by a dot. Example: "05" is cut back to "0",
                    // and the return skips the remaining checks for this pass.
                    if (s.toString().startsWith("0")
                            && s.toString().trim().length() > 1) {
                        if (!s.toString().substring(1, 2).equals(".")) {
                            appAllianceNewCreateStorePriceEd.setText(s.subSequence(0, 1));
                            appAllianceNewCreateStorePriceEd.setSelection(1);
                            return;
                        }
                    }
                    // s is still the text seen on entry, so a lone dot is skipped here because
                    // parseDouble cannot read it. Above 10000 the text keeps its first four
                    // characters. Example: "12345" becomes "1234", while "10000" itself is left
                    // alone.
                    if (!TextUtils.equals(".", s.toString()) && Double.parseDouble(s.toString()) > 10000) {
                        String price = s.toString().substring(0, 4);
                        appAllianceNewCreateStorePriceEd.setText(price);
                        appAllianceNewCreateStorePriceEd.setSelection(price.length());
                    }
                }
            }
        }
    }

    @Override
    public void showDialog() {
        // Uses the mDialog inherited from the base fragment. Cancel and show come from the
        // presenter around its requests.
        mDialog.show();
    }

    @Override
    public void cancleDialog() {
        mDialog.cancel();
    }

    @Override
    public void getQuotaInfoSuccess(AppAllianceNewCreateFragmentModel mModel) {
        this.mModel = mModel;
        // Appended on every load, so each reload adds the model's types again.
        month_list.addAll(mModel.getData().getShop_type_info());
        shop_description = mModel.getData().getShop_description();
        // The top block shows only when the surplus count is non-empty. Its second line also needs
        // a non-empty online count.
        if (!TextUtils.isEmpty(mModel.getData().getSurolus_num())) {
            appAllianceNewCreateTopRl.setVisibility(View.VISIBLE);
            if (!TextUtils.isEmpty(mModel.getData().getOn_line_num())) {
                appAllianceNewCreateTopTwoNumberTv.setVisibility(View.VISIBLE);
                appAllianceNewCreateTopHintTwoTv.setVisibility(View.VISIBLE);
            } else {
                appAllianceNewCreateTopTwoNumberTv.setVisibility(View.GONE);
                appAllianceNewCreateTopHintTwoTv.setVisibility(View.GONE);
            }
        } else {
            appAllianceNewCreateTopRl.setVisibility(View.GONE);
        }

        appAllianceNewCreateTopNumberTv.setText(mModel.getData().getSurolus_num());
        appAllianceNewCreateTopTwoNumberTv.setText(mModel.getData().getOn_line_num());
        appAllianceNewCreateTopHintTv.setText(mModel.getData().getQuota_desc());
        appAllianceNewCreateTopHintTwoTv.setText(mModel.getData().getOn_line_quota_desc());
        // The next step of the load chain. Region names become available only after its callback
        // runs GetCityInfo.
        presenter.getRegionalInfo();
        // Status "0" shows the price row. Any other value hides it and prefills the price with the
        // model amount, so the always-required price check in isSubmit can still pass.
        if (TextUtils.equals("0", mModel.getData().getPrice_display_status())) {
            appAllianceNewCreateStorePriceRl.setVisibility(View.VISIBLE);
        } else {
            appAllianceNewCreateStorePriceRl.setVisibility(View.GONE);
            appAllianceNewCreateStorePriceEd.setText(mModel.getData().getAmount());
        }
        // The first nature becomes the default, and its id and amount are what a submit uses until
        // another nature is chosen.
        if (mModel.getData().getShop_nature().size() > 0) {
            appAllianceNewCreateNatureTv.setText(mModel.getData().getShop_nature().get(0).getNature_name());
            natureId = mModel.getData().getShop_nature().get(0).getNature_id();
            amount = mModel.getData().getShop_nature().get(0).getShop_opening_amount();
            showView(mModel.getData().getShop_nature().get(0).getNature_id());
            // The arrow shows only when there are several natures to pick from. It is made
            // INVISIBLE, not GONE, so the row keeps its width.
            if (mModel.getData().getShop_nature().size() > 1) {
                appAllianceNewCreateNatureRightImageView.setVisibility(View.VISIBLE);
            } else {
                appAllianceNewCreateNatureRightImageView.setVisibility(View.INVISIBLE);
            }
            // Rebuilt from the current model, so the broadcast list always matches the latest
            // load.
            if (mapList.size() > 0) {
                mapList.clear();
            }
            for (int i = 0; i < mModel.getData().getShop_nature().size(); i++) {
                Map<String, String> map = new HashMap<>(16);
                map.put("nature_id", mModel.getData().getShop_nature().get(i).getNature_id());
                map.put("nature_name", mModel.getData().getShop_nature().get(i).getNature_name());
                map.put("shop_opening_amount", mModel.getData().getShop_nature().get(i).getShop_opening_amount());
                mapList.add(map);
            }
        }

        // Status "0" shows the nature row. Any other value hides it, so the default nature is
        // used.
        if (TextUtils.equals("0", mModel.getData().getShop_nature_status())) {
            appAllianceNewCreateNatureRl.setVisibility(View.VISIBLE);
        } else {
            appAllianceNewCreateNatureRl.setVisibility(View.GONE);
        }
        Proportional_type = mModel.getData().getProportional_type();
        Proportional_maximum = mModel.getData().getProportional_maximum();
        Online_proportional_maximum = mModel.getData().getOnline_proportional_maximum();
        Proportional_desc = mModel.getData().getProportional_desc();
        On_line_quota_desc = mModel.getData().getOnline_proportional_desc();
        Proportional_default = mModel.getData().getProportional_default();
        Online_proportional_default = mModel.getData().getOnline_proportional_default();

        // Makes the same commission/discount choice as the TWENEYEIGHT branch in
        // notifyDataSetChanged, but for the default nature and without setting the hint text.
        if (TextUtils.equals("1", natureId) || TextUtils.equals("3", natureId)) {
            if (TextUtils.equals("1", Proportional_type) || TextUtils.equals("3", Proportional_type)) {
                appAllianceNewCreateStoreProportionateRl.setVisibility(View.VISIBLE);
                appAllianceNewCreateProportionateHintTv.setVisibility(View.VISIBLE);
                appAllianceNewCreateStoreProportionateHintTv.setText("抽成比例：");
                appAllianceNewCreateStoreProportionateEd.setText(Proportional_default);
                appAllianceNewCreateProportionateHintTv.setText(Proportional_desc);
                InputFilter[] filters = {new InputFilterMinMax(0.0F, Integer.parseInt(Proportional_maximum))};
                appAllianceNewCreateStoreProportionateEd.setFilters(filters);
                appAllianceNewCreateStoreProportionateEd.setSelection(Proportional_default.length());
            } else {
                appAllianceNewCreateStoreProportionateRl.setVisibility(View.GONE);
                appAllianceNewCreateProportionateHintTv.setVisibility(View.GONE);
            }

        } else if (TextUtils.equals("2", natureId) || TextUtils.equals("4", natureId)) {
            if (TextUtils.equals("2", Proportional_type) || TextUtils.equals("3", Proportional_type)) {
                appAllianceNewCreateStoreProportionateRl.setVisibility(View.VISIBLE);
                appAllianceNewCreateProportionateHintTv.setVisibility(View.VISIBLE);
                appAllianceNewCreateStoreProportionateHintTv.setText("充值折扣：");
                appAllianceNewCreateStoreProportionateEd.setText(Online_proportional_default);
                appAllianceNewCreateProportionateHintTv.setText(On_line_quota_desc);
                InputFilter[] filters = {new InputFilterMinMax(0.0F, Integer.parseInt(Online_proportional_maximum))};
                appAllianceNewCreateStoreProportionateEd.setFilters(filters);
                appAllianceNewCreateStoreProportionateEd.setSelection(Online_proportional_default.length());
            } else {
                appAllianceNewCreateStoreProportionateRl.setVisibility(View.GONE);
                appAllianceNewCreateProportionateHintTv.setVisibility(View.GONE);
            }

        }
    }

    /**
     * Natures "1" and "3" take a physical address and hide the website. Every other id, null
     * included, shows the website instead. That choice decides which branch of isSubmit applies.
     */
    private void showView(String natureId) {
        if (TextUtils.equals("1", natureId) || TextUtils.equals("3", natureId)) {
            appAllianceNewCreateAddressRl.setVisibility(View.VISIBLE);
            appAllianceNewCreatDetialsAddressRl.setVisibility(View.VISIBLE);
            appAllianceNewCreateStoreInternetSiteRl.setVisibility(View.GONE);
        } else {
            appAllianceNewCreateAddressRl.setVisibility(View.GONE);
            appAllianceNewCreatDetialsAddressRl.setVisibility(View.GONE);
            appAllianceNewCreateStoreInternetSiteRl.setVisibility(View.VISIBLE);
        }
        // The extra nature hint shows only for "3" and "4".
        if (TextUtils.equals("3", natureId) || TextUtils.equals("4", natureId)) {
            appAllianceNewCreateNatureHintTv.setVisibility(View.VISIBLE);
        } else {
            appAllianceNewCreateNatureHintTv.setVisibility(View.GONE);
        }
    }

    @Override
    public void getRegionalInfo(AppAllianceNewCreateCityModel mModel) {
        // Only converts the region model into the wheel data. Nothing opens until the address row
        // is tapped.
        GetCityInfo(mModel);
    }

    @Override
    public void allianceSubmit(String recordId, String mModel) {
        presenter.getQuotaInfo();
        shop_avatar = "";
        // Cleared before the fields below, so every watcher triggered by those setText calls fails
        // the photo check and keeps submit disabled.
        photoPath = "";
        submitAddress = "";
        // The nature label is filled again by the quota reload that was just requested.
        appAllianceNewCreateNatureTv.setText("");
        appAllianceNewCreateProvinceAddressTv.setText("");
        appAllianceNewCreateCityAddressTv.setText("");
        appAllianceNewCreateAddressTv.setText("");
        appAllianceNewCreateStoreNameEd.setText("");
        appAllianceNewCreateStorekeeperNameEd.setText("");
        appAllianceNewCreatDetialsAddressEd.setText("");
        appAllianceNewCreatePhoneNumberEd.setText("");
        appAllianceNewCreateStorePriceEd.setText("");
        appAllianceNewCreateClassTv.setText("");
        appAllianceNewCreateStoreInternetSiteEd.setText("");
        appAllianceNewCreateHeaderTv.setVisibility(View.VISIBLE);
        appAllianceNewCreateHeaderImageView.setVisibility(View.GONE);
        Toast.makeText(getActivity(), mModel, Toast.LENGTH_SHORT).show();
        startActivity(new Intent(getActivity(), AppAllianceDetailActivity.class).putExtra("record_id", recordId));
    }

    private void initConfig() {
        // Fills the options field inherited from the base fragment: disk and memory caching, exact
        // scaling, RGB_565 bitmaps and corners rounded by 8 dp converted to pixels.
        this.options = new DisplayImageOptions.Builder()
                .cacheOnDisk(true)
                .cacheInMemory(true)
                .imageScaleType(ImageScaleType.EXACTLY)
                .bitmapConfig(Bitmap.Config.RGB_565)
                .displayer(new RoundedBitmapDisplayer(DensityUtil.dip2px(getActivity(), 8)))
                .build();
    }

    @Override
    public void allianceSubmitPhotoSuccess(String shopAvator) {
        appAllianceNewCreateHeaderTv.setVisibility(View.GONE);
        appAllianceNewCreateHeaderImageView.setVisibility(View.VISIBLE);
        shop_avatar = shopAvator;
        // Glide draws the image with 20-pixel rounded corners.
        Glide.with(getActivity()).load(shopAvator).apply(RequestOptions.bitmapTransform(new RoundedCorners(20))).into(appAllianceNewCreateHeaderImageView);
        isSubmit();
    }

    /**
     * Maps the shown province, city and district names back to ids and builds the submit map. The
     * loops do not stop at a match, so the last entry with an equal name wins. Example: if two
     * provinces both contain a city with the shown name, the one later in cityModelList supplies
     * cCityId.
     */
    private void getChoosedAreaId() {
        String province = appAllianceNewCreateProvinceAddressTv.getText().toString();
        String city = appAllianceNewCreateCityAddressTv.getText().toString();
        String area = appAllianceNewCreateAddressTv.getText().toString();
        for (int i = 0; i < provinceModelList.size(); i++) {
            AppAllianceNewCreateCityModel.DataBean dataBean = provinceModelList.get(i);
            if (dataBean.getProvince_name().equals(province)) {
                cPrivinceId = dataBean.getProvince_id();
            }
        }
        if (city != null) {
            for (int i = 0; i < cityModelList.size(); i++) {
                AppAllianceNewCreateCityModel.DataBean.CityInfoBean cityInfoBean = cityModelList.get(i);
                if (cityInfoBean.getCity_name().equals(city)) {
                    cCityId = cityInfoBean.getCity_id();
                }
            }
        }
        // Districts are searched only inside cities whose id equals the cCityId just resolved, so
        // a district name that also exists under another city is not matched there.
        if (area != null) {
            for (int i = 0; i < cityModelList.size(); i++) {
                if (TextUtils.equals(cityModelList.get(i).getCity_id(), cCityId)) {
                    for (int j = 0; j < cityModelList.get(i).getArea_info().size(); j++) {
                        AppAllianceNewCreateCityModel.DataBean.CityInfoBean.AreaInfoBean areaInfoBean = cityModelList.get(i).getArea_info().get(j);
                        if (areaInfoBean.getArea_name().equals(area)) {
                            cDistrictId = areaInfoBean.getArea_id();
                        }
                    }
                }
            }
        }
        // An id that was never resolved is sent as "0".
        if (cPrivinceId == null) {
            cPrivinceId = "0";
        }
        if (cCityId == null) {
            cCityId = "0";
        }
        if (cDistrictId == null) {
            cDistrictId = "0";
        }
        params.put("nature_id", natureId);
        params.put("store_name", appAllianceNewCreateStoreNameEd.getText().toString().trim());
        params.put("province_id", cPrivinceId);
        params.put("city_id", cCityId);
        params.put("area_id", cDistrictId);
        // Only nature "2" takes submitAddress (the website text). Every other id, "4" included,
        // reads the detail-address field.
        if (TextUtils.equals("2", natureId)) {
            params.put("detailed_address", submitAddress);
        } else {
            params.put("detailed_address", appAllianceNewCreatDetialsAddressEd.getText().toString().trim());
        }
        params.put("shopkeeper_name", appAllianceNewCreateStorekeeperNameEd.getText().toString().trim());
        params.put("mobile", appAllianceNewCreatePhoneNumberEd.getText().toString().trim());
        params.put("amount", amount);
        params.put("type_id", buyCardTypeId);
        params.put("shop_avatar", shop_avatar);
        params.put("web_address", appAllianceNewCreateStoreInternetSiteEd.getText().toString().trim());
        params.put("proportional", appAllianceNewCreateStoreProportionateEd.getText().toString().trim());
        presenter.allianceSubmit(params);
    }

    /**
     * Inflates a full-screen region pop-up and wires its buttons. It leaves cityview pointing at
     * the new layout for initCityData.
     */
    private void popuCity() {
        LayoutInflater inflater = (LayoutInflater) getActivity().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        cityview = inflater.inflate(R.layout.popu_city, null);
        popupCity = new PopupWindow(cityview, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        tv_confirm = (TextView) cityview.findViewById(R.id.tv_confirm);
        tv_cancel = (TextView) cityview.findViewById(R.id.tv_cancel);
        tv_confirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Copies the names held by the wheel callbacks into the three address views.
                // Setting the district text fires watcher 1, which reruns isSubmit.
                appAllianceNewCreateProvinceAddressTv.setText(mCurrentProviceName);
                appAllianceNewCreateCityAddressTv.setText(mCurrentCityName);
                appAllianceNewCreateAddressTv.setText(mCurrentDistrictName);
                popupCity.dismiss();
            }
        });
        tv_cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Cancel also drops the pop-up reference. The next address tap creates a new one
                // in any case.
                popupCity.dismiss();
                popupCity = null;
            }
        });
        popupCity.setFocusable(true);
        popupCity.showAtLocation(cityview, Gravity.NO_GRAVITY, 0, 0);
        cityview.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                if (popupCity != null) {
                    popupCity.isShowing();
                }
                return false;
            }
        });
    }

    /**
     * The order matters: views must be found before listeners are added, and both must exist
     * before setUpData fills the wheels.
     */
    private void initCityData(View vv) {
        setUpViews(vv);
        setUpListener();
        setUpData();
    }

    private void setUpViews(View vv) {
        mViewProvince = (WheelView) vv.findViewById(R.id.popup_wheelview_province);
        mViewCity = (WheelView) vv.findViewById(R.id.popup_wheelview_city);
        mViewDistrict = (WheelView) vv.findViewById(R.id.popup_wheelview_district);
    }

    /**
     * Registers the fragment itself, so onChanged handles all three wheels by comparing the wheel
     * reference.
     */
    private void setUpListener() {
        // 添加change事件
        mViewProvince.addChangingListener(this);
        // 添加change事件
        mViewCity.addChangingListener(this);
        // 添加change事件
        mViewDistrict.addChangingListener(this);
    }

    /**
     * Needs mProvinceDatas from GetCityInfo, so the regional callback must have run first. It
     * fills the province wheel and cascades to the cities and districts of the current province.
     */
    private void setUpData() {
        ArrayWheelAdapter<String> adapter = new ArrayWheelAdapter<String>(getActivity(), mProvinceDatas);
        mViewProvince.setViewAdapter(adapter);
        mViewProvince.setVisibleItems(7);
        mViewCity.setVisibleItems(7);
        mViewDistrict.setVisibleItems(7);
        updateCities();
        updateAreas();
    }

    /**
     * Example: moving the province wheel to index 2 sets mCurrentProviceName to mProvinceDatas[2],
     * loads that province's cities, resets the city wheel to 0 and refreshes the districts.
     */
    private void updateCities() {
        int pCurrent = mViewProvince.getCurrentItem();
        mCurrentProviceName = mProvinceDatas[pCurrent];
        String[] cities = mCitisDatasMap.get(mCurrentProviceName);
        // A missing key gives the city wheel a single blank entry.
        if (cities == null) {
            cities = new String[]{""};
        }
        ArrayWheelAdapter<String> adapter = new ArrayWheelAdapter<String>(getActivity(), cities);
        mViewCity.setViewAdapter(adapter);
        mViewCity.setCurrentItem(0);
        updateAreas();
    }

    /**
     * Reads the current city index, looks up that city's districts by name and selects the first
     * one. A province with no cities blanks both lower wheels and both names.
     */
    private void updateAreas() {
        int pCurrent = mViewCity.getCurrentItem();
        if (mCitisDatasMap.get(mCurrentProviceName).length != 0) {
            mCurrentCityName = mCitisDatasMap.get(mCurrentProviceName)[pCurrent];
            String[] areas = mDistrictDatasMap.get(mCurrentCityName);

            // A city without districts shows one blank entry and leaves the district name empty,
            // so confirm writes an empty district.
            if (areas == null || areas.length == 0) {
                mCurrentDistrictName = "";
                areas = new String[]{""};
                ArrayWheelAdapter<String> adapter = new ArrayWheelAdapter<String>(getActivity(), areas);
                mViewDistrict.setViewAdapter(adapter);
            } else {
                mCurrentDistrictName = areas[0];
                ArrayWheelAdapter<String> adapter = new ArrayWheelAdapter<String>(getActivity(), areas);
                mViewDistrict.setViewAdapter(adapter);
                mViewDistrict.setCurrentItem(0);
            }
        } else {
            // Provinces whose city list was empty were stored with zero-length arrays by
            // GetCityInfo, and they land here.
            mViewCity.setViewAdapter(new ArrayWheelAdapter<String>(getActivity(), new String[]{""}));
            mViewDistrict.setViewAdapter(new ArrayWheelAdapter<String>(getActivity(), new String[]{""}));
            mCurrentCityName = "";
            mCurrentDistrictName = "";
        }
    }

    /**
     * Builds the name arrays and name-keyed maps that the wheels read. Because the keys are names,
     * a later city with the same name replaces the earlier district list. A null city or area list
     * is treated as empty; any other exception is printed and leaves the data partly built.
     */
    private void GetCityInfo(AppAllianceNewCreateCityModel mModel) {
        // Replaces the province list with the model data. The first province, city and district
        // become the initial current names.
        provinceModelList = mModel.getData();
        try {
            if (provinceModelList != null && !provinceModelList.isEmpty()) {

                mCurrentProviceName = provinceModelList.get(0).getProvince_name();

                List cityList = provinceModelList.get(0).getCity_info();

                if (cityList != null && !cityList.isEmpty()) {
                    mCurrentCityName = provinceModelList.get(0).getCity_info().get(0).getCity_name();
                    // The district name is taken only when the first city has at least one area.
                    List areaList = provinceModelList.get(0).getCity_info().get(0).getArea_info();
                    if (areaList != null && !areaList.isEmpty()) {
                        mCurrentDistrictName = provinceModelList.get(0).getCity_info().get(0).getArea_info().get(0).getArea_name();
                    }
                }
            }

            // One slot per province, in model order, which is also the province wheel's index
            // order.
            mProvinceDatas = new String[provinceModelList.size()];
            for (int i = 0; i < provinceModelList.size(); i++) {

                mProvinceDatas[i] = provinceModelList.get(i).getProvince_name();
                List<AppAllianceNewCreateCityModel.DataBean.CityInfoBean> cityList = provinceModelList.get(i).getCity_info();
                if (cityList == null) {
                    cityList = new ArrayList<>();
                }

                String[] cityNames = new String[cityList.size()];
                // Every province's cities are appended to this one flat list, which
                // getChoosedAreaId later searches by name.
                cityModelList.addAll(cityList);
                for (int j = 0; j < cityList.size(); j++) {
                    cityNames[j] = cityList.get(j).getCity_name();
                    List<AppAllianceNewCreateCityModel.DataBean.CityInfoBean.AreaInfoBean> districtList = cityList.get(j).getArea_info();
                    if (districtList == null) {
                        districtList = new ArrayList<>();
                    }

                    String[] distrinctNameArray = new String[districtList.size()];
                    districtModelList.addAll(districtList);
                    for (int k = 0; k < districtList.size(); k++) {
                        distrinctNameArray[k] = districtList.get(k).getArea_name();
                    }
                    // Keyed by city name. Example: two cities named alike in different provinces
                    // leave only the later one's district list.
                    mDistrictDatasMap.put(cityNames[j], distrinctNameArray);
                }
                mCitisDatasMap.put(mProvinceDatas[i], cityNames);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    @Override
    public void onChanged(WheelView wheel, int oldValue, int newValue) {
        if (wheel == mViewProvince) {
            updateCities();
        } else if (wheel == mViewCity) {
            updateAreas();
        } else if (wheel == mViewDistrict) {
            mCurrentDistrictName = mDistrictDatasMap.get(mCurrentCityName)[newValue];
        }
    }

    @Override
    public void notifyDataSetChanged(int code, List<Map<String, String>> msg) {

    }

    /*限制输入数值的范围和小数位数*/
    public class InputFilterMinMax implements InputFilter {
        /**
         * The bounds may be given in either order. isInRange accepts a value between them
         * whichever is larger.
         */
        private float min, max;

        public InputFilterMinMax(float min, float max) {
            this.min = min;
            this.max = max;
        }

        /**
         * Float.valueOf throws on text that is not a number, so both strings must parse.
         */
        public InputFilterMinMax(String min, String max) {
            this.min = Float.valueOf(min);
            this.max = Float.valueOf(max);
        }

        /**
         * Follows the InputFilter contract: null keeps the typed text and "" drops it. For a
         * deletion the source is already empty, so returning "" still lets the characters go.
         */
        public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {
            try {
                // A leading dot typed into an empty field is turned into "0.".
                if (source.equals(".") && dest.toString().length() == 0) {
                    return "0.";
                }
                // Once the existing text holds a dot followed by two digits (three characters from
                // the dot on), further input is refused. Example: with "1.25", typing "3" is
                // dropped.
                if (dest.toString().contains(".")) {
                    int index = dest.toString().indexOf(".");
                    int mlength = dest.toString().substring(index).length();
                    if (mlength == 3) {
                        return "";
                    }
                }

                // Checks the existing text followed by the new characters. Any parse failure, such
                // as an empty result, lands in the catch and is refused below.
                float input = Float.valueOf(dest.toString() + source.toString());
                if (isInRange(min, max, input))
                    return null;
            } catch (Exception nfe) {
            }

            // Reached when the value is out of range or could not be parsed.
            return "";
        }

        /**
         * Inclusive bounds in either order. Example: for (0, 30), 30 passes and 30.5 fails.
         */
        private boolean isInRange(float a, float b, float c) {
            return b > a ? c >= a && c <= b : c >= b && c <= a;
        }
    }

}
