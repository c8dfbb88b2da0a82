/*
 * Single callback through which a screen receives the parsed SmKitingRecordModel for its record
 * list.
 */
package com.norraren.allpeoplesavemoney.mine.view;

import com.norraren.allpeoplesavemoney.base.BaseView;
import com.norraren.allpeoplesavemoney.mine.model.SmKitingRecordModel;

/**
 * 提现记录页面的回调：请求结果由 presenter 解析后交给页面。
 */
public interface SmKitingRecordView extends BaseView {

    void getKitingRecordInfoSuccess(SmKitingRecordModel model);
}
