/*
 * Keeps user, order and display-flag values, some in plain instance fields that last only as long
 * as the object and the rest in a private SharedPreferences file named "InfoEntity". getInfoEntity
 * hands out one lazily built instance, so the in-memory fields are shared by every caller of it.
 * Persisted setters put the value through the static editor, then call commit, which writes
 * synchronously, or apply, which updates memory at once and writes to disk later. Persisted
 * getters reopen the file from the stored context and fall back to a per-key default when the key
 * is absent.
 */
package com.prirolix.sousoustore.entity;

import android.content.Context;
import android.content.SharedPreferences;

public class InfoEntity {
    /**
     * Held so each persisted getter can reopen the "InfoEntity" file; the singleton keeps
     * whichever context the first getInfoEntity call passed.
     */
    private Context context;
    /**
     * The one shared instance; it is set on the first getInfoEntity call and is not reset anywhere
     * in this class.
     */
    private static InfoEntity InfoEntity;
    /**
     * Opens the same file and mode the getters read. Because editor is static, every construction,
     * including direct use of this public constructor, replaces the editor that all instances
     * write through.
     */
    public InfoEntity(Context context) {
        this.context = context;
        editor = context.getSharedPreferences("InfoEntity",
                Context.MODE_PRIVATE).edit();
    }
    /**
     * Builds the instance on the first call only and keeps that call's context; later calls return
     * the same object and ignore their context argument. There is no locking, so it depends on the
     * first call not racing with another thread.
     */
    public static InfoEntity getInfoEntity(Context context) {

        if (InfoEntity == null) {
            InfoEntity = new InfoEntity(context);
        }
        return InfoEntity;
    }
    /**
     * Static and shared by all instances; a put made through it stays pending until the next
     * commit or apply, whichever setter issues it.
     */
    public static SharedPreferences.Editor editor;
    /**
     * Empties the whole preferences file synchronously, so afterwards each persisted getter
     * returns its default, for example getIsLogin false, getOrderType "C" and getWXErrCode "1".
     * In-memory fields such as name or id keep their values.
     */
    public void clearInfoEntityData(){
        InfoEntity.editor.clear().commit();
    }
    /**
     * This and the other fields without a preferences key are held only in memory: they are lost
     * when the process ends, and callers share them only through the singleton.
     */
    private String pre_price_real;

    public String getPre_price_real() {
        return pre_price_real;
    }

    public void setPre_price_real(String pre_price_real) {
        this.pre_price_real = pre_price_real;
    }

    private String driver_mobile;

    public String getDriver_mobile() {
        return driver_mobile;
    }

    public void setDriver_mobile(String driver_mobile) {
        this.driver_mobile = driver_mobile;
    }

    private String name;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    private String id;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    private String vip_price;

    public String getVip_price() {
        return vip_price;
    }

    public void setVip_price(String vip_price) {
        this.vip_price = vip_price;
    }

    private String demo;

    public String getDemo() {
        return demo;
    }

    public void setDemo(String demo) {
        this.demo = demo;
    }

    private String realName;

    private String avatar;

    /**
     * Reads the stored "avatar" key, not the avatar field, and returns "" if it was never set.
     */
    public String getAvatar() {
        return context.getSharedPreferences("InfoEntity",
                Context.MODE_PRIVATE).getString("avatar","");
    }

    /**
     * commit blocks until the value is written, so it is on disk when this returns.
     */
    public void setAvatar(String avatar) {
        InfoEntity.editor.putString("avatar",avatar);
        InfoEntity.editor.commit();
    }

    /**
     * Saved under "is_realname", the key getIs_realname reads.
     */
    public void setIsrealname(String isrealname) {
        InfoEntity.editor.putString("is_realname",isrealname);
        InfoEntity.editor.commit();
    }
    public String getIs_realname() {
        return context.getSharedPreferences("InfoEntity",
                Context.MODE_PRIVATE).getString("is_realname","");
    }

