/*
 * Drives a RecyclerView of store reviews. Position 0 is a summary header, and every later position
 * wraps its own nested list of comments. The header reads scores and filter counts from the first
 * DataBean and shows four filter buttons. A tap restyles the buttons so only the chosen one is
 * highlighted, then reports its index, 0 to 3, to the ScreenBtnClickListener supplied by the host.
 * Each later position gets a new EvaluateShowItemAdapter fed with that DataBean's comment list,
 * and the adapter bound most recently is kept for getAdapter.
 */
package com.prirolix.sousoustore.fragment.sousoufaststore.mvp.ui.adapter;

import android.content.Context;
import android.graphics.Color;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.RatingBar;
import android.widget.TextView;

import com.prirolix.sousoustore.R;
import com.prirolix.sousoustore.fragment.sousoufaststore.mvp.model.EvaluateShowModel;

import java.util.List;

public class EvaluateShowAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * View type codes. getItemViewType returns FIRST only for position 0 and SECOND for every
     * other position.
     */
    private static final int FIRST = 1;
    private static final int SECOND = 2;
    private List<EvaluateShowModel.DataBean> list;
    private Context mContext;
    private LayoutInflater layoutInflater;
    private ScreenBtnClickListener mScreenBtnClickListener;
    /**
     * Holds only the nested adapter created by the most recent SECOND bind. Adapters from earlier
     * binds are not reachable through this field.
     */
    private EvaluateShowItemAdapter adapter;

    /**
     * Returns null until a SECOND position has been bound.
     */
    public EvaluateShowItemAdapter getAdapter() {
        return adapter;
    }

    /**
     * Must be set before any filter button is tapped, because onClick calls the listener without a
     * null check.
     */
    public void setmScreenBtnClickListener(ScreenBtnClickListener mScreenBtnClickListener) {
        this.mScreenBtnClickListener = mScreenBtnClickListener;
    }

    public EvaluateShowAdapter(Context mContext) {
        this.mContext = mContext;
        layoutInflater = LayoutInflater.from(mContext);

    }

    /**
     * The first element feeds the header and the remaining elements feed comment sections. A null
     * or empty list gives zero items.
     */
    public void setList(List<EvaluateShowModel.DataBean> list) {
        this.list = list;
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        return list != null && list.size() > 0 ? list.size() : 0;
    }


    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Picks the layout from the type that getItemViewType gave for the position, so FIRST
        // always gets the header layout and every other value gets the section layout.
        if (viewType == FIRST) {
            FirstViewHolder firstViewHolder = new FirstViewHolder(layoutInflater.inflate(R.layout.evaluateshow_firstitem, null, false));
            return firstViewHolder;
        } else {
            SecondViewHolder secondViewHolder = new SecondViewHolder(layoutInflater.inflate(R.layout.evaluateshow_seconditem, null, false));
            return secondViewHolder;
        }
    }

    @Override
    public void onBindViewHolder(final RecyclerView.ViewHolder holder, final int position) {
        if (getItemViewType(position) == FIRST) {
            final FirstViewHolder firstViewHolder = (FirstViewHolder) holder;
            // store_level must parse as a float for the stars. The store and delivery scores are
            // shown as text exactly as given.
            firstViewHolder.evaluateShowRatingBar.setRating(Float.parseFloat(list.get(position).getComment_score().getStore_level()));
            firstViewHolder.evaluateShowFirstGradeTv.setText(list.get(position).getComment_score().getStore_score());
            firstViewHolder.evaluateShowSedcondGradeTv.setText(list.get(position).getComment_score().getDelivery_score());
            // Each label joins a fixed category word with a count from comment_header: A for all,
            // B for good, C for bad and D for with-images.
            firstViewHolder.evaluateShowFirstBtn.setText("全部 " + list.get(position).getComment_header().getA());
            firstViewHolder.evaluateShowSecondBtn.setText("好评 " + list.get(position).getComment_header().getB());
            firstViewHolder.evaluateShowThirdBtn.setText("差评 " + list.get(position).getComment_header().getC());
            firstViewHolder.evaluateShowFourBtn.setText("有图 " + list.get(position).getComment_header().getD());
            // New listeners that hold this holder are attached on each bind, so a click restyles
            // the buttons of the header row currently shown. The highlight lives only in the
            // buttons' styling, because this method sets no colours or backgrounds.
            firstViewHolder.evaluateShowFirstBtn.setOnClickListener(new BtnClickListener(0, firstViewHolder));
            firstViewHolder.evaluateShowSecondBtn.setOnClickListener(new BtnClickListener(1, firstViewHolder));
            firstViewHolder.evaluateShowThirdBtn.setOnClickListener(new BtnClickListener(2, firstViewHolder));
            firstViewHolder.evaluateShowFourBtn.setOnClickListener(new BtnClickListener(3, firstViewHolder));
        } else {
            SecondViewHolder secondViewHolder = (SecondViewHolder) holder;
            // A new layout manager and a new adapter are set on every bind, so the nested list
            // always shows this position's comment list and never one left over from a recycled
            // holder.
            secondViewHolder.evaluateShowFirstItemRecyclerView.setLayoutManager(new LinearLayoutManager(mContext));
            adapter = new EvaluateShowItemAdapter(mContext);
            secondViewHolder.evaluateShowFirstItemRecyclerView.setAdapter(adapter);
            // The comment list is passed by reference, and the nested adapter redraws as soon as
            // it receives it.
            adapter.setList(list.get(position).getComment_list());
        }
    }

    @Override
    public int getItemViewType(int position) {
        // Only the very first position is the header, so the header data must sit at index 0 of
        // the list.
        if (position == 0) {
            return FIRST;
        } else {
            return SECOND;
        }
    }

    /**
     * Holds the header's score texts, star bar and four filter buttons, each looked up once when
     * the holder is created.
     */
    private class FirstViewHolder extends RecyclerView.ViewHolder {
        TextView evaluateShowFirstGradeTv;
        TextView evaluateShowSedcondGradeTv;
        RatingBar evaluateShowRatingBar;
        Button evaluateShowFirstBtn;
        Button evaluateShowSecondBtn;
        Button evaluateShowThirdBtn;
        Button evaluateShowFourBtn;

        public FirstViewHolder(View itemView) {
            super(itemView);
            evaluateShowFirstGradeTv = (TextView) itemView.findViewById(R.id.evaluateShowFirstGradeTv);
            evaluateShowSedcondGradeTv = (TextView) itemView.findViewById(R.id.evaluateShowSedcondGradeTv);
            evaluateShowRatingBar = (RatingBar) itemView.findViewById(R.id.evaluateShowRatingBar);
            evaluateShowFirstBtn = (Button) itemView.findViewById(R.id.evaluateShowFirstBtn);
            evaluateShowSecondBtn = (Button) itemView.findViewById(R.id.evaluateShowSecondBtn);
            evaluateShowThirdBtn = (Button) itemView.findViewById(R.id.evaluateShowThirdBtn);
            evaluateShowFourBtn = (Button) itemView.findViewById(R.id.evaluateShowFourBtn);
        }
    }


    /**
     * Holds the nested RecyclerView that shows one section's comments.
     */
    private class SecondViewHolder extends RecyclerView.ViewHolder {
        RecyclerView evaluateShowFirstItemRecyclerView;

        public SecondViewHolder(View itemView) {
            super(itemView);
            evaluateShowFirstItemRecyclerView = (RecyclerView) itemView.findViewById(R.id.evaluateShowFirstItemRecyclerView);
        }
    }

    /**
     * type is the button index, 0 to 3. It chooses which button is highlighted and is the value
     * sent to the host.
     */
    private class BtnClickListener implements View.OnClickListener {
        private int type;
        private RecyclerView.ViewHolder holder;

        public BtnClickListener(int type, RecyclerView.ViewHolder holder) {
            this.type = type;
            this.holder = holder;
        }

        @Override
        public void onClick(View v) {
            // Every case paints the chosen button in white text on the orange drawable and the
            // other three in #333333 on the gray drawable, then notifies the host. For example,
            // tapping the third button highlights it and sends 2.
            switch (type) {
                case 0:
                    FirstViewHolder firstViewHolder = (FirstViewHolder) holder;
                    firstViewHolder.evaluateShowFirstBtn.setTextColor(Color.parseColor("#ffffff"));
                    firstViewHolder.evaluateShowSecondBtn.setTextColor(Color.parseColor("#333333"));
                    firstViewHolder.evaluateShowThirdBtn.setTextColor(Color.parseColor("#333333"));
                    firstViewHolder.evaluateShowFourBtn.setTextColor(Color.parseColor("#333333"));
                    firstViewHolder.evaluateShowFirstBtn.setBackgroundResource(R.drawable.button_orange_radus);
                    firstViewHolder.evaluateShowSecondBtn.setBackgroundResource(R.drawable.button_gray_radus);
                    firstViewHolder.evaluateShowThirdBtn.setBackgroundResource(R.drawable.button_gray_radus);
                    firstViewHolder.evaluateShowFourBtn.setBackgroundResource(R.drawable.button_gray_radus);
                    mScreenBtnClickListener.screenBtnClickListener(0);
                    break;
                case 1:
                    FirstViewHolder firstViewHolder1 = (FirstViewHolder) holder;
                    firstViewHolder1.evaluateShowFirstBtn.setTextColor(Color.parseColor("#333333"));
                    firstViewHolder1.evaluateShowSecondBtn.setTextColor(Color.parseColor("#ffffff"));
                    firstViewHolder1.evaluateShowThirdBtn.setTextColor(Color.parseColor("#333333"));
                    firstViewHolder1.evaluateShowFourBtn.setTextColor(Color.parseColor("#333333"));
                    firstViewHolder1.evaluateShowFirstBtn.setBackgroundResource(R.drawable.button_gray_radus);
                    firstViewHolder1.evaluateShowSecondBtn.setBackgroundResource(R.drawable.button_orange_radus);
                    firstViewHolder1.evaluateShowThirdBtn.setBackgroundResource(R.drawable.button_gray_radus);
                    firstViewHolder1.evaluateShowFourBtn.setBackgroundResource(R.drawable.button_gray_radus);
                    mScreenBtnClickListener.screenBtnClickListener(1);
                    break;
                case 2:
                    FirstViewHolder firstViewHolder2 = (FirstViewHolder) holder;
                    firstViewHolder2.evaluateShowFirstBtn.setTextColor(Color.parseColor("#333333"));
                    firstViewHolder2.evaluateShowSecondBtn.setTextColor(Color.parseColor("#333333"));
                    firstViewHolder2.evaluateShowThirdBtn.setTextColor(Color.parseColor("#ffffff"));
                    firstViewHolder2.evaluateShowFourBtn.setTextColor(Color.parseColor("#333333"));
                    firstViewHolder2.evaluateShowFirstBtn.setBackgroundResource(R.drawable.button_gray_radus);
                    firstViewHolder2.evaluateShowSecondBtn.setBackgroundResource(R.drawable.button_gray_radus);
                    firstViewHolder2.evaluateShowThirdBtn.setBackgroundResource(R.drawable.button_orange_radus);
                    firstViewHolder2.evaluateShowFourBtn.setBackgroundResource(R.drawable.button_gray_radus);
                    mScreenBtnClickListener.screenBtnClickListener(2);
                    break;
                case 3:
                    FirstViewHolder firstViewHolder3 = (FirstViewHolder) holder;
                    firstViewHolder3.evaluateShowFirstBtn.setTextColor(Color.parseColor("#333333"));
                    firstViewHolder3.evaluateShowSecondBtn.setTextColor(Color.parseColor("#333333"));
                    firstViewHolder3.evaluateShowThirdBtn.setTextColor(Color.parseColor("#333333"));
                    firstViewHolder3.evaluateShowFourBtn.setTextColor(Color.parseColor("#ffffff"));
                    firstViewHolder3.evaluateShowFirstBtn.setBackgroundResource(R.drawable.button_gray_radus);
                    firstViewHolder3.evaluateShowSecondBtn.setBackgroundResource(R.drawable.button_gray_radus);
                    firstViewHolder3.evaluateShowThirdBtn.setBackgroundResource(R.drawable.button_gray_radus);
                    firstViewHolder3.evaluateShowFourBtn.setBackgroundResource(R.drawable.button_orange_radus);
                    mScreenBtnClickListener.screenBtnClickListener(3);
                    break;
            }
        }
    }

    /**
     * Receives the filter index chosen in the header: 0 all, 1 good, 2 bad and 3 with images,
     * matching the button labels.
     */
    public interface ScreenBtnClickListener {
        void screenBtnClickListener(int type);
    }

}
