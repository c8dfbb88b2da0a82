package com.prirolix.sousoustore.fragment.userfragment.mvp.model;

import com.prirolix.sousoustore.fragment.emotionalcompanionship.mvp.model.SouChatRechargeZFBModel;

/**
 * Alipay order string for a recharge order (before_encry); same answer as a sou-drill recharge.
 */
public class ZFBModel extends SouChatRechargeZFBModel {
}
