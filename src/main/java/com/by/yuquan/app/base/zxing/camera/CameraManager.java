/*
 * Stand-in for the device camera (see the README): a camera can't be had on this host. What the
 * camera has in view is the image file camera/frame.png in the app's files folder; a frame is that
 * image, or null while the file is absent. CaptureActivity decodes the frames it takes.
 */
package com.by.yuquan.app.base.zxing.camera;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;

public class CameraManager {
    private final File view;

    public CameraManager(Context context) {
        view = new File(new File(context.getFilesDir(), "camera"), "frame.png");
    }

    /** The frame now in view, or null when nothing is. */
    public Bitmap takeFrame() {
        if (!view.exists()) {
            return null;
        }
        try (FileInputStream in = new FileInputStream(view)) {
            return BitmapFactory.decodeStream(in);
        } catch (IOException e) {
            return null;
        }
    }
}
