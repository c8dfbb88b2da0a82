package com.prirolix.sousoustore.fragment.userfragment.mvp.ui.activity;

import android.graphics.Color;
import android.os.Build;
import android.os.Handler;
import android.text.TextUtils;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.prirolix.sousoustore.R;
import com.prirolix.sousoustore.base.BaseNewSuperActivity;
import com.prirolix.sousoustore.fragment.newsoulive.tencent.model.Conversation;
import com.prirolix.sousoustore.fragment.newsoulive.tencent.model.MessageFactory;
import com.prirolix.sousoustore.fragment.newsoulive.tencent.model.NomalConversation;
import com.prirolix.sousoustore.fragment.newsoulive.tencent.presenter.ConversationPresenter;
import com.prirolix.sousoustore.fragment.newsoulive.tencent.viewfeatures.ConversationView;
import com.prirolix.sousoustore.fragment.userfragment.adapter.SystemMsgAdapter;
import com.prirolix.sousoustore.fragment.userfragment.mvp.model.OrderMessageModel;
import com.prirolix.sousoustore.fragment.userfragment.mvp.presenters.impl.OrderMessagePresenterImpl;
import com.prirolix.sousoustore.fragment.userfragment.mvp.ui.addapter.OrderMerchantMessageAdapter;
import com.prirolix.sousoustore.fragment.userfragment.mvp.viewfeatures.OrderMessageView;
import com.prirolix.sousoustore.util.DensityUtil;
import com.prirolix.sousoustore.view.XListView;
import com.norraren.baseutils.base.BaseParentNewSuperActivity;
import com.norraren.baseutils.utils.CommonUtil;
import com.norraren.httpmodule.code.RequestCode;
import com.tencent.TIMConversation;
import com.tencent.TIMFriendshipManager;
import com.tencent.TIMMessage;
import com.tencent.TIMUserProfile;
import com.tencent.TIMValueCallBack;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.Iterator;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;

/**
 * 描述：消息界面
 */
public class OrderMessageActivity extends BaseNewSuperActivity implements OrderMessageView, ConversationView, AdapterView.OnItemClickListener, OrderMerchantMessageAdapter.OnConversationListener, XListView.ScrollToBack, XListView.IXListViewListener {

    private LinearLayout appMessageTitleBackLl;
    private TextView appMessageTitleTv;
    private TextView orderMerchantMessageTv;
    private TextView orderSystemMessageTv;
    private RelativeLayout orderMerchantMessageRl;
    private RelativeLayout noMessageRl;
    private RelativeLayout orderSystemMessageRl;
    private View orderSystemMessageView;
    private View orderMerchantMessageView;
    private XListView orderMessageXListView;
    private XListView orderMessageSystemXListView;
    // 图片
    private ImageView noMessageImage;
    private TextView noMessageTv;
    private OrderMerchantMessageAdapter adapter;
    private ConversationPresenter presenter;
    private OrderMessagePresenterImpl mOrderMessagePresenterImpl;
    private SystemMsgAdapter systemAdapter;
    private String unread_num;
    private Map<String, String> params;
    private int page=1;
    private List<OrderMessageModel.DataBean> systemnewlist;
    private List<OrderMessageModel.DataBean> systemoldlist;
    private List<TIMUserProfile> userList = new ArrayList<>();
    private List<Conversation> conversationList = new LinkedList<>();
    @Override
    protected int setLayoutResouceId() {
        // The flag and status-bar calls are gated on API 23. The two layout flags let the content
        // draw under the status bar, which is then made transparent so the layout shows through.
        if (Build.VERSION.SDK_INT >= 23) {
            View decorView = getWindow().getDecorView();
            //两个 flag 要结合使用，表示让应用的主体内容占用系统状态栏的空间
            int option = View.SYSTEM_UI_FLAG_LAYOUT_STABLE | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN;
            decorView.setSystemUiVisibility(option);
            //设置状态栏颜色
            getWindow().setStatusBarColor(Color.TRANSPARENT);
            CommonUtil.setStatusBarMode(this,false);
            changStatusIconCollor(true);
        }
        return R.layout.order_message_activity;
    }

