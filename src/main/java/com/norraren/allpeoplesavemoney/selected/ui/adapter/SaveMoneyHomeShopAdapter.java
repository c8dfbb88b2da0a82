/*
 * Binds a list of work-list beans to rows of a list-style view, reusing each row view through a
 * Helper holder kept as its tag. getView picks one of two displays from the list's size: with more
 * than two entries it fills the banner image and title inside the mall layout, otherwise only the
 * standalone image. Both click paths pass the row position to the shopMallClick callback.
 * setMallClick must be called before the first tap, since the listeners call mallClick directly.
 */
package com.norraren.allpeoplesavemoney.selected.ui.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.norraren.allpeoplesavemoney.R;
import com.norraren.allpeoplesavemoney.selected.model.SaveMoneyHomeBannerBean;

import java.util.List;

public class SaveMoneyHomeShopAdapter extends BaseAdapter {
  private Context mContext;
  /**
   * Held by reference; getCount and getView read it live, so changes appear after
   * notifyDataSetChanged.
   */
  private List<SaveMoneyHomeBannerBean.DataBean.WorkListBean> list;
  private shopMallClick mallClick;

  public void setMallClick(shopMallClick mallClick) {
    this.mallClick = mallClick;
  }

  public SaveMoneyHomeShopAdapter(Context mContext, List<SaveMoneyHomeBannerBean.DataBean.WorkListBean> list) {
    this.mContext = mContext;
    this.list = list;
  }

  @Override public int getCount() {
    return list.size();
  }

  @Override public Object getItem(int position) {
    return list.get(position);
  }

  @Override public long getItemId(int position) {
    return position;
  }

  /**
   * Receives the adapter position of the tapped row.
   */
  public interface shopMallClick {
    void clickMall(int position);
  }

  @Override
  public View getView(final int position, View convertView, ViewGroup parent) {
    Helper holder = null;
    if (convertView == null) {
      holder = new Helper();
      // Inflated only for a new row; the five child lookups are cached in the holder so a reused
      // row skips findViewById.
      convertView = LayoutInflater.from(mContext).inflate(R.layout.apsm_item_home_shop_join, null);
      holder.item_shop_join_image_iv = (ImageView) convertView.findViewById(R.id.item_shop_join_image_iv);
      holder.item_shop_join_text_tv = (TextView) convertView.findViewById(R.id.item_shop_join_text_tv);
      holder.home_shop_mall_ll = (LinearLayout) convertView.findViewById(R.id.home_shop_mall_ll);
      holder.home_shop_numbers_item = (LinearLayout) convertView.findViewById(R.id.home_shop_numbers_item);
      holder.home_shop_only_iv = (ImageView) convertView.findViewById(R.id.home_shop_only_iv);
      convertView.setTag(holder);
    } else {
      holder = (Helper) convertView.getTag();
    }
    // Decided by the whole list's size, not the row: with 3 items every row takes this branch,
    // with 2 every row takes the single-image branch.
    if (list.size() > 2) {
      Glide.with(mContext).load(list.get(position).getBanner_img()).into(holder.item_shop_join_image_iv);
      holder.item_shop_join_text_tv.setText(list.get(position).getBanner_title());
      // A new listener on each bind, so the captured position matches the row this reused view now
      // shows.
      holder.home_shop_mall_ll.setOnClickListener(new View.OnClickListener() {
        @Override
        public void onClick(View v) {
          mallClick.clickMall(position);
        }
      });
    } else {
      holder.home_shop_only_iv.setVisibility(View.VISIBLE);
      Glide.with(mContext).load(list.get(position)
          .getBanner_img())
          .into(holder.home_shop_only_iv);
      holder.home_shop_only_iv.setOnClickListener(new View.OnClickListener() {
        @Override
        public void onClick(View v) {
          mallClick.clickMall(position);
        }
      });
    }
    return convertView;
  }

  class Helper {
    TextView item_shop_join_text_tv;
    ImageView item_shop_join_image_iv;
    LinearLayout home_shop_mall_ll;
    LinearLayout home_shop_numbers_item;
    ImageView home_shop_only_iv;
  }
}
