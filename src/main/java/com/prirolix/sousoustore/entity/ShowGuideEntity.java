/*
 * Keeps app settings and cached values in a private SharedPreferences file named ShowGuideEntity,
 * reached through one lazily created instance from getGuideEntity. Every setter writes through a
 * single static Editor made in the constructor, then calls either commit, which writes to disk
 * before returning, or apply, which updates memory at once and writes to disk later. Every getter
 * reopens the same file on each call and reads with a default that differs by key: false, 1, an
 * empty string or "0". A value comes back only when the getter's key literal matches the setter's
 * exactly, so methods whose names differ only in letter case can use unrelated keys.
 */
package com.prirolix.sousoustore.entity;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;

/**
 * 功能描述: SHARE保存信息
 */

public class ShowGuideEntity {
    /**
     * Created on the first getGuideEntity call and kept in a static field; the context passed then
     * is the one every later read uses.
     */
    private static ShowGuideEntity guideEntity;
    /**
     * Used only by the getters to reopen the preferences file; writes go through the static editor
     * instead.
     */
    private Context context;

    /**
     * Static and public, so every instance, and any other class, writes through the same Editor;
     * each constructor call replaces it with a fresh one.
     */
    public static SharedPreferences.Editor editor;

    public static ShowGuideEntity getGuideEntity(Context context) {
        // Later calls skip this branch and ignore their context argument, returning the instance
        // built from the first context.
        if (guideEntity == null) {
            guideEntity = new ShowGuideEntity(context);
        }
        return guideEntity;
    }

    public ShowGuideEntity(Context context) {
        this.context = context;
        // Because the constructor is public, building an instance directly still reassigns the
        // shared editor that the singleton uses.
        editor = context.getSharedPreferences("ShowGuideEntity", Activity.MODE_PRIVATE).edit();
    }

    public void clearInfoEntityData() {
        // Removes every key in the file and commits synchronously, so getters fall back to their
        // defaults: getShowGuide returns false, getVersionCode 1, getIsSelect "0" and
        // getRealAddress an empty string.
        editor.clear().commit();
    }
    /**
     * @return Boolean. TRUE 已经显示过了; false 没显示过;
     */
    public Boolean getShowGuide() {
        // getSharedPreferences returns the same in-process object for a given name, so a value put
        // through the editor is visible here as soon as apply or commit has run.
        SharedPreferences sp = context.getSharedPreferences(
                "ShowGuideEntity", Activity.MODE_PRIVATE);
        // Returns false when the key is absent, which includes any time after clearInfoEntityData.
        Boolean showGuide = sp.getBoolean("showGuide", false);
        return showGuide;
    }

    /**
     * 存储是否已显示引导
     * @param showGuide
     */
    public void setShowGuide(Boolean showGuide) {
        // putBoolean takes a primitive, so a null Boolean argument throws NullPointerException on
        // unboxing before anything is stored.
        editor.putBoolean("showGuide", showGuide);
        editor.apply();
    }

    /**
     * 获取版本号
     * @return
     */
    public int getVersionCode() {
        SharedPreferences sp = context.getSharedPreferences(
                "ShowGuideEntity", Activity.MODE_PRIVATE);
        // Returns 1 when nothing has been stored, so a caller comparing codes sees 1 until
        // setVersionCode runs.
        int VersionCode = sp.getInt("VersionCode", 1);
        return VersionCode;
    }

    /**
     * 存储版本号
     * @param VersionCode
     */
    public void setVersionCode(int VersionCode) {
        // Stored with putInt, so it must be read with getInt as getVersionCode does; reading this
        // key with getString would throw ClassCastException.
        editor.putInt("VersionCode", VersionCode);
        editor.apply();
    }

    /**
     * 存储纬度
     */
    public void SetLatitude(String sou) {
        // Writes key SetLatitude, which only GetLatitude reads; setLatitude, spelled with a
        // lower-case s, uses the different key Latitude.
        editor.putString("SetLatitude", sou);
        // commit blocks until the write reaches disk, and its boolean result is not used.
        editor.commit();
    }

