/*
 * Precompiled patterns for common input checks, shared across threads with a fresh Matcher per
 * call. hasSpecialChar and isChinese2 use find, so one hit anywhere counts; the rest use matches
 * and need the whole string to fit.
 */
package com.eldatia.util.utils;

import java.util.regex.Pattern;

/**
 * 常用正则校验
 */
public class RegexUtils {

	private static final Pattern SPECIAL_CHAR = Pattern
			.compile("[`~!@#$%^&*()+=|{}':;,\\[\\].<>/?！￥…（）—【】‘；：”“’。，、？]");

	private static final Pattern CHINESE = Pattern.compile("[\u4e00-\u9fa5]");

	private static final Pattern EMAIL = Pattern.compile("^[\\w.+-]+@[\\w-]+(\\.[\\w-]+)+$");

	/**
	 * Each octet branch stops at 255: 256 fails both 25[0-5] and 2[0-4]\d.
	 */
	private static final Pattern IP = Pattern
			.compile("^((25[0-5]|2[0-4]\\d|1\\d\\d|[1-9]?\\d)\\.){3}(25[0-5]|2[0-4]\\d|1\\d\\d|[1-9]?\\d)$");

	private static final Pattern PHONE_NUMBER = Pattern.compile("^1[3-9]\\d{9}$");

	/**
	 * 是否含有特殊字符
	 */
	public static boolean hasSpecialChar(String str) {
		return SPECIAL_CHAR.matcher(str).find();
	}

	/**
	 * 是否含有中文字符
	 */
	public static boolean isChinese2(String str) {
		return CHINESE.matcher(str).find();
	}

	public static boolean isEmail(String str) {
		return EMAIL.matcher(str).matches();
	}

	/**
	 * 是否IPv4地址
	 */
	public static boolean isIp(String str) {
		return IP.matcher(str).matches();
	}

	/**
	 * 是否大陆手机号码
	 */
	public static boolean isPhoneNumber(String str) {
		return PHONE_NUMBER.matcher(str).matches();
	}
}
