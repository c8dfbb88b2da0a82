/*
 * Binds chat messages to a ListView using one of three layouts, chosen from each entity's type:
 * sender text with an avatar, a transfer item showing a shortened phrase whose clicks go to
 * OnRedPacketIsOpenListener, and a system line whose content part is recolored. Each refresh goes
 * through the overridden notifyDataSetChanged. It trims the list to the newest 50 messages,
 * resizes the ListView to fit its last seven rows and posts a scroll to the bottom. When
 * MySelfInfo's live-animator flag is on, each bound row fades from opaque to transparent over
 * eight seconds, and start times are kept by position in mAnimatorInfoList so a rebound row
 * resumes at the alpha it would have reached. The adapter is also the list's scroll listener: a
 * touch scroll cancels all fades and restores full opacity, and coming to rest restarts a full
 * fade on every visible row.
 */
package com.prirolix.sousoustore.fragment.secondfragment.adapter;

import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Typeface;
import android.text.Html;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.text.style.StyleSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.assist.ImageScaleType;
import com.nostra13.universalimageloader.core.display.FadeInBitmapDisplayer;
import com.prirolix.sousoustore.R;
import com.prirolix.sousoustore.model.ChatEntity;
import com.prirolix.sousoustore.model.MySelfInfo;
import com.prirolix.sousoustore.util.SxbLog;
import com.prirolix.sousoustore.view.CircleImageView;
import com.prirolix.sousoustore.view.CustomTextView;

import java.util.ArrayList;
import java.util.LinkedList;

/**
 * 聊天消息列表<br/>
 * 消息类型分类：文本类型|转账类型|系统消息类型
 * @要显示每条消息前面的信息，如发言者的头像和名称
 * @要能识别一些特定的自定义消息，显示不一样的布局
 */
public class ChatMsgListAdapter extends BaseAdapter implements AbsListView.OnScrollListener{

    /**
     * Its width is passed to the text views, redrawListViewHeight rewrites its height, and its
     * visible children are animated directly.
     */
    private ListView mListView;
    /**
     * Held by reference, not copied: clearFinishItem removes the oldest entries from this same
     * list, so the caller's list shrinks too.
     */
    private ArrayList<ChatEntity> listMessage = null;
	private Context context;
	private LayoutInflater layoutInflater;
    /**
     * Number of newest rows measured when sizing the ListView.
     */
    private final static int ITEMCOUNT = 7;
    /**
     * Message cap; entries beyond it are removed from the front of the list.
     */
    private final static int MAXITEMCOUNT = 50;
    private static String TAG = "ChatMsgListAdapter";

    /**
     * Replaces the backing list and runs the overridden notifyDataSetChanged, so the new list is
     * trimmed and the view resized right away.
     */
    public void setListMessage(ArrayList<ChatEntity> listMessage) {
        this.listMessage = listMessage;
        notifyDataSetChanged();
    }

    @Override
	public int getCount() {
        if (listMessage != null && listMessage.size() > 0)
            return listMessage.size();
        return 0;
	}

	@Override
	public Object getItem(int pos) {
		return listMessage.get(pos);
	}

	@Override
	public long getItemId(int pos) {
		return pos;
	}

	@Override
	public int getViewTypeCount() {
        // Must equal the number of distinct values getItemViewType returns (0, 1, 2), so that
        // ListView only hands back a recycled view of the same layout.
        return 3; // 文本、转账、系统消息三种视图
	}

