/*
 * Checks that ZxingUtils renders text as a QR image of the asked size that ZXing decodes back to
 * the same text. Also checks that createAndUploadQRCode posts the image and returns the stored
 * file's path, or null when the server refuses it or the address is unknown.
 */
package com.eldatia.util.utils.zxing;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import com.google.zxing.BinaryBitmap;
import com.google.zxing.MultiFormatReader;
import com.google.zxing.client.j2se.BufferedImageLuminanceSource;
import com.google.zxing.common.HybridBinarizer;
import com.sun.net.httpserver.HttpServer;

import java.awt.image.BufferedImage;
import java.io.File;
import java.nio.file.Files;

import javax.imageio.ImageIO;

import org.junit.Test;

import stub.ImageUploadServer;

public class ZxingUtilsTest {

	/**
	 * Throws ZXing's NotFoundException when the image holds no readable code, which fails the
	 * test.
	 */
	private static String decode(BufferedImage image) throws Exception {
		return new MultiFormatReader()
				.decode(new BinaryBitmap(new HybridBinarizer(new BufferedImageLuminanceSource(image)))).getText();
	}

	@Test
	public void codeIsUploadedAndDecodesToTheText() throws Exception {
		File folder = Files.createTempDirectory("uploads").toFile();
		HttpServer server = ImageUploadServer.start(0, folder);
		try {
			String base = "http://127.0.0.1:" + server.getAddress().getPort();
			String path = ZxingUtils.createAndUploadQRCode(base + "/h5Upload/uploadImgSingle?method=quality", "file",
					"http://weibo.com/login.php", 300, 300);
			// The upload server writes into the temp folder and replies with the absolute path, so
			// the file can be read back here.
			assertEquals(folder.getAbsolutePath(), new File(path).getParent());
			assertEquals("http://weibo.com/login.php", decode(ImageIO.read(new File(path))));

			// Added to the running server; it answers result 001 to any request.
			server.createContext("/refused", exchange -> ImageUploadServer.reply(exchange, 200, "{\"result\":\"001\"}"));
			assertNull(ZxingUtils.createAndUploadQRCode(base + "/refused", "file", "hello", 100, 100));
			// No context matches this path, so the server replies 404.
			assertNull(ZxingUtils.createAndUploadQRCode(base + "/h5Upload/uploadImgMissing", "file", "abc", 100, 100));
		} finally {
			server.stop(0);
		}
	}

	@Test
	public void pngOfTheAskedSize() throws Exception {
		BufferedImage image = ImageIO.read(ZxingUtils.getCode("hello", "png", 200, 200));
		assertEquals(200, image.getWidth());
		assertEquals(200, image.getHeight());
		assertEquals("hello", decode(image));
	}
}
