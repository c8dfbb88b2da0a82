package com.norraren.allpeoplesavemoney.homepage.model;

import com.norraren.allpeoplesavemoney.bean.AllPeopleSaveMoneyUserBean;

/**
 * 微信授权登录后换取的用户信息与token（接口返回），与省钱用户登录信息同形。
 */
public class SaveMoneyWChatAndUserTokenBean extends AllPeopleSaveMoneyUserBean {
}
