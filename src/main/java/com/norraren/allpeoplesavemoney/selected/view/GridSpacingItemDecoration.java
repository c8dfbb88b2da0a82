/*
 * Gives only the item at adapter position 0 a bottom offset of minus 52dp, converted to pixels, so
 * the next item is laid out overlapping it by that much.
 */
package com.norraren.allpeoplesavemoney.selected.view;

import android.content.Context;
import android.graphics.Rect;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.norraren.baseutils.utils.BaseAllUtils;

public class GridSpacingItemDecoration extends RecyclerView.ItemDecoration {

  private Context mContext;

  public GridSpacingItemDecoration(Context context) {
    mContext = context;
  }

  @Override public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
    // NO_POSITION and every position other than 0 keep zero offsets.
    int position = parent.getChildAdapterPosition(view);
    if (position == 0){
      outRect.bottom = -BaseAllUtils.dip2px(mContext, 52f);
    }
  }
}
