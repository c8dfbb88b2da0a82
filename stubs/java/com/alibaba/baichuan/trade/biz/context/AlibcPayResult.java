// Stand-in for the Alibaba Baichuan trade SDK (not served by any registry): only the members this app calls.
package com.alibaba.baichuan.trade.biz.context;

import java.util.ArrayList;
import java.util.List;

/** Orders paid and not paid in a trade. */
public class AlibcPayResult {
    public List<String> paySuccessOrders = new ArrayList<>();
    public List<String> payFailedOrders = new ArrayList<>();

    @Override
    public String toString() {
        return "paySuccessOrders=" + paySuccessOrders + ", payFailedOrders=" + payFailedOrders;
    }
}
