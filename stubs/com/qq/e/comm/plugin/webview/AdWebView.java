/*
 * Plain stand-in for the GDT ad SDK's AdWebView (com.qq.e; ad services not rebuilt). The SDK
 * loaded its ad page from its server; this view loads nothing and shows a plain ad, a blank view
 * marked "广告". loadUrl answers on the main thread with the life events of a loaded ad
 * (ADLoadSucc, then ADReady), or, for a placement with no id, nothing to load, with ADLoadFail.
 * Expanding the shown ad reports its exposure; a tap on it reports a click.
 */
package com.qq.e.comm.plugin.webview;

import android.content.Context;
import android.graphics.Color;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.qq.e.comm.plugin.webview.action.AdActionEvent;
import com.qq.e.comm.plugin.webview.lifecycle.AdLifeEvent;
import com.qq.e.comm.plugin.webview.lifecycle.AdLifeEventListener;
import com.qq.e.comm.plugin.webview.plugin.AdPlugin;
import com.qq.e.comm.util.GDTLogger;

import org.json.JSONException;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

public class AdWebView {

    /** Error code of a load with no placement id. */
    public static final int NOTHING_TO_LOAD = 4001;

    /** Takes actions to the ad view. */
    public class ActionDispatcher {
        public void dispatch(AdActionEvent event) {
            if ("expandAd".equals(event.getAction())) {
                fire(AdLifeEvent.Type.Exposured, new JSONObject());
            }
        }
    }

    private static final Handler MAIN = new Handler(Looper.getMainLooper());

    private final InterstitialAdApi api;
    private final AdLifeEventListener listener;
    private final FrameLayout view;
    private final ActionDispatcher dispatcher = new ActionDispatcher();
    private final List<AdPlugin> plugins = new ArrayList<>();
    private boolean destroyed;

    AdWebView(Context context, InterstitialAdApi api, AdLifeEventListener listener) {
        this.api = api;
        this.listener = listener;
        view = new FrameLayout(context);
        view.setBackgroundColor(Color.parseColor("#EEEEEE"));
        view.setMinimumHeight(600);
        TextView mark = new TextView(context);
        mark.setText("广告");
        mark.setTextColor(Color.GRAY);
        view.addView(mark, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.CENTER));
        view.setOnClickListener(v -> fire(AdLifeEvent.Type.Clicked, new JSONObject()));
    }

    public void addPlugins(Collection<AdPlugin> plugins) {
        this.plugins.addAll(plugins);
    }

    public View getView() {
        return view;
    }

    public ActionDispatcher getActionDispatcher() {
        return dispatcher;
    }

    public void loadUrl(String url) {
        GDTLogger.d("load " + url);
        MAIN.post(() -> {
            if (TextUtils.isEmpty(api.getPosId())) {
                JSONObject params = new JSONObject();
                try {
                    params.put("errorCode", NOTHING_TO_LOAD);
                } catch (JSONException ignored) {
                }
                fire(AdLifeEvent.Type.ADLoadFail, params);
                return;
            }
            fire(AdLifeEvent.Type.ADLoadSucc, new JSONObject());
            fire(AdLifeEvent.Type.ADReady, new JSONObject());
        });
    }

    public void destroy() {
        destroyed = true;
        plugins.clear();
        if (view.getParent() != null) {
            ((ViewGroup) view.getParent()).removeView(view);
        }
    }

    private void fire(AdLifeEvent.Type type, JSONObject params) {
        if (!destroyed && listener != null) {
            listener.onADLifeEvent(new AdLifeEvent(type, params));
        }
    }
}
