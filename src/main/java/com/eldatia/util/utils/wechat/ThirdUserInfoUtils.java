/*
 * Turns a third-party login authorization code into a ThirdUserInfo profile, trying WeChat, QQ or
 * Sina Weibo endpoints. getThirdUserInfo can first read the RedisCache under THIRD_KEY plus the
 * code, then falls back to getThirdUserInfoByApi, which picks a provider by channel id. Only the
 * WeChat path writes that cache entry, so a cache hit needs an earlier getWxUserInfo call for the
 * same code. Each provider does two HTTPS calls: the code is exchanged for an access token and
 * user id, then those fetch the profile. QQ token and openid replies are plain text, parsed by
 * getValueFromQQStringRespond.
 */
package com.eldatia.util.utils.wechat;

import com.alibaba.fastjson.JSONObject;
import com.eldatia.util.cache.RedisCache;
import com.eldatia.util.exception.BusinessException;
import com.eldatia.util.utils.Assert;

import org.apache.commons.lang.StringUtils;
import org.apache.logging.log4j.LogManager;
import org.apache.logging.log4j.Logger;
import org.springframework.beans.factory.annotation.Autowired;

public class ThirdUserInfoUtils {
	private Logger log = LogManager.getLogger(ThirdUserInfoUtils.class);

	private final static String ERROR_MESSAGE = "获取用户信息不成功，请稍后再试";

	/**
	 * Prefix of the cache key; the full key is this prefix followed by the raw access code, for
	 * example THIRD_KEY:abc for code abc.
	 */
	public static final String THIRD_KEY = "THIRD_KEY:";

	/**
	 * Filled only when this class is a Spring-managed bean. getWxUserInfo needs it to write the
	 * cache, and getThirdUserInfo with from_cache to read it.
	 */
	@Autowired
	private RedisCache redisCache;

	/**
	 * 获取第三方用户信息
	 *
	 * @param accessCode
	 *            第三方用户访问获取信息凭证
	 * @param channelId
	 *            第三方渠道编号
	 * @throws BusinessException
	 *             如果获取不到用户信息，则抛出异常
	 */
	public ThirdUserInfo getThirdUserInfo(String accessCode, Integer channelId,
                                          Integer clientType, boolean from_cache) {
		Assert.errParam(channelId, "第三方登录渠道编号不能为空");
		Assert.errParam(accessCode, "第三方用户信息访问凭证不能为空");
		ThirdUserInfo thirdUserInfo = null;
		// With from_cache false, or on a miss, control falls through to the remote call; this
		// method itself never writes the cache.
		if (from_cache) {
			thirdUserInfo = (ThirdUserInfo) redisCache.get(THIRD_KEY + accessCode);
		}
		if (thirdUserInfo == null) {
			thirdUserInfo = getThirdUserInfoByApi(accessCode, channelId, clientType);
		}
		return thirdUserInfo;
	}

	/**
	 * 根据渠道编号到对应第三方接口获取用户信息
	 */
	public ThirdUserInfo getThirdUserInfoByApi(String accessCode, Integer channelId,
                                               Integer clientType) {
		Assert.errParam(channelId, "第三方登录渠道编号不能为空");
		Assert.errParam(accessCode, "第三方用户信息访问凭证不能为空");
		ThirdUserInfo thirdUserInfo = null;
		// Channel 1 goes to getWxUserInfo, which also caches, and 2 goes to the QQ web flow; 3 and
		// any other id return null without a remote call, so callers must handle null.
		switch (channelId) {
			case 1:
				thirdUserInfo = getWxUserInfo(accessCode, clientType);
				break;
			case 2:
				thirdUserInfo = getQQUserInfo(accessCode, clientType);
				break;
			case 3:
				break;
			default:
				thirdUserInfo = null;
				break;
		}
		return thirdUserInfo;
	}

