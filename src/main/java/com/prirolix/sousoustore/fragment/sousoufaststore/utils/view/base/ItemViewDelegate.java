package com.prirolix.sousoustore.fragment.sousoufaststore.utils.view.base;

//每一个  ItemView 的数据结构与 ViewHolder 的实体绑定接口
public interface ItemViewDelegate<T> {

    //获得子项视图布局id
    int getItemViewLayoutId();

    //确定是否这个业务策略
    boolean isForViewType(T item, int position);

    //子项数据与视图绑定
    void convert(ViewHolder holder, T t, int position);
}
