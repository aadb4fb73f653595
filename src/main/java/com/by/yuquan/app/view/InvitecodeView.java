package com.by.yuquan.app.view;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.view.View;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

/**
 * Reads the invitation code from a scanned invitation QR code. The code may hold the invitation code
 * itself, or a (short) invitation link: the link is followed through its redirects and the code is
 * taken from the invite_code (or code) parameter of the final address. An invisible view on the login
 * screen, it answers on the main thread; with no code found the answer is null.
 */
public class InvitecodeView extends View {
    private static final Pattern CODE = Pattern.compile("[?&#](?:invite_code|code)=([^&#]+)");
    private final Handler handler = new Handler(Looper.getMainLooper());

    public InvitecodeView(Context context) {
        super(context);
        setVisibility(GONE);
    }

    public void getLongUrlFormShort(final String content, final OnUrlChangedLister lister) {
        final String text = content.trim();
        if (!text.startsWith("http://") && !text.startsWith("https://")) {
            lister.onChanged(text);
            return;
        }
        new Thread(new Runnable() {
            @Override
            public void run() {
                String longUrl = text;
                try (Response response = new OkHttpClient().newCall(new Request.Builder().url(text).build()).execute()) {
                    longUrl = response.request().url().toString();
                } catch (Exception e) {
                    // Unreachable link: the code may still stand in the scanned address itself.
                }
                final String code = codeOf(longUrl);
                handler.post(new Runnable() {
                    @Override
                    public void run() {
                        lister.onChanged(code);
                    }
                });
            }
        }).start();
    }

    private static String codeOf(String url) {
        Matcher matcher = CODE.matcher(url);
        return matcher.find() ? matcher.group(1) : null;
    }

    public interface OnUrlChangedLister {
        void onChanged(String url);
    }
}
