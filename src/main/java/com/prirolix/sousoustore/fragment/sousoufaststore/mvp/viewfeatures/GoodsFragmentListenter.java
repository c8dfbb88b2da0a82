/*
 * Reports up and down moves, each with an alltop value and an isUp flag.
 */
package com.prirolix.sousoustore.fragment.sousoufaststore.mvp.viewfeatures;

public interface GoodsFragmentListenter {
     void upMoveCutClassify(int alltop,boolean isUp);

     void donwnMoveCutClassify(int alltop,boolean isUp);

}
