/*
 * Presenter contract that adds a DiDi list request, driven by a string map, to BasePresenter.
 */
package com.norraren.allpeoplesavemoney.selected.presenter;

import com.norraren.allpeoplesavemoney.base.BasePresenter;

import java.util.Map;

public interface ApsmDiDiPresenter extends BasePresenter{

    void getDiDiListInfo(Map<String, String> params);
}
