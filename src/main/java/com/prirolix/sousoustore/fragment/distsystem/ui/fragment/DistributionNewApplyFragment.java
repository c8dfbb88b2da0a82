/*
 * Drives a form that submits a business application with typed details, uploaded pictures and,
 * when the chosen type requires them, a unit price and two ID pictures. Text watchers copy each
 * field into a string and call checkData, which turns the submit button orange and attaches its
 * click listener only when every required value is present. A picture tap stores upload_type and
 * asks the host DistributionSystemActivity for permission. setPicUI then posts the image, and
 * handleResult uses that same upload_type to put the returned id and URL into the contract grid,
 * the payment grid or one of the two ID slots. A successful submission opens the details screen
 * with the returned id and clears the form.
 */
package com.prirolix.sousoustore.fragment.distsystem.ui.fragment;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.text.Editable;
import android.text.InputFilter;
import android.text.InputType;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.google.gson.Gson;
import com.prirolix.sousoustore.R;
import com.prirolix.sousoustore.base.BaseNewFragment;
import com.prirolix.sousoustore.fragment.distsystem.model.DIstributionSystemBean;
import com.prirolix.sousoustore.fragment.distsystem.model.DistributionUploadModel;
import com.prirolix.sousoustore.fragment.distsystem.ui.activity.DistributionSystemActivity;
import com.prirolix.sousoustore.fragment.distsystem.ui.adapter.DistributionApplyPicAdapter;
import com.prirolix.sousoustore.fragment.sousoufaststore.mvp.ui.acitivity.PicViewerActivity;
import com.prirolix.sousoustore.fragment.sousoufaststore.utils.GlideRoundTransform;
import com.prirolix.sousoustore.fragment.userfragment.mvp.ui.activity.DistributionDetailsActivity;
import com.prirolix.sousoustore.http.params.PublicFastStoreSuperParams;
import com.prirolix.sousoustore.view.MyGridView;
import com.norraren.httpmodule.code.RequestCode;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Implements the adapter's uploadPictureClick callback so that taps on either grid reach
 * clickPicture.
 */
public class DistributionNewApplyFragment extends BaseNewFragment implements DistributionApplyPicAdapter.uploadPictureClick {
    @BindView(R.id.new_apsm_apply_select_type_tv)
    TextView newApsmApplySelectTypeTv;
    @BindView(R.id.new_apsm_apply_select_type_rl)
    RelativeLayout newApsmApplySelectTypeRl;
    @BindView(R.id.new_apsm_apply_group_name_ev)
    EditText newApsmApplyGroupNameEv;
    @BindView(R.id.new_apsm_apply_man_name_ev)
    EditText newApsmApplyManNameEv;
    @BindView(R.id.new_apsm_apply_mobile_ev)
    EditText newApsmApplyMobileEv;
    @BindView(R.id.new_apsm_apply_price_ev)
    EditText newApsmApplyPriceEv;
    @BindView(R.id.new_apsm_apply_price_rl)
    RelativeLayout newApsmApplyPriceRl;
    @BindView(R.id.new_apsm_apply_contract_gv)
    MyGridView new_apsm_apply_contract_gv;
    @BindView(R.id.new_apsm_apply_pay_vou_gv)
    MyGridView new_apsm_apply_pay_vou_gv;
    @BindView(R.id.new_apsm_apply_card_up_iv)
    ImageView newApsmApplyCardUpIv;
    @BindView(R.id.new_apsm_apply_card_up_del_iv)
    ImageView newApsmApplyCardUpDelIv;
    @BindView(R.id.apsm_apply_card_up_ll)
    LinearLayout apsmApplyCardUpLl;
    @BindView(R.id.new_apsm_apply_card_down_iv)
    ImageView newApsmApplyCardDownIv;
    @BindView(R.id.new_apsm_apply_card_down_del_iv)
    ImageView newApsmApplyCardDownDelIv;
    @BindView(R.id.apsm_apply_card_down_ll)
    LinearLayout apsmApplyCardDownLl;
    @BindView(R.id.new_apsm_apply_submit_tv)
    TextView newApsmApplySubmitTv;

