/*
 * Stand-in for the outside library net.jhelp.mass (not served by any registry): only the
 * member this project calls.
 */
package net.jhelp.mass.utils.date;

import java.text.SimpleDateFormat;
import java.util.Date;

public class DateKit {

	/**
	 * The current time formatted with a SimpleDateFormat pattern.
	 */
	public static String getCurrentDateString(String pattern) {
		return new SimpleDateFormat(pattern).format(new Date());
	}
}
