/*
 * A thin subclass that lets the invite-contacts page pass lists of kjb.bean.ContactEntity to the
 * shared adapter in fragment.userfragment.adapter.
 */
package com.prirolix.sousoustore.kjb.adapter;

import android.content.Context;

import com.prirolix.sousoustore.kjb.bean.ContactEntity;

import java.util.List;

/**
 * 联系人适配（邀请联系人页用），实现见 fragment.userfragment.adapter.ContactAdapter
 */
public class ContactAdapter extends com.prirolix.sousoustore.fragment.userfragment.adapter.ContactAdapter {

    @SuppressWarnings("unchecked")
    public ContactAdapter(Context context, List<ContactEntity> contacts, String type) {
        // The raw List cast is needed because, in Java generics, a List of the subclass type is
        // not a List of the parent entity type.
        super(context, (List) contacts, type);
    }

    /**
     * 刷新数据列表（kjb.bean.ContactEntity 是 entity.ContactEntity 的子类）
     */
    @Override
    @SuppressWarnings("unchecked")
    public void updateListView(List contacts) {
        super.updateListView(contacts);
    }
}
