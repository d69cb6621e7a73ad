package com.eldatia.util.utils;

/**
 * 字符串工具，沿用commons-lang的StringUtils
 */
public class StringUtils extends org.apache.commons.lang.StringUtils {
}
