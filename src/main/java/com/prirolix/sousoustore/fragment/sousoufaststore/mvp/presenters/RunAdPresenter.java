/*
 * Contract extending IResult with a no-argument info request and two requests that each take a
 * string map.
 */
package com.prirolix.sousoustore.fragment.sousoufaststore.mvp.presenters;

import com.norraren.httpmodule.basenetwork.IResult;

import java.util.Map;

public interface RunAdPresenter extends IResult {
    void getInfo();
    void upLoading(Map<String, String> map );
    void saveInfoSuccess(Map<String, String> map);
}
