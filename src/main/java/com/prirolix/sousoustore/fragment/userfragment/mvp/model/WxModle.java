package com.prirolix.sousoustore.fragment.userfragment.mvp.model;

import com.prirolix.sousoustore.fragment.emotionalcompanionship.mvp.model.SouChatRechargeWXModel;

/**
 * WeChat pay parameters for a recharge order; same answer as a sou-drill recharge.
 */
public class WxModle extends SouChatRechargeWXModel {
}
