/*
 * Lists city entries grouped by sort letter, showing the letter header only on the first row of
 * each group and a county area only for entries that have sub-items. getView calls the
 * SectionIndexer position and section methods to decide the header, so data must be grouped by
 * letter for each letter to head its group exactly once. Row taps are reported by position to the
 * OnClickItem listener, if one is set.
 */
package com.prirolix.sousoustore.fragment.sousoufaststore.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.SectionIndexer;
import android.widget.TextView;

import com.prirolix.sousoustore.R;
import com.prirolix.sousoustore.model.SortCityModel;
import com.prirolix.sousoustore.view.tview.TagFlowLayout;

import java.util.List;

public class SelectAddressCityAdapter extends BaseAdapter implements SectionIndexer {
    public interface OnClickItem {
        void onClick(int position);
    }

    private Context mContext;

    /**
     * Null until setData is called; getCount then returns 0.
     */
    private List<SortCityModel> data;

    private OnClickItem mOnClickItem;

    public void setmOnClickItem(OnClickItem mOnClickItem) {
        this.mOnClickItem = mOnClickItem;
    }

    public SelectAddressCityAdapter(Context context) {
        super();
        this.mContext = context;
    }

    @Override
    public int getCount() {
        return data != null ? data.size() : 0;
    }

    @Override
    public Object getItem(int position) {
        return data.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    /**
     * List更新数据
     * @param list
     */
    public void setData(List<SortCityModel> list){
        // Kept by reference; the list's order decides where letter headers appear.
        this.data = list;
        notifyDataSetChanged();
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup viewGroup) {
        ViewHolder holder;
        if (convertView == null) {
            holder = new ViewHolder();
            convertView = LayoutInflater.from(mContext).inflate(
                    R.layout.sort_city_item, null);
            holder.tvTitle = (TextView) convertView
                    .findViewById(R.id.title);
            holder.tvLetter = (TextView) convertView
                    .findViewById(R.id.tvLetter);
            holder.id_flowlayout = (TagFlowLayout) convertView
                    .findViewById(R.id.id_flowlayout);
            holder.id_down_icon = (ImageView) convertView
                    .findViewById(R.id.id_down_icon);
            holder.select_county = (LinearLayout) convertView.findViewById(R.id.select_county);
            holder.ll_letter = (LinearLayout) convertView.findViewById(R.id.ll_letter);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        final SortCityModel sch = data.get(position);
        // The county area is shown only when the city has at least one sub-item.
        if(sch.getList().size()>0)
        {
            holder.select_county.setVisibility(View.VISIBLE);
        }
        else
        {
            holder.select_county.setVisibility(View.GONE);
        }
        // A row shows the letter header only when it is the first row of its section. Example:
        // with letters A, A, B, position 1 has section 'A' whose first row is 0, so its header is
        // hidden; position 2 maps to 'B', first found at 2, so its header is shown.
        int section = getSectionForPosition(position);
        if (position == getPositionForSection(section)){
            holder.ll_letter.setVisibility(View.VISIBLE);
            holder.tvLetter.setText(sch.getSortLetters());
        }
        else {
            holder.ll_letter.setVisibility(View.GONE);
        }

        holder.tvTitle.setText(data.get(position).getName());
        convertView.setBackgroundResource(R.drawable.home_click_back);
        // A fresh listener per bind captures the current position.
        convertView.setOnClickListener(new ClickListener(1,position));
        return convertView;
    }

    private class ClickListener implements View.OnClickListener {
        private int type;
        private int position;

        public ClickListener(int type,int position) {
            this.type = type;
            this.position = position;
        }

        @Override
        public void onClick(View view) {
            switch (type)
            {
                case 1:
                   if(mOnClickItem!=null)
                   {
                       mOnClickItem.onClick(position);
                   }
                    break;
            }
        }
    }

    private static final class ViewHolder {
        TextView tvLetter;
        TextView tvTitle;
        LinearLayout ll_letter;
        LinearLayout select_county;
        TagFlowLayout id_flowlayout;
        ImageView id_down_icon;
    }


    @Override
    public Object[] getSections() {
        return new Object[0];
    }

    /**
     * Linear scan that returns the first row whose upper-cased first sort letter equals section,
     * or -1 when none matches; it runs once for every row bound.
     */
    @Override
    public int getPositionForSection(int section) {
        for (int i = 0; i < getCount(); i++) {
            String sortStr = data.get(i).getSortLetters();
            char firstChar = sortStr.toUpperCase().charAt(0);
            if (firstChar == section) {
                return i;
            }
        }
        return -1;
    }

    @Override
    public int getSectionForPosition(int position) {
        // The section is the first sort-letter character's code as it stands, e.g. 'B' gives 66;
        // an empty sort letter string throws here.
        return data.get(position).getSortLetters().charAt(0);
    }
}