	private ThirdUserInfo getQQUserInfo(String accessCode, Integer clientType) {
		Assert.errParam(clientType, "客户端类型不能为空");
		Assert.errParam(accessCode, "用户信息访问accessCode不能为空");
		// clientType is only checked for null; the web flow is used whatever its value.
		return getQQUserInfoWeb(accessCode);
	}

	private ThirdUserInfo getQQUserInfoWeb(String accessCode) {
		// The token feeds the openid request, and both feed the profile request; a null token from
		// the parser is passed on unchecked.
		String access_token = getQQAsscessTokenWeb(accessCode);
		String openid = getQQOpenIdWeb(access_token);
		return getQQUserInfoByApi(access_token, openid);
	}

	/**
	 * Differs from getQQUserInfoWeb by using the second token URL and by filling openId as well as
	 * uuid.
	 */
	public ThirdUserInfo getQQUserInfoWebByCode(String accessCode) {
		String access_token = getQQAsscessTokenWeb2(accessCode);
		String openid = getQQOpenIdWeb(access_token);
		String url = ApiUrlGenerator.getQQUserInfoByWebUrl(access_token, openid);
		log.debug("QQ服务器返回结果:{}", url);
		JSONObject respondJson = getRespondJson(url);
		log.error("QQ服务器返回结果:{}", respondJson);
		ThirdUserInfo qqUserInfo = null;
		// A non-negative ret counts as success; otherwise the result stays null and the reply's
		// msg is logged.
		if (respondJson != null && respondJson.getInteger("ret") >= 0) {
			qqUserInfo = new ThirdUserInfo();
			qqUserInfo.setUuid(openid);
			qqUserInfo.setOpenId(openid);
			qqUserInfo.setNickname(respondJson.getString("nickname"));
			qqUserInfo.setHeadPic(respondJson.getString("figureurl_qq_1"));
		} else {
			log.debug("获取qq用户信息失败，原因：" + (respondJson == null ? null : respondJson.getString("msg")));
		}

		return qqUserInfo;
	}

	/**
	 * 获取网页授权 access-token
	 */
	public String getQQAsscessTokenWeb(String accessCode) {
		String getAccessTokenUri = ApiUrlGenerator.getQQAccessTokenWebUrl(accessCode);
		String respondString = getRespondString(getAccessTokenUri);
		return getValueFromQQStringRespond(respondString, "access_token");
	}

	public String getQQAsscessTokenWeb2(String accessCode) {
		String getAccessTokenUri = ApiUrlGenerator.getQQAccessTokenWebUrl2(accessCode);
		log.debug("请求获取tokenURL={}", getAccessTokenUri);
		String respondString = getRespondString(getAccessTokenUri);
		log.debug("请求获取token返回结果={}", respondString);
		return getValueFromQQStringRespond(respondString, "access_token");
	}

	/**
	 * 获取openid
	 *
	 * @param access_token
	 */
	public String getQQOpenIdWeb(String access_token) {
		String getOpenIdUrl = ApiUrlGenerator.getQQOpenIdWebUrl(access_token);
		log.debug("请求i获取OpenId URL={}", getOpenIdUrl);
		String respondString = getRespondString(getOpenIdUrl);
		log.debug("请求i获取OpenId 返回结果={}", respondString);
		return getValueFromQQStringRespond(respondString, "openid");
	}

	private ThirdUserInfo getQQUserInfoWap(String accessCode) {
		String access_token = getQQAsscessTokenWap(accessCode);
		String openid = getQQOpenIdWap(access_token);
		return getQQUserInfoByApi(access_token, openid);
	}

	/**
	 * 获取移动端授权 access-token
	 */
	public String getQQAsscessTokenWap(String accessCode) {
		String getAccessTokenUri = ApiUrlGenerator.getQQAccessTokenWapUrl(accessCode);
		String respondString = getRespondString(getAccessTokenUri);
		return getValueFromQQStringRespond(respondString, "access_token");
	}

