/*
 * Collects the server host and the URLs built from it, values filled in at run time such as app
 * ids, account type and H5 links, and static lists of pending push orders and open activities. The
 * final URLs are fixed when the class loads. The non-final fields can be reassigned from anywhere,
 * and they hold empty strings or zero until something assigns them.
 */
package com.prirolix.sousoustore.resources;

import android.app.Activity;

import com.prirolix.sousoustore.fragment.newsoulive.bean.PushInfoEntity;

import java.util.ArrayList;
import java.util.List;

/**
 * 全局常量与运行期共享状态（首页配置接口会改写部分值）
 */
public class Constant {
    /** 域名 */
    public static final String HOST = "https://www.shop.example";
    /** H5 页面域名 */
    public static String SUPER_WEB_URL = HOST;
    /** 分享域名（首页配置 share_host 覆盖） */
    public static String SHARE_URL_HTTP = HOST;

    /** 微信 AppID / AppSecret（首页配置下发，3DES 解密后写入） */
    public static String APP_ID = "";
    public static String APPSECRET = "";
    /** 微信分享状态："2" 分享中，"1" 已处理 */
    public static String wxShareStatus = "1";

    /** 腾讯云通信 SDK AppID / 账号类型（首页配置下发） */
    public static int SDK_APPID = 0;
    public static int ACCOUNT_TYPE = 0;

    /** 找店 / 开店 H5（首页配置下发） */
    public static String FIND_STORE_URL = "";
    public static String OPEN_STORE_URL = "";

    /**
     * Built from HOST when the class loads, so reassigning SUPER_WEB_URL or SHARE_URL_HTTP later
     * does not change these links.
     */
    public static final String APP_ROBORDER = HOST + "/Webapp/rob_order";
    /**
     * Ends with the query key and "=", so callers append the value directly, e.g.
     * INVITE_FRIENDS_URL followed by the fans id.
     */
    public static final String INVITE_FRIENDS_URL = HOST + "/Frontserver/Invite/index?fans_id=";
    public static final String ADVERT_SHARE_NEW = HOST + "/Webapp/advert_share_new";
    public static final String SRIVICE_REG = HOST + "/Webapp/service_reg";
    public static final String NEW_MANUAL_WEB = HOST + "/Webapp/new_manual";
    public static final String CAMERA_CAMERA_INDEX_NEW = HOST + "/Webapp/Camera/camera_index?fans_id=";
    public static final String WITHDRAW_RANK = HOST + "/Webapp/withdraw_rank?enkey=";
    public static final String SOU_INCOME = HOST + "/Webapp/sou_income?enkey=";
    public static final String SOUSHOW_WALLET_DETAIL = HOST + "/Webapp/soushow_wallet_detail";
    public static final String SOUSHOW_RULE_WITHDRAW = HOST + "/Webapp/soushow_rule_withdraw";
    public static final String RUN_INSTRUCTION = HOST + "/Webapp/run_instruction";
    public static final String PUBLIC_DRIVER_INFO = HOST + "/Webapp/driver_info?driver_id";
    public static final String PLAY_ACTIVITY = HOST + "/Webapp/play_activity?enkey=";
    public static final String ONLINE_RED_MAN = HOST + "/Webapp/online_red_man";
    /**
     * Ends in "url=", so the caller appends the target address; this constant does no encoding of
     * it.
     */
    public static final String NEW_HOME_THREELIST_SHARE = HOST + "/Webapp/share_jump?url=";

    /** 收到的推送订单，处理后清空 */
    public static ArrayList<PushInfoEntity> pushInfoEntityList = new ArrayList<>();
    /** 下单流程中打开的页面，流程结束时统一关闭 */
    public static List<Activity> activities = new ArrayList<>();
    /** 需要统一关闭的页面 */
    public static ArrayList<Activity> activityArrayList = new ArrayList<>();
}
