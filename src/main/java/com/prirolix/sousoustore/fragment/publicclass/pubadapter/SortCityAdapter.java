/*
 * Binds a city list grouped by first letter, each row built in code with a letter header, a name
 * row and a TagFlowLayout of counties. The section methods turn the first letter of getSortLetters
 * into an upper-case char code, and getView shows the header only on the first row with that code.
 * Tapping "区县" only reports to OnSelectScroll. A row expands when the caller passes its position
 * to setPosition, which redraws so getView builds county tags for that one row. Tapping a tag
 * reports the row, the tag index and the tag text to TagClickListener.
 */
package com.prirolix.sousoustore.fragment.publicclass.pubadapter;

import android.content.Context;
import android.graphics.Color;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.SectionIndexer;
import android.widget.TextView;

import com.prirolix.sousoustore.R;
import com.prirolix.sousoustore.model.SortCityModel;
import com.prirolix.sousoustore.view.tview.FlowLayout;
import com.prirolix.sousoustore.view.tview.TagAdapter;
import com.prirolix.sousoustore.view.tview.TagFlowLayout;

import java.util.ArrayList;
import java.util.List;

/**
 * 按拼音首字母排序的城市列表。每组第一行显示字母；点击“区县”展开该城市的区县标签（第一个为“全城”），
 * 同一时间只展开一行（setPosition）。点区县回调 TagClickListener（childPostion 0 = 全城）。
 */
public class SortCityAdapter extends BaseAdapter implements SectionIndexer {

    private Context mContext;
    private List<SortCityModel> mList = new ArrayList<>();
    private int mPosition = -1;
    private TagClickListener mTagClickListener;
    private OnSelectScroll mOnSelectScroll;

    public SortCityAdapter(Context context) {
        mContext = context;
    }

    public void setData(List<SortCityModel> list) {
        // A null list becomes an empty one, so getCount and the section scans never see null.
        mList = list == null ? new ArrayList<SortCityModel>() : list;
        notifyDataSetChanged();
    }

    /**
     * 展开第 position 行的区县，-1 表示都不展开
     */
    public void setPosition(int position) {
        // Any value that is not a row index, such as -1, leaves every row collapsed.
        mPosition = position;
        notifyDataSetChanged();
    }

    public void setTagClickListener(TagClickListener listener) {
        mTagClickListener = listener;
    }

    public void setOnSelectScroll(OnSelectScroll listener) {
        mOnSelectScroll = listener;
    }

    @Override
    public int getCount() {
        return mList.size();
    }

