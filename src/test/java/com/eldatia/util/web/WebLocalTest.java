/*
 * Checks that WebLocal keeps the user per thread and that remove clears it.
 */
package com.eldatia.util.web;

import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;

import java.util.concurrent.atomic.AtomicReference;

import org.junit.Test;

public class WebLocalTest {

	@Test
	public void userIsKeptPerThreadUntilRemoved() throws Exception {
		WebUser user = new WebUser();
		WebLocal.setUserSession(user);
		// Seeded with the user, so a null afterwards proves the other thread ran and saw no
		// session. The join makes its write visible here.
		AtomicReference<WebUser> seenElsewhere = new AtomicReference<WebUser>(user);
		Thread other = new Thread(() -> seenElsewhere.set(WebLocal.getUserSession()));
		other.start();
		other.join();
		assertNull(seenElsewhere.get());
		assertSame(user, WebLocal.getUserSession());
		WebLocal.remove();
		assertNull(WebLocal.getUserSession());
	}
}
