/*
 * Holds the nickname, avatar and merchant avatar of the other party in a chat as one process-wide
 * instance. Callers set the fields and read them back through getInstance, and this class never
 * clears them.
 */
package com.prirolix.sousoustore.model;

/**
 * 聊天对方的资料，单例
 */
public class OtherUserInfo {
    /**
     * Created eagerly when the class loads, so getInstance never returns null and every caller
     * shares the same three fields.
     */
    private static OtherUserInfo ourInstance = new OtherUserInfo();

    private String nickname;
    private String avatar;
    private String avatarMerchant;

    public static OtherUserInfo getInstance() {
        return ourInstance;
    }

    private OtherUserInfo() {
    }

    public String getNickname() {
        return nickname;
    }

    public void setNickname(String nickname) {
        this.nickname = nickname;
    }

    public String getAvatar() {
        return avatar;
    }

    public void setAvatar(String avatar) {
        this.avatar = avatar;
    }

    public String getAvatarMerchant() {
        return avatarMerchant;
    }

    public void setAvatarMerchant(String avatarMerchant) {
        this.avatarMerchant = avatarMerchant;
    }
}
