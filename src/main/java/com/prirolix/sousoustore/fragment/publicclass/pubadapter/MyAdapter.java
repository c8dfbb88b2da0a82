/*
 * Shows a left-hand category list. Each row's text comes from a FirstServiceModel, and its
 * highlight comes from the FlagListModel at the same index. Both setters must be called before the
 * list is shown, because getCount and getView read the lists without null checks. flagListModels
 * must be at least as long as list. Neither setter calls notifyDataSetChanged, so the caller has
 * to call it after changing the data.
 */
package com.prirolix.sousoustore.fragment.publicclass.pubadapter;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.prirolix.sousoustore.R;
import com.prirolix.sousoustore.model.FirstServiceModel;
import com.prirolix.sousoustore.model.FlagListModel;

import java.util.List;

public class MyAdapter extends BaseAdapter {
    private Context context;
    private List<FirstServiceModel> list;
    private List<FlagListModel> flagListModels;

    public void setList(List<FirstServiceModel> list) {
        this.list = list;
    }

    public void setFlagListModels(List<FlagListModel> flagListModels){
    	this.flagListModels = flagListModels;
    }
    public MyAdapter(Context context) {
        this.context = context;
    }

    @Override
    public int getCount() {
        // The count comes only from list, so a longer flagListModels is ignored and a shorter one
        // throws during getView.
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
        Holder holder = null;
        if (convertView == null) {
            holder = new Holder();
            convertView = LayoutInflater.from(context).inflate(R.layout.left_item, null);
            holder.left_list_item = (TextView) convertView.findViewById(R.id.left_list_item);
            convertView.setTag(holder);
        } else {
            // A recycled row reuses its holder. Both branches below set the text color and the
            // background, so no state from the row's earlier position remains.
            holder = (Holder) convertView.getTag();
        }
        // The flagged row gets orange text on the selected background at alpha 255, which is fully
        // opaque. Other rows get grey text and a transparent background.
        if (flagListModels.get(position).isFlag()) {
            holder.left_list_item.setTextColor(context.getResources().getColor(R.color.title_orange));
            holder.left_list_item.setBackgroundResource(R.drawable.second_home_seclect);
            holder.left_list_item.getBackground().setAlpha(255);
        } else {
            holder.left_list_item.setTextColor(context.getResources().getColor(R.color.cbg_color));
            holder.left_list_item.setBackgroundColor(Color.TRANSPARENT);
        }
        // The row text comes from FirstServiceModel.getItem() at the same position as the flag.
        holder.left_list_item.setText(list.get(position).getItem());
        return convertView;
    }
    private class Holder {
        private TextView left_list_item;
    }
}
