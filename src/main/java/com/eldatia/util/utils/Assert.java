/*
 * Turns a null argument, or a blank string, into a BusinessException; non-string values fail only
 * when null.
 */
package com.eldatia.util.utils;

import com.eldatia.util.exception.BusinessException;

public class Assert {

	/**
	 * 参数为null或空白字符串时抛出BusinessException
	 */
	public static void errParam(Object param, String message) {
		if (param == null || (param instanceof String && StringUtils.isBlank((String) param))) {
			throw new BusinessException(message);
		}
	}
}
