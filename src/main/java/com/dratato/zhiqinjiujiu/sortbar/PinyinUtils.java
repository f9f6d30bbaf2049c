/*
 * Converts text to pinyin one char at a time through pinyin4j, building one lowercase, toneless
 * output format per public call. toPinyin gives the first reading the library returns for a
 * character, or null when there is none. Both public methods fall back to the character itself on
 * null. getPingYin appends whole syllables, while getFirstSpell appends only each syllable's first
 * letter.
 */
package com.dratato.zhiqinjiujiu.sortbar;

import net.sourceforge.pinyin4j.PinyinHelper;
import net.sourceforge.pinyin4j.format.HanyuPinyinCaseType;
import net.sourceforge.pinyin4j.format.HanyuPinyinOutputFormat;
import net.sourceforge.pinyin4j.format.HanyuPinyinToneType;
import net.sourceforge.pinyin4j.format.exception.BadHanyuPinyinOutputFormatCombination;

/**
 * 汉字转拼音（pinyin4j）。汉字转成不带声调的小写拼音，多音字取第一个读音；其它字符原样保留。
 */
public class PinyinUtils {

    private static HanyuPinyinOutputFormat format() {
        HanyuPinyinOutputFormat format = new HanyuPinyinOutputFormat();
        format.setCaseType(HanyuPinyinCaseType.LOWERCASE);
        format.setToneType(HanyuPinyinToneType.WITHOUT_TONE);
        return format;
    }

    /**
     * 单个字符的拼音；不是汉字时返回 null
     */
    private static String toPinyin(char c, HanyuPinyinOutputFormat format) {
        // A format exception is printed and treated like a character with no reading, so the
        // caller keeps the original character.
        try {
            String[] pinyins = PinyinHelper.toHanyuPinyinStringArray(c, format);
            if (pinyins != null && pinyins.length > 0) {
                return pinyins[0];
            }
        } catch (BadHanyuPinyinOutputFormatCombination e) {
            e.printStackTrace();
        }
        return null;
    }

    /**
     * 全拼，如 "张三" -> "zhangsan"，"A张3" -> "Azhang3"
     */
    public static String getPingYin(String inputString) {
        // A null input throws NullPointerException at toCharArray; an empty input gives an empty
        // string.
        HanyuPinyinOutputFormat format = format();
        StringBuilder builder = new StringBuilder();
        for (char c : inputString.toCharArray()) {
            String pinyin = toPinyin(c, format);
            builder.append(pinyin == null ? String.valueOf(c) : pinyin);
        }
        return builder.toString();
    }

    /**
     * 每个汉字拼音的首字母，如 "张三" -> "zs"，"A张3" -> "Az3"
     */
    public static String getFirstSpell(String chinese) {
        HanyuPinyinOutputFormat format = format();
        StringBuilder builder = new StringBuilder();
        for (char c : chinese.toCharArray()) {
            String pinyin = toPinyin(c, format);
            builder.append(pinyin == null ? c : pinyin.charAt(0));
        }
        return builder.toString();
    }
}
