/*
 * Opens SearchStoreActivity and finishes itself at once, so this entry point only forwards and
 * never shows a screen of its own. onCreate calls initData directly to make that happen.
 */
package com.prirolix.sousoustore.newhome.searchactivity;

import android.content.Intent;
import android.view.View;

import com.prirolix.sousoustore.base.BaseNewSuperActivity;
import com.prirolix.sousoustore.fragment.sousoufaststore.mvp.ui.acitivity.SearchStoreActivity;

/**
 * 地图首页的搜索入口：转到店铺搜索页（搜索框、搜索历史和结果都在那里）
 */
public class InSearchActivity extends BaseNewSuperActivity {

    @Override
    protected int setLayoutResouceId() {
        return 0;
    }

    @Override
    protected void onCreate(android.os.Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // 布局id为0：基类不调用initData
        initData();
    }

    @Override
    protected void initData() {
        startActivity(new Intent(this, SearchStoreActivity.class));
        // Finishing right after the start takes this activity off the back stack, so pressing Back
        // on the search page does not return here.
        finish();
    }

    @Override
    public void onClick(View v) {
    }
}
