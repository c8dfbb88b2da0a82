/*
 * Declares the number-picker requests: load and clear the history list, and look up a number for
 * the list row held by the given view holder.
 */
package com.prirolix.sousoustore.fragment.prepaidrefill.presenters;

import com.chad.library.adapter.base.BaseViewHolder;
import com.norraren.allpeoplesavemoney.base.BasePresenter;

public interface PrepaiDrefillNumberSelectPresenters extends BasePresenter {
    void PrepaiDrefillHistoryHttp();

    void PrepaiDrefillPhoneAddressHttp(String phoneNumber, BaseViewHolder helper); //获取号码信息

    void PrepaiDrefillClearHistoryListHttp();
}
