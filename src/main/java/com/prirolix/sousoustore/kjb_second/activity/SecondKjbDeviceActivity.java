/*
 * Lists the user's second-generation cameras, shows whether each is online, and lets the user open
 * a live view, add a device or rename one. Each resume schedules getKjbList; handleResult passes
 * its reply to parseNumData. That method fills deviceSyncs and a parallel ids array, builds a new
 * adapter and asks P2PHandler for the status of those ids. Online states arrive as an RxBus event
 * handled by setOnline, which writes them into deviceSyncs by position. Renaming runs from the
 * adapter's ClickUpdateName callback through a popup to updateName, and a successful rename
 * triggers getKjbList again. Both popups share the gray overlay view and the onClick dispatcher.
 */
package com.prirolix.sousoustore.kjb_second.activity;

import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Handler;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.hwangjr.rxbus.RxBus;
import com.hwangjr.rxbus.annotation.Subscribe;
import com.hwangjr.rxbus.annotation.Tag;
import com.p2p.core.P2PHandler;
import com.prirolix.sousoustore.R;
import com.prirolix.sousoustore.base.BaseNewSuperActivity;
import com.prirolix.sousoustore.http.params.SecondKjbNumberHttp;
import com.prirolix.sousoustore.http.params.SecondKjbUpdateNameHttp;
import com.prirolix.sousoustore.kjb_second.adapter.SecondKjbDeviceAdapter;
import com.prirolix.sousoustore.kjb_second.presenters.MainService;
import com.norraren.httpmodule.code.RequestCode;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class SecondKjbDeviceActivity extends BaseNewSuperActivity implements SecondKjbDeviceAdapter.buyingOrderClickListener {

    private RelativeLayout kjb_title_back;
    private RelativeLayout add_wified_device;
    private RelativeLayout add_new_device;
    private RelativeLayout device_list_null;
    private ImageView kjb_title_add;
    private TextView kjb_title_text;
    private LinearLayout add_device_main_view;
    private View layout_addDevice;
    private PopupWindow popupAddDevice;
    private ImageView add_icon;
    private View add_device_gray_view;

    /**
     * Rows in the order of the reply's device_list; a position here matches the ListView position
     * and the index in ids.
     */
    List<kjbListBean> deviceSyncs = new ArrayList<>();
    private ListView second_kjb_device_lv;
    SecondKjbDeviceAdapter adapter;
    private PopupWindow popupUpdateName;
    private Button update_name_cancle;
    private Button update_name_ok;
    private EditText update_name_edit;
    private TextView update_name_id;
    private View layout_updateName;
    /**
     * Server record id of the row being renamed; ClickUpdateName sets it and updateName sends it.
     */
    private String bound_id;
    /**
     * Holds the row's current name when the rename popup opens, then the edited text once the user
     * confirms.
     */
    private String name;
    /**
     * Device ids in the same order as deviceSyncs, sent to P2PHandler for the status lookup.
     */
    String[] ids;
    /**
     * initData replaces this with the launching intent's extra; getStringExtra gives null when
     * that extra is absent.
     */
    private String userId = "0";

    @Override
    protected int setLayoutResouceId() {
        return R.layout.second_kjb_device_list;
    }

    @Override
    protected void initView() {
        // Registered so setOnline receives status events; onDestroy unregisters it.
        RxBus.get().register(this);
        kjb_title_text = (TextView) $(R.id.kjb_title_text);
        kjb_title_back = (RelativeLayout) $(R.id.kjb_title_back);
        kjb_title_add = (ImageView) $(R.id.kjb_title_add);
        add_icon = (ImageView) $(R.id.add_icon);
        add_device_gray_view = (View) $(R.id.add_device_gray_view);
        add_device_main_view = (LinearLayout) $(R.id.add_device_main_view);
        device_list_null = (RelativeLayout) $(R.id.device_list_null);
        second_kjb_device_lv = (ListView) $(R.id.second_kjb_device_lv);

        kjb_title_text.setText("二代看家宝");
        kjb_title_add.setVisibility(View.VISIBLE);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // The list request runs 500 ms after each resume on the main thread, because a Handler
        // built with no arguments binds to the calling thread's looper.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                getKjbList();
            }
        },500);
    }

    private void getKjbList() {
        // Uses the same count endpoint as the join screen; the device list sits inside the second
        // entry of its data array.
        SecondKjbNumberHttp http = new SecondKjbNumberHttp("https://shop.example/Frontserver/camera/camera_count", this, RequestCode.SECOND_KJB_GET_NUMBER, this);
        http.post();
    }
    private void updateName() {
        SecondKjbUpdateNameHttp http = new SecondKjbUpdateNameHttp("https://shop.example/Frontserver/Camera/resave_camera",this, RequestCode.SECOND_KJB_UPDATE_NAME,this);
        // Both values are set by ClickUpdateName and by the confirm button before this request is
        // built.
        http.setBound_id(bound_id);
        http.setCameraname(name);
        http.post();
    }
    @Override
    protected void initData() {
        mDialog.setCancelable(true);
        startService(new Intent(SecondKjbDeviceActivity.this, MainService.class));
        userId = getIntent().getStringExtra("userId");
    }

    @Override
    protected void initListener() {
        kjb_title_back.setOnClickListener(this);
        kjb_title_add.setOnClickListener(this);
        add_icon.setOnClickListener(this);
        second_kjb_device_lv.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
                // online starts at 1 and changes only when setOnline copies in status values, so a
                // device can be opened until a different value is reported.
                if (deviceSyncs.get(i).online == 1) {
                    Intent intent = new Intent(SecondKjbDeviceActivity.this, SecondKjbLiveActivity.class);
                    intent.putExtra("callId", deviceSyncs.get(i).device_id);    //设备ID
                    intent.putExtra("passWord", deviceSyncs.get(i).device_pwd);    //设备密码
                    intent.putExtra("userId",userId);
                    startActivity(intent);
                }else {
                    Toast.makeText(SecondKjbDeviceActivity.this, "该设备已离线，无法播放", Toast.LENGTH_SHORT).show();
                }
            }
        });
    }

    @Override
    protected void processLogic() {

    }

    @Override
    public void onClick(View view) {
        switch (view.getId()){
            case R.id.add_icon:
                addDevicePop();
                break;
            case R.id.kjb_title_add:
                addDevicePop();
                break;
            case R.id.kjb_title_back:
                finish();
                break;
            // These ids exist only in the add-device popup, so these cases come only after
            // addDevicePop has built popupAddDevice.
            case R.id.add_new_device:
                startActivity(new Intent(this, WaitConnectActivity.class));
                popupAddDevice.dismiss();
                break;
            case R.id.add_wified_device:
                startActivity(new Intent(this, AddHaveNetKjbActivity.class));
                popupAddDevice.dismiss();
                break;
            case R.id.update_name_cancle:
                popupUpdateName.dismiss();
                break;
            // An empty name keeps the popup open and shows a toast. Otherwise the popup closes and
            // the rename is sent with the bound_id chosen earlier.
            case  R.id.update_name_ok:
                 name = update_name_edit.getText().toString();
                if(!TextUtils.isEmpty(name)){
                    popupUpdateName.dismiss();
                    updateName();
                }else {
                    Toast.makeText(SecondKjbDeviceActivity.this, "设备名称不可为空", Toast.LENGTH_SHORT).show();
                }
                break;
        }
    }

    /**
     * Reads data[1].device_list from the reply and rebuilds the list. Example: a device_list of
     * two objects gives two beans, ids = {first device_id, second device_id}, a new adapter and
     * one status request covering both ids. An empty device_list shows the empty view and sends no
     * status request. A JSONException, such as a missing data array or fewer than two entries,
     * clears the rows and shows the empty view.
     */
    private void parseNumData(String data) {
        try {
            deviceSyncs.clear();
            JSONObject jsonObject=new JSONObject(data);
            JSONArray array=jsonObject.getJSONArray("data");
            JSONObject jsobject = array.getJSONObject(1);
            JSONArray jsonArray = jsobject.getJSONArray("device_list");
            ids = new String[jsonArray.length()];
            for (int i=0;i < jsonArray.length();i ++) {
                JSONObject js = jsonArray.getJSONObject(i);
                kjbListBean bean=new kjbListBean();
                bean.id=js.optString("id");
                bean.device_id=js.optString("device_id");
                bean.device_pwd=js.optString("device_pwd");
                bean.cameraname=js.optString("cameraname");
                deviceSyncs.add(bean);
                ids[i] = bean.device_id;
            }

            if(deviceSyncs.size() >= 1){
                second_kjb_device_lv.setVisibility(View.VISIBLE);
                device_list_null.setVisibility(View.GONE);
                // A new adapter is built for every reply, so setOnline always updates the adapter
                // of the latest list.
                adapter = new SecondKjbDeviceAdapter(this,deviceSyncs,userId);
                second_kjb_device_lv.setAdapter(adapter);
                adapter.setListener(this);
            }else {
                second_kjb_device_lv.setVisibility(View.GONE);
                device_list_null.setVisibility(View.VISIBLE);
            }
            if(ids.length >= 1){
                P2PHandler.getInstance().getFriendStatus(ids,1);
            }

        } catch (JSONException e) {
            e.printStackTrace();
            deviceSyncs.clear();
            if (adapter != null) {
                adapter.setData(deviceSyncs);
            }
            second_kjb_device_lv.setVisibility(View.GONE);
            device_list_null.setVisibility(View.VISIBLE);
        }
    }


    @Override
    public void handleFailure(String data, RequestCode t) {
        if(t.equals(RequestCode.SECOND_KJB_GET_NUMBER)){

        }
    }

    @Override
    public void handleResult(String data, RequestCode t) {
        if(t.equals(RequestCode.SECOND_KJB_GET_NUMBER)) {
            parseNumData(data);
        }else if(t.equals(RequestCode.SECOND_KJB_UPDATE_NAME)){
            getKjbList();
        }
    }

    /**
     * Builds a new layout and popup on every call, so add_new_device and add_wified_device always
     * refer to the latest popup's rows.
     */
    private void addDevicePop() {
        layout_addDevice = getLayoutInflater().inflate(R.layout.second_kjb_add_device_dialog, null);
        add_new_device = (RelativeLayout) layout_addDevice.findViewById(R.id.add_new_device);
        add_wified_device = (RelativeLayout) layout_addDevice.findViewById(R.id.add_wified_device);
        add_new_device.setOnClickListener(this);
        add_wified_device.setOnClickListener(this);
        popupAddDevice = new PopupWindow(layout_addDevice, ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT);
        ColorDrawable dw = new ColorDrawable(Color.TRANSPARENT);
        popupAddDevice.setBackgroundDrawable(dw);
        popupAddDevice.update();
        popupAddDevice.setInputMethodMode(PopupWindow.INPUT_METHOD_NEEDED);
        popupAddDevice.setTouchable(true);
        popupAddDevice.setOutsideTouchable(true);
        popupAddDevice.setFocusable(true);
        popupAddDevice.showAtLocation(add_device_main_view, Gravity.CENTER, 0, 0);
        // The gray view dims the screen while the popup is up; the dismiss listener hides it
        // again, whatever closed the popup.
        add_device_gray_view.setVisibility(View.VISIBLE);

        popupAddDevice.setOnDismissListener(new PopupWindow.OnDismissListener() {

            @Override
            public void onDismiss() {
                add_device_gray_view.setVisibility(View.GONE);
            }
        });

        popupAddDevice.setTouchInterceptor(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                // A touch outside the popup closes it and is consumed; any other touch passes on
                // to the popup.
                if (event.getAction() == MotionEvent.ACTION_OUTSIDE) {
                    popupAddDevice.dismiss();
                    return true;
                }
                return false;
            }
        });
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
        RxBus.get().unregister(this);
    }
    
    public class kjbListBean implements Serializable{
        public String id;
        public String device_id;
        public String device_pwd;
        public String cameraname;
        /**
         * Any value other than 1 makes a row click show the offline toast instead of opening the
         * live view.
         */
        public int online = 1;  //默认在线

    }

    /**
     * Shows the rename popup labelled with the given device id. The edit box starts with the name
     * that ClickUpdateName copied into name.
     */
    private void updateNamePop(String id) {
        layout_updateName = getLayoutInflater().inflate(R.layout.dialog_update_device_name,null);
        popupUpdateName = new PopupWindow(layout_updateName, ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT);
        update_name_id = (TextView) layout_updateName.findViewById(R.id.update_name_id);
        update_name_edit  = (EditText) layout_updateName.findViewById(R.id.update_name_edit);
        update_name_cancle = (Button) layout_updateName.findViewById(R.id.update_name_cancle);
        update_name_ok = (Button) layout_updateName.findViewById(R.id.update_name_ok);

        update_name_id.setText("ID:"+id);
        update_name_edit.setText(name);
        update_name_cancle.setOnClickListener(this);
        update_name_ok.setOnClickListener(this);

        ColorDrawable dw = new ColorDrawable(Color.TRANSPARENT);
        popupUpdateName.setBackgroundDrawable(dw);
        popupUpdateName.update();
        popupUpdateName.setInputMethodMode(PopupWindow.INPUT_METHOD_NEEDED);
        popupUpdateName.setTouchable(true);
        popupUpdateName.setOutsideTouchable(true);
        popupUpdateName.setFocusable(true);
        popupUpdateName.showAtLocation(add_device_main_view, Gravity.CENTER, 0, 0);
        add_device_gray_view.setVisibility(View.VISIBLE);

        popupUpdateName.setOnDismissListener(new PopupWindow.OnDismissListener() {

            @Override
            public void onDismiss() {
                add_device_gray_view.setVisibility(View.GONE);
            }
        });

        popupUpdateName.setTouchInterceptor(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                if (event.getAction() == MotionEvent.ACTION_OUTSIDE) {
                    popupUpdateName.dismiss();
                    return true;
                }
                return false;
            }
        });
    }

    @Override
    public void ClickUpdateName(int pos) {
          bound_id = deviceSyncs.get(pos).id;
          name = deviceSyncs.get(pos).cameraname;
          updateNamePop(deviceSyncs.get(pos).device_id);
    }

    @Subscribe(tags = { @Tag("GET_DEVICE_LIST_ONLINE_STATUS")})
    public void  setOnline(Intent intent){
        int[] online_states = intent.getIntArrayExtra("online_state");
        for(int i=0;i<deviceSyncs.size();i++){
            deviceSyncs.get(i).online = online_states[i];
        }
        adapter.setData(deviceSyncs);
    }
}
