/*
 * Requests either a jump to order details, keyed by status, order_no and shopId, or a refresh.
 */
package com.prirolix.sousoustore.fragment.sousoufaststore.mvp.viewfeatures;

public interface FastStoreOrderSkipAndRefreshView {
  void FastStoreOrderDetailsSkip( int status,String order_no ,String shopId);
  void FastStoreOrderDetailsRefresh();

}
