/*
 * Supplies items to a JDAdverView in one of two modes. Either it holds a list of plain strings,
 * or, with viewType 1, a list of maps whose "art_title" entry is shown. Each mode has its own item
 * layout and text view.
 */
package com.prirolix.sousoustore.fragment.secondfragment.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.prirolix.sousoustore.R;
import com.prirolix.sousoustore.view.JDAdverView;

import java.util.HashMap;
import java.util.List;

/**
 * JDAdverView 适配器
 */

public class JDViewAdapter {
    private List<String> mDatas;
    private List<HashMap<String, String>> informationList;

    /**
     * 1 selects map mode; the default 0 means string mode.
     */
    private int viewType;

    public JDViewAdapter(List<String> mDatas) {
        this.mDatas = mDatas;
        if (mDatas == null || mDatas.isEmpty()) {
            // Construction fails on a null or empty list, so a created adapter always starts with
            // at least one item.
            throw new RuntimeException("nothing to show");
        }
    }
    public JDViewAdapter(List<HashMap<String, String>> mData,int viewType){
        this.viewType=viewType;
        this.informationList=mData;
        if (mData==null||mData.isEmpty()){
            throw new RuntimeException("nothing to show");
        }
    }

    public List<HashMap<String, String>> getmDatas() {
        return informationList;
    }

    public void setmDatas(List<String> mDatas) {
        this.mDatas = mDatas;
    }

    public int getCount() {
        // The map list wins whenever it is set; the string list is counted only otherwise.
        if (informationList!=null)
            return (informationList.size()>0)?informationList.size():0;
        return mDatas != null ? mDatas.size() : 0;
    }

    public String getItem(int position) {
        // In map mode the text shown is each map's "art_title" value.
        if (viewType==1)
            return informationList.get(position).get("art_title");
        return mDatas.get(position);
    }

    public View getView(JDAdverView jdAdverView) {
        // A new view is inflated on every call; nothing is recycled.
        if (viewType==1){
        return LayoutInflater.from(jdAdverView.getContext()).inflate(R.layout.jd_adapter_view_item1, null);
        }
        return LayoutInflater.from(jdAdverView.getContext()).inflate(R.layout.jd_adapter_view_item, null);
    }

    public void setItem(View view, String mData) {
        // The text view id differs per layout, so viewType must match the view from getView.
        if (viewType==1){
            TextView tv = ((TextView) view.findViewById(R.id.informaation_tv));
            tv.setText(mData);
        }else{
        TextView tv = ((TextView) view.findViewById(R.id.alert_text));
        tv.setText(mData);
        }
    }
}
