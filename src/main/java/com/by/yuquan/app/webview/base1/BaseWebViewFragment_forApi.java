/*
 * Hosts an X5 WebView page inside a fragment and routes its navigation. onCreateView reads the
 * hosting activity's intent, configures the view, installs clients and loads the start URL. Each
 * URL the page navigates to passes through shouldOverrideUrlLoading. That method may divert it to
 * a native goods screen through jumpToShopDetail, getGoodsInfo and mHandler, hand it to an
 * external app, or reload it with an extra header. Otherwise the WebView loads it normally. Load
 * errors swap the page for a retry fragment, and onDestroy cancels pending messages before tearing
 * the WebView down.
 */
package com.by.yuquan.app.webview.base1;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.res.Configuration;
import android.graphics.PixelFormat;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.annotation.RequiresApi;
import android.text.TextUtils;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.webkit.JavascriptInterface;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;
import android.widget.Toast;

import com.by.yuquan.app.AppApplication;
import com.by.yuquan.app.R;
import com.by.yuquan.app.base.BaseFragment;
import com.by.yuquan.app.base.LoadViewFailFragment;
import com.by.yuquan.app.base.dialog.LoadingDialog;
import com.by.yuquan.app.base.utils.AssertUtils;
import com.by.yuquan.app.base.utils.JsUitls;
import com.by.yuquan.app.base.utils.NetworkUtils;
import com.by.yuquan.app.service.GoodService;
import com.by.yuquan.app.shopinfo.ShopJingDongInfoactivity;
import com.by.yuquan.app.shopinfo.ShopTaobaoInfoactivity;
import com.by.yuquan.app.webview.AutoTitleWebViewActivity1;
import com.by.yuquan.app.webview.AutoWebViewActivity1;
import com.by.yuquan.app.webview.base.BaseObject;
import com.by.yuquan.app.webview.base.BaseWebViewImp;
import com.by.yuquan.app.webview.base.CallBackWebViewListerner;
import com.by.yuquan.app.webview.base.JsApi;
import com.by.yuquan.base.ClickUtils;
import com.by.yuquan.base.SharedPreferencesUtils;
import com.by.yuquan.base.Url;
import com.by.yuquan.base.liftful.OnLoadListener;
import com.google.gson.Gson;
import com.tencent.smtt.export.external.interfaces.GeolocationPermissionsCallback;
import com.tencent.smtt.export.external.interfaces.IX5WebChromeClient;
import com.tencent.smtt.export.external.interfaces.SslError;
import com.tencent.smtt.export.external.interfaces.SslErrorHandler;
import com.tencent.smtt.export.external.interfaces.WebResourceRequest;
import com.tencent.smtt.export.external.interfaces.WebResourceResponse;
import com.tencent.smtt.sdk.DownloadListener;
import com.tencent.smtt.sdk.ValueCallback;
import com.tencent.smtt.sdk.WebChromeClient;
import com.tencent.smtt.sdk.WebSettings;
import com.tencent.smtt.sdk.WebView;
import com.tencent.smtt.sdk.WebViewClient;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public abstract class BaseWebViewFragment_forApi extends BaseFragment implements BaseWebViewImp {
    /**
     * Intent extra key; when the hosting activity's intent carries true under it, jumpToShopDetail
     * returns false at once and no goods URL is diverted.
     */
    public static String ISGOGOOD = "basewebviewactivity1_isgogood";
    public DWebView webView;


    /**
     * One shared match-parent params instance used both for the fullscreen video view and for its
     * holder on the decor view.
     */
    protected static final FrameLayout.LayoutParams COVER_SCREEN_PARAMS = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);



    public boolean isLoaded = false;

    /**
     * Read from the intent in onCreateView; when true, shouldOverrideUrlLoading skips goods-page
     * detection entirely.
     */
    public boolean isOpenGoodInfo = false;
    /**
     * Shown while page progress is below 100 and dismissed at 100 by the chrome client.
     */
    public LoadingDialog loadingDialog;
    /**
     * Shown by getGoodsInfo before a goods lookup and dismissed first thing in every mHandler
     * message, so each lookup ends with exactly one dismiss.
     */
    public LoadingDialog gotogoodsLoading;
    public JsApi jsApi;


    private boolean isClearCache = false;
    public String titleName;
    public String loadUrl="";//last url the page navigated to
    private boolean isLoadGoodInfoFail = false;//set when opening a goods detail page failed
    private boolean islogined = false;

    public BaseObject mBaseObject;


    public String injection_js = "";
    public String isopenapp = "";//';'-separated url prefixes that are handed to external apps
    public String gohome = "";//"0" closes the page after handing off to an external app
    public String ishidetitle = "";
    public String platformCode="";

    /**
     * Created in initHandler on the thread running onCreateView; it carries goods lookup results
     * and the delayed success() call, and onDestroy clears it.
     */
    private Handler mHandler;

    /**
     * Saved when a fullscreen custom view is shown so hideCustomView can notify the X5 core that
     * it was closed.
     */
    private IX5WebChromeClient.CustomViewCallback customViewCallback;
    private FrameLayout fullscreenContainer;
    private View customView;

    public LoadViewFailFragment loadViewFailFragment;//shown when the page fails to load

    public ViewGroup content_layout;//container of the webview
    public RelativeLayout webFrameLayout;


    public void setIslogined(boolean islogined) {
        this.islogined = islogined;
    }

    public void setClearCache(boolean clearCache) {
        isClearCache = clearCache;
    }

    /**
     * Opens the goods detail page for the loaded goods info, or falls back to the original url.
     */
    private void initHandler() {
        // Message codes come from getGoodsInfo: 11 or 12 open the first native detail screen, 21
        // the second, 41 an in-app page fed through preferences, and -1 means the lookup failed.
        // Any failure sets isLoadGoodInfoFail and reloads loadUrl in the WebView, so the user
        // stays on the web page instead of being stuck. The callback returns false, so Handler's
        // own handleMessage still runs afterwards.
        mHandler = new Handler(new Handler.Callback() {
            @Override
            public boolean handleMessage(Message msg) {
                gotogoodsLoading.dismiss();
                switch (msg.what) {

                    // Cases 11 and 12 share one screen; the goods map is passed as the "good"
                    // extra, and a failed cast or start falls back to the web page.
                    case 11:
                    case 12:
                        if (msg.obj != null) {
                            Intent intent = new Intent();
                            intent.setClass(getContext(), ShopTaobaoInfoactivity.class);
                            try {
                                intent.putExtra("good", (HashMap) msg.obj);
                                getContext().startActivity(intent);
                            } catch (Exception ex) {
                                isLoadGoodInfoFail = true;
                                webView.loadUrl(loadUrl);
                            }
                        } else {
                            isLoadGoodInfoFail = true;
                            webView.loadUrl(loadUrl);
                        }
                        break;
                    case 21:
                        if (msg.obj != null) {
                            Intent intent1 = new Intent();
                            intent1.setClass(getContext(), ShopJingDongInfoactivity.class);
                            try {
                                intent1.putExtra("good", (HashMap) msg.obj);
                                getContext().startActivity(intent1);
                            } catch (Exception ex) {
                                isLoadGoodInfoFail = true;
                                webView.loadUrl(loadUrl);
                            }

                        } else {
                            isLoadGoodInfoFail = true;
                            webView.loadUrl(loadUrl);
                        }
                        break;
                    // The goods object is serialized with Gson into the "weipinhui_goods_detail"
                    // preference before the in-app page at WEIPEIHUI_DETAIL_URL starts, so that
                    // page must read it from there.
                    case 41:
                        if (msg.obj != null) {
                            try {
                                Intent intent2 = new Intent(getContext(), AutoWebViewActivity1.class);
                                intent2.putExtra("url", Url.getInstance().WEIPEIHUI_DETAIL_URL);
                                SharedPreferencesUtils.put(getContext(), "weipinhui_goods_detail", new Gson().toJson(msg.obj));
                                getContext().startActivity(intent2);
                            } catch (Exception ex) {
                                isLoadGoodInfoFail = true;
                                webView.loadUrl(loadUrl);
                            }
                        } else {
                            isLoadGoodInfoFail = true;
                            webView.loadUrl(loadUrl);
                        }
                        break;
                    // Sent by every fail callback in getGoodsInfo and by the type-21 success path
                    // when no usable item is found.
                    case -1:
                        isLoadGoodInfoFail = true;
                        webView.loadUrl(loadUrl);
                        break;
                }
                return false;
            }
        });

    }


    /**
     * Each extra is null when the intent lacks it; later readers guard isopenapp with
     * TextUtils.isEmpty and compare gohome with "0".equals, so null is tolerated.
     */
    private void getLinkedData() {
        injection_js = getActivity().getIntent().getStringExtra("injection_js");
        isopenapp = getActivity().getIntent().getStringExtra("isopenapp");
        gohome = getActivity().getIntent().getStringExtra("gohome");
        ishidetitle = getActivity().getIntent().getStringExtra("ishidetitle");
    }





    /**
     * The setup order matters: getLinkedData must run before loadhtml so isopenapp and gohome are
     * set for URL routing. initHandler must come first because the chrome client posts to
     * mHandler. initWebViewSettings must come before loadhtml because it reads platformCode, which
     * decides whether the header object is registered.
     */
    @Nullable
    @Override
    @RequiresApi(api = Build.VERSION_CODES.M)
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // The layout id comes from initInflater(); it is expected to contain webView and
        // webFrameLayout, while content_layout and the retry fragment are optional and looked up
        // defensively below.
        mView = inflater.inflate(initInflater(), null);
        webView = (DWebView) mView.findViewById(R.id.webView);
        webFrameLayout = (RelativeLayout) mView.findViewById(R.id.webFrameLayout);

        DWebView.setWebContentsDebuggingEnabled(AppApplication.ISDUG);
        loadingDialog = new LoadingDialog(getContext(), R.style.common_dialog);
        gotogoodsLoading = new LoadingDialog(getContext(), R.style.common_dialog);
        isOpenGoodInfo = getActivity().getIntent().getBooleanExtra("isOpenGoodInfo", false);

        // Marks the user as logged in when the stored TOKEN preference, converted to a string, is
        // non-empty; an absent key yields the "" default and leaves islogined false.
        if (!TextUtils.isEmpty(String.valueOf(SharedPreferencesUtils.get(getContext(), "TOKEN", "")))) {
            islogined = true;
        }
        // Left null if the layout has no such view; onReceivedError checks for null before
        // toggling it.
        try {
            content_layout = (ViewGroup) mView.findViewById(R.id.content_layout);
        } catch (Exception ex) {
        }

        try {
            loadViewFailFragment = (LoadViewFailFragment) getChildFragmentManager()
                    .findFragmentById(R.id.loadviewfailfragment);
            if (loadViewFailFragment != null) {
                loadViewFailFragment.setOnReloadLister(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // The retry proceeds only when ClickUtils.isFastClick() returns true, so
                        // rapid repeated taps are filtered out.
                        if (!ClickUtils.isFastClick()) {
                            return;
                        }
                        // Reloads when the network is reported available or when the app is not in
                        // the foreground; otherwise only a centered toast is shown and the error
                        // view stays.
                        if (NetworkUtils.isNetWorkAvailable(getContext()) || !AppApplication.IS_ON_FRONT) {
                            content_layout.setVisibility(View.VISIBLE);
                            loadViewFailFragment.setVisibility(View.GONE);
                            webView.reload();
                        } else {
                            Toast toast = Toast.makeText(getContext(), "\u7f51\u7edc\u5f02\u5e38\uff0c\u8bf7\u68c0\u67e5\u7f51\u7edc\u8fde\u63a5", Toast.LENGTH_SHORT);
                            toast.setGravity(Gravity.CENTER, 0, 0);
                            toast.show();
                        }
                    }
                });//reload after a failed page load

            }
        } catch (Exception ex) {
        }

        getLinkedData();


        initHandler();
        initWebViewSettings();
        loadhtml();
        return mView;
    }


    public  abstract void setIsFullScreen(boolean isFullScreen);

    /**
     * platformCode is read here, not in getLinkedData, and loadhtml depends on it being set.
     */
    private void initWebViewSettings() {
        platformCode = getActivity().getIntent().getStringExtra("platformCode");
        WebSettings webSettings = webView.getSettings();
        webSettings.setJavaScriptEnabled(true);
        webSettings.setJavaScriptCanOpenWindowsAutomatically(AppApplication.ISDUG);
        webSettings.setJavaScriptCanOpenWindowsAutomatically(true);
        // Appends a marker built from Url.getInstance().BIZID to the existing user agent, so pages
        // can recognise requests from this app.
        webSettings.setUserAgentString(webView.getSettings().getUserAgentString() + " bangyao" + Url.getInstance().BIZID + "Android");
        webSettings.setAllowFileAccess(true);
        webSettings.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.NARROW_COLUMNS);
        webSettings.setSupportZoom(false);
        webSettings.setBuiltInZoomControls(false);
        webSettings.setUseWideViewPort(true);
        webSettings.setSupportMultipleWindows(true);
        webSettings.setAppCacheEnabled(true);
        webSettings.setDatabaseEnabled(true);
        webSettings.setDomStorageEnabled(true);
        webSettings.setGeolocationEnabled(true);
        // Geolocation permission data is stored in the app-private "database" directory.
        webSettings.setGeolocationDatabasePath(getActivity().getApplicationContext()
                .getDir("database", Context.MODE_PRIVATE).getPath());
        webSettings.setAppCacheMaxSize(Long.MAX_VALUE);
        webSettings.setMediaPlaybackRequiresUserGesture(false);
        webSettings.setPluginState(WebSettings.PluginState.ON_DEMAND);
        webSettings.setCacheMode(WebSettings.LOAD_DEFAULT);
        webSettings.setLoadWithOverviewMode(true);
        webSettings.setSavePassword(true);
        webSettings.setSaveFormData(true);
        webSettings.setPluginsEnabled(true);

        // API 19 and above allow mixed http/https content in compatibility mode.
        if (android.os.Build.VERSION.SDK_INT >= 19) {
            webSettings.setMixedContentMode(WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE);
        }

        // video playback parameters of the X5 kernel
        try {
            // getX5WebViewExtension() is non-null only when the X5 core is in use, so the video
            // parameters apply only there; any failure is just logged.
            if (webView.getX5WebViewExtension() != null) {
                Bundle data = new Bundle();
                data.putBoolean("standardFullScreen", false);
                data.putBoolean("supportLiteWnd", false);
                data.putInt("DefaultVideoScreen", 1);
                webView.getX5WebViewExtension().invokeMiscMethod("setVideoParams", data);
            }

        } catch (Exception e) {
            e.printStackTrace();
        }
        webView.requestFocus();

    }

    /**
     * Registers the JavaScript bridges, installs the download handler and both clients, disables
     * universal file-URL access, then loads the intent URL. It reads platformCode, isopenapp and
     * gohome, so onCreateView calls it last.
     */
    @SuppressLint("JavascriptInterface")

    @RequiresApi(api = Build.VERSION_CODES.M)
    public void loadhtml() {
        // Null or empty when the intent has no "url" extra; the final load is then skipped and
        // only the clients are installed.
        String url = loadUrl();
        getActivity().getWindow().setFormat(PixelFormat.TRANSLUCENT);
        mBaseObject = getObjcet2();
        // The JsApi returned by getObjcet2 is registered with a null namespace; its methods become
        // callable from page scripts.
        webView.addJavascriptObject(mBaseObject, null);

        // The header object exists only when platformCode is non-empty. When it exists,
        // shouldOverrideUrlLoading adds its key/value as a request header on navigation.
        if (!TextUtils.isEmpty(platformCode)) {
                customNavigationActivity = new CustomNavigationJsObject(getActivity());
                webView.addJavascriptInterface(customNavigationActivity, "czb");
        }

        // Downloads are not handled in-app: the URL goes to an external VIEW intent marked
        // BROWSABLE, and if no app can handle it the exception is swallowed.
        webView.setDownloadListener(new DownloadListener() {
            @Override
            public void onDownloadStart(String s, String s1, String s2, String s3, long l) {
                try {
                    Intent intent = new Intent("android.intent.action.VIEW");
                    intent.addCategory("android.intent.category.BROWSABLE");
                    intent.setData(Uri.parse(s));
                    startActivity(intent);
                }catch (Exception ex){
                }
            }
        });

        webView.setWebViewClient(new WebViewClient() {

            @Override
            public void onLoadResource(WebView webView, String s) {
                super.onLoadResource(webView, s);
                // The script from assets/js/bycc.js is wrapped in a window.bycc check, so
                // injecting it on every resource and again on page finish only defines it once per
                // document.
                JsUitls.injectionJs(webView,"if(!window.bycc){"+ AssertUtils.getAssetsString(getContext(),"js/bycc.js")+"}");
            }

            @Override
            public void onPageFinished(WebView webView, String s) {
                super.onPageFinished(webView, s);
                JsUitls.injectionJs(webView,"if(!window.bycc){"+ AssertUtils.getAssetsString(getContext(),"js/bycc.js")+"}");
            }

            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                // Routing order: goods-page diversion first, then tapped links, payment-app
                // schemes, the map-site URL rules and isopenapp prefixes. After that comes the
                // header reload, and finally plain http(s) pass-through with everything else
                // swallowed. Returning true means the WebView itself does not load the URL.
                loadUrl = url;
                boolean isJump = false;//whether the url was redirected to a goods detail page
                // isLoadGoodInfoFail stops the page from being diverted again right after a failed
                // lookup fell back to loadUrl. It is cleared only when an http(s) URL reaches the
                // pass-through branch below.
                if (!isOpenGoodInfo && !isLoadGoodInfoFail) {
                    isJump = jumpToShopDetail(url);
                    if (isJump) return true;
                }
                // type 7 is a tapped link (SRC_ANCHOR_TYPE)
                WebView.HitTestResult hit = view.getHitTestResult();
                if (hit != null && hit.getType() == 7) {
                    Intent intent = new Intent(getContext(), AutoTitleWebViewActivity1.class);
                    intent.putExtra("url", url);
                    startActivity(intent);
                    return true;
                }

                // For payment schemes the WebView first steps back if it can, so the page is not
                // left on the unloadable scheme URL. The URL is then handed to the system, and the
                // activity finishes when gohome is "0" or "0.0".
                if(url.startsWith("weixin://") || url.contains("alipays://platformapi")){//payment apps
                    if(webView.canGoBack()){
                        webView.goBack();
                    }
                    try{
                        Intent intent=new Intent();
                        intent.setAction(Intent.ACTION_VIEW);
                        intent.addCategory(Intent.CATEGORY_DEFAULT);
                        intent.setData(Uri.parse(url));
                        startActivity(intent);
                    }catch (Exception e){
                    }
                    if("0".equals(gohome) || "0.0".equals(gohome)){
                            getActivity().finish();
                    }
                    return true;
                }else if(url.startsWith("http://m.amap.com")){
                    webView.loadUrl(url);
                    return true;
                } else if(url.startsWith("androidamap://route")){
                    return true;
                }else if(url.startsWith("http://ditu.amap.com")||url.startsWith("https://ditu.amap.com")){
                    return  true;
                }
                else {

                    if (!TextUtils.isEmpty(isopenapp)) {
                        String openapps[] = isopenapp.split(";");
                        for (int i = 0; i < openapps.length; i++) {
                            if (url.startsWith(openapps[i])) {
                                try {
                                    Intent intent = new Intent();
                                    intent.setAction(Intent.ACTION_VIEW);
                                    intent.setData(Uri.parse(url));
                                    intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                                    startActivity(intent);
                                    if ("0".equals(gohome) || "0.0".equals(gohome)) {
                                        getActivity().finish();
                                    }
                                    return true;
                                } catch (Exception ex) {
                                }
                            }
                        }
                    }
                    // the platform page requires its header on every request
                    if (customNavigationActivity != null && customNavigationActivity.getKey()!=null ) {
                        Map<String,String> extraHeaders = new HashMap<String,String>();
                        extraHeaders.put(customNavigationActivity.getKey(), customNavigationActivity.getValue());
                        webView.loadUrl(url, extraHeaders);
                        return true;
                    }
                    // Only http and https URLs reach the default handling; any other scheme that
                    // got this far is swallowed.
                    if (url.startsWith("http://") || url.startsWith("https://")) {
                        isLoadGoodInfoFail = false;
                        return super.shouldOverrideUrlLoading(view, url);
                    } else {
                        return true;
                    }
                }

            }

            @Override
            public void onReceivedSslError(WebView webView, SslErrorHandler sslErrorHandler, SslError sslError) {
                super.onReceivedSslError(webView, sslErrorHandler, sslError);
            }


            @Override
            public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
                try {
                    // Both null checks are needed because either lookup in onCreateView may have
                    // found nothing; without them the error would simply leave the broken page
                    // visible.
                    if (content_layout != null && loadViewFailFragment != null) {
                        content_layout.setVisibility(View.GONE);
                        loadViewFailFragment.setVisibility(View.VISIBLE);
                    }
                } catch (Exception ex) {
                }
            }

            @Override
            public void onReceivedHttpError(WebView view, WebResourceRequest request, WebResourceResponse errorResponse) {
                super.onReceivedHttpError(view, request, errorResponse);
            }
        });

        webView.setWebChromeClient(new WebChromeClient() {
            @Override
            public void onProgressChanged(WebView view, int i) {
                // At 100 percent the loading dialog closes and the WebView is shown. success() is
                // posted 200 ms later through mHandler, so onDestroy's removeCallbacksAndMessages
                // cancels it if the fragment is torn down first.
                if (i == 100) {
                    if (loadingDialog != null && loadingDialog.isShowing()) {
                        loadingDialog.dismiss();
                    }
                    webView.setVisibility(View.VISIBLE);

                    mHandler.postDelayed(new Runnable() {
                        @Override
                        public void run() {

                            success();
                        }
                    }, 200);
                } else {
                    if (loadingDialog != null && !loadingDialog.isShowing()) {
                        loadingDialog.show();
                    }
                }
                super.onProgressChanged(view, i);
            }

            @Override
            public boolean onCreateWindow(WebView webView, boolean isDialog, boolean isUserGesture, Message resultMsg) {
                // Pages that open a new window get a temporary WebView. Its first navigation is
                // redirected to a new AutoTitleWebViewActivity1 with that URL, so the popup never
                // renders here.
                final WebView newWebView = new WebView(getContext());
                newWebView.setWebViewClient(new WebViewClient() {
                    @Override
                    public boolean shouldOverrideUrlLoading(WebView view, String url) {
                        Intent intent = new Intent(getContext(), AutoTitleWebViewActivity1.class);
                        intent.putExtra("url", url);
                        startActivity(intent);
                        // destroy is posted rather than called directly so it runs after this
                        // shouldOverrideUrlLoading call on the temporary view has returned.
                        mHandler.post(new Runnable() {
                            @Override
                            public void run() {
                                newWebView.destroy();
                            }
                        });
                        return true;
                    }
                });
                WebSettings webSettings = newWebView.getSettings();
                webSettings.setJavaScriptEnabled(true);
                newWebView.setWebChromeClient(this);
                // Handing the new view back through the transport and sending resultMsg is what
                // completes the window-creation request; returning true tells the core a window
                // was supplied.
                WebView.WebViewTransport transport = (WebView.WebViewTransport) resultMsg.obj;
                transport.setWebView(newWebView);
                resultMsg.sendToTarget();
                return true;
            }

            @SuppressLint("SourceLockedOrientationActivity")
            @Override
            public void onShowCustomView(View view, IX5WebChromeClient.CustomViewCallback customViewCallback) {
                // Video fullscreen forces landscape before the view is attached; onHideCustomView
                // reverses this with portrait.
                getActivity().setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
                showCustomView(view, customViewCallback);
            }

            @SuppressLint("SourceLockedOrientationActivity")
            @Override
            public void onHideCustomView() {
                super.onHideCustomView();
                getActivity().setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
                hideCustomView(webView);
            }

            @Override
            public void onReceivedTitle(WebView webView, String str) {
                super.onReceivedTitle(webView, str);
                titleName = str;
            }

            @Override
            public void onGeolocationPermissionsShowPrompt(final String origin,
                                                           final GeolocationPermissionsCallback callback) {
                //设置地理位置接口（需用户确认）
                BaseWebViewSupport.askForLocation(getActivity(), origin, callback);
                super.onGeolocationPermissionsShowPrompt(origin, callback);
            }

        });

        try {
            if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.JELLY_BEAN) {
                Method m = webView.getSettings().getClass().getMethod("setAllowUniversalAccessFromFileURLs", new Class[]{boolean.class});
                if (m != null) {
                    m.invoke(webView.getSettings(), false);
                }
            }
        } catch (IllegalArgumentException e) {
            e.printStackTrace();
        } catch (NoSuchMethodException e) {
            e.printStackTrace();
        } catch (IllegalAccessException e) {
            e.printStackTrace();
        } catch (InvocationTargetException e) {
            e.printStackTrace();
        }
        if (!TextUtils.isEmpty(url)) {
            webView.loadUrl(url);
        }

    }


    /**
     * Returns the text after the first dot of the URL's last path segment, with any query removed.
     * For example, ".../dl/app.apk?v=2" gives the segment "app.apk?v=2", then "app.apk", then
     * "apk". A segment with no dot makes the [1] access throw ArrayIndexOutOfBoundsException.
     */
    private String getDownLoadUrlFileName(String url) {
        Pattern p = Pattern.compile("\\S*[?]\\S*");
        Matcher m = p.matcher(url);
        String fileName = "";
        String[] strings = url.toString().split("/");
        fileName = strings[strings.length - 1];
        // The pattern matches whenever the URL contains a '?', which decides whether the query
        // must be cut off before splitting on the dot.
        if (m.find()) {
            return fileName.split("\\?")[0].split("\\.")[1];
        } else {
            return fileName.split("\\.")[1];
        }
    }


    /**
     * Only one custom view can be shown at a time. A second request is rejected at once through
     * its own callback, leaving the first view and its saved callback in place.
     */
    private void showCustomView(View view, IX5WebChromeClient.CustomViewCallback callback) {
        // if a view already exists then immediately terminate the new one
        if (customView != null) {
            callback.onCustomViewHidden();
            return;
        }
        getActivity().getWindow().getDecorView();

        // The video is wrapped in a black holder that swallows touches and is laid over the whole
        // decor view, so the page underneath stays put. The status bar is then hidden.
        FrameLayout decor = (FrameLayout) getActivity().getWindow().getDecorView();
        fullscreenContainer = new BaseWebViewActivity_forApi.FullscreenHolder(getActivity());
        fullscreenContainer.addView(view, COVER_SCREEN_PARAMS);
        decor.addView(fullscreenContainer, COVER_SCREEN_PARAMS);
        customView = view;
        setStatusBarVisibility(false);
        customViewCallback = callback;
    }


    /**
     * Does nothing unless showCustomView is currently active. It restores the status bar, removes
     * the holder and notifies the saved callback, then makes the given WebView visible again.
     */
    private void hideCustomView(WebView view) {
        if (customView == null) {
            return;
        }
        setStatusBarVisibility(true);
        FrameLayout decor = (FrameLayout) getActivity().getWindow().getDecorView();
        decor.removeView(fullscreenContainer);
        fullscreenContainer = null;
        customView = null;
        customViewCallback.onCustomViewHidden();
        view.setVisibility(View.VISIBLE);
    }

    /**
     * setFlags with FLAG_FULLSCREEN as the mask only touches that flag: visible=true writes 0 and
     * clears it, and visible=false sets it.
     */
    private void setStatusBarVisibility(boolean visible) {
        int flag = visible ? 0 : WindowManager.LayoutParams.FLAG_FULLSCREEN;
        getActivity().getWindow().setFlags(flag, WindowManager.LayoutParams.FLAG_FULLSCREEN);
    }


    public abstract BaseObject getObjcet1();

    @Override
    public abstract JsApi getObjcet2();

    @Override
    public String loadUrl() {
        return getActivity().getIntent().getStringExtra("url");
    }

    /**
     * Builds a call such as "javascript:fn('a','b')" from values ["a","b"], escaping each value
     * with BaseWebViewSupport.escapeJsArg and quoting it. An empty list gives "javascript:fn()".
     * The script's result string goes to the listener, which may be null.
     */
    @Override
    public void callJs(String functionName, ArrayList values, final CallBackWebViewListerner callBackWebViewListerner) {
        StringBuffer sb = new StringBuffer();
        sb.append("javascript:");
        sb.append(functionName);
        sb.append("(");
        for (int i = 0; i < values.size(); i++) {
            if (i < values.size() - 1) {
                sb.append("'" + BaseWebViewSupport.escapeJsArg(values.get(i)) + "'");
                sb.append(",");
            } else {
                sb.append("'" + BaseWebViewSupport.escapeJsArg(values.get(i)) + "'");
            }
        }
        sb.append(")");
        webView.evaluateJavascript(sb.toString(), new ValueCallback<String>() {
            @Override
            public void onReceiveValue(String s) {
                if (callBackWebViewListerner != null) {
                    callBackWebViewListerner.callBack(s);
                }
            }
        });

    }

    /**
     * Dialogs are dismissed so no window outlives the activity. Pending mHandler messages and the
     * delayed success() are removed before the WebView is cleared, so no goods result or reload
     * runs against a destroyed view.
     */
    @Override
    public void onDestroy() {
        if (loadingDialog != null && loadingDialog.isShowing()) {
            loadingDialog.dismiss();
        }
        if (gotogoodsLoading != null && gotogoodsLoading.isShowing()) {
            gotogoodsLoading.dismiss();
        }
        if (mHandler != null) {
            mHandler.removeCallbacksAndMessages(null);
        }
        cearWebView();
        super.onDestroy();
    }

    /**
     * Runs on the UI thread. It clears the cache, blanks the page and clears history, detaches the
     * view from its parent, destroys it and sets webView to null; later calls then find null and
     * skip this work.
     */
    public void cearWebView() {
        getActivity().runOnUiThread(new Runnable() {
            @Override
            public void run() {
                if (webView != null) {
                    webView.clearCache(true);
                    webView.loadDataWithBaseURL(null, "", "text/html", "utf-8", null);
                    webView.clearHistory();
                    // Detaching before destroy is attempted even if the view has no parent; the
                    // resulting exception is ignored.
                    try {
                        ((ViewGroup) webView.getParent()).removeView(webView);
                    } catch (Exception ex) {

                    }
                    webView.destroy();
                    webView = null;
                }
            }
        });
    }

    /**
     * Same clearing steps as cearWebView, but the WebView is kept alive and attached for further
     * use.
     */
    public void cearCacheWebView() {
        getActivity().runOnUiThread(new Runnable() {
            @Override
            public void run() {
                if (webView != null) {
                    webView.clearCache(true);
                    webView.loadDataWithBaseURL(null, "", "text/html", "utf-8", null);
                    webView.clearHistory();
                }
            }
        });
    }


    /**
     * Opens the native goods detail page when the url points to a known shop's goods page.
     */
    private boolean jumpToShopDetail(String url) {
        // The checks run in a fixed order and the first match wins, so a URL containing both
        // "taobao" and "tmall" with "detail" and an id is treated as code 11, never 12. Each match
        // starts an asynchronous lookup and returns true so the WebView does not load the URL.
        if (getActivity().getIntent().getBooleanExtra(ISGOGOOD, false)) {
            return false;
        }
        Log.e("===", "\u8df3\u8f6cURL=" + url);
        // getQueryParameter throws on non-hierarchical URIs such as "mailto:x"; such URLs are then
        // never diverted.
        Uri uri = Uri.parse(url);
        String id = "";
        try {
            id = uri.getQueryParameter("id");
        } catch (Exception e) {
            return false;
        }
        if (!TextUtils.isEmpty(id) && url.contains("taobao") && url.contains("detail")) {//Taobao goods page
            getGoodsInfo(11, id);
            return true;
        }
        // This prefix is looked up with code -1, whose success reply is sent as code 11 and opens
        // the same screen as the first check.
        if (url.startsWith("http://goods.example") && !TextUtils.isEmpty(id)) {
            getGoodsInfo(-1, id);
            return true;
        }
        if (!TextUtils.isEmpty(id) && url.contains("tmall") && url.contains("detail")) {//Tmall goods page
            getGoodsInfo(12, id);
            return true;
        }
        // The id is taken from the path: for ".../product/100012.html?a=1", url1 ends at ".html"
        // and the id is "100012". Without ".html", indexOf gives -1, url1 becomes "http", and the
        // second substring throws; the catch then returns false.
        if (url.contains("jd") && url.contains("product")) {//JD goods page
            try {
                String url1 = url.substring(0, url.indexOf(".html") + 5);
                id = url1.substring(url1.lastIndexOf("/") + 1, url1.indexOf(".html"));
                getGoodsInfo(21, id);
            } catch (Exception ex) {
                return false;
            }
            return true;
        }
        // The id is the part of the last '-' piece before ".htm": "…/product-12-5678.html" gives
        // the piece "5678.html", split into ["5678","l"], so the id is "5678". Since split takes a
        // regex, the dot matches any character.
        if (url.startsWith("https://m.vip.com/product")) {//Vipshop goods page
            String[] arr = url.split("-");
            String[] arrId = arr[arr.length - 1].split(".htm");
            String goudID = "";
            if (arrId.length > 0) {
                goudID = arrId[0];
            }
            if (!TextUtils.isEmpty(goudID)) {
                getGoodsInfo(41, goudID);
                return true;
            }
        }
        return false;
    }

    /**
     * Loads the goods info by id and passes the result to mHandler.
     */
    private void getGoodsInfo(int goodtype, String id) {
        // The dialog is shown through mHandler so it is displayed on the handler's thread;
        // handleMessage dismisses it when the result or failure arrives.
        mHandler.post(new Runnable() {
            @Override
            public void run() {
                gotogoodsLoading.show();
            }
        });


        // Every branch ends by sending exactly one message to mHandler: the goods data under its
        // code on success, or -1 on failure.
        switch (goodtype) {
            case 11:
            case 12:
                //Taobao / Tmall goods
                GoodService.getInstance(getContext()).getGoodsInfoFromId(id, new OnLoadListener<HashMap>() {
                    @Override
                    public void success(HashMap data) {
                        // The reply's "data" entry becomes the message object; if it is null,
                        // handleMessage takes the failure path and reloads the page.
                        if (mHandler != null) {
                            Message msg = new Message();
                            msg.what = goodtype;
                            msg.obj = data.get("data");
                            mHandler.sendMessage(msg);
                        }
                    }

                    @Override
                    public void fail(HashMap data) {
                        if (mHandler != null) {
                            Message msg = new Message();
                            msg.what = -1;
                            mHandler.sendMessage(msg);
                        }
                    }
                });

                break;
            // A separate lookup service is used for this code, but a successful reply is sent as
            // code 11, so the first native detail screen opens.
            case -1:
                // shown on the Taobao detail page
                GoodService.getInstance(getContext()).getDgoodsInfoFromId(id, new OnLoadListener<HashMap>() {
                    @Override
                    public void success(HashMap data) {
                        if (mHandler != null) {
                            Message msg = new Message();
                            msg.what = 11;
                            msg.obj = data.get("data");
                            mHandler.sendMessage(msg);
                        }
                    }

                    @Override
                    public void fail(HashMap data) {
                        if (mHandler != null) {
                            Message msg = new Message();
                            msg.what = -1;
                            mHandler.sendMessage(msg);
                        }
                    }
                });
                break;
            // The code itself, as the string "21", is passed to the lookup. The first element of
            // the returned "data" list is used only when its "origin_id" converts to a non-empty
            // string; any cast or index error is treated as failure.
            case 21:
                //JD
                GoodService.getInstance(getContext()).getmaterial_detail(String.valueOf(goodtype), id, new OnLoadListener<HashMap>() {
                    @Override
                    public void success(HashMap data) {
                        if (data.get("data") != null) {
                            try {
                                // Expects "data" to be a list whose first element is a map; an
                                // empty list throws IndexOutOfBoundsException and lands in the
                                // catch below.
                                String oritinID = String.valueOf(((HashMap) ((ArrayList) data.get("data")).get(0)).get("origin_id"));
                                if(!TextUtils.isEmpty(oritinID)){
                                    Message msg = new Message();
                                    msg.what = goodtype;
                                    msg.obj = ((ArrayList) data.get("data")).get(0);
                                    mHandler.sendMessage(msg);
                                } else {
                                    Message msg = new Message();
                                    msg.what = -1;
                                    mHandler.sendMessage(msg);
                                }

                            } catch (Exception ex) {
                                Message msg = new Message();
                                msg.what = -1;
                                mHandler.sendMessage(msg);
                            }

                        } else {
                            Message msg = new Message();
                            msg.what = -1;
                            mHandler.sendMessage(msg);
                        }
                    }

                    @Override
                    public void fail(HashMap data) {
                        Message msg = new Message();
                        msg.what = -1;
                        mHandler.sendMessage(msg);
                    }
                });
                break;
            // The reply's "data" entry is passed on unchanged under code 41, and handleMessage
            // stores it in preferences for the in-app page.
            case 41:
                //Vipshop goods
                GoodService.getInstance(getContext()).getWeipinhui_detail(id, new OnLoadListener<HashMap>() {
                    @Override
                    public void success(HashMap data) {
                        if (mHandler != null) {
                            Message msg = new Message();
                            msg.what = goodtype;
                            msg.obj = data.get("data");
                            mHandler.sendMessage(msg);
                        }
                    }

                    @Override
                    public void fail(HashMap data) {
                        if (mHandler != null) {
                            Message msg = new Message();
                            msg.what = -1;
                            mHandler.sendMessage(msg);
                        }
                    }
                });
                break;
        }

    }

    /**
     * Keeps the window flags in step with orientation: landscape sets FLAG_FULLSCREEN and clears
     * FLAG_FORCE_NOT_FULLSCREEN, and portrait does the reverse.
     */
    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        switch (newConfig.orientation) {
            case Configuration.ORIENTATION_LANDSCAPE:

                // 横向
                getActivity().getWindow().clearFlags(WindowManager.LayoutParams.FLAG_FORCE_NOT_FULLSCREEN);
                getActivity().getWindow().addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
                break;
            case Configuration.ORIENTATION_PORTRAIT:

                // 竖向
                getActivity().getWindow().clearFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
                getActivity().getWindow().addFlags(WindowManager.LayoutParams.FLAG_FORCE_NOT_FULLSCREEN);
                break;
        }
    }


    /**
     * Stays null unless loadhtml registers it for a non-empty platformCode;
     * shouldOverrideUrlLoading checks it for null before adding the header.
     */
    private CustomNavigationJsObject customNavigationActivity= null;


    final class InJavaScriptLocalObj {

        @JavascriptInterface
        public void getSource(String html) {
            Log.d("html=", html);
        }
    }

    /**
     * Black backdrop for fullscreen video, laid over the decor view by showCustomView.
     */
    static class FullscreenHolder extends FrameLayout {

        public FullscreenHolder(Context ctx) {
            super(ctx);
            setBackgroundColor(ctx.getResources().getColor(android.R.color.black));
        }

        /**
         * Consumes every touch so taps on the fullscreen backdrop never reach the views beneath
         * it.
         */
        @Override
        public boolean onTouchEvent(MotionEvent evt) {
            return true;
        }
    }

}
