package com.by.yuquan.app;

import android.content.Context;
import android.os.Looper;

import com.by.yuquan.app.service.LoginService;
import com.by.yuquan.base.SharedPreferencesUtils;
import com.by.yuquan.base.Url;
import com.by.yuquan.base.liftful.OnLoadListener;
import com.google.gson.Gson;

import java.io.IOException;
import java.util.HashMap;

import backend.BackendServer;

import static org.robolectric.Shadows.shadowOf;

/**
 * Test helper: starts the backend replacement (stubs/backend) on a free loopback port and points the app at it
 * through its own server setting, as SettingIpActivity saves it (ip_state 3 = custom, ip_zdy_url, ip_h5_url), then
 * Url's BASEURL / BASE_HTML_URL and setAttributeValue(). Also: the SMS code the server sent, a login as the login
 * screen saves it, and a listener that waits (running the main looper) for a service reply.
 */
public class TestBackend {

    public final BackendServer server;
    public final String baseUrl;
    private final Context context;

    private TestBackend(Context context, BackendServer server) {
        this.context = context;
        this.server = server;
        this.baseUrl = server.getBaseUrl();
    }

    public static TestBackend start(Context context) throws IOException {
        TestBackend backend = new TestBackend(context.getApplicationContext(), BackendServer.start(0));
        SharedPreferencesUtils.put(context, "ip_state", 3);
        SharedPreferencesUtils.put(context, "ip_zdy_url", backend.baseUrl);
        SharedPreferencesUtils.put(context, "ip_h5_url", backend.baseUrl + "/h5/#");
        Url.getInstance().BASEURL = backend.baseUrl;
        Url.getInstance().BASE_HTML_URL = backend.baseUrl + "/h5/#";
        Url.getInstance().setAttributeValue();
        return backend;
    }

    public void stop() {
        server.stop();
    }

    /** The code the server last sent by SMS to this mobile for this use ("login", "cancellation"). */
    public String smsCode(String mobile, String type) {
        return server.smsCode(mobile, type);
    }

    /**
     * Logs in with this mobile through LoginService (SMS code, then login) and saves the user as
     * MyLoginMobileActivity does (USERINFO, TOKEN, USERID, MOBILE, REFERRER). Returns the user map.
     */
    public HashMap login(String mobile) {
        new Reply().call(l -> LoginService.getInstance(context).getSmsCodeV2(mobile, "", l));
        Reply reply = new Reply().call(l -> LoginService.getInstance(context)
                .myMobileLogin(mobile, smsCode(mobile, "login"), "", "86", l));
        if (!reply.ok) {
            throw new AssertionError("login failed: " + reply.map);
        }
        HashMap user = (HashMap) reply.map.get("data");
        SharedPreferencesUtils.put(context, "USERINFO", new Gson().toJson(user));
        SharedPreferencesUtils.put(context, "TOKEN", String.valueOf(user.get("token")));
        SharedPreferencesUtils.put(context, "USERID", String.valueOf(user.get("uid")));
        SharedPreferencesUtils.put(context, "MOBILE", String.valueOf(user.get("mobile")));
        SharedPreferencesUtils.put(context, "REFERRER", String.valueOf(user.get("referrer")));
        return user;
    }

    /** A service listener that records the reply; call() makes the request and runs the main looper until it arrives. */
    public static class Reply implements OnLoadListener<HashMap> {
        public HashMap map;
        public boolean ok;
        private boolean done;

        public interface Request {
            void send(OnLoadListener<HashMap> listener);
        }

        public Reply call(Request request) {
            request.send(this);
            return await();
        }

        public Reply await() {
            long end = System.currentTimeMillis() + 15000;
            while (!done && System.currentTimeMillis() < end) {
                shadowOf(Looper.getMainLooper()).idle();
                if (!done) {
                    try {
                        Thread.sleep(5);
                    } catch (InterruptedException e) {
                        Thread.currentThread().interrupt();
                        break;
                    }
                }
            }
            if (!done) {
                throw new AssertionError("no reply from the service");
            }
            return this;
        }

        @Override
        public void success(HashMap map) {
            this.map = map;
            this.ok = true;
            this.done = true;
        }

        @Override
        public void fail(HashMap map) {
            this.map = map;
            this.ok = false;
            this.done = true;
        }
    }
}
