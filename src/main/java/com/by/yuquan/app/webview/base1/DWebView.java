package com.by.yuquan.app.webview.base1;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.util.Log;
import android.webkit.JavascriptInterface;

import com.tencent.smtt.sdk.WebView;

import org.json.JSONObject;

import java.lang.reflect.Method;
import java.util.HashMap;
import java.util.Map;

/**
 * The app's web view with a bridge that lets the page call Java objects (in the manner of DSBridge).
 * The page calls window._dsbridge.call("namespace.method", '{"data":arg,"_dscbstub":"callbackName"}');
 * the method is an @JavascriptInterface method of the object added under that namespace (none for the
 * root), taking (Object arg) or (Object arg, CompletionHandler handler). The answer is
 * {"code":0,"data":value} ({"code":-1} when there is no such method); the handler's answers go in the
 * same form to the page's window[callbackName], the last one (complete) removing it.
 * assets/js/bycc.js is the page side.
 */
public class DWebView extends WebView {

    private final Map<String, Object> javascriptObjects = new HashMap<>();
    private final Handler mainHandler = new Handler(Looper.getMainLooper());

    public DWebView(Context context, AttributeSet attrs) {
        super(context, attrs);
        addJavascriptInterface(new Bridge(), "_dsbridge");
    }

    /**
     * @param namespace null or "" for the root
     */
    public void addJavascriptObject(Object object, String namespace) {
        javascriptObjects.put(namespace == null ? "" : namespace, object);
    }

    private static String answer(Object value) {
        try {
            return new JSONObject().put("code", 0).put("data", JSONObject.wrap(value)).toString();
        } catch (Exception e) {
            return "{\"code\":-1}";
        }
    }

    public class Bridge {

        @JavascriptInterface
        public String call(String method, String args) {
            int dot = method.lastIndexOf('.');
            Object target = javascriptObjects.get(dot < 0 ? "" : method.substring(0, dot));
            String name = method.substring(dot + 1);
            if (target == null) {
                return "{\"code\":-1}";
            }
            try {
                JSONObject json = new JSONObject(args == null || args.isEmpty() ? "{}" : args);
                Object arg = json.isNull("data") ? null : json.get("data");
                for (Method m : target.getClass().getMethods()) {
                    if (!m.getName().equals(name) || !m.isAnnotationPresent(JavascriptInterface.class)) {
                        continue;
                    }
                    Class<?>[] types = m.getParameterTypes();
                    if (types.length == 2 && types[1] == CompletionHandler.class) {
                        return answer(m.invoke(target, arg, new PageCallback(json.optString("_dscbstub"))));
                    } else if (types.length == 1) {
                        return answer(m.invoke(target, arg));
                    }
                }
            } catch (Exception e) {
                Log.e("DWebView", "call " + method, e);
            }
            return "{\"code\":-1}";
        }
    }

    /** Hands the app's later answers to the page's callback. */
    private class PageCallback implements CompletionHandler {
        private final String callback;

        PageCallback(String callback) {
            this.callback = callback;
        }

        @Override
        public void complete(Object retValue) {
            send(retValue, true);
        }

        @Override
        public void complete() {
            send(null, true);
        }

        @Override
        public void setProgressData(Object value) {
            send(value, false);
        }

        private void send(Object value, boolean last) {
            if (callback.isEmpty()) {
                return;
            }
            String function = "window[" + JSONObject.quote(callback) + "]";
            final String script = function + "&&" + function + "(" + answer(value) + ")" + (last ? ";delete " + function : "");
            mainHandler.post(new Runnable() {
                @Override
                public void run() {
                    evaluateJavascript(script, null);
                }
            });
        }
    }
}
