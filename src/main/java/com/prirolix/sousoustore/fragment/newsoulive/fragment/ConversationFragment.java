/*
 * Shows the user's chat conversations in a pull-to-refresh XListView, fed by a
 * ConversationPresenter that reports back through the ConversationView methods. The presenter is
 * created and asked for conversations once, when the view is first inflated. Each message it
 * reports goes through an asynchronous profile lookup and becomes a NomalConversation that
 * replaces any equal entry in conversationList, the list the adapter draws from. refresh re-sorts
 * that list, swaps the empty placeholder for the list and pushes the summed unread count to the
 * host activity. Pull-to-refresh asks the presenter again after one second; load-more only closes
 * the footer.
 */
package com.prirolix.sousoustore.fragment.newsoulive.fragment;

import android.os.Bundle;
import android.os.Handler;
import android.support.v4.app.Fragment;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.prirolix.sousoustore.R;
import com.prirolix.sousoustore.fragment.newsoulive.activity.NewSouLiveHomeActivity;
import com.prirolix.sousoustore.fragment.newsoulive.adapter.ConversationAdapter;
import com.prirolix.sousoustore.fragment.newsoulive.tencent.model.Conversation;
import com.prirolix.sousoustore.fragment.newsoulive.tencent.model.MessageFactory;
import com.prirolix.sousoustore.fragment.newsoulive.tencent.model.NomalConversation;
import com.prirolix.sousoustore.fragment.newsoulive.tencent.presenter.ConversationPresenter;
import com.prirolix.sousoustore.fragment.newsoulive.tencent.viewfeatures.ConversationView;
import com.prirolix.sousoustore.fragment.sousoufaststore.json.HomeJsonResultUtils;
import com.prirolix.sousoustore.view.XListView;
import com.tencent.TIMConversation;
import com.tencent.TIMFriendshipManager;
import com.tencent.TIMMessage;
import com.tencent.TIMUserProfile;
import com.tencent.TIMValueCallBack;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Iterator;
import java.util.LinkedList;
import java.util.List;

