/*
 * Runs the gift card application form: initData asks the presenter for type info, and
 * getTypeInfoSuccess stores it in mDataBean and shows or hides the card type and card sorting
 * rows. The two carousel popups write the card type and referrer type choices into pending fields
 * as the centre item changes, and copy them into the form views and submit ids only when the
 * confirm button is tapped. Every watched field checks its input, then waits 500 ms and calls
 * isClickSubmitBtn to enable or disable the submit button. Submitting checks the phone numbers and
 * the price, fills the shared params map and calls presenter.submitInfo; submitInfoSuccess clears
 * the form and opens the detail screen. The card sorting choice arrives as cardType through the
 * BaseChangeListenerManager notification channel.
 */
package com.prirolix.sousoustore.fragment.userfragment.mvp.ui.fragment;

import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.os.Handler;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;

import com.azoft.carousellayoutmanager.CarouselLayoutManager;
import com.azoft.carousellayoutmanager.CarouselZoomPostLayoutListener;
import com.azoft.carousellayoutmanager.CenterScrollListener;
import com.azoft.carousellayoutmanager.DefaultChildSelectionListener;
import com.prirolix.sousoustore.R;
import com.prirolix.sousoustore.fragment.userfragment.mvp.presenters.impl.ApsmNewApplyForPresenterImpl;
import com.prirolix.sousoustore.fragment.userfragment.mvp.ui.activity.ApplicationDetailsActivity;
import com.prirolix.sousoustore.fragment.userfragment.mvp.ui.addapter.ApsmNewApplyForPopupWindowAdapter;
import com.prirolix.sousoustore.fragment.userfragment.mvp.ui.addapter.ApsmNewApplyForPopupWindowSecondAdapter;
import com.prirolix.sousoustore.fragment.userfragment.mvp.viewfeatures.ApsmNewApplyForView;
import com.prirolix.sousoustore.util.InputTools;
import com.prirolix.sousoustore.util.KeyBoardShowListener;
import com.norraren.allpeoplesavemoney.base.BaseSaveMoneyFragment;
import com.norraren.allpeoplesavemoney.mine.model.ApsmNewApplyForModel;
import com.norraren.baseutils.base.BaseChangeCode;
import com.norraren.baseutils.base.BaseChangeListener;
import com.norraren.baseutils.base.BaseChangeListenerManager;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 申领页-提交申请的fragment
 */

public class ApsmNewApplyForFragment extends BaseSaveMoneyFragment implements ApsmNewApplyForView, BaseChangeListener {
    @BindView(R.id.apsmBuyCardPriceEditText)
    EditText apsmBuyCardPriceEditText;
    @BindView(R.id.apsmBuyCardNumberEditText)
    EditText apsmBuyCardNumberEditText;
    @BindView(R.id.apsmBuyCardPersonEditText)
    EditText apsmBuyCardPersonEditText;
    @BindView(R.id.apsmBuyCardPhoneNumberEditText)
    EditText apsmBuyCardPhoneNumberEditText;
    @BindView(R.id.apsmReferrerCityEditText)
    EditText apsmReferrerCityEditText;
    @BindView(R.id.apsmReferrerNameEditText)
    EditText apsmReferrerNameEditText;
    @BindView(R.id.apsmReferrerPhoneNumberEditText)
    EditText apsmReferrerPhoneNumberEditText;
    /**
     * Its visibility decides whether referrer city, name and phone are required; a confirmed
     * referrer type whose other option is "1" shows it.
     */
    @BindView(R.id.apsmReferrerMoreInfoLl)
    LinearLayout apsmReferrerMoreInfoLl;
    @BindView(R.id.apsmBuyCardRemarkEditText)
    EditText apsmBuyCardRemarkEditText;
    @BindView(R.id.apsmBuyCardSubmitTv)
    TextView apsmBuyCardSubmitTv;
    @BindView(R.id.apsmReferrerInfoTv)
    TextView apsmReferrerInfoTv;
    @BindView(R.id.apsmReferrerInfoRl)
    RelativeLayout apsmReferrerInfoRl;
    /**
     * Shown when the confirmed card type's other option is "1", and hidden again after a
     * successful submit.
     */
    @BindView(R.id.apsmBuyCardTypeHintTv)
    TextView apsmBuyCardTypeHintTv;
    @BindView(R.id.apsmBuyCardTypeTv)
    TextView apsmBuyCardTypeTv;
    /**
     * Visible only when is_display_type is "1"; while it is GONE, submit sends the first card
     * type's id.
     */
    @BindView(R.id.apsmBuyCardTypeRl)
    RelativeLayout apsmBuyCardTypeRl;
    @BindView(R.id.apsmBuyCardTypeLl)
    LinearLayout apsmBuyCardTypeLl;
    /**
     * Dimmed backdrop behind the popup; showPopupWindAnimation shows it and the popup's dismiss
     * listener hides it.
     */
    @BindView(R.id.apsmNewAppLyForFragmentBg)
    RelativeLayout apsmNewAppLyForFragmentBg;
    @BindView(R.id.apsmBuyCardSortingTypeLinearLayout)
    LinearLayout apsmBuyCardSortingTypeLinearLayout;
    @BindView(R.id.apsmBuyCardSortingTypeTextView)
    TextView apsmBuyCardSortingTypeTextView;
    /**
     * Visible only when is_display_category is "1"; while visible, its text must be non-empty
     * before submit can be enabled.
     */
    @BindView(R.id.apsmBuyCardSortingTypeRelativeLayout)
    RelativeLayout apsmBuyCardSortingTypeRelativeLayout;

