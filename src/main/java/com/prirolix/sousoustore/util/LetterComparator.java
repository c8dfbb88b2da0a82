/*
 * Orders contacts by their sort letters, with "@" first, "#" last and all others in natural string
 * order.
 */
package com.prirolix.sousoustore.util;

import com.prirolix.sousoustore.entity.ContactEntity;

import java.util.Comparator;

/**
 * 按首字母排序联系人，"#" 排在最后
 */
public class LetterComparator implements Comparator<ContactEntity> {

    @Override
    public int compare(ContactEntity o1, ContactEntity o2) {
        // Equal letters, including two "@" or two "#", compare as 0 before the special cases are
        // checked.
        if (o1.getSortLetters().equals(o2.getSortLetters())) {
            return 0;
        } else if (o1.getSortLetters().equals("@") || o2.getSortLetters().equals("#")) {
            return -1;
        } else if (o1.getSortLetters().equals("#") || o2.getSortLetters().equals("@")) {
            return 1;
        } else {
            return o1.getSortLetters().compareTo(o2.getSortLetters());
        }
    }
}
