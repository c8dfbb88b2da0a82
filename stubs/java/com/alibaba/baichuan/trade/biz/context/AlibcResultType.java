// Stand-in for the Alibaba Baichuan trade SDK (not served by any registry): only the members this app calls.
package com.alibaba.baichuan.trade.biz.context;

public enum AlibcResultType {
    TYPECART, TYPEPAY
}
