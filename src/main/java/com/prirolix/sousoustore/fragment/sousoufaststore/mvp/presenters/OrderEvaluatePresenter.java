/*
 * Contract extending IResult whose three requests require a HashMap, not just any Map, so callers
 * must build that concrete type.
 */
package com.prirolix.sousoustore.fragment.sousoufaststore.mvp.presenters;

import com.norraren.httpmodule.basenetwork.IResult;

import java.util.HashMap;

public interface OrderEvaluatePresenter extends IResult {
    void requestEvaluateInfo(HashMap<String, String> map);

    void requestUploadImg(HashMap<String, String> map);

    void requestSubmitComment(HashMap<String, String> map);
}
