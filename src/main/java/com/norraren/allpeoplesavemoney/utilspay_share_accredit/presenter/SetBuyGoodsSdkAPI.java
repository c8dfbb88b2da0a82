/*
 * Contract for opening goods links in external shopping clients or in-app web pages, and for the
 * login step some links need first. The shown implementation needs initjingdongsdk before
 * jumpjingdongsdk.
 */
package com.norraren.allpeoplesavemoney.utilspay_share_accredit.presenter;

public interface SetBuyGoodsSdkAPI {
    void jumppinduoduosdk(String url);//拼多多

    void initjingdongsdk();//京东初始化

    void jumpjingdongsdk(String url);//京东

    void logintaobaoandtianmaosdk(String url, String isTypeTmallTaobao, String goods_id, String goods_type);//淘宝 天猫授权

    void logintaobaoandtianmaosdk(String url, String isTypeTmallTaobao, String act_id);//淘宝 天猫授权

    void jumptaobaoandtianmaosdk(String url, String clientType);//淘宝 天猫跳转

    void jumpelmsdk(String url, String sdkurl);//饿了么跳转
}