    /**
     * Set when the card type popup is confirmed, or replaced by the first card type's id at submit
     * when the type row is hidden.
     */
    private String submitBuyCardTypeId;// 提交礼品卡种类
    /**
     * Set only when the referrer popup is confirmed; sent as recom_type.
     */
    private String submitReferrerTypeId;// 提交推荐人种类
    private PopupWindow mPopupWindow;
    /**
     * Pending card type values below are overwritten as the carousel centre moves, but they reach
     * the form only through the popup's confirm button.
     */
    private String buyCardTypeContent;// 礼品卡种类内容
    private String buyCardTypeId;// 礼品卡ID
    private String buyCardTypeIsOther;// 礼品卡--是否显示其他选项
    private String buyCardTypePrice;// 礼品卡--单价
    /**
     * Pending referrer values, kept the same way as the card type ones for the second popup.
     */
    private String referrerTypeId;// 推荐人ID
    private String referrerTypeContent;// 推荐人--推荐途径内容
    private String referrerOtherIsShow;// 推荐人--推荐途径--是否显示其他选项
    ApsmNewApplyForPresenterImpl presenter;
    /**
     * Created once in initData and reused by every submit; each submit overwrites the same eleven
     * keys.
     */
    Map<String, String> params;
    /**
     * Stays null until getTypeInfoSuccess runs; showPopupWindow returns early while it is null.
     */
    ApsmNewApplyForModel mDataBean;
    /**
     * Filled only by the EIGHTTEEN notification; submit sends it as is_electron_card after
     * appending "", so a null value is sent as the text "null".
     */
    private String cardType;
    private boolean isShow = false;//定义一个标志位，判断软键盘的弹出的状态值，开始值为false
    /**
     * Passed to InputTools.hideSoftKeyboard when a popup or the sorting picker opens over a raised
     * keyboard.
     */
    private List<View> list;//存放输入框的view集合
    /**
     * True when the last non-empty quantity text was a multiple of 100; emptying the field keeps
     * the old value, but an empty quantity keeps submit disabled anyway.
     */
    private boolean isSubmit =false;
    /**
     * Index of the last tapped carousel centre item; both popups write to it.
     */
    int position = 0;
    @Override
    protected void initView() {

    }

    /**
     * The presenter must exist before getTypeInfo is called, and submit stays disabled until a
     * delayed watcher check passes.
     */
    @Override
    protected void initData() {
        // Paired with unRegisterListener in onDestroy, so notifications stop once the fragment is
        // destroyed.
        BaseChangeListenerManager.getInstance().registerListener(this);
        params = new HashMap<>();
        presenter = new ApsmNewApplyForPresenterImpl(getActivity(), this);
        presenter.getTypeInfo();
        apsmBuyCardSubmitTv.setEnabled(false);
    }

