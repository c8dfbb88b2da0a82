package com.prirolix.sousoustore.fragment.userfragment.mvp.model;

import com.prirolix.sousoustore.fragment.emotionalcompanionship.mvp.model.MyIsInterestModel;

/**
 * Reply of a sou-drill transfer: the server's message (same answer shape as follow / unfollow).
 */
public class FreeOfChargeSouDrillModel extends MyIsInterestModel {
}
