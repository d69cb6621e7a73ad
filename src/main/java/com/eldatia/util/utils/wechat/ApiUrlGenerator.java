/*
 * Builds OAuth request URLs for WeChat, QQ and Sina Weibo login from a classpath properties file
 * loaded once at class initialisation. Every setting is read through get, and redirect URIs also
 * pass through redirect for URL encoding; other values are joined into the query as given. The QQ
 * and Weibo builders share private helpers and differ only in the property names they pass.
 */
package com.eldatia.util.utils.wechat;

import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.util.Properties;

/**
 * 第三方登录(微信、QQ、新浪微博)接口地址生成，配置见third-login.properties
 */
public class ApiUrlGenerator {

	private static final Properties config = new Properties();

	static {
		// A read or parse error aborts class initialisation, so the class is unusable rather than
		// running with an empty configuration.
		try (InputStream in = ApiUrlGenerator.class.getResourceAsStream("/third-login.properties")) {
			config.load(new InputStreamReader(in, StandardCharsets.UTF_8));
		} catch (IOException e) {
			throw new ExceptionInInitializerError(e);
		}
	}

	/**
	 * 同名的系统属性优先于配置文件
	 */
	private static String get(String name) {
		// Example: with -Dwx.appid set, that value wins over the file's wx.appid; with neither
		// set, the URL gets an empty value.
		return System.getProperty(name, config.getProperty(name, ""));
	}

	private static String redirect(String name) {
		// Encoding keeps the redirect URI's own ':', '/' and '?' from being read as part of this
		// query; a slash becomes %2F.
		return URLEncoder.encode(get(name), StandardCharsets.UTF_8);
	}

	public static String getWxAccessTokenUrl(String code) {
		return get("wx.api.base") + "/sns/oauth2/access_token?appid=" + get("wx.appid") + "&secret="
				+ get("wx.secret") + "&code=" + code + "&grant_type=authorization_code";
	}

	public static String getWxUserInfoUrl(String accessToken, String openId) {
		return get("wx.api.base") + "/sns/userinfo?access_token=" + accessToken + "&openid=" + openId;
	}

	public static String getQQAccessTokenWebUrl(String code) {
		return qqAccessTokenUrl(get("qq.api.base") + "/oauth2.0/token", "qq.appid", "qq.appkey", code,
				"qq.redirect.uri");
	}

	/**
	 * 第二个网页应用
	 */
	public static String getQQAccessTokenWebUrl2(String code) {
		return qqAccessTokenUrl(get("qq.api.base") + "/oauth2.0/token", "qq.appid2", "qq.appkey2", code,
				"qq.redirect.uri2");
	}

	public static String getQQAccessTokenWapUrl(String code) {
		// The wap flow has its own base, path and redirect property but reuses the first web app's
		// id and key.
		return qqAccessTokenUrl(get("qq.wap.api.base") + "/moc2/token", "qq.appid", "qq.appkey", code,
				"qq.wap.redirect.uri");
	}

	/**
	 * appId, appKey and redirect are property names, not values; they are resolved here, so the
	 * web, second web and wap variants reuse this by passing different names.
	 */
	private static String qqAccessTokenUrl(String url, String appId, String appKey, String code, String redirect) {
		return url + "?grant_type=authorization_code&client_id=" + get(appId) + "&client_secret=" + get(appKey)
				+ "&code=" + code + "&redirect_uri=" + redirect(redirect);
	}

	public static String getQQOpenIdWebUrl(String accessToken) {
		return get("qq.api.base") + "/oauth2.0/me?access_token=" + accessToken;
	}

	public static String getQQOpenIdWapUrl(String accessToken) {
		return get("qq.wap.api.base") + "/moc2/me?access_token=" + accessToken;
	}

	public static String getQQUserInfoByApiUrl(String accessToken, String openId) {
		return qqUserInfoUrl(accessToken, get("qq.appid"), openId);
	}

	/**
	 * 第二个网页应用
	 */
	public static String getQQUserInfoByWebUrl(String accessToken, String openId) {
		return qqUserInfoUrl(accessToken, get("qq.appid2"), openId);
	}

	/**
	 * Here appId is already a resolved value, unlike qqAccessTokenUrl, which takes property names.
	 */
	private static String qqUserInfoUrl(String accessToken, String appId, String openId) {
		return get("qq.api.base") + "/user/get_user_info?access_token=" + accessToken + "&oauth_consumer_key="
				+ appId + "&openid=" + openId;
	}

	/**
	 * 需以POST方式请求
	 */
	public static String getSinaWBAccessTokenWebUrl(String code) {
		return sinaWBAccessTokenUrl(code, "weibo.redirect.uri");
	}

	public static String getSinaWBAccessTokenWapUrl(String code) {
		return sinaWBAccessTokenUrl(code, "weibo.wap.redirect.uri");
	}

	private static String sinaWBAccessTokenUrl(String code, String redirect) {
		return get("weibo.api.base") + "/oauth2/access_token?client_id=" + get("weibo.appkey") + "&client_secret="
				+ get("weibo.secret") + "&grant_type=authorization_code&code=" + code + "&redirect_uri="
				+ redirect(redirect);
	}

	public static String getSinaWbUserInfoUrl(String accessToken, String uid) {
		return get("weibo.api.base") + "/2/users/show.json?access_token=" + accessToken + "&uid=" + uid;
	}
}