    @Override
    protected void initListener() {
        // Each watcher's number picks its branch in afterTextChanged: 0 checks the price and 1
        // checks the quantity. The others only schedule the submit button check, so text set by a
        // popup confirm or a notification also updates the button.
        apsmBuyCardPriceEditText.addTextChangedListener(new TextChangeListener(0));
        apsmBuyCardNumberEditText.addTextChangedListener(new TextChangeListener(1));
        apsmBuyCardPersonEditText.addTextChangedListener(new TextChangeListener(2));
        apsmBuyCardPhoneNumberEditText.addTextChangedListener(new TextChangeListener(3));
        apsmReferrerCityEditText.addTextChangedListener(new TextChangeListener(4));
        apsmReferrerNameEditText.addTextChangedListener(new TextChangeListener(5));
        apsmReferrerPhoneNumberEditText.addTextChangedListener(new TextChangeListener(6));
        apsmBuyCardRemarkEditText.addTextChangedListener(new TextChangeListener(7));
        apsmReferrerInfoTv.addTextChangedListener(new TextChangeListener(8));
        apsmBuyCardTypeTv.addTextChangedListener(new TextChangeListener(9));
        apsmBuyCardSortingTypeTextView.addTextChangedListener(new TextChangeListener(10));
        // 获取输入框的view集合
        list = new ArrayList<>();
        list.add(apsmBuyCardPriceEditText);
        list.add(apsmBuyCardNumberEditText);
        list.add(apsmBuyCardPersonEditText);
        list.add(apsmBuyCardPriceEditText);
        list.add(apsmBuyCardPhoneNumberEditText);
        list.add(apsmReferrerNameEditText);
        list.add(apsmReferrerPhoneNumberEditText);
        list.add(apsmBuyCardRemarkEditText);
        /**
         * 给当前布局文件设置状态监听事件
         */
        KeyBoardShowListener keyBoardShowListener = new KeyBoardShowListener(getActivity());
        // Keeps isShow current so the click handlers can hide the keyboard before a popup or
        // picker opens.
        keyBoardShowListener.setKeyboardListener(new KeyBoardShowListener.OnKeyboardVisibilityListener() {
            @Override
            public void onVisibilityChanged(boolean isVisible) {
                // 判断布局中这些软件是否被弹，如果被弹，走if true  否则走false
                if (isVisible) {
                    isShow = true; // 显示
                } else {
                    isShow = false; // 隐藏
                }
            }
        }, getActivity());

    }

    @OnClick({R.id.apsmBuyCardTypeLl, R.id.apsmReferrerInfoRl, R.id.apsmBuyCardSubmitTv,
            R.id.apsmBuyCardSortingTypeLinearLayout
    })
    public void onViewClicked(View view) {
        switch (view.getId()) {
            // Hides the keyboard first if it is up, then opens the popup in card type mode; it
            // does nothing until type info has loaded.
            case R.id.apsmBuyCardTypeLl:
                // 购卡种类
                if (isShow) {// 判断软键盘是否打开--如果是true，走if 回收点键盘。反之，是false ，执行下面的代码。
                    InputTools.hideSoftKeyboard(getActivity(), list);
                }
                showPopupWindow(1, mDataBean);
                break;
            // Same as the card type case, but opens the popup in referrer mode.
            case R.id.apsmReferrerInfoRl:
                // 推荐人信息
                if (isShow) {// 判断软键盘是否打开--如果是true，走if 回收点键盘。反之，是false ，执行下面的代码。
                    InputTools.hideSoftKeyboard(getActivity(), list);
                }
                showPopupWindow(2, mDataBean);
                break;
            case R.id.apsmBuyCardSubmitTv:
                // 提交申领信息
                if (apsmBuyCardPhoneNumberEditText.getText().toString().trim().length() < 11) {
                    Toast.makeText(getActivity(), "请输入正确的手机号", Toast.LENGTH_SHORT).show();
                } else if (apsmReferrerMoreInfoLl.getVisibility() == View.VISIBLE) {
                    if (apsmReferrerPhoneNumberEditText.getText().toString().trim().length() < 11) {
                        Toast.makeText(getActivity(), "请输入正确的手机号", Toast.LENGTH_SHORT).show();
                    } else {
                        // An empty price sends nothing and shows no toast.
                        if (!TextUtils.isEmpty(apsmBuyCardPriceEditText.getText().toString().trim())) {
                            // The price watcher rewrites a lone "." to "0.", which parses to 0.0
                            // and gets the must-be-positive toast.
                            if (Double.parseDouble(apsmBuyCardPriceEditText.getText().toString().trim()) > 0) {
                                if (apsmBuyCardTypeRl.getVisibility() == View.GONE) {
                                    // With the type row hidden, the user never confirms a type, so
                                    // the first entry from the loaded type info is sent.
                                    submitBuyCardTypeId = mDataBean.getData().getCard_type_info().get(0).getType_id();
                                }
                                params.put("card_price", apsmBuyCardPriceEditText.getText().toString().trim());
                                params.put("card_num", apsmBuyCardNumberEditText.getText().toString().trim());
                                params.put("card_user_name", apsmBuyCardPersonEditText.getText().toString().trim());
                                params.put("card_user_mobile", apsmBuyCardPhoneNumberEditText.getText().toString().trim());
                                params.put("card_type", submitBuyCardTypeId);
                                params.put("remarks", apsmBuyCardRemarkEditText.getText().toString().trim());
                                params.put("recom_type", submitReferrerTypeId);
                                params.put("recom_city", apsmReferrerCityEditText.getText().toString().trim());
                                params.put("recom_name", apsmReferrerNameEditText.getText().toString().trim());
                                params.put("recom_mobile", apsmReferrerPhoneNumberEditText.getText().toString().trim());
                                params.put("is_electron_card", cardType + "");
                                // The result comes back through submitInfoSuccess.
                                presenter.submitInfo(params);
                            } else {
                                Toast.makeText(getActivity(), "单价必须大于0", Toast.LENGTH_SHORT).show();
                            }
                        }
                    }
                } else {
                    // Same price check and parameter building as the branch above, for when the
                    // referrer panel is hidden.
                    if (!TextUtils.isEmpty(apsmBuyCardPriceEditText.getText().toString().trim())) {
                        if (Double.parseDouble(apsmBuyCardPriceEditText.getText().toString().trim()) > 0) {
                            if (apsmBuyCardTypeRl.getVisibility() == View.GONE) {
                                submitBuyCardTypeId = mDataBean.getData().getCard_type_info().get(0).getType_id();
                            }
                            params.put("card_price", apsmBuyCardPriceEditText.getText().toString().trim());
                            params.put("card_num", apsmBuyCardNumberEditText.getText().toString().trim());
                            params.put("card_user_name", apsmBuyCardPersonEditText.getText().toString().trim());
                            params.put("card_user_mobile", apsmBuyCardPhoneNumberEditText.getText().toString().trim());
                            params.put("card_type", submitBuyCardTypeId);
                            params.put("remarks", apsmBuyCardRemarkEditText.getText().toString().trim());
                            params.put("recom_type", submitReferrerTypeId);
                            params.put("recom_city", apsmReferrerCityEditText.getText().toString().trim());
                            params.put("recom_name", apsmReferrerNameEditText.getText().toString().trim());
                            params.put("recom_mobile", apsmReferrerPhoneNumberEditText.getText().toString().trim());
                            params.put("is_electron_card", cardType + "");
                            presenter.submitInfo(params);
                        } else {
                            Toast.makeText(getActivity(), "单价必须大于0", Toast.LENGTH_SHORT).show();
                        }
                    }
                }
                break;
            case R.id.apsmBuyCardSortingTypeLinearLayout:
                // 购卡分类
                if (isShow) {// 判断软键盘是否打开--如果是true，走if 回收点键盘。反之，是false ，执行下面的代码。
                    InputTools.hideSoftKeyboard(getActivity(), list);
                }
                // Only asks other listeners to show the sorting choice; this fragment reads the
                // answer only when an EIGHTTEEN notification with a cardType entry arrives.
                BaseChangeListenerManager.getInstance().sendBroadCastNotifyDataSetChanged(BaseChangeCode.SEVENTEEN);
                break;
        }
    }

