package com.prirolix.sousoustore.kjb.util;

import android.icu.text.Transliterator;

/**
 * 汉字转拼音（小写、无声调、无空格），用于按首字母排序和检索
 */
public class CharacterParser {
    private static CharacterParser characterParser = new CharacterParser();
    private Transliterator transliterator;

    public static CharacterParser getInstance() {
        return characterParser;
    }

    private synchronized Transliterator transliterator() {
        if (transliterator == null) {
            transliterator = Transliterator.getInstance("Han-Latin; Latin-ASCII; Lower");
        }
        return transliterator;
    }

    /**
     * 单个汉字的拼音
     */
    public String convert(String str) {
        if (str == null) {
            return "";
        }
        return transliterator().transliterate(str).replace(" ", "");
    }

    /**
     * 整句转拼音，非汉字原样保留
     */
    public String getSelling(String chs) {
        if (chs == null) {
            return "";
        }
        StringBuilder buffer = new StringBuilder();
        for (int i = 0; i < chs.length(); i++) {
            String key = chs.substring(i, i + 1);
            if (key.getBytes().length >= 2) {
                String value = convert(key);
                buffer.append(value.length() > 0 ? value : key);
            } else {
                buffer.append(key);
            }
        }
        return buffer.toString();
    }
}