    @Override
	public int getItemViewType(int pos) {
        // Any type other than 0 or 1 uses the system layout; for example, a type of 5 maps to 2.
        int type = listMessage.get(pos).getType();
        if(type == MSG_TYPE_0)
            return MSG_TYPE_0;
        else if(type == MSG_TYPE_1)
            return MSG_TYPE_1;
        else
            return MSG_TYPE_2;

	}
    /**
     * Picks a stable name color by XOR-ing all bytes of the name and using the low three bits to
     * choose one of eight colors; e.g. "ab" gives 0x61 ^ 0x62 = 0x03, so colorSendName3. A null
     * name returns 0, and an empty name XORs to 0 and gets colorSendName.
     */
    private int calcNameColor(String senderName) {
        if(null == senderName)
            return 0;
        byte[] name = senderName.getBytes();
        byte cs = 0;
        for(int i = 0; i < name.length; i++){
            cs ^= name[i];
        }

        switch (cs & 0x07) {
            case 0:
                return context.getResources().getColor(R.color.colorSendName);
            case 1:
                return context.getResources().getColor(R.color.colorSendName1);
            case 2:
                return context.getResources().getColor(R.color.colorSendName2);
            case 3:
                return context.getResources().getColor(R.color.colorSendName3);
            case 4:
                return context.getResources().getColor(R.color.colorSendName4);
            case 5:
                return context.getResources().getColor(R.color.colorSendName5);
            case 6:
                return context.getResources().getColor(R.color.colorSendName6);
            case 7:
                return context.getResources().getColor(R.color.colorSendName7);
            default:
                return context.getResources().getColor(R.color.colorSendName);
        }
    }

