/*
 * Renders text as a QR code bitmap of the requested size, using UTF-8 and the highest
 * error-correction level, and draws one bitmap over another at a given offset.
 */
package com.zalletia.edu.util;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.EncodeHintType;
import com.google.zxing.WriterException;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.qrcode.decoder.ErrorCorrectionLevel;
import com.google.zxing.MultiFormatWriter;

import java.util.Hashtable;

/**
 * 二位码生成
 */
public class QrCodeUtils {
	private static final int DEFAULT_SIZE = 40;

	public static Bitmap createQrCode(Context context, String url, final int widthPix, final int heightPix) throws WriterException {
		Bitmap bitmap = null;
		MultiFormatWriter writer = new MultiFormatWriter();
		Hashtable<EncodeHintType, Object> hints = new Hashtable<EncodeHintType, Object>();
		hints.put(EncodeHintType.CHARACTER_SET, "UTF-8"); // 设置字符编码
		hints.put(EncodeHintType.ERROR_CORRECTION, ErrorCorrectionLevel.H); // 设置误差纠正等级
		BitMatrix matrix = writer.encode(url, BarcodeFormat.QR_CODE, widthPix, heightPix, hints);
		int width = matrix.getWidth(); // 得到二维码矩阵的宽
		int height = matrix.getHeight();// 得到二维码矩阵的高
		// Entries start at 0, fully transparent, and each dark module becomes opaque black, so the
		// light parts of the code show whatever lies behind the bitmap.
		int[] pixels = new int[width * height]; // 通过像素数组生成bitmap
		for (int y = 0; y < height; y++) {
			for (int x = 0; x < width; x++) {
				if (matrix.get(x, y)) {
					pixels[y * width + x] = 0xff000000;
				}
			}
		}
		bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_4444);
		bitmap.setPixels(pixels, 0, width, 0, 0, width, height);
		return bitmap;
	}

	public static Bitmap overlayBitmap(Bitmap src, Bitmap overlay, int[] position) {
		// Drawing goes into src itself, which must be mutable for Canvas; position[0] is the left
		// and position[1] the top edge of the overlay, in pixels.
		Canvas canvas = new Canvas(src);
		canvas.drawBitmap(overlay, position[0], position[1], null);
		return src;

	}
}
