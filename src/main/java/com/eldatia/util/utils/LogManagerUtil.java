/*
 * Obtains a Log4j 2 logger named after the given class.
 */
package com.eldatia.util.utils;

import org.apache.logging.log4j.LogManager;
import org.apache.logging.log4j.Logger;

public class LogManagerUtil {

	public static Logger getLogger(Class<?> clazz) {
		return LogManager.getLogger(clazz);
	}
}
