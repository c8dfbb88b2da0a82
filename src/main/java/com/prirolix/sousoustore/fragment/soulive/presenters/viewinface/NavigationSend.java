/*
 * Two callbacks for a host, where activitySend carries the chosen item as a string.
 */
package com.prirolix.sousoustore.fragment.soulive.presenters.viewinface;

/**
 * 分类导航选择完成后通知宿主界面
 */
public interface NavigationSend {

    void fragmentSend();

    void activitySend(String item);
}
