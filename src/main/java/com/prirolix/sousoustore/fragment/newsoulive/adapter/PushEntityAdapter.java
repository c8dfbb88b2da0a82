/*
 * Shows a push notification in a list (caller nickname, title and round avatar) with reject and
 * connect buttons, and only ever exposes one row. Reject posts a cancel request for the head
 * entry's order, with this adapter as the result callback. On success or failure alike, the
 * callback drops that head entry and every copy of its order from Constant.pushInfoEntityList, or
 * closes the small window and clears that global list if it was the last entry. Connect opens
 * AlertDialogActivity with the whole list and the row position.
 */
package com.prirolix.sousoustore.fragment.newsoulive.adapter;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.TextView;

import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.assist.ImageScaleType;
import com.nostra13.universalimageloader.core.display.FadeInBitmapDisplayer;
import com.prirolix.sousoustore.R;
import com.prirolix.sousoustore.fragment.newsoulive.activity.AlertDialogActivity;
import com.prirolix.sousoustore.fragment.newsoulive.bean.PushInfoEntity;
import com.prirolix.sousoustore.http.params.CancelSouChatHttp;
import com.prirolix.sousoustore.jpushutils.MyReceiver;
import com.prirolix.sousoustore.resources.Constant;
import com.prirolix.sousoustore.service.MyWindowManager;
import com.prirolix.sousoustore.util.DensityUtil;
import com.prirolix.sousoustore.view.CircleImageView;
import com.norraren.httpmodule.basenetwork.IResult;
import com.norraren.httpmodule.code.RequestCode;

import java.util.ArrayList;
import java.util.List;

public class PushEntityAdapter extends BaseAdapter implements IResult {

    private Context mContext;

    private LayoutInflater mLayoutInflater;

    // 数据集合
    private ArrayList<PushInfoEntity> list;

    /**
     * Shared image loader instance; together with options it draws avatars asynchronously into the
     * row's CircleImageView.
     */
    private ImageLoader imageLoader;

    private DisplayImageOptions options;

    // 订单类型
    private String type_id = "";

    /**
     * Order id of the head entry, captured on reject together with type_id "0"; the response
     * callbacks read it again to purge that order from the global list.
     */
    private String order_id = "";


    public PushEntityAdapter(Context context) {
        mContext = context;
        mLayoutInflater = LayoutInflater.from(context);
        initConfig();
    }

    /**
     * Uses the default header drawable while loading, on failure and for an empty URI. RGB_565
     * uses 2 bytes per pixel instead of 4 for ARGB_8888, and a 300 ms fade is applied.
     */
    private void initConfig() {
        imageLoader = ImageLoader.getInstance();
        options = new DisplayImageOptions.Builder()
                .showImageOnFail(R.drawable.default_header)
                .showImageOnLoading(R.drawable.default_header)
                .showImageForEmptyUri(R.drawable.default_header)
                .cacheOnDisk(true)
                .cacheInMemory(true)
                .imageScaleType(ImageScaleType.EXACTLY)
                .bitmapConfig(Bitmap.Config.RGB_565)
                .considerExifParams(true)
                .displayer(new FadeInBitmapDisplayer(300))
                .build();
    }

    public List<PushInfoEntity> getList() {
        return list;
    }

    /**
     * Stores the given reference, so the removals made in the response callbacks act on the
     * caller's own list.
     */
    public void setList(ArrayList<PushInfoEntity> list) {
        this.list = list;
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        // Yields one row whenever a list is set, so only entry 0 is ever drawn. An empty non-null
        // list still gives one row, whose fields getView leaves unset.
        return list != null ? 1 : 0;
    }

    @Override
    public Object getItem(int i) {
        // Not guarded: with a null list getCount is 0, so the list view has no position to ask
        // for.
        return list.get(i);
    }

    @Override
    public long getItemId(int i) {
        return i;
    }