    /**
     * 获取纬度
     * @return
     */
    public String GetLatitude() {
        SharedPreferences sp = context.getSharedPreferences(
                "ShowGuideEntity", Activity.MODE_PRIVATE);
        String Version = sp.getString("SetLatitude", "");
        return Version;
    }
    //保存经度信息
    public void SetLongitude(String sou) {
        // Pairs with GetLongitude through key SetLongitude; the lower-case setLongitude below
        // writes Longitude instead.
        editor.putString("SetLongitude", sou);
        editor.commit();
    }
    //保存经度信息
    public void setLongitude(String sou) {
        editor.putString("Longitude", sou);
        editor.commit();
    }
    //获取经度信息
    public String getLongitude() {
        SharedPreferences sp = context.getSharedPreferences(
                "ShowGuideEntity", Activity.MODE_PRIVATE);
        // Example: SetLongitude("a") followed by setLongitude("b") leaves GetLongitude returning
        // "a" and this method returning "b".
        String Version = sp.getString("Longitude", "");
        return Version;
    }
    //保存纬度信息
    public void setLatitude(String sou) {
        editor.putString("Latitude", sou);
        editor.commit();
    }
    //获取纬度信息
    public String getLatitude() {
        SharedPreferences sp = context.getSharedPreferences(
                "ShowGuideEntity", Activity.MODE_PRIVATE);
        // Returns "" when setLatitude has never run, even if SetLatitude has stored a value.
        String Version = sp.getString("Latitude", "");
        return Version;
    }
    /**
     * 获取经度
     */
    public String GetLongitude() {
        SharedPreferences sp = context.getSharedPreferences(
                "ShowGuideEntity", Activity.MODE_PRIVATE);
        String Version = sp.getString("SetLongitude", "");
        return Version;
    }
    /**
     * 获取原始经度
     */
    public String GetRelLongitude() {
        SharedPreferences sp = context.getSharedPreferences(
                "ShowGuideEntity", Activity.MODE_PRIVATE);
        // RelSetLongitude and RelSetLatitude form a third coordinate pair, kept apart from both
        // pairs above.
        String Version = sp.getString("RelSetLongitude", "");
        return Version;
    }
    /**
     * 存储原始经度
     */
    public void SetRelLongitude(String sou) {
        editor.putString("RelSetLongitude", sou);
        editor.commit();
    }
    /**
     * 存储原始纬度
     */
    public void SetRelLatitude(String sou) {
        editor.putString("RelSetLatitude", sou);
        // Commits synchronously, like the other coordinate setters in this class.
        editor.commit();
    }
    /**
     * 获取原始纬度
     */
    public String GetRelLatitude() {
        SharedPreferences sp = context.getSharedPreferences(
                "ShowGuideEntity", Activity.MODE_PRIVATE);
        String Version = sp.getString("RelSetLatitude", "");
        return Version;
    }

    public void SetCity(String sou) {
        // Writes key city, which GetCity reads back; getCity and setCity use the key getCity
        // instead, and City_info is a third, separate key.
        editor.putString("city", sou);
        editor.commit();
    }

    /**
     * 获取支付城市
     * @return
     */
    public String getCity() {
        SharedPreferences sp = context.getSharedPreferences(
                "ShowGuideEntity", Activity.MODE_PRIVATE);
        // Example: SetCity("A") followed by setCity("B") makes this return "B" while GetCity
        // returns "A".
        String Version = sp.getString("getCity", "");
        return Version;
    }
    /**
     * 存储支付城市
     * @param sou
     */
    public void setCity(String sou) {
        editor.putString("getCity", sou);
        editor.commit();
    }

    /**
     * 获取城市信息
     * @return
     */
    public String GetCity() {
        SharedPreferences sp = context.getSharedPreferences(
                "ShowGuideEntity", Activity.MODE_PRIVATE);
        String Version = sp.getString("city", "");
        return Version;
    }

