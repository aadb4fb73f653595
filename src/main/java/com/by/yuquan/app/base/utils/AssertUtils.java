/*
 * Reads a whole asset file into a string, collecting it in 4 KB chunks before decoding it as
 * UTF-8.
 */
package com.by.yuquan.app.base.utils;

import android.content.Context;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;

/**
 * 读取 assets 下的文本文件
 */
public class AssertUtils {

    /**
     * @return 文件内容（UTF-8），文件不存在时为空串
     */
    public static String getAssetsString(Context context, String fileName) {
        // The stream is closed on every path, and any IOException, a missing file included,
        // returns an empty string.
        try (InputStream in = context.getAssets().open(fileName)) {
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            byte[] buffer = new byte[4096];
            int len;
            while ((len = in.read(buffer)) != -1) {
                out.write(buffer, 0, len);
            }
            // Decoding happens after all the bytes are in, so a character split across two chunks
            // still decodes correctly.
            return out.toString("UTF-8");
        } catch (IOException e) {
            return "";
        }
    }
}
