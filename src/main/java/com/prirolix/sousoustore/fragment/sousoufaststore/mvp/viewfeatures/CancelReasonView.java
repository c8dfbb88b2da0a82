/*
 * Reports loaded reason data as a CancelReasonModel and signals a successful submit with no
 * payload.
 */
package com.prirolix.sousoustore.fragment.sousoufaststore.mvp.viewfeatures;

import com.prirolix.sousoustore.fragment.sousoufaststore.mvp.model.CancelReasonModel;

public interface CancelReasonView {
    void getInfoSuccess(CancelReasonModel model);

    void submitSuccess();
}
