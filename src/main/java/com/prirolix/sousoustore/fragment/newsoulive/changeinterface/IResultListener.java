/*
 * Callback that receives a result's usercount, type, pay_sum and order_id strings.
 */
package com.prirolix.sousoustore.fragment.newsoulive.changeinterface;

/**
 * 结果回调
 */
public interface IResultListener {
	public void onResult(String usercount,String type,String pay_sum, String order_id);
}
