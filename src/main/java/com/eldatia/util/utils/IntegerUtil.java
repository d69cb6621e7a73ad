/*
 * Parses strings to Integer without letting parse errors escape. The two methods differ only in
 * their fallback for blank or unparsable input: one returns null, the other returns 0.
 */
package com.eldatia.util.utils;

/**
 * 字符转数字加一层保护
 */
public class IntegerUtil {

    /**
     * 字符串转数字，不保护值为空
     * @param num
     * @return
     */
    public static Integer getInteger(String num) {
        Integer result = null;
        if (org.apache.commons.lang.StringUtils.isNotBlank(num)) {
            try{
                // Unparsable input such as "12a" or " 12 " prints the stack trace and leaves the
                // result null.
                result = new Integer(num);
            }catch (Exception e){
                e.printStackTrace();
            }
        }
        return result;
    }

    /**
     * 字符转数字，保护值为空
     * @param num
     * @return
     */
    public static Integer getInteger2(String num) {
        // The result starts at 0, so blank text, "abc" and the int-overflowing "2147483648" all
        // return 0.
        Integer result = 0;
        if (org.apache.commons.lang.StringUtils.isNotBlank(num)) {
            try {
                result = new Integer(num);
            }catch (Exception e){
                e.printStackTrace();
            }
        }
        return result;
    }
}
