/*
 * View contract, on top of BaseView, through which a SaveMoneyDiDiListBean is delivered once
 * loaded.
 */
package com.norraren.allpeoplesavemoney.selected.view;

import com.norraren.allpeoplesavemoney.base.BaseView;
import com.norraren.allpeoplesavemoney.selected.model.SaveMoneyDiDiListBean;

public interface ApsmDiDiView extends BaseView {

  void getDiDiSuccess(SaveMoneyDiDiListBean bean);
}
