/*
 * Hands a view a list of NewMoreModel.DataBean items directly, with showDialog and hideDialog
 * around the load.
 */
package com.prirolix.sousoustore.fragment.sousoufaststore.mvp.viewfeatures;

import com.prirolix.sousoustore.fragment.sousoufaststore.mvp.model.NewMoreModel;

import java.util.List;

public interface NewMoreView {

    void showDialog();

    void hideDialog();

    void showData(List<NewMoreModel.DataBean> list);
}