	/**
	 * 获取openid
	 *
	 * @param access_token
	 */
	public String getQQOpenIdWap(String access_token) {
		String getOpenIdUrl = ApiUrlGenerator.getQQOpenIdWapUrl(access_token);
		String respond = getRespondString(getOpenIdUrl);
		return getValueFromQQStringRespond(respond, "openid");
	}

	public ThirdUserInfo getQQUserInfoByApi(String access_token, String openid) {
		String url = ApiUrlGenerator.getQQUserInfoByApiUrl(access_token, openid);
		JSONObject respondJson = getRespondJson(url);
		log.error("QQ服务器返回结果:{}", respondJson);
		ThirdUserInfo qqUserInfo = null;
		if (respondJson != null && respondJson.getInteger("ret") >= 0) {
			qqUserInfo = new ThirdUserInfo();
			// Only uuid is set here; openId stays unset, unlike getQQUserInfoWebByCode.
			qqUserInfo.setUuid(openid);
			qqUserInfo.setNickname(respondJson.getString("nickname"));
			qqUserInfo.setHeadPic(respondJson.getString("figureurl_qq_1"));
		} else {
			log.debug("获取qq用户信息失败，原因：" + (respondJson == null ? null : respondJson.getString("msg")));
		}

		return qqUserInfo;
	}

	private ThirdUserInfo getSinaWeiBoUserInfoWeb(String accessCode) {
		Assert.errParam(accessCode, "用户信息访问accessCode不能为空");
		ThirdUserInfo wbThirdUserInfo = null;
		// Any Exception thrown inside this try is logged and swallowed, so every failure on this
		// path shows up as a null return.
		try {
			String access_token_uri = ApiUrlGenerator.getSinaWBAccessTokenWebUrl(accessCode);
			JSONObject respond_json = getRespondJson(access_token_uri, "POST");
			String uid = null;
			String access_token = null;
			// The token reply must have at least four top-level fields before uid and access_token
			// are read; with fewer, both stay null and the checks below reject them.
			if (respond_json != null && respond_json.size() >= 4) {
				uid = respond_json.getString("uid");
				access_token = respond_json.getString("access_token");
			}
			Assert.errParam(uid, "获取微博用户信息失败(错误码:0x02)");
			Assert.errParam(access_token, "获取微博用户信息失败(错误码:0x03)");
			String user_infor_uri = ApiUrlGenerator.getSinaWbUserInfoUrl(access_token, uid);
			JSONObject user_json = getRespondJson(user_infor_uri);
			// The profile reply needs at least eight top-level fields; with fewer, no object is
			// built and null is returned.
			if (user_json != null && user_json.size() >= 8) {
				wbThirdUserInfo = new ThirdUserInfo();
				wbThirdUserInfo.setUuid(user_json.getString("idstr"));
				wbThirdUserInfo.setNickname(user_json.getString("screen_name"));
				wbThirdUserInfo.setHeadPic(user_json.getString("profile_image_url"));
			}
		} catch (Exception e) {
			log.debug("根据accessCode从微博出获取用户信息失败，发送异常");
			e.printStackTrace();
		}
		return wbThirdUserInfo;
	}

	/**
	 * Same steps as getSinaWeiBoUserInfoWeb, but with the mobile token URL and distinct error
	 * codes in the messages.
	 */
	private ThirdUserInfo getSinaWeiBoUserInfoWap(String accessCode) {
		Assert.errParam(accessCode, "用户信息访问accessCode不能为空");
		ThirdUserInfo wbThirdUserInfo = null;
		try {
			String access_token_uri = ApiUrlGenerator.getSinaWBAccessTokenWapUrl(accessCode);
			JSONObject respond_json = getRespondJson(access_token_uri, "POST");
			String uid = null;
			String access_token = null;
			if (respond_json != null && respond_json.size() >= 4) {
				uid = respond_json.getString("uid");
				access_token = respond_json.getString("access_token");
			}
			Assert.errParam(uid, "获取微博用户信息失败(错误码:0x021)");
			Assert.errParam(access_token, "获取微博用户信息失败(错误码:0x031)");
			String user_infor_uri = ApiUrlGenerator.getSinaWbUserInfoUrl(access_token, uid);
			JSONObject user_json = getRespondJson(user_infor_uri);
			if (user_json != null && user_json.size() >= 8) {
				wbThirdUserInfo = new ThirdUserInfo();
				wbThirdUserInfo.setUuid(user_json.getString("idstr"));
				wbThirdUserInfo.setNickname(user_json.getString("screen_name"));
				wbThirdUserInfo.setHeadPic(user_json.getString("profile_image_url"));
			}
		} catch (Exception e) {
			log.debug("根据accessCode从微博出获取用户信息失败，发送异常");
			e.printStackTrace();
		}
		return wbThirdUserInfo;
	}

