/*
 * Fills a dialog list with strings, numbering each row from 1 in front of its text. For example,
 * position 0 holding "abc" shows "1. " beside "abc". Rows reuse views through a Helper stored in
 * the view tag.
 */
package com.prirolix.sousoustore.fragment.sousoufaststore.mvp.ui.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.prirolix.sousoustore.R;

import java.util.List;

public class HomePageDialogListAdapter extends BaseAdapter {

    /**
     * 集合
     */
    private List<String> list;

    /**
     * 上下文
     */
    private Context mContext;

    /**
     * The list is kept by reference and must be non-null, because getCount calls size on it
     * directly.
     */
    public HomePageDialogListAdapter(List<String> list, Context mContext) {
        this.list = list;
        this.mContext = mContext;
    }

    @Override
    public int getCount() {
        return list.size();
    }

    @Override
    public Object getItem(int position) {
        return list.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        Helper helper;
        if (convertView == null){
            helper = new Helper();
            convertView = LayoutInflater.from(mContext).inflate(R.layout.item_home_page_dialog,null);
            helper.item_home_dialog_num = (TextView) convertView.findViewById(R.id.item_home_dialog_num);
            helper.item_home_dialog_content = (TextView) convertView.findViewById(R.id.item_home_dialog_content);
            convertView.setTag(helper);
        }else{
            helper = (Helper)convertView.getTag();
        }
        // Adding 1 to the position makes the visible numbering start at 1.
        helper.item_home_dialog_num.setText((position + 1) + ". ");
        helper.item_home_dialog_content.setText(list.get(position));
        return convertView;
    }

    /**
     * Caches the number and content text views for a recycled row.
     */
    class Helper{
        TextView item_home_dialog_num;
        TextView item_home_dialog_content;
    }
}
