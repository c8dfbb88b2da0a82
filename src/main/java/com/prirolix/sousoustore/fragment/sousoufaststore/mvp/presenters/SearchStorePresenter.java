/*
 * Contract extending IResult with four search and history requests. Each requires a HashMap of
 * string parameters, covering the vague and the accurate searches as well as history lookup and
 * deletion.
 */
package com.prirolix.sousoustore.fragment.sousoufaststore.mvp.presenters;

import com.norraren.httpmodule.basenetwork.IResult;

import java.util.HashMap;

public interface SearchStorePresenter extends IResult {
    void requestVagueSearchGoods(HashMap<String, String> map);

    void requestAccurateSearchGoods(HashMap<String, String> map);

    void requestHistoryRecord(HashMap<String, String> map);

    void requestDeleteHistory(HashMap<String, String> map);
}