    public void setChatAvatar(String chatAvatar) {
        InfoEntity.editor.putString("chatAvatar",chatAvatar);
        InfoEntity.editor.commit();
    }

    public String getChatAvatar() {
        return context.getSharedPreferences("InfoEntity",
                Context.MODE_PRIVATE).getString("chatAvatar","");
    }

    public void setChatNickName(String nickName) {
        InfoEntity.editor.putString("chatNickName",nickName);
        InfoEntity.editor.commit();
    }

    public String getChatNickName() {
        return context.getSharedPreferences("InfoEntity",
                Context.MODE_PRIVATE).getString("chatNickName","");
    }

    /**
     * Defaults to null rather than "", so a caller parsing the amount must check for null first.
     */
    public String getAccount_price() {
        return context.getSharedPreferences("InfoEntity",
                Context.MODE_PRIVATE).getString("account_price", null);
    }

    /**
     * Uses apply: the next read sees the new value at once, while the disk write happens later.
     */
    public void setAccount_price(String accountPrice) {
        InfoEntity.editor.putString("account_price", accountPrice);
        InfoEntity.editor.apply();
    }

    private String voiceret;

    public String getVoiceret() {
        return voiceret;
    }

    public void setVoiceret(String voiceret) {
        this.voiceret = voiceret;
    }

    private String longitude;

    public String getLongitude() {
        return longitude;
    }

    public void setLongitude(String longitude) {
        this.longitude = longitude;
    }

    /**
     * Returns null until setOrderrobid has stored a value.
     */
    public String getOrderrobid() {
        return context.getSharedPreferences("InfoEntity",
                Context.MODE_PRIVATE).getString("orderrobid", null);
    }

    public void setOrderrobid(String orderrobid) {
        InfoEntity.editor.putString("orderrobid", orderrobid);
        InfoEntity.editor.apply();
    }

    private String reason;

    public String getReason() {
        return reason;
    }

    public void setReason(String reason) {
        this.reason = reason;
    }

    private String endtime;
    private String starttime;
    private String ptype;

    public String getPtype() {
        return ptype;
    }

    public void setPtype(String ptype) {
        this.ptype = ptype;
    }

    /**
     * getBoolean yields a primitive that is boxed here, so this is never null; it is false until
     * set.
     */
    public Boolean getGetIsOrdered() {
        return context.getSharedPreferences("InfoEntity",
                Context.MODE_PRIVATE).getBoolean("getIsOrdered", false);
    }

    public void setGetIsOrdered(Boolean getIsOrdered) {
        InfoEntity.editor.putBoolean("getIsOrdered", getIsOrdered);
        InfoEntity.editor.apply();
    }

    /**
     * Returns "1" when nothing is stored, so an absent code and a stored "1" look the same.
     */
    public String getWXErrCode() {
        return context.getSharedPreferences("InfoEntity",
                Context.MODE_PRIVATE).getString("WXErrCode", "1");
    }

    /**
     * Because of apply, a getWXErrCode call straight after this already sees the new code, even
     * before it reaches disk.
     */
    public void setWXErrCode(String WXErrCode) {
        InfoEntity.editor.putString("WXErrCode", WXErrCode);
        InfoEntity.editor.apply();
    }

    /**
     * Also defaults to "1" when absent.
     */
    public String getClassName() {
        return context.getSharedPreferences("InfoEntity",
                Context.MODE_PRIVATE).getString("ClassName", "1");
    }

    public void setClassName(String className) {
        InfoEntity.editor.putString("ClassName", className);
        InfoEntity.editor.apply();
    }

    public String getVoucherId() {
        return context.getSharedPreferences("InfoEntity",
                Context.MODE_PRIVATE).getString("voucherId", "");
    }

    public void setVoucherId(String voucherId) {
        InfoEntity.editor.putString("voucherId", voucherId);
        InfoEntity.editor.apply();
    }

    private String fans_money;

