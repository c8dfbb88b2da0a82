/*
 * Holds the signed-in user's identity and session values in one shared instance reached through
 * getInstance, and copies part of them to and from a private SharedPreferences file. writeToCache
 * saves id, signature, nickname, avatar, fans id and room number; getCache reads those six back,
 * using null or -1 for any key that is missing; clearCache empties the file without touching the
 * fields in memory. The other fields, such as location, status and flags, live only in memory and
 * are lost when the process ends.
 */
package com.prirolix.sousoustore.model;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * 当前登录用户（直播/聊天身份）信息，单例，可写入 SharedPreferences 缓存
 */
public class MySelfInfo {
    /**
     * The file name and key strings must stay the same across releases, or a later getCache will
     * no longer find data written earlier.
     */
    private static final String USER_INFO = "user_info";
    private static final String KEY_ID = "user_id";
    private static final String KEY_SIG = "user_sig";
    private static final String KEY_NICK = "user_nick";
    private static final String KEY_AVATAR = "user_avatar";
    private static final String KEY_ROOM_NUM = "user_room_num";
    private static final String KEY_FANS_ID = "fans_id";

    /**
     * Created eagerly when the class loads; the constructor is public, so separately built
     * instances don't share this object's state.
     */
    private static MySelfInfo ourInstance = new MySelfInfo();

    private String id;
    private String userSig;
    private String nickName;
    private String avatar;
    private String avatarMerchant;
    private String fans_id;
    private String video_order;
    private int idStatus;
    /**
     * -1 matches the default getCache uses when no room number was saved, so -1 consistently means
     * none is known.
     */
    private int myRoomNum = -1;
    private double latitude;
    private double longitude;
    /**
     * joinRoomWay starts true while the other booleans start false; getCache never changes it.
     */
    private boolean joinRoomWay = true;
    private boolean bLiveAnimator;

    public static MySelfInfo getInstance() {
        return ourInstance;
    }

    public MySelfInfo() {
    }

    /**
     * Writes the six cached fields only; apply() returns at once and commits in the background, so
     * a read straight afterwards in another process may not see it yet.
     */
    public void writeToCache(Context context) {
        SharedPreferences sharedata = context.getSharedPreferences(USER_INFO, Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = sharedata.edit();
        // A null String passed to putString removes that key, so a later getCache gets null back
        // for it.
        editor.putString(KEY_ID, id);
        editor.putString(KEY_SIG, userSig);
        editor.putString(KEY_NICK, nickName);
        editor.putString(KEY_AVATAR, avatar);
        editor.putString(KEY_FANS_ID, fans_id);
        editor.putInt(KEY_ROOM_NUM, myRoomNum);
        editor.apply();
    }

    /**
     * Empties the stored file but leaves the in-memory fields as they are; call getCache
     * afterwards to reset them to null and -1.
     */
    public void clearCache(Context context) {
        SharedPreferences sharedata = context.getSharedPreferences(USER_INFO, Context.MODE_PRIVATE);
        sharedata.edit().clear().apply();
    }

    /**
     * Overwrites the six cached fields from storage; the fields that are never saved keep their
     * current values.
     */
    public void getCache(Context context) {
        SharedPreferences sharedata = context.getSharedPreferences(USER_INFO, Context.MODE_PRIVATE);
        id = sharedata.getString(KEY_ID, null);
        userSig = sharedata.getString(KEY_SIG, null);
        nickName = sharedata.getString(KEY_NICK, null);
        avatar = sharedata.getString(KEY_AVATAR, null);
        fans_id = sharedata.getString(KEY_FANS_ID, null);
        // A missing room key gives -1, e.g. right after clearCache this sets myRoomNum to -1 and
        // id to null.
        myRoomNum = sharedata.getInt(KEY_ROOM_NUM, -1);
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getUserSig() {
        return userSig;
    }

    public void setUserSig(String userSig) {
        this.userSig = userSig;
    }

    public String getNickName() {
        return nickName;
    }

    public void setNickName(String nickName) {
        this.nickName = nickName;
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

    public String getFans_id() {
        return fans_id;
    }

    public void setFans_id(String fans_id) {
        this.fans_id = fans_id;
    }

    public String getVideo_order() {
        return video_order;
    }

    public void setVideo_order(String video_order) {
        this.video_order = video_order;
    }

    public int getIdStatus() {
        return idStatus;
    }

    public void setIdStatus(int idStatus) {
        this.idStatus = idStatus;
    }

    public int getMyRoomNum() {
        return myRoomNum;
    }

    public void setMyRoomNum(int myRoomNum) {
        this.myRoomNum = myRoomNum;
    }

    public double getLatitude() {
        return latitude;
    }

    public void setLatitude(double latitude) {
        this.latitude = latitude;
    }

    public double getLongitude() {
        return longitude;
    }

    public void setLongitude(double longitude) {
        this.longitude = longitude;
    }

    public boolean isJoinRoomWay() {
        return joinRoomWay;
    }

    public void setJoinRoomWay(boolean joinRoomWay) {
        this.joinRoomWay = joinRoomWay;
    }

    public boolean isbLiveAnimator() {
        return bLiveAnimator;
    }

    public void setbLiveAnimator(boolean bLiveAnimator) {
        this.bLiveAnimator = bLiveAnimator;
    }
}
