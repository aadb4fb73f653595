/*
 * Stand-in for com.xu.my_library.Tools (not served): saveImageToSdCard downloads an image with
 * OkHttp (served) into the app's pictures folder, tells the media scanner, and returns the
 * file's path, or null when the address is empty or the download fails. It blocks: call it off
 * the main thread.
 */
package com.xu.my_library;

import android.content.Context;
import android.media.MediaScannerConnection;
import android.os.Environment;
import android.text.TextUtils;

import java.io.File;
import java.io.FileOutputStream;
import java.io.OutputStream;

import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

public class Tools {

    public static String saveImageToSdCard(Context context, String imageUrl, String fileName) {
        if (TextUtils.isEmpty(imageUrl)) {
            return null;
        }
        File folder = context.getExternalFilesDir(Environment.DIRECTORY_PICTURES);
        if (folder == null) {
            folder = new File(context.getFilesDir(), Environment.DIRECTORY_PICTURES);
        }
        if (TextUtils.isEmpty(fileName)) {
            fileName = "IMG_" + System.currentTimeMillis() + ".jpg";
        }
        File file = new File(folder, fileName);
        try (Response response = new OkHttpClient().newCall(new Request.Builder().url(imageUrl).build()).execute()) {
            if (!response.isSuccessful() || response.body() == null) {
                return null;
            }
            folder.mkdirs();
            try (OutputStream out = new FileOutputStream(file)) {
                out.write(response.body().bytes());
            }
        } catch (Exception e) {
            file.delete();
            return null;
        }
        MediaScannerConnection.scanFile(context, new String[]{file.getPath()}, null, null);
        return file.getPath();
    }
}
