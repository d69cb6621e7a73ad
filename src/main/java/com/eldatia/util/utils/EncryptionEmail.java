/*
 * Masks an email address the same way as EmailProcess.hideEmail, with two differences: blank input
 * returns null, and surrounding spaces are trimmed first.
 */
package com.eldatia.util.utils;

/**
 * 邮箱加密
 */
public class EncryptionEmail {

	/**
	 * 隐藏邮箱地址中前三位之后到@之前的部分
	* @param email 邮箱地址
	* @return 处理后的邮箱地址，为空时返回null
	 */
	public static String emailProcess(String email) {
		if (email == null || "".equals(email.trim())) {
			return null;
		}
		email = email.trim();
		StringBuffer stringBuffer = new StringBuffer("");
		int at = email.indexOf("@") < 0 ? email.length() : email.indexOf("@");
		stringBuffer.append(email.substring(0, Math.min(3, at)));
		stringBuffer.append("****");
		stringBuffer.append(email.substring(at));
		return stringBuffer.toString();
	}

}
