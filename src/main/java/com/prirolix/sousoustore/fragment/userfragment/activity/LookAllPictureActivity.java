/*
 * Shows all picture paths passed in as the "picarray" intent extra in a grid. Tapping a cell opens
 * LookBigImageActivity with the whole list and the tapped position, so the viewer can start on
 * that image. The back view finishes the activity.
 */
package com.prirolix.sousoustore.fragment.userfragment.activity;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.GridView;
import android.widget.RelativeLayout;

import com.prirolix.sousoustore.R;
import com.prirolix.sousoustore.base.BaseNewSuperActivity;
import com.prirolix.sousoustore.fragment.userfragment.adapter.SouChatPictureArrayAdapter;
import com.norraren.httpmodule.code.RequestCode;

import java.util.ArrayList;

public class LookAllPictureActivity extends BaseNewSuperActivity{
    private RelativeLayout all_pic_back;
    private GridView look_all_picture_grid;
    private ArrayList<String> list;
    @Override
    protected int setLayoutResouceId() {
        // The list is read from the intent before the layout is set up, so it is available when
        // initData builds the adapter.
        list = getIntent().getStringArrayListExtra("picarray");
        return R.layout.activity_look_all;
    }

    @Override
    protected void processLogic() {

    }

    @Override
    protected void initView() {
        all_pic_back = (RelativeLayout) $(R.id.all_pic_back);
        look_all_picture_grid = (GridView) $(R.id.look_all_picture_grid);
    }

    @Override
    protected void initData() {

        look_all_picture_grid.setAdapter(new SouChatPictureArrayAdapter(context,list));
    }

    @Override
    protected void initListener() {
        all_pic_back.setOnClickListener(this);
        look_all_picture_grid.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // The position from the grid matches the index in list, because the adapter is
                // built from that same list.
                Intent myIntent=new Intent(context,LookBigImageActivity.class);
                myIntent.putStringArrayListExtra("list",list);
                myIntent.putExtra("position",position);
                startActivity(myIntent);
            }
        });
    }

    @Override
    public void handleResult(String returnStr, RequestCode requestCode) {

    }

    @Override
    public void handleFailure(String failStr, RequestCode requestCode) {

    }

    @Override
    public void onClick(View v) {
        switch (v.getId()){
            case R.id.all_pic_back:
                finish();
                break;
        }
    }
}