    /**
     * Chooses where the next upload result goes: 1 is the contract grid, 2 the payment grid, 3 the
     * ID front and 4 the ID back. handleResult reads this field, not the response, to pick the
     * destination, so it must not change between the tap and the reply.
     */
    int upload_type = 1;

    /**
     * typeId, isShow and need_id_card start as "" so the equals("1") checks in checkData and
     * submitData cannot throw before a type is chosen. The typed-field strings stay null until
     * their watcher fires, and TextUtils.isEmpty treats null as empty.
     */
    private String typeId="",typeName="",enterprise_name,enterpriseer_name,enterpriseer_mobile,unit_price,isShow ="",need_id_card="";
    /**
     * Front and back ID picture URL and server image id. An empty id means no picture, and that
     * decides whether a tap uploads or views.
     */
    private String card_up_img,card_down_img,card_up_img_id,card_down_img_id;
    DistributionApplyPicAdapter paperAdapter;
    DistributionApplyPicAdapter payAdapter;
    /**
     * Each grid list holds uploaded entries followed by one placeholder bean with an empty image
     * id while there are fewer than five entries. With five uploads, no placeholder remains.
     */
    List<DistributionUploadModel.DataBean> paperList = new ArrayList<>();
    List<DistributionUploadModel.DataBean> payList = new ArrayList<>();
    InputMethodManager imm;

    @Override
    protected int setLayoutResouceId() {
        return R.layout.fragment_new_distribute_apply;
    }

    @Override
    protected void initView() {
        // The user cannot dismiss the progress dialog, so it stays up until handleResult or
        // handleFailure closes it.
        mDialog.setCancelable(false);
        // Numeric keypad with a decimal point; setPackFilter then limits the value to two integer
        // digits and two decimals.
        newApsmApplyPriceEv.setInputType(InputType.TYPE_CLASS_NUMBER|InputType.TYPE_NUMBER_FLAG_DECIMAL);
        setPackFilter(newApsmApplyPriceEv);
        new_apsm_apply_contract_gv.setFocusable(false);
        new_apsm_apply_pay_vou_gv.setFocusable(false);
    }

    /**
     * True when any of the group name, contact name or mobile fields holds text; the type, price
     * and pictures are not considered.
     */
    public boolean isTextviewShowDialog()
    {
        String group_name = newApsmApplyGroupNameEv.getText().toString();
        String man_name = newApsmApplyManNameEv.getText().toString();
        String mob_str = newApsmApplyMobileEv.getText().toString();
        if(!TextUtils.isEmpty(group_name) || !TextUtils.isEmpty(man_name) || !TextUtils.isEmpty(mob_str))
        {
            return  true;
        }
        return false;
    }

    @Override
    protected void initData() {
        imm = (InputMethodManager) getActivity().getSystemService(Context.INPUT_METHOD_SERVICE);

        // A single empty bean seeds both lists, so each grid starts with only its add placeholder.
        DistributionUploadModel.DataBean dataBean = new DistributionUploadModel.DataBean();
        paperList.add(dataBean);
        payList.add(dataBean);
        // The third argument matches the upload_type values that handleResult treats as the
        // contract grid (1) and the payment grid (2).
        paperAdapter = new DistributionApplyPicAdapter(getActivity(),paperList,1);
        paperAdapter.setListener(this);
        new_apsm_apply_contract_gv.setAdapter(paperAdapter);
        payAdapter = new DistributionApplyPicAdapter(getActivity(),payList,2);
        payAdapter.setListener(this);
        new_apsm_apply_pay_vou_gv.setAdapter(payAdapter);
    }

    /**
     * Reached only through the enabled submit button, so checkData has already confirmed the
     * required values. getPicStr joins each grid's image ids with commas.
     */
    private void submitData()
    {
        mDialog.show();
        PublicFastStoreSuperParams params = new PublicFastStoreSuperParams("https://www.shop.example/Sougroup/Business/apply_business",this,RequestCode.APPLY_BUSINESS,getActivity());
        params.setOneParams("type_id",typeId);
        params.setTwoParams("enterprise_name",enterprise_name);
        params.setThreeParams("enterpriseer_name",enterpriseer_name);
        params.setFourParams("enterpriseer_mobile",enterpriseer_mobile);
        params.setFiveParams("contract_img_id",getPicStr(paperList));
        params.setSixParams("pay_img_id",getPicStr(payList));
        // The unit price and the two ID image ids are sent only when the chosen type requires
        // them, mirroring the checks in checkData.
        if(isShow.equals("1"))
        {
            params.setSevenParams("unit_price",unit_price);
        }
        if(need_id_card.equals("1"))
        {
            params.setEightParams("facade_img_id",card_up_img_id);
            params.setNineParams("back_img_id",card_down_img_id);
        }
        // The reply is handled in handleResult under APPLY_BUSINESS, which is where the dialog
        // shown above is closed.
        params.post();
    }

