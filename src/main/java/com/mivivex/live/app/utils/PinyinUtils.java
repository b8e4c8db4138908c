/*
 * Gives the uppercase initial used to file a name under a letter, using pinyin4j.
 */
package com.mivivex.live.app.utils;

import net.sourceforge.pinyin4j.PinyinHelper;

public class PinyinUtils {

    /**
     * 首字的拼音首字母(大写),如"巴黎"得"B";首字不是汉字时取它本身的大写
     */
    public static String getPinyinFirstLetter(String text) {
        // Throws StringIndexOutOfBoundsException on an empty string.
        char first = text.charAt(0);
        String[] pinyin = PinyinHelper.toHanyuPinyinStringArray(first);
        if (pinyin != null && pinyin.length > 0) {
            // If the character has several readings, only the first is used.
            first = pinyin[0].charAt(0);
        }
        return String.valueOf(first).toUpperCase();
    }
}
