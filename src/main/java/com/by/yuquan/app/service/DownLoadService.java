/*
 * Runs each start request's download on its own thread, so onStartCommand returns at once and
 * several downloads can overlap. Each thread posts message 79 on EventBus whether or not the
 * download worked. It then starts the installer only for a fully written file. Finally it calls
 * stopSelf with its own startId, so the service stays up while a newer start request is still
 * pending.
 */
package com.by.yuquan.app.service;

import android.app.Service;
import android.content.Intent;
import android.net.Uri;
import android.os.IBinder;
import android.os.Message;
import android.support.v4.content.FileProvider;
import android.util.Log;

import org.greenrobot.eventbus.EventBus;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;

import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

/**
 * 后台下载：把 Intent 的 data 地址下载到缓存目录 download/ 下（文件名取地址的最后一段），下载成功时把安装包交给
 * 系统安装器，完成后停止；没有地址时直接停止。
 */
public class DownLoadService extends Service {

    private static final String TAG = "DownLoadService";

    @Override
    public int onStartCommand(final Intent intent, int flags, final int startId) {
        final Uri uri = intent == null ? null : intent.getData();
        // The last path segment becomes the file name, e.g. a path ending in /app/v2.apk saves as
        // v2.apk. With no segment there is nothing to name the file, so the request ends here.
        if (uri == null || uri.getLastPathSegment() == null) {
            stopSelf(startId);
            return START_NOT_STICKY;
        }
        new Thread(new Runnable() {
            @Override
            public void run() {
                File dir = new File(getCacheDir(), "download");
                dir.mkdirs();
                // An older file with the same name is overwritten by the FileOutputStream below.
                File file = new File(dir, uri.getLastPathSegment());
                boolean downloaded = false;
                try (Response response = new OkHttpClient().newCall(new Request.Builder().url(uri.toString()).build()).execute()) {
                    if (response.isSuccessful() && response.body() != null) {
                        try (InputStream in = response.body().byteStream();
                             OutputStream out = new FileOutputStream(file)) {
                            byte[] buffer = new byte[8192];
                            for (int n; (n = in.read(buffer)) > 0; ) {
                                out.write(buffer, 0, n);
                            }
                        }
                        // Set only after both streams closed without an exception, so a partly
                        // written file from a dropped connection is never handed to the installer.
                        downloaded = true;
                    }
                } catch (Exception e) {
                    // Network, I/O and malformed-address errors all land here alike, and any
                    // partial file is left in the cache.
                    Log.i(TAG, "download failed: " + uri + " " + e);
                }
                // The download is over: the update button reads "立即更新" again (message 79).
                Message message = new Message();
                message.what = 79;
                EventBus.getDefault().post(message);
                if (downloaded) {
                    // 通过 FileProvider 把安装包交给系统安装器
                    Intent install = new Intent(Intent.ACTION_VIEW);
                    install.setDataAndType(FileProvider.getUriForFile(DownLoadService.this, getPackageName() + ".fileprovider", file),
                            "application/vnd.android.package-archive");
                    // The read grant lets the installer open the content URI, and NEW_TASK is
                    // needed because the activity is started from a Service context.
                    install.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION | Intent.FLAG_ACTIVITY_NEW_TASK);
                    startActivity(install);
                }
                stopSelf(startId);
            }
        }).start();
        return START_NOT_STICKY;
    }

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }
}
