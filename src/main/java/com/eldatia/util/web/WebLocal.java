/*
 * Keeps one WebUser per thread; a thread sees only what it set until remove clears it.
 */
package com.eldatia.util.web;

public abstract class WebLocal {
	
	private static ThreadLocal<WebUser> local = new ThreadLocal<WebUser>();
	
	public static void setUserSession(WebUser session) {
		local.set(session);
	}
	
	public static WebUser getUserSession() {
		return local.get();
	}
	
	public static void remove() {
		local.remove();
	}
}
