/*
 * One callback that delivers a loaded EvaluateShowModel to the implementing view.
 */
package com.prirolix.sousoustore.fragment.sousoufaststore.mvp.viewfeatures;

import com.prirolix.sousoustore.fragment.sousoufaststore.mvp.model.EvaluateShowModel;

public interface EvaluateShowView {
    void getInfoSuccess(EvaluateShowModel model);
}