	private ThirdUserInfo getWxUserInfo(String accessCode, Integer clientType) {
		return getWxUserInfo(accessCode);
	}

	/**
	 * 获取微信用户信息并缓存
	 */
	public ThirdUserInfo getWxUserInfo(String accessCode) {
		ThirdUserInfo wxThirdUserInfo = getWxUserInfoMethod(accessCode);
		// getWxUserInfoMethod either returns a filled object or throws, so only successful lookups
		// reach the cache, under the same key getThirdUserInfo reads.
		redisCache.put(THIRD_KEY + accessCode, wxThirdUserInfo, 6900);
		return wxThirdUserInfo;
	}
	
	public ThirdUserInfo getWxUserInfoNoCache(String accessCode){
		return getWxUserInfoMethod(accessCode);
	}
	
	public ThirdUserInfo getQQUserInfoNoCache(String accessCode){
		return  getQQUserInfoWeb(accessCode);
	}
	
	public ThirdUserInfo getSinaWeiboWebUserInfoNoCache(String accessCode){
		return getSinaWeiBoUserInfoWeb(accessCode);
	}
	
	public ThirdUserInfo getSinaWeiboWapUserInfoNoCache(String accessCode){
		return getSinaWeiBoUserInfoWap(accessCode);
	}

	/**
	 * 请求微信服务器获取用户信息
	 */
	private ThirdUserInfo getWxUserInfoMethod(String accessCode) {
		// Unlike the QQ and Weibo paths, every failure here throws BusinessException with code
		// "-2" and the shared message instead of returning null.
		Assert.errParam(accessCode, ERROR_MESSAGE);
		ThirdUserInfo wxThirdUserInfo = new ThirdUserInfo();
		// 获取access_toen 及 openId
		String access_token_uri = ApiUrlGenerator.getWxAccessTokenUrl(accessCode);
		JSONObject respond_json;
		try {
			// Network or parse errors from the helper are rethrown as BusinessException, so
			// callers see one exception type.
			respond_json = getRespondJson(access_token_uri);
		} catch (Exception e) {
			e.printStackTrace();
			log.error("向微信服务器请求获取access_token 失败!");
			throw new BusinessException("-2",ERROR_MESSAGE);
		}
		log.debug("请求微信服务器返回结果:{}",respond_json);

		// The token reply needs at least five top-level fields; shorter replies are rejected here
		// before openid is read.
		if (null == respond_json || respond_json.size() < 5) {
			log.error("向微信服务器请求获取access_token 失败!");
			throw new BusinessException("-2",ERROR_MESSAGE);
		}
		String openid = respond_json.getString("openid");
		String access_token = respond_json.getString("access_token");
		if (StringUtils.isBlank(openid) || StringUtils.isBlank(access_token)) {
			log.error(" openid 或 access_token 为空");
			throw new BusinessException("-2",ERROR_MESSAGE);
		}
		wxThirdUserInfo.setOpenId(openid);
		// 根据access_toen 及openId获取用户信息
		// 描述:http请求方式: GET
		// 例如:https://api.weixin.qq.com/sns/userinfo?access_token=ACCESS_TOKEN&openid=OPENID
		JSONObject user_json;
		try {
			String user_infor_uri = ApiUrlGenerator.getWxUserInfoUrl(access_token, openid);
			user_json = getRespondJson(user_infor_uri);
		} catch (Exception e) {
			e.printStackTrace();
			log.error("向微信服务器请求获取用户信息 失败!");
			throw new BusinessException("-2",ERROR_MESSAGE);
		}
		// The profile reply needs at least eight top-level fields to be accepted.
		if (null == user_json || user_json.size() < 8) {
			log.debug("微信返回的用户信息错误!");
			throw new BusinessException("-2",ERROR_MESSAGE);
		}
		// uuid comes from the profile's unionid, while openId keeps the openid from the token
		// reply.
		wxThirdUserInfo.setUuid(user_json.getString("unionid"));
		wxThirdUserInfo.setNickname(user_json.getString("nickname"));
		wxThirdUserInfo.setHeadPic(user_json.getString("headimgurl"));
		return wxThirdUserInfo;
	}

