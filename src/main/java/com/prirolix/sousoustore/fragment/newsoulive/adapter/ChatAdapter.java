/*
 * Binds chat Message items into rows built entirely in code. Each row holds a centered text line,
 * a left panel with avatar and bubble, and a right panel with a status area, bubble, avatar and a
 * note under the bubble. getView creates a row and its ViewHolder once and reuses them on later
 * binds. Filling the holder's views is left to each Message's showMessage, which gets the holder,
 * the context and the static isMerchant flag. The adapter itself only sets the left-avatar click,
 * which opens another user's page when talk_id is set and the chat is not a merchant chat.
 */
package com.prirolix.sousoustore.fragment.newsoulive.adapter;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.prirolix.sousoustore.fragment.newsoulive.activity.NewSouLiveOtherUserActivity;
import com.prirolix.sousoustore.fragment.newsoulive.tencent.model.Message;

import java.util.List;

/**
 * 聊天消息列表。每行包含时间、左侧（对方）头像和气泡、右侧（自己）气泡和头像、发送状态和备注；
 * 行视图在代码中搭建，气泡内容由各消息类型的 showMessage 填充。
 */
public class ChatAdapter extends ArrayAdapter<Message> {

    /**
     * 是否为商户聊天，决定头像取商户头像还是普通头像
     */
    public static boolean isMerchant = false;

    /**
     * Source of view ids for the RelativeLayout rules. It is static and only increases, so each
     * built row takes two fresh ids, one for the right avatar and one for the right bubble.
     */
    private static int nextId = 1;

    // 好友聊天时对方的嗖聊 id 和粉丝 id，点击对方头像打开其主页
    private String talk_id;
    private String fans_id;

    public ChatAdapter(Context context, int resource, List<Message> objects) {
        super(context, resource, objects);
    }

    /**
     * Neither setter calls notifyDataSetChanged, but the click listener reads the field when
     * tapped, so a new id also applies to rows already shown.
     */
    public void setTalk_id(String talk_id) {
        this.talk_id = talk_id;
    }