    public String getFans_money() {
        return fans_money;
    }

    public void setFans_money(String fans_money) {
        this.fans_money = fans_money;
    }

    /**
     * False until setIsLogin(true) runs, and false again after clearInfoEntityData.
     */
    public Boolean getIsLogin() {
        return context.getSharedPreferences("InfoEntity",
                Context.MODE_PRIVATE).getBoolean("isLogin", false);
    }

    public void setIsLogin(Boolean getIsOrdered) {
        InfoEntity.editor.putBoolean("isLogin", getIsOrdered);
        InfoEntity.editor.apply();
    }


    /**
     * Returns an empty string when unset.
     */
    public String getWhetherPromoters() {
        return context.getSharedPreferences("InfoEntity",
                Context.MODE_PRIVATE).getString("WhetherPromoters", "");
    }

    public void setWhetherPromoters(String WhetherPromoters) {
        InfoEntity.editor.putString("WhetherPromoters", WhetherPromoters);
        InfoEntity.editor.apply();
    }

    /**
     * False when unset; setIsRefresh changes it through apply.
     */
    public Boolean getIsRefresh() {
        return context.getSharedPreferences("InfoEntity",
                Context.MODE_PRIVATE).getBoolean("IsRefresh", false);
    }

    public void setIsRefresh(Boolean getIsRefresh) {
        InfoEntity.editor.putBoolean("IsRefresh", getIsRefresh);
        InfoEntity.editor.apply();
    }

    //用户id
    public String getFinsID() {
        // Kept under the key "userID"; returns null until setFinsID runs.
        return context.getSharedPreferences("InfoEntity",
                Context.MODE_PRIVATE).getString("userID", null);
    }

    public void setFinsID(String finsID) {
        InfoEntity.editor.putString("userID", finsID);
        InfoEntity.editor.apply();
    }

    //转接id
    public void setTalkId(String talkId) {
        // Kept under "talk_id"; getTalkId returns null until this has run.
        InfoEntity.editor.putString("talk_id", talkId);
        InfoEntity.editor.apply();
    }

    public String getTalkId() {
        return context.getSharedPreferences("InfoEntity",
                Context.MODE_PRIVATE).getString("talk_id", null);
    }

    /**
     * Returns null, not "", when unset.
     */
    public String getUserPhone() {
        return context.getSharedPreferences("InfoEntity",
                Context.MODE_PRIVATE).getString("userPhone", null);
    }

    public void setUserPhone(String userPhone) {
        InfoEntity.editor.putString("userPhone", userPhone);
        InfoEntity.editor.apply();
    }

    //用户名
    public String getUserName() {
        return context.getSharedPreferences("InfoEntity",
                Context.MODE_PRIVATE).getString("userName", null);
    }

    public void setUserName(String userId) {
        InfoEntity.editor.putString("userName", userId);
        InfoEntity.editor.apply();
    }

    //订单id
    public String getRealOrderId() {
        // Returns null until setRealOrderId runs.
        return context.getSharedPreferences("InfoEntity", Context.MODE_PRIVATE).getString("realOrderId", null);
    }

    public void setRealOrderId(String realOrderId) {
        InfoEntity.editor.putString("realOrderId", realOrderId);
        InfoEntity.editor.commit();
    }


    //普通订单id orderid
    public String getOrderID() {
        // Kept under "payorderid"; returns null until SetOrderID runs, and null again after
        // clearOrderID.
        return context.getSharedPreferences("InfoEntity", Context.MODE_PRIVATE).getString("payorderid", null);
    }

    public void SetOrderID(String orderID) {
        InfoEntity.editor.putString("payorderid", orderID);
        InfoEntity.editor.commit();
    }

    /**
     * Removes only the order id key and commits at once; the stored order type and other keys
     * stay.
     */
    public void clearOrderID() {
        InfoEntity.editor.remove("payorderid").commit();
    }

