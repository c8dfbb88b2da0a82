/*
 * Hosts a FastStoreHomeDetailsListContainer inflated from its layout and relays store data to it.
 * onCreateView stores the container found by id. Every setter forwards its argument unchanged to
 * that container, so the fragment holds no data of its own. Each setter dereferences
 * listContainer, so they work only after onCreateView has run and throw a NullPointerException
 * before that.
 */
package com.prirolix.sousoustore.fragment.sousoufaststore.mvp.ui.fragment;

import android.app.Activity;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.prirolix.sousoustore.R;
import com.prirolix.sousoustore.fragment.sousoufaststore.mvp.model.FastStoreHomeDetailsInfoModel;
import com.prirolix.sousoustore.fragment.sousoufaststore.mvp.views.FastStoreHomeDetailsListContainer;

import java.util.List;

public class FastStoreHomeDetailsFragment extends Fragment {
    private FastStoreHomeDetailsListContainer listContainer;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.faststore_homedetails_fragment_first, container, false);
        // Kept in a field so the setters and getListContainer reach the same view instance, and it
        // is replaced whenever the view is recreated.
        listContainer = view.findViewById(R.id.listcontainer);
        return view;
    }

    public FastStoreHomeDetailsListContainer getListContainer() {
        return listContainer;
    }

    /**
     * currentItem and is_market_store travel with the list in this single call, separately from
     * SetIsMarketStore below.
     */
    public void SetLeftListData(List<FastStoreHomeDetailsInfoModel.DataBean.SortListBean> sortList, int currentItem, String is_market_store) {
        listContainer.setLeftListData(sortList, currentItem, is_market_store);
    }

    public void setLogStatus(String log_status) {
        listContainer.setLog_status(log_status);
    }

    public void SetStoreId(String store_id) {
        listContainer.setStore_id(store_id);
    }

    public void SetIsMarketStore(String is_market_store) {
        listContainer.setIs_market_store(is_market_store);
    }

    public void SetIsPaging(String paging) {
        listContainer.setPaging(paging);
    }

    /**
     * Despite its name, this passes a FragmentManager rather than an Activity; SetmActivity
     * handles the Activity.
     */
    public void SetActivity(FragmentManager fragmentManager) {
        listContainer.setmFragmentManager(fragmentManager);
    }
    public void SetmActivity(Activity activity) {
        listContainer.setmActivity(activity);
    }
    /**
     * Takes a single banner bean rather than a list and hands it to the container as is.
     */
    public void setBannerList(FastStoreHomeDetailsInfoModel.DataBean.TxpBannerListBean banner_list) {
        listContainer.setmTxpBannerListBean(banner_list);
    }

}
