/*
 * Declares the card application steps: fetch the available card types, then submit the filled-in
 * form as a key-value map.
 */
package com.prirolix.sousoustore.fragment.userfragment.mvp.presenters;

import com.norraren.allpeoplesavemoney.base.BasePresenter;

import java.util.Map;

public interface ApsmNewApplyForPresenter extends BasePresenter {

    /**
     * card_type_info接口
     * */

    void getTypeInfo();


    /**
     * submit_card接口
     * */

    void submitInfo(Map<String,String> map);


}
