/*
 * Holds one user row for two lists through two constructors. The nearby form takes a distance and
 * leaves is_follow null; the attention form takes is_follow and leaves distance null. After
 * construction only is_follow can change, through its setter, so a follow toggle can update the
 * row in place. The tag array and the tag list are stored and returned by reference.
 */
package com.prirolix.sousoustore.fragment.newsoulive.bean;

import java.util.HashMap;
import java.util.List;

/**
 * One user row of the nearby / attention lists. tagArray holds the tag names, list the matching
 * tag maps (tag_id, tag_name, bgcolor) at the same index. is_follow "1" = followed, "0" = not.
 */
public class AttentionInfoEntity {

    private String fans_id;
    private String talk_id;
    private String nickname;
    private String autograph;
    private String avatar;
    /**
     * Paired by index with list; nothing here checks that the two have the same length.
     */
    private String[] tagArray;
    private String sex;
    private String distance;
    private List<HashMap<String, String>> list;
    private String is_follow;
    private String userStatus;
    private String userStatusName;
    private String tag_null_msg;

    /**
     * Nearby list row (with distance).
     */
    public AttentionInfoEntity(String fans_id, String talk_id, String nickname, String autograph, String avatar,
                               String[] tagArray, String sex, String distance, List<HashMap<String, String>> list,
                               String userStatusName, String userStatus, String tag_null_msg) {
        this.fans_id = fans_id;
        this.talk_id = talk_id;
        this.nickname = nickname;
        this.autograph = autograph;
        this.avatar = avatar;
        this.tagArray = tagArray;
        this.sex = sex;
        // Only this constructor sets distance, so attention rows return null from getDistance.
        this.distance = distance;
        this.list = list;
        // Takes userStatusName before userStatus, the reverse of the other constructor; both are
        // Strings, so swapped arguments still compile.
        this.userStatusName = userStatusName;
        this.userStatus = userStatus;
        this.tag_null_msg = tag_null_msg;
    }

    /**
     * Attention list row (with the follow state).
     */
    public AttentionInfoEntity(String fans_id, String talk_id, String nickname, String autograph, String avatar,
                               String[] tagArray, String sex, List<HashMap<String, String>> list, String is_follow,
                               String userStatus, String userStatusName, String tag_null_msg) {
        this.fans_id = fans_id;
        this.talk_id = talk_id;
        this.nickname = nickname;
        this.autograph = autograph;
        this.avatar = avatar;
        this.tagArray = tagArray;
        this.sex = sex;
        this.list = list;
        // Only this constructor and setIs_follow set it, so nearby rows read null until the setter
        // is called.
        this.is_follow = is_follow;
        // Here userStatus comes before userStatusName, the opposite of the nearby constructor.
        this.userStatus = userStatus;
        this.userStatusName = userStatusName;
        this.tag_null_msg = tag_null_msg;
    }

    public String getFans_id() {
        return fans_id;
    }

    public String getTalk_id() {
        return talk_id;
    }

    public String getNickname() {
        return nickname;
    }

    public String getAutograph() {
        return autograph;
    }

    public String getAvatar() {
        return avatar;
    }

    public String[] getTagArray() {
        return tagArray;
    }

    public String getSex() {
        return sex;
    }

    public String getDistance() {
        return distance;
    }

    public List<HashMap<String, String>> getList() {
        return list;
    }

    public String getIs_follow() {
        return is_follow;
    }

    /**
     * Stores the value as given; nothing limits it to "1" or "0".
     */
    public void setIs_follow(String is_follow) {
        this.is_follow = is_follow;
    }

    public String getUserStatus() {
        return userStatus;
    }

    public String getUserStatusName() {
        return userStatusName;
    }

    public String getTag_null_msg() {
        return tag_null_msg;
    }
}
