/*
 * Splash images are cached in the cache folder's ad directory, with one file per URL named by the
 * URL's MD5 hex. getAdFileFromNet checks the cache. On a miss it starts a thread that runs
 * download, which writes a temporary file and renames it into place once the body is fully
 * written.
 */
package com.by.yuquan.app.base.utils;

import android.content.Context;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.security.MessageDigest;

import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

/**
 * 开屏广告图：已下载过的直接返回本地文件；没有时在后台下载（下次启动可用），本次返回 null，不阻塞界面。
 */
public class ToolsUtils {

    /**
     * One client is shared by every download this class starts.
     */
    private static final OkHttpClient client = new OkHttpClient();

    public static File getAdFileFromNet(Context context, final String url) {
        if (url == null || url.isEmpty()) {
            return null;
        }
        File dir = new File(context.getCacheDir(), "ad");
        // The same URL always maps to the same name, so a later call finds the file that an
        // earlier background download left.
        final File file = new File(dir, md5(url));
        // An empty file does not count as cached, so its URL is downloaded again.
        if (file.exists() && file.length() > 0) {
            return file;
        }
        dir.mkdirs();
        new Thread(new Runnable() {
            @Override
            public void run() {
                download(url, file);
            }
        }).start();
        return null;
    }

    private static void download(String url, File file) {
        // The body goes to name.tmp first, so the cache check above only sees a file after it has
        // been fully written.
        File tmp = new File(file.getPath() + ".tmp");
        Request request = new Request.Builder().url(url).build();
        try (Response response = client.newCall(request).execute()) {
            if (!response.isSuccessful() || response.body() == null) {
                return;
            }
            try (InputStream in = response.body().byteStream(); OutputStream out = new FileOutputStream(tmp)) {
                byte[] buffer = new byte[8192];
                int len;
                while ((len = in.read(buffer)) != -1) {
                    out.write(buffer, 0, len);
                }
            }
            tmp.renameTo(file);
        } catch (Exception e) {
            // Any failure, whether from the network, the write or the rename, removes the partial
            // temp file and leaves nothing cached.
            tmp.delete();
        }
    }

    private static String md5(String text) {
        try {
            byte[] digest = MessageDigest.getInstance("MD5").digest(text.getBytes("UTF-8"));
            StringBuilder sb = new StringBuilder();
            for (byte b : digest) {
                // Each byte becomes two lowercase hex digits; for example, 0x0a gives "0a". A
                // 16-byte digest therefore names the file with 32 characters.
                sb.append(String.format("%02x", b));
            }
            return sb.toString();
        } catch (Exception e) {
            // If MD5 or UTF-8 is unavailable, the name falls back to the string's hash code, which
            // may start with a minus sign.
            return String.valueOf(text.hashCode());
        }
    }
}
