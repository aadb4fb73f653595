/*
 * Hosts an X5 web page inside an abstract activity that subclasses complete by supplying the
 * script bridge objects and the fullscreen setting. onCreate inflates the layout, reads intent
 * extras and login state, builds mHandler and the settings, then loadhtml installs the script
 * bridges and clients and loads the start URL. shouldOverrideUrlLoading sends product-detail URLs
 * to a GoodService lookup whose result returns as an mHandler message that opens a native detail
 * screen, or reloads loadUrl on failure; several other schemes go to external apps. The chrome
 * client drives the loading dialog, new windows, fullscreen video and image picking, whose result
 * comes back through onActivityResult to the stored upload callback.
 */
package com.by.yuquan.app.webview.base1;

import android.Manifest;
import android.annotation.SuppressLint;
import android.content.ContentResolver;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageManager;
import android.content.res.Configuration;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.PixelFormat;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.provider.MediaStore;
import android.support.annotation.Nullable;
import android.support.annotation.RequiresApi;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;
import android.text.TextUtils;
import android.util.Log;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.webkit.JavascriptInterface;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.Toast;

import com.by.yuquan.app.AppApplication;
import com.by.yuquan.app.R;
import com.by.yuquan.app.base.BaseActivity;
import com.by.yuquan.app.base.LoadViewFailFragment;
import com.by.yuquan.app.base.dialog.LoadingDialog;
import com.by.yuquan.app.base.utils.NetworkUtils;
import com.by.yuquan.app.base.zxing.android.CaptureActivity;
import com.by.yuquan.app.service.GoodService;
import com.by.yuquan.app.shopinfo.ShopJingDongInfoactivity;
import com.by.yuquan.app.shopinfo.ShopTaobaoInfoactivity;
import com.by.yuquan.app.webview.AutoTitleWebViewActivity1;
import com.by.yuquan.app.webview.AutoWebViewActivity1;
import com.by.yuquan.app.webview.CheyoubangWebViewActivity;
import com.by.yuquan.app.webview.KuaidianWebViewActivity;
import com.by.yuquan.app.webview.base.BaseObject;
import com.by.yuquan.app.webview.base.BaseWebViewImp;
import com.by.yuquan.app.webview.base.CallBackWebViewListerner;
import com.by.yuquan.app.webview.base.JsApi;
import com.by.yuquan.app.webview.base.WebViewBaseObject1;
import com.by.yuquan.base.ClickUtils;
import com.by.yuquan.base.PackageUtils;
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

import java.io.File;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.TimeUnit;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import okhttp3.OkHttpClient;

/**
 * Implements BaseWebViewImp, which supplies loadUrl(), callJs and getObjcet2; the field named
 * loadUrl is separate from the method and holds the last intercepted URL.
 */
public abstract class BaseWebViewActivity1 extends BaseActivity implements BaseWebViewImp {
    /**
     * Intent extra key; when the starting intent carries true for it, checkoutIsGoodsUrl and
     * jumpToShopDetail both return false at once, so no URL is turned into a product lookup.
     */
    public static String ISGOGOOD = "basewebviewactivity1_isgogood";
    /**
     * Request code shared by showFileChooser and onActivityResult; the scanner launched in
     * loadhtml also uses 1, so its result enters the same branch of onActivityResult.
     */
    private int REQUEST_CODE_FILE_CHOOSER = 1;
    /**
     * Error panel that onReceivedError shows in place of content_layout; its reload button swaps
     * them back and reloads.
     */
    public LoadViewFailFragment loadViewFailFragment;
    public ViewGroup content_layout;
    /**
     * Fallback file read by onActivityResult when the picker returns no URI; while it is empty the
     * fallback is skipped.
     */
    private String mCameraFilePath = "";
    public LinearLayout webFrameLayout;
    public DWebView webView;
    public String titleName;
    /**
     * Set from getObjcet1 in loadhtml and registered with the page; when it is a
     * WebViewBaseObject1 the back key is handed to it.
     */
    public BaseObject mBaseObject;
    /**
     * Shared match-parent params used both for the video view inside the fullscreen holder and for
     * the holder inside the decor view.
     */
    protected static final FrameLayout.LayoutParams COVER_SCREEN_PARAMS = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
    public boolean isLoaded = false;
    /**
     * Read from the intent in onCreate; when true, shouldOverrideUrlLoading never diverts URLs to
     * a product lookup.
     */
    public boolean isOpenGoodInfo = false;
    /**
     * Shown while page progress is below 100 and dismissed at 100 in onProgressChanged.
     */
    public LoadingDialog loadingDialog;
    /**
     * Shown while a product lookup runs; every message handled by mHandler dismisses it first, so
     * each lookup outcome must send one message.
     */
    public LoadingDialog gotogoodsLoading;
    /**
     * Built in initHandler on the thread running onCreate; it receives lookup results, runs the
     * delayed success() call and hosts posted UI work such as the picker launch.
     */
    private Handler mHandler;
    /**
     * When set through setClearCache, finish() clears the web cache before closing.
     */
    private boolean isClearCache = false;

    /**
     * Pending single-URI upload callback from the openFileChooser entry points; onActivityResult
     * or clearUploadMessage answers it once and nulls it.
     */
    private ValueCallback mUploadCallBack;
    /**
     * Pending multi-URI upload callback from onShowFileChooser, used on API 21 and later; answered
     * once and then nulled.
     */
    private ValueCallback<Uri[]> mUploadCallBackAboveL;
    /**
     * Last URL seen by shouldOverrideUrlLoading, or set from a new window; reloaded when a product
     * lookup fails.
     */
    public String loadUrl = "";
    /**
     * Set when a product lookup fails so the reloaded URL is not diverted again; reset when a
     * plain http(s) URL passes through the default branch.
     */
    private boolean isLoadGoodInfoFail = false;
    /**
     * Computed from the TOKEN preference in onCreate; while false, onRestart reloads the page.
     */
    private boolean islogined = false;
    /**
     * Intent extras read by getLinkedData; isopenapp is a semicolon list of URL prefixes to open
     * externally, and gohome "0" or "0.0" makes the activity finish after such a launch.
     */
    public String injection_js = "";
    public String isopenapp = "";
    public String gohome = "";
    public String ishidetitle = "";
    /**
     * Reset to false in onPageStarted whenever a page starts.
     */
    public Boolean mInjection = false;
    OkHttpClient client = new OkHttpClient().newBuilder()
            .connectTimeout(10000, TimeUnit.SECONDS)
            .readTimeout(10000, TimeUnit.SECONDS)
            .build();
    /**
     * Filled from the platformCode extra in initWebViewSettings.
     */
    public String platformCode = "";