    public void SetTady(String sou) {
        // The setter and getter share the literal SetTady; renaming it in only one of them makes
        // the getter return "".
        editor.putString("SetTady", sou);
        editor.commit();
    }

    public String GetTady() {
        SharedPreferences sp = context.getSharedPreferences(
                "ShowGuideEntity", Activity.MODE_PRIVATE);
        String Version = sp.getString("SetTady", "");
        return Version;
    }

    /**
     * 常用到位置
     */
    public void SethUserAddress(String sou) {
        // The key SethUserAddress is spelled the same way in GethUserAddress; the value is
        // committed synchronously.
        editor.putString("SethUserAddress", sou);
        editor.commit();
    }

    /**
     * 获取常用地址
     * @return
     */
    public String GethUserAddress() {
        SharedPreferences sp = context.getSharedPreferences(
                "ShowGuideEntity", Activity.MODE_PRIVATE);
        String Version = sp.getString("SethUserAddress", "");
        return Version;
    }

    /**
     * 获取家庭经度
     * @return
     */
    public String gethomeAddressLo() {
        SharedPreferences sp = context.getSharedPreferences(
                "ShowGuideEntity", Activity.MODE_PRIVATE);
        // Defaults to "0" rather than "", so Double.parseDouble on an unset value yields 0.0
        // instead of throwing NumberFormatException.
        String Version = sp.getString("homeAddressLo", "0");
        return Version;
    }
    /**
     * 存储家庭经度
     * @param gethomeAddressLo
     */
    public void sethomeAddressLo(String gethomeAddressLo) {
        editor.putString("homeAddressLo", gethomeAddressLo);
        // apply returns before the disk write, unlike the commit used by the coordinate setters
        // above; a read right after still sees the new value.
        editor.apply();
    }

    /**
     * 获取家庭纬度
     * @return
     */
    public String gethomeAddressLa() {
        SharedPreferences sp = context.getSharedPreferences(
                "ShowGuideEntity", Activity.MODE_PRIVATE);
        // Uses the same "0" default as the longitude, so the pair reads as 0,0 until both setters
        // have run.
        String Version = sp.getString("homeAddressLa", "0");
        return Version;
    }
    /**
     * 保存家庭纬度
     * @param gethomeAddressLo
     */
    public void sethomeAddressLa(String gethomeAddressLo) {
        editor.putString("homeAddressLa", gethomeAddressLo);
        editor.apply();
    }



    /**
     * 获取公司纬度
     * @return
     */
    public String getcompanyAddressLa() {
        SharedPreferences sp = context.getSharedPreferences(
                "ShowGuideEntity", Activity.MODE_PRIVATE);
        // Company coordinates use their own keys and the same "0" default as the home pair.
        String Version = sp.getString("companyAddressLa", "0");
        return Version;
    }
    /**
     * 存储公司纬度
     * @param getcompanyAddressLa
     */
    public void setcompanyAddressLa(String getcompanyAddressLa) {
        editor.putString("companyAddressLa", getcompanyAddressLa);
        editor.apply();
    }


    /**
     * 获取公司经度
     * @return
     */
    public String getcompanyAddressLo() {
        SharedPreferences sp = context.getSharedPreferences(
                "ShowGuideEntity", Activity.MODE_PRIVATE);
        String Version = sp.getString("companyAddressLo", "0");
        return Version;
    }
    /**
     * 公司经度
     * @param getcompanyAddressLo
     */
    public void setcompanyAddressLo(String getcompanyAddressLo) {
        editor.putString("companyAddressLo", getcompanyAddressLo);
        editor.apply();
    }

    /**
     * 获取默认地址
     * @return
     */
    public String getIsSelect() {
        SharedPreferences sp = context.getSharedPreferences(
                "ShowGuideEntity", Activity.MODE_PRIVATE);
        // Returns "0" until setIsSelect stores a value, and again after clearInfoEntityData.
        String Version = sp.getString("IsSelect", "0");
        return Version;
    }

