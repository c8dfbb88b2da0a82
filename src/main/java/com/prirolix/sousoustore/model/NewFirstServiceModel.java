package com.prirolix.sousoustore.model;

/**
 * One first-level service item; the same fields as a second-level item (only a part of them is filled).
 */
public class NewFirstServiceModel extends NewSecondSerivceModel.DataBean {
}
