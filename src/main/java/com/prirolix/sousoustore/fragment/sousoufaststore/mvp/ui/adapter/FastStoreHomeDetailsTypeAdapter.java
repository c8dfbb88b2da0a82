/*
 * Shows a category list as a RecyclerView with two row layouts: entries whose sort type is "3" get
 * an expandable row holding a nested list built from leftItemList, and every other entry gets a
 * plain row with an optional icon. One row at a time is highlighted by selectPosition, and
 * setSelectItemView restyles each row as it is bound. Row taps and nested-item taps go back to the
 * host through OnLeftCLickListener. setSort_id lets the host move the highlight by sort id or sort
 * type, and asks the listener to scroll there. The public fromClick flag pauses that syncing until
 * a matching value arrives.
 */
package com.prirolix.sousoustore.fragment.sousoufaststore.mvp.ui.adapter;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.assist.ImageScaleType;
import com.nostra13.universalimageloader.core.display.RoundedBitmapDisplayer;
import com.prirolix.sousoustore.R;
import com.prirolix.sousoustore.fragment.sousoufaststore.bean.FastStoreDisTribitonLeftBean;
import com.prirolix.sousoustore.fragment.sousoufaststore.mvp.model.FastStoreHomeDetailsInfoModel;
import com.prirolix.sousoustore.fragment.sousoufaststore.utils.SyLinearLayoutManager;
import com.prirolix.sousoustore.util.DataUtils;

import java.util.List;

public class FastStoreHomeDetailsTypeAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private Context mContext;
    private List<FastStoreHomeDetailsInfoModel.DataBean.SortListBean> list;
    private LayoutInflater inflater;
    /**
     * Index of the highlighted row. It starts at 0, so the first row is highlighted before any
     * selection call.
     */
    private int selectPosition = 0;
    private OnLeftCLickListener onLeftCLickListener;
    private LinearLayoutManager leftLayout;
    private FastStoreDisTribitonLeftBean leftItemList;
    private FastStoreClassifyLeftItemAdapter mFastStoreClassifyLeftItemAdapter;
    /**
     * While true, setSort_id leaves the selection alone. It only compares the incoming value with
     * the last stored one and clears the flag when they match. The adapter never sets this to true
     * itself.
     */
    public boolean fromClick;

    /**
     * Last sort id and sort type applied by setSort_id. They are compared with incoming values to
     * skip repeats and to decide when fromClick clears.
     */
    private String sort_id;
    private String sort_type;

    /**
     * Selects the entry matching the given sort id, or the given sort type when the id is empty.
     */
    public void setSort_id(String sort_id, String sort_type) {
        if (TextUtils.isEmpty(sort_id)) {
            if (fromClick) {
                // For example, stored type "2" and incoming "2" clears the flag, while incoming
                // "5" keeps it set. In both cases nothing is selected and the stored type is not
                // updated.
                fromClick = !TextUtils.equals(this.sort_type, sort_type);
                return;
            }
            this.sort_type = sort_type;
            // Example: types ["1","3","2"] with selectPosition 0 and incoming type "2" match at
            // i=2. That highlights row 2 and requests a scroll to it.
            for (int i = 0; i < list.size(); i++) {
                if (TextUtils.equals(list.get(i).getSort_type(), sort_type)) {
                    // A match at the row that is already selected does not end the loop. The
                    // search goes on to later entries with the same value.
                    if (i != selectPosition) {
                        setSelectPosition(i);
                        moveToPosition(i);
                        break;
                    }
                }
            }
        } else {
            if (fromClick) {
                fromClick = !TextUtils.equals(this.sort_id, sort_id);
                return;
            }
            // The same id arriving again is ignored, so it causes no refresh and no scroll. The
            // type branch has no such check and searches again every time.
            if (TextUtils.equals(this.sort_id, sort_id)) {
                return;
            }
            this.sort_id = sort_id;
            for (int i = 0; i < list.size(); i++) {
                if (list.get(i).getSort_id().equals(sort_id)) {
                    if (i != selectPosition) {
                        setSelectPosition(i);
                        moveToPosition(i);
                        break;
                    }
                }
            }
        }
    }

    private DisplayImageOptions options;
    private ImageLoader loader;

    /**
     * The image options are built once here, so the placeholder colors picked in initConfig stay
     * fixed for the adapter's whole life.
     */
    public FastStoreHomeDetailsTypeAdapter(Context mContext) {
        this.mContext = mContext;
        this.inflater = LayoutInflater.from(this.mContext);
        loader = ImageLoader.getInstance();
        initConfig();
    }

    public void setLeftLayout(LinearLayoutManager leftLayout) {
        this.leftLayout = leftLayout;
    }

    public void setOnLeftCLickListener(OnLeftCLickListener onLeftCLickListener) {
        this.onLeftCLickListener = onLeftCLickListener;
    }

    public FastStoreClassifyLeftItemAdapter getmFastStoreClassifyLeftItemAdapter() {
        return mFastStoreClassifyLeftItemAdapter;
    }

    /**
     * The list is kept by reference and read directly by binding and counting. A full refresh
     * follows so the row types are worked out again.
     */
    public void setList(List<FastStoreHomeDetailsInfoModel.DataBean.SortListBean> list) {
        this.list = list;
        notifyDataSetChanged();
    }

    public List<FastStoreHomeDetailsInfoModel.DataBean.SortListBean> getList() {
        return list;
    }

    /**
     * The nested data is only shown in type "3" rows. It reaches them on the rebind that this
     * refresh triggers.
     */
    public void setLeftItemList(FastStoreDisTribitonLeftBean leftItemList) {
        this.leftItemList = leftItemList;
        notifyDataSetChanged();
    }

    /**
     * leftLayout only acts as a gate here, and the listener does the actual scrolling. The
     * listener is called without a null check, so it must be set whenever leftLayout is.
     */
    private void moveToPosition(int position) {
        if (leftLayout == null) {
            return;
        } else {
            onLeftCLickListener.ScrollToPositionLeftType(position);
        }
    }


    public void setSelectPosition(int selectPosition) {
        this.selectPosition = selectPosition;
        // A full refresh makes both the old and the new selected rows rebind, so setSelectItemView
        // restyles them. This method does not scroll.
        notifyDataSetChanged();
    }

    public interface OnLeftCLickListener {
        /**
         * Called with the adapter position of a tapped top-level row of either type.
         */
        void setOnLeftCLickListener(int position);

        /**
         * Called with the position inside the nested list when its city-wide layout child is
         * tapped.
         */
        void setOnLeftItemLickListener(int position);

        /**
         * Called by setSort_id with the row it just selected, for the host to scroll to.
         */
        void ScrollToPositionLeftType(int position);
    }

    int[] color = {R.color.soulive_home_recommend_bg1, R.color.soulive_home_recommend_bg2,
            R.color.soulive_home_recommend_bg3, R.color.soulive_home_recommend_bg4,
            R.color.soulive_home_recommend_bg5, R.color.soulive_home_recommend_bg6,
            R.color.soulive_home_recommend_bg7, R.color.soulive_home_recommend_bg8,};

    private void initConfig() {
        // Both placeholder colors come from the eight-entry table, using an index from
        // DataUtils.getNum(7) for each. Loaded images are decoded as RGB_565, cached in memory and
        // on disk, and drawn with corners rounded to 12.
        options = new DisplayImageOptions.Builder().showImageOnFail(color[DataUtils.getNum(7)])
                .showImageForEmptyUri(color[DataUtils.getNum(7)]).cacheOnDisk(true)
                .cacheInMemory(true).imageScaleType(ImageScaleType.EXACTLY)
                .bitmapConfig(Bitmap.Config.RGB_565).displayer(new RoundedBitmapDisplayer(12))
                .build();
    }

    private static final int FIRST = 1;
    private static final int SECOND = 2;

    @Override
    public int getItemViewType(int position) {
        // Only the exact sort type "3" gives the expandable SECOND layout. Any other value,
        // including null, gives FIRST.
        if (!TextUtils.equals("3", list.get(position).getSort_type())) {
            return FIRST;
        } else {
            return SECOND;
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        RecyclerView.ViewHolder holder = null;
        switch (viewType) {
            case FIRST:
                holder = new LeftFirstViewHolder(inflater.inflate(R.layout.faststoreclassifyleftfirst_item, parent, false));
                break;
            case SECOND:
                holder = new LeftSecondViewHolder(inflater.inflate(R.layout.faststoreclassifyleftsecond_item, parent, false));
                break;
        }
        return holder;
    }


    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        switch (getItemViewType(position)) {
            case FIRST:
                LeftFirstViewHolder leftFirstViewHolder = (LeftFirstViewHolder) holder;
                leftFirstViewHolder.fastStoreClassifyLeftFirstTv.setText(list.get(position).getSort_name());
                // The listener captures the position from bind time. If rows shift without a
                // rebind, the reported index can differ from the row's current adapter position.
                leftFirstViewHolder.fastStoreClassifyLeftFirstLayout.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        onLeftCLickListener.setOnLeftCLickListener(position);
                    }
                });

                // An empty icon URL hides the image view rather than showing a placeholder.
                if (!TextUtils.isEmpty(list.get(position).getSort_icon())) {
                    loader.displayImage(list.get(position).getSort_icon(), leftFirstViewHolder.fastStoreClassifyLeftFirstImage, options);
                    leftFirstViewHolder.fastStoreClassifyLeftFirstImage.setVisibility(View.VISIBLE);
                } else {
                    leftFirstViewHolder.fastStoreClassifyLeftFirstImage.setVisibility(View.GONE);
                }

                setSelectItemView(holder, position);
                break;
            case SECOND:
                LeftSecondViewHolder leftSecondViewHolder = (LeftSecondViewHolder) holder;
                leftSecondViewHolder.fastStoreClassifyLeftSecondTv.setText(list.get(position).getSort_name());
                // Without nested data, the row keeps whatever nested adapter it was last given, if
                // any.
                if (leftItemList != null && leftItemList.getData() != null) {
                    leftSecondViewHolder.fastStoreClassifyLeftSecondRv.setLayoutManager(new SyLinearLayoutManager(mContext, SyLinearLayoutManager.VERTICAL, false));
                    // A new nested adapter is made on every bind of a type "3" row and replaces
                    // this field. getmFastStoreClassifyLeftItemAdapter therefore returns the one
                    // from the latest such bind.
                    mFastStoreClassifyLeftItemAdapter = new FastStoreClassifyLeftItemAdapter(mContext);
                    mFastStoreClassifyLeftItemAdapter
                            .setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
                                @Override
                                public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                                    if (view.getId() == R.id.fastStoreClassifyLeftCityWideLayout) {
                                        onLeftCLickListener.setOnLeftItemLickListener(position);
                                    }
                                }
                            });
                    leftSecondViewHolder.fastStoreClassifyLeftSecondRv.setAdapter(mFastStoreClassifyLeftItemAdapter);
                    mFastStoreClassifyLeftItemAdapter.setNewData(leftItemList.getData());
                }
                leftSecondViewHolder.fastStoreClassifyLeftSecondLayout.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        onLeftCLickListener.setOnLeftCLickListener(position);
                    }
                });
                setSelectItemView(holder, position);
                break;
        }
    }

    @Override
    public int getItemCount() {
        // Returns 0 for a null or empty list, so no binding code runs before setList supplies
        // data.
        return list != null && list.size() > 0 ? list.size() : 0;
    }

    private class LeftFirstViewHolder extends RecyclerView.ViewHolder {
        private TextView fastStoreClassifyLeftFirstTv;
        private RelativeLayout fastStoreClassifyLeftFirstLayout;
        private View fastStoreClassifyLeftFirstView;
        private ImageView fastStoreClassifyLeftFirstImage;

        public LeftFirstViewHolder(View leftFirstView) {
            super(leftFirstView);
            fastStoreClassifyLeftFirstLayout = (RelativeLayout) leftFirstView.findViewById(R.id.fastStoreClassifyLeftFirstLayout);
            fastStoreClassifyLeftFirstView = leftFirstView.findViewById(R.id.fastStoreClassifyLeftFirstView);
            fastStoreClassifyLeftFirstTv = (TextView) leftFirstView.findViewById(R.id.fastStoreClassifyLeftFirstTv);
            fastStoreClassifyLeftFirstImage = (ImageView) leftFirstView.findViewById(R.id.fastStoreClassifyLeftFirstImage);
        }
    }

    private class LeftSecondViewHolder extends RecyclerView.ViewHolder {
        private TextView fastStoreClassifyLeftSecondTv;
        private LinearLayout fastStoreClassifyLeftSecondLayout;
        private View fastStoreClassifyLeftSecondView;
        private RecyclerView fastStoreClassifyLeftSecondRv;

        public LeftSecondViewHolder(View leftSecondView) {
            super(leftSecondView);
            fastStoreClassifyLeftSecondLayout = (LinearLayout) leftSecondView.findViewById(R.id.fastStoreClassifyLeftSecondLayout);
            fastStoreClassifyLeftSecondView = leftSecondView.findViewById(R.id.fastStoreClassifyLeftSecondView);
            fastStoreClassifyLeftSecondTv = (TextView) leftSecondView.findViewById(R.id.fastStoreClassifyLeftSecondTv);
            fastStoreClassifyLeftSecondRv = (RecyclerView) leftSecondView.findViewById(R.id.fastStoreClassifyLeftSecondRv);
        }
    }

    /**
     * Selected rows show the indicator view, get a white background and bold text in the highlight
     * color. Unselected rows get the layout background color and gray, non-bold text.
     */
    private void setSelectItemView(RecyclerView.ViewHolder holder, int position) {
        switch (getItemViewType(position)) {
            case FIRST:
                if (selectPosition == position) {
                    LeftFirstViewHolder leftFirstViewHolder = (LeftFirstViewHolder) holder;
                    leftFirstViewHolder.fastStoreClassifyLeftFirstView.setVisibility(View.VISIBLE);
                    leftFirstViewHolder.fastStoreClassifyLeftFirstLayout.setBackgroundColor(Color.WHITE);
                    leftFirstViewHolder.fastStoreClassifyLeftFirstTv.setTextColor(ContextCompat.getColor(mContext, R.color.video_playter_bg));
                    leftFirstViewHolder.fastStoreClassifyLeftFirstTv.getPaint().setFakeBoldText(true);
                } else {
                    LeftFirstViewHolder leftFirstViewHolder = (LeftFirstViewHolder) holder;
                    // INVISIBLE keeps the indicator's space, so plain rows do not change height
                    // when the selection moves.
                    leftFirstViewHolder.fastStoreClassifyLeftFirstView.setVisibility(View.INVISIBLE);
                    leftFirstViewHolder.fastStoreClassifyLeftFirstLayout.setBackgroundColor(ContextCompat.getColor(mContext, R.color.all_layout_background));
                    leftFirstViewHolder.fastStoreClassifyLeftFirstTv.setTextColor(ContextCompat.getColor(mContext, R.color.gray));
                    leftFirstViewHolder.fastStoreClassifyLeftFirstTv.getPaint().setFakeBoldText(false);
                }
                break;
            case SECOND:
                if (selectPosition == position) {
                    LeftSecondViewHolder leftSecondViewHolder = (LeftSecondViewHolder) holder;
                    leftSecondViewHolder.fastStoreClassifyLeftSecondView.setVisibility(View.VISIBLE);
                    leftSecondViewHolder.fastStoreClassifyLeftSecondRv.setVisibility(View.VISIBLE);
                    leftSecondViewHolder.fastStoreClassifyLeftSecondLayout.setBackgroundColor(Color.WHITE);
                    leftSecondViewHolder.fastStoreClassifyLeftSecondTv.setTextColor(ContextCompat.getColor(mContext, R.color.video_playter_bg));
                    leftSecondViewHolder.fastStoreClassifyLeftSecondTv.getPaint().setFakeBoldText(true);
                } else {
                    LeftSecondViewHolder leftSecondViewHolder = (LeftSecondViewHolder) holder;
                    // GONE hides both the indicator and the nested list, so a type "3" row only
                    // expands while it is selected.
                    leftSecondViewHolder.fastStoreClassifyLeftSecondView.setVisibility(View.GONE);
                    leftSecondViewHolder.fastStoreClassifyLeftSecondRv.setVisibility(View.GONE);
                    leftSecondViewHolder.fastStoreClassifyLeftSecondLayout.setBackgroundColor(ContextCompat.getColor(mContext, R.color.all_layout_background));
                    leftSecondViewHolder.fastStoreClassifyLeftSecondTv.setTextColor(ContextCompat.getColor(mContext, R.color.gray));
                    leftSecondViewHolder.fastStoreClassifyLeftSecondTv.getPaint().setFakeBoldText(false);
                }
                break;
        }
    }
}
