/*
 * Binds a list of users to rows showing avatar, nickname, sex icon, online status and either tag
 * chips or a fallback remark. The state given to the constructor decides whether each row shows
 * the follow button (0) or the distance text (1), and how a row tap opens the user's page. Rows
 * reuse views through a holder kept in the row's tag, and avatars are reloaded only when the URL
 * tagged on the image view changes. Follow taps are forwarded by position to an
 * OnAttentionListener set by the owner, and setList replaces the data and refreshes.
 */
package com.prirolix.sousoustore.fragment.newsoulive.adapter;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.assist.ImageScaleType;
import com.nostra13.universalimageloader.core.display.FadeInBitmapDisplayer;
import com.prirolix.sousoustore.R;
import com.prirolix.sousoustore.fragment.newsoulive.activity.NewSouLiveOtherUserActivity;
import com.prirolix.sousoustore.fragment.newsoulive.bean.AttentionInfoEntity;
import com.prirolix.sousoustore.view.tview.FlowLayout;
import com.prirolix.sousoustore.view.tview.TagAdapter;
import com.prirolix.sousoustore.view.tview.TagFlowLayout;

import java.util.HashMap;
import java.util.List;

public class AttentionAdapter extends BaseAdapter {

    private Activity mContext;
    private List<AttentionInfoEntity> list;

    /**
     * Read in getView to set visibility, and in ClickListener to choose between
     * startActivityForResult and startActivity.
     */
    private int state = 0;//0 显示关注按钮  1 显示距离
    /**
     * Optional; while it is null, follow taps do nothing.
     */
    private OnAttentionListener onAttentionListener;


    public void setOnAttentionListener(OnAttentionListener onAttentionListener) {
        this.onAttentionListener = onAttentionListener;
    }

    private LayoutInflater mLayoutInflater;

    /**
     * Overwritten on each bind that has tags, so only the latest such row's adapter stays in this
     * field.
     */
    private TagAdapter tagAdapter;

    private ImageLoader imageLoader;
    private DisplayImageOptions options;


    public AttentionAdapter(Activity mContext, int state) {
        super();
        this.state = state;
        this.mContext = mContext;
        mLayoutInflater = LayoutInflater.from(mContext);
        initConfig();
    }

    /**
     * One shared image config: the default header drawable covers loading, failure and an empty
     * URL. Images are cached in memory and on disk, decoded as RGB_565 and faded in over 300 ms.
     */
    private void initConfig() {
        imageLoader = ImageLoader.getInstance();
        options = new DisplayImageOptions.Builder()
                .showImageOnFail(R.drawable.default_header)       //设置图片下载失败在ImageView上显示的图片
                .showImageOnLoading(R.drawable.default_header)       //设置图片下载期间显示的图片
                .showImageForEmptyUri(R.drawable.default_header)   //设置图片Uri为空或是错误的时候显示的图片
                .cacheOnDisk(true)                           //设置下载的图片是否缓存在SD卡中
                .cacheInMemory(true)                         //设置下载的图片是否缓存在内存中
                .imageScaleType(ImageScaleType.EXACTLY)
                .bitmapConfig(Bitmap.Config.RGB_565)
                .considerExifParams(true)                    //是否考虑JPEG图像EXIF参数（旋转，翻转）
                .displayer(new FadeInBitmapDisplayer(300))   //设置显示风格
                .build();
    }

    public java.util.List<AttentionInfoEntity> getList() {
        return list;
    }