    @Override
    protected void initListener() {
        // The submit button is not registered here; checkData attaches it only once the form is
        // complete.
        newApsmApplySelectTypeRl.setOnClickListener(this);
        newApsmApplyCardUpIv.setOnClickListener(this);
        newApsmApplyCardUpDelIv.setOnClickListener(this);
        newApsmApplyCardDownIv.setOnClickListener(this);
        newApsmApplyCardDownDelIv.setOnClickListener(this);

        newApsmApplyGroupNameEv.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Each keystroke copies the whole field and re-runs checkData, so the button state
                // follows every edit. clearData's setText("") also lands here and resets the
                // string to "".
                enterprise_name = newApsmApplyGroupNameEv.getText().toString();
                checkData();
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
        newApsmApplyManNameEv.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                enterpriseer_name = newApsmApplyManNameEv.getText().toString();
                checkData();
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
        newApsmApplyMobileEv.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                enterpriseer_mobile = newApsmApplyMobileEv.getText().toString();
                checkData();
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
        newApsmApplyPriceEv.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                unit_price = newApsmApplyPriceEv.getText().toString();
                checkData();
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
    }

    @Override
    public void onClick(View v) {

        switch (v.getId())
        {
            case R.id.new_apsm_apply_select_type_rl://选择企业类型
                if (imm != null) {
                    imm.hideSoftInputFromWindow(getActivity().getWindow().getDecorView().getWindowToken(), 0); //强制隐藏键盘
                }
                ((DistributionSystemActivity) getActivity()).selectTypePopu();
                break;
            case R.id.new_apsm_apply_card_up_iv://正面
                // With no uploaded front picture, the tap starts an upload by setting upload_type
                // 3 and asking the host for permission; otherwise it opens the viewer on the
                // single stored URL.
                if(TextUtils.isEmpty(card_up_img_id))
                {
                    upload_type = 3;
                    ((DistributionSystemActivity) getActivity()).getPermission();
                }else
                {
                    List<String> list = new ArrayList<>();
                    list.clear();
                    list.add(card_up_img);
                    Intent intent = new Intent(getActivity(), PicViewerActivity.class);
                    intent.putExtra("list", (ArrayList<String>) list);
                    // The viewer receives a one-item list, and the start position is passed as the
                    // string "0", not an int.
                    intent.putExtra("position", "0");
                    startActivity(intent);
                }
                break;
            case R.id.new_apsm_apply_card_up_del_iv://删除正面
                // Clearing the id makes the next tap upload again, and checkData then treats the
                // front picture as missing when ID pictures are required.
                card_up_img_id = "";
                card_up_img = "";
                Glide.with(getActivity()).load(card_up_img).into(newApsmApplyCardUpIv);
                // The delete icon stays hidden until the next upload with a non-empty URL shows it
                // again.
                newApsmApplyCardUpDelIv.setVisibility(View.GONE);
                break;
            case R.id.new_apsm_apply_card_down_iv://反面
                if(TextUtils.isEmpty(card_down_img_id))
                {
                    upload_type = 4;
                    ((DistributionSystemActivity) getActivity()).getPermission();
                }else
                {
                    List<String> list = new ArrayList<>();
                    list.clear();
                    list.add(card_down_img);
                    Intent intent = new Intent(getActivity(), PicViewerActivity.class);
                    intent.putExtra("list", (ArrayList<String>) list);
                    intent.putExtra("position", "0");
                    startActivity(intent);
                }
                break;
            case R.id.new_apsm_apply_card_down_del_iv://删除反面
                card_down_img_id = "";
                card_down_img = "";
                Glide.with(getActivity()).load(card_down_img).into(newApsmApplyCardDownIv);
                newApsmApplyCardDownDelIv.setVisibility(View.GONE);
                break;
            case R.id.new_apsm_apply_submit_tv://提交
                // Only the length is checked: fewer than 11 characters shows a toast, and 11 or
                // more submits.
                if (newApsmApplyMobileEv.getText().toString().length() < 11) {
                    Toast.makeText(getActivity(), "请输入正确的手机号", Toast.LENGTH_SHORT).show();
                } else {
                    submitData();
                }
                break;
        }
    }

