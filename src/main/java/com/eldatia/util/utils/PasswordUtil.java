/*
 * Derives a numeric-style password from the last length characters of a phone number. It falls
 * back to a random numeric string when the phone is blank or too short to cut.
 */
package com.eldatia.util.utils;

import org.apache.logging.log4j.LogManager;
import org.apache.logging.log4j.Logger;

public class PasswordUtil {

	private static final Logger logger = LogManager.getLogger();

	public static String getPasswordStringByPhone(String phone, int length) {
		String str;
		if (org.apache.commons.lang.StringUtils.isBlank(phone)) {
			logger.error("生成6位密码失败, 手机号为空, 使用随机密码");
			str = getRandomNumberPassword(length);
		} else {
			try {
				// Example: phone "13800138000" with length 6 gives "138000". A phone shorter than
				// length makes the start index negative, and the resulting
				// StringIndexOutOfBoundsException is caught.
				str = phone.substring(phone.length() - length, phone.length());
			} catch (Exception e) {
				logger.error(phone + " 截取字符串失败, 使用随机密码 " + e);
				str = getRandomNumberPassword(length);
			}
		}
		return str;
	}

	public static String getRandomNumberPassword(int length) {
		return RandomStringUtil.getRandomNumericString(length);
	}
}
