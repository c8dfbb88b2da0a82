/*
 * An eagerly created singleton subclass of util.CharacterParser that gives the kjb package one
 * shared instance.
 */
package com.prirolix.sousoustore.kjb.util;

/**
 * 汉字转拼音（实现见 util.CharacterParser）
 */
public class CharacterParser extends com.prirolix.sousoustore.util.CharacterParser {
    private static CharacterParser characterParser = new CharacterParser();

    public static CharacterParser getInstance() {
        return characterParser;
    }
}
