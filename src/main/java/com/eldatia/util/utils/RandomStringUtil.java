/*
 * Builds random digit-only strings of a requested length through commons-lang.
 */
package com.eldatia.util.utils;

import org.apache.commons.lang.RandomStringUtils;

public class RandomStringUtil {

	/**
	 * 指定长度的随机数字串
	 */
	public static String getRandomNumericString(int length) {
		return RandomStringUtils.randomNumeric(length);
	}
}