	/**
	 * Example: "2" gives 2; null or "" gives 0, which getThirdUserInfoByApi maps to null;
	 * non-numeric text throws NumberFormatException.
	 */
	public Integer getChannelIdFromState(String state) {
		if (state != null && !"".equals(state))
			return Integer.parseInt(state);
		return 0;
	}

	/**
	 * 将渠道编号组装成state 参数
	 * @param channelId
	 *            第三方渠道号
	 */
	public String getEmbodyChannelIdState(Integer channelId) {
		// Inverse of getChannelIdFromState: a null id becomes "", which reads back as 0.
		return channelId == null ? "" : channelId.toString();
	}

	/**
	 * Sends a GET with no body and parses the reply with fastjson; request and parse errors are
	 * not caught here.
	 */
	private final JSONObject getRespondJson(String uri) {

		JSONObject respond = JSONObject
				.parseObject(HttpsRequestHelper.doHttpsRequest(uri, "GET", null));
		log.debug("请求url" + uri + "　的返回为: " + respond);
		return respond;
	}

	/**
	 * Same as the one-argument form, but with the HTTP method chosen by the caller; the Weibo
	 * token exchange uses POST.
	 */
	private final JSONObject getRespondJson(String uri, String method) {

		JSONObject respond = JSONObject.parseObject(HttpsRequestHelper.doHttpsRequest(uri, method, null));
		log.debug("请求url" + uri + "　的返回为: " + respond);
		return respond;
	}

	private final String getRespondString(String uri) {
		String respond = HttpsRequestHelper.doHttpsRequest(uri, "GET", null);
		log.debug("请求url" + uri + "　的返回为: " + respond);
		return respond;
	}

	/**
	 * 从QQ接口返回内容（callback(...) 形式的JSON或 key=value&... 形式）中获取对应的值
	 */
	private String getValueFromQQStringRespond(String respond, String key) {
		if ((respond == null) || ("".equals(respond))) {
			return null;
		}

		String value = null;
		JSONObject respondJson = null;
		String[] kvs;
		// Example: for "callback({...});" the substring drops the nine characters of "callback("
		// and the last two, ");", leaving the JSON text; the value is then read by key.
		if (respond.contains("callback")) {
			respond = respond.substring(9, respond.length() - 2);
			respondJson = JSONObject.parseObject(respond);
			value = respondJson.getString(key);
			return value;
		}
		// Example: "access_token=T&expires_in=N" splits into two pairs; the first pair whose text
		// contains the key wins, and its part after "=" is returned.
		if (respond.contains("=")) {
			kvs = respond.split("&");
			for (int i = 0; i < kvs.length; i++) {
				if (kvs[i].contains(key)) {
					value = kvs[i].split("=")[1];
					break;
				}
			}
		} else {
			// A reply in neither form throws IllegalArgumentException rather than returning null.
			log.error("调用qq第三方登录接口返回值异常");
			throw new IllegalArgumentException("调用qq第三方登录接口返回值异常");
		}
		return value;
	}
}