    @Override
    public Object getItem(int position) {
        return mList.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    /**
     * Converts dp to pixels with the screen density, e.g. dp(15) is 45 px at density 3.
     */
    private int dp(int v) {
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, v, mContext.getResources().getDisplayMetrics());
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        final ViewHolder holder;
        if (convertView == null) {
            holder = new ViewHolder();
            LinearLayout root = new LinearLayout(mContext);
            root.setOrientation(LinearLayout.VERTICAL);
            holder.letter = new TextView(mContext);
            holder.letter.setBackgroundColor(Color.parseColor("#f2f2f2"));
            holder.letter.setTextColor(Color.parseColor("#999999"));
            holder.letter.setPadding(dp(15), dp(4), dp(15), dp(4));
            root.addView(holder.letter);
            LinearLayout row = new LinearLayout(mContext);
            row.setGravity(Gravity.CENTER_VERTICAL);
            row.setPadding(dp(15), dp(12), dp(15), dp(12));
            holder.name = new TextView(mContext);
            holder.name.setTextColor(Color.parseColor("#333333"));
            holder.name.setTextSize(TypedValue.COMPLEX_UNIT_SP, 15);
            row.addView(holder.name, new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.WRAP_CONTENT, 1));
            holder.county = new TextView(mContext);
            holder.county.setText("区县");
            holder.county.setTextColor(Color.parseColor("#666666"));
            row.addView(holder.county);
            root.addView(row);
            holder.flowLayout = new TagFlowLayout(mContext);
            holder.flowLayout.setPadding(dp(10), 0, dp(10), dp(10));
            root.addView(holder.flowLayout);
            convertView = root;
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        final SortCityModel model = mList.get(position);
        // Header rule traced: rows with letters "a", "A", "B" give sections 65, 65 and 66.
        // getPositionForSection(65) is 0, so only row 0 shows a header, and row 2 is the first row
        // with 66, so it shows B. A row with no letters gets -1, which no row matches, so its
        // header is hidden.
        int section = getSectionForPosition(position);
        if (position == getPositionForSection(section)) {
            holder.letter.setVisibility(View.VISIBLE);
            holder.letter.setText(model.getSortLetters());
        } else {
            holder.letter.setVisibility(View.GONE);
        }
        holder.name.setText(model.getName());
        // Rows with a null or empty county string hide the county label and never expand.
        final boolean hasCounty = model.getCountyStr() != null && model.getCountyStr().length() > 0;
        holder.county.setVisibility(hasCounty ? View.VISIBLE : View.GONE);
        if (hasCounty && position == mPosition) {
            // The tag list is rebuilt on each bind. "全城" is index 0 and the comma-separated
            // counties follow with empty pieces dropped, so "X,,Y" puts X at index 1 and Y at
            // index 2.
            final List<String> tags = new ArrayList<>();
            tags.add("全城");
            for (String s : model.getCountyStr().split(",")) {
                if (s.length() > 0) tags.add(s);
            }
            holder.flowLayout.setAdapter(new TagAdapter<String>(tags) {
                @Override
                public View getView(FlowLayout parent, final int childPosition, final String name) {
                    TextView tv = (TextView) LayoutInflater.from(mContext).inflate(R.layout.gridview_couty_layout, parent, false);
                    tv.setText(name);
                    tv.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            if (mTagClickListener != null) {
                                // position, childPosition and name are captured final values, so
                                // the callback reports the row and tag this view was built for.
                                mTagClickListener.onTagItemClick(position, childPosition, name);
                            }
                        }
                    });
                    return tv;
                }
            });
            holder.flowLayout.setVisibility(View.VISIBLE);
        } else {
            // A recycled view may still hold another row's tags, so every collapsed row must hide
            // the layout.
            holder.flowLayout.setVisibility(View.GONE);
        }
        // The listener is replaced on every bind because the view is reused for other positions.
        holder.county.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mOnSelectScroll != null) {
                    // mPosition is not changed here. The listener receives the flow layout and
                    // decides whether to call setPosition.
                    mOnSelectScroll.onScroll(position, holder.flowLayout);
                }
            }
        });
        return convertView;
    }

    @Override
    public Object[] getSections() {
        return null;
    }

    /**
     * 首字母为 section 的第一行，没有返回 -1
     */
    @Override
    public int getPositionForSection(int section) {
        // Scans from the top, so it returns the earliest match. Lower-case letters count as their
        // upper-case form.
        for (int i = 0; i < mList.size(); i++) {
            String letters = mList.get(i).getSortLetters();
            if (letters != null && letters.length() > 0 && Character.toUpperCase(letters.charAt(0)) == section) {
                return i;
            }
        }
        return -1;
    }

    @Override
    public int getSectionForPosition(int position) {
        String letters = mList.get(position).getSortLetters();
        // Returns a char code, e.g. 66 for "b", not an index into getSections.
        return letters == null || letters.length() == 0 ? -1 : Character.toUpperCase(letters.charAt(0));
    }

    private static class ViewHolder {
        TextView letter;
        TextView name;
        TextView county;
        TagFlowLayout flowLayout;
    }

    /**
     * 点击区县标签
     */
    public interface TagClickListener {
        void onTagItemClick(int positionad, int childPostion, String childName);
    }

    /**
     * 点击“区县”展开/收起
     */
    public interface OnSelectScroll {
        void onScroll(int position, TagFlowLayout flowLayout);
    }
}