    @Override
    protected void initView() {
        // May be null or empty. Otherwise it must be a decimal integer, because refresh() passes
        // it to Long.parseLong, which throws on anything else.
        unread_num = getIntent().getStringExtra("unread_num");
        appMessageTitleBackLl = (LinearLayout) $(R.id.appMessageTitleBackLl);
        appMessageTitleTv = (TextView) $(R.id.appMessageTitleTv);
        orderMerchantMessageTv = (TextView) $(R.id.orderMerchantMessageTv);
        orderSystemMessageTv = (TextView) $(R.id.orderSystemMessageTv);
        orderMerchantMessageRl = (RelativeLayout) $(R.id.orderMerchantMessageRl);
        noMessageRl = (RelativeLayout) $(R.id.noMessageRl);
        orderSystemMessageRl = (RelativeLayout) $(R.id.orderSystemMessageRl);

        orderSystemMessageView = (View) $(R.id.orderSystemMessageView);
        orderMerchantMessageView = (View) $(R.id.orderMerchantMessageView);
        // 商家消息
        orderMessageXListView = (XListView) $(R.id.orderMessageXListView);
        noMessageImage = (ImageView) $(R.id.noMessageImage);
        noMessageTv = (TextView) $(R.id.noMessageTv);
        // 系统消息红点
        orderSystemMessageNumberTv = (TextView) $(R.id.orderSystemMessageNumberTv);
        // 系统消息
        orderMessageSystemXListView = (XListView) $(R.id.orderMessageSystemXListView);
    }

    @Override
    protected void initData() {
        // 设置允许下拉刷新
        orderMessageXListView.setPullRefreshEnable(true);
        orderMessageXListView.setPullLoadEnable(true);
        orderMessageSystemXListView.setPullRefreshEnable(true);
        orderMessageSystemXListView.setPullLoadEnable(true);
        orderMessageXListView.initSlideMode(XListView.MOD_RIGHT);
        // The adapter is built over conversationList. The list is changed in place, and
        // notifyDataSetChanged is called after each change so the rows follow.
        adapter = new OrderMerchantMessageAdapter(OrderMessageActivity.this, 0, conversationList);
        // 设置查询消息的会话
        presenter = new ConversationPresenter(this);
        // Returns asynchronously through initView, updateMessage and refresh, so the list is still
        // empty at the notify below.
        presenter.getConversation();
        // 更新界面
        adapter.notifyDataSetChanged();
        appMessageTitleTv.setText("消息中心");
        adapter.setOnConversationListener(this);

        systemAdapter = new SystemMsgAdapter(context);
        orderMessageSystemXListView.setAdapter(systemAdapter);
        // Holds the page parameter for system messages. It is rewritten before every request
        // rather than rebuilt.
        params = new HashMap<>(16);
        params.put("page","1");
        mOrderMessagePresenterImpl  = new OrderMessagePresenterImpl(OrderMessageActivity.this,this);
    }

