/*
 * Shows how many first- and second-generation cameras the user has bound and sends the user to the
 * matching screen. Each resume calls initData, which posts a count request. handleResult hands the
 * reply to parseNumData, which fills both cards, sets the one flag and stores the
 * second-generation userId. onClick then reads those fields: the first button opens the camera
 * list or the add-camera guide depending on one, and the second button passes userId to
 * SecondKjbDeviceActivity. The HiChip SDK is initialised on the first button and released in
 * onDestroy.
 */
package com.prirolix.sousoustore.kjb_second.activity;

import android.content.Intent;
import android.graphics.Color;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.hichip.sdk.HiChipSDK;
import com.prirolix.sousoustore.R;
import com.prirolix.sousoustore.base.BaseNewSuperActivity;
import com.prirolix.sousoustore.http.params.SecondKjbNumberHttp;
import com.prirolix.sousoustore.kjb.AddcameraGuideActivity;
import com.prirolix.sousoustore.kjb.CameraListActivity;
import com.norraren.httpmodule.code.RequestCode;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class NewKjbJoinActivity extends BaseNewSuperActivity {
    /**
     * Set by parseNumData to true when the first entry's count is at least 1. It stays false until
     * a reply arrives, so an early click on the first button opens the add-camera guide.
     */
    private boolean one;
    private RelativeLayout kjb_title_back;
    private ImageView first_binded_icon;
    private ImageView second_binded_icon;
    private TextView kjb_title_text;
    private Button first_click_in;  // 一代看家宝
    private Button second_click_in; // 二代看家宝
    private TextView first_kjb_num; // 一代看家宝绑定数量
    private TextView second_kjb_num;    // 二代看家宝绑定数量
    /**
     * Second-generation account id read from the reply's second entry. It keeps "0" until a reply
     * parses that far, and is then handed to SecondKjbDeviceActivity.
     */
    private String userId = "0";
    /**
     * Reply entries in server order; index 0 is read as the first generation and index 1 as the
     * second.
     */
    private List<kjbNumBean> numList = new ArrayList<>();

    @Override
    protected int setLayoutResouceId() {
        return R.layout.activity_new_kjb_join;
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Refetches the counts on every resume, so the cards reflect devices bound on the screens
        // opened from here.
        initData();
    }
    @Override
    protected void initView() {
        mDialog.setCancelable(true);
        kjb_title_text = (TextView) $(R.id.kjb_title_text);
        kjb_title_back = (RelativeLayout) $(R.id.kjb_title_back);
        first_click_in = (Button) $(R.id.first_click_in);
        second_click_in = (Button) $(R.id.second_click_in);
        first_kjb_num = (TextView) $(R.id.first_kjb_num);
        second_kjb_num = (TextView) $(R.id.second_kjb_num);
        first_binded_icon = (ImageView) $(R.id.first_binded_icon);
        second_binded_icon = (ImageView) $(R.id.second_binded_icon);
        kjb_title_text.setText("选择看家宝");

    }

    @Override
    protected void initListener() {
        kjb_title_back.setOnClickListener(this);
        first_click_in.setOnClickListener(this);
        second_click_in.setOnClickListener(this);
        second_click_in.setOnClickListener(this);
    }

    @Override
    protected void initData() {
        getKjbNumber();

    }




    private void getKjbNumber() {
        // The reply comes back through handleResult or handleFailure tagged SECOND_KJB_GET_NUMBER,
        // which is how those callbacks tell this request apart.
        SecondKjbNumberHttp http = new SecondKjbNumberHttp("https://shop.example/Frontserver/camera/camera_count",this, RequestCode.SECOND_KJB_GET_NUMBER,this);
        http.post();
    }

    @Override
    protected void processLogic() {

    }

    @Override
    public void onClick(View view) {
        switch (view.getId()){
            case R.id.kjb_title_back:
                finish();
                break;
            case R.id.first_click_in:
                // Initialises the HiChip SDK before a first-generation screen opens; both
                // callbacks ignore the outcome, and onDestroy calls uninit.
                HiChipSDK.init(new HiChipSDK.HiChipInitCallback() {
                    @Override
                    public void onFali(int i, int i1) {

                    }

                    @Override
                    public void onSuccess() {

                    }
                });
                if(one){//说明已经绑定摄像头
                    //转到看家宝列表
                    Intent intent=new Intent(NewKjbJoinActivity.this, CameraListActivity.class);
                    intent.putExtra("fans_id",infoEntity.getFinsID());
                    startActivity(intent);
                }else {//说明没有绑定摄像头
                    startActivity(new Intent(NewKjbJoinActivity.this,AddcameraGuideActivity.class));    //绑定摄像头
                }
                break;
            case R.id.second_click_in:
                Intent intent = new Intent(this,SecondKjbDeviceActivity.class);
                intent.putExtra("userId",userId);
                startActivity(intent);
                break;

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
        }
    }
    /**
     * Rebuilds numList from the reply's data array and updates both cards. Example: data =
     * [{num:"2"}, {num:"0", camera_userid:"u1"}] shows a bound count of 2 with the icon and sets
     * one to true. The second card gets the not-bound text, and userId becomes "u1". A missing
     * data array, fewer than two entries, or a num that is not a number (optString gives "" for a
     * missing key, which parseInt rejects) throws. The exception is only logged, and any card
     * updated before the throw keeps its new state.
     */
    private void parseNumData(String data) {
        try {
            numList.clear();
            JSONObject jsonObject=new JSONObject(data);
            JSONArray jsonArray=jsonObject.optJSONArray("data");
            for (int i=0;i < jsonArray.length();i ++){
                JSONObject js = jsonArray.getJSONObject(i);
                kjbNumBean bean=new kjbNumBean();
                bean.num=js.optString("num");
                bean.camera_userid=js.optString("camera_userid");
                numList.add(bean);
            }

            // Counts arrive as text, so they are parsed before comparing; zero or a negative value
            // takes the unbound branch, with the other color and the bind label.
            if (Integer.parseInt(numList.get(0).num)>=1){
                first_kjb_num.setTextColor(Color.parseColor("#46B909"));
                first_kjb_num.setText("已绑定"+numList.get(0).num+"个");
                first_binded_icon.setVisibility(View.VISIBLE);
                first_click_in.setText("点击进入");
                one=true;
            }else {
                first_kjb_num.setTextColor(Color.parseColor("#FF6666"));
                first_kjb_num.setText("暂未绑定摄像头");
                first_binded_icon.setVisibility(View.GONE);
                first_click_in.setText("点击绑定");
                one=false;
            }
            if (Integer.parseInt(numList.get(1).num)>=1){
                second_kjb_num.setTextColor(Color.parseColor("#46B909"));
                second_kjb_num.setText("已绑定"+numList.get(1).num+"个");
                second_binded_icon.setVisibility(View.VISIBLE);
                second_click_in.setText("点击进入");
            }else {
                second_kjb_num.setTextColor(Color.parseColor("#FF6666"));
                second_kjb_num.setText("暂未绑定摄像头");
                second_binded_icon.setVisibility(View.GONE);
                second_click_in.setText("点击绑定");
            }
            userId = numList.get(1).camera_userid;
        } catch (JSONException | NullPointerException | IndexOutOfBoundsException | NumberFormatException e) {
            e.printStackTrace();
        }
    }
    /**
     * One entry of the count reply: num is the bound count as text, and camera_userid is the
     * account id used by the second-generation screens.
     */
    class kjbNumBean implements Serializable {
        public String num;
        public String camera_userid;
    }
    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Releases the SDK that the first button initialised.
        HiChipSDK.uninit();
    }
}
