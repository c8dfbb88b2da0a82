/*
 * Mutable carrier that pairs an int Type with slots for a code string, a class name, an Android
 * Context and several payment, share and mini-program payload beans. Only getters and setters are
 * present. Nothing here checks that Type matches which slot is filled, so a reader of this object
 * must know that mapping and treat the other slots as possibly null. The getters and setters are
 * interleaved, and most keep the m prefix in their names.
 */
package com.norraren.allpeoplesavemoney.bean;

import android.content.Context;

public class EventBusPayAndShareBean {
    private String mWechatCode;
    /**
     * Capitalised field; setType assigns it without this. because the parameter is the lower-case
     * type.
     */
    private int Type;
    private AliPayDataBean mAliPayDataBean;
    private WeChatPayDataBean mWeChatPayDataBean;
    private EventMiniProgramBean eventMiniProgramBean;
    private WeChatShareAndAppletBean mWeChatShareAndAppletBean;
    /**
     * Holding a Context here keeps that Context reachable for as long as this object is.
     */
    private Context mContext;
    /**
     * Free-form string with no check against real class names.
     */
    private String className;
    private WeChatShareBean mWeChatShareBean;
    private QuavaNorChoicenessBean mQuavaNorChoicenessBean;

    public QuavaNorChoicenessBean getmQuavaNorChoicenessBean() {
        return mQuavaNorChoicenessBean;
    }

    public WeChatShareBean getmWeChatShareBean() {
        return mWeChatShareBean;
    }

    public void setmWeChatShareBean(WeChatShareBean mWeChatShareBean) {
        this.mWeChatShareBean = mWeChatShareBean;
    }

    public void setmQuavaNorChoicenessBean(QuavaNorChoicenessBean mQuavaNorChoicenessBean) {
        this.mQuavaNorChoicenessBean = mQuavaNorChoicenessBean;
    }

    public String getClassName() {
        return className;
    }

    public void setClassName(String className) {
        this.className = className;
    }

    public Context getmContext() {
        return mContext;
    }

    public void setmContext(Context mContext) {
        this.mContext = mContext;
    }

    public int getType() {
        return Type;
    }

    public void setType(int type) {
        Type = type;
    }

    public String getmWechatCode() {
        return mWechatCode;
    }

    public void setmWechatCode(String mWechatCode) {
        this.mWechatCode = mWechatCode;
    }

    public AliPayDataBean getmAliPayDataBean() {
        return mAliPayDataBean;
    }

    public void setmAliPayDataBean(AliPayDataBean mAliPayDataBean) {
        this.mAliPayDataBean = mAliPayDataBean;
    }

    public WeChatPayDataBean getmWeChatPayDataBean() {
        return mWeChatPayDataBean;
    }

    public void setmWeChatPayDataBean(WeChatPayDataBean mWeChatPayDataBean) {
        this.mWeChatPayDataBean = mWeChatPayDataBean;
    }

    public EventMiniProgramBean getEventMiniProgramBean() {
        return eventMiniProgramBean;
    }

    public void setEventMiniProgramBean(EventMiniProgramBean eventMiniProgramBean) {
        this.eventMiniProgramBean = eventMiniProgramBean;
    }

    public WeChatShareAndAppletBean getmWeChatShareAndAppletBean() {
        return mWeChatShareAndAppletBean;
    }

    public void setmWeChatShareAndAppletBean(WeChatShareAndAppletBean mWeChatShareAndAppletBean) {
        this.mWeChatShareAndAppletBean = mWeChatShareAndAppletBean;
    }
}
