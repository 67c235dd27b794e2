/*
 * Unit checks of util rules: the mobile-number check, a stored decimal read back, which MIME type
 * courseware opens with, date formatting and parsing, and a QR code drawn on a poster and decoded
 * back. GraphicsMode NATIVE gives Bitmap real pixels, which the QR round trip needs because ZXing
 * reads them.
 */
package com.zalletia.edu.util;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.graphics.Bitmap;

import com.google.zxing.BinaryBitmap;
import com.google.zxing.RGBLuminanceSource;
import com.google.zxing.common.HybridBinarizer;
import com.google.zxing.qrcode.QRCodeReader;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;
import java.util.Calendar;

/** The util rules the jobs rest on: the phone-number check, stored settings, opening courseware, the date formats, the poster's QR code. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class UtilRulesTest {

    @Test
    public void phoneNumbersAreCheckedByCarrierPrefixAndLength() {
        assertTrue(FileNameUtils.isMobile("13812345678"));
        assertTrue(FileNameUtils.isMobile("19912345678"));
        assertTrue(FileNameUtils.isMobile("14712345678"));
        assertTrue(FileNameUtils.isMobile("14512345678"));
        assertFalse(FileNameUtils.isMobile("15412345678"));   // 154 is not a prefix
        assertFalse(FileNameUtils.isMobile("1381234567"));    // ten digits
        // 128 is rejected though it is eleven digits.
        assertFalse(FileNameUtils.isMobile("12812345678"));
    }

    @Test
    public void aStoredDecimalReadsBack() {
        // With no stored value, the default 1.5 comes back.
        assertEquals(1.5, AppInit.getDouble("rate", 1.5), 0);
        AppInit.put("rate", 2.25);
        assertEquals(2.25, AppInit.getDouble("rate", 1.5), 0);
    }

    @Test
    public void coursewareOpensByItsLastExtension() {
        Application app = RuntimeEnvironment.getApplication();
        // The folder name "v1.2" also holds a dot, so the type must come from the file's last
        // extension, pptx.
        DeviceInfoKt.openFile(app, new File(app.getCacheDir(), "v1.2/讲义.pptx").getPath());
        assertEquals("application/vnd.ms-powerpoint", shadowOf(app).getNextStartedActivity().getType());
        // The name "第1.2讲.pdf" holds two dots; only the last one, pdf, decides.
        DeviceInfoKt.openFile(app, new File(app.getCacheDir(), "第1.2讲.pdf").getPath());
        assertEquals("application/pdf", shadowOf(app).getNextStartedActivity().getType());
    }

    @Test
    public void datesFormatInTheirPatterns() {
        Calendar c = Calendar.getInstance();
        // clear zeroes seconds and milliseconds, so the expected values match exactly.
        c.clear();
        c.set(2024, Calendar.MARCH, 5, 9, 7);
        long millis = c.getTimeInMillis();
        assertEquals("2024-03-05 09:07", DateUtil.formatMillis(millis, DateUtil.DATE_TIME_PATTERN));
        assertEquals("3月5日", DateUtil.formatMillis(millis, DateUtil.MONTH_DAY_PATTERN));
        assertEquals("2024/03/05", DateUtil.formatSlashDate(millis));
        // A date with no time parses to midnight, 9 h 7 min before the time set above.
        assertEquals(millis - 9 * 3600_000L - 7 * 60_000L, DateUtil.parseToMillis("2024-03-05"));
        c.set(2024, Calendar.FEBRUARY, 29);
        // One year after 29 February 2024 lands on 28 February 2025, which has no 29th.
        assertEquals("2025/02/28", DateUtil.formatNextYear(c.getTimeInMillis()));
    }

    @Test
    public void posterQrCodeDecodesBackToItsText() throws Exception {
        // The non-ASCII text checks that it survives encoding into the code.
        String url = "http://127.0.0.1/community/42?邀请";
        Bitmap qr = QrCodeUtils.createQrCode(RuntimeEnvironment.getApplication(), url, 250, 250);
        // the code is black on transparent: put it on white, as the poster does
        Bitmap poster = Bitmap.createBitmap(qr.getWidth(), qr.getHeight(), Bitmap.Config.ARGB_8888);
        poster.eraseColor(0xffffffff);
        QrCodeUtils.overlayBitmap(poster, qr, new int[]{0, 0});
        int[] pixels = new int[poster.getWidth() * poster.getHeight()];
        poster.getPixels(pixels, 0, poster.getWidth(), 0, 0, poster.getWidth(), poster.getHeight());
        RGBLuminanceSource source = new RGBLuminanceSource(poster.getWidth(), poster.getHeight(), pixels);
        // HybridBinarizer turns the luminance into black and white before QRCodeReader decodes it.
        assertEquals(url, new QRCodeReader().decode(new BinaryBitmap(new HybridBinarizer(source))).getText());
    }
}