    @Override
    public void handleFailure(String result, RequestCode code) {
        // A failure only closes the dialog; the form and both lists keep their state, so the user
        // can try again.
        if (mDialog.isShowing()) {
            mDialog.dismiss();
        }
    }

    @Override
    public void handleResult(String result, RequestCode code) {
        if (mDialog.isShowing()) {
            mDialog.dismiss();
        }
        // Both responses close the dialog first; the request code then separates a picture upload
        // from the final application.
        if(code.equals(RequestCode.UPLOAD_APPLY_IMAGE))
        {
            DistributionUploadModel model = new Gson().fromJson(result,DistributionUploadModel.class);
            if(upload_type==1)
            {
                // Drops the trailing placeholder, appends the uploaded bean, then adds a new
                // placeholder only while there are fewer than five entries. For example, four
                // pictures plus a placeholder (5) becomes four, then five pictures, and no add
                // slot is appended.
                paperList.remove(paperList.size()-1);
                paperList.add(model.getData());
                if(paperList.size()<5)
                {
                    DistributionUploadModel.DataBean dataBean = new DistributionUploadModel.DataBean();
                    paperList.add(dataBean);
                }
                paperAdapter.notifyDataSetChanged();
            }else if(upload_type==2)
            {
                payList.remove(payList.size()-1);
                payList.add(model.getData());
                if(payList.size()<5)
                {
                    DistributionUploadModel.DataBean dataBean = new DistributionUploadModel.DataBean();
                    payList.add(dataBean);
                }
                payAdapter.notifyDataSetChanged();
            }else if(upload_type==3)
            {
                // Each ID slot keeps only the latest id and URL; the delete icon appears only when
                // the server returned a non-empty URL.
                card_up_img_id = model.getData().getImage_id();
                card_up_img = model.getData().getImage_url();
                Glide.with(getActivity()).load(card_up_img).apply(RequestOptions.bitmapTransform(new GlideRoundTransform(getActivity()))).into(newApsmApplyCardUpIv);
                if(!TextUtils.isEmpty(card_up_img))
                {
                    newApsmApplyCardUpDelIv.setVisibility(View.VISIBLE);
                }
            }else if(upload_type==4)
            {
                card_down_img_id = model.getData().getImage_id();
                card_down_img = model.getData().getImage_url();
                Glide.with(getActivity()).load(card_down_img).apply(RequestOptions.bitmapTransform(new GlideRoundTransform(getActivity()))).into(newApsmApplyCardDownIv);
                if(!TextUtils.isEmpty(card_down_img))
                {
                    newApsmApplyCardDownDelIv.setVisibility(View.VISIBLE);
                }
            }
            // Re-checks because a new picture may complete the required set.
            checkData();
        }else if(code.equals(RequestCode.APPLY_BUSINESS))
        {
            // Reads message and id from the data object. On a parse error the trace is only
            // printed, and the form stays filled because clearData is skipped.
            try {
                JSONObject jsonObject = new JSONObject(result);
                jsonObject = jsonObject.getJSONObject("data");
                // optString gives "" for an absent key, so a reply without an id still opens the
                // details screen, with an empty id.
                String message = jsonObject.optString("message");
                String id = jsonObject.optString("id");
                Toast.makeText(getActivity(),message,Toast.LENGTH_SHORT).show();
                Intent intent = new Intent(getActivity(), DistributionDetailsActivity.class);
                intent.putExtra("id", id);
                startActivity(intent);
                clearData();
            } catch (JSONException e) {
                e.printStackTrace();
            }

        }
    }

