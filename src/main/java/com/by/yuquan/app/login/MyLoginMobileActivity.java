/*
 * Handles sign-in by mobile number and binding a number to an existing session. The user types a
 * number, requests an SMS code, and can add an invitation code by typing it or by scanning a code.
 * Intent extras set the mode: isBind chooses binding over a plain login, WxIntoToken supplies a
 * token, and isAllowJump adds a skip button. LoginService callbacks post their UI work to a
 * Handler built in initView, and the countdown on the code button also updates the screen through
 * that Handler. On submit, a non-empty invitation code opens MyInviterDetailActivity, while an
 * empty one logs in or binds here and, on success, saves the session in SharedPreferences before
 * navigating away.
 */
package com.by.yuquan.app.login;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.annotation.RequiresApi;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestOptions;
import com.by.yuquan.app.ActivityManager;
import com.by.yuquan.app.R;
import com.by.yuquan.app.base.BaseActivity;
import com.by.yuquan.app.base.CenterCropRoundCornerTransform;
import com.by.yuquan.app.base.dialog.LoadingDialog;
import com.by.yuquan.app.base.utils.module.IMSdkUtils;
import com.by.yuquan.app.base.zxing.android.CaptureActivity;
import com.by.yuquan.app.component.util.BottonTabUtils;
import com.by.yuquan.app.jpush.JpushLoginUtils;
import com.by.yuquan.app.service.LoginService;
import com.by.yuquan.app.service.MySelfService;
import com.by.yuquan.app.view.InvitecodeView;
import com.by.yuquan.base.CountDownTime;
import com.by.yuquan.base.PhoneUtil;
import com.by.yuquan.base.ScreenTools;
import com.by.yuquan.base.SharedPreferencesUtils;
import com.by.yuquan.base.Url;
import com.by.yuquan.base.liftful.OnLoadLifefulListener;
import com.by.yuquan.base.liftful.OnLoadListener;
import com.google.gson.Gson;
import com.google.gson.internal.LinkedTreeMap;

import java.util.ArrayList;
import java.util.HashMap;

/** 手机号登录页 */
public class MyLoginMobileActivity extends BaseActivity {

    /**
     * ButterKnife.bind in onCreate sets the view fields below, so they are null until that call
     * runs.
     */
    @BindView(R.id.iv_logo)
    ImageView iv_logo;
    @BindView(R.id.et_account)
    EditText etAccount;
    @BindView(R.id.tv_verification_code)
    TextView tvVerificationCode;
    @BindView(R.id.et_verification_code)
    EditText etVerificationCode;
    @BindView(R.id.et_invitation_code)
    EditText etInvitationCode;
    @BindView(R.id.rl_go_next)
    RelativeLayout rlGoNext;
    @BindView(R.id.tv_account_before)
    TextView tvAccountBefore;
    @BindView(R.id.ll_select_region)
    LinearLayout llSelectRegion;
    @BindView(R.id.right_text_layout)
    LinearLayout rightTextLayout;
    @BindView(R.id.right_text)
    TextView rightText;
    @BindView(R.id.ll_invite)
    LinearLayout llInvite;
    /**
     * Empty container that onCreate fills with an InvitecodeView created in code.
     */
    @BindView(R.id.invitecodeview_layout)
    LinearLayout invitecodeview_layout;
    /**
     * Used here only to resolve scanned content into an invitation code through
     * getLongUrlFormShort.
     */
    private InvitecodeView invitecodeView;
    /**
     * Created in initView; every network callback posts its view updates here, and it is also
     * passed to countdowntime.start, whose messages update the code button.
     */
    private Handler handler;
    private LoadingDialog loadingDialog;
    /**
     * Token from the launching page. It is sent with the SMS request, forwarded to the inviter
     * page, and used before the saved TOKEN when binding.
     */
    private String WxIntoToken;
    /**
     * When true, submitting binds the number to an existing session instead of logging in. Read
     * from the intent in dealData.
     */
    private boolean isBind;
    /**
     * Turns on the skip button in the title bar. It is false when the extra is absent.
     */
    private boolean isAllowJump;
    /**
     * Serves as both the camera permission request code and the scanner page request code, so
     * onRequestPermissionsResult and onActivityResult both match on it.
     */
    private final int REQUEST_CODE_SCAN = 1;
    /**
     * Request code for the region picker, whose result carries the dialing prefix under the extra
     * named before.
     */
    private final int REQUEST_CODE_REGION = 2;
    /**
     * Extra key under which the scanner page returns the decoded text.
     */
    private final String DECODED_CONTENT_KEY = "codedContent";
    private final String DECODED_BITMAP_KEY = "codedBitmap";
    /**
     * Request code for the inviter page. onActivityResult also closes this page whenever a result
     * arrives with this value as its result code.
     */
    public static final int LOGIN_SUCCED_BACK = 1106;
    /**
     * Runs the resend countdown on the code button and is stopped in onDestroy.
     */
    private CountDownTime countdowntime = new CountDownTime();