    public void setAPPSHAREID(String getcompanyAddressLo) {
        // Stored with apply under APPSHAREID; getAPPSHAREID returns "0" until this runs.
        editor.putString("APPSHAREID", getcompanyAddressLo);
        editor.apply();
    }
    public String getAPPSHAREID() {
        SharedPreferences sp = context.getSharedPreferences(
                "ShowGuideEntity", Activity.MODE_PRIVATE);
        String Version = sp.getString("APPSHAREID", "0");
        return Version;
    }


    /**
     * 存储默认地址
     * @param getcompanyAddressLo
     */
    public void setIsSelect(String getcompanyAddressLo) {
        editor.putString("IsSelect", getcompanyAddressLo);
        editor.apply();
    }


    /**
     * 获取分享类型
     * @return
     */
    public String getshare_type() {
        SharedPreferences sp = context.getSharedPreferences(
                "ShowGuideEntity", Activity.MODE_PRIVATE);
        // Returns "0" when no share type has been stored.
        String Version = sp.getString("share_type", "0");
        return Version;
    }

    /**
     * 存储分享类型
     * @param getcompanyAddressLo
     */
    public void setshare_type(String getcompanyAddressLo) {
        editor.putString("share_type", getcompanyAddressLo);
        editor.apply();
    }

    /**
     * 清除里程总数
     */
    public void cleardistance() {
        // Removes only the distance key and commits at once, so getdistance then returns "";
        // distanceinfo is left as it was.
        editor.remove("distance").commit();
    }
    /**
     * 获取里程总数
     * @return
     */
    public String getdistance() {
        SharedPreferences sp = context.getSharedPreferences(
                "ShowGuideEntity", Activity.MODE_PRIVATE);
        // Defaults to "", unlike getdistanceinfo's "0", so callers must handle an empty string
        // here.
        String Version = sp.getString("distance", "");
        return Version;
    }
    /**
     * 存储里程总数
     * @param getcompanyAddressLo
     */
    public void setdistance(String getcompanyAddressLo) {
        editor.putString("distance", getcompanyAddressLo);
        editor.apply();
    }

    /**
     * 打开视频接单
     * @param isopen
     */
    public void IsOpenVideoOrder(String isopen) {
        // Stored as a string under is_video_order with a synchronous commit; getOpenVideoOrder
        // returns "" until this has run.
        editor.putString("is_video_order", isopen);
        editor.commit();
    }
    /**
     * 获取打开视频接单
     * @return
     */
    public String getOpenVideoOrder() {
        SharedPreferences sp = context.getSharedPreferences(
                "ShowGuideEntity", Activity.MODE_PRIVATE);
        String Version = sp.getString("is_video_order", "");
        return Version;
    }

    /**
     * 获取里程总数信息
     * @return
     */
    public String getdistanceinfo() {
        SharedPreferences sp = context.getSharedPreferences(
                "ShowGuideEntity", Activity.MODE_PRIVATE);
        // Uses a key distinct from distance, so cleardistance does not reset it; when unset it
        // reads "0".
        String Version = sp.getString("distanceinfo", "0");
        return Version;
    }
    /**
     * 存储里程总数信息
     * @param getcompanyAddressLo
     */
    public void setdistanceinfo(String getcompanyAddressLo) {
        editor.putString("distanceinfo", getcompanyAddressLo);
        editor.apply();
    }


    /**
     * 获取城市信息
     * @return
     */
    public String getCity_info() {
        SharedPreferences sp = context.getSharedPreferences(
                "ShowGuideEntity", Activity.MODE_PRIVATE);
        // City_info is separate from the city and getCity keys, so each of the three city getters
        // sees only its own setter.
        String Version = sp.getString("City_info", "0");
        return Version;
    }
    /**
     * 存储城市信息
     * @param getcompanyAddressLo
     */
    public void setCity_info(String getcompanyAddressLo) {
        editor.putString("City_info", getcompanyAddressLo);
        editor.apply();
    }


