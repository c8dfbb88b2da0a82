/*
 * Shows an order's logistics steps as a vertical timeline list. On creation it reads the order id
 * from the launching intent, sets up the list with a timeline decoration and an adapter, then
 * posts the id to the express-detail endpoint. The reply comes back through handleResult, which
 * parses it with Gson and hands the entries to the adapter. On Android 8.0 only, a translucent or
 * floating window has its fixed orientation cleared before the base onCreate runs.
 */
package com.norraren.allpeoplesavemoney.mine.ui.activity;

import android.app.Activity;
import android.content.pm.ActivityInfo;
import android.content.res.TypedArray;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.gson.Gson;
import com.norraren.allpeoplesavemoney.R;
import com.norraren.allpeoplesavemoney.mine.model.SmLogisticsModel;
import com.norraren.allpeoplesavemoney.mine.ui.adapter.SmLogisticsAdapter;
import com.norraren.allpeoplesavemoney.mine.utils.SmTimeLineItemDecoration;
import com.norraren.httpmodule.basenetwork.IResult;
import com.norraren.httpmodule.code.RequestCode;
import com.norraren.httpmodule.utils.PublicFastStoreSuperParams;

import java.lang.reflect.Field;
import java.lang.reflect.Method;

public class SmLogisticsActivity extends Activity implements IResult {
    @BindView(R.id.apsmLogisticsRecyclerView)
    RecyclerView apsmLogisticsRecyclerView;
    @BindView(R.id.apsmLogisticsCloseImageView)
    ImageView apsmLogisticsCloseImageView;
    private String order_id;
    private SmLogisticsAdapter adapter;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        // The == comparison means only API 26 takes this path. The platform check that rejects a
        // fixed orientation on a non-opaque activity runs inside super.onCreate, so the
        // orientation must be cleared before that call.
        if (Build.VERSION.SDK_INT == Build.VERSION_CODES.O) {
            if (isTranslucentOrFloating()) {
                fixOrientation();
            }
        }
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        // Window features must be requested before setContentView, which is why this comes before
        // the layout is set.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_apsm_logistics);
        // initData uses the fields bound here, so bind must come before it.
        ButterKnife.bind(this);
        initData();

    }

    private void initData() {
        // This is null if the intent carries no such extra; the value is sent as it is.
        order_id = getIntent().getStringExtra("order_id");
        apsmLogisticsRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        apsmLogisticsRecyclerView.addItemDecoration(new SmTimeLineItemDecoration(
                getDimen(R.dimen.dp_40),
                getDimen(R.dimen.dp_15),
                ContextCompat.getDrawable(SmLogisticsActivity.this, R.drawable.apsm_ic_check_circle),
                getDimen(R.dimen.dp_15),
                1));
        adapter = new SmLogisticsAdapter(this);
        apsmLogisticsRecyclerView.setAdapter(adapter);
        // The request starts only after the adapter is attached, so handleResult finds the adapter
        // already set.
        getInfo();

        apsmLogisticsCloseImageView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
    }

    private void getInfo() {
        // This activity serves as both the context and the IResult callback, so the reply arrives
        // in handleResult tagged with the USER_GET_EXPRESS_DETAIL code.
        PublicFastStoreSuperParams params = new PublicFastStoreSuperParams("https://shop.example/group/User/get_express_detail", this, RequestCode.USER_GET_EXPRESS_DETAIL, this);
        params.setOneParams("order_id", order_id);
        params.post();
    }

    @Override
    public void handleResult(String json, RequestCode request) {
        // Only replies tagged with the express-detail code are handled; replies with any other
        // code are ignored.
        if (RequestCode.USER_GET_EXPRESS_DETAIL.equals(request)) {
            SmLogisticsModel model = new Gson().fromJson(json, SmLogisticsModel.class);
            // With five or more entries, the list height is capped at dp_370 so the list scrolls
            // within that space; with four or fewer, it keeps the height from the layout. The cast
            // below assumes the list's parent is a LinearLayout.
            if (model.getData().size() > 4) {
                ViewGroup.LayoutParams params = apsmLogisticsRecyclerView.getLayoutParams();
                LinearLayout.LayoutParams linearParams = (LinearLayout.LayoutParams) params;
                linearParams.height = getDimen(R.dimen.dp_370);
            }
            adapter.setList(model.getData());
        }
    }

    @Override
    public void handleFailure(String json, RequestCode request) {

    }

    private int getDimen(int id) {
        // getDimension returns a pixel size for the current density as a float; the cast truncates
        // it, so 52.5 becomes 52.
        float value = getResources().getDimension(id);
        return (int) value;
    }

    /**
     * 判断 Activity 是否是 Translucent 或者 Floating 的
     *
     * @return true 表示 Translucent 或 Floating 的
     * false 表示不是 Translucent 或者 Floating 的
     */
    private boolean isTranslucentOrFloating() {
        boolean isTranslucentOrFloating = false;
        try {
            // Reads the platform's internal Window styleable array and asks ActivityInfo whether
            // the theme's attributes mark the window as translucent or floating. Any reflection
            // failure is printed, and the method then reports false.
            int[] styleableRes = (int[]) Class.forName("com.android.internal.R$styleable").getField("Window").get(null);
            final TypedArray ta = this.obtainStyledAttributes(styleableRes);
            Method m = ActivityInfo.class.getMethod("isTranslucentOrFloating", TypedArray.class);
            m.setAccessible(true);
            isTranslucentOrFloating = (boolean) m.invoke(null, ta);
            m.setAccessible(false);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return isTranslucentOrFloating;
    }

    /**
     * 8.0 不能单独添加 android:screenOrientation=portrait
     * 需要通过反射清除
     *
     * @return true 表示清除成功
     */
    private boolean fixOrientation() {
        try {
            Field field = Activity.class.getDeclaredField("mActivityInfo");
            field.setAccessible(true);
            // Sets the activity's own ActivityInfo orientation to -1, the unspecified value, so
            // the base onCreate sees no fixed orientation. On failure the orientation is left
            // unchanged and false is returned, a result that onCreate ignores.
            ActivityInfo o = (ActivityInfo) field.get(this);
            o.screenOrientation = -1;
            field.setAccessible(false);
            return true;
        } catch (Exception e) {
            e.printStackTrace();
        }
        return false;
    }
}
