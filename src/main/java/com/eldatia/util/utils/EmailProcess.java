/*
 * Checks email addresses against a simple pattern and masks the part before "@" for display; the
 * two static methods work independently.
 */
package com.eldatia.util.utils;

import com.eldatia.util.exception.BusinessException;

/**
 * 邮箱处理
 */
public class EmailProcess {

	/**
	 * 验证邮箱地址是否合法
	 * @param emailAddress
	 */
	public static void checkEmailAddress(String emailAddress) {
		String reg = "[\\w]+@[\\w]+\\.[\\w]+";
		if(!emailAddress.matches(reg)) {
			throw new BusinessException("邮箱地址不合法!");
		}
	}

	/**
	 * 保留邮箱前三位，其后到@之前的部分以****代替
	* @param email 客户的邮箱
	* @return 处理过的email地址
	 */
	public static String hideEmail(String email) {
		StringBuffer stringBuffer = new StringBuffer("");
		// 客户邮箱不为空的时候
		if (email != null && !"".equals(email.trim())) {
			int at = email.indexOf("@") < 0 ? email.length() : email.indexOf("@");
			stringBuffer.append(email.substring(0, Math.min(3, at)));
			stringBuffer.append("****");
			stringBuffer.append(email.substring(at));
		}
		return stringBuffer.toString();
	}

}
