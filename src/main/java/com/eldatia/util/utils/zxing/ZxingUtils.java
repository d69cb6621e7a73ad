/*
 * Turns text into a QR code image held in memory and can upload it as a PNG, returning the path
 * the upload service reports. getCode renders the image with ZXing using the shared UTF-8 hint map
 * and returns null if encoding or image writing fails. createAndUploadQRCode passes that stream to
 * HttpClient.uploadSingleFile, parses the JSON reply and returns its "path" only when "result" is
 * "000".
 */
package com.eldatia.util.utils.zxing;

import com.alibaba.fastjson.JSONObject;
import com.google.zxing.BarcodeFormat;
import com.google.zxing.EncodeHintType;
import com.google.zxing.MultiFormatWriter;
import com.google.zxing.WriterException;
import com.google.zxing.client.j2se.MatrixToImageWriter;
import com.google.zxing.common.BitMatrix;
import com.eldatia.util.utils.http.HttpClient;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.util.HashMap;
import java.util.Map;

public class ZxingUtils {
	
	/**
	 * Filled once in the static block and only read afterwards, so every call encodes content as
	 * UTF-8 and non-ASCII text survives.
	 */
	private static Map<EncodeHintType, String> hints;
	
	static {
		hints = new HashMap<EncodeHintType, String>();
		hints.put(EncodeHintType.CHARACTER_SET, "utf-8");
	}

	public static void main(String[] args) throws Exception {
		String uploadUrl = "http://img.upload-host.example/h5Upload/uploadImgSingle?method=quality";
		// Demo call that renders a 500 by 500 code for a fixed URL, uploads it under the form
		// field "file" and prints the returned path or null.
		String url = createAndUploadQRCode(uploadUrl, "file", "http://weibo.com/login.php", 500, 500);
		System.out.println(url);
	}
	
	/**
     * 根据内容获取二维码输入流
     */
    public static ByteArrayInputStream getCode(String content, String imgType, int width, int height) {  
        ByteArrayInputStream in = null;
        ByteArrayOutputStream out = null;
        try {  
            out = new ByteArrayOutputStream();
            // 生成二维码
            MultiFormatWriter writer = new MultiFormatWriter();  
            // A WriterException here skips the rest of the block, so in stays null and the caller
            // gets null.
            BitMatrix bitMatrix = writer.encode(content, BarcodeFormat.QR_CODE, width, height, hints);  
  
            // imgType must name a format the image writer supports, such as "png"; otherwise an
            // IOException also leaves the result null.
            MatrixToImageWriter.writeToStream(bitMatrix, imgType, out);  
            in = new ByteArrayInputStream(out.toByteArray());
        } catch (WriterException e) {  
            e.printStackTrace(); 
        } catch (IOException e) {  
            e.printStackTrace();  
        } finally {
        	if (out != null) {
        		try {
					out.close();
				} catch (IOException e) {
					e.printStackTrace();
				}
			}
        }  
        return in;  
    }
    
    public static String createAndUploadQRCode(String uploadUrl, String name, String content, 
    												int width, int height) {
    	ByteArrayInputStream image = getCode(content, "png", width, height);
    	// Null means rendering failed, so nothing is sent.
    	if (image == null) {
    		return null;
    	}
    	String result = HttpClient.uploadSingleFile(uploadUrl, name, image, "QRCode.png");
    	JSONObject obj = JSONObject.parseObject(result);
		if (obj != null) {
			String code = obj.getString("result");
			// "000" is the only code taken as success; any other code or an unparsable reply gives
			// null.
			if ("000".equals(code)) {
				return obj.getString("path");
			}
		}
		return null;
    }
}
