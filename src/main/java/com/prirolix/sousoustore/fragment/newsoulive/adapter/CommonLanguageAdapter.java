/*
 * Shows a list of plain strings, one text row each, with the view R.id.idView hidden on the last
 * row and shown on the others. setList swaps in a new list and refreshes, and a null list yields
 * no rows.
 */
package com.prirolix.sousoustore.fragment.newsoulive.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.prirolix.sousoustore.R;

import java.util.ArrayList;

public class CommonLanguageAdapter extends BaseAdapter {

    private Context mContext;
    private ArrayList<String> list;

    private LayoutInflater mLayoutInflater;

    public CommonLanguageAdapter(Context mContext) {
        super();
        this.mContext = mContext;
        mLayoutInflater = LayoutInflater.from(mContext);

    }

    public ArrayList<String> getList() {
        return list;
    }

    /**
     * Keeps the caller's list reference; later changes to it need another notifyDataSetChanged to
     * show.
     */
    public void setList(ArrayList<String> list) {
        this.list = list;
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return list != null ? list.size() : 0;
    }

    @Override
    public Object getItem(int arg0) {
        return list.get(arg0);
    }

    @Override
    public long getItemId(int arg0) {
        return arg0;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup viewGoup) {
        ViewHolder mViewHolder;
        // Rows are reused through the ViewHolder kept in the view's tag.
        if (convertView == null) {
            mViewHolder = new ViewHolder();
            convertView = mLayoutInflater.inflate(R.layout.common_language_itemview, null);
            mViewHolder.view = convertView.findViewById(R.id.idView);
            mViewHolder.textView = (TextView) convertView.findViewById(R.id.textView);
            convertView.setTag(mViewHolder);
        } else {
            mViewHolder = (ViewHolder) convertView.getTag();
        }
        // Visibility is set on every bind because rows are recycled. For example, with 3 items
        // only position 2 hides idView, and a view later reused for position 0 shows it again.
        if (position == list.size() - 1) {
            mViewHolder.view.setVisibility(View.GONE);
        } else {
            mViewHolder.view.setVisibility(View.VISIBLE);
        }
        mViewHolder.textView.setText(list.get(position));
        return convertView;
    }

    class ViewHolder {
        View view;
        TextView textView;
    }
}
