/*
 * Conversation list entry for a single chat, backed by a TIMConversation and the peer's profile,
 * which may be null. It gives the list its avatar, name and unread count, plus a preview and time
 * that choose between the stored draft and lastMessage, whichever is newer. navToDetail opens a
 * merchant chat directly when the peer id contains "kk". For any other peer it posts a user-info
 * request, and the IResult callback opens ChatActivity from the reply. The context saved in
 * navToDetail is what the later callback uses.
 */
package com.prirolix.sousoustore.fragment.newsoulive.tencent.model;

import android.content.Context;

import com.google.devtools.build.android.desugar.runtime.ThrowableExtension;
import com.prirolix.sousoustore.R;
import com.prirolix.sousoustore.fragment.newsoulive.activity.ChatActivity;
import com.prirolix.sousoustore.fragment.sousoufaststore.activity.MerchantChatActivity;
import com.prirolix.sousoustore.http.params.OtherUserInfoHttp;
import com.prirolix.sousoustore.model.OtherUserInfo;
import com.prirolix.sousoustore.util.CaughtApplication;
import com.norraren.httpmodule.basenetwork.IResult;
import com.norraren.httpmodule.code.RequestCode;
import com.tencent.TIMConversation;
import com.tencent.TIMConversationType;
import com.tencent.TIMUserProfile;

import java.util.HashMap;

import org.json.JSONException;
import org.json.JSONObject;

import lombok.Setter;

/**
 * 会话：单聊类型。
 */
public class NomalConversation extends Conversation implements IResult {

    /**
     * Set from outside; while null, summary and time fall back to the draft, "" or 0.
     */
    @Setter
    private Message lastMessage;

    private TIMConversation conversation; //会话

    private TIMUserProfile profile; // 用户信息。

    /**
     * Held from navToDetail until the asynchronous reply arrives in parseChatUserResult.
     */
    private Context mContext;

    /**
     * type and identify come from the conversation itself, so conversation must not be null here.
     */
    public NomalConversation(TIMConversation conversation, TIMUserProfile profile) {
        this.conversation = conversation;
        this.type = conversation.getType();
        this.identify = conversation.getPeer();
        this.profile = profile;
    }


    @Override
    public String getAvatar() {
        switch (type) {
            case C2C:
                // A C2C entry without a profile gets a fixed fallback image URL; every other type
                // gets "".
                return null != profile ?
                        profile.getFaceUrl() :
                        "http://d.hiphotos.baidu.com/image/pic/item/8601a18b87d6277fcdb9b01d24381f30e924fc68.jpg";
            default:
                return "";
        }
    }

    @Override
    public void navToDetail(Context mContext) {
        this.mContext = mContext;
        // A peer id containing "kk" is treated as a merchant: its avatar goes into the merchant
        // slot and the merchant chat opens at once, with "isSend" passed as "".
        if (getIdentify().contains("kk")) { //区分商户。


            // 存储其他人的相关信息。
            OtherUserInfo.getInstance().setAvatarMerchant(getAvatar());

            HashMap<String, String> map = new HashMap<>(80);
            map.put("identifyId", getIdentify());
            map.put("nickName", getName());
            // 是否需要发送聊天信息。
            map.put("isSend", "");
            MerchantChatActivity.navToChat(mContext, map, TIMConversationType.C2C); // 跳转到商户与普通人的聊天界面。
        } else {
            // 存储其他人的头像的链接。
            OtherUserInfo.getInstance().setAvatar(getAvatar());

            // For ordinary users the chat screen opens only after the reply arrives with rt == 1;
            // a failure opens nothing.
            chatUserRequest(identify, mContext);
        }
    }

    /**
     * 根据腾讯账号请求用户信息。
     */
    private void chatUserRequest(String account, Context context) {
        OtherUserInfoHttp http = new OtherUserInfoHttp("https://api.store.example/Souchat/ChatUser/get_userinfo_by_account",
                this, RequestCode.CHAT_USER_INFO_CODE, context);
        http.setTencentAccount(account);
        http.post();
    }

    @Override
    public String getLastMessageSummary() {

        // The newer of draft and last message wins, and a tie goes to the message; for example,
        // message 200 with draft 150 gives the message summary, while draft 250 gives the draft
        // prefix plus the draft text.
        if (conversation.hasDraft()) {
            TextMessage textMessage = new TextMessage(conversation.getDraft());
            if (lastMessage != null && lastMessage.getMessage().timestamp() >= conversation.getDraft().getTimestamp()) {
                return lastMessage.getSummary();
            }
            return CaughtApplication.getContext().getString(R.string.conversation_draft) + textMessage.getSummary();
        }
        if (lastMessage == null) {
            return "";
        }
        return lastMessage.getSummary();
    }

    @Override
    public String getName() {
        // Also stores the result in the inherited name field, which parseChatUserResult later
        // reads.
        if (type == TIMConversationType.C2C) name = profile != null ? profile.getNickName() : identify;
        return name;
    }

    @Override
    public long getUnreadNum() {
        if (null == conversation) return 0;
        return conversation.getUnreadMessageNum();
    }

    @Override
    public void readAllMessage() {
        if (null != conversation) conversation.setReadMessage();
    }

    @Override
    public long getLastMessageTime() {
        // Same draft-versus-message rule as getLastMessageSummary, so the shown time matches the
        // shown preview; with no draft and no message it returns 0.
        if (conversation.hasDraft()) {
            if (lastMessage != null && lastMessage.getMessage().timestamp() >= conversation.getDraft().getTimestamp()) {
                return lastMessage.getMessage().timestamp();
            }
            return conversation.getDraft().getTimestamp();
        }
        if (lastMessage == null) {
            return 0;
        }
        return lastMessage.getMessage().timestamp();
    }


    public TIMConversationType getType() {
        return conversation.getType();
    }

    /**
     * 获取用户信息的逻辑。
     */
    @Override
    public void handleResult(String json, RequestCode requestCode) {
        // Replies for other request codes are ignored.
        if (RequestCode.CHAT_USER_INFO_CODE == requestCode) {
            parseChatUserResult(json);
        }
    }

    @Override
    public void handleFailure(String msg, RequestCode requestCode) {
    }


    /**
     * 解析获取用户信息的结果。
     */
    private void parseChatUserResult(String json) {
        try {
            JSONObject jsonObject = new JSONObject(json);
            // A missing rt counts as 0; any value other than 1 ends here without opening a chat or
            // telling the user.
            int rt = jsonObject.optInt("rt", 0);
            if (rt == 1) {
                JSONObject data = jsonObject.optJSONObject("data");
                String fansId = data.optString("fans_id", "");
                String sex = data.optString("sex", "");
                String talkId = data.optString("talk_id", "");
                ChatActivity.navToChat(mContext, identify, name, fansId, sex, talkId, TIMConversationType.C2C);

            }
        } catch (JSONException e) {
            // Malformed JSON is only logged; no chat opens.
            ThrowableExtension.printStackTrace(e);
        }
    }

}