    /**
     * 获取是否在网络页面拨打号码
     * @return
     */
    public String getIsNetworkPhone() {
        SharedPreferences sp = context.getSharedPreferences(
                "ShowGuideEntity", Activity.MODE_PRIVATE);
        // Defaults to "0"; a stored flag is whatever string the caller passed.
        String Version = sp.getString("IsNetworkPhone", "0");
        return Version;
    }
    /**
     * 存储是否在网络页面拨打号码
     * @param strIsNetworkPhone
     */
    public void setIsNetworkPhone(String strIsNetworkPhone) {
        editor.putString("IsNetworkPhone", strIsNetworkPhone);
        editor.apply();
    }

    /**
     * 存储推荐司机联系类型
     * @param getcompanyAddressLo
     */
    public void setCallPhoneType(String getcompanyAddressLo) {
        // The key recommend_driver_call_type differs from the method name; getCallPhoneType reads
        // the same literal and defaults to "0".
        editor.putString("recommend_driver_call_type", getcompanyAddressLo);
        editor.apply();
    }
    /**
     * 获取推荐司机的联系方式
     * @return
     */
    public String getCallPhoneType() {
        SharedPreferences sp = context.getSharedPreferences(
                "ShowGuideEntity", Activity.MODE_PRIVATE);
        String Version = sp.getString("recommend_driver_call_type", "0");
        return Version;
    }

    /**
     * 存储真实地址
     * @param Address
     */
    public void setRealAddress(String Address) {
        editor.putString("RealAddress", Address);
        editor.apply();
    }
    /**
     * 获取真实地址
     * @return
     */
    public String getRealAddress() {
        SharedPreferences sp = context.getSharedPreferences(
                "ShowGuideEntity", Activity.MODE_PRIVATE);
        // Returns "" when unset; the detail address below has its own key, mRealDetialsAddress.
        String Version = sp.getString("RealAddress", "");
        return Version;
    }


    /**
     * 获取真实详情地址
     *
     * @return
     */
    public String GetRealDetialsAddress() {
        SharedPreferences sp = context.getSharedPreferences(
                "ShowGuideEntity", Activity.MODE_PRIVATE);
        String Version = sp.getString("mRealDetialsAddress", "");
        return Version;
    }

    /**
     * 存储真实详情地址
     */
    public void SetRealDetialsAddress(String sou) {
        // The key literal mRealDetialsAddress must match the one in GetRealDetialsAddress exactly,
        // spelling included.
        editor.putString("mRealDetialsAddress", sou);
        editor.apply();
    }


    /**
     * 获取电话信息
     *
     * @return
     */
    public String GetUserNumber() {
        SharedPreferences sp = context.getSharedPreferences(
                "ShowGuideEntity", Activity.MODE_PRIVATE);
        // Reads key SetUserNumber, which only SetUserNumber writes; returns "" when absent.
        String Version = sp.getString("SetUserNumber", "");
        return Version;
    }

    /**
     * 存储电话信息
     */
    public void SetUserNumber(String sou) {
        editor.putString("SetUserNumber", sou);
        // Uses apply, while SetLatitude and SetCity use commit; in both cases the value is
        // readable in memory at once.
        editor.apply();
    }


    /**
     * 获取时差
     *
     * @return
     */
    public String GetMistiming() {
        SharedPreferences sp = context.getSharedPreferences(
                "ShowGuideEntity", Activity.MODE_PRIVATE);
        // Stored as text, so a caller that needs a number must parse it and handle "" when nothing
        // was saved.
        String Version = sp.getString("mistiming", "");
        return Version;
    }

    /**
     * 存储时差
     */
    public void SetMistiming(String sou) {
        editor.putString("mistiming", sou);
        editor.apply();
    }

    /**
     * 存储订单阅读地址URL
     * @param souurl
     */
    public void SetSouReadUrl(String souurl) {
        // The key SetSouReadUrl is shared with GetSouReadUrl, and apply makes the URL readable in
        // memory immediately.
        editor.putString("SetSouReadUrl", souurl);
        editor.apply();
    }

