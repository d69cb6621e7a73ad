/*
 * Plain stand-in for the WeChat, QQ and Sina Weibo sign-in APIs (sign-in services are not
 * rebuilt). One HTTP server answers every address ApiUrlGenerator builds, in the reply formats that
 * ThirdUserInfoUtils parses. Tokens, ids and names are made from the code it is given; each code
 * can be exchanged once per service, and a second exchange gets that service's error reply.
 * The library is pointed at it by system properties: -Dwx.api.base=http://127.0.0.1:PORT, and the
 * same for qq.api.base, qq.wap.api.base and weibo.api.base.
 *
 * Run: java stub.SignInServices PORT
 */
package stub;

import com.alibaba.fastjson.JSONObject;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;

public class SignInServices {

	private final Set<String> exchangedCodes = ConcurrentHashMap.newKeySet();

	// access token -> the code it was made from
	private final Map<String, String> tokens = new ConcurrentHashMap<String, String>();

	public static void main(String[] args) throws IOException {
		HttpServer server = start(Integer.parseInt(args[0]));
		System.out.println("sign-in stand-in on http://127.0.0.1:" + server.getAddress().getPort());
	}

	public static HttpServer start(int port) throws IOException {
		SignInServices services = new SignInServices();
		HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
		server.createContext("/", exchange -> {
			Map<String, String> query = new HashMap<String, String>();
			String rawQuery = exchange.getRequestURI().getRawQuery();
			for (String pair : rawQuery == null ? new String[0] : rawQuery.split("&")) {
				String[] kv = pair.split("=", 2);
				query.put(kv[0], kv.length > 1 ? URLDecoder.decode(kv[1], StandardCharsets.UTF_8) : "");
			}
			String reply = services.answer(exchange.getRequestURI().getPath(), query);
			if (reply == null) {
				ImageUploadServer.reply(exchange, 404, "{\"error\":\"not found\"}");
			} else {
				// Weibo answers its errors with status 400, the others with 200
				ImageUploadServer.reply(exchange, reply.startsWith("{\"error\"") ? 400 : 200, reply);
			}
		});
		server.start();
		return server;
	}

	/**
	 * A new access token for the code, or null when the service has already exchanged it.
	 */
	private String exchange(String service, String code) {
		if (code == null || code.isEmpty() || !exchangedCodes.add(service + ":" + code)) {
			return null;
		}
		String token = service + "-token-" + code;
		tokens.put(token, code);
		return token;
	}

	private String answer(String path, Map<String, String> query) {
		String code = query.get("code");
		String tokenCode = query.get("access_token") == null ? null : tokens.get(query.get("access_token"));
		String token;
		switch (path) {
		case "/sns/oauth2/access_token":
			token = exchange("wx", code);
			return token == null ? "{\"errcode\":40163,\"errmsg\":\"code been used\"}"
					: new JSONObject().fluentPut("access_token", token).fluentPut("expires_in", 7200)
							.fluentPut("refresh_token", "wx-refresh-" + code).fluentPut("openid", "wx-openid-" + code)
							.fluentPut("scope", "snsapi_userinfo").fluentPut("unionid", "wx-unionid-" + code)
							.toJSONString();
		case "/sns/userinfo":
			return tokenCode == null ? "{\"errcode\":40001,\"errmsg\":\"invalid credential\"}"
					: new JSONObject().fluentPut("openid", "wx-openid-" + tokenCode)
							.fluentPut("nickname", "wx-" + tokenCode).fluentPut("sex", 1).fluentPut("province", "")
							.fluentPut("city", "").fluentPut("country", "CN")
							.fluentPut("headimgurl", "http://wx.qlogo.cn/" + tokenCode)
							.fluentPut("privilege", new String[0]).fluentPut("unionid", "wx-unionid-" + tokenCode)
							.toJSONString();
		case "/oauth2.0/token":
		case "/moc2/token":
			token = exchange("qq", code);
			return token == null
					? "callback( {\"error\":100019,\"error_description\":\"code to access token error\"} );"
					: "access_token=" + token + "&expires_in=7776000&refresh_token=qq-refresh-" + code;
		case "/oauth2.0/me":
		case "/moc2/me":
			return tokenCode == null ? "callback( {\"error\":100016,\"error_description\":\"access token check failed\"} );"
					: "callback( {\"client_id\":\"stand-in\",\"openid\":\"qq-openid-" + tokenCode + "\"} );";
		case "/user/get_user_info":
			return tokenCode == null ? "{\"ret\":-1,\"msg\":\"access token check failed\"}"
					: new JSONObject().fluentPut("ret", 0).fluentPut("msg", "").fluentPut("nickname", "qq-" + tokenCode)
							.fluentPut("figureurl_qq_1", "http://qzapp.qlogo.cn/" + tokenCode).toJSONString();
		case "/oauth2/access_token":
			token = exchange("weibo", code);
			return token == null ? "{\"error\":\"invalid_grant\",\"error_code\":21325,\"request\":\"" + path + "\"}"
					: new JSONObject().fluentPut("access_token", token).fluentPut("expires_in", 157679999)
							.fluentPut("remind_in", 157679999).fluentPut("uid", "wb-uid-" + code).toJSONString();
		case "/2/users/show.json":
			return tokenCode == null ? "{\"error\":\"invalid_access_token\",\"error_code\":21332,\"request\":\"" + path + "\"}"
					: new JSONObject().fluentPut("id", tokenCode.hashCode()).fluentPut("idstr", "wb-uid-" + tokenCode)
							.fluentPut("screen_name", "wb-" + tokenCode).fluentPut("name", "wb-" + tokenCode)
							.fluentPut("location", "").fluentPut("description", "")
							.fluentPut("profile_image_url", "http://tva1.sinaimg.cn/" + tokenCode)
							.fluentPut("gender", "m").toJSONString();
		default:
			return null;
		}
	}
}
