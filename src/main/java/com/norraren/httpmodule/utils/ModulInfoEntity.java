/*
 * Keeps the user's session and profile values as strings in the private SharedPreferences file
 * "ModulInfoEntity", behind a lazily created shared instance. Each getter opens the file through
 * the stored context and returns the stored value or a fixed default, "" for some keys and "0" for
 * others, so callers cannot tell an unset key from a stored default. Each setter writes through
 * one static editor and commits synchronously. clearModulInfoEntityData empties the whole file,
 * after which every getter returns its default.
 */
package com.norraren.httpmodule.utils;

import android.content.Context;
import android.content.SharedPreferences;

public class ModulInfoEntity {

    /**
     * Context captured at construction; the getters read preferences through it for as long as the
     * instance lives.
     */
    private Context context;

    /**
     * Static and replaced by every constructor call, so all instances write through the editor
     * created most recently; it targets the same file that the getters read.
     */
    public static SharedPreferences.Editor editor;

    public ModulInfoEntity(Context context) {
        this.context = context;
        editor = context.getSharedPreferences("ModulInfoEntity", Context.MODE_PRIVATE).edit();

    }

    private static ModulInfoEntity mModulInfoEntity;


    /**
     * Creates the instance on the first call only; later calls ignore their context argument and
     * return the same object.
     */
    public static ModulInfoEntity getInfoEntity(Context context) {
        if (mModulInfoEntity == null) {
            mModulInfoEntity = new ModulInfoEntity(context);
        }
        return mModulInfoEntity;
    }

    public void clearModulInfoEntityData() {
        // Removes every key in the file, including any not set by this class, and commits at once.
        editor.clear().commit();
    }

    //用户token
    public String getUserToken() {
        // Opens the preferences on each call, so a value committed by any setter is seen on the
        // next read.
        return context.getSharedPreferences("ModulInfoEntity", Context.MODE_PRIVATE).getString("user_token", "");
    }

    public void setUserToken(String user_token) {
        editor.putString("user_token", user_token);
        editor.commit();//提交修改
    }

    //首页选择是否优惠
    public String getIsSelect() {
        return context.getSharedPreferences("ModulInfoEntity", Context.MODE_PRIVATE).getString("IsSelect", "");
    }

    public void setIsSelect(String IsSelect) {
        editor.putString("IsSelect", IsSelect);
        editor.commit();//提交修改
    }

    //拼团token
    public String getFansToken() {
        return context.getSharedPreferences("ModulInfoEntity", Context.MODE_PRIVATE).getString("fans_token", "");
    }

    public void setFansToken(String fans_token) {
        editor.putString("fans_token", fans_token);
        editor.commit();//提交修改
    }

    //用户电话
    public String getUserMobile() {
        return context.getSharedPreferences("ModulInfoEntity", Context.MODE_PRIVATE).getString("user_mobile", "");
    }

    public void setUserMobile(String user_mobile) {
        editor.putString("user_mobile", user_mobile);
        editor.commit();//提交修改
    }

    //用户昵称
    public String getNickName() {
        return context.getSharedPreferences("ModulInfoEntity", Context.MODE_PRIVATE).getString("nickname", "");
    }

    public void setNickName(String nickname) {
        editor.putString("nickname", nickname);
        editor.commit();//提交修改
    }

    public String getNumber() {
        return context.getSharedPreferences("ModulInfoEntity", Context.MODE_PRIVATE).getString("Number", "");
    }

    public void setNumber(String Number) {
        editor.putString("Number", Number);
        editor.commit();//提交修改
    }


    //用户头像
    public String getAvatar() {
        return context.getSharedPreferences("ModulInfoEntity", Context.MODE_PRIVATE).getString("avatar", "");
    }

    public void setAvatar(String avatar) {
        editor.putString("avatar", avatar);
        editor.commit();//提交修改
    }

    //VIP名称
    public String getVipLevel() {
        // Defaults to "0" rather than "" when no level has been stored.
        return context.getSharedPreferences("ModulInfoEntity", Context.MODE_PRIVATE).getString("vipLevel", "0");
    }

    public void setVipLevel(String vipLevel) {
        editor.putString("vipLevel", vipLevel);
        editor.commit();//提交修改
    }

    //判断是否第一次进入该页面
    public String getIsFirstGojoin() {
        return context.getSharedPreferences("ModulInfoEntity", Context.MODE_PRIVATE).getString("firstjoin", "0");
    }

    public void setIsFirstGojoin(String firstjoin) {
        editor.putString("firstjoin", firstjoin);
        editor.commit();//提交修改
    }

    //历史搜索
    public String getSearchHistory() {
        // The value is stored under the key "getSearchHistory", and anything reading the file
        // directly must use that key.
        return context.getSharedPreferences("ModulInfoEntity", Context.MODE_PRIVATE).getString("getSearchHistory", "0");
    }

    public void setSearchHistory(String getSearchHistory) {
        editor.putString("getSearchHistory", getSearchHistory);
        editor.commit();//提交修改
    }

    //会员等级
    public String getMemberRank() {
        // The key "MemberRank" is separate from the "Member_rank" key used by getMember_rank, so
        // the two values are stored independently.
        return context.getSharedPreferences("ModulInfoEntity", Context.MODE_PRIVATE).getString("MemberRank", "0");
    }

    public void setMemberRank(String MemberRank) {
        editor.putString("MemberRank", MemberRank);
        editor.commit();//提交修改
    }

    //localtion字段 lat  纬度
    public String getUser_Lat() {
        // Coordinates are kept as strings, with "0" returned when none has been saved.
        return context.getSharedPreferences("ModulInfoEntity", Context.MODE_PRIVATE).getString("User_Lat", "0");
    }

    public void setUser_Lat(String User_Lat) {
        editor.putString("User_Lat", User_Lat);
        editor.commit();//提交修改
    }

    //localtion字段 lng  经度
    public String getUser_Lng() {
        return context.getSharedPreferences("ModulInfoEntity", Context.MODE_PRIVATE).getString("User_Lng", "0");
    }

    public void setUser_Lng(String User_Lng) {
        editor.putString("User_Lng", User_Lng);
        editor.commit();//提交修改
    }

    //获取城市
    public String getUserCity() {
        return context.getSharedPreferences("ModulInfoEntity", Context.MODE_PRIVATE).getString("UserCity", "");
    }

    public void setUserCity(String UserCity) {
        editor.putString("UserCity", UserCity);
        editor.commit();//提交修改
    }

    //获取附近
    public String getUserAddress() {
        return context.getSharedPreferences("ModulInfoEntity", Context.MODE_PRIVATE).getString("UserAddress", "0");
    }

    public void setUserAddress(String UserAddress) {
        editor.putString("UserAddress", UserAddress);
        editor.commit();//提交修改
    }

    //获取会员卡的类型
    public String getMember_rank() {
        return context.getSharedPreferences("ModulInfoEntity", Context.MODE_PRIVATE).getString("Member_rank", "0");
    }

    public void setMember_rank(String Member_rank) {
        editor.putString("Member_rank", Member_rank);
        editor.commit();//提交修改
    }

    public String getPush_switch() {
        // Returns "" when unset, unlike the "0" default used by the rank and location getters.
        return context.getSharedPreferences("ModulInfoEntity", Context.MODE_PRIVATE).getString("push_switch","");
    }

    public void setPush_switch(String push_switch) {
        editor.putString("push_switch", push_switch);
        editor.commit();//提交修改
    }

}
