/*
 * Sends HttpURLConnection requests and reads their bodies as UTF-8 text. uploadSingleFile
 * hand-builds a one-part multipart body around a random UUID boundary: part headers, the streamed
 * file, then the closing boundary. A successful response then goes to readReply, which
 * HttpsRequestHelper also uses.
 */
package com.eldatia.util.utils.http;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.UUID;

import org.apache.commons.io.IOUtils;

/**
 * 基于HttpURLConnection的请求，遵循JVM的http.proxyHost/http.proxyPort设置
 */
public class HttpClient {

	/**
	 * 以multipart/form-data上传单个文件
	 *
	 * @param name 文件的表单字段名
	 * @return 服务器返回的内容，请求失败或返回错误状态时为null
	 */
	public static String uploadSingleFile(String url, String name, InputStream in, String fileName) {
		String boundary = UUID.randomUUID().toString();
		try {
			HttpURLConnection conn = (HttpURLConnection) new URL(url).openConnection();
			conn.setRequestMethod("POST");
			conn.setDoOutput(true);
			conn.setRequestProperty("Content-Type", "multipart/form-data; boundary=" + boundary);
			try (OutputStream out = conn.getOutputStream()) {
				out.write(("--" + boundary + "\r\nContent-Disposition: form-data; name=\"" + name + "\"; filename=\""
						+ fileName + "\"\r\nContent-Type: application/octet-stream\r\n\r\n")
								.getBytes(StandardCharsets.UTF_8));
				// The caller's stream is copied but not closed here; closing it stays with the
				// caller.
				IOUtils.copy(in, out);
				out.write(("\r\n--" + boundary + "--\r\n").getBytes(StandardCharsets.UTF_8));
			}
			// A status of 400 or above gives null without reading the body.
			return conn.getResponseCode() >= 400 ? null : readReply(conn);
		} catch (IOException e) {
			e.printStackTrace();
			return null;
		}
	}

	/**
	 * 读取返回内容，错误状态时读取错误内容
	 */
	public static String readReply(HttpURLConnection conn) throws IOException {
		try (InputStream in = conn.getResponseCode() >= 400 ? conn.getErrorStream() : conn.getInputStream()) {
			// getErrorStream can be null when the server sends no error body, so that case reads
			// as an empty string.
			return in == null ? "" : IOUtils.toString(in, StandardCharsets.UTF_8);
		}
	}
}
