/*
 * Orders SortCityModel items by their sort letters: "@" comes before everything, "#" comes after
 * everything, and other letters follow plain string order.
 */
package com.prirolix.sousoustore.util;

import com.prirolix.sousoustore.model.SortCityModel;

import java.util.Comparator;

/**
 * 拼音比较器
 * PinyinComparator
 */
public class PinyinComparator implements Comparator<SortCityModel> {

	public int compare(SortCityModel o1, SortCityModel o2) {
		if(o1.getSortLetters().equals(o2.getSortLetters()))
		{
			return 0;
		}
		// This is checked after equality, so "@" against "A" gives -1, and "#" against "@" gives
		// 1.
		if(o1.getSortLetters().equals("@") ||  o2.getSortLetters().equals("#"))
		{
			return -1;
		}
		else if(o1.getSortLetters().equals("#") || o2.getSortLetters().equals("@"))
		{
			return 1;
		}
		else
		{
			return o1.getSortLetters().compareTo(o2.getSortLetters());
		}
	}

}
