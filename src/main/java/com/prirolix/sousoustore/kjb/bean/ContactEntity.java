/*
 * Adds no fields or behaviour to the parent entity; it only gives a distinct type name.
 */
package com.prirolix.sousoustore.kjb.bean;

/**
 * 通讯录联系人（邀请联系人页用），字段见 entity.ContactEntity
 */
public class ContactEntity extends com.prirolix.sousoustore.entity.ContactEntity {

    public ContactEntity() {
    }
}