    /**
     * Applies a selected type. is_id decides whether the two ID pictures are required, and the
     * type's need_unit_price decides whether the price row is shown and required. Both are
     * compared with "1" here and in later calls, so neither may be null.
     */
    public void setTypeUI(DIstributionSystemBean.DataBean.TypeListBean typeListBean,String is_id)
    {
        need_id_card = is_id;
        typeId = typeListBean.getType_id();
        typeName = typeListBean.getType_name();
        isShow = typeListBean.getNeed_unit_price();
        newApsmApplySelectTypeTv.setText(typeName);
        // Dark text marks a chosen type, as opposed to the gray placeholder that clearData
        // restores.
        newApsmApplySelectTypeTv.setTextColor(Color.parseColor("#333333"));
        if(isShow.equals("1"))
        {
            newApsmApplyPriceRl.setVisibility(View.VISIBLE);
        }else
        {
            newApsmApplyPriceRl.setVisibility(View.GONE);
        }
        if(need_id_card.equals("1"))
        {
            apsmApplyCardUpLl.setVisibility(View.VISIBLE);
            apsmApplyCardDownLl.setVisibility(View.VISIBLE);
        }else
        {
            apsmApplyCardUpLl.setVisibility(View.GONE);
            apsmApplyCardDownLl.setVisibility(View.GONE);
        }
        // Re-checks because the new type may add or remove required fields.
        checkData();
    }

    /**
     * Uploads the picture at path, sending the current upload_type as the type field; the reply
     * reaches handleResult under UPLOAD_APPLY_IMAGE. upload_type must already be set by
     * clickPicture or an ID tap.
     */
    public void setPicUI(String path)
    {
        mDialog.show();
        PublicFastStoreSuperParams params = new PublicFastStoreSuperParams("https://www.shop.example/Sougroup/Business/upload_apply_image",this,RequestCode.UPLOAD_APPLY_IMAGE,getActivity());
        params.setOneImageParams("file_image",path);
        params.setOneParams("type",upload_type+"");
        params.post();
    }

    /**
     * Enables submission only when the type, the three text fields and at least one contract and
     * one payment picture are present, plus the price and both ID ids when required. Each failing
     * branch grays the button and removes its listener, so taps do nothing; success turns it
     * orange and sends taps to onClick. Calling getPicStr here briefly removes and re-adds each
     * list's trailing placeholder.
     */
    public void checkData()
    {
        if(TextUtils.isEmpty(typeId) || TextUtils.isEmpty(enterprise_name) || TextUtils.isEmpty(enterpriseer_name) || TextUtils.isEmpty(enterpriseer_mobile) ||
                TextUtils.isEmpty(getPicStr(paperList)) || TextUtils.isEmpty(getPicStr(payList)))
        {
            newApsmApplySubmitTv.setBackgroundResource(R.drawable.new_apsm_apply_btn_gray_shape);
            newApsmApplySubmitTv.setOnClickListener(null);
            return;
        }

        if(isShow.equals("1"))
        {
            if(TextUtils.isEmpty(unit_price))
            {
                newApsmApplySubmitTv.setBackgroundResource(R.drawable.new_apsm_apply_btn_gray_shape);
                newApsmApplySubmitTv.setOnClickListener(null);
                return;
            }
        }

        if(need_id_card.equals("1"))
        {
            if(TextUtils.isEmpty(card_up_img_id))
            {
                newApsmApplySubmitTv.setBackgroundResource(R.drawable.new_apsm_apply_btn_gray_shape);
                newApsmApplySubmitTv.setOnClickListener(null);
                return;
            }

            if(TextUtils.isEmpty(card_down_img_id))
            {
                newApsmApplySubmitTv.setBackgroundResource(R.drawable.new_apsm_apply_btn_gray_shape);
                newApsmApplySubmitTv.setOnClickListener(null);
                return;
            }
        }
        newApsmApplySubmitTv.setBackgroundResource(R.drawable.new_apsm_apply_btn_orange_shape);
        newApsmApplySubmitTv.setOnClickListener(this);

    }

