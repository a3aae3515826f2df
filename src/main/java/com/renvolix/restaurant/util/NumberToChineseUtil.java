/*
 * Builds the Chinese reading of an int four digits at a time. intToChinese splits off four-digit
 * sections from the low end, names each with sectionToChinese plus a 万 or 亿 suffix, and adds 零
 * where a gap between sections needs one.
 */
package com.renvolix.restaurant.util;

/**
 * Writes a whole number in Chinese numerals: 1 → 一, 10 → 十, 11 → 十一, 105 → 一百零五.
 */
public class NumberToChineseUtil {

    private static final String[] DIGITS = {"零", "一", "二", "三", "四", "五", "六", "七", "八", "九"};
    private static final String[] UNITS = {"", "十", "百", "千"};
    private static final String[] SECTIONS = {"", "万", "亿"};

    /**
     * Negative numbers get 负 before the reading of their absolute value. Trace of 10005: the low
     * section 5 gives 五 and sets needZero; the next section, 1, first prepends 零 and then 一万,
     * giving 一万零五.
     */
    public static String intToChinese(int number) {
        if (number == 0) {
            return DIGITS[0];
        }
        if (number < 0) {
            return "负" + intToChinese(-number);
        }
        StringBuilder result = new StringBuilder();
        int sectionIndex = 0;
        boolean needZero = false;
        while (number > 0) {
            int section = number % 10000;
            if (needZero) {
                result.insert(0, DIGITS[0]);
            }
            // An all-zero section adds nothing, not even its 万; 100000000 has two such sections
            // and reads 一亿.
            if (section != 0) {
                result.insert(0, sectionToChinese(section) + SECTIONS[sectionIndex]);
            }
            // A zero goes between sections when the lower one does not fill all four places.
            needZero = section < 1000 && section > 0;
            number /= 10000;
            sectionIndex++;
        }
        String text = result.toString();
        // 10..19 are read 十, 十一, ... without the leading 一.
        if (text.startsWith("一十")) {
            text = text.substring(1);
        }
        return text;
    }

    private static String sectionToChinese(int section) {
        StringBuilder sb = new StringBuilder();
        // Starts true so a section's trailing zeros are dropped, and stays true across a run of
        // zeros so only one 零 is written: 1010 reads 一千零一十, and 1000 reads 一千.
        boolean zero = true;
        int unitIndex = 0;
        while (section > 0) {
            int digit = section % 10;
            if (digit == 0) {
                if (!zero) {
                    zero = true;
                    sb.insert(0, DIGITS[0]);
                }
            } else {
                zero = false;
                sb.insert(0, DIGITS[digit] + UNITS[unitIndex]);
            }
            unitIndex++;
            section /= 10;
        }
        return sb.toString();
    }
}
