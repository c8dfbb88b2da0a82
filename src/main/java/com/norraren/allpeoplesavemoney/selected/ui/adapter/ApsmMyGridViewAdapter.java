/*
 * Feeds one page of a paged grid of icon entries. The full list is shared by every page, and this
 * adapter only exposes the slice that starts at mIndex * mPagerSize. Count, item, id and view
 * lookups all add that same offset to the grid position. Cells are recycled through a holder
 * stored as the view tag.
 */
package com.norraren.allpeoplesavemoney.selected.ui.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.norraren.allpeoplesavemoney.R;
import com.norraren.allpeoplesavemoney.selected.model.SaveMoneyHomeBannerModel;

import java.util.List;

public class ApsmMyGridViewAdapter extends BaseAdapter {
    private Context context;
    private int mIndex;
    private int mPagerSize;
    private List<SaveMoneyHomeBannerModel.DataBean.IconListBean.WorkListBean> listData;
    private LayoutInflater inflater;

    /**
     * 构造函数
     *
     * @param context context
     *
     * @param list     数据
     *
     * @param mIndex   页数
     *
     * @param mPagerSize 数量
     */

    public ApsmMyGridViewAdapter(Context context,
                                 List<SaveMoneyHomeBannerModel.DataBean.IconListBean.WorkListBean> list,
                                 int mIndex, int mPagerSize) {
        this.context = context;
        this.listData = list;
        this.mIndex = mIndex;
        this.mPagerSize = mPagerSize;
        inflater = LayoutInflater.from(context);
    }

    @Override
    public int getCount() {
        // A page holds mPagerSize entries unless the list ends inside it. With 10 entries and 8
        // per page, page 0 gives 8 and page 1 gives 10 - 8 = 2. With exactly 16 entries, page 1
        // takes the else branch and still gives 8.
        return listData.size() > (mIndex + 1) * mPagerSize ? mPagerSize
                : (listData.size() - mIndex * mPagerSize);
    }

    @Override
    public Object getItem(int position) {
        return listData.get(position + mIndex * mPagerSize);
    }

    @Override
    public long getItemId(int position) {
        // The id is the entry's index in the whole list, not its index in the page.
        return position + mIndex * mPagerSize;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder viewHolder;
        // A new cell is inflated and its views are looked up once. The holder is stored as the
        // tag, so recycled cells skip findViewById.
        if (convertView == null) {
            convertView = inflater.inflate(R.layout.apsm_item_gridview, parent, false);
            viewHolder = new ViewHolder();
            viewHolder.proName = (TextView) convertView.findViewById(R.id.apsm_item_home_grid_name);
            viewHolder.imgUrl = (ImageView) convertView.findViewById(R.id.apsm_item_home_grid_image);
            viewHolder.item_home_grid_small_image = (ImageView) convertView.findViewById(R.id
                    .apsm_item_home_grid_small_image);
            convertView.setTag(viewHolder);
        } else {
            viewHolder = (ViewHolder) convertView.getTag();
        }
        // Uses the same offset as getItem. For example, position 1 on page 2 with 8 per page reads
        // entry 17.
        int pos = position + mIndex * mPagerSize;
        SaveMoneyHomeBannerModel.DataBean.IconListBean.WorkListBean usrBean = listData.get(pos);
        viewHolder.proName.setText(usrBean.getBanner_title());
        com.bumptech.glide.Glide.with(context).load(usrBean.getBanner_img()).into(viewHolder.imgUrl);
        return convertView;
    }

    class ViewHolder {
        private TextView proName;
        private ImageView imgUrl;
        private ImageView item_home_grid_small_image;
    }
}
