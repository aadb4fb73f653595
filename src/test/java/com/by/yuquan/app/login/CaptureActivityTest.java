/*
 * Checks that the scan screen decodes a QR code image and returns its text as the activity result.
 * show() writes the frame as a PNG to camera/frame.png in the app's files folder, and this is the
 * frame the scan screen reads. NATIVE graphics mode is needed so that bitmap pixels and PNG
 * compression behave as on a device. scan() is package-visible because LoginTest feeds its result
 * into the login screen.
 */
package com.by.yuquan.app.login;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;

import com.by.yuquan.app.base.zxing.android.CaptureActivity;
import com.google.zxing.BarcodeFormat;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.qrcode.QRCodeWriter;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;
import java.io.FileOutputStream;
import java.time.Duration;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The scan screen reads the QR code that the (stand-in) camera has in view and returns its text. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class CaptureActivityTest {

    /** Puts this QR code in front of the camera, runs the scan screen and returns its result. */
    static Intent scan(String text) throws Exception {
        // The frame is written before the activity is built, so the first scan attempt already
        // sees it.
        show(qrCode(text));
        CaptureActivity screen = Robolectric.buildActivity(CaptureActivity.class).setup().get();
        // Idling the main looper runs the posted decode result. After that, the screen must have
        // finished with RESULT_OK.
        shadowOf(screen.getMainLooper()).idle();
        assertTrue(screen.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(screen).getResultCode());
        return shadowOf(screen).getResultIntent();
    }

    private static Bitmap qrCode(String text) throws Exception {
        // The requested size is 240 by 240. Each set module becomes a black pixel and every other
        // pixel white, so the whole bitmap is written.
        BitMatrix matrix = new QRCodeWriter().encode(text, BarcodeFormat.QR_CODE, 240, 240);
        Bitmap bitmap = Bitmap.createBitmap(matrix.getWidth(), matrix.getHeight(), Bitmap.Config.ARGB_8888);
        for (int x = 0; x < matrix.getWidth(); x++) {
            for (int y = 0; y < matrix.getHeight(); y++) {
                bitmap.setPixel(x, y, matrix.get(x, y) ? Color.BLACK : Color.WHITE);
            }
        }
        return bitmap;
    }

    private static void show(Bitmap frame) throws Exception {
        Context app = RuntimeEnvironment.getApplication();
        File file = new File(new File(app.getFilesDir(), "camera"), "frame.png");
        // mkdirs() returns false when the folder already exists, and that result is ignored, so an
        // existing frame is simply overwritten.
        file.getParentFile().mkdirs();
        try (FileOutputStream out = new FileOutputStream(file)) {
            // PNG is lossless, and the quality argument of 100 is ignored for it, so the decoder
            // sees exactly the pixels of the matrix.
            frame.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
    }

    @Test
    public void readsTheCodeInView() throws Exception {
        // The result extra under DECODED_CONTENT_KEY must match the encoded URL character for
        // character.
        assertEquals("http://example.invalid/i?invite_code=YQ1001", scan("http://example.invalid/i?invite_code=YQ1001")
                .getStringExtra(CaptureActivity.DECODED_CONTENT_KEY));
    }

    @Test
    public void keepsLookingUntilACodeIsInView() throws Exception {
        // With no code in view, each idleFor advances the clock by one second, and the screen
        // keeps scanning without finishing.
        ActivityController<CaptureActivity> controller = Robolectric.buildActivity(CaptureActivity.class).setup();
        CaptureActivity screen = controller.get();
        shadowOf(screen.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertFalse(screen.isFinishing());
        // A picture with no code in it.
        show(Bitmap.createBitmap(50, 50, Bitmap.Config.ARGB_8888));
        shadowOf(screen.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertFalse(screen.isFinishing());
        show(qrCode("YQ1002"));
        shadowOf(screen.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertTrue(screen.isFinishing());
        // Here the result is read through the literal key "codedContent".
        assertEquals("YQ1002", shadowOf(screen).getResultIntent().getStringExtra("codedContent"));
    }
}
