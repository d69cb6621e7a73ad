/*
 * Formats a number as a string with at most two decimal places. Rounding away from zero happens
 * only when the value's default string form has more than two fraction digits; otherwise the
 * default form is returned unchanged. The three overloads share the two digit-count checks below,
 * and the BigDecimal overload runs the check on its double value.
 */
package com.eldatia.util.utils;

import java.math.BigDecimal;

public class DigitalUtil {
    /**
     * 保留2位小数,超出部分向上舍入
     * @param aFloat
     * @return
     */
    public static String roundUp2String(Float aFloat) {
        // Example: 1.234f prints as "1.234", which has three fraction digits. The exact binary
        // value of the float is scaled to 2 places with ROUND_UP, giving "1.24". ROUND_UP moves
        // away from zero, so -1.231 gives "-1.24".
        if (lengthOfDecimalPartGreaterThan2(aFloat)) {
            return new BigDecimal(aFloat).divide(BigDecimal.ONE, 2, BigDecimal.ROUND_UP).toString();
        }
        else {
            return aFloat.toString();
        }
    }

    /**
     * 保留2位小数,超出部分向上舍入<br>
     * @param aDouble
     * @return
     */
    public static String roundUp2String(Double aDouble) {
        if (lengthOfDecimalPartGreaterThan2(aDouble)) {
            return new BigDecimal(aDouble).divide(BigDecimal.ONE, 2, BigDecimal.ROUND_UP).toString();
        }
        else {
            return aDouble.toString();
        }
    }

    /**
     * 保留2位小数，超出部分向上舍入
     * @param bigDecimal
     * @return
     */
    public static String roundUp2String(BigDecimal bigDecimal) {
        if (lengthOfDecimalPartGreaterThan2(bigDecimal.doubleValue())) {
            return bigDecimal.divide(BigDecimal.ONE, 2, BigDecimal.ROUND_UP).toString();
        }
        else {
            // This branch returns the double form, so the scale of the BigDecimal is lost. For
            // example, new BigDecimal("2.50") comes back as "2.5".
            return bigDecimal.doubleValue() + "";
        }
    }

    /**
     * 判断float是否超过2位小数
     * @param aFloat
     * @return
     */
    public static boolean lengthOfDecimalPartGreaterThan2(Float aFloat) {
        // The method counts the characters after the dot in toString(): 2.5 gives "5" (false) and
        // 0.125 gives "125" (true). Its input must be non-null.
        return aFloat.toString().split("\\.")[1].length() > 2;
    }

    /**
     * 判断double是否超过2位小数
     * @param aDouble
     * @return
     */
    public static boolean lengthOfDecimalPartGreaterThan2(Double aDouble) {
        return aDouble.toString().split("\\.")[1].length() > 2;
    }
}
