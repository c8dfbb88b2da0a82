/*
 * Lets the user edit either the home or the company address, chosen by the "type" extra, and save
 * it to the server. initDataAddress fills the screen from the stored address in infoEntity, which
 * is kept as "main-detail" and split at the first hyphen. Tapping the search row opens
 * ChooseCityActivity, whose result fills the main address and the lng/lat fields. Saving checks
 * both parts, joins them with a hyphen and posts them with coordinates in addAddressMethod. On
 * success, handleResult writes the joined address and any new coordinates back to infoEntity and
 * guideEntity and closes the screen.
 */
package com.prirolix.sousoustore.fragment.userfragment.activity;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.prirolix.sousoustore.R;
import com.prirolix.sousoustore.base.BaseNewSuperActivity;
import com.prirolix.sousoustore.fragment.publicclass.pubactivity.ChooseCityActivity;
import com.prirolix.sousoustore.http.params.AddAddresssHttp;
import com.norraren.httpmodule.code.RequestCode;

public class ChangeAddressActivity extends BaseNewSuperActivity {

    private ImageView back_img;
    private TextView title_tv;
    private TextView tv_right;
    private ImageView img_serch_change_address;
    private TextView click_serch_tv;
    /**
     * Holds the detail part of the address, the text after the hyphen; it must be non-empty before
     * a save is sent.
     */
    private EditText danyuan_tishi_tv;
    private RelativeLayout rl_click_serch;
    public LinearLayout ll_danyan_address;
    /**
     * Read from the intent in setLayoutResouceId; only "1" and "2" lead to any prefill or save, so
     * any other value leaves the fields blank and makes Save send nothing.
     */
    private String type;
    /**
     * Coordinates of a place picked in ChooseCityActivity during this visit; lng and lat both
     * still at 0.0 count as no pick, and the save then falls back to the stored coordinates.
     */
    private double lng=0.0;
    private double lat=0.0;

    @Override
    protected int setLayoutResouceId() {
        type=getIntent().getStringExtra("type");
        //1：家庭地址 2：公司地址
        return R.layout.changeaddress_activity;
    }

    @Override
    protected void initView() {
        back_img=(ImageView)$(R.id.back_img);
        title_tv=(TextView)$(R.id.title_tv);
        tv_right=(TextView)$(R.id.tv_right);
        img_serch_change_address=(ImageView)$(R.id.img_serch_change_address);
        click_serch_tv=(TextView)$(R.id.click_serch_tv);
        danyuan_tishi_tv=(EditText)$(R.id.danyuan_tishi_tv);
        rl_click_serch=(RelativeLayout)$(R.id.rl_click_serch);
        ll_danyan_address=(LinearLayout)$(R.id.ll_danyan_address);
    }

    @Override
    protected void initData() {
        title_tv.setText("修改地址");
        tv_right.setVisibility(View.VISIBLE);
        tv_right.setTextColor(getResources().getColor(R.color.title_orange));
        tv_right.setText("保存");
        initDataAddress();
    }

    @Override
    protected void initListener() {
        back_img.setOnClickListener(this);
        tv_right.setOnClickListener(this);
        rl_click_serch.setOnClickListener(this);
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    /**
     * Fills the two text fields from the stored address for the current type and hides the search
     * icon once an address exists. Together the two outer blocks show the chosen address whenever
     * it is non-empty, whatever the other address holds: with type "1" and an empty company
     * address the first block is skipped and the second still shows the home address, and with
     * type "2" and an empty home address the first block shows the company address.
     */
    private void initDataAddress() {
        if (!TextUtils.isEmpty(infoEntity.getcompany_address())) {
            if ("2".equals(type)) {
                img_serch_change_address.setVisibility(View.GONE);
                if (infoEntity.getcompany_address().contains("-")) {
                    // Splits at the first hyphen, so "Park Road 8-Block B-12" gives main "Park
                    // Road 8" and detail "Block B-12"; any later hyphens stay in the detail.
                    String address = infoEntity.getcompany_address().substring(0, infoEntity.getcompany_address().indexOf("-"));
                    String danyan = infoEntity.getcompany_address().substring(infoEntity.getcompany_address().indexOf("-") + 1, infoEntity.getcompany_address().length());
                    click_serch_tv.setText(address);
                    danyuan_tishi_tv.setText(danyan);
                } else {
                    // With no hyphen the whole string becomes the main address and the detail
                    // field is left as it was.
                    click_serch_tv.setText(infoEntity.getcompany_address());
                }
            } else if ("1".equals(type)) {
                if (!TextUtils.isEmpty(infoEntity.gethome_address()) && "1".equals(type)) {
                    img_serch_change_address.setVisibility(View.GONE);
                    if (infoEntity.gethome_address().contains("-")) {
                        String address = infoEntity.gethome_address().substring(0, infoEntity.gethome_address().indexOf("-"));
                        String danyan = infoEntity.gethome_address().substring(infoEntity.gethome_address().indexOf("-") + 1, infoEntity.gethome_address().length());
                        click_serch_tv.setText(address);
                        danyuan_tishi_tv.setText(danyan);
                    } else {
                        click_serch_tv.setText(infoEntity.gethome_address());
                    }
                }
            }
        }
        if (!TextUtils.isEmpty(infoEntity.gethome_address())) {
            if ("2".equals(type)) {
                if (!TextUtils.isEmpty(infoEntity.getcompany_address()) && "2".equals(type)) {
                    img_serch_change_address.setVisibility(View.GONE);
                    if (infoEntity.getcompany_address().contains("-")) {
                        String address = infoEntity.getcompany_address().substring(0, infoEntity.getcompany_address().indexOf("-"));
                        String danyan = infoEntity.getcompany_address().substring(infoEntity.getcompany_address().indexOf("-") + 1, infoEntity.getcompany_address().length());
                        click_serch_tv.setText(address);
                        danyuan_tishi_tv.setText(danyan);
                    } else {
                        click_serch_tv.setText(infoEntity.getcompany_address());
                    }
                }
            } else if ("1".equals(type)) {
                img_serch_change_address.setVisibility(View.GONE);
                if (infoEntity.gethome_address().contains("-")) {
                    String address = infoEntity.gethome_address().substring(0, infoEntity.gethome_address().indexOf("-"));
                    String danyan = infoEntity.gethome_address().substring(infoEntity.gethome_address().indexOf("-") + 1, infoEntity.gethome_address().length());
                    click_serch_tv.setText(address);
                    danyuan_tishi_tv.setText(danyan);
                } else {
                    click_serch_tv.setText(infoEntity.gethome_address());
                }
            }
        }
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.back_img:
                finish();
                break;
            case R.id.rl_click_serch:
                // The request code 1 set here is the one onActivityResult checks before reading
                // the picked place.
                Intent itt = new Intent(this, ChooseCityActivity.class);
                itt.putExtra("city_name", guideEntity.GetCity());
                itt.putExtra("user_address", guideEntity.GethUserAddress());
                itt.putExtra("type", type);
                startActivityForResult(itt, 1);
                break;
            case R.id.tv_right:
                // The detail is checked before the main address, so with both empty only the
                // detail prompt shows; the main text is not trimmed for this check but is trimmed
                // when sent.
                if (TextUtils.isEmpty(danyuan_tishi_tv.getText().toString().trim())) {
                    cToast.toastShow(this, "请添加详细地址");
                } else if (TextUtils.isEmpty(click_serch_tv.getText().toString())) {
                    cToast.toastShow(this, "请选择地址");
                } else {
                    if ("1".equals(type)) {
                        addAddressMethod("1");
                    } else if ("2".equals(type)) {
                        addAddressMethod("2");
                    }
                }
                break;
        }
    }