    @Override
    public View getView(final int i, View convertView, ViewGroup viewGroup) {
        PushViewHolder holder;
        View view = null;
        if (convertView == null) {
            holder = new PushViewHolder();
            view = mLayoutInflater.inflate(R.layout.adapter_notification_video_view, null);
            holder.connectName = (TextView) view.findViewById(R.id.connectName);
            holder.connectRemark = (TextView) view.findViewById(R.id.connectRemark);
            holder.rejectBtn = (Button) view.findViewById(R.id.rejectBtn);
            holder.connectBtn = (Button) view.findViewById(R.id.connectBtn);
            holder.connectHeaderImg = (CircleImageView) view.findViewById(R.id.connectHeaderImg);
            view.setTag(holder);
        } else {
            view = convertView;
            holder = (PushViewHolder) view.getTag();
        }
        // Binding is skipped for a missing or empty list or a null entry; the button listeners
        // below are still attached.
        if (list != null && list.size() > 0) {
            PushInfoEntity pushInfoEntity = list.get(i);
            if (pushInfoEntity != null) {
                holder.connectName.setText(pushInfoEntity
                        .getNickname());
                holder.connectRemark.setText(pushInfoEntity.getTitle());
                // The avatar URL is kept as the image view's tag so a rebind with the same URL
                // does not reload and fade in again. It loads only when there is no tag yet or the
                // tag differs, for example "a.png" stored and "b.png" arriving.
                if (holder.connectHeaderImg.getTag() == null) {
                    imageLoader.displayImage(
                            pushInfoEntity.getAvatar(),
                            holder.connectHeaderImg, options);
                    holder.connectHeaderImg.setTag(pushInfoEntity
                            .getAvatar());
                } else {
                    // 当前显示的图片跟将要显示的图片不一样，则显示图片并更改Tag
                    if (!TextUtils.equals(
                            (String) holder.connectHeaderImg
                                    .getTag(),
                            pushInfoEntity.getAvatar())) {
                        imageLoader.displayImage(
                                pushInfoEntity.getAvatar(),
                                holder.connectHeaderImg, options);
                        holder.connectHeaderImg.setTag(pushInfoEntity
                                .getAvatar());
                    }
                }
            }
        }

        // New listeners on every bind so each button carries the position this view currently
        // shows; 1 means reject and 2 means connect.
        holder.rejectBtn.setOnClickListener(new ClickListener(1, i));
        holder.connectBtn.setOnClickListener(new ClickListener(2, i));

        return view;
    }

    /**
     * Routes a button press by its type code after stopping the notification sound.
     */
    private class ClickListener implements View.OnClickListener {
        private int type;
        private int position;

        public ClickListener(int type, int position) {
            this.type = type;
            this.position = position;
        }

        @Override
        public void onClick(View view) {
            //停止播放音乐
            MyReceiver.killMediaPlayer();
            switch (type) {

                case 1:
                    // Presses that DensityUtil reports as a fast double click are ignored, so one
                    // tap sends one cancel request.
                    if (!DensityUtil.isFastDoubleClick()) {
                        if (list != null && list.size() > 0) {
                            // 拒绝
                            type_id = "0";
                            // Always takes entry 0, matching the single row that getCount exposes,
                            // whatever position was stored.
                            order_id = list.get(0).getOrder_id();
                            //请求拒绝连麦网络接口
                            requestCancelVideo();
                        }
                    }

                    break;
                case 2:
                    if (!DensityUtil.isFastDoubleClick()) {

                        Intent confictIntent = new Intent(mContext, AlertDialogActivity.class);
                        // Needed because mContext may not be an Activity, and starting an activity
                        // from a non-Activity context requires a new task.
                        confictIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                        // The ArrayList of Serializable PushInfoEntity objects goes in as a
                        // Serializable extra, with the position beside it.
                        confictIntent.putExtra("list", list);
                        confictIntent.putExtra("position", position);
                        mContext.startActivity(confictIntent);
                    }

                    break;
            }
        }
    }

    /**
     * 拒绝接单的网络接口
     */
    private void requestCancelVideo() {
        // Posts order_id and type_id; the request code lets handleResult and handleFailure pick
        // out this call's reply.
        CancelSouChatHttp http = new CancelSouChatHttp("https://api.store.example/Souchat/ChatOrder/action_cancel_order_new", this,
                RequestCode.TALKORDER_DO_CACEL_ORDER, mContext);
        http.setOrder_id(order_id);
        http.setType_id(type_id);
        http.post();
    }

    @Override
    public void handleFailure(String s, RequestCode requestCode) {
        if (RequestCode.TALKORDER_DO_CACEL_ORDER == requestCode) {
            if (list.size() > 1) {
                list.remove(0);
                filterList(order_id);
                notifyDataSetChanged();
            } else {
                MyWindowManager.removeSmallWindow(mContext);
                Constant.pushInfoEntityList.clear();
            }
        }

    }

    @Override
    public void handleResult(String s, RequestCode requestCode) {
        // Same handling as handleFailure: advance to the next entry, or close the window after the
        // last one.
        if (RequestCode.TALKORDER_DO_CACEL_ORDER == requestCode) {
            if (list.size() > 1) {
                list.remove(0);
                filterList(order_id);
                notifyDataSetChanged();
            } else {
                MyWindowManager.removeSmallWindow(mContext);
                Constant.pushInfoEntityList.clear();
            }
        }
    }

    // 从供需源删除某个订单的具体请求
    private void filterList(String orderID) {
        // Removes every entry whose order id equals orderID. The i-- after a removal keeps the
        // index on the element that shifted into slot i. With [X, X, Y] and orderID X: removal at
        // 0 gives [X, Y], i returns to 0, removal again gives [Y], and Y is kept.
        for (int i = 0; i < Constant.pushInfoEntityList.size(); i++) {
            if (TextUtils.equals(orderID, Constant.pushInfoEntityList.get(i)
                    .getOrder_id())) {
                Constant.pushInfoEntityList.remove(i);
                i--;
            }
        }
    }

    /**
     * Caches the row's views in the view tag so recycled rows skip findViewById.
     */
    class PushViewHolder {
        private TextView connectName;

        private TextView connectRemark;

        private Button rejectBtn;

        private Button connectBtn;

        private CircleImageView connectHeaderImg;
    }
}