    /**
     * The order matters: initHandler runs before loadhtml because the chrome client and lookups
     * post to mHandler, and the settings are applied before the first load.
     */
    @RequiresApi(api = Build.VERSION_CODES.M)
    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(initInflater());
        webView = (DWebView) findViewById(R.id.webView);
        webFrameLayout = (LinearLayout) findViewById(R.id.webFrameLayout);
        // Remote debugging of page content follows the AppApplication.ISDUG switch.
        DWebView.setWebContentsDebuggingEnabled(AppApplication.ISDUG);
        loadingDialog = new LoadingDialog(this, R.style.common_dialog);
        gotogoodsLoading = new LoadingDialog(this, R.style.common_dialog);
        isOpenGoodInfo = getIntent().getBooleanExtra("isOpenGoodInfo", false);
        // String.valueOf turns the stored value into text, so any non-empty TOKEN marks the user
        // as logged in.
        if (!TextUtils.isEmpty(String.valueOf(SharedPreferencesUtils.get(this, "TOKEN", "")))) {
            islogined = true;
        }
        // A view with this id that is not a ViewGroup fails the cast; the catch then leaves
        // content_layout null, and the error handlers check for that.
        try {
            content_layout = (ViewGroup) findViewById(R.id.content_layout);
        } catch (Exception e) {
        }
        // The fragment is optional; layouts without it simply get no error panel.
        try {
            loadViewFailFragment = (LoadViewFailFragment) getSupportFragmentManager().findFragmentById(R.id.loadviewfailfragment);
            if (loadViewFailFragment != null) {
                loadViewFailFragment.setOnReloadLister(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // The reload runs only when ClickUtils.isFastClick returns true; otherwise
                        // the tap is ignored.
                        if (!ClickUtils.isFastClick()) {
                            return;
                        }
                        // With no network while the app is in front, a centered toast reports the
                        // network error and the panel stays; otherwise the content comes back and
                        // the page reloads.
                        if (!NetworkUtils.isNetWorkAvailable(BaseWebViewActivity1.this) && AppApplication.IS_ON_FRONT) {
                            Toast toast = Toast.makeText(BaseWebViewActivity1.this, "网络异常，请检查网络连接", Toast.LENGTH_SHORT);
                            toast.setGravity(Gravity.CENTER, 0, 0);
                            toast.show();
                        } else {
                            content_layout.setVisibility(View.VISIBLE);
                            loadViewFailFragment.setVisibility(View.GONE);
                            webView.reload();
                        }
                    }
                });
            }
        } catch (Exception e) {
        }
        // Extras are read before loadhtml so the navigation rules in shouldOverrideUrlLoading see
        // them.
        getLinkedData();
        initHandler();
        initWebViewSettings();
        loadhtml();
    }

    /**
     * Each value is null when its extra is absent; later code uses TextUtils.isEmpty or a
     * constant's equals, so null is treated as unset.
     */
    private void getLinkedData() {
        injection_js = getIntent().getStringExtra("injection_js");
        isopenapp = getIntent().getStringExtra("isopenapp");
        gohome = getIntent().getStringExtra("gohome");
        ishidetitle = getIntent().getStringExtra("ishidetitle");
    }

    public void setClearCache(boolean clearCache) {
        isClearCache = clearCache;
    }

    /**
     * Handles the messages sent by getGoodsInfo: -1 reloads loadUrl with the failure flag set, 11
     * and 12 open ShopTaobaoInfoactivity, 21 opens ShopJingDongInfoactivity, and 41 opens
     * AutoWebViewActivity1 with the detail URL. Returning false lets the Handler's own
     * handleMessage run too.
     */
    private void initHandler() {
        mHandler = new Handler(new Handler.Callback() {
            @Override
            public boolean handleMessage(Message message) {
                gotogoodsLoading.dismiss();
                switch (message.what) {
                    // Failure path; the flag makes shouldOverrideUrlLoading skip product
                    // diversion, so the same URL cannot trigger a new lookup if it comes back
                    // through it.
                    case -1:
                        isLoadGoodInfoFail = true;
                        webView.loadUrl(loadUrl);
                        break;
                    case 11:
                    case 12:
                        if (message.obj != null) {
                            Intent intent = new Intent();
                            intent.setClass(BaseWebViewActivity1.this, ShopTaobaoInfoactivity.class);
                            try {
                                // The cast checks for a HashMap at run time; if the lookup
                                // returned another type, the exception is treated as a failure and
                                // the page reloads.
                                intent.putExtra("good", (HashMap<String, Object>) message.obj);
                                startActivity(intent);
                            } catch (Exception e) {
                                isLoadGoodInfoFail = true;
                                webView.loadUrl(loadUrl);
                            }
                        } else {
                            isLoadGoodInfoFail = true;
                            webView.loadUrl(loadUrl);
                        }
                        break;
                    case 21:
                        if (message.obj != null) {
                            Intent intent = new Intent();
                            intent.setClass(BaseWebViewActivity1.this, ShopJingDongInfoactivity.class);
                            try {
                                intent.putExtra("good", (HashMap<String, Object>) message.obj);
                                startActivity(intent);
                            } catch (Exception e) {
                                isLoadGoodInfoFail = true;
                                webView.loadUrl(loadUrl);
                            }
                        } else {
                            isLoadGoodInfoFail = true;
                            webView.loadUrl(loadUrl);
                        }
                        break;
                    case 41:
                        if (message.obj != null) {
                            try {
                                //唯品会
                                Intent upgradeintent = new Intent(BaseWebViewActivity1.this, AutoWebViewActivity1.class);
                                upgradeintent.putExtra("url", Url.getInstance().WEIPEIHUI_DETAIL_URL);
                                // The product data is stored as JSON under
                                // "weipinhui_goods_detail" before the detail page starts.
                                SharedPreferencesUtils.put(BaseWebViewActivity1.this, "weipinhui_goods_detail", new Gson().toJson(message.obj));
                                startActivity(upgradeintent);
                            } catch (Exception e) {
                                isLoadGoodInfoFail = true;
                                webView.loadUrl(loadUrl);
                            }
                        } else {
                            isLoadGoodInfoFail = true;
                            webView.loadUrl(loadUrl);
                        }
                        break;
                }
                return false;
            }
        });
    }

    /**
     * Acts only while the user was logged out: it reloads either way and sets the flag once a
     * TOKEN exists, so later restarts stop reloading. For example, leaving for a login screen and
     * coming back with a token reloads once and then never again.
     */
    @Override
    protected void onRestart() {
        super.onRestart();
        if (!islogined) {
            if (TextUtils.isEmpty(String.valueOf(SharedPreferencesUtils.get(this, "TOKEN", "")))) {
                //未登录成功
                islogined = false;
                webView.reload();
            } else {
                webView.reload();
                //登录成功
                islogined = true;
            }
        }
    }

    /**
     * Applies all page settings to the shared webView before loadhtml installs clients and loads
     * the URL.
     */
    private void initWebViewSettings() {
        platformCode = getIntent().getStringExtra("platformCode");
        WebSettings settings = webView.getSettings();
        settings.setJavaScriptEnabled(true);
        settings.setJavaScriptCanOpenWindowsAutomatically(AppApplication.ISDUG);
        // This second call overrides the first, so pages may always open windows, which
        // onCreateWindow then intercepts.
        settings.setJavaScriptCanOpenWindowsAutomatically(true);
        String userAgent = webView.getSettings().getUserAgentString();
        // KuaidianWebViewActivity pages get the seq extra appended to the user agent; all others
        // get " exampleapp" followed by Url BIZID and "Android".
        if (this instanceof KuaidianWebViewActivity) {
            //Android端添加用户标识：如默认UserAgent:Mozilla/5.0(Linux;U;Android2.2;en-us;NexusOneBuild/FRF91)AppleWebKit/533.1(KHTML,like Gecko)Version/4.0MobileSafari/533.1> 修改可后：
            settings.setUserAgentString(userAgent + " " + getIntent().getStringExtra("seq"));
        } else {
            //Android端添加用户标识：如默认UserAgent:Mozilla/5.0(Linux;U;Android2.2;en-us;NexusOneBuild/FRF91)AppleWebKit/533.1(KHTML,like Gecko)Version/4.0MobileSafari/533.1> 修改可后：
            settings.setUserAgentString(userAgent + " exampleapp" + Url.getInstance().BIZID + "Android");
        }
        settings.setAllowFileAccess(true);
        settings.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.NARROW_COLUMNS);
        settings.setSupportZoom(false);
        settings.setBuiltInZoomControls(false);
        settings.setUseWideViewPort(true);
        settings.setSupportMultipleWindows(true);
        settings.setAppCacheEnabled(true);
        settings.setDatabaseEnabled(true);
        settings.setDomStorageEnabled(true);
        settings.setGeolocationEnabled(true);
        // Geolocation data is kept in the app-private "database" directory.
        settings.setGeolocationDatabasePath(getApplicationContext().getDir("database", Context.MODE_PRIVATE).getPath());
        // The app cache size is capped only by Long.MAX_VALUE.
        settings.setAppCacheMaxSize(Long.MAX_VALUE);
        settings.setMediaPlaybackRequiresUserGesture(false);
        settings.setPluginState(WebSettings.PluginState.ON_DEMAND);
        settings.setCacheMode(WebSettings.LOAD_DEFAULT);
        settings.setLoadWithOverviewMode(true);
        settings.setSavePassword(true);
        settings.setSaveFormData(true);
        settings.setPluginsEnabled(true);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            // The mode value comes from the android.webkit settings class and is applied on KitKat
            // and later.
            settings.setMixedContentMode(android.webkit.WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE);
        }
        // Video parameters are passed as a Bundle through invokeMiscMethod only when the X5
        // extension is present; any failure is logged and setup continues.
        try {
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
     * Reads the start URL first, registers the bridge objects before loading so the first page can
     * reach them, installs the download, view and chrome clients, and finally loads the URL.
     */
    @SuppressLint("JavascriptInterface")
    @RequiresApi(api = Build.VERSION_CODES.M)
    public void loadhtml() {
        String url = loadUrl();
        getWindow().setFormat(PixelFormat.TRANSLUCENT);
        mBaseObject = getObjcet1();
        webView.addJavascriptObject(mBaseObject, null);
        // Exposes InJavaScriptLocalObj to page script under the name "java_obj".
        webView.addJavascriptInterface(new InJavaScriptLocalObj(), "java_obj");
        //车友帮后添加连接
        if (this instanceof CheyoubangWebViewActivity) {
            //车友帮网页交互API
            customNavigationActivity = new CustomNavigationJsObject(this);
            webView.addJavascriptInterface(customNavigationActivity, "czb");
        } else if (this instanceof KuaidianWebViewActivity) {
            //网页调起扫一扫
            webJsBridge = new WebJsBridge(this);
            webView.addJavascriptInterface(webJsBridge, "dadaInfo");
            webJsBridge.setOnStartScanQrListener(new OnStartScanQrListener() {
                @Override
                public void onStartScanQr() {
                    // Without camera permission this only requests it under code 1 and does not
                    // open the scanner; with it, CaptureActivity starts for a result.
                    if (ContextCompat.checkSelfPermission(BaseWebViewActivity1.this, Manifest.permission.CAMERA) != PackageManager.PERMISSION_GRANTED) {
                        ActivityCompat.requestPermissions(BaseWebViewActivity1.this, new String[]{Manifest.permission.CAMERA}, 1);
                    } else {
                        Intent intent = new Intent(BaseWebViewActivity1.this, CaptureActivity.class);
                        startActivityForResult(intent, 1);
                    }
                }
            });
        }
        // Downloads are handed to any app that can view the URL; if none can, the exception is
        // swallowed and nothing happens.
        webView.setDownloadListener(new DownloadListener() {

            @Override
            public void onDownloadStart(String url, String userAgent, String contentDisposition, String mimetype, long contentLength) {
                try {
                    Intent intent = new Intent(Intent.ACTION_VIEW);
                    intent.addCategory(Intent.CATEGORY_BROWSABLE);
                    intent.setData(Uri.parse(url));
                    startActivity(intent);
                } catch (Exception e) {
                }
            }
        });
        webView.setWebViewClient(new WebViewClient() {
            @Override
            public void onLoadResource(WebView webView, String s) {
                super.onLoadResource(webView, s);
                if (mInjection) {
                }
            }

            @Override
            public void onPageFinished(WebView webView, String s) {
                super.onPageFinished(webView, s);
            }

            // Every new page start clears mInjection.
            @Override
            public void onPageStarted(com.tencent.smtt.sdk.WebView webView, String url, Bitmap bitmap) {
                super.onPageStarted(webView, url, bitmap);
                if (mInjection) {
                    mInjection = false;
                }
            }

            // Checks run in a fixed order and the first match wins: product diversion, hit type 7,
            // weixin and alipays schemes, three map hosts, the isopenapp prefixes, bridge headers,
            // then plain http(s). The URL is saved in loadUrl first so a failed lookup can reload
            // it.
            @Override
            public boolean shouldOverrideUrlLoading(com.tencent.smtt.sdk.WebView view, String url) {
                loadUrl = url;
                //如若不是点击商品跳转进来
                if (!isOpenGoodInfo && !isLoadGoodInfoFail) {
                    if (jumpToShopDetail(url)) {
                        return true;
                    }
                }
                WebView.HitTestResult hitTestResult = view.getHitTestResult();
                // A hit test of type 7 opens the URL in a new AutoTitleWebViewActivity1 instead of
                // this view.
                if (null != hitTestResult && hitTestResult.getType() == 7) {
                    Intent upgradeintent = new Intent(BaseWebViewActivity1.this, AutoTitleWebViewActivity1.class);
                    upgradeintent.putExtra("url", url);
                    startActivity(upgradeintent);
                } else {
                    // The page steps back one entry so it does not stay on the handoff URL, then
                    // the app is launched; true is returned even if the launch fails.
                    if (url.startsWith("weixin://") || url.contains("alipays://platformapi")) {
                        if (webView.canGoBack()) {
                            webView.goBack();
                        }
                        try {
                            Intent upgradeintent = new Intent();
                            upgradeintent.setAction(Intent.ACTION_VIEW);
                            upgradeintent.addCategory(Intent.CATEGORY_DEFAULT);
                            upgradeintent.setData(Uri.parse(url));
                            startActivity(upgradeintent);
                        } catch (Exception e) {
                        }
                        // gohome "0" or "0.0" closes this activity after the handoff.
                        if ("0".equals(gohome) || "0.0".equals(gohome)) {
                            finish();
                        }
                        return true;
                    }

                    // This host is loaded in place through loadUrl instead of being left to the
                    // default handling.
                    if (url.startsWith("http://m.amap.com")) {
                        webView.loadUrl(url);
                        return true;
                    }
                    // Route links go to an external app after stepping back; if no app handles
                    // them, a long toast says the client is not installed.
                    if (url.startsWith("androidamap://route")) {
                        if (webView.canGoBack()) {
                            webView.goBack();
                        }
                        try {
                            Intent intent = new Intent();
                            intent.setAction(Intent.ACTION_VIEW);
                            intent.setData(Uri.parse(url));
                            startActivity(intent);
                        } catch (Exception e) {
                            Toast.makeText(BaseWebViewActivity1.this, "未安装高德的客户端", Toast.LENGTH_LONG).show();
                        }
                        return true;
                    }
                    // These URLs are consumed without loading anything, so the page stays where it
                    // is.
                    if (url.startsWith("http://ditu.amap.com") || url.startsWith("https://ditu.amap.com")) {
                        return true;
                    }
                    // Steps back and hands the map.baidu.com URL to an external viewer; failures
                    // are only logged.
                    if (url.startsWith("http://map.baidu.com") || url.startsWith("https://map.baidu.com")) {
                        try {
                            if (view.canGoBack()) {
                                view.goBack();
                            }
                            Intent intent = new Intent();
                            intent.setAction(Intent.ACTION_VIEW);
                            intent.addCategory(Intent.CATEGORY_DEFAULT);
                            intent.setData(Uri.parse(url));
                            startActivity(intent);
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                        return true;
                    }
                    if (!TextUtils.isEmpty(isopenapp)) {
                        String[] isopenapps = isopenapp.split(";");
                        for (int i = 0; i < isopenapps.length; i++) {
                            if (url.startsWith(isopenapps[i])) {
                                try {
                                    Intent intent = new Intent();
                                    intent.setAction(Intent.ACTION_VIEW);
                                    intent.setData(Uri.parse(url));
                                    intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                                    startActivity(intent);
                                    if ("0".equals(gohome) || "0.0".equals(gohome)) {
                                        finish();
                                    }
                                    return true;
                                } catch (Exception e) {
                                }

                            }
                        }
                    }

                    // When a bridge holds a key, the URL is reloaded with that key and value as an
                    // extra header and the method returns true; the failure flag is not reset on
                    // this path.
                    if (customNavigationActivity != null && customNavigationActivity.getKey() != null) {
                        Map<String, String> extraHeaders = new HashMap<String, String>();
                        extraHeaders.put(customNavigationActivity.getKey(), customNavigationActivity.getValue());
                        webView.loadUrl(url, extraHeaders);
                    } else if (webJsBridge != null && webJsBridge.getKey() != null) {
                        Map<String, String> extraHeaders = new HashMap<String, String>();
                        extraHeaders.put(webJsBridge.getKey(), webJsBridge.getValue());
                        webView.loadUrl(url, extraHeaders);
                    } else {
                        // Plain web URLs reset the failure flag and fall to the default handling,
                        // letting the view load them itself.
                        if (url.startsWith("http://") || url.startsWith("https://")) {
                            isLoadGoodInfoFail = false;
                            return super.shouldOverrideUrlLoading(view, url);
                        } else if ("1".equals(getIntent().getStringExtra("allow_jump"))) {
                            try {
                                Intent intent = new Intent();
                                intent.setAction(Intent.ACTION_VIEW);
                                intent.setData(Uri.parse(url));
                                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                                startActivity(intent);
                            } catch (Exception e) {
                            }
                        }
                        return true;
                    }
                }
                // Reached after the hit-type-7 launch and the header reloads.
                return true;
            }

            @Override
            public void onReceivedSslError(com.tencent.smtt.sdk.WebView webView, SslErrorHandler sslErrorHandler, SslError sslError) {
                super.onReceivedSslError(webView, sslErrorHandler, sslError);
            }


            // Shows the error panel only when both views exist; the panel's reload button reverses
            // this.
            @Override
            public void onReceivedError(WebView webView, int i, String s, String s1) {
                try {
                    if (content_layout != null && loadViewFailFragment != null) {
                        content_layout.setVisibility(View.GONE);
                        loadViewFailFragment.setVisibility(View.VISIBLE);
                    }
                } catch (Exception e) {
                }
            }

            @Override
            public void onReceivedHttpError(com.tencent.smtt.sdk.WebView webView, WebResourceRequest webResourceRequest,
                                            WebResourceResponse webResourceResponse) {
                super.onReceivedHttpError(webView, webResourceRequest, webResourceResponse);
            }
        });
        webView.setWebChromeClient(new WebChromeClient() {
            // At 100 the dialog closes, the view is shown and success() runs 200 ms later on
            // mHandler; each load that reaches 100 schedules another call. Below 100 the dialog is
            // shown if it is not already.
            @Override
            public void onProgressChanged(com.tencent.smtt.sdk.WebView webView, int i) {
                if (i == 100) {
                    if (loadingDialog != null) {
                        if (loadingDialog.isShowing()) {
                            loadingDialog.dismiss();
                        }
                    }
                    BaseWebViewActivity1.this.webView.setVisibility(View.VISIBLE);
                    mHandler.postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            success();
                        }
                    }, 200);
                } else {
                    if (loadingDialog != null) {
                        if (!loadingDialog.isShowing()) {
                            loadingDialog.show();
                        }
                    }
                }
                super.onProgressChanged(webView, i);
            }

            /**
             * 处理以 target=_blank 在新窗口打开的链接，拦截新窗口的地址
             */
            @Override
            public boolean onCreateWindow(com.tencent.smtt.sdk.WebView view, boolean isDialog, boolean isUserGesture, Message resultMsg) {
                final WebView newWebView = new WebView(BaseWebViewActivity1.this);
                newWebView.setWebViewClient(new WebViewClient() {
                    @Override
                    public boolean shouldOverrideUrlLoading(WebView view, String url) {
                        if (!checkoutIsGoodsUrl(url)) {
                            Intent intent = new Intent(BaseWebViewActivity1.this, AutoTitleWebViewActivity1.class);
                            intent.putExtra("url", url);
                            startActivity(intent);
                        } else {
                            loadUrl = url;
                            jumpToShopDetail(url);
                        }
                        mHandler.post(new Runnable() {
                            @Override
                            public void run() {
                                newWebView.destroy();
                            }
                        });
                        return true;
                    }
                });
                newWebView.getSettings().setJavaScriptEnabled(true);
                // The new window shares this chrome client, so its progress and choosers reach the
                // same dialog and callbacks.
                newWebView.setWebChromeClient(this);
                WebView.WebViewTransport transport = (WebView.WebViewTransport) resultMsg.obj;
                transport.setWebView(newWebView);
                resultMsg.sendToTarget();
                return true;
            }


            @SuppressLint("SourceLockedOrientationActivity")
            @Override
            public void onShowCustomView(View view, IX5WebChromeClient.CustomViewCallback customViewCallback) {
                // Video fullscreen forces landscape before adding the overlay; onHideCustomView
                // restores portrait.
                setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
                showCustomView(view, customViewCallback);
            }

            @SuppressLint("SourceLockedOrientationActivity")
            @Override
            public void onHideCustomView() {
                super.onHideCustomView();
                setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
                hideCustomView(webView);
            }

            @Override
            public void onReceivedTitle(com.tencent.smtt.sdk.WebView webView, String s) {
                super.onReceivedTitle(webView, s);
                // titleName always holds the most recent title the page reported.
                titleName = s;
            }


            /**
             * 定位权限确定回调
             */
            @Override
            public void onGeolocationPermissionsShowPrompt(final String origin, final GeolocationPermissionsCallback callback) {
                // BaseWebViewSupport.askForLocation handles the prompt, and then the default
                // handler runs as well.
                BaseWebViewSupport.askForLocation(BaseWebViewActivity1.this, origin, callback);
                super.onGeolocationPermissionsShowPrompt(origin, callback);

            }

            @Override
            public boolean onShowFileChooser(com.tencent.smtt.sdk.WebView webView, ValueCallback<Uri[]> filePathCallback, FileChooserParams fileChooserParams) {
                // Stores the callback and returns true, which commits this code to answering it;
                // onActivityResult or clearUploadMessage does so.
                mUploadCallBackAboveL = filePathCallback;
                try {
                    showFileChooser();
                } catch (Exception e) {
                }
                return true;
            }

            // Single-URI entry points store mUploadCallBack and open the same image picker; only
            // the three-argument form overrides the X5 callback.
            public void openFileChooser(ValueCallback<Uri> valueCallback) {
                mUploadCallBack = valueCallback;
                try {
                    showFileChooser();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            public void openFileChooser(ValueCallback valueCallback, String acceptType) {
                mUploadCallBack = valueCallback;
                try {
                    showFileChooser();
                } catch (Exception e) {
                }
            }

            @Override
            public void openFileChooser(ValueCallback<Uri> valueCallback, String acceptType, String capture) {
                mUploadCallBack = valueCallback;
                try {
                    showFileChooser();
                } catch (Exception e) {
                }
            }
        });
        // Looks up setAllowUniversalAccessFromFileURLs by reflection and turns it off; getMethod
        // throws rather than returns null when the method is absent, and every failure is only
        // logged.
        try {
            if (Build.VERSION.SDK_INT >= 16) {
                Class<?> clazz = webView.getSettings().getClass();
                Method method = clazz.getMethod(
                        "setAllowUniversalAccessFromFileURLs", boolean.class);
                if (method != null) {
                    method.invoke(webView.getSettings(), false);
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

        // Nothing loads when the url is empty; header_webView is filled nowhere in this class, so
        // the first load carries no extra headers.
        if (!TextUtils.isEmpty(url)) {
            webView.loadUrl(url, header_webView);
        }
    }

    /**
     * 获取下载链接文件的扩展名
     *
     * @param url
     * @return
     */
    private String getDownLoadUrlFileName(String url) {
        Pattern compile = Pattern.compile("\\S*[?]\\S*");
        Matcher matcher = compile.matcher(url);
        String[] s_arr = url.toString().split("/");
        String s_ = s_arr[s_arr.length - 1];
        // The pattern finds a match whenever the URL contains a question mark.
        if (matcher.find()) {//如果包含 ? ，那么就将 ？ 及后面内容替换掉
            s_ = s_.split("\\?")[0];
            //获取 文件名.jpg
            String[] split_ = s_.split("\\.");
            //获取jpg
            s_ = split_[1];
        } else {
            String[] split_ = s_.split("\\.");
            s_ = split_[1];
        }
        return s_;
    }

    /**
     * A non-null customView means the fullscreen video overlay is showing; these three fields are
     * set together in showCustomView and cleared in hideCustomView.
     */
    private View customView;
    private FrameLayout fullscreenContainer;
    private IX5WebChromeClient.CustomViewCallback customViewCallback;

    /**
     * When a video view is already showing, the new request is refused by telling its callback it
     * was hidden. Otherwise the view goes into a black holder added over the whole decor view, and
     * the status bar is hidden.
     */
    private void showCustomView(View view, IX5WebChromeClient.CustomViewCallback callback) {
        if (customView != null) {
            callback.onCustomViewHidden();
            return;
        }
        getWindow().getDecorView();

        FrameLayout decor = (FrameLayout) getWindow().getDecorView();
        fullscreenContainer = new FullscreenHolder(BaseWebViewActivity1.this);
        fullscreenContainer.addView(view, COVER_SCREEN_PARAMS);
        decor.addView(fullscreenContainer, COVER_SCREEN_PARAMS);

        customView = view;
        setStatusBarVisibility(false);
        customViewCallback = callback;
    }

    /**
     * Does nothing when no video view is showing; otherwise it restores the status bar, removes
     * the holder, clears the state, notifies the saved callback and shows the page again.
     */
    private void hideCustomView(WebView view) {
        if (customView == null) {
            return;
        }
        setStatusBarVisibility(true);
        FrameLayout decor = (FrameLayout) getWindow().getDecorView();
        decor.removeView(fullscreenContainer);
        fullscreenContainer = null;
        customView = null;
        customViewCallback.onCustomViewHidden();
        view.setVisibility(View.VISIBLE);
    }

    /**
     * Black backing layer for fullscreen video; onTouchEvent returns true so touches never reach
     * the page beneath.
     */
    static class FullscreenHolder extends FrameLayout {

        public FullscreenHolder(Context ctx) {
            super(ctx);
            setBackgroundColor(ctx.getResources().getColor(android.R.color.black));
        }

        @Override
        public boolean onTouchEvent(MotionEvent evt) {
            return true;
        }
    }

    /**
     * FLAG_FULLSCREEN is the mask, so visible passes 0 and clears the flag while hidden sets it.
     */
    private void setStatusBarVisibility(boolean visible) {
        int flag = visible ? 0 : WindowManager.LayoutParams.FLAG_FULLSCREEN;
        getWindow().setFlags(flag, WindowManager.LayoutParams.FLAG_FULLSCREEN);
    }

    /**
     * @param url
     * @return
     */
    private boolean checkoutIsGoodsUrl(String url) {
        if (getIntent().getBooleanExtra(BaseWebViewActivity1.ISGOGOOD, false)) {
            return false;
        }
        Uri uri = Uri.parse(url);
        String goodId = "";
        try {
            // getQueryParameter throws for opaque URIs such as "mailto:x", and those URLs are
            // treated as non-product.
            goodId = uri.getQueryParameter("id");
        } catch (Exception e) {
            return false;
        }
        if (!TextUtils.isEmpty(goodId) && url.contains("taobao") && url.contains("detail")
                && PackageUtils.checkHasApp(BaseWebViewActivity1.this, 1)) {
            return true;
        }
        if (url.startsWith("http://goods-link.example") && !TextUtils.isEmpty(goodId)
                && PackageUtils.checkHasApp(BaseWebViewActivity1.this, 1)) {
            return true;
        }
        if (!TextUtils.isEmpty(goodId) && url.contains("tmall") && url.contains("detail")
                && PackageUtils.checkHasApp(BaseWebViewActivity1.this, 1)) {
            return true;
        }
        if (url.contains("jd") && url.contains("product") && PackageUtils.checkHasApp(BaseWebViewActivity1.this, 2)) {
            return true;
        }
        // The last dash-separated part is split on the regex ".htm", whose dot matches any
        // character; for ".../product-12-345.html" it yields "345".
        if (url.startsWith("https://m.vip.com/product")) {
            String[] idstring = url.split("-");
            String otherGoodId = idstring[idstring.length - 1];
            String[] str = otherGoodId.split(".htm");
            String other_goodId = str.length > 0 ? str[0] : "";
            if (!TextUtils.isEmpty(other_goodId)) {
                return true;
            }
        }
        return false;
    }

    /**
     * @param url
     */
    private boolean jumpToShopDetail(String url) {
        if (getIntent().getBooleanExtra(BaseWebViewActivity1.ISGOGOOD, false)) {
            return false;
        }
        Log.e("===", "跳转URL=" + url);
        Uri uri = Uri.parse(url);
        String goodId = "";
        try {
            goodId = uri.getQueryParameter("id");
        } catch (Exception e) {
            return false;
        }
        if (!TextUtils.isEmpty(goodId) && url.contains("taobao") && url.contains("detail")
                && PackageUtils.checkHasApp(BaseWebViewActivity1.this, 1)) {
            getGoodsInfo(11, goodId);
            return true;
        }
        if (url.startsWith("http://goods-link.example") && !TextUtils.isEmpty(goodId)
                && PackageUtils.checkHasApp(BaseWebViewActivity1.this, 1)) {
            getGoodsInfo(-1, goodId);
            return true;
        }
        if (!TextUtils.isEmpty(goodId) && url.contains("tmall") && url.contains("detail")
                && PackageUtils.checkHasApp(BaseWebViewActivity1.this, 1)) {
            getGoodsInfo(12, goodId);
            return true;
        }
        if (url.contains("jd") && url.contains("product") && PackageUtils.checkHasApp(BaseWebViewActivity1.this, 2)) {
            try {
                String targetUrl = url.substring(0, url.indexOf(".html") + 5);
                String otherGoodId = targetUrl.substring(targetUrl.lastIndexOf("/") + 1, targetUrl.indexOf(".html"));
                getGoodsInfo(21, otherGoodId);
            } catch (Exception e) {
                return false;
            }
            return true;
        }
        if (url.startsWith("https://m.vip.com/product")) {
            String[] idstring = url.split("-");
            String otherGoodId = idstring[idstring.length - 1];
            String[] str = otherGoodId.split(".htm");
            String other_goodId = str.length > 0 ? str[0] : "";
            if (!TextUtils.isEmpty(other_goodId)) {
                getGoodsInfo(41, other_goodId);
                return true;
            }
        }
        return false;
    }

    /**
     * @param type
     * @param goodsId
     */
    private void getGoodsInfo(int type, String goodsId) {
        mHandler.post(new Runnable() {
            @Override
            public void run() {
                gotogoodsLoading.show();
            }
        });
        switch (type) {
            case -1:
                // Success of this lookup is reported as message 11, so these products open the
                // same screen as type 11.
                GoodService.getInstance(this).getDgoodsInfoFromId(goodsId, new OnLoadListener<HashMap>() {
                    @Override
                    public void success(HashMap data) {
                        if (mHandler != null) {
                            Message message = new Message();
                            message.what = 11;
                            message.obj = data.get("data");
                            mHandler.sendMessage(message);
                        }
                    }

                    @Override
                    public void fail(HashMap data) {
                        if (mHandler != null) {
                            Message message = new Message();
                            message.what = -1;
                            mHandler.sendMessage(message);
                        }
                    }
                });
                break;
            case 11:
            case 12:
                GoodService.getInstance(this).getGoodsInfoFromId(goodsId, new OnLoadListener<HashMap>() {
                    @Override
                    public void success(HashMap data) {
                        if (mHandler != null) {
                            Message message = new Message();
                            message.what = type;
                            message.obj = data.get("data");
                            mHandler.sendMessage(message);
                        }
                    }

                    @Override
                    public void fail(HashMap data) {
                        if (mHandler != null) {
                            Message message = new Message();
                            message.what = -1;
                            mHandler.sendMessage(message);
                        }
                    }
                });
                break;
            case 21:
                // Sends the type as the text "21" and uses the first element of the returned list;
                // a list that is missing, empty or of another type ends in a failure message.
                GoodService.getInstance(this).getmaterial_detail(String.valueOf(type), goodsId, new OnLoadListener<HashMap>() {
                    @Override
                    public void success(HashMap data) {
                        if (data.get("data") != null) {
                            try {
                                // String.valueOf turns a missing origin_id into the text "null",
                                // which is not empty and so passes this check.
                                String origin_id = String.valueOf(((HashMap) ((ArrayList) data.get("data")).get(0)).get("origin_id"));
                                if (TextUtils.isEmpty(origin_id)) {
                                    Message message = new Message();
                                    message.what = -1;
                                    mHandler.sendMessage(message);
                                    return;
                                }
                                Message message = new Message();
                                message.what = Integer.valueOf(type);
                                message.obj = ((ArrayList) data.get("data")).get(0);
                                mHandler.sendMessage(message);
                            } catch (Exception e) {
                                Message message = new Message();
                                message.what = -1;
                                mHandler.sendMessage(message);
                            }
                        } else {
                            Message message = new Message();
                            message.what = -1;
                            mHandler.sendMessage(message);
                        }
                    }

                    @Override
                    public void fail(HashMap data) {
                        Message message = new Message();
                        message.what = -1;
                        mHandler.sendMessage(message);
                    }
                });
                break;
            case 41:
                GoodService.getInstance(this).getWeipinhui_detail(goodsId, new OnLoadListener<HashMap>() {
                    @Override
                    public void success(HashMap data) {
                        if (mHandler != null) {
                            Message message = new Message();
                            message.what = type;
                            message.obj = data.get("data");
                            mHandler.sendMessage(message);
                        }
                    }

                    @Override
                    public void fail(HashMap data) {
                        if (mHandler != null) {
                            Message message = new Message();
                            message.what = -1;
                            mHandler.sendMessage(message);
                        }
                    }
                });
                break;
        }
    }

    /**
     * Bridge created only for CheyoubangWebViewActivity; when its key is set, navigations carry
     * its key and value as a header.
     */
    private CustomNavigationJsObject customNavigationActivity = null;

    /**
     * Bridge created only for KuaidianWebViewActivity; it starts the scanner and, with a key, adds
     * a header to navigations.
     */
    private WebJsBridge webJsBridge;
    private HashMap header_webView = new HashMap<String, String>();

    /**
     * Takes the picked URI, or else the camera file if it exists, which is also sent to the media
     * scanner. The URI is resolved to a real path, and only an existing regular file is passed as
     * a file URI to the callback for this API level; every other outcome falls through to
     * clearUploadMessage. For example, a cancelled pick with an empty camera path answers null.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == REQUEST_CODE_FILE_CHOOSER) {
            Uri uri = null;
            if (data != null && resultCode == RESULT_OK) {
                uri = data.getData();
            }
            if (uri == null && !TextUtils.isEmpty(mCameraFilePath)) {
                File cameraFile = new File(mCameraFilePath);
                if (cameraFile.exists()) {
                    uri = Uri.fromFile(cameraFile);
                    // Scan the file on the SD card
                    sendBroadcast(new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, uri));
                }
            }
            if (uri != null) {
                String fileFilePath = getRealFilePath(this, uri);
                if (!TextUtils.isEmpty(fileFilePath)) {
                    File fileCompress = new File(fileFilePath);
                    if (fileCompress.exists() && fileCompress.isFile()) {
                        Uri fileUri = Uri.fromFile(fileCompress);
                        // On API 21 and later only mUploadCallBackAboveL is answered here; if only
                        // the older callback is pending, the code falls through and it receives
                        // null.
                        if (Build.VERSION.SDK_INT >= 21) {
                            if (mUploadCallBackAboveL != null && fileUri != null) {
                                mUploadCallBackAboveL.onReceiveValue(new Uri[]{fileUri});
                                mUploadCallBackAboveL = null;
                                return;
                            }
                        } else {
                            if (mUploadCallBack != null && fileUri != null) {
                                mUploadCallBack.onReceiveValue(fileUri);
                                mUploadCallBack = null;
                                return;
                            }
                        }
                    }
                }
            }
            clearUploadMessage();
        }
    }

    /**
     * Answers each pending callback with null and clears it, so the page's file request ends
     * rather than staying open.
     */
    private void clearUploadMessage() {
        if (mUploadCallBackAboveL != null) {
            mUploadCallBackAboveL.onReceiveValue(null);
            mUploadCallBackAboveL = null;
        }
        if (mUploadCallBack != null) {
            mUploadCallBack.onReceiveValue(null);
            mUploadCallBack = null;
        }
    }

    /**
     * Posts the launch to mHandler so it runs on that handler's thread; the picker always offers
     * images from external storage, whatever the page asked for.
     */
    private void showFileChooser() throws Exception {
        mHandler.post(new Runnable() {
            @Override
            public void run() {
                Intent intent = new Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
                startActivityForResult(intent, REQUEST_CODE_FILE_CHOOSER);
            }
        });
    }

    /**
     * @param context
     * @param uri
     * @return
     */
    protected String getRealFilePath(final Context context, final Uri uri) {
        if (null == uri) {
            return null;
        }
        final String scheme = uri.getScheme();
        String data = null;
        if (scheme == null) {
            data = uri.getPath();
        } else if (ContentResolver.SCHEME_FILE.equals(scheme)) {
            data = uri.getPath();
        } else if (ContentResolver.SCHEME_CONTENT.equals(scheme)) {
            Cursor cursor = context.getContentResolver().query(uri, new String[]{MediaStore.Images.ImageColumns.DATA}, null, null, null);
            if (null != cursor) {
                if (cursor.moveToFirst()) {
                    int columnIndex = cursor.getColumnIndex(MediaStore.Images.ImageColumns.DATA);
                    if (columnIndex > -1) {
                        data = cursor.getString(columnIndex);
                    }
                }
                cursor.close();
            }
        }
        return data;
    }

    /**
     * Supplies the object loadhtml registers with the page; a WebViewBaseObject1 also receives the
     * back key.
     */
    public abstract BaseObject getObjcet1();

    /**
     * Default start URL taken from the "url" extra; loadhtml calls this once before loading.
     */
    @Override
    public String loadUrl() {
        return getIntent().getStringExtra("url");
    }

    /**
     * Back is handled in order: close fullscreen video, hand it to a WebViewBaseObject1 bridge,
     * step back in a web view held first in webFrameLayout, step back in the main view, else
     * finish. With a WebViewBaseObject1 bridge, the steps after it are never reached; other keys
     * go straight to super.
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            if (customView != null) {
                hideCustomView(webView);
                return true;
            }
            if (mBaseObject instanceof WebViewBaseObject1) {

                ((WebViewBaseObject1) mBaseObject).goBack(null);
                return true;
            }
            if (webFrameLayout != null && webFrameLayout.getChildCount() > 0 && webFrameLayout.getChildAt(0) instanceof WebView) {
                // This local variable shadows the webView field inside this block only.
                WebView webView = (WebView) webFrameLayout.getChildAt(0);
                if (webView != null && webView.canGoBack()) {
                    webView.goBack();
                    return true;
                }
            }
            if (KeyEvent.KEYCODE_BACK == keyCode && webView != null && webView.canGoBack()) {

                webView.goBack();
                return true;
            }
            if (keyCode == KeyEvent.KEYCODE_BACK) {
                finish();
            }
        }

        return super.onKeyDown(keyCode, event);
    }

    /**
     * When finish runs on the UI thread, runOnUiThread runs the cache clearing at once, before the
     * activity closes.
     */
    @Override
    public void finish() {
        if (isClearCache) {
            cearCacheWebView();
        }
        super.finish();
    }

    /**
     * Builds "javascript:name('a','b')" with each value escaped through
     * BaseWebViewSupport.escapeJsArg and single-quoted. For values ["x","y"] and name foo it
     * evaluates javascript:foo('x','y'), and an empty list gives javascript:foo(). The method name
     * is inserted as given, and the script's result text goes to the listener when one is set.
     */
    @Override
    public void callJs(String methodName, ArrayList values, CallBackWebViewListerner callBackWebViewListerner) {
        StringBuffer sb = new StringBuffer();
        sb.append("javascript:");
        sb.append(methodName).append("(");
        for (int i = 0; i < values.size(); i++) {
            if (i < values.size() - 1) {
                sb.append("'" + BaseWebViewSupport.escapeJsArg(values.get(i)) + "'");
                sb.append(",");
            } else {
                sb.append("'" + BaseWebViewSupport.escapeJsArg(values.get(i)) + "'");
            }
        }
        sb.append(")");
        String jsString = sb.toString();
        webView.evaluateJavascript(jsString, new ValueCallback<String>() {
            @Override
            public void onReceiveValue(String s) {
                if (callBackWebViewListerner != null) {
                    callBackWebViewListerner.callBack(s);
                }

            }
        });

    }

    /**
     * Required by BaseWebViewImp; subclasses return their JsApi.
     */
    @Override
    public abstract JsApi getObjcet2();

    /**
     * Clicks routed here are ignored.
     */
    @Override
    public void onClick(View view) {

    }

    public abstract void setIsFullScreen(boolean isFullScreen);// 是否是全屏

    /**
     * Dialogs are dismissed and pending mHandler work removed before the view is destroyed, so a
     * delayed success() or lookup message cannot reach a destroyed view.
     */
    @Override
    protected void onDestroy() {
        if (loadingDialog != null) {
            if (loadingDialog.isShowing()) {
                loadingDialog.dismiss();
            }
        }
        if (gotogoodsLoading != null) {
            if (gotogoodsLoading.isShowing()) {
                gotogoodsLoading.dismiss();
            }
        }
        if (mHandler != null) {
            mHandler.removeCallbacksAndMessages(null);
        }
        if (webView != null) {
            webView.destroy();
        }
        super.onDestroy();
    }

    /**
     * Registered as "java_obj"; page script can call getSource(html) to write the given text to
     * the debug log.
     */
    final class InJavaScriptLocalObj {
        @JavascriptInterface
        public void getSource(String html) {
            Log.d("html=", html);
        }
    }


    /**
     * Runs on the UI thread: clears the cache, blanks the page, clears history, detaches the view
     * from its parent (ignoring a missing parent), destroys it and nulls the field, so later code
     * must check webView for null.
     */
    public void cearWebView() {  //清除缓存并销毁WebView
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                if (webView != null) {
                    webView.clearCache(true);
                    webView.loadDataWithBaseURL(null, "", "text/html", "utf-8", null);
                    webView.clearHistory();
                    try {
                        ((ViewGroup) webView.getParent()).removeView(webView);
                    } catch (Exception e) {
                    }
                    webView.destroy();
                    webView = null;
                }
            }
        });
    }

    /**
     * Same clearing as cearWebView but the view stays attached and usable.
     */
    public void cearCacheWebView() {  //仅清除缓存
        runOnUiThread(new Runnable() {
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
     * Runs only for orientation changes the activity handles itself. Landscape swaps the
     * force-not-fullscreen flag for fullscreen and portrait swaps them back, matching the
     * orientations that the video fullscreen code requests.
     */
    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        switch (newConfig.orientation) {
            //如果是横屏，就设置为全屏模式
            case Configuration.ORIENTATION_LANDSCAPE:
                getWindow().clearFlags(WindowManager.LayoutParams.FLAG_FORCE_NOT_FULLSCREEN);
                getWindow().addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
                break;
            //如果是竖屏，就设置为半屏模式
            case Configuration.ORIENTATION_PORTRAIT:
                getWindow().clearFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
                getWindow().addFlags(WindowManager.LayoutParams.FLAG_FORCE_NOT_FULLSCREEN);
                break;
        }

    }
}