    /**
     * 获取订单阅读地址URL
     * @return
     */
    public String GetSouReadUrl() {
        SharedPreferences sp = context.getSharedPreferences(
                "ShowGuideEntity", Activity.MODE_PRIVATE);
        String Version = sp.getString("SetSouReadUrl", "");
        return Version;
    }

    /**
     * 是否避风港聊天
     * @param isopen
     */
    public void setIsOpenSouChat(String isopen) {
        editor.putString("IsOpenSouChat", isopen);
        editor.apply();
    }
    /**
     * 获取是否开启避风港聊天
     * @return
     */
    public String getIsOpenSouChat() {
        SharedPreferences sp = context.getSharedPreferences(
                "ShowGuideEntity", Activity.MODE_PRIVATE);
        // Returns "" rather than "0" when unset, so an unset flag does not equal an explicitly
        // stored "0".
        String Version = sp.getString("IsOpenSouChat", "");
        return Version;
    }



    /**
     * 存储禁语提示
     * @param souurl
     */
    public void setTalkBanText(String souurl) {
        editor.putString("TalkBanText", souurl);
        editor.apply();
    }

    /**
     * 获取禁语提示
     * @return
     */
    public String getTalkBanText() {
        SharedPreferences sp = context.getSharedPreferences(
                "ShowGuideEntity", Activity.MODE_PRIVATE);
        String Version = sp.getString("TalkBanText", "");
        // An empty string means no prompt text has been saved.
        return Version;
    }



    /**
     * 存储避风港性别
     * @param souurl
     */
    public void setSouChatSex(String souurl) {
        editor.putString("SouChatSex", souurl);
        editor.apply();
    }

    /**
     * 获取避风港性别
     * @return
     */
    public String getSouChatSex() {
        SharedPreferences sp = context.getSharedPreferences(
                "ShowGuideEntity", Activity.MODE_PRIVATE);
        // SouChatSex, SouChatRange, SouChatTitle and SouChatType all default to "" when unset.
        String Version = sp.getString("SouChatSex", "");
        return Version;
    }

    /**
     * 存储避风港搭讪范围
     * @param souurl
     */
    public void setSouChatRange(String souurl) {
        editor.putString("SouChatRange", souurl);
        // The range is kept as text, so any numeric use needs parsing, and an unset value reads as
        // "".
        editor.apply();
    }

    /**
     * 获取避风港搭讪范围
     * @return
     */
    public String getSouChatRange() {
        SharedPreferences sp = context.getSharedPreferences(
                "ShowGuideEntity", Activity.MODE_PRIVATE);
        String Version = sp.getString("SouChatRange", "");
        return Version;
    }

    /**
     * 存储避风港标题
     * @param souurl
     */
    public void setSouChatTitle(String souurl) {
        editor.putString("SouChatTitle", souurl);
        editor.apply();
    }

    /**
     * 获取避风港标题
     * @return
     */
    public String getSouChatTitle() {
        SharedPreferences sp = context.getSharedPreferences(
                "ShowGuideEntity", Activity.MODE_PRIVATE);
        String Version = sp.getString("SouChatTitle", "");
        return Version;
    }

    /**
     * 存储搭讪类型
     * @param souurl
     */
    public void setSouChatType(String souurl) {
        editor.putString("SouChatType", souurl);
        editor.apply();
    }

    /**
     * 获取搭讪类型
     * @return
     */
    public String getSouChatType() {
        SharedPreferences sp = context.getSharedPreferences(
                "ShowGuideEntity", Activity.MODE_PRIVATE);
        String Version = sp.getString("SouChatType", "");
        return Version;
    }


    /**
     * 存储搭讪类型
     * @param souurl
     */
    public void setSouDigestType(String souurl) {
        // Uses key SouDigestType, separate from SouChatType; its getter defaults to "0", while
        // getSouChatType defaults to "".
        editor.putString("SouDigestType", souurl);
        editor.apply();
    }

