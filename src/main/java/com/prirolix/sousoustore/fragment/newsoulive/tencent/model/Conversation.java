/*
 * The base type for one chat conversation. It defines equality as the pair of identify and type,
 * and sort order as newest last message first. Subclasses supply the time, unread count, avatar,
 * summary and navigation.
 */
package com.prirolix.sousoustore.fragment.newsoulive.tencent.model;

import android.content.Context;

import com.tencent.TIMConversationType;

/**
 * 会话数据。按最后一条消息时间倒序排列；同一对象（identify）视为同一会话。
 */
public abstract class Conversation implements Comparable<Conversation> {

    // 会话对象id
    protected String identify;

    // 会话类型
    protected TIMConversationType type;

    // 会话对象名称
    protected String name;

    /**
     * 获取最后一条消息的时间（秒）
     */
    public abstract long getLastMessageTime();

    /**
     * 获取未读消息数量
     */
    public abstract long getUnreadNum();

    /**
     * 将所有消息标记为已读
     */
    public abstract void readAllMessage();

    /**
     * 获取头像
     */
    public abstract String getAvatar();

    /**
     * 跳转到聊天界面或会话详情
     */
    public abstract void navToDetail(Context context);

    /**
     * 获取最后一条消息摘要
     */
    public abstract String getLastMessageSummary();

    public abstract String getName();

    public String getIdentify() {
        return identify;
    }

    public TIMConversationType getType() {
        return type;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        // The runtime class must match, so two different subclasses with the same identify and
        // type are not equal. identify must be non-null before equals or hashCode is called.
        if (o == null || getClass() != o.getClass()) return false;
        Conversation that = (Conversation) o;
        if (!identify.equals(that.identify)) return false;
        return type == that.type;
    }

    @Override
    public int hashCode() {
        // Built from the same two fields that equals compares, so equal conversations hash alike
        // in sets and maps.
        int result = identify.hashCode();
        result = 31 * result + type.hashCode();
        return result;
    }

    @Override
    public int compareTo(Conversation another) {
        // Returns the sign of another's time minus this time, which puts the newer conversation
        // first. Example: this=100 and another=200 give a gap of 100, so the result is 1 and this
        // sorts after. Comparing the sign, instead of casting the long gap to int, keeps large
        // gaps from overflowing.
        long timeGap = another.getLastMessageTime() - getLastMessageTime();
        if (timeGap > 0) return 1;
        else if (timeGap < 0) return -1;
        return 0;
    }
}