    @Override
    protected void initListener() {
        appMessageTitleBackLl.setOnClickListener(this);
        orderMerchantMessageRl.setOnClickListener(this);
        orderSystemMessageRl.setOnClickListener(this);
        orderMessageXListView.setXListViewListener(this);
        orderMessageSystemXListView.setXListViewListener(this);
        orderMessageXListView.setScrollToBack(this);
        // The list position is one ahead of the conversationList index: position 1 opens element
        // 0.
        orderMessageXListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View itemView, int position, long id) {
                conversationList.get(position - 1).navToDetail(BaseParentNewSuperActivity.context);
            }
        });
    }

    //刷新消息列表
    @Override
    public void onResume() {
        super.onResume();
        refresh();
    }

    @Override
    protected void onDestroy() {
        presenter.stop();
        super.onDestroy();
    }
    /**
     * Waits one second before reloading. On the system tab, page is reset to 1 so
     * getSystemDataSuccess discards the rows it has gathered instead of appending.
     */
    public void onRefresh() {
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                if(type==1){
                    presenter.getConversation();
                    orderMessageXListView.stopRefresh();
                }else{
                    page=1;
                    params.put("page",""+page);
                    mOrderMessagePresenterImpl.getSystemData(params);
                    orderMessageSystemXListView.stopRefresh();
                }
            }
        }, 1000);

    }

    @Override
    public void onLoadMore() {
        // Conversations are not paged, so load-more on the merchant tab only closes the footer.
        if(type==1){
            orderMessageXListView.stopLoadMore();
        }else if(type==2){
            // page is advanced before the request. The second load asks for page 2, the third for
            // page 3.
            page += 1;
            params.put("page",""+page);
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    mOrderMessagePresenterImpl.getSystemData(params);
                    orderMessageSystemXListView.stopLoadMore();
                }
            }, 200);
        }

    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.appMessageTitleBackLl:
                finish();
                break;
            case R.id.orderMerchantMessageRl:
                // type 1 is the merchant tab and type 2 the system tab. onRefresh, onLoadMore and
                // onItemClick branch on it.
                type = 1;
                orderMessageSystemXListView.setVisibility(View.GONE);
                orderMessageXListView.setVisibility(View.VISIBLE);
                orderMessageXListView.initSlideMode(XListView.MOD_RIGHT);
                orderMerchantMessageTv.setTextColor(Color.parseColor("#ff8903"));
                orderSystemMessageTv.setTextColor(Color.parseColor("#666666"));
                orderSystemMessageView.setVisibility(View.GONE);
                orderMerchantMessageView.setVisibility(View.VISIBLE);
                presenter.getConversation();
                break;
            case R.id.orderSystemMessageRl:
                type = 2;
                orderMessageSystemXListView.setVisibility(View.VISIBLE);
                orderMessageXListView.setVisibility(View.GONE);
                // Turns off swipe-to-delete on the system list. Only the merchant list slides.
                orderMessageSystemXListView.initSlideMode(XListView.MOD_FORBID);
                page=1;
                params.put("page",""+page);
                mOrderMessagePresenterImpl.getSystemData(params);
                orderMerchantMessageTv.setTextColor(Color.parseColor("#666666"));
                orderSystemMessageTv.setTextColor(Color.parseColor("#ff8903"));
                orderSystemMessageView.setVisibility(View.VISIBLE);
                orderMerchantMessageView.setVisibility(View.GONE);
                noMessageTv.setText("暂无系统消息");
                // Opening the system tab hides the badge until refresh() recomputes it.
                orderSystemMessageNumberTv.setVisibility(View.INVISIBLE);
                break;
        }
    }

    @Override
    protected void processLogic() {

    }

    @Override
    public void handleResult(String result, RequestCode code) {

    }

    @Override
    public void handleFailure(String result, RequestCode code) {

    }

    /**
     * 获取会话列表
     *
     * @param conversations 会话列表
     */
    @Override
    public void initView(List<TIMConversation> conversations) {
        // Resets to the empty state. Rows come back one at a time through updateMessage and
        // getProfile, and refresh() hides the empty view once the list is non-empty.
        conversationList.clear();
        noMessageImage.setImageResource(R.drawable.no_merchan_message_image);
        noMessageRl.setVisibility(View.VISIBLE);
        orderMessageXListView.setVisibility(View.GONE);
        orderMessageSystemXListView.setVisibility(View.GONE);
        noMessageTv.setText("暂无商家消息");
    }

    /**
     * 更新最新消息显示
     *
     * @param message 最后一条消息
     */
    @Override
    public void updateMessage(TIMMessage message) {
        // A null message only redraws the list and closes the pull-to-refresh header.
        if (message == null) {
            adapter.notifyDataSetChanged();
            orderMessageXListView.stopRefresh();
            return;
        }
        getProfile(message.getConversation().getPeer(), message);
    }

    /**
     * 获取用户profile
     *
     * @param identify 用户id
     */
    public void getProfile(String identify, TIMMessage lastMessage) {
        final TIMMessage message = lastMessage;
        List<String> users = new ArrayList<>();
        users.add(identify);
        // The profile lookup is asynchronous. If it fails, nothing happens and this conversation
        // is not added.
        TIMFriendshipManager.getInstance().getUsersProfile(users, new TIMValueCallBack<List<TIMUserProfile>>() {
            @Override
            public void onError(int i, String s) {

            }

            @Override
            public void onSuccess(List<TIMUserProfile> timUserProfiles) {
                userList = timUserProfiles;
                // Only one id is requested, so the first profile belongs to this peer.
                NomalConversation conversation = new NomalConversation(message.getConversation(), userList.get(0));
                Iterator<Conversation> iterator = conversationList.iterator();
                while (iterator.hasNext()) {
                    Conversation item = iterator.next();
                    // Relies on Conversation.equals. An existing entry is kept and taken out so it
                    // is added back once with its new last message, never duplicated.
                    if (conversation.equals(item)) {
                        //已经存在则沿用原会话并从列表中移除
                        conversation = (NomalConversation) item;
                        iterator.remove();
                        break;
                    }
                }
                conversation.setLastMessage(MessageFactory.getMessage(message));
                // Only identifiers containing "kk" are listed. A matching entry whose identifier
                // lacks it stays removed. getTotalUnreadNum uses the same filter.
                if(conversation.getIdentify().contains("kk")){
                    conversationList.add(conversation);
                }

                refresh();
            }
        });
        // Runs at once, before the profile callback arrives.
        orderMessageXListView.stopRefresh();

    }

    /**
     * 刷新列表
     */
    @Override
    public void refresh() {
        // Uses the natural ordering of Conversation.
        Collections.sort(conversationList);
        if (conversationList.size() > 0) {
            if (orderMessageXListView.getVisibility() == View.GONE) {
                noMessageRl.setVisibility(View.GONE);
                orderMessageXListView.setVisibility(View.VISIBLE);
            }
        } else {
            noMessageTv.setText("暂无商家消息");
            noMessageImage.setImageResource(R.drawable.no_merchan_message_image);
            noMessageRl.setVisibility(View.VISIBLE);
            orderMessageXListView.setVisibility(View.GONE);
        }
        orderMessageXListView.setAdapter(adapter);
        adapter.notifyDataSetChanged();
        // The badge is the intent count plus the conversation unread counts. For example,
        // unread_num "3" and conversations with 2 unread show 5. When logged out, the badge stays
        // hidden.
        if((!TextUtils.isEmpty(unread_num)&&Long.parseLong(unread_num) > 0)||getTotalUnreadNum() > 0){
            if(infoEntity.getIsLogin()) {
                orderSystemMessageNumberTv.setVisibility(View.VISIBLE);
                if (!TextUtils.isEmpty(unread_num)) {
                    if (getTotalUnreadNum() > 0) {
                        orderSystemMessageNumberTv.setText("" + (getTotalUnreadNum() + Long.parseLong(unread_num)));
                    } else {
                        orderSystemMessageNumberTv.setText("" + Long.parseLong(unread_num));
                    }
                } else {
                    orderSystemMessageNumberTv.setText("" + getTotalUnreadNum());
                }
            }else{
                orderSystemMessageNumberTv.setVisibility(View.INVISIBLE);
            }
        }else{
            orderSystemMessageNumberTv.setVisibility(View.INVISIBLE);
        }
    }

    /**
     * 获取全部未读消息数
     *
     * @return 未读消息数
     */
    private long getTotalUnreadNum() {
        long unread = 0;
        for (Conversation conversation : conversationList) {
            if(conversation.getIdentify().contains("kk")){
                unread += conversation.getUnreadNum();
            }
        }
        return unread;
    }

    private int type=1;
    private boolean isClickDelete=false;
    private TextView orderSystemMessageNumberTv;
    @Override
    public void emptyMessage() {
        noMessageRl.setVisibility(View.VISIBLE);
        orderMessageXListView.setVisibility(View.GONE);
        orderMessageSystemXListView.setVisibility(View.GONE);
    }

    @Override
    public void getSystemDataSuccess(OrderMessageModel orderMessageModel) {
        // Once system messages have loaded, the intent count no longer feeds the badge; only
        // conversation unread counts do.
        unread_num="";
        // A null model or an empty page shows the system empty state.
        if(orderMessageModel!=null&&orderMessageModel.getData().size()!=0){
            noMessageRl.setVisibility(View.GONE);
            orderMessageXListView.setVisibility(View.GONE);
            orderMessageSystemXListView.setVisibility(View.VISIBLE);
            if(systemnewlist==null){
                systemnewlist=new ArrayList<>();
            }
            if(systemoldlist==null){
                systemoldlist=new ArrayList<>();
            }
            systemnewlist.clear();
            // The first page replaces the gathered rows, and later pages append to them.
            if(page==1){
                systemoldlist.clear();
            }
            systemnewlist=orderMessageModel.getData();
            // A page of fewer than 10 rows is treated as the last page, so load-more is switched
            // off.
            if(systemnewlist.size()>=10){
                orderMessageSystemXListView.setPullLoadEnable(true);
            }else{
                orderMessageSystemXListView.setPullLoadEnable(false);
            }
            systemoldlist.addAll(systemnewlist);
            systemAdapter.setList(systemoldlist);
        }else{
            noMessageTv.setText("暂无系统消息");
            noMessageImage.setImageResource(R.drawable.no_system_message_image);
            noMessageRl.setVisibility(View.VISIBLE);
            orderMessageXListView.setVisibility(View.GONE);
            orderMessageSystemXListView.setVisibility(View.GONE);
        }
    }

    //滑动回调，将点击删除改为删除
    @Override
    public void scrollToBack() {
        // Swiping a row back cancels a pending confirm. The button returns to its 64dp width and
        // the next tap asks again.
        if(deleteOrderTvBtn!=null){
            deleteOrderTvBtn.setText("删除");
            isClickDelete=false;
            LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) deleteOrderTvBtn.getLayoutParams();
            params.width = DensityUtil.dip2px(OrderMessageActivity.this,64);
            deleteOrderTvBtn.setLayoutParams(params);
        }
    }
    private TextView deleteOrderTvBtn;
    @Override
    public void deleteConversation(int position,TextView deleteOrderTvBtn) {
        this.deleteOrderTvBtn=deleteOrderTvBtn;
        if(isClickDelete){
            isClickDelete=false;
            NomalConversation conversation = (NomalConversation) conversationList.get(position);
            conversation.readAllMessage();
            // The entry leaves the list only when the presenter reports the delete succeeded.
            if (conversation != null&&presenter.delConversation(conversation.getType(), conversation.getIdentify())) {
                conversationList.remove(conversation);
                if(conversationList.size()<=0){
                    noMessageRl.setVisibility(View.VISIBLE);
                    noMessageTv.setText("暂无商家消息");
                    orderMessageXListView.setVisibility(View.GONE);
                }
                if (conversation.getUnreadNum() > 0) {
                    conversation.readAllMessage();
                }
                // The badge text is rewritten only while some unread count remains.
                if(getTotalUnreadNum()>0){
                    orderSystemMessageNumberTv.setText(""+getTotalUnreadNum());
                }
                adapter.notifyDataSetChanged();
                orderMessageXListView.slideBack();
            }
        }else{
            isClickDelete=true;
            LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) deleteOrderTvBtn.getLayoutParams();
            params.width = DensityUtil.dip2px(OrderMessageActivity.this,96);
            deleteOrderTvBtn.setLayoutParams(params);
            deleteOrderTvBtn.setText("确认删除");
            orderMessageXListView.scrollToLeft(DensityUtil.dip2px(context,32));
            adapter.notifyDataSetChanged();
        }
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        if(type==1){
            conversationList.get(position - 1).navToDetail(OrderMessageActivity.this);
        }
    }
}