    public void setFans_id(String fans_id) {
        this.fans_id = fans_id;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder viewHolder;
        if (convertView != null) {
            // The tag is set in the same branch that builds a row, so any convertView reused from
            // this adapter carries a ViewHolder.
            viewHolder = (ViewHolder) convertView.getTag();
        } else {
            viewHolder = new ViewHolder();
            convertView = buildRow(getContext(), viewHolder);
            convertView.setTag(viewHolder);
        }
        Message data = getItem(position);
        // A null item skips showMessage, so a reused row keeps whatever it showed before.
        if (data != null) {
            data.showMessage(viewHolder, getContext(), isMerchant);
        }
        // The listener is set or cleared on every bind, so a recycled row never keeps a click from
        // its earlier use. isMerchant is static and shared by all instances.
        if (!isMerchant && talk_id != null && talk_id.length() > 0) {
            viewHolder.leftAvatar.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    getContext().startActivity(new Intent(getContext(), NewSouLiveOtherUserActivity.class)
                            .putExtra("talk_id", talk_id).putExtra("fans_id", fans_id));
                }
            });
        } else {
            viewHolder.leftAvatar.setOnClickListener(null);
        }
        return convertView;
    }

    private static int dp(Context context, int value) {
        // Converts dp to pixels at the current density, truncating toward zero: at density 2.75,
        // 40dp gives 110px and 10dp gives 27px.
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, value, context.getResources().getDisplayMetrics());
    }

    private static View buildRow(Context context, ViewHolder holder) {
        int avatarSize = dp(context, 40);
        int margin = dp(context, 10);

        LinearLayout root = new LinearLayout(context);
        root.setOrientation(LinearLayout.VERTICAL);
        // Vertical padding is half the horizontal margin.
        root.setPadding(margin, margin / 2, margin, margin / 2);

        holder.systemMessage = new TextView(context);
        holder.systemMessage.setTextSize(TypedValue.COMPLEX_UNIT_SP, 12);
        holder.systemMessage.setTextColor(Color.parseColor("#999999"));
        holder.systemMessage.setGravity(Gravity.CENTER);
        root.addView(holder.systemMessage, new LinearLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));

        // 左侧：头像 + 气泡（气泡使用 LinearLayout 布局参数）
        LinearLayout leftPanel = new LinearLayout(context);
        leftPanel.setOrientation(LinearLayout.HORIZONTAL);
        holder.leftAvatar = new ImageView(context);
        holder.leftAvatar.setScaleType(ImageView.ScaleType.CENTER_CROP);
        leftPanel.addView(holder.leftAvatar, new LinearLayout.LayoutParams(avatarSize, avatarSize));
        // The left bubble sits in a LinearLayout and the right one in a RelativeLayout, so code
        // that replaces a bubble's LayoutParams must use the type matching its side.
        holder.leftMessage = new RelativeLayout(context);
        holder.leftMessage.setPadding(margin, margin, margin, margin);
        LinearLayout.LayoutParams leftLp = new LinearLayout.LayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        leftPanel.addView(holder.leftMessage, leftLp);
        holder.leftPanel = leftPanel;
        root.addView(leftPanel, new LinearLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));

        // 右侧：状态 + 气泡 + 头像，备注在气泡下方（气泡使用 RelativeLayout 布局参数）
        RelativeLayout rightPanel = new RelativeLayout(context);
        holder.rightAvatar = new ImageView(context);
        // Ids are needed because RelativeLayout rules refer to siblings by id: the bubble is
        // placed left of the avatar, the status left of the bubble, and the note below the bubble.
        holder.rightAvatar.setId(nextId++);
        holder.rightAvatar.setScaleType(ImageView.ScaleType.CENTER_CROP);
        RelativeLayout.LayoutParams avatarLp = new RelativeLayout.LayoutParams(avatarSize, avatarSize);
        avatarLp.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
        rightPanel.addView(holder.rightAvatar, avatarLp);

        holder.rightMessage = new RelativeLayout(context);
        holder.rightMessage.setId(nextId++);
        holder.rightMessage.setPadding(margin, margin, margin, margin);
        RelativeLayout.LayoutParams rightLp = new RelativeLayout.LayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        rightLp.addRule(RelativeLayout.LEFT_OF, holder.rightAvatar.getId());
        rightPanel.addView(holder.rightMessage, rightLp);

        LinearLayout status = new LinearLayout(context);
        status.setGravity(Gravity.CENTER_VERTICAL);
        // The spinner and the error icon are both added visible, and this class never hides
        // either.
        holder.sending = new ProgressBar(context);
        status.addView(holder.sending, new LinearLayout.LayoutParams(dp(context, 16), dp(context, 16)));
        ImageView error = new ImageView(context);
        error.setImageResource(android.R.drawable.ic_dialog_alert);
        holder.error = error;
        status.addView(error, new LinearLayout.LayoutParams(dp(context, 16), dp(context, 16)));
        RelativeLayout.LayoutParams statusLp = new RelativeLayout.LayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        statusLp.addRule(RelativeLayout.LEFT_OF, holder.rightMessage.getId());
        statusLp.addRule(RelativeLayout.CENTER_VERTICAL);
        rightPanel.addView(status, statusLp);

        holder.rightDesc = new TextView(context);
        holder.rightDesc.setTextSize(TypedValue.COMPLEX_UNIT_SP, 12);
        holder.rightDesc.setTextColor(Color.parseColor("#999999"));
        RelativeLayout.LayoutParams descLp = new RelativeLayout.LayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        descLp.addRule(RelativeLayout.BELOW, holder.rightMessage.getId());
        // Aligning the note's right edge with the bubble keeps it under the bubble, next to the
        // avatar.
        descLp.addRule(RelativeLayout.ALIGN_RIGHT, holder.rightMessage.getId());
        rightPanel.addView(holder.rightDesc, descLp);
        holder.rightPanel = rightPanel;
        root.addView(rightPanel, new LinearLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        return root;
    }

    /**
     * A non-static inner class, so each holder keeps a reference to its adapter. buildRow assigns
     * every field except sender, which stays null in rows built here.
     */
    public class ViewHolder {
        public RelativeLayout leftMessage;
        public RelativeLayout rightMessage;
        public View leftPanel;
        public View rightPanel;
        public ProgressBar sending;
        public ImageView error;
        public TextView sender;
        public TextView systemMessage;
        public TextView rightDesc;
        public ImageView leftAvatar;
        public ImageView rightAvatar;
    }
}