    /**
     * 获取搭讪类型
     * @return
     */
    public String getSouDigestType() {
        SharedPreferences sp = context.getSharedPreferences(
                "ShowGuideEntity", Activity.MODE_PRIVATE);
        String Version = sp.getString("SouDigestType", "0");
        return Version;
    }


    /**
     * 认证描述信息
     * @return
     */
    public String getAccredit_desc() {
        SharedPreferences sp = context.getSharedPreferences(
                "ShowGuideEntity", Activity.MODE_PRIVATE);
        // Defaults to "0", so an unset description reads as the text 0 rather than as empty.
        String Version = sp.getString("Accredit_desc", "0");
        return Version;
    }
    /**
     * 存储认证描述信息
     * @param Accredit_desc
     */
    public void setAccredit_desc(String Accredit_desc) {
        // apply queues the disk write, so the value may not yet be on disk if the process ends
        // right after, while reads in this process see it at once.
        editor.putString("Accredit_desc", Accredit_desc);
        editor.apply();
    }

    /**
     * 审核状态
     * @param Accredit_desc
     */
    public void setAccredit_status(String Accredit_desc) {
        // The key Accredit_status is independent of Accredit_desc, and each setter changes only
        // its own key.
        editor.putString("Accredit_status", Accredit_desc);
        editor.apply();
    }

    /**
     * 获取审核状态
     * @return
     */
    public String getAccredit_status() {
        SharedPreferences sp = context.getSharedPreferences(
                "ShowGuideEntity", Activity.MODE_PRIVATE);
        String Version = sp.getString("Accredit_status", "0");
        return Version;
    }



    /**
     * 获取认证信息
     * @return
     */
    public String getGoAccredit_desc() {
        SharedPreferences sp = context.getSharedPreferences(
                "ShowGuideEntity", Activity.MODE_PRIVATE);
        // GoAccredit_desc is a separate key from Accredit_desc, so the two descriptions never
        // overwrite each other.
        String Version = sp.getString("GoAccredit_desc", "0");
        return Version;
    }
    /**
     * 存储认证信息
     * @param Accredit_desc
     */
    public void setGoAccredit_desc(String Accredit_desc) {
        editor.putString("GoAccredit_desc", Accredit_desc);
        editor.apply();
    }
    /**
     * 获取避风港审核状态
     * @return
     */
    public String getSouApproveState() {
        SharedPreferences sp = context.getSharedPreferences(
                "ShowGuideEntity", Activity.MODE_PRIVATE);
        // Returns "0" until setSouApproveState stores a state.
        String Version = sp.getString("SouApproveState", "0");
        return Version;
    }
    /**
     * 存储避风港审核状态
     * @param Accredit_desc
     */
    public void setSouApproveState(String Accredit_desc) {
        editor.putString("SouApproveState", Accredit_desc);
        editor.apply();
    }

    /**
     * 判断是否是最新首页
     * @return
     */
    public String getISNewHomeData() {
        SharedPreferences sp = context.getSharedPreferences(
                "ShowGuideEntity", Activity.MODE_PRIVATE);
        // Defaults to "" rather than "0", so an unset value is distinguishable from any stored
        // non-empty string.
        String Version = sp.getString("ISNewHomeData", "");
        return Version;
    }
    /**
     * 存储是否新首页
     * @param Accredit_desc
     */
    public void setISNewHomeData(String Accredit_desc) {
        editor.putString("ISNewHomeData", Accredit_desc);
        editor.apply();
    }

    /**
     * 获取是否交过费用信息
     * @return
     */
    public String getIs_paid() {
        SharedPreferences sp = context.getSharedPreferences(
                "ShowGuideEntity", Activity.MODE_PRIVATE);
        // Returns "" when the paid flag has never been stored.
        String Version = sp.getString("is_paid", "");
        return Version;
    }
    /**
     * 存储是否交过费用
     * @param Accredit_desc
     */
    public void setIs_paid(String Accredit_desc) {
        editor.putString("is_paid", Accredit_desc);
        editor.apply();
    }

