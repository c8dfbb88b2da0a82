/*
 * Shows a popup-style screen listing the coupons carried in the serialized "mData" extra.
 * getIntentData merges the market and ordinary coupon lists into one list, with market entries
 * first and each entry flagged by the list it came from, and raises the container to 400dp when
 * there are three or more entries. initData gives that list to the adapter and sets up two exits.
 * Tapping an entry opens the store details screen for that entry's store, and the close image just
 * finishes.
 */
package com.prirolix.sousoustore.fragment.sousoufaststore.mvp.ui.acitivity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.prirolix.sousoustore.R;
import com.prirolix.sousoustore.fragment.sousoufaststore.mvp.model.HomePagePopupWindowAModel;
import com.prirolix.sousoustore.fragment.sousoufaststore.mvp.model.HomePagePopupWindowModel;
import com.prirolix.sousoustore.fragment.sousoufaststore.mvp.ui.adapter.HomePagePopupWindowAdapter;
import com.prirolix.sousoustore.util.DensityUtil;

import java.util.ArrayList;
import java.util.List;

public class HomePagePopupWindowActivity extends Activity {
    @BindView(R.id.homePagePopupWindowListView)
    ListView homePagePopupWindowListView;
    @BindView(R.id.homePagePopupWindowDeleteImage)
    ImageView homePagePopupWindowDeleteImage;
    @BindView(R.id.homePagePopupWindowRL)
    RelativeLayout homePagePopupWindowRL;
    Unbinder unbinder;
    /**
     * allList is firstList followed by secondList, and adapter click positions index into it, so
     * its order must match what the adapter displays.
     */
    private List<HomePagePopupWindowModel> firstList, secondList, allList;
    private String market_store_str, ordinary_store_str;
    private HomePagePopupWindowAdapter adapter;
    private HomePagePopupWindowAModel data;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.homepage_popupwindow_activity);
        // Binding must come before getIntentData, which reads homePagePopupWindowRL to resize it.
        unbinder = ButterKnife.bind(this);
        getIntentData();
        initData();
    }

    private void getIntentData() {
        data = (HomePagePopupWindowAModel) getIntent().getSerializableExtra("mData");
        firstList = new ArrayList<>();
        secondList = new ArrayList<>();
        allList = new ArrayList<>();
        HomePagePopupWindowModel model1;
        // Market entries copy the store id, the name and the total amount, and flag true records
        // which list they came from.
        for (int i = 0; i < data.getData().getMarket_coupon_list().size(); i++) {
            model1 = new HomePagePopupWindowModel();
            model1.setStore_id(data.getData().getMarket_coupon_list().get(i).getStore_id());
            model1.setStore_name(data.getData().getMarket_coupon_list().get(i).getStore_name());
            model1.setTotal_amount(data.getData().getMarket_coupon_list().get(i).getTotal_amount());
            model1.setFlag(true);
            firstList.add(model1);
        }
        HomePagePopupWindowModel model2;
        // Ordinary entries instead copy the discount, satisfy money and validity along with the
        // store id and name, with flag false.
        for (int i = 0; i < data.getData().getOrdinary_coupon_list().size(); i++) {
            model2 = new HomePagePopupWindowModel();
            model2.setStore_id(data.getData().getOrdinary_coupon_list().get(i).getStore_id());
            model2.setStore_name(data.getData().getOrdinary_coupon_list().get(i).getStore_name());
            model2.setDiscount_money(data.getData().getOrdinary_coupon_list().get(i).getDiscount_money());
            model2.setSatisfy_money(data.getData().getOrdinary_coupon_list().get(i).getSatisfy_money());
            model2.setTerm_of_validity(data.getData().getOrdinary_coupon_list().get(i).getTerm_of_validity());
            model2.setFlag(false);
            secondList.add(model2);
        }
        allList.addAll(firstList);
        allList.addAll(secondList);
        // Up to two entries keep the layout's own height, and from three up the box is fixed at
        // 400dp converted to pixels; for example 2 market plus 1 ordinary coupon gives 3 and
        // triggers it.
        if (allList.size()>=3){
            // The cast needs the RelativeLayout's parent to be a LinearLayout, because
            // getLayoutParams returns the parent's params type.
            LinearLayout.LayoutParams rLayoutParams= (LinearLayout.LayoutParams) homePagePopupWindowRL.getLayoutParams();
            rLayoutParams.height= DensityUtil.dip2px(this,400);
            homePagePopupWindowRL.setLayoutParams(rLayoutParams);
        }
    }

    private void initData() {
        adapter = new HomePagePopupWindowAdapter(this);
        homePagePopupWindowListView.setAdapter(adapter);
        adapter.setList(allList);
        adapter.setOnClickListener(new HomePagePopupWindowAdapter.BtnOnClickListener() {
            @Override
            public void btnOnClickListener(int i) {
                Intent intent=new Intent();
                intent.setClass(HomePagePopupWindowActivity.this, FastStoreHomeDetailsActivity.class);
                // The store id extra is added only when it is non-empty, so the details screen
                // then gets no "store_id" at all rather than an empty one.
                if (!TextUtils.isEmpty(allList.get(i).getStore_id())){
                    intent.putExtra("store_id",allList.get(i).getStore_id());
                }
                startActivity(intent);
                // Finishing closes the popup, so going back from the details screen does not
                // return here.
                finish();
            }
        });
        homePagePopupWindowDeleteImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        unbinder.unbind();
    }
}
