/*
 * Two callbacks that a listener must implement: one with the code alone, and one with the code and
 * a list of string maps.
 */
package com.norraren.baseutils.base;

import java.util.List;
import java.util.Map;

/**
 * 接收 BaseChangeListenerManager 发出的数据变化通知
 */
public interface BaseChangeListener {
    void notifyDataSetChanged(int code);

    void notifyDataSetChanged(int code, List<Map<String, String>> list);
}