    @Override
	public View getView(final int pos, View convertView, ViewGroup arg2) {
		int type = getItemViewType(pos);// 0 文本，1 转账，2 系统消息
		SystemViewHolder systemViewHolder = null;
		TextViewHolder textViewHolder = null;
		MoneyViewHolder moneyViewHolder = null;
		// Fresh views store a holder for their layout as the tag; a recycled view already carries
		// the holder for its type because the three layouts are recycled separately.
		if (convertView == null) {
            switch (type) {
                case MSG_TYPE_0:
                    textViewHolder = new TextViewHolder();
                    convertView = layoutInflater.inflate(R.layout.item_chatmsg, null);
                    textViewHolder.textItem = (LinearLayout) convertView
                            .findViewById(R.id.text_item);
                    textViewHolder.sendContext = (CustomTextView) convertView
                            .findViewById(R.id.sendcontext);
                    textViewHolder.video_message_picture = (CircleImageView) convertView
                            .findViewById(R.id.video_message_picture);
                    convertView.setTag(textViewHolder);
                    break;
                case MSG_TYPE_1:
                    moneyViewHolder = new MoneyViewHolder();
                    convertView = layoutInflater.inflate(R.layout.money_item_layout, null);
                    moneyViewHolder.phrase_tv = (TextView) convertView
                            .findViewById(R.id.phrase_tv);
                    moneyViewHolder.phrase_rel = (RelativeLayout) convertView
                            .findViewById(R.id.phrase_rel);
                    convertView.setTag(moneyViewHolder);
                    break;
                case MSG_TYPE_2:
                    systemViewHolder = new SystemViewHolder();
                    convertView = layoutInflater.inflate(R.layout.system_item_layout, null);
                    systemViewHolder.system_context = (CustomTextView) convertView
                            .findViewById(R.id.system_content);
                    convertView.setTag(systemViewHolder);
                    break;
            }
        } else {
            switch (type) {
                case MSG_TYPE_0:
                    textViewHolder = (TextViewHolder) convertView.getTag();
                    break;
                case MSG_TYPE_1:
                    moneyViewHolder = (MoneyViewHolder) convertView.getTag();
                    break;
                case MSG_TYPE_2:
                    systemViewHolder = (SystemViewHolder) convertView.getTag();
                    break;
            }
        }

		ChatEntity entity = listMessage.get(pos);
        // Skipped while redrawListViewHeight measures rows, so measuring neither registers
        // entities nor starts fades.
        if (mCreateAnimator && MySelfInfo.getInstance().isbLiveAnimator())
		    playViewAnimator(convertView, pos, entity);

        switch (type) {
            case MSG_TYPE_0:
                // Sender name and content are joined with two spaces; only the name part gets a
                // span below.
                SpannableString name = new SpannableString(entity.getSenderName() + "  " + entity.getContent());
                if (entity.getType() != MSG_TYPE_0) {
                    //设置字体
                    name.setSpan(new StyleSpan(Typeface.BOLD_ITALIC), 0, entity.getSenderName().length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

                    textViewHolder.textItem.setBackgroundResource(R.drawable.img_chat_black);
                    textViewHolder.textItem.getBackground().setAlpha(0);
                    textViewHolder.sendContext.setTextColor(context.getResources()
                            .getColor(R.color.colorSendName5));
                } else {
                    // Background alpha is set to 0, so the bubble drawable is fully transparent.
                    textViewHolder.textItem.setBackgroundResource(R.drawable.img_chat_white);
                    textViewHolder.textItem.getBackground().setAlpha(0);
                    if (entity.getSenderName() != null) {
                        if (entity.getSenderName().length() > 0){
                            // Colors only the sender name, from index 0 to its length, with the
                            // color from calcNameColor.
                            ForegroundColorSpan span = new ForegroundColorSpan(calcNameColor(entity.getSenderName()));
                            name.setSpan(span, 0, entity.getSenderName().length(), Spannable.SPAN_EXCLUSIVE_INCLUSIVE);
                        }
                        // A sender name equal to "我:" gets the vodeo_Anchor_text color; every
                        // other non-null name gets wh.
                        if ("我:".equals(entity.getSenderName())){
                            textViewHolder.sendContext.setTextColor(context.getResources()
                                    .getColor(R.color.vodeo_Anchor_text));
                        }else{
                            textViewHolder.sendContext.setTextColor(context.getResources()
                                    .getColor(R.color.wh));
                        }
                    }
                }
                textViewHolder.sendContext.setText(name);
                imageLoader.displayImage(entity.getAvatar(),
                        textViewHolder.video_message_picture, options);
                // Passes the list's current width to the text view so its width follows the list.
                textViewHolder.sendContext.fixViewWidth(mListView.getWidth());
                break;
            case MSG_TYPE_1:
                if (entity != null && moneyViewHolder != null) {
                    // Phrases longer than ten characters are cut to their first ten plus "..."; a
                    // 12-character phrase therefore shows as 13 characters.
                    if (entity.getPhrase().length() > 10) {
                        moneyViewHolder.phrase_tv
                                .setText(entity.getPhrase().substring(0, 10) + "...");
                    } else {
                        moneyViewHolder.phrase_tv.setText(entity.getPhrase());
                    }
                    // A new listener per bind captures this row's position and entity, so a
                    // recycled view reports the message it currently shows.
                    moneyViewHolder.phrase_rel.setOnClickListener(new ClickListener(pos, entity));
                }
                break;
            case MSG_TYPE_2:
                // The content is found by indexOf in the joined string and wrapped in a font tag
                // for Html.fromHtml; e.g. sender "Tip:" and content "hi" render "Tip:" followed by
                // "hi" in #4FEBFF.
                String content = entity.getSenderName() + entity.getContent();
                // With empty content the text view is not updated.
                if (!TextUtils.isEmpty(entity.getContent())){
                    int position = content.indexOf(entity.getContent());
                    int contentLength = entity.getContent().length();
                    systemViewHolder.system_context.setText(Html.fromHtml(
                            content.substring(0, position) +
                                    "<font color=#4FEBFF>" +
                                    content.substring(position, position + contentLength) +
                                    "</font>" +
                                    content.substring(position + contentLength, content.length())));
                    systemViewHolder.system_context.fixViewWidth(mListView.getWidth());
                }
                break;
        }
        return convertView;
    }

    @Override
    public void onScroll(AbsListView view, int first, int visibleCount, int totalcnt) {
    }

    /**
     * True from a touch scroll until the list is idle again; while it is set, newly bound rows are
     * shown opaque instead of fading.
     */
    private boolean mScrolling = false;
    @Override
    public void onScrollStateChanged(AbsListView view, int scrollState) {
        switch (scrollState) {
            // A fling leaves mScrolling as it was.
            case SCROLL_STATE_FLING:
                break;

            case SCROLL_STATE_TOUCH_SCROLL:
                //滚动前，停止动画并恢复alpha
                if (MySelfInfo.getInstance().isbLiveAnimator()) {
                    stopAnimator();
                    resetAlpha();
                }
                mScrolling = true;
                break;
            case SCROLL_STATE_IDLE:
                mScrolling = false;
                //滚动结束后，继续播放动画
                if (MySelfInfo.getInstance().isbLiveAnimator()) {
                    playDisappearAnimator();
                }
                break;
        }
    }
    /**
     * Carries the row's position and entity to the red-packet listener; clicks are dropped while
     * no listener is set.
     */
    private class ClickListener implements View.OnClickListener {
        private int position;
        private ChatEntity chatEntity;

        public ClickListener(int position, ChatEntity chatEntity) {
            this.position = position;
            this.chatEntity = chatEntity;
        }

        @Override
        public void onClick(View view) {
            if (onRedPacketIsOpenListener != null)
            onRedPacketIsOpenListener.onRedPacketClick(chatEntity, position);
        }
    }

    static class SystemViewHolder {
        CustomTextView system_context;
    }

    static class MoneyViewHolder {
        TextView phrase_tv;
        RelativeLayout phrase_rel;
    }

    /**
     * Start time in milliseconds of one message's fade; playDisappearAnimator() overwrites it when
     * fades restart after scrolling.
     */
    static class AnimatorInfo{
        long createTime;

        public AnimatorInfo(long createTime) {
            this.createTime = createTime;
        }

        public long getCreateTime() {
            return createTime;
        }

        public void setCreateTime(long createTime) {
            this.createTime = createTime;
        }
    }

    /**
     * 显示文字消息的信息块，包含发送者头像、文字消息等
     */
    static class TextViewHolder {
        public LinearLayout textItem;

        public CustomTextView sendContext;

        public CircleImageView video_message_picture;
    }
    private DisplayImageOptions options;
    private ImageLoader imageLoader;
    /**
     * Every running fade, so stopAnimator can cancel them all in one pass.
     */
    private LinkedList<AnimatorSet> mAnimatorSetList;
    /**
     * Fade start times looked up by list position; continueAnimator reads the entry at a row's
     * position to work out the remaining fade time.
     */
    private LinkedList<AnimatorInfo> mAnimatorInfoList;
    /**
     * Only rows within the last eight positions are faded.
     */
    private final static int MAXANIMATORCOUNT = 8;
    /**
     * Fade duration in milliseconds.
     */
    private final static int ANIMATORDURING = 8000;
    private final static int MSG_TYPE_0 = 0;
    private final static int MSG_TYPE_1 = 1;
    private final static int MSG_TYPE_2 = 2;

    /**
     * Entities that already have a start time, so rebinding a row does not add a second one;
     * clearFinishItem caps it at 100.
     */
    private ArrayList<ChatEntity> myArray=new ArrayList<>();
    private OnRedPacketIsOpenListener onRedPacketIsOpenListener;
    /**
     * 红包打开按钮监听
     * @param onRedPacketIsOpenListener
     */
    public void setOnRedPacketIsOpenListener(OnRedPacketIsOpenListener onRedPacketIsOpenListener) {
        this.onRedPacketIsOpenListener = onRedPacketIsOpenListener;
    }

    /**
     * Registers itself as the list's scroll listener, which replaces any listener set earlier, and
     * builds the avatar options once.
     */
    public ChatMsgListAdapter(Context cxt, ListView listView, ArrayList<ChatEntity> listMsg) {

        this.context = cxt;
        mListView = listView;
        layoutInflater =  LayoutInflater.from(context);
        this.listMessage = listMsg;
        mAnimatorSetList = new LinkedList<AnimatorSet>();
        mAnimatorInfoList = new LinkedList<>();
        layoutInflater = LayoutInflater.from(context);
        imageLoader = ImageLoader.getInstance();
        mListView.setOnScrollListener(this);
        initConfig();
    }
    /**
     * Cancels the fade stored under tag_second on this view and drops it from the tracked set, so
     * a reused view never runs two fades.
     */
    private void stopViewAnimator(View view) {
        AnimatorSet ret = (AnimatorSet) view.getTag(R.id.tag_second);

        if (ret != null) {
            ret.cancel();
            mAnimatorSetList.remove(ret);
        }

    }

    /**
     * Animates the view's alpha from the given value to 0 over the given milliseconds, recording
     * the set in mAnimatorSetList and on the view's tag for later cancelling.
     */
    private void playViewAnimator(View view, float alpha, long during) {
        ObjectAnimator alp = ObjectAnimator.ofFloat(view, "alpha", alpha, 0);

        AnimatorSet as = new AnimatorSet();
        as.setDuration(during);
        as.play(alp);
        as.start();

        mAnimatorSetList.add(as);

        view.setTag(R.id.tag_second, as);

    }

    /**
     * Plays a full fade on a row; a position above the first visible one is logged and ignored.
     */
    public void playDisappearAnimator(int pos, View item){
        int firstVis = mListView.getFirstVisiblePosition();
        if (firstVis > pos){
            SxbLog.d(TAG, "playDisappearAnimator->unexpect pos: " + pos + "/" + firstVis);
            return;
        }
        playViewAnimator(item, 1.0f, ANIMATORDURING);
    }
    /**
     * Resumes a row's fade from where it would be now. With 20 messages, position 11 gives 20-1-11
     * = 8 and is skipped, while position 12 is faded. If 2000 of the 8000 ms have passed, the fade
     * restarts at alpha 0.75 for the remaining 6000 ms; past 8000 ms the row is set to alpha 0. A
     * position with no recorded start gets the full fade from 1.0.
     */
    private void continueAnimator(View view, int position, ChatEntity chatEntity){
        int itemCount = listMessage.size();
        if (itemCount - 1 - position >= MAXANIMATORCOUNT){
            SxbLog.v(TAG, "continueAnimator->ignore pos: " + position + "/" + itemCount);
            return;
        }
        long dur = ANIMATORDURING;
        float startAlpha = 1.0f;

        //先停止该视图上已有的动画
        stopViewAnimator(view);

        if (position < mAnimatorInfoList.size()){
            long startTime = mAnimatorInfoList.get(position).getCreateTime();
            long lastTime = System.currentTimeMillis() - startTime;

            dur = ANIMATORDURING - lastTime;
            startAlpha = (dur * 1.0f) / (ANIMATORDURING * 1.0f);
            if (dur < 0 ){
                view.setAlpha(0);
                SxbLog.v(TAG, "continueAnimator->already end animator:" + position + "/" + chatEntity.getContent() + "-" + dur);
                return;
            }
        }
        SxbLog.v(TAG, "continueAnimator->pos: " + position + "/" + listMessage.size() + ", alpha:" + startAlpha + ", dur:" + dur);

        playViewAnimator(view, startAlpha, dur);
    }

    /**
     * Restarts a full eight-second fade on each visible child and resets its start time to now, so
     * later rebinds resume from this restart; a missing start time is only logged.
     */
    private void playDisappearAnimator(){
        int cnt = mListView.getChildCount();

        for (int i= 0; i < cnt; i++){
            View item = mListView.getChildAt(i);
            if (item == null){
                SxbLog.w(TAG, "playDisappearAnimator->view not found: " + i + "/" + mListView.getCount());
                break;
            }
            int firstVis = mListView.getFirstVisiblePosition();
            if (firstVis+i < mAnimatorInfoList.size()){
                mAnimatorInfoList.get(firstVis+i).setCreateTime(System.currentTimeMillis());
            }else{
                SxbLog.e(TAG, "playDisappearAnimator->error: " + (firstVis+i) + "/" + mAnimatorInfoList.size());
            }

            playViewAnimator(item, 1.0f, ANIMATORDURING);
        }
    }
    /**
     * 播放View的消失动画
     * @param viewHolder
     */
    private void playViewAnimator(final View viewHolder, int position, ChatEntity chatEntity){
        // contains relies on ChatEntity.equals to recognise an entity seen before.
        if (!myArray.contains(chatEntity)){
            myArray.add(chatEntity);
            mAnimatorInfoList.add(new AnimatorInfo(System.currentTimeMillis()));
        }

        if (mScrolling){
            viewHolder.setAlpha(1.0f);
        }else{
            continueAnimator(viewHolder,position, chatEntity);
        }
    }

    /**
     * Drops the oldest messages down to 50 and removes a start time for each one, keeping
     * positions aligned.
     */
    private void clearFinishItem() {
        while (listMessage.size()> MAXITEMCOUNT){
            listMessage.remove(0);
            if (mAnimatorInfoList.size() > 0){
                mAnimatorInfoList.remove(0);
            }
        }
        while (myArray.size()> 100){
            myArray.remove(0);
        }
        //动画信息不能多于消息条数
        while (mAnimatorInfoList.size() >= listMessage.size()){
            SxbLog.e(TAG, "clearFinishItem->error size: " + mAnimatorInfoList.size() + "/" + listMessage.size());
            if (mAnimatorInfoList.size() > 0){
                mAnimatorInfoList.remove(0);
            }else{
                break;
            }
        }
    }
    /**
     * 重新redraw列表高度
     */
    private void redrawListViewHeight(){
        if (listMessage.size() <= 0)
            return;

        //测量期间不播放动画
        mCreateAnimator = false;

        int cnt = 0;
        int h = 0;
        for (int i = listMessage.size() - 1; i >= 0; i--){
            //只测量最后ITEMCOUNT条
            if (cnt >= ITEMCOUNT){
                break;
            }
            View v = getView(i, null, mListView);
            // measure(0, 0) passes UNSPECIFIED specs, so each row reports its natural height.
            v.measure(0, 0);
            h += v.getMeasuredHeight();
            cnt++;
        }

        // The only place this becomes true, so rows get fades only after a refresh with at least
        // one message.
        mCreateAnimator = true;

        ViewGroup.LayoutParams params = mListView.getLayoutParams();
        h += (mListView.getDividerHeight()) * (cnt -  1);
        params.height = h;
        mListView.setLayoutParams(params);
    }

    /**
     * Cancels every tracked fade and empties the set; views keep the alpha they had when
     * cancelled.
     */
    private void stopAnimator(){
        for (AnimatorSet as : mAnimatorSetList){
            as.cancel();
        }
        mAnimatorSetList.clear();
    }
    /**
     * False until the first height redraw, and false again during each measuring pass.
     */
    private boolean mCreateAnimator = false;
    /**
     * 刷新列表
     */
    @Override
    public void notifyDataSetChanged() {
        //清除多余的ITEM
        clearFinishItem();

        // With the live-animator flag on, all fades are cancelled before rebinding, so no fade
        // keeps animating a view that is about to be reused.
        if (MySelfInfo.getInstance().isbLiveAnimator()) {
            stopAnimator();
            mAnimatorSetList.clear();
        }

        super.notifyDataSetChanged();
        redrawListViewHeight();

        if (MySelfInfo.getInstance().isbLiveAnimator()) {
            // After trimming, the list holds at most 50 messages, so this branch runs only when it
            // holds exactly 50; visible rows then resume their fades by position.
            if (listMessage.size() >= MAXITEMCOUNT){
                continueAllAnimator();
            }

        }

        // Posted so that the scroll to the last row runs after the list has laid out the new data
        // and height.
        mListView.post(new Runnable() {
            @Override
            public void run() {
                mListView.setSelection(mListView.getCount()-1);
            }
        });

    }

    /**
     * Makes each visible row fully opaque again after its fade was cancelled.
     */
    private void resetAlpha(){
        int cnt = mListView.getChildCount();
        for (int i= 0; i < cnt; i++){
            View item = mListView.getChildAt(i);
            item.setAlpha(1.0f);
        }
    }

    /**
     * Resumes the fade of each visible row using its absolute position, first visible position
     * plus child index.
     */
    private void continueAllAnimator(){
        int cnt = mListView.getChildCount();
        int firstVis = mListView.getFirstVisiblePosition();
        for (int i= 0; i < cnt; i++){
            View item = mListView.getChildAt(i);
            if (item == null)
                continue;
            if(firstVis+i < listMessage.size()){
                continueAnimator(item, firstVis+i, listMessage.get(firstVis+i));
            }


        }
    }

    /**
     * Avatar options: the default chat image while loading, for empty URLs and on failure, memory
     * and disk caching, RGB_565 bitmaps and a 300 ms fade-in.
     */
    private void initConfig() {
        options = new DisplayImageOptions.Builder()
                .showImageForEmptyUri(R.drawable.souchat_default)
                .showImageOnFail(R.drawable.souchat_default).cacheOnDisk(true)
                .cacheInMemory(true)
                .imageScaleType(ImageScaleType.EXACTLY)
                .bitmapConfig(Bitmap.Config.RGB_565).considerExifParams(true)
                .showImageOnLoading(R.drawable.souchat_default)
                .displayer(new FadeInBitmapDisplayer(300)).build();
    }
    /**
     * Implemented by the host to handle a click on a transfer item; it receives the entity and its
     * list position.
     */
    public interface OnRedPacketIsOpenListener{
        void onRedPacketClick(ChatEntity chatEntity, int position);
    }
}