    @Override
    @RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        // The layout must be set before ButterKnife binds it, and binding must come before
        // initView and dealData, because both use the bound views.
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_my_login_phone);
        unbinder = ButterKnife.bind(this);
        invitecodeView = new InvitecodeView(this);
        invitecodeview_layout.addView(invitecodeView);
        initView();
        dealData();
    }

    /**
     * Reads the launch extras. A missing boolean extra counts as false, and a missing WxIntoToken
     * stays null.
     */
    private void dealData(){

        WxIntoToken = getIntent().getStringExtra("WxIntoToken");
        isAllowJump = getIntent().getBooleanExtra("isAllowJump",false);
        isBind = getIntent().getBooleanExtra("isBind",false);
        if(isAllowJump){
            rightText.setText("跳过");
            rightText.setTextColor(ContextCompat.getColor(MyLoginMobileActivity.this,R.color.color_ff666666));
            rightTextLayout.setVisibility(View.VISIBLE);
            // Skipping opens the page described by the map that BottonTabUtils.isOneTab() returns,
            // or just closes this screen when it returns null.
            rightText.setOnClickListener(v->{
                LinkedTreeMap oneTab = BottonTabUtils.isOneTab();
                if(oneTab!=null){
                    ActivityManager activityManager = ActivityManager.getInstance();
                    activityManager.startActivity(MyLoginMobileActivity.this,oneTab);
                }else{
                    finish();
                }
            });
        }
    }

    /**
     * Sets up the loading dialog, the logo, and the message handler. It also hides the invitation
     * row until the SMS response asks for it.
     */
    private void initView() {
        // This guard keeps a single dialog instance if initView runs more than once.
        if (loadingDialog == null) {
            loadingDialog = new LoadingDialog(MyLoginMobileActivity.this, R.style.common_dialog);
        }
        setTitleName("");
        // The logo loads through Glide with 10dp corners, converted to pixels for the current
        // screen, and the transformed resource is cached on disk.
        RequestOptions options = RequestOptions.bitmapTransform(new RoundedCorners(
                ScreenTools.instance(MyLoginMobileActivity.this).dip2px(10)))
                .diskCacheStrategy(DiskCacheStrategy.RESOURCE).skipMemoryCache(false);
        options = options.transform(new CenterCropRoundCornerTransform(
                ScreenTools.instance(MyLoginMobileActivity.this).dip2px(10)));
        Glide.with(MyLoginMobileActivity.this).load(R.mipmap.logo).apply(options).into(iv_logo);
        // Built without an explicit Looper, so it attaches to the thread running onCreate, which
        // is the main thread, where views may be touched.
        handler = new Handler(new Handler.Callback() {
            @Override
            public boolean handleMessage(Message msg) {
                try {
                    switch (msg.what) {
                        // what 0 is a countdown tick and arg1 holds the seconds left, so arg1 = 42
                        // shows 42S in grey.
                        case 0:
                            tvVerificationCode.setTextColor(Color.parseColor("#FF999999"));
                            tvVerificationCode.setText(msg.arg1 + "S");
                            break;
                        // what 1 ends the countdown and puts back the red request label, so the
                        // button can be tapped for a new code.
                        case 1:
                            tvVerificationCode.setTextColor(Color.parseColor("#D92121"));
                            tvVerificationCode.setText("获取验证码");
                            break;
                    }

                } catch (Exception e) {

                }
                // Returning false lets the Handler fall through to its own handleMessage, which
                // does nothing for a plain Handler.
                return false;
            }
        });

        // Hidden by default; getSmsCodeV2 shows it only when the server sets isShowInvite to 1.
        llInvite.setVisibility(View.GONE);
    }

    /**
     * 获取验证码V2
     */
    private void getSmsCodeV2() {

        // Asks for an SMS code for the typed number and sends WxIntoToken, which is null when the
        // page was launched without one. The dialog stays up until one of the callbacks dismisses
        // it on the handler.
        if(loadingDialog!=null){
            loadingDialog.show();
        }

        LoginService.getInstance(MyLoginMobileActivity.this).getSmsCodeV2(etAccount.getText().toString() , WxIntoToken,
                new OnLoadLifefulListener<HashMap>(new OnLoadListener<HashMap>() {
                    @Override
                    public void success(final HashMap map) {
                        // Callbacks may arrive off the main thread, so all view changes go through
                        // the handler.
                        handler.post(new Runnable() {
                            @Override
                            public void run() {
                                try {
                                    if(loadingDialog!=null){
                                        loadingDialog.dismiss();
                                    }

                                    // The cast throws if data is not a HashMap. The surrounding
                                    // catch only logs this, and by then the dialog is already
                                    // dismissed.
                                    HashMap dataMap = (HashMap) map.get("data");
                                    if(dataMap!=null){
                                        // String.valueOf turns a missing key into the text null,
                                        // so only the exact values 1 and 0 change visibility; any
                                        // other value keeps the current state.
                                        String isShowInvite = String.valueOf(dataMap.get("isShowInvite"));
                                        if("1".equals(isShowInvite)){
                                            llInvite.setVisibility(View.VISIBLE);
                                        }else if ("0".equals(isShowInvite)){
                                            llInvite.setVisibility(View.GONE);
                                        }
                                    }

                                } catch (Exception e) {
                                    e.printStackTrace();
                                }
                            }
                        });

                    }

                    @Override
                    public void fail(HashMap map) {
                        // Any failure dismisses the dialog and shows the msg value, which reads
                        // null when the key is missing.
                        handler.post(new Runnable() {
                            @Override
                            public void run() {
                                if(loadingDialog!=null){
                                    loadingDialog.dismiss();
                                }
                                // The server's reason, e.g. a cancelled mobile that can't register again.
                                Toast.makeText(MyLoginMobileActivity.this, String.valueOf(map.get("msg")), Toast.LENGTH_SHORT).show();
                            }
                        });
                    }
                }, MyLoginMobileActivity.this));
    }

    /**
     * ButterKnife sends clicks on these four views here, and each case handles one of them.
     */
    @OnClick({R.id.iv_scan, R.id.ll_select_region, R.id.tv_verification_code, R.id.rl_go_next})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            // Scanning needs the camera permission. If it is missing, the answer arrives in
            // onRequestPermissionsResult, which calls goScan when the permission is granted.
            case R.id.iv_scan:
                // 步骤一：打开扫描界面
                if (ContextCompat.checkSelfPermission(MyLoginMobileActivity.this,
                        Manifest.permission.CAMERA)
                        != PackageManager.PERMISSION_GRANTED) {
                    ActivityCompat.requestPermissions(MyLoginMobileActivity.this,
                            new String[]{Manifest.permission.CAMERA}, REQUEST_CODE_SCAN);
                } else {
                    goScan();
                }
                break;

            // The chosen prefix comes back in onActivityResult under REQUEST_CODE_REGION.
            case R.id.ll_select_region:
                startActivityForResult(new Intent(MyLoginMobileActivity.this, MySelectRegionActivity.class), REQUEST_CODE_REGION);
                break;

            case R.id.tv_verification_code:
                // The number is checked first, so an invalid entry neither starts the countdown
                // nor sends a request.
                if (PhoneUtil.isMobileNO(etAccount.getText().toString())) {
                    // The SMS request is sent from the listener given to countdowntime.start, not
                    // from this click handler directly.
                    countdowntime.start(handler, new CountDownTime.OnExecuteChangeListerner() {
                        @Override
                        public void execute() {
                            getSmsCodeV2();
                        }
                    });

                } else {
                    // Shows a centred toast for an invalid number, unlike the default-positioned
                    // toasts elsewhere on this page.
                    Toast toast = Toast.makeText(MyLoginMobileActivity.this, "请输入正确的手机号", Toast.LENGTH_SHORT);
                    toast.setGravity(Gravity.CENTER, 0, 0);
                    toast.show();
                }
                break;

            // Submitting depends on the invitation field. An empty field goes straight to login or
            // binding, and a non-empty one goes to the inviter confirmation page.
            case R.id.rl_go_next:
                String invitecode = etInvitationCode.getText().toString().trim();
               if(TextUtils.isEmpty(invitecode)){
                   checkUserInfoToast();
               }else{
                   // The country code passed on is the prefix label with its plus sign removed, so
                   // +44 becomes 44.
                   lookInviter(etAccount.getText().toString().trim(), etVerificationCode.getText().toString().trim(),
                           invitecode,
                           tvAccountBefore.getText().toString().trim().replace("+", ""));
               }
                break;
        }
    }

    /** 查看邀请人信息页 */
    private void lookInviter(String mobile , String smsCode , String invitecode , String countryCode){

        // Checks the inputs again before leaving, in order: mobile format, a non-empty SMS code,
        // then a non-empty invitation code. It stops at the first failure.
        if (!PhoneUtil.isMobileNO(mobile)) {
            Toast.makeText(MyLoginMobileActivity.this, "请输入正确的手机号", Toast.LENGTH_SHORT).show();
            return;
        }
        if (TextUtils.isEmpty(smsCode)) {
            Toast.makeText(MyLoginMobileActivity.this, "验证码错误", Toast.LENGTH_SHORT).show();
            return;
        }
        if(TextUtils.isEmpty(invitecode)){
            Toast.makeText(MyLoginMobileActivity.this, "验证码为空", Toast.LENGTH_SHORT).show();
            return;
        }
        // The inviter page gets every field it needs to finish login or binding itself, including
        // isBind and WxIntoToken.
        Intent intent = new Intent(MyLoginMobileActivity.this, MyInviterDetailActivity.class);
        intent.putExtra("mobile",mobile);
        intent.putExtra("sms_code",smsCode);
        intent.putExtra("invite_code",invitecode);
        intent.putExtra("countryCode",countryCode);
        intent.putExtra("isBind",isBind);
        intent.putExtra("WxIntoToken",WxIntoToken);
        // Started for a result with LOGIN_SUCCED_BACK, so that page can close this one by
        // returning that value as its result code.
        startActivityForResult(intent,LOGIN_SUCCED_BACK);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Every branch is wrapped, so a malformed result is only logged and does not crash the
        // page.
        try {
            // A cancelled scan returns a result code other than RESULT_OK and is ignored.
            if (requestCode == REQUEST_CODE_SCAN && resultCode == Activity.RESULT_OK) {
                if (null == data) {
                    return;
                }
                // The field is cleared first, so a failed lookup does not leave an earlier code
                // behind.
                etInvitationCode.setText("");
                String codedContent = data.getStringExtra(DECODED_CONTENT_KEY);
                if (!TextUtils.isEmpty(codedContent)) {
                    // The scanned text goes to the invitation view, which reports the resolved
                    // code through onChanged. An empty scan just leaves the field cleared.
                    invitecodeView.getLongUrlFormShort(codedContent, new InvitecodeView.OnUrlChangedLister() {
                        @Override
                        public void onChanged(final String url) {

                            // An empty result and the text null both count as failure.
                            if (!TextUtils.isEmpty(url)&&!"null".equals(url)) {
                                etInvitationCode.setText(url);
                            } else {
                                Toast.makeText(MyLoginMobileActivity.this, "获取邀请码失败", Toast.LENGTH_SHORT).show();
                            }
                        }
                    });
                }
            }else if (requestCode == REQUEST_CODE_REGION && resultCode == Activity.RESULT_OK) {
                if (null == data) {
                    return;
                }
                // A plus sign is added here before display, and an empty value leaves the current
                // prefix unchanged.
                String before = data.getStringExtra("before");
                if (!TextUtils.isEmpty(before)) {
                    tvAccountBefore.setText("+" + before);
                }
            }else if (resultCode == LOGIN_SUCCED_BACK){
                // This test reads the result code, not the request code, so any returning page
                // that sets LOGIN_SUCCED_BACK as its result closes this screen.
                finish();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void requestMobileScan(String mobile) {


        LoginService.getInstance(MyLoginMobileActivity.this).getMobileScanYqm(mobile, new OnLoadLifefulListener<HashMap>(new OnLoadListener<HashMap>() {

            @Override
            public void success(final HashMap map) {
                if ("0".equals(String.valueOf(map.get("code")))) {
                    handler.post(new Runnable() {
                        @Override
                        public void run() {
                            try {
                                HashMap dataMap = (HashMap) map.get("data");

                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        }
                    });
                }
            }

            @Override
            public void fail(HashMap map) {

            }
        }, this));
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        if (requestCode == REQUEST_CODE_SCAN) {
            // The length check covers an interrupted request, which delivers empty results. Only
            // index 0 is read because just one permission was requested.
            if ((grantResults.length > 0) && (grantResults[0] == PackageManager.PERMISSION_GRANTED)) {
                goScan();
            } else {
                Toast.makeText(this, "你拒绝了权限申请，无法打开相机扫码哟！", Toast.LENGTH_SHORT).show();
            }
        }
    }

    /**
     * Opens the scanner, whose decoded text returns to onActivityResult under REQUEST_CODE_SCAN.
     */
    private void goScan() {
        startActivityForResult(new Intent(MyLoginMobileActivity.this, CaptureActivity.class), REQUEST_CODE_SCAN);
    }

    /**
     * Logs in or binds using the form fields. It is reached only from the next button when the
     * invitation field is empty, so the invitecode sent from here is always an empty string.
     */
    private void checkUserInfoToast() {
        final String mobile = etAccount.getText().toString().trim();
        final String smsCode = etVerificationCode.getText().toString().trim();
        final String invitecode = etInvitationCode.getText().toString().trim();
        // Uses the same prefix handling as the inviter path, so +44 becomes 44.
        final String countryCode = tvAccountBefore.getText().toString().trim().replace("+", "");
        if (!PhoneUtil.isMobileNO(mobile)) {
            Toast.makeText(MyLoginMobileActivity.this, "请输入正确的手机号", Toast.LENGTH_SHORT).show();
            return;
        }
        // After trim the code cannot be null, so only the empty check decides this case.
        if (smsCode == null || "".equals(smsCode)) {
            Toast.makeText(MyLoginMobileActivity.this, "验证码错误", Toast.LENGTH_SHORT).show();
            return;
        }

        //登录请求
        if(isBind){
            //绑定手机号请求
            String accessToken = "";
            // Binding uses the token passed in at launch when there is one. Otherwise it uses the
            // saved TOKEN, which defaults to an empty string.
            if(!TextUtils.isEmpty(WxIntoToken)){
                accessToken = WxIntoToken;
            }else{
                accessToken = String.valueOf(SharedPreferencesUtils.get(MyLoginMobileActivity.this, "TOKEN", ""));
            }

            if(loadingDialog!=null){
                loadingDialog.show();
            }

            // Sends the chosen token with the form fields. Both outcomes are handled on the
            // handler, and success requires the response code to read 0.
            LoginService.getInstance(MyLoginMobileActivity.this).myBindMobile(accessToken,mobile,smsCode,invitecode, countryCode,
                    new OnLoadLifefulListener<HashMap>(new OnLoadListener<HashMap>() {
                        @Override
                        public void success(HashMap map) {
                            if ("0".equals(String.valueOf(map.get("code")))) {
                                handler.post(new Runnable() {
                                    @Override
                                    public void run() {
                                        try {
                                            if(loadingDialog!=null){
                                                loadingDialog.dismiss();
                                            }
                                            // Saves the session: the data map as JSON under
                                            // USERINFO, plus token, uid, mobile and referrer as
                                            // text, where a missing key is stored as the text
                                            // null. TBAUTH gets the integer 0 when tb_auth reads
                                            // 1, and 1 for any other value.
                                            HashMap dataMap = (HashMap) map.get("data");
                                            SharedPreferencesUtils.put(MyLoginMobileActivity.this, "USERINFO", new Gson().toJson(dataMap));
                                            SharedPreferencesUtils.put(MyLoginMobileActivity.this, "TOKEN",
                                                    String.valueOf(dataMap.get("token")));
                                            SharedPreferencesUtils.put(MyLoginMobileActivity.this, "USERID", String.valueOf(dataMap.get("uid")));
                                            // TBAUTH 1 means the Taobao channel still needs the user's authorisation.
                                            SharedPreferencesUtils.put(MyLoginMobileActivity.this, "TBAUTH", "1".equals(String.valueOf(dataMap.get("tb_auth"))) ? 0 : 1);
                                            SharedPreferencesUtils.put(MyLoginMobileActivity.this, "MOBILE", String.valueOf(dataMap.get("mobile")));
                                            SharedPreferencesUtils.put(MyLoginMobileActivity.this, "REFERRER", String.valueOf(dataMap.get("referrer")));
                                            try {
                                                // biz_id is applied only when it is present and not
                                                // the text null. A non-integer value makes
                                                // Integer.valueOf throw, and the empty catch then
                                                // leaves BIZID and its derived attributes as they
                                                // were.
                                                String bizid = String.valueOf(dataMap.get("biz_id"));
                                                if (!TextUtils.isEmpty(bizid)&&!"null".equals(bizid)) {
                                                    Url.getInstance().BIZID = Integer.valueOf(bizid);
                                                    Url.getInstance().setAttributeValue();
                                                }
                                            }catch (Exception e){
                                            }
                                            try {
                                                // Push tags and the uid alias sit in their own try,
                                                // so a push_tags value that is not an ArrayList does
                                                // not stop the navigation below.
                                                ArrayList list = (ArrayList) dataMap.get("push_tags");
                                                JpushLoginUtils.getInstance(MyLoginMobileActivity.this).setJpushTags(list);
                                                JpushLoginUtils.getInstance(MyLoginMobileActivity.this).setAlias(String.valueOf(dataMap.get("uid")));
                                            }catch (Exception e){
                                            }

                                            // Navigates the same way as the skip button: it opens
                                            // the configured tab page when there is one, and
                                            // otherwise closes.
                                            LinkedTreeMap oneTab = BottonTabUtils.isOneTab();
                                            if(oneTab!=null){
                                                ActivityManager activityManager = ActivityManager.getInstance();
                                                activityManager.startActivity(MyLoginMobileActivity.this,oneTab);
                                            }else{
                                                finish();
                                            }
                                        } catch (Exception e) {
                                            e.printStackTrace();
                                        }
                                    }
                                });
                            } else {
                                // For a non-zero code the dialog is dismissed but no message is
                                // shown.
                                handler.post(new Runnable() {
                                    @Override
                                    public void run() {
                                        if(loadingDialog!=null){
                                            loadingDialog.dismiss();
                                        }

                                    }
                                });
                            }
                        }

                        @Override
                        public void fail(HashMap map) {
                            // A failure shows the msg value, which reads null when the key is
                            // missing.
                            handler.post(new Runnable() {
                                @Override
                                public void run() {
                                    if(loadingDialog!=null){
                                        loadingDialog.dismiss();
                                    }
                                    Toast.makeText(MyLoginMobileActivity.this, String.valueOf(map.get("msg")), Toast.LENGTH_SHORT).show();
                                }
                            });
                        }
                    }, this));

        }else{
            //手机号自己登录请求

            if(loadingDialog!=null){
                // The plain login path sends no token, only the form fields.
                loadingDialog.show();
            }

            // Sends mobile, code, the empty invitation code and the country code. Response
            // handling matches the bind path, with IM setup and an invitation report added.
            LoginService.getInstance(MyLoginMobileActivity.this).myMobileLogin(mobile, smsCode, invitecode, countryCode,
                    new OnLoadLifefulListener<HashMap>(new OnLoadListener<HashMap>() {

                        @Override
                        public void success(HashMap map) {
                            // code is compared as text, so an integer 0 and the string 0 both
                            // match.
                            if ("0".equals(String.valueOf(map.get("code")))) {
                                handler.post(new Runnable() {
                                    @Override
                                    public void run() {
                                        if(loadingDialog!=null){
                                            loadingDialog.dismiss();
                                        }
                                        try {

                                            HashMap dataMap = (HashMap) map.get("data");
                                            // Saves the same session keys as the bind path, and
                                            // TBAUTH again holds 0 when tb_auth reads 1 and 1
                                            // otherwise.
                                            SharedPreferencesUtils.put(MyLoginMobileActivity.this, "USERINFO", new Gson().toJson(dataMap));
                                            SharedPreferencesUtils.put(MyLoginMobileActivity.this, "TOKEN",
                                                    String.valueOf(dataMap.get("token")));
                                            SharedPreferencesUtils.put(MyLoginMobileActivity.this, "USERID", String.valueOf(dataMap.get("uid")));
                                            // TBAUTH 1 means the Taobao channel still needs the user's authorisation.
                                            SharedPreferencesUtils.put(MyLoginMobileActivity.this, "TBAUTH", "1".equals(String.valueOf(dataMap.get("tb_auth"))) ? 0 : 1);
                                            SharedPreferencesUtils.put(MyLoginMobileActivity.this, "MOBILE", String.valueOf(dataMap.get("mobile")));
                                            SharedPreferencesUtils.put(MyLoginMobileActivity.this, "REFERRER", String.valueOf(dataMap.get("referrer")));

                                            try {
                                                // IM setup runs after the session keys are written
                                                // and has its own try, so a failure there does not
                                                // block the rest of login.
                                                IMSdkUtils.initBYIm(MyLoginMobileActivity.this);
                                            } catch (Exception e) {
                                                e.printStackTrace();
                                            }

                                            try {
                                                // Same rule as binding: only a present, integer
                                                // biz_id updates BIZID and then calls
                                                // setAttributeValue.
                                                String bizid = String.valueOf(dataMap.get("biz_id"));
                                                if (!TextUtils.isEmpty(bizid)&&!"null".equals(bizid)) {
                                                    Url.getInstance().BIZID = Integer.valueOf(bizid);
                                                    Url.getInstance().setAttributeValue();
                                                }
                                            }catch (Exception e){

                                            }

                                            try {
                                                ArrayList list = (ArrayList) dataMap.get("push_tags");
                                                JpushLoginUtils.getInstance(MyLoginMobileActivity.this).setJpushTags(list);
                                                JpushLoginUtils.getInstance(MyLoginMobileActivity.this).setAlias(String.valueOf(dataMap.get("uid")));
                                            }catch (Exception e){
                                            }


                                            // Opens the configured tab page when there is one, and
                                            // otherwise closes this screen.
                                            LinkedTreeMap oneTab = BottonTabUtils.isOneTab();
                                            if(oneTab!=null){
                                                ActivityManager activityManager = ActivityManager.getInstance();
                                                activityManager.startActivity(MyLoginMobileActivity.this,oneTab);
                                            }else{
                                                finish();
                                            }

                                            // Invitation data is reported with empty callbacks, so
                                            // its outcome is ignored.
                                            MySelfService.getInstance(MyLoginMobileActivity.this).postInvitationData(new OnLoadListener<HashMap>() {
                                                @Override
                                                public void success(HashMap msg) {}
                                                @Override
                                                public void fail(HashMap map) {}
                                            });

                                            finish();
                                        } catch (Exception e) {
                                            e.printStackTrace();
                                        }
                                    }
                                });
                            } else {
                                // For a non-zero code the dialog is dismissed and no message is
                                // shown.
                                handler.post(new Runnable() {
                                    @Override
                                    public void run() {
                                        if(loadingDialog!=null){
                                            loadingDialog.dismiss();
                                        }

                                    }
                                });
                            }
                        }

                        @Override
                        public void fail(HashMap map) {
                            // A failure shows the msg value, which reads null when the key is
                            // missing.
                            handler.post(new Runnable() {
                                @Override
                                public void run() {
                                    if(loadingDialog!=null){
                                        loadingDialog.dismiss();
                                    }
                                    Toast.makeText(MyLoginMobileActivity.this, String.valueOf(map.get("msg")), Toast.LENGTH_SHORT).show();
                                }
                            });
                        }
                    }, this));

        }

    }

    @Override
    protected void onDestroy() {
        // Stops the resend countdown started from the code button before the activity is torn
        // down.
        if (null != countdowntime) {
            countdowntime.stop();
        }
        super.onDestroy();
    }

    /**
     * Does nothing; clicks on this page reach onViewClicked through ButterKnife.
     */
    @Override
    public void onClick(View v) {

    }
}