    //性别
    public int getSex() {
        // Stored as an int with a default of 0. SharedPreferences throws ClassCastException if
        // this key was written as another type, so it must only be written through putInt.
        return context.getSharedPreferences("InfoEntity", Context.MODE_PRIVATE).getInt("personalsex", 0);
    }

    public void setSex(int sex) {
        InfoEntity.editor.putInt("personalsex", sex);
        InfoEntity.editor.commit();
    }

    //订单type
    public String getOrderType() {
        // Defaults to "C" when unset.
        return context.getSharedPreferences("InfoEntity", Context.MODE_PRIVATE).getString("orderType", "C");
    }

    public void setOrderType(String OrderType) {
        InfoEntity.editor.putString("orderType", OrderType);
        InfoEntity.editor.commit();
    }

    /**
     * Removing the key makes getOrderType fall back to "C" instead of returning null.
     */
    public void clearOrderType() {
        InfoEntity.editor.remove("orderType").commit();
    }

    //填写的电话号码
    public String getInputPhone() {
        // Defaults to "0" when unset.
        return context.getSharedPreferences("InfoEntity", Context.MODE_PRIVATE).getString("inputphone", "0");
    }

    public void setInputPhone(String InputPhone) {
        InfoEntity.editor.putString("inputphone", InputPhone);
        InfoEntity.editor.commit();
    }

    //关闭订单的时间
    public void setRobOrderTime(String time) {
        InfoEntity.editor.putString("robordertime", time);
        InfoEntity.editor.commit();
    }

    /**
     * Defaults to the string "0", not "", when unset.
     */
    public String getRobOrderTime() {
        return context.getSharedPreferences("InfoEntity",
                Context.MODE_PRIVATE).getString("robordertime", "0");
    }

    //选择快递类型
    public void setSelectClassifyItem(String SelectClassifyItem) {

        // Saved apart from the key written by setSelectClassifyKey; a caller that needs both
        // values stored must call both setters.
        InfoEntity.editor.putString("SelectClassifyItem", SelectClassifyItem);
        InfoEntity.editor.commit();
    }

    public String getSelectClassifyItem() {
        return context.getSharedPreferences("InfoEntity",
                Context.MODE_PRIVATE).getString("SelectClassifyItem", "");
    }

    public void setSelectClassifyKey(String SelectClassifyKey) {
        InfoEntity.editor.putString("SelectClassifyKey", SelectClassifyKey);
        InfoEntity.editor.commit();
    }

    public String getSelectClassifyKey() {
        return context.getSharedPreferences("InfoEntity",
                Context.MODE_PRIVATE).getString("SelectClassifyKey", "");
    }

    //快递单号
    public void setSendOrderName(String OrderName) {
        InfoEntity.editor.putString("setSendOrderName", OrderName);
        InfoEntity.editor.commit();
    }

    public String getSendOrderNumber() {
        return context.getSharedPreferences("InfoEntity",
                Context.MODE_PRIVATE).getString("setSendOrderNumber", "");
    }

    /**
     * Kept under the key "mark_Str", which getLoginMark reads.
     */
    public void setLoginMark(String mark) {
        InfoEntity.editor.putString("mark_Str", mark);
        InfoEntity.editor.commit();
    }

    public String getLoginMark() {
        return context.getSharedPreferences("InfoEntity",
                Context.MODE_PRIVATE).getString("mark_Str", "");
    }

    public void setVersions(String Versions) {
        InfoEntity.editor.putString("setVersions", Versions);
        InfoEntity.editor.commit();
    }

    public String getVersions() {
        return context.getSharedPreferences("InfoEntity",
                Context.MODE_PRIVATE).getString("setVersions", "");
    }

    //是否是分享红包过来获得优惠券的
    public boolean isShareFromBonus() {
        return context.getSharedPreferences("InfoEntity",
                Context.MODE_PRIVATE).getBoolean("isShareFromBonus", false);
    }

