/*
 * Declares a report info request and an image submission, both driven by string maps; it extends
 * IResult.
 */
package com.prirolix.sousoustore.fragment.userfragment.mvp.presenters;

import com.norraren.httpmodule.basenetwork.IResult;

import java.util.Map;

public interface ReportPresenter extends IResult {
    void getInfo(Map<String,String> map);
    void submitImage(Map<String,String> map);
}