    /**
     * 获取会员费
     * @return
     */
    public String getDefault_paid_price() {
        SharedPreferences sp = context.getSharedPreferences(
                "ShowGuideEntity", Activity.MODE_PRIVATE);
        // default_paid_price and Paid_price are separate keys, and both read "" when unset.
        String Version = sp.getString("default_paid_price", "");
        return Version;
    }
    /**
     * 存储会员费
     * @param Accredit_desc
     */
    public void setDefault_paid_price(String Accredit_desc) {
        editor.putString("default_paid_price", Accredit_desc);
        editor.apply();
    }

    /**
     * 获取已缴纳会员费
     * @return
     */
    public String getPaid_price() {
        SharedPreferences sp = context.getSharedPreferences(
                "ShowGuideEntity", Activity.MODE_PRIVATE);
        String Version = sp.getString("Paid_price", "");
        return Version;
    }
    /**
     * 存储已缴纳会员费
     * @param Accredit_desc
     */
    public void setPaid_price(String Accredit_desc) {
        editor.putString("Paid_price", Accredit_desc);
        // Stores the paid amount exactly as given; nothing here compares it with
        // default_paid_price.
        editor.apply();
    }

    /**
     * 获取推荐信息类型
     * @return
     */
    public String getTag_type() {
        SharedPreferences sp = context.getSharedPreferences(
                "ShowGuideEntity", Activity.MODE_PRIVATE);
        // tag_type and tag_money both default to "0".
        String Version = sp.getString("tag_type", "0");
        return Version;
    }

    /**
     * 存储推广类型
     * @param Accredit_desc
     */
    public void setTag_type(String Accredit_desc) {
        editor.putString("tag_type", Accredit_desc);
        editor.apply();
    }

    /**
     * 获取推荐金额
     * @return
     */
    public String getTag_money() {
        SharedPreferences sp = context.getSharedPreferences(
                "ShowGuideEntity", Activity.MODE_PRIVATE);
        String Version = sp.getString("tag_money", "0");
        return Version;
    }

    /**
     * 存储推广信息
     * @param Accredit_desc
     */
    public void setTag_money(String Accredit_desc) {
        editor.putString("tag_money", Accredit_desc);
        editor.apply();
    }



    /**
     * 获取商家活动地址
     * @return
     */
    public String getStoreActiveUrl() {
        SharedPreferences sp = context.getSharedPreferences(
                "ShowGuideEntity", Activity.MODE_PRIVATE);
        // StoreActiveUrl and StoreActiveName both default to "" and are written with apply.
        String Version = sp.getString("StoreActiveUrl", "");
        return Version;
    }

    /**
     * 存储商家活动地址信息
     * @param Accredit_desc
     */
    public void setStoreActiveUrl(String Accredit_desc) {
        editor.putString("StoreActiveUrl", Accredit_desc);
        editor.apply();
    }

    /**
     * 获取活动名称
     * @return
     */
    public String getStoreActiveName() {
        SharedPreferences sp = context.getSharedPreferences(
                "ShowGuideEntity", Activity.MODE_PRIVATE);
        String Version = sp.getString("StoreActiveName", "");
        return Version;
    }

    /**
     * 存储活动名称
     * @param Accredit_desc
     */
    public void setStoreActiveName(String Accredit_desc) {
        editor.putString("StoreActiveName", Accredit_desc);
        editor.apply();
    }

    /**
     * 获取会员等级
     * @return
     */
    public String getMemberRank() {
        SharedPreferences sp = context.getSharedPreferences(
                "ShowGuideEntity", Activity.MODE_PRIVATE);
        // Reads the lower-case key member_rank, the same literal that setMemberRank writes.
        String Version = sp.getString("member_rank", "");
        return Version;
    }

    /**
     * 存储会员等级
     * @param Accredit_desc
     */
    public void setMemberRank(String Accredit_desc) {
        editor.putString("member_rank", Accredit_desc);
        editor.apply();
    }


}
