/*
 * Small working replacement for the shop's image upload server, which cannot be had here. It
 * answers /h5Upload/uploadImgSingle (where ZxingUtils.createAndUploadQRCode uploads): the file part
 * of the multipart/form-data request is stored in a folder and the reply is
 * {"result":"000","path":"<stored file>"}; a request without a file part gets result "001".
 * Request lines in proxy form (POST http://host/h5Upload/...) are taken too, so a JVM started with
 * -Dhttp.proxyHost=127.0.0.1 -Dhttp.proxyPort=PORT reaches it whatever host its URL names.
 *
 * Run: java stub.ImageUploadServer PORT [FOLDER]
 */
package stub;

import com.alibaba.fastjson.JSONObject;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.File;
import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.regex.Pattern;

public class ImageUploadServer {

	public static void main(String[] args) throws IOException {
		File folder = new File(args.length > 1 ? args[1] : "target/uploads");
		HttpServer server = start(Integer.parseInt(args[0]), folder);
		System.out.println("image upload server on 127.0.0.1:" + server.getAddress().getPort() + ", storing in "
				+ folder.getAbsolutePath());
	}

	public static HttpServer start(int port, File folder) throws IOException {
		folder.mkdirs();
		HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
		server.createContext("/h5Upload/uploadImgSingle", exchange -> {
			String contentType = exchange.getRequestHeaders().getFirst("Content-Type");
			String body = new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.ISO_8859_1);
			JSONObject reply = new JSONObject();
			String[] part = contentType == null || !contentType.contains("boundary=") ? null
					: filePart(body, contentType.substring(contentType.indexOf("boundary=") + 9));
			if (part == null) {
				reply.put("result", "001");
				reply.put("msg", "no file part");
			} else {
				String name = part[0];
				File stored = File.createTempFile("upload-", name.contains(".") ? name.substring(name.lastIndexOf('.')) : "",
						folder);
				Files.write(stored.toPath(), part[1].getBytes(StandardCharsets.ISO_8859_1));
				reply.put("result", "000");
				reply.put("path", stored.getAbsolutePath());
			}
			reply(exchange, 200, reply.toJSONString());
		});
		server.start();
		return server;
	}

	/**
	 * The file name and content (bytes as ISO-8859-1 text) of the first part that has a file name.
	 */
	private static String[] filePart(String body, String boundary) {
		for (String part : body.split("--" + Pattern.quote(boundary))) {
			int headerEnd = part.indexOf("\r\n\r\n");
			int nameStart = part.indexOf("filename=\"");
			if (headerEnd > 0 && nameStart > 0 && nameStart < headerEnd) {
				String name = part.substring(nameStart + 10, part.indexOf('"', nameStart + 10));
				return new String[] { name, part.substring(headerEnd + 4, part.length() - 2) };
			}
		}
		return null;
	}

	public static void reply(HttpExchange exchange, int status, String text) throws IOException {
		byte[] bytes = text.getBytes(StandardCharsets.UTF_8);
		exchange.sendResponseHeaders(status, bytes.length);
		try (OutputStream out = exchange.getResponseBody()) {
			out.write(bytes);
		}
	}
}