    /**
     * Keeps the caller's list reference, so later changes to that list appear only after another
     * notifyDataSetChanged.
     */
    public void setList(java.util.List<AttentionInfoEntity> list) {
        this.list = list;
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        // A null list counts as empty, so the list view requests no rows before setList is called.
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
    public View getView(final int position, View convertView, ViewGroup viewGoup) {
        AttentionViewHodler mViewHodler;
        if (convertView == null) {
            mViewHodler = new AttentionViewHodler();
            convertView = mLayoutInflater.inflate(R.layout.adapter_attention_view, null);
            mViewHodler.attentionHeaderImg = (ImageView) convertView.findViewById(R.id.attentionHeaderImg);
            mViewHodler.attentionName = (TextView) convertView.findViewById(R.id.attentionName);
            mViewHodler.distanceTv = (TextView) convertView.findViewById(R.id.distanceTv);
            mViewHodler.attentionHeaderStatusTv = (TextView) convertView.findViewById(R.id.attentionHeaderStatusTv);
            mViewHodler.attentionRemark = (TextView) convertView.findViewById(R.id.attentionRemark);
            mViewHodler.attentionSexImg = (ImageView) convertView.findViewById(R.id.attentionSexImg);
            mViewHodler.attentionBtn = (Button) convertView.findViewById(R.id.attentionBtn);
            mViewHodler.attentionFlowlayout = (TagFlowLayout) convertView.findViewById(R.id.attention_flowlayout);
            // The holder is stored on the row, so recycled rows skip the findViewById lookups.
            convertView.setTag(mViewHodler);
        } else {
            mViewHodler = (AttentionViewHodler) convertView.getTag();
        }
        mViewHodler.attentionFlowlayout.setOne(true);
        if (state == 0) {
            mViewHodler.distanceTv.setVisibility(View.GONE);
            mViewHodler.attentionBtn.setVisibility(View.VISIBLE);
        } else if (state == 1) {
            mViewHodler.distanceTv.setVisibility(View.VISIBLE);
            mViewHodler.attentionBtn.setVisibility(View.GONE);
        }
        final AttentionInfoEntity entity = list.get(position);
        if (entity != null) {
            if (TextUtils.equals(entity.getIs_follow(), "1")) {//是否关注  0未关注  1已关注
                mViewHodler.attentionBtn.setBackgroundResource(R.drawable.attention_press_icon);
            } else {
                mViewHodler.attentionBtn.setBackgroundResource(R.drawable.attention_normal_icon);
            }
            // The ImageView's tag holds the URL last requested for it. A fresh view (null tag) or
            // a different URL triggers a load, while rebinding the same user keeps the current
            // bitmap. A null avatar leaves the tag null, so it is requested again on every bind.
            if (mViewHodler.attentionHeaderImg.getTag() == null) {
                imageLoader.displayImage(entity.getAvatar(), mViewHodler.attentionHeaderImg, options);
                mViewHodler.attentionHeaderImg.setTag(entity.getAvatar());
            } else if (!TextUtils.equals((String) mViewHodler.attentionHeaderImg.getTag(), entity.getAvatar())) {
                imageLoader.displayImage(entity.getAvatar(), mViewHodler.attentionHeaderImg, options);
                mViewHodler.attentionHeaderImg.setTag(entity.getAvatar());
            }


            mViewHodler.attentionName.setText(entity.getNickname());
            mViewHodler.distanceTv.setText(entity.getDistance());
            if (TextUtils.equals(entity.getSex(), "1")) {
                mViewHodler.attentionSexImg.setImageResource(R.drawable.attention_man_icon);
            } else if (TextUtils.equals(entity.getSex(), "2")) {
                mViewHodler.attentionSexImg.setImageResource(R.drawable.attention_woman_icon);
            }

            // getTagArray must not be null here; a non-zero length picks chips over the remark
            // text.
            if (entity.getTagArray().length > 0) {
                mViewHodler.attentionRemark.setVisibility(View.GONE);
                mViewHodler.attentionFlowlayout.setVisibility(View.VISIBLE);
                // Tag texts and the style list are matched by index, so the list needs at least as
                // many entries as the array.
                initHistoryView(entity.getTagArray(), entity.getList(), mViewHodler.attentionFlowlayout);
            } else {
                mViewHodler.attentionFlowlayout.setVisibility(View.GONE);
                mViewHodler.attentionRemark.setVisibility(View.VISIBLE);
                mViewHodler.attentionRemark.setText(entity.getTag_null_msg());
            }

            if (!TextUtils.isEmpty(entity.getUserStatus())) {
                // mutate() gives this row its own drawable state, so recoloring it does not change
                // other views built from the same background resource.
                GradientDrawable myGrad = (GradientDrawable) mViewHodler.attentionHeaderStatusTv.getBackground().mutate();

                if (TextUtils.equals("0", entity.getUserStatus())) {
                    // Status "0" is grey, "1" is green, and any other non-empty value is red.
                    myGrad.setColor(Color.parseColor("#999999"));
                } else if (TextUtils.equals("1", entity.getUserStatus())) {
                    myGrad.setColor(Color.parseColor("#4AD93A"));
                } else {
                    myGrad.setColor(Color.parseColor("#fC3641"));
                }
                mViewHodler.attentionHeaderStatusTv.setText(entity.getUserStatusName());
            }
            // New listeners on each bind capture the current position, so a recycled row acts on
            // the item it now shows.
            mViewHodler.attentionBtn.setOnClickListener(new ClickListener(1, position));
            convertView.setOnClickListener(new ClickListener(2, position));
        }

        return convertView;
    }

    /**
     * 初始化标签
     */
    private void initHistoryView(final String[] strs, final List<HashMap<String, String>> list, final TagFlowLayout tagFlowLayout) {
        tagAdapter = new TagAdapter<String>(strs) {
            @Override
            public View getView(FlowLayout parent, final int position, final String s) {
                // Inflated against the flow layout for its layout params, but not attached here;
                // attaching is left to whoever calls getView.
                TextView tv = (TextView) mLayoutInflater.inflate(R.layout.attention_taglayout,
                        tagFlowLayout, false);
                // Mutated for the same reason as the status badge: each chip gets its own color
                // without touching the others.
                GradientDrawable gradientDrawable = (GradientDrawable) tv.getBackground().mutate();
                // bgcolor holds a hex color without the leading "#"; for example "4AD93A" becomes
                // "#4AD93A". Every entry must carry it, because Color.parseColor throws on an
                // unparseable string.
                String colory = list.get(position).get("bgcolor");
                gradientDrawable.setColor(Color.parseColor("#" + colory));
                tv.setText(s);
                return tv;
            }
        };
        //设置标签适配器
        tagFlowLayout.setAdapter(tagAdapter);
    }

    private class AttentionViewHodler {
        private TextView attentionName;
        private ImageView attentionHeaderImg, attentionSexImg;
        private TextView distanceTv, attentionRemark, attentionHeaderStatusTv;
        private TagFlowLayout attentionFlowlayout;
        private Button attentionBtn;
    }

    private class ClickListener implements View.OnClickListener {
        /**
         * 1 forwards a follow tap; 2 opens the user's page.
         */
        private int type;
        private int position;

        /**
         * 布局点击事件
         * type  1 关注
         * 2 点击item布局
         */
        public ClickListener(int type, int position) {
            this.type = type;
            this.position = position;
        }

        @Override
        public void onClick(View v) {
            switch (type) {
                case 1://关注
                    if (onAttentionListener != null) {
                        // Only the row index is passed back to the owner.
                        onAttentionListener.attentionOrCancel(position);
                    }
                    break;
                case 2:
                    Intent intent = new Intent(mContext, NewSouLiveOtherUserActivity.class);
                    intent.putExtra("talk_id", list.get(position).getTalk_id());//用户id
                    intent.putExtra("mPosition",position);
                    intent.putExtra("mPosition",position);
                    // With state 0, request code 5 lets the hosting Activity receive the page's
                    // result in onActivityResult. State 1 starts the page without expecting a
                    // result.
                    if (state == 0) {
                        mContext.startActivityForResult(intent, 5);
                    } else {
                        mContext.startActivity(intent);
                    }
                    break;
            }
        }
    }


    /**
     * Called with the row index when that row's follow button is tapped.
     */
    public interface OnAttentionListener {//点击关注
        void attentionOrCancel(int position);
    }
}
