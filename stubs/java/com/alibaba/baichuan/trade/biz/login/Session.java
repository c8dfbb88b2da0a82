// Stand-in for the Alibaba Baichuan trade SDK (not served by any registry): only the members this app calls.
package com.alibaba.baichuan.trade.biz.login;

/** The signed-in Taobao user (empty when not signed in). */
public class Session {
    public String nick;
    public String openId;

    @Override
    public String toString() {
        return "Session{nick=" + nick + ", openId=" + openId + "}";
    }
}
