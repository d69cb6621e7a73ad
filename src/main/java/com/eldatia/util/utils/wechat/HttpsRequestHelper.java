/*
 * Sends one HTTP or HTTPS request with an optional UTF-8 body and returns the response text
 * through HttpClient.readReply. Because readReply reads the error stream for status 400 and above,
 * a 4xx or 5xx body comes back as an ordinary string.
 */
package com.eldatia.util.utils.wechat;

import com.eldatia.util.utils.http.HttpClient;

import java.io.IOException;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;

/**
 * 请求第三方接口(http或https)
 */
public class HttpsRequestHelper {

	/**
	 * @param method GET或POST
	 * @param body 请求内容，为null时不发送
	 * @return 返回的内容
	 */
	public static String doHttpsRequest(String requestUrl, String method, String body) {
		try {
			HttpURLConnection conn = (HttpURLConnection) new URL(requestUrl).openConnection();
			conn.setRequestMethod(method);
			// Ten-second limits for connecting and for each read.
			conn.setConnectTimeout(10000);
			conn.setReadTimeout(10000);
			if (body != null) {
				conn.setDoOutput(true);
				try (OutputStream out = conn.getOutputStream()) {
					out.write(body.getBytes(StandardCharsets.UTF_8));
				}
			}
			return HttpClient.readReply(conn);
		} catch (IOException e) {
			// Connection and I/O failures become an unchecked IllegalStateException naming the
			// URL.
			throw new IllegalStateException("请求" + requestUrl + "失败", e);
		}
	}
}