    /**
     * Writes the key that isShareFromBonus reads; it is false until set.
     */
    public void setIsFromBonus(boolean b) {
        InfoEntity.editor.putBoolean("isShareFromBonus", b);
        InfoEntity.editor.apply();
    }

    //分享的公告的id
    public void setNewsId(String news_id) {
        InfoEntity.editor.putString("news_id", news_id);
        InfoEntity.editor.commit();
    }

    public String getNewsId() {
        return context.getSharedPreferences("InfoEntity", Context.MODE_PRIVATE).getString("news_id", "");
    }

    //是否显示过首页轮播引导
    public boolean isHadShowedBannerGuide() {
        return context.getSharedPreferences("InfoEntity",
                Context.MODE_PRIVATE).getBoolean("isHadShowBannerGuide", false);
    }

    /**
     * Stored under "isHadShowBannerGuide"; once true, it stays true until it is set false or the
     * file is cleared.
     */
    public void setHadShowedBannerGuide(boolean b) {
        InfoEntity.editor.putBoolean("isHadShowBannerGuide", b);
        InfoEntity.editor.apply();
    }
    //是否显示过信息中心的显示收益的引导
    public boolean isHadShowBalanceGuide() {
        return context.getSharedPreferences("InfoEntity",
                Context.MODE_PRIVATE).getBoolean("isHadShowBalanceGuide", false);
    }

    /**
     * The same one-time flag pattern, under "isHadShowBalanceGuide".
     */
    public void setHadShowedBalanceGuide(boolean b) {
        InfoEntity.editor.putBoolean("isHadShowBalanceGuide", b);
        InfoEntity.editor.apply();
    }

    //客服电话
    public String getcompany_tel() {
        // Returns "" when unset, so a caller must check for an empty number before using it.
        return context.getSharedPreferences("InfoEntity",
                Context.MODE_PRIVATE).getString("company_tel", "");
    }

    public void setcompany_tel(String company_tel) {
        InfoEntity.editor.putString("company_tel", company_tel);
        InfoEntity.editor.apply();
    }

    //p判断是否为普通用户 V为年费会员 VIP为高级会员
    public void setUserType(String user_type) {
        InfoEntity.editor.putString("user_type", user_type);
        InfoEntity.editor.commit();
    }

    /**
     * Returns an empty string when no user type has been stored.
     */
    public String getUserType() {
        return context.getSharedPreferences("InfoEntity", Context.MODE_PRIVATE).getString("user_type", "");
    }

    //判断是否有新的软件
    public void setDownLoad_url(String download_url) {
        InfoEntity.editor.putString("downLoad_url", download_url);
        InfoEntity.editor.apply();
    }

    public String getDownLoad_url() {
        return context.getSharedPreferences("InfoEntity", Context.MODE_PRIVATE).getString("downLoad_url", "");
    }

    //存储家庭和单位的地址
    public void sethome_address(String home_address) {
        InfoEntity.editor.putString("home_address", home_address);
        InfoEntity.editor.apply();
    }

    /**
     * Home and company addresses use separate keys, and each returns "" when unset.
     */
    public String gethome_address() {
        return context.getSharedPreferences("InfoEntity", Context.MODE_PRIVATE).getString("home_address", "");
    }

    public void setcompany_address(String company_address) {
        InfoEntity.editor.putString("company_address", company_address);
        InfoEntity.editor.apply();
    }

    public String getcompany_address() {
        return context.getSharedPreferences("InfoEntity", Context.MODE_PRIVATE).getString("company_address", "");

    }

    //判断是否参加充值会员
    public void setIs_join(String join) {
        InfoEntity.editor.putString("is_join", join);
        InfoEntity.editor.commit();
    }

    public String getIs_join() {
        return context.getSharedPreferences("InfoEntity", Context.MODE_PRIVATE).getString("is_join", "");
    }

    //地址id
    public void setAddress_id(String aid) {
        InfoEntity.editor.putString("aid", aid);
        InfoEntity.editor.commit();
    }

