/*
 * Choices for validate's built-in format check; NONE skips it.
 */
package com.eldatia.util.annotation;

public enum RegexType {
	NONE, SPECIALCHAR, CHINESE, EMAIL, IP, NUMBER, PHONENUMBER
}
