package com.norraren.allpeoplesavemoney.selected.view.pullfreshScrollview;

/**
 * 上拉/下拉接口, 使得任何实现该接口的view都具有判断是否可以上拉/下拉的能力
 */
public interface Pullable {
	/**
	 * 判断是否可以下拉，如果不需要下拉功能可以直接return false
	 * 
	 * @return true如果最顶部的item跟parent顶部切合 如果不可下拉则返回false
	 */
	boolean canPullDown();

	/**
	 * 判断是否可以上拉，如果不需要上拉功能可以直接return false
	 * 
	 * @return true如果最底部的item跟parent底部切合 如果不可上拉则返回false
	 */
	boolean canPullUp();
}
