/*
 * Stand-in for the outside library net.jhelp.mass (not served by any registry): only the
 * member this project calls.
 */
package net.jhelp.mass.utils;

import java.util.ArrayList;

public class CollectionKit {

	public static <E> ArrayList<E> newArrayList() {
		return new ArrayList<E>();
	}
}
