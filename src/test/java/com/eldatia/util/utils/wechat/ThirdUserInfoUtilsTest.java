/*
 * Drives ThirdUserInfoUtils against one local HTTP server that answers the sign-in calls of every
 * provider, inside a Spring context that holds the utilities and a RedisCache. The server and the
 * context are built once and shared by all tests. The server exchanges each code only once per
 * service, so every test uses codes of its own. Reusing a code in another test would turn a
 * success into an error reply.
 */
package com.eldatia.util.utils.wechat;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.eldatia.util.cache.RedisCache;
import com.eldatia.util.exception.BusinessException;

import java.io.StringWriter;

import org.apache.logging.log4j.Level;
import org.apache.logging.log4j.LogManager;
import org.apache.logging.log4j.core.Logger;
import org.apache.logging.log4j.core.appender.WriterAppender;
import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.springframework.context.annotation.AnnotationConfigApplicationContext;

import com.sun.net.httpserver.HttpServer;

import stub.SignInServices;

public class ThirdUserInfoUtilsTest {

	private static HttpServer services;
	private static AnnotationConfigApplicationContext context;
	private static ThirdUserInfoUtils utils;

	@BeforeClass
	public static void start() throws Exception {
		services = SignInServices.start(0);
		String base = "http://127.0.0.1:" + services.getAddress().getPort();
		// Set before the context is built, so all four API bases resolve to the one local server.
		for (String name : new String[] { "wx.api.base", "qq.api.base", "qq.wap.api.base", "weibo.api.base" }) {
			System.setProperty(name, base);
		}
		context = new AnnotationConfigApplicationContext();
		context.registerBean(RedisCache.class, "127.0.0.1", 6379);
		context.registerBean(ThirdUserInfoUtils.class);
		context.refresh();
		utils = context.getBean(ThirdUserInfoUtils.class);
	}

	@AfterClass
	public static void stop() {
		context.close();
		services.stop(0);
	}

	/**
	 * Returns null when the call completes, and code:message when it throws BusinessException, for
	 * example "-2:..." or "null:..." when there is no code. Any other exception escapes and fails
	 * the test.
	 */
	private static String failure(Runnable call) {
		try {
			call.run();
			return null;
		} catch (BusinessException e) {
			return e.getCode() + ":" + e.getMessage();
		}
	}

	@Test
	public void wechatProfileIsFetchedAndCached() {
		ThirdUserInfo info = utils.getThirdUserInfo("code-a", 1, 1, false);
		assertEquals("wx-unionid-code-a", info.getUuid());
		assertEquals("wx-openid-code-a", info.getOpenId());
		assertEquals("wx-code-a", info.getNickname());
		assertEquals("http://wx.qlogo.cn/code-a", info.getHeadPic());
		// The profile is stored in the cache under THIRD_KEY followed by the code.
		ThirdUserInfo cached = (ThirdUserInfo) context.getBean(RedisCache.class).get(ThirdUserInfoUtils.THIRD_KEY + "code-a");
		assertEquals("wx-unionid-code-a", cached.getUuid());
		// A second exchange of code-a gets the server's error reply, which surfaces as
		// BusinessException code -2.
		assertEquals("-2:获取用户信息不成功，请稍后再试", failure(() -> utils.getThirdUserInfo("code-a", 1, 1, false)));
		assertEquals("wx-openid-code-e", utils.getWxUserInfoNoCache("code-e").getOpenId());
	}

	@Test
	public void qqProfiles() {
		ThirdUserInfo info = utils.getThirdUserInfo("code-b", 2, 1, false);
		// On channel 2 the uuid is the QQ openid and openId stays null.
		assertEquals("qq-openid-code-b", info.getUuid());
		assertNull(info.getOpenId());
		assertEquals("qq-code-b", info.getNickname());
		assertEquals("http://qzapp.qlogo.cn/code-b", info.getHeadPic());
		// The qq service has already exchanged code-b, so the uncached call returns null instead
		// of throwing.
		assertNull(utils.getQQUserInfoNoCache("code-b"));
		// The web and wap paths share the server's qq code record, so code-f and code-w must
		// differ from code-b.
		info = utils.getQQUserInfoWebByCode("code-f");
		assertEquals("qq-openid-code-f", info.getUuid());
		assertEquals("qq-openid-code-f", info.getOpenId());
		assertEquals("qq-openid-code-w", utils.getQQOpenIdWap(utils.getQQAsscessTokenWap("code-w")));
	}

	@Test
	public void tokensAreNotWrittenToWarningsOrErrors() {
		// Captures WARN and above from the utilities' logger. The finally block detaches the
		// capture and clears the level for later tests.
		Logger logger = (Logger) LogManager.getLogger(ThirdUserInfoUtils.class);
		StringWriter written = new StringWriter();
		WriterAppender appender = WriterAppender.createAppender(null, null, written, "written", false, true);
		appender.start();
		logger.addAppender(appender);
		logger.setLevel(Level.WARN);
		try {
			utils.getQQUserInfoWebByCode("code-g");
			utils.getWxUserInfoNoCache("code-h");
		} finally {
			logger.removeAppender(appender);
			logger.setLevel(null);
		}
		// The profile name must reach the log, which proves something was written. Neither access
		// token, built as service-token-code, may appear.
		assertTrue(written.toString().contains("qq-code-g"));
		assertFalse(written.toString().contains("qq-token-code-g"));
		assertFalse(written.toString().contains("wx-token-code-h"));
	}

	@Test
	public void weiboProfiles() {
		ThirdUserInfo info = utils.getSinaWeiboWebUserInfoNoCache("code-c");
		assertEquals("wb-uid-code-c", info.getUuid());
		assertEquals("wb-code-c", info.getNickname());
		assertEquals("http://tva1.sinaimg.cn/code-c", info.getHeadPic());
		// The second exchange of code-c gets an error reply and yields null.
		assertNull(utils.getSinaWeiboWebUserInfoNoCache("code-c"));
		assertEquals("wb-uid-code-d", utils.getSinaWeiboWapUserInfoNoCache("code-d").getUuid());
	}

	@Test
	public void channelsCodesAndStates() {
		// A missing channel and a blank code are each rejected by a BusinessException with no
		// code. Channels 3 and 9 give null.
		assertEquals("null:第三方登录渠道编号不能为空", failure(() -> utils.getThirdUserInfo("code-x", null, 1, false)));
		assertEquals("null:第三方用户信息访问凭证不能为空", failure(() -> utils.getThirdUserInfo(" ", 1, 1, false)));
		assertNull(utils.getThirdUserInfo("code-x", 3, 1, false));
		assertNull(utils.getThirdUserInfo("code-x", 9, 1, false));
		// State strings round-trip: 2 becomes "2", null becomes "", and "" maps back to 0.
		assertEquals("2", utils.getEmbodyChannelIdState(2));
		assertEquals("", utils.getEmbodyChannelIdState(null));
		assertEquals(Integer.valueOf(2), utils.getChannelIdFromState("2"));
		assertEquals(Integer.valueOf(0), utils.getChannelIdFromState(""));
	}
}