    @Override
    public void getTypeInfoSuccess(ApsmNewApplyForModel data) {
        mDataBean = data;
        // With the type row hidden, the first type name is put into the type text so that
        // isClickSubmitBtn's type check can pass without a popup.
        if(TextUtils.equals("1",data.getData().getIs_display_type())){
            apsmBuyCardTypeRl.setVisibility(View.VISIBLE);
        }else{
            apsmBuyCardTypeRl.setVisibility(View.GONE);
            if(data.getData().getCard_type_info() != null && data.getData().getCard_type_info().size() > 0){
                apsmBuyCardTypeTv.setText(data.getData().getCard_type_info().get(0).getType_name());
            }
        }
        // Decides whether a card sorting choice is needed before submit.
        if(TextUtils.equals("1",data.getData().getIs_display_category())){
            apsmBuyCardSortingTypeRelativeLayout.setVisibility(View.VISIBLE);
        }else{
            apsmBuyCardSortingTypeRelativeLayout.setVisibility(View.GONE);
        }
    }

    @Override
    public void submitInfoSuccess(String msg,String record_id) {
        Toast.makeText(getActivity(), msg, Toast.LENGTH_SHORT).show();
        // Sends FOURTEEN to the other registered listeners before the form is reset.
        BaseChangeListenerManager.getInstance().sendBroadCastNotifyDataSetChanged(BaseChangeCode.FOURTEEN);
        apsmBuyCardTypeHintTv.setVisibility(View.GONE);
        // Clearing the type text makes the user pick again when the row is shown; when it is
        // hidden, the first type name is restored so the form can still become valid.
        if(TextUtils.equals("1",mDataBean.getData().getIs_display_type())){
            apsmBuyCardTypeTv.setText("");
        }else{
            if(mDataBean.getData().getCard_type_info() != null && mDataBean.getData().getCard_type_info().size() > 0){
                apsmBuyCardTypeTv.setText(mDataBean.getData().getCard_type_info().get(0).getType_name());
            }
        }
        // Each setText fires its watcher, so the delayed check then finds empty fields and
        // disables submit. The sorting text, cardType and the submit ids are not reset here.
        apsmBuyCardPriceEditText.setText("");
        apsmBuyCardNumberEditText.setText("");
        apsmBuyCardPersonEditText.setText("");
        apsmBuyCardPhoneNumberEditText.setText("");
        apsmReferrerCityEditText.setText("");
        apsmReferrerNameEditText.setText("");
        apsmReferrerPhoneNumberEditText.setText("");
        apsmBuyCardRemarkEditText.setText("");
        apsmReferrerInfoTv.setText("");
        // Opens the detail screen for the record id the presenter returned.
        startActivity(new Intent(getActivity(), ApplicationDetailsActivity.class).putExtra("record_id",record_id));
    }

