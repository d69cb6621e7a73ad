/*
 * Provides rounding and formatting helpers for decimal amounts, all using HALF_UP except
 * getCurrency. The BigDecimal helpers other than round return null for null input.
 * setScaleAndstripTrailingZeros chains setScale and stripTrailingZeros.
 */
package com.eldatia.util.utils;

import java.math.BigDecimal;
import java.text.DecimalFormat;
import java.text.NumberFormat;

public class MiscUtils {
	private MiscUtils() {
	}
	/** 金额保留一位小数
	 * @param src
	 * @return
	 */
	public static BigDecimal round(BigDecimal src){
		// Example: 2.25 becomes 2.3. Unlike the helpers below, this method has no null check.
		return src.setScale(1, BigDecimal.ROUND_HALF_UP);
	}
	public static BigDecimal setScaleZero(BigDecimal src){
	    if(src==null){
	        return null;
	    }
		return src.setScale(0, BigDecimal.ROUND_HALF_UP);
	}
	public static BigDecimal setScale(BigDecimal src){
        if(src==null){
            return null;
        }
        return src.setScale(2, BigDecimal.ROUND_HALF_UP);
    }
	public static double round(double src){
		// String.valueOf turns 1.005 into the text "1.005", which rounds to 1.01. Building from
		// the raw double would round the binary value 1.00499… down to 1.0.
		return new BigDecimal(String.valueOf(src)).setScale(2,BigDecimal.ROUND_HALF_UP).doubleValue();
	}
	public static String getCurrency(double s){
        // Example: 1234567.891 formats as "1,234,567.89" and 5.0 as "5". DecimalFormat rounds
        // HALF_EVEN by default.
        NumberFormat formatter = new DecimalFormat("#,##0.##");
        return formatter.format(s);
	}
	
	public static String stripTrailingZeros(BigDecimal src){
	    if(src==null){
	        return null;
	    }
	    // toPlainString avoids exponent form: 100 stripped becomes 1E+2, which prints as "100".
	    return src.stripTrailingZeros().toPlainString();
    }
	/** 保留两位小数后删除小数点后末尾的0.
	 * @param src
	 * @return
	 */
	public static String setScaleAndstripTrailingZeros(BigDecimal src){
	    // Examples: 2.005 gives "2.01", 2.10 gives "2.1", and null stays null.
	    BigDecimal scaleSrc=setScale(src);
	    return stripTrailingZeros(scaleSrc);
	}
}
