package com.prirolix.sousoustore.fragment.newsoulive.presenters;

/**
 * 类描述:
 * 主题直播发送广播的ACTION
 */

public class RxBusSouLivewAction {
    //获取主题直播的在线人数
    public static final String GET_SOULIVE_IS_ONLING = "GET_SOULIVE_IS_ONLING";


}
