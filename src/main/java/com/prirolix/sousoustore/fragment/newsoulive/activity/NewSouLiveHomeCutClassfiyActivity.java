/*
 * Lets the user change the service category and the sex filter for a listing screen, then hands
 * the choice back to the caller through the activity result. initView builds the four-column grid
 * and its adapter. initData reads the current sex, category name and position from the launching
 * intent, highlights the matching sex button and posts a request for the category list.
 * handleResult feeds the parsed list into the adapter and marks the current position. Tapping a
 * category or one of the three sex buttons sets result code 2 with "sex" and "mClassfiyPosition"
 * extras and finishes, while the back button finishes without a result.
 */
package com.prirolix.sousoustore.fragment.newsoulive.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.prirolix.sousoustore.R;
import com.prirolix.sousoustore.base.BaseNewSuperActivity;
import com.prirolix.sousoustore.fragment.newsoulive.adapter.NewSouLiveHomeCutClassfiyAdapter;
import com.prirolix.sousoustore.fragment.sousoufaststore.utils.GridSpacingItemDecoration;
import com.prirolix.sousoustore.http.params.GetSonClassifyListHttp;
import com.norraren.httpmodule.code.RequestCode;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class NewSouLiveHomeCutClassfiyActivity extends BaseNewSuperActivity {


    private RecyclerView soulivehome_cutclassfiy_recyclerview;
    private LinearLayout soulivehome_cutclassfiy_back;
    private LinearLayout soulivehome_cutclassfiy_sexall;
    private LinearLayout soulivehome_cutclassfiy_man;
    private LinearLayout soulivehome_cutclassfiy_gril;
    private ImageView soulivehome_cutclassfiy_grilimg;
    private ImageView soulivehome_cutclassfiy_manimg;
    /**
     * Category rows, one map per array element with the keys class_id, class_name, show_price,
     * default_pic and onclick_pic, handed to the adapter as a whole after parsing.
     */
    private List<Map<String, String>> firstList = new ArrayList<>();
    /**
     * Sex filter as a string: "1" and "2" select the man and girl buttons, and any other value,
     * including null or "3", shows the all button as selected.
     */
    private String mSex;
    private String mClissfiyName;
    private TextView soulivehome_cutclassfiy_title;
    private TextView soulivehome_cutclassfiy_sexall_text;
    private TextView soulivehome_cutclassfiy_man_text;
    private TextView soulivehome_cutclassfiy_gril_text;
    /**
     * Passed to setResult as the result code (not a request code) on every selection path, so the
     * caller must match on 2.
     */
    private static final int SKIP_CLASSFIY_CODE = 2;
    /**
     * 所点服务的位置
     */
    private int mClassfiyPosition;
    private NewSouLiveHomeCutClassfiyAdapter mNewSouLiveHomeCutClassfiyAdapter;
    private GetSonClassifyListHttp mGetSonClassifyListHttp;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void initView() {
        soulivehome_cutclassfiy_back = (LinearLayout) $(R.id.soulivehome_cutclassfiy_back);
        soulivehome_cutclassfiy_title = (TextView) $(R.id.soulivehome_cutclassfiy_title);
        soulivehome_cutclassfiy_sexall = (LinearLayout) $(R.id.soulivehome_cutclassfiy_sexall);
        soulivehome_cutclassfiy_gril = (LinearLayout) $(R.id.soulivehome_cutclassfiy_gril);
        soulivehome_cutclassfiy_grilimg = (ImageView) $(R.id.soulivehome_cutclassfiy_grilimg);
        soulivehome_cutclassfiy_man = (LinearLayout) $(R.id.soulivehome_cutclassfiy_man);
        soulivehome_cutclassfiy_manimg = (ImageView) $(R.id.soulivehome_cutclassfiy_manimg);
        soulivehome_cutclassfiy_sexall_text = (TextView) $(R.id.soulivehome_cutclassfiy_sexall_text);
        soulivehome_cutclassfiy_gril_text = (TextView) $(R.id.soulivehome_cutclassfiy_gril_text);
        soulivehome_cutclassfiy_man_text = (TextView) $(R.id.soulivehome_cutclassfiy_man_text);
        soulivehome_cutclassfiy_recyclerview = (RecyclerView) $(R.id.soulivehome_cutclassfiy_recyclerview);
        // Must run inside initView because initListener later registers the item listener on the
        // adapter this creates.
        initRvConfig();


    }

    private void initRvConfig() {
        // Four categories per row; the decoration below is given the same span count.
        GridLayoutManager mLayoutManager = new GridLayoutManager(this, 4);
        soulivehome_cutclassfiy_recyclerview.setLayoutManager(mLayoutManager);
        soulivehome_cutclassfiy_recyclerview.addItemDecoration(new GridSpacingItemDecoration(4, 0, true));
        mNewSouLiveHomeCutClassfiyAdapter = new NewSouLiveHomeCutClassfiyAdapter(this);
        soulivehome_cutclassfiy_recyclerview.setAdapter(mNewSouLiveHomeCutClassfiyAdapter);
    }

    @Override
    protected void initData() {

        // A missing "mClassfiyPosition" falls back to 0, so the first category is marked; a
        // missing name makes the title end in "null" through string concatenation.
        Intent intent = getIntent();
        mSex =  intent.getStringExtra("sex");
        mClissfiyName =  intent.getStringExtra("mClissfiyName");
        mClassfiyPosition = intent.getIntExtra("mClassfiyPosition",0);
        soulivehome_cutclassfiy_title.setText("当前服务-"+mClissfiyName);

        // Highlights the incoming sex before the list arrives, so the buttons are already right
        // while the dialog shows.
        DisposeDataView(mSex);

        // Asynchronous: the grid stays empty until handleResult passes the parsed list to the
        // adapter.
        getFirstType();

    }

    /**
     * Restyles all three sex buttons in one pass, so the selected look moves between them without
     * other state. The chosen button gets the newsoulive_cutclassfiy_sexbg drawable and the
     * highlight text color, and the man or girl branch also swaps in the red icon; the other
     * buttons get the plain background color and normal text color. TextUtils.equals accepts null,
     * so a null sex reaches the last branch.
     */
    private void DisposeDataView(String mSex) {
        if (TextUtils.equals(mSex, "1")) {
            soulivehome_cutclassfiy_sexall.setBackgroundColor(ContextCompat.getColor(context, R.color.quavanor_background));
            soulivehome_cutclassfiy_sexall_text.setTextColor(ContextCompat.getColor(context, R.color.video_playter_bg));
            soulivehome_cutclassfiy_gril.setBackgroundColor(ContextCompat.getColor(context, R.color.quavanor_background));
            soulivehome_cutclassfiy_gril_text.setTextColor(ContextCompat.getColor(context, R.color.video_playter_bg));
            soulivehome_cutclassfiy_manimg.setImageResource(R.drawable.soulivehome_cutclassfiy_manimage_red);
            soulivehome_cutclassfiy_man.setBackgroundResource(R.drawable.newsoulive_cutclassfiy_sexbg);
            soulivehome_cutclassfiy_man_text.setTextColor(ContextCompat.getColor(context, R.color.souchat_home_title_background));
        } else if (TextUtils.equals(mSex, "2")) {
            soulivehome_cutclassfiy_sexall.setBackgroundColor(ContextCompat.getColor(context, R.color.quavanor_background));
            soulivehome_cutclassfiy_sexall_text.setTextColor(ContextCompat.getColor(context, R.color.video_playter_bg));
            soulivehome_cutclassfiy_grilimg.setImageResource(R.drawable.soulivehome_cutclassfiy_grilimage_red);
            soulivehome_cutclassfiy_gril.setBackgroundResource(R.drawable.newsoulive_cutclassfiy_sexbg);
            soulivehome_cutclassfiy_gril_text.setTextColor(ContextCompat.getColor(context, R.color.souchat_home_title_background));
            soulivehome_cutclassfiy_man.setBackgroundColor(ContextCompat.getColor(context, R.color.quavanor_background));
            soulivehome_cutclassfiy_man_text.setTextColor(ContextCompat.getColor(context, R.color.video_playter_bg));
        } else {
            // Reached for null, empty, "3" or any unknown value; onClick passes "" here for the
            // all button.
            soulivehome_cutclassfiy_sexall.setBackgroundResource(R.drawable.newsoulive_cutclassfiy_sexbg);
            soulivehome_cutclassfiy_sexall_text.setTextColor(ContextCompat.getColor(context, R.color.souchat_home_title_background));
            soulivehome_cutclassfiy_gril.setBackgroundColor(ContextCompat.getColor(context, R.color.quavanor_background));
            soulivehome_cutclassfiy_gril_text.setTextColor(ContextCompat.getColor(context, R.color.video_playter_bg));
            soulivehome_cutclassfiy_man.setBackgroundColor(ContextCompat.getColor(context, R.color.quavanor_background));
            soulivehome_cutclassfiy_man_text.setTextColor(ContextCompat.getColor(context, R.color.video_playter_bg));
        }
    }

    @Override
    protected void initListener() {

        soulivehome_cutclassfiy_back.setOnClickListener(this);
        soulivehome_cutclassfiy_sexall.setOnClickListener(this);
        soulivehome_cutclassfiy_gril.setOnClickListener(this);
        soulivehome_cutclassfiy_man.setOnClickListener(this);

        // A tapped category returns the current sex together with the tapped position, so the
        // caller gets the new category with the sex filter unchanged.
        mNewSouLiveHomeCutClassfiyAdapter.setOnRvItemClickListener(new NewSouLiveHomeCutClassfiyAdapter.OnItemClickListener() {
            @Override
            public void onRvItemClickListener(View view, int position) {
                mNewSouLiveHomeCutClassfiyAdapter.setmPosition(mClassfiyPosition);
                Intent intent = new Intent();
                intent.putExtra("sex" , mSex);
                intent.putExtra("mClassfiyPosition" ,position);
                setResult(SKIP_CLASSFIY_CODE,intent);
                finish();

            }
        });

    }

    @Override
    protected void processLogic() {
    }

    private void getFirstType() {
        // The dialog is cancelled in both handleResult and handleFailure, so either outcome of the
        // request closes it.
        mDialog.show();
        mGetSonClassifyListHttp = new GetSonClassifyListHttp("https://api.shop.example/Souchat/ChatUser/get_user_classify_list", this, RequestCode.VHATUSER_GET_USER_CLASSIFY_LIST,context);
        mGetSonClassifyListHttp.setType("1");
        mGetSonClassifyListHttp.post();
    }


    @Override
    public void onClick(View v) {
        // One intent is built on every click, but only the three filter cases fill it and return
        // it.
        Intent intent = new Intent();
        switch (v.getId()) {
            // Finishes without setResult, so the caller receives the default cancelled result and
            // no extras.
            case R.id.soulivehome_cutclassfiy_back:
                finish();
                break;
            // The all button returns "3" as the sex, which DisposeDataView in turn treats as all;
            // the category position goes back unchanged.
            case R.id.soulivehome_cutclassfiy_sexall:
                DisposeDataView("");
                intent.putExtra("sex" , "3");
                intent.putExtra("mClassfiyPosition" , mClassfiyPosition);
                setResult(SKIP_CLASSFIY_CODE,intent);
                finish();
                break;
            case R.id.soulivehome_cutclassfiy_man:
                DisposeDataView("1");
                intent.putExtra("sex" , "1");
                intent.putExtra("mClassfiyPosition" ,mClassfiyPosition);
                setResult(SKIP_CLASSFIY_CODE,intent);
                finish();
                break;
            case R.id.soulivehome_cutclassfiy_gril:
                DisposeDataView("2");
                intent.putExtra("sex" , "2");
                intent.putExtra("mClassfiyPosition",mClassfiyPosition);
                setResult(SKIP_CLASSFIY_CODE,intent);
                finish();
                break;

        }
    }

    @Override
    public void handleFailure(String error, RequestCode code) {
        mDialog.cancel();
    }

    @Override
    public void handleResult(String result, RequestCode code) {
        mDialog.cancel();
        // Only the classify-list response is parsed; for any other request code this method just
        // closes the dialog.
        if (RequestCode.VHATUSER_GET_USER_CLASSIFY_LIST.equals(code)) {
            getFirstTypeResult(result);
        }
    }

    /**
     * Parses a body shaped like {"data":{"classify_list":[...]}}. A missing "data" or
     * "classify_list" throws JSONException before the loop; the exception is printed and the
     * adapter is left as it was. For a three-element array, three maps are appended and the
     * adapter receives all three.
     */
    private void getFirstTypeResult(String result) {
        try {
            JSONArray userArray;

            JSONObject json = new JSONObject(result);
            JSONObject json_data = json.getJSONObject("data");
            userArray = json_data.getJSONArray("classify_list");

            for (int i = 0; i < userArray.length(); i++) {
                Map<String, String> omap = new HashMap<>(16);

                JSONObject jsonChild = userArray.optJSONObject(i);
                // optString yields "" for a missing key, so a category without a price or picture
                // still gets an entry, with empty values.
                String class_id = jsonChild.optString("class_id");                                                                             //ID
                String class_name = jsonChild.optString("class_name");                                                                          //服务名称
                String show_price = jsonChild.optString("show_price");                                                                       //服务价格
                String default_pic = jsonChild.optString("default_pic");                                                                     //默认图片
                String onclick_pic = jsonChild.optString("onclick_pic");                                                                     //选中时的图片


                omap.put("class_id", class_id);
                omap.put("class_name", class_name);
                omap.put("show_price", show_price);
                omap.put("default_pic", default_pic);
                omap.put("onclick_pic", onclick_pic);
                // firstList is appended to, not replaced, so each successful response adds its
                // items after any that are already there.
                firstList.add(omap);

            }

            // The position from the intent is marked only after the list has been set.
            mNewSouLiveHomeCutClassfiyAdapter.setList(firstList);
            mNewSouLiveHomeCutClassfiyAdapter.setmPosition(mClassfiyPosition);

        } catch (JSONException e) {
            e.printStackTrace();
        }
    }


    @Override
    protected int setLayoutResouceId() {
        return R.layout.activity_new_soulive_home_cutclassify;
    }
}