    /**
     * Stored under the short key "aid"; returns "" when unset.
     */
    public String getAddress_id() {
        return context.getSharedPreferences("InfoEntity", Context.MODE_PRIVATE).getString("aid", "");
    }

    //领红包倒计时
    public void setCountTime(String time) {
        // Stored under the generic key "time"; in this class, this method is the only writer of
        // that key and getCountTime its only reader.
        InfoEntity.editor.putString("time", time);
        InfoEntity.editor.commit();
    }

    public String getCountTime() {
        return context.getSharedPreferences("InfoEntity", Context.MODE_PRIVATE).getString("time", "");
    }

    //服务经度
    public void setServiceLongitude(String longitude) {
        // Writes the preferences key "longitude", which is separate from the in-memory longitude
        // field returned by getLongitude.
        InfoEntity.editor.putString("longitude", longitude);
        InfoEntity.editor.commit();
    }

    //服务纬度
    public void setServiceLatitude(String latitude) {
        InfoEntity.editor.putString("latitude", latitude);
        InfoEntity.editor.commit();
    }

    //地址数量
    public void setAddressSize(String size) {
        // The count is kept as text; the default "" is not a number, so Integer.parseInt on an
        // unset value throws NumberFormatException.
        InfoEntity.editor.putString("AddressSize", size);
        InfoEntity.editor.commit();
    }

    public String getAddressSize() {
        return context.getSharedPreferences("InfoEntity", Context.MODE_PRIVATE).getString("AddressSize", "");
    }

    //区或县城数量
    public void setDistrictsAndCounties(String size) {
        // Also a count kept as text, with "" as its default.
        InfoEntity.editor.putString("DistrictsAndCounties", size);
        InfoEntity.editor.commit();
    }

    public String getDistrictsAndCounties() {
        return context.getSharedPreferences("InfoEntity", Context.MODE_PRIVATE).getString("DistrictsAndCounties", "");
    }

    //用户token
    public void setFansToken(String size) {
        // Stored under the key "setFansToken"; getFansToken returns "" when unset.
        InfoEntity.editor.putString("setFansToken", size);
        InfoEntity.editor.commit();
    }

    public String getFansToken() {
        return context.getSharedPreferences("InfoEntity", Context.MODE_PRIVATE).getString("setFansToken", "");
    }
    //获取用户Mission能进入明星店的code
    public String getOnlineCelebrityStoreId() {
        return context.getSharedPreferences("InfoEntity", Context.MODE_PRIVATE).getString("OnlineCelebrityStoreId", "");
    }

    public void setOnlineCelebrityStoreId(String OnlineCelebrityStoreId) {
        // Committed synchronously, so the value is on disk before the caller continues.
        InfoEntity.editor.putString("OnlineCelebrityStoreId", OnlineCelebrityStoreId);
        InfoEntity.editor.commit();
    }
    //获取我的团队页面提示语状态

    public String getMyTeamTipsStatu() {
        // Defaults to "1" when no status has been stored.
        return context.getSharedPreferences("InfoEntity", Context.MODE_PRIVATE).getString("teamTipsStatu", "1");
    }

    public void setMyTeamTipsStatu(String teamTipsStatu) {
        InfoEntity.editor.putString("teamTipsStatu", teamTipsStatu);
        InfoEntity.editor.commit();
    }
    //获取首页底部弹框状态
    public String getHomeBottomTipsStatu() {
        // Unlike the team tips status, defaults to "" rather than "1".
        return context.getSharedPreferences("InfoEntity", Context.MODE_PRIVATE).getString("HomeBottomTipsStatu", "");
    }

    public void setHomeBottomTipsStatu(String OnlineCelebrityStoreId) {
        InfoEntity.editor.putString("HomeBottomTipsStatu", OnlineCelebrityStoreId);
        InfoEntity.editor.commit();
    }

}
