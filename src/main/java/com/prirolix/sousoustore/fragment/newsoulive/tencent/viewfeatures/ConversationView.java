package com.prirolix.sousoustore.fragment.newsoulive.tencent.viewfeatures;

import com.tencent.TIMConversation;
import com.tencent.TIMMessage;

import java.util.List;

/**
 * 会话列表界面
 */
public interface ConversationView {

    /**
     * 初始化界面：本地已有的全部会话
     */
    void initView(List<TIMConversation> conversationList);

    /**
     * 收到新消息（null 表示只需刷新）
     */
    void updateMessage(TIMMessage message);

    /**
     * 刷新列表
     */
    void refresh();

    /**
     * 没有任何会话
     */
    void emptyMessage();
}