    @Override
    protected void processLogic() {

    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only result code 2 with data carries a picked place; any other return leaves the earlier
        // text and coordinates as they were.
        if (requestCode == 1 && resultCode == 2 && data != null) {
            img_serch_change_address.setVisibility(View.GONE);
            String address = data.getStringExtra("address");
            lng = Double.parseDouble(data.getStringExtra("lng"));
            lat = Double.parseDouble(data.getStringExtra("lat"));
            click_serch_tv.setText(address);
        }
    }

    /**
     * The parameter shadows the type field, and the callers pass the field's value. For example,
     * main "Park Road 8" and detail "Block B" are sent as "Park Road 8-Block B", the same form
     * initDataAddress splits again.
     */
    private void addAddressMethod(String type) {
        AddAddresssHttp addAddresssHttp = new AddAddresssHttp("https://www.shop-server.example/Frontserver/Addr/add_addr", this, RequestCode.ADDR_ADD_ADDR, this);
        addAddresssHttp.setFans_id(infoEntity.getFinsID());
        addAddresssHttp.setAddress(click_serch_tv.getText().toString().trim() + "-" + danyuan_tishi_tv.getText().toString().trim());
        addAddresssHttp.setCity(guideEntity.GetCity());
        if ("2".equals(type)) {
            // No place was picked in this visit, so the stored company coordinates are sent;
            // otherwise the picked ones are sent as decimal strings.
            if(lng==0.0&&lat==0.0) {
                addAddresssHttp.setLatitude(guideEntity.getcompanyAddressLa());
                addAddresssHttp.setLongitude(guideEntity.getcompanyAddressLo());
            }else{
                addAddresssHttp.setLatitude(""+lat);
                addAddresssHttp.setLongitude(""+lng);
            }
            addAddresssHttp.setType(2);
        } else if ("1".equals(type)) {
            if(lng==0.0&&lat==0.0) {
                addAddresssHttp.setLatitude(guideEntity.gethomeAddressLa());
                addAddresssHttp.setLongitude(guideEntity.gethomeAddressLo());
            }else{
                addAddresssHttp.setLatitude(""+lat);
                addAddresssHttp.setLongitude(""+lng);
            }
            addAddresssHttp.setType(1);
        }
        addAddresssHttp.post();
    }

    @Override
    public void handleResult(String json, RequestCode code) {
        // Stores the joined address so the next prefill splits it the same way; the stored
        // coordinates change only if a place was picked in this visit.
        if (RequestCode.ADDR_ADD_ADDR.equals(code)) {
                if ("2".equals(type)) {
                    img_serch_change_address.setVisibility(View.GONE);
                    infoEntity.setcompany_address(click_serch_tv.getText().toString().trim()+"-"+danyuan_tishi_tv.getText().toString().trim());
                    if(lng!=0.0||lat!=0.0) {
                        guideEntity.setcompanyAddressLa(""+lat);
                        guideEntity.setcompanyAddressLo(""+lng);
                    }
                } else if ("1".equals(type)) {
                    img_serch_change_address.setVisibility(View.GONE);
                    infoEntity.sethome_address(click_serch_tv.getText().toString().trim()+"-"+danyuan_tishi_tv.getText().toString().trim());
                  if(lng!=0.0||lat!=0.0) {
                      guideEntity.sethomeAddressLa(""+lat);
                      guideEntity.sethomeAddressLo(""+lng);
                  }
                }
                cToast.toastShow(this, "添加成功");
                finish();
        }
    }

    /**
     * Does nothing, so a failed save leaves the screen open with the entered values.
     */
    @Override
    public void handleFailure(String json, RequestCode code) {

    }


}
