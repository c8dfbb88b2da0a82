/*
 * Contract extending IResult with one request whose parameters must be a HashMap of strings.
 */
package com.prirolix.sousoustore.fragment.sousoufaststore.mvp.presenters;

import com.norraren.httpmodule.basenetwork.IResult;

import java.util.HashMap;

public interface RecommendStorePresenter extends IResult {
    void requestRecommendStore(HashMap<String, String> map);
}
