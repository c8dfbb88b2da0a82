/*
 * Contract extending IResult with a single data request taking a string map.
 */
package com.prirolix.sousoustore.fragment.sousoufaststore.mvp.presenters;

import com.norraren.httpmodule.basenetwork.IResult;

import java.util.Map;

public interface NewMorePresenter extends IResult {

    void getData(Map<String, String> map);
}