public class ConversationFragment extends Fragment implements ConversationView, AdapterView.OnItemClickListener,
        View.OnClickListener, ConversationAdapter.OnConversationListener, XListView.IXListViewListener {
    /**
     * The inflated root is kept so that repeat onCreateView calls return the same view without
     * building a second adapter or presenter.
     */
    private View view;
    private TextView centerTitle;
    private LinearLayout back_ll;
    private XListView conversationListView;
    private RelativeLayout noChatMessageRel;

    private ConversationAdapter adapter;
    /**
     * Replaced by every profile callback; only its first element is ever read.
     */
    private List<TIMUserProfile> userList = new ArrayList<>();
    /**
     * The adapter holds this same list instance, so it must be changed in place (clear, add,
     * remove) and never reassigned, or the adapter would keep drawing the old list.
     */
    private List<Conversation> conversationList = new LinkedList<>();
    private ConversationPresenter presenter;
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        if(view == null) {
            view = inflater.inflate(R.layout.fragment_conversation, container, false);
            centerTitle = (TextView) view.findViewById(R.id.title_tv);
            centerTitle.setText("消息列表");
            back_ll = (LinearLayout) view.findViewById(R.id.back_ll);
            conversationListView = (XListView) view.findViewById(R.id.conversationListView);
            noChatMessageRel = (RelativeLayout) view.findViewById(R.id.noChatMessageRel);
            conversationListView.initSlideMode(XListView.MOD_RIGHT);
            conversationListView.setPullRefreshEnable(true);
            conversationListView.setPullLoadEnable(true);
            conversationList.clear();
            adapter = new ConversationAdapter(getActivity(),R.layout.friendmessage_item, conversationList);
            conversationListView.setAdapter(adapter);
            conversationListView.setXListViewListener(this);
            adapter.setOnConversationListener(this);
            back_ll.setOnClickListener(this);
            conversationListView.setOnItemClickListener(this);
            presenter = new ConversationPresenter(this);
            presenter.getConversation();
        }

        // Runs on every call, including when the cached view is returned, so the rows match the
        // current list.
        adapter.notifyDataSetChanged();
        return view;
    }

    @Override
    public void onResume() {
        super.onResume();
        refresh();
    }

    @Override
    public void onDestroy() {
        presenter.stop();
        super.onDestroy();
    }

    @Override
    public void initView(List<TIMConversation> conversationList) {
        // Ignores its argument and checks only the fragment's own list, so the placeholder shows
        // whenever no conversation has been added yet.
        if(this.conversationList.size() == 0) {
            noChatMessageRel.setVisibility(View.VISIBLE);
            conversationListView.setVisibility(View.GONE);
        }
    }
    @Override
    public void updateMessage(TIMMessage message) {
        // A null message means the presenter has nothing to add, so the method only redraws and
        // ends the pull-to-refresh.
        if (message == null){
            adapter.notifyDataSetChanged();
            conversationListView.stopRefresh();
            return;
        }
        getProfile(message.getConversation().getPeer(), message);
    }

    /**
     * The profile request is asynchronous, so the stopRefresh at the end runs as soon as the
     * request is sent, not when the profile arrives.
     */
    public void getProfile(String peer, TIMMessage msg){
        final TIMMessage message = msg;

        List<String> list = new ArrayList<String>();
        list.add(peer);

        TIMFriendshipManager.getInstance().getUsersProfile(list, new TIMValueCallBack<List<TIMUserProfile>>() {
            @Override
            public void onError(int code, String desc) {
                Log.e("X3", "getUsersProfile failed: " + code + " desc");
            }

            @Override
            public void onSuccess(List<TIMUserProfile> userProfiles) {
                userList = userProfiles;
                // Exactly one peer was requested, so the first profile is the peer's.
                NomalConversation conversation = new NomalConversation(message.getConversation(), userList.get(0));
                // An existing equal entry is reused, keeping its state, and is taken out so it can
                // be added back once. Each peer therefore appears at most once.
                Iterator<Conversation> iterator1 = conversationList.iterator();
                while (iterator1.hasNext()) {
                    Conversation conversation1 = iterator1.next();
                    if (conversation.equals(conversation1)) {
                        conversation = (NomalConversation) conversation1;
                        iterator1.remove();
                        break;
                    }
                }
                conversation.setLastMessage(MessageFactory.getMessage(message));
                // Only identities containing "ss" are added back. An entry of any other identity
                // that matched above stays removed.
                if (conversation.getIdentify().contains("ss")) {
                    conversationList.add(conversation);
                }
                refresh();
            }
        });
        conversationListView.stopRefresh();
    }

    @Override
    public void refresh() {
        /**
         * 1:检测省视直播开发开关
         */
        if(TextUtils.equals(HomeJsonResultUtils.is_open,"1")) {
            // Sorted by Conversation's own ordering, so a conversation's position follows that
            // ordering and not the order of arrival.
            Collections.sort(conversationList);
            // Only reveals the list. An empty list does not bring the placeholder back here.
            if (conversationList.size() > 0 && conversationListView.getVisibility() == View.GONE) {
                noChatMessageRel.setVisibility(View.GONE);
                conversationListView.setVisibility(View.VISIBLE);
            }

            adapter.notifyDataSetChanged();
            if (getActivity() instanceof NewSouLiveHomeActivity)
                ((NewSouLiveHomeActivity) getActivity()).setMsgUnread(getTotalUnreadNum() + "");
        }
    }

    /**
     * Sums unread counts of "ss" conversations only. For example, "ss" entries with 3 and 2 unread
     * plus another with 5 give 5.
     */
    private long getTotalUnreadNum(){
        long num = 0;
        for (Conversation conv : conversationList){
            if(conv.getIdentify().contains("ss")) {
                num += conv.getUnreadNum();
            }
        }
        return num;
    }

    @Override
    public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
        // Subtracts one from the clicked position, so row i maps to conversationList index i - 1.
        conversationList.get(i - 1).navToDetail(getActivity());
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()){
            case R.id.back_ll:
                ((NewSouLiveHomeActivity) getActivity()).setChoice(0);
                break;
        }
    }

    @Override
    public void deleteConversation(int index) {
        NomalConversation conversation = (NomalConversation)conversationList.get(index);
        conversation.readAllMessage();
        // The local row is removed only when the presenter reports the deletion succeeded.
        // Otherwise the list and badge stay unchanged.
        if (conversation != null && presenter.delConversation(conversation.getType(), conversation.getIdentify())){
            conversationList.remove(conversation);
            if (conversationList.size() <= 0){
                noChatMessageRel.setVisibility(View.VISIBLE);
                conversationListView.setVisibility(View.GONE);
            }
            if (conversation.getUnreadNum() > 0)
                conversation.readAllMessage();
            if (getActivity() instanceof NewSouLiveHomeActivity)
                ((NewSouLiveHomeActivity) getActivity()).setMsgUnread(getTotalUnreadNum() + "");
            adapter.notifyDataSetChanged();
            conversationListView.slideBack();
        }
    }

    @Override
    public void emptyMessage() {//没有消息
        conversationListView.setVisibility(View.GONE);
        noChatMessageRel.setVisibility(View.VISIBLE);

    }

    @Override
    public void onRefresh() {
        // Posts to a Handler on the calling thread after 1000 ms. The refresh spinner is stopped
        // later by updateMessage or getProfile.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                presenter.getConversation();
            }
        }, 1000);
    }

    @Override
    public void onLoadMore() {
        // There is no paging here, so the footer is closed at once.
        conversationListView.stopLoadMore();
    }
}