    /**
     * Joins the image ids of a grid list with commas; for example, [A, B, placeholder] gives
     * "A,B". It first drops a trailing entry with an empty id, then adds a fresh placeholder when
     * fewer than five entries remain, so callers must expect the list to be modified. An empty
     * result means no picture has been uploaded.
     */
    private String getPicStr(List<DistributionUploadModel.DataBean> list)
    {

        // Only the last entry is checked, since the placeholder only ever sits at the end.
        if (list.size() >= 1) {
            if (TextUtils.isEmpty(list.get(list.size() - 1).getImage_id())) {
                list.remove(list.size()-1);
            }
        }
        String picStr = "";
        for (int i = 0; i < list.size(); i++) {
            picStr = picStr + list.get(i).getImage_id()+",";
        }
        // Removes the comma after the last id; skipped when nothing was joined.
        if(!TextUtils.isEmpty(picStr)&& picStr.length()>0)
        {
            picStr = picStr.substring(0,picStr.length()-1);
        }

        // With five real ids nothing is added, matching the cap in handleResult.
        if(list.size()<5)
        {
            DistributionUploadModel.DataBean dataBean = new DistributionUploadModel.DataBean();
            list.add(dataBean);
        }

        return picStr;
    }

    private void clearData()
    {
        // Restores the unselected look: placeholder text in gray and the price row hidden.
        newApsmApplySelectTypeTv.setText("请选择");
        newApsmApplySelectTypeTv.setTextColor(Color.parseColor("#AAAAAA"));
        newApsmApplyPriceRl.setVisibility(View.GONE);
        // These setText calls fire the text watchers, which reset the matching strings and re-run
        // checkData.
        newApsmApplyGroupNameEv.setText("");
        newApsmApplyManNameEv.setText("");
        newApsmApplyMobileEv.setText("");
        newApsmApplyPriceEv.setText("");

        // Each list goes back to a single placeholder, and its adapter is notified so the grid
        // shows only the add slot.
        paperList.clear();
        DistributionUploadModel.DataBean dataBean = new DistributionUploadModel.DataBean();
        paperList.add(dataBean);
        paperAdapter.notifyDataSetChanged();
        payList.clear();
        DistributionUploadModel.DataBean dataBean2 = new DistributionUploadModel.DataBean();
        payList.add(dataBean2);
        payAdapter.notifyDataSetChanged();

        // With typeId empty, the final checkData grays the button.
        typeId = "";
        typeName = "";
        isShow = "";

        checkData();
    }

    //设置价格输入框小数限制
    public static void setPackFilter(final EditText editText) {

        // The filter rejects input by returning "", accepts it unchanged by returning null, and
        // otherwise substitutes text. Its checks read the current text (dest), not the cursor
        // position.
        editText.setFilters(new InputFilter[]{new InputFilter() {
            @Override
            public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {
                // A leading "." becomes "0.", so ".5" is entered as "0.5".
                if (source.equals(".") && dest.toString().length() == 0) {
                    return "0.";
                }
                // After a single "0", only "." is accepted, so "05" cannot form but "0." can.
                if (dest.toString().indexOf("0") == 0 && !source.equals(".") && dest.length() == 1) {
                    return "";
                }
                if (dest.toString().contains(".")) {
                    // Five characters with a point, such as "12.50", is the longest value allowed.
                    if (dest.length() == 5) {
                        return "";
                    }
                    // The part from the point onward, for example ".50" of "1.50", has length 3
                    // once two decimals exist, and then further input is rejected.
                    int index = dest.toString().indexOf(".");
                    String temp = dest.toString().substring(index, dest.toString().length());
                    if (temp.length() == 3) {
                        return "";
                    }
                } else {
                    // Without a point, two digits is the integer limit: after "12" only "." is
                    // accepted, so "123" is blocked and "12." allowed.
                    if (dest.length() == 2) {
                        if (source.equals(".")) {
                            return ".";
                        }
                        return "";
                    }
                }
                return null;
            }
        }});
    }

    /**
     * The grid adapters call this with their type. The keyboard is hidden and upload_type is set
     * before asking the host for permission, so the upload that follows is sent and routed with
     * this type.
     */
    @Override
    public void clickPicture(int type) {
        if (imm != null) {
            imm.hideSoftInputFromWindow(getActivity().getWindow().getDecorView().getWindowToken(), 0); //强制隐藏键盘
        }
        upload_type = type;
        ((DistributionSystemActivity) getActivity()).getPermission();
    }
}