    /**
     * One instance per watched field; type tells afterTextChanged which field's rules to apply.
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

        }

        /**
         * Price rules for type 0 and quantity rules for type 1; every type then schedules the
         * submit button check. A setText on the price field here runs this method again with the
         * new text.
         */
        @Override
        public void afterTextChanged(Editable editable) {
            if (type == 0) {
                if (!TextUtils.isEmpty(editable)) {
                    // Keeps at most two decimals: for "12.345" the dot is at 2 and 6-1-2=3>2, so
                    // the text becomes substring(0,5) = "12.34", with the cursor at the end.
                    if (editable.toString().contains(".") && (editable.length() - 1 - editable.toString().indexOf(".") > 2)) {
                        String s = editable.toString().subSequence(0, editable.toString().indexOf(".") + 3).toString();
                        apsmBuyCardPriceEditText.setText(s);
                        apsmBuyCardPriceEditText.setSelection(s.length());
                    }
                    // substring(0) is the whole trimmed text, so only a lone "." matches; it
                    // becomes "0." with the cursor after the dot.
                    if (editable.toString().trim().substring(0).equals(".")) {
                        String s = "0" + editable;
                        apsmBuyCardPriceEditText.setText(s);
                        apsmBuyCardPriceEditText.setSelection(2);
                    }
                    // A leading zero must be followed by a dot: "05" is cut back to "0" and the
                    // method returns before the range check and the delayed button check, while
                    // "0.5" is kept.
                    if (editable.toString().startsWith("0")
                            && editable.toString().trim().length() > 1) {
                        if (!editable.toString().substring(1, 2).equals(".")) {
                            apsmBuyCardPriceEditText.setText(editable.subSequence(0, 1));
                            apsmBuyCardPriceEditText.setSelection(1);
                            return;
                        }
                    }
                    // A lone "." is skipped because parseDouble would throw on it. Values of 100
                    // or more keep only their first two characters: "100" becomes "10" and "150.5"
                    // becomes "15".
                    if(!TextUtils.equals(".",editable.toString())){
                        if(Double.parseDouble(editable.toString()) >= 100){
                            String s = editable.toString().subSequence(0, 2).toString();
                            apsmBuyCardPriceEditText.setText(s);
                            apsmBuyCardPriceEditText.setSelection(s.length());
                        }
                    }
                }
            } else if (type == 1) {
                if (!TextUtils.isEmpty(editable)){
                    // "300" sets isSubmit true. "250" leaves 50, so it shows the toast and clears
                    // isSubmit. "25" also clears isSubmit, but shows no toast because it has fewer
                    // than 3 characters. Integer.parseInt throws NumberFormatException for text
                    // beyond the int range.
                    if (Integer.parseInt(editable.toString()) % 100 != 0) {
                        if (editable.toString().length() >= 3) {
                            Toast.makeText(getActivity(), "购买数量必须为100的倍数", Toast.LENGTH_SHORT).show();
                        }
                        isSubmit = false;
                    }else{
                        isSubmit = true;
                    }
                }
            } else if (type == 2) {

            } else if (type == 3) {

            } else if (type == 4) {

            } else if (type == 5) {

            } else if (type == 6) {

            } else if (type == 7) {

            } else if (type == 8) {

            } else if (type == 9) {

            }
            // Each change posts its own runnable on the main thread. After 500 ms it reads the
            // views as they are then, so the latest state decides the button's look and its
            // enabled flag.
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    if (isClickSubmitBtn()) {
                        apsmBuyCardSubmitTv.setBackgroundResource(R.drawable.apsm_kiting_select_ff4466);
                        apsmBuyCardSubmitTv.setEnabled(true);
                    } else {
                        apsmBuyCardSubmitTv.setBackgroundResource(R.drawable.apsm_kiting_unselect_ff4466);
                        apsmBuyCardSubmitTv.setEnabled(false);
                    }
                }
            }, 500);
        }
    }

    /**
     * Checks run in order, and the first empty required field returns false: price, quantity,
     * buyer, buyer phone, referrer type, card type, then the quantity flag. Next come the referrer
     * details when that panel is shown, and the sorting text when that row is shown. The phone
     * length and price value checks happen only at submit.
     */
    private boolean isClickSubmitBtn() {
        if (TextUtils.isEmpty(apsmBuyCardPriceEditText.getText().toString().trim())) {// 没有购卡单价
            return false;
        } else if (TextUtils.isEmpty(apsmBuyCardNumberEditText.getText().toString().trim())) {// 没有购卡数量
            return false;
        } else if (TextUtils.isEmpty(apsmBuyCardPersonEditText.getText().toString().trim())) {// 没有购卡人
            return false;
        } else if (TextUtils.isEmpty(apsmBuyCardPhoneNumberEditText.getText().toString().trim())) {// 没有购卡手机号
            return false;
        } else if (TextUtils.isEmpty(apsmReferrerInfoTv.getText().toString().trim())) {// 没有选择推荐人信息
            return false;
        } else if (TextUtils.isEmpty(apsmBuyCardTypeTv.getText().toString().trim())){
            return false;
        } else if(isSubmit == false){
            return false;
        } else {
            // With the panel shown, city, name and phone must all be filled; the sorting text is
            // then checked only if its row is visible.
            if (apsmReferrerMoreInfoLl.getVisibility() == View.VISIBLE) {// 推荐人里有更多信息
                if (TextUtils.isEmpty(apsmReferrerCityEditText.getText().toString().trim())) {
                    return false;
                } else if (TextUtils.isEmpty(apsmReferrerNameEditText.getText().toString().trim())) {
                    return false;
                } else if (TextUtils.isEmpty(apsmReferrerPhoneNumberEditText.getText().toString().trim())) {
                    return false;
                }else if(apsmBuyCardSortingTypeRelativeLayout.getVisibility() == View.VISIBLE){//购卡分类.
                    return !TextUtils.isEmpty(apsmBuyCardSortingTypeTextView.getText().toString().trim());
                }
            } else {// 推荐人里没有更多信息
                if(apsmBuyCardSortingTypeRelativeLayout.getVisibility() == View.VISIBLE){//购卡分类.
                    return !TextUtils.isEmpty(apsmBuyCardSortingTypeTextView.getText().toString().trim());
                }else{
                    return true;
                }
            }
        }
        // Reached when the referrer panel is shown, its three fields are filled and the sorting
        // row is hidden.
        return true;
    }

    /**
     * Type 1 lists card types, and any other value lists referrer types. Both build the same
     * vertical carousel, showing at most 2 items with a zoom effect, inside a full-screen popup.
     * Confirm copies the pending choice into the form; cancel closes without copying.
     */
    private void showPopupWindow(final int type, final ApsmNewApplyForModel dataBean) {
        if (dataBean == null) {
            return;
        }
        View contentView = LayoutInflater.from(getActivity()).inflate(R.layout.wheel_buy_card_layout_second, null);
        RecyclerView typeRecyclerView = (RecyclerView) contentView.findViewById(R.id.buyCardTypeRecyclerView);
        if (type == 1) {
            final ApsmNewApplyForPopupWindowAdapter adpter = new ApsmNewApplyForPopupWindowAdapter();
            final CarouselLayoutManager layoutManager = new CarouselLayoutManager(CarouselLayoutManager.VERTICAL, false);
            layoutManager.setPostLayoutListener(new CarouselZoomPostLayoutListener());
            layoutManager.setMaxVisibleItems(2);
            typeRecyclerView.setLayoutManager(layoutManager);
            typeRecyclerView.setHasFixedSize(true);
            typeRecyclerView.setAdapter(adpter);
            typeRecyclerView.addOnScrollListener(new CenterScrollListener());
            // A tap on the centre item only moves the adapter's highlight; the pending values are
            // set by the centre-change listener below.
            DefaultChildSelectionListener.initCenterItemListener(new DefaultChildSelectionListener.OnCenterItemClickListener() {
                @Override
                public void onCenterItemClicked(@NonNull final RecyclerView recyclerView, @NonNull final CarouselLayoutManager carouselLayoutManager, @NonNull final View v) {
                    position = recyclerView.getChildLayoutPosition(v);
                    adpter.setSelectPosition(position);
                }
            }, typeRecyclerView, layoutManager);

            layoutManager.addOnItemSelectionListener(new CarouselLayoutManager.OnCenterItemSelectionListener() {
                @Override
                public void onCenterItemChanged(final int adapterPosition) {
                    // Negative positions are ignored, so no list lookup happens with an invalid
                    // index.
                    if (adapterPosition >= 0) {
                        adpter.setSelectPosition(adapterPosition);
                        buyCardTypeId = dataBean.getData().getCard_type_info().get(adapterPosition).getType_id();
                        buyCardTypeContent = dataBean.getData().getCard_type_info().get(adapterPosition).getType_name();
                        buyCardTypeIsOther = dataBean.getData().getCard_type_info().get(adapterPosition).getOther_options();
                        buyCardTypePrice = dataBean.getData().getCard_type_info().get(adapterPosition).getCard_unit_price();
                    }
                }
            });
            adpter.setNewData(dataBean.getData().getCard_type_info());
            // With more than one type, the first is preset as the pending id and name so
            // confirming without scrolling picks it; its price and other option are not preset
            // here. With one type or none, the pending values keep whatever the listener or an
            // earlier popup left.
            if (dataBean.getData().getCard_type_info() != null && dataBean.getData().getCard_type_info().size() > 1) {
                typeRecyclerView.smoothScrollToPosition(0);
                buyCardTypeId = dataBean.getData().getCard_type_info().get(0).getType_id();
                buyCardTypeContent = dataBean.getData().getCard_type_info().get(0).getType_name();
            }
        } else {
            // Referrer mode uses its own adapter and the recommender type list, but the carousel
            // is set up the same way.
            final ApsmNewApplyForPopupWindowSecondAdapter adapter = new ApsmNewApplyForPopupWindowSecondAdapter();
            final CarouselLayoutManager layoutManager = new CarouselLayoutManager(CarouselLayoutManager.VERTICAL, false);
            layoutManager.setPostLayoutListener(new CarouselZoomPostLayoutListener());
            layoutManager.setMaxVisibleItems(2);
            typeRecyclerView.setLayoutManager(layoutManager);
            typeRecyclerView.setHasFixedSize(true);
            typeRecyclerView.setAdapter(adapter);
            typeRecyclerView.addOnScrollListener(new CenterScrollListener());
            DefaultChildSelectionListener.initCenterItemListener(new DefaultChildSelectionListener.OnCenterItemClickListener() {
                @Override
                public void onCenterItemClicked(@NonNull final RecyclerView recyclerView, @NonNull final CarouselLayoutManager carouselLayoutManager, @NonNull final View v) {
                    position = recyclerView.getChildLayoutPosition(v);
                    adapter.setSelectPosition(position);
                }
            }, typeRecyclerView, layoutManager);

            layoutManager.addOnItemSelectionListener(new CarouselLayoutManager.OnCenterItemSelectionListener() {
                @Override
                public void onCenterItemChanged(final int adapterPosition) {
                    if (adapterPosition >= 0) {
                        adapter.setSelectPosition(adapterPosition);
                        referrerTypeId = dataBean.getData().getRecommender_type_info().get(adapterPosition).getType_id();
                        referrerTypeContent = dataBean.getData().getRecommender_type_info().get(adapterPosition).getType_name();
                        referrerOtherIsShow = dataBean.getData().getRecommender_type_info().get(adapterPosition).getOther_options();
                    }
                }
            });
            adapter.setNewData(dataBean.getData().getRecommender_type_info());
            // The same preset of the first entry as in card type mode, applied to the referrer id
            // and name.
            if (dataBean.getData().getRecommender_type_info() != null && dataBean.getData().getRecommender_type_info().size() > 1) {
                typeRecyclerView.smoothScrollToPosition(0);
                referrerTypeId = dataBean.getData().getRecommender_type_info().get(0).getType_id();
                referrerTypeContent = dataBean.getData().getRecommender_type_info().get(0).getType_name();
            }
        }
        // A new popup is built on each open and replaces the reference used by the buttons below.
        mPopupWindow = new PopupWindow(getActivity());
        mPopupWindow.setContentView(contentView);
        mPopupWindow.setWidth(WindowManager.LayoutParams.MATCH_PARENT);
        mPopupWindow.setHeight(WindowManager.LayoutParams.MATCH_PARENT);
        // Giving the popup a background together with outside touch and focus lets a tap outside
        // or the back key dismiss it.
        mPopupWindow.setBackgroundDrawable(new BitmapDrawable());
        mPopupWindow.setOutsideTouchable(true);
        mPopupWindow.setFocusable(true);
        mPopupWindow.setAnimationStyle(R.style.PopuAnimation);
        mPopupWindow.setAnimationStyle(R.style.PopuAnimation);
        // The backdrop is shown before the popup appears; the dismiss listener set next hides it
        // however the popup closes.
        showPopupWindAnimation();
        mPopupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                apsmNewAppLyForFragmentBg.setVisibility(View.GONE);
            }
        });
        mPopupWindow.showAtLocation(contentView, Gravity.NO_GRAVITY, 0, 0);
        TextView cancleBtn = (TextView) contentView.findViewById(R.id.go_work_cancle);
        TextView successBtn = (TextView) contentView.findViewById(R.id.go_work_success);

        // Cancel only closes the popup: the pending fields may already hold the scrolled-to
        // values, but they are not copied into the form.
        cancleBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mPopupWindow != null) {
                    mPopupWindow.dismiss();
                }
            }
        });
        successBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (type == 1) {
                    // A type with a fixed price makes the price field read-only and fills it in; a
                    // type without one leaves the field editable, and the setText below empties
                    // it.
                    if (TextUtils.isEmpty(buyCardTypePrice)) {
                        apsmBuyCardPriceEditText.setFocusable(true);
                        apsmBuyCardPriceEditText.setFocusableInTouchMode(true);
                    } else {
                        apsmBuyCardPriceEditText.setFocusable(false);
                        apsmBuyCardPriceEditText.setFocusableInTouchMode(false);
                    }
                    if (TextUtils.equals("1", buyCardTypeIsOther)) {
                        apsmBuyCardTypeHintTv.setVisibility(View.VISIBLE);
                    } else {
                        apsmBuyCardTypeHintTv.setVisibility(View.GONE);
                    }
                    submitBuyCardTypeId = buyCardTypeId;
                    // This setText fires the price watcher, so a preset price goes through the
                    // same rules: "12.345" becomes "12.34" and "120" becomes "12".
                    apsmBuyCardPriceEditText.setText(buyCardTypePrice);
                    apsmBuyCardTypeTv.setText(buyCardTypeContent);
                } else {
                    // Fills the referrer text and id, and shows the extra referrer fields only
                    // when the chosen type's other option is "1".
                    apsmReferrerInfoTv.setText(referrerTypeContent);
                    submitReferrerTypeId = referrerTypeId;
                    if (TextUtils.equals("1", referrerOtherIsShow)) {
                        apsmReferrerMoreInfoLl.setVisibility(View.VISIBLE);
                    } else {
                        apsmReferrerMoreInfoLl.setVisibility(View.GONE);
                    }
                }
                if (mPopupWindow != null) {
                    mPopupWindow.dismiss();
                }
            }
        });
    }

    /**
     * Starts the enter animation on the backdrop and makes it visible; it is hidden again in the
     * popup's dismiss listener.
     */
    private void showPopupWindAnimation() {
        Animation animation = AnimationUtils.loadAnimation(getActivity(), R.anim.popup_background_enter);
        apsmNewAppLyForFragmentBg.setAnimation(animation);
        apsmNewAppLyForFragmentBg.setVisibility(View.VISIBLE);
    }

    @Override
    protected int setLayoutResouceId() {
        return R.layout.fragment_new_apply_for;
    }

    @Override
    public void showDialog() {
        // mDialog comes from the base fragment.
        mDialog.show();
    }

    @Override
    public void cancleDialog() {
        mDialog.cancel();
    }

    @Override
    public void notifyDataSetChanged(int requestCode) {

    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Removes the listener added in initData so later notifications no longer reach this
        // fragment.
        BaseChangeListenerManager.getInstance().unRegisterListener(this);
    }

    @Override
    public void notifyDataSetChanged(int requestCode, List<Map<String, String>> jsonList) {
        // Reads the cardType entry of the first map only. "1" shows the physical card label, and
        // any other value, null included, shows the electronic card label. Setting the text fires
        // watcher 10, which rechecks the submit button.
        if (BaseChangeCode.EIGHTTEEN == requestCode){//被点击的购卡类型.
            cardType = jsonList.get(0).get("cardType");
            if(TextUtils.equals("1",cardType)){
                apsmBuyCardSortingTypeTextView.setText("实体卡");
            }else{
                apsmBuyCardSortingTypeTextView.setText("电子卡");
            }
        }
    }

    @Override
    public void onClick(View v) {

    }
}
