/*
 * Shows a daily sign-in screen. Each resume asks MessageService for task data, and the success
 * callback posts it to a Handler (what 0), which fills in the points, the streak text and two
 * lists backed by SigninActivityAdapter. The sign-in button's label also acts as its state: once
 * it equals yiqiandao, the button is greyed and taps are ignored. A tap first requires a bound
 * mobile number and otherwise routes to a phone-binding flow. After that check it shows one reused
 * SigninDialog, whose dismiss callback reloads the data and sends what 1 to mark the button as
 * signed in. Scrolling fades the transparent title bar to white and darkens its title, right text
 * and back icon.
 */
package com.by.yuquan.app.myselft.signin;

import android.annotation.TargetApi;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffColorFilter;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.annotation.RequiresApi;
import android.support.v4.widget.NestedScrollView;
import android.text.Html;
import android.text.TextUtils;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.jiguang.verifysdk.api.JVerificationInterface;

import com.by.yuquan.app.AppApplication;
import com.by.yuquan.app.R;
import com.by.yuquan.app.adapter.SigninActivityAdapter;
import com.by.yuquan.app.base.BaseFragment;
import com.by.yuquan.app.base.DialogActivity_qiandao;
import com.by.yuquan.app.base.NoSrollListView;
import com.by.yuquan.app.component.util.AutoCreateView;
import com.by.yuquan.app.jpush.JpushLoginUtils;
import com.by.yuquan.app.login.MyLoginMobileActivity;
import com.by.yuquan.app.service.MessageService;
import com.by.yuquan.base.ClickUtils;
import com.by.yuquan.base.ScreenTools;
import com.by.yuquan.base.UserInfoUtils;
import com.by.yuquan.base.liftful.OnLoadLifefulListener;
import com.by.yuquan.base.liftful.OnLoadListener;

import java.util.ArrayList;
import java.util.HashMap;

public class SigninFragment extends BaseFragment{

    @BindView(R.id.right_text_layout)
    public LinearLayout right_text_layout;

    @BindView(R.id.right_text)
    public TextView right_text;

    @BindView(R.id.titlebar_layout)
    public LinearLayout titlebar_layout;

    @BindView(R.id.scrollview)
    public NestedScrollView scrollview;

    @BindView(R.id.eventday_list)
    public NoSrollListView  eventday_list;

    @BindView(R.id.newwork_list)
    public NoSrollListView  newwork_list;

    @BindView(R.id.jifen_number)
    public TextView jifen_number;

    @BindView(R.id.jiandao_info)
    public TextView jiandao_info;

    @BindView(R.id.tv_wd_text)
    public TextView tv_wd_text;

    @BindView(R.id.qiandao_btn)
    public Button qiandao_btn;
    /**
     * titleBar组件(返回、Title)
     */
    @BindView(R.id.titlebar_back_icon)
    public ImageView titlebar_back_icon;

    @BindView(R.id.titleBar_title)
    public TextView titleBar_title;

    /**
     * Created in initView with modes 0 and 1 over eventdayData and newworkData; initDataView
     * refills those lists in place, so the adapters keep the same list references.
     */
    public SigninActivityAdapter eventday_adapter;
    public SigninActivityAdapter newwork_adapter;

    public ArrayList eventdayData = new ArrayList();
    public ArrayList newworkData = new ArrayList();

    /**
     * Besides being the label, this text is the signed-in flag that onQiandaoClick checks against
     * the button's current text.
     */
    private  String yiqiandao = "已签到";
    /**
     * Rules text from the server; while it is still empty, guizeOnClick shows a wait toast instead
     * of opening the rules.
     */
    private String qiandao_info="";

    private Handler handler;
    private Drawable backDrawable;
    /**
     * credit, price and double_status come from the info map and are handed to SigninDialog only
     * when the dialog is first created.
     */
    private String credit ="";
    private String price ="";
    private int double_status =0;
    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Inflated with a null parent; the binding returned by ButterKnife is kept in unbinder.
        mView =  inflater.inflate(R.layout.signinfragment_layout, null);
        unbinder = ButterKnife.bind(this, mView);
        return mView;
    }

    @Override
    @TargetApi(Build.VERSION_CODES.M)
    @RequiresApi(api = Build.VERSION_CODES.M)
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // The handler is set here, before onResume first calls initData, so a load callback always
        // finds it.
        initHandler();
        initView();
    }

    @RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
    @Override
    public void onResume() {
        // Runs on every resume, so coming back from the phone-binding screen or the rules screen
        // reloads the task data.
        initData();
        super.onResume();
    }

    private void initHandler() {
        // 通过匿名内部类覆写的方法
        handler = new Handler(new Handler.Callback() {
            @Override
            public boolean handleMessage(Message msg) {
                switch (msg.what) {
                    // msg.obj is the "data" map posted by initData's success callback.
                    case 0:
                        HashMap map = (HashMap)msg.obj;
                        initDataView(map);
                        break;
                    // Sent when SigninDialog is dismissed: greys the button as signed in, then
                    // reloads the data.
                    case 1:
                        qiandao_btn.setText(yiqiandao);
                        int[] colors_qiandao_disable = {Color.parseColor("#ffd3d3d3"), Color.parseColor("#ffd3d3d3")};
                        int radius_dp_qiandao_disable = ScreenTools.instance(getContext()).dip2px(30);
                        // Eight radii, an x and a y value for each of the four corners, all 30dp,
                        // which gives a pill shape.
                        float[] radius_ids_qiandao_disable = {radius_dp_qiandao_disable, radius_dp_qiandao_disable, radius_dp_qiandao_disable, radius_dp_qiandao_disable, radius_dp_qiandao_disable, radius_dp_qiandao_disable, radius_dp_qiandao_disable, radius_dp_qiandao_disable};
                        qiandao_btn.setBackground(AutoCreateView.CreateGradientDrawable(colors_qiandao_disable, radius_ids_qiandao_disable));

                        initData();
                        break;

                }
                return false;
            }
        });

    }

    @RequiresApi(api = Build.VERSION_CODES.M)
    private void initView() {
        setTitleName("签到");
        right_text.setText("签到规则");
        right_text_layout.setVisibility(View.VISIBLE);
        right_text.setTextColor(Color.parseColor("#FFFFFF"));
        setTitleColor("#FFFFFF");
        // The bar starts transparent and the back icon is tinted white with SRC_IN, matching
        // TitleAlphaChange at scroll offset 0.
        titlebar_layout.setBackgroundColor(getResources().getColor(R.color.transparent));
        backDrawable = getResources().getDrawable(R.mipmap.loginregister_back);
        eventday_adapter = new SigninActivityAdapter(this,eventdayData,0);
        newwork_adapter = new SigninActivityAdapter(this,newworkData,1);
        eventday_list.setAdapter(eventday_adapter);
        newwork_list.setAdapter(newwork_adapter);

        backDrawable.setColorFilter(new PorterDuffColorFilter(Color.argb(255,255,255,255), PorterDuff.Mode.SRC_IN));
        titlebar_back_icon.setBackground(backDrawable);

        // View.setOnScrollChangeListener needs API 23, hence the M annotations; i1 is the new
        // vertical scroll offset.
        scrollview.setOnScrollChangeListener(new View.OnScrollChangeListener() {
            @Override
            public void onScrollChange(View view, int i, int i1, int i2, int i3) {
                Log.i("===","=="+i1);
                TitleAlphaChange(i1,200);
            }
        });
    }

    /**
     * alpha = |dy| / |distance| * 255, capped at 255. With distance 200 and dy 100: scal 0.5,
     * alpha 127, so the background is white at alpha 127 and the text and icon are
     * rgb(128,128,128). At dy 300, alpha is capped to 255, giving an opaque white bar and black
     * text. The null check covers scroll events after the views are unbound.
     */
    private void TitleAlphaChange(int dy,float distance) {
        float scal = Math.abs(dy)/Math.abs(distance);
        if (titlebar_layout !=null && titlebar_back_icon!=null && right_text !=null && titleBar_title !=null)
        {
            int alpha = (int)(255*scal);
            if (alpha >= 255)
                alpha=255;
            titlebar_layout.setBackgroundColor(Color.argb(alpha,255,255,255));
            titleBar_title.setTextColor(Color.argb(255,255-alpha,255-alpha,255-alpha));
            right_text.setTextColor(Color.argb(255,255-alpha,255-alpha,255-alpha));
            backDrawable.setColorFilter(new PorterDuffColorFilter(Color.argb(255,255-alpha,255-alpha,255-alpha), PorterDuff.Mode.SRC_IN));
            titlebar_back_icon.setBackground(backDrawable);
        }
    }

    @OnClick(R.id.titleBar_back)
    public void back()
    {
        getActivity().finish();
    }

    /**
     * Kept as String.valueOf, so a missing key becomes the string "null"; it is passed on to
     * SigninDialog.
     */
    private String ad_excitation_video = "";
    //初始数据
    private void initDataView(HashMap map)
    {
        // Expects the keys "user", "info" and "statusInfo"; when info is null, nothing on screen
        // changes.
        HashMap user = (HashMap)map.get("user");
        HashMap info = (HashMap)map.get("info");
        if (info != null) {
            ad_excitation_video = String.valueOf(info.get("ad_excitation_video"));
            // Compared as a string, so both a numeric 1 and the text "1" count as signed in.
            boolean isSigin = "1".equals(String.valueOf(info.get("isSign")));
            if (isSigin)//签到了
            {
                qiandao_btn.setText(yiqiandao);
                int[] colors_qiandao_disable = {Color.parseColor("#ffd3d3d3"), Color.parseColor("#ffd3d3d3")};
                int radius_dp_qiandao_disable = ScreenTools.instance(getContext()).dip2px(30);
                float[] radius_ids_qiandao_disable = {radius_dp_qiandao_disable, radius_dp_qiandao_disable, radius_dp_qiandao_disable, radius_dp_qiandao_disable, radius_dp_qiandao_disable, radius_dp_qiandao_disable, radius_dp_qiandao_disable, radius_dp_qiandao_disable};
                qiandao_btn.setBackground(AutoCreateView.CreateGradientDrawable(colors_qiandao_disable, radius_ids_qiandao_disable));

            }
            // Makes the button clickable again, undoing what the fail callback in initData did.
            qiandao_btn.setVisibility(View.VISIBLE);
            qiandao_btn.setClickable(true);
            String jifen = String.valueOf(user.get("credit1"));
            jifen_number.setText(jifen);//积分

            credit = String.valueOf(info.get("credit"));
            price = String.valueOf(info.get("price"));

            // Rendered through Html.fromHtml so the <br/> splits it into two lines, for example an
            // isNum of 3 gives "你已连续签到3天" on the first line.
            String isNum = "你已连续签到"+info.get("isNum")+"天";
            String day = "<br/>连续签到"+info.get("day")+"天,即可获得"+info.get("dayPrice")+"个"+credit;
            jiandao_info.setText(Html.fromHtml(isNum+day));

            tv_wd_text.setText("我的"+credit);

            // A missing or non-numeric value throws and is swallowed, so double_status keeps its
            // previous value, which starts at 0.
            try {
                double_status = Integer.valueOf(String.valueOf(info.get("double_status")));
            }catch (Exception e)
            {}


            HashMap everyday = (HashMap)info.get("everyday");
            HashMap sprog = (HashMap)info.get("sprog");
            ArrayList listinof = (ArrayList)map.get("statusInfo");
            newwork_adapter.setStatusInfo(listinof);
            eventday_adapter.setStatusInfo(listinof);
            qiandao_info = String.valueOf(info.get("info"));

            eventdayData.clear();
            // Keys must be the strings "1" to "n" with n equal to the map size; for a map of size
            // 3 it reads "1", "2" and "3", and a missing key adds null.
            for (int i=1;i<=everyday.size();i++)
            {
                eventdayData.add(everyday.get(String.valueOf(i)));
            }

            newworkData.clear();
            for (int i=1;i<=sprog.size();i++)
            {
                newworkData.add(sprog.get(String.valueOf(i)));
            }

            // Both adapters are notified only after both lists and the statusInfo have been
            // updated.
            eventday_adapter.notifyDataSetChanged();
            newwork_adapter.notifyDataSetChanged();
        }
    }

    @OnClick(R.id.qiandao_btn)
    public void onQiandaoClick() {
        // Taps do nothing once the label equals yiqiandao.
        if (!yiqiandao.equals(qiandao_btn.getText())) {
            // Returns when ClickUtils.isFastClick() reports false.
            if(!ClickUtils.isFastClick())
                return;
            // Without a bound mobile number, a toast is shown and then phone binding starts. It
            // uses JpushLoginUtils when verification is available and PHONE_LOGIN_MODE is "1" or
            // "2", and otherwise opens MyLoginMobileActivity with isBind true and isAllowJump
            // false; the dialog is not shown.
            if(TextUtils.isEmpty(UserInfoUtils.getInstance(getContext()).getMobile()))
            {
                Toast toast=Toast.makeText(getContext(), "您还未绑定手机号，设置后才可以完成操作，赶快去设置吧~", Toast.LENGTH_LONG);
                toast.setGravity(Gravity.CENTER, 0, 0);
                toast.show();
                if(JVerificationInterface.checkVerifyEnable(getContext()) && AppApplication.USER_CONFIG!=null && ("1".equals(AppApplication.USER_CONFIG.get("PHONE_LOGIN_MODE")) || "2".equals(AppApplication.USER_CONFIG.get("PHONE_LOGIN_MODE")))) {
                    JpushLoginUtils.getInstance(getContext()).bindPhone_jpush("", UserInfoUtils.getInstance(getContext()).getToken());
                }else {
                    Intent mIntent = new Intent(getContext(), MyLoginMobileActivity.class);
                    mIntent.putExtra("isAllowJump",false);
                    mIntent.putExtra("isBind",true);
                    getActivity().startActivity(mIntent);
                }
                return;
            }


            // The dialog is built once and reused, so the credit, price and double_status it
            // receives are the ones loaded before the first tap.
            if(signinDialog==null){
                signinDialog=new SigninDialog(getContext(),ad_excitation_video,R.style.dialog,credit,price,double_status, new SigninDialog.OndismissLister() {
                    @Override
                    public void dismiss() {
                        initData();
                        handler.sendEmptyMessage(1);
                    }

                } );
                signinDialog.show();
            }else{
                if (!signinDialog.isShowing())
                    signinDialog.show();
            }

        }
    }

    private SigninDialog signinDialog;
    // 初始任务信息
    public void initData() {
        MessageService.getInstance(getContext()).getTaskMessage(new OnLoadLifefulListener<HashMap>(new OnLoadListener<HashMap>() {
            @Override
            public void success(HashMap object) {
                try {
                    HashMap data = (HashMap)object.get("data");
                    if (data != null) {
                        Message msg =new Message();
                        msg.what =0;
                        msg.obj = data;
                        handler.sendMessage(msg);
                    }
                }catch (Exception e)
                {

                }
            }

            @Override
            public void fail(HashMap object) {
                // On failure the sign-in button is made unclickable. A later successful load makes
                // it clickable again.
                handler.post(new Runnable() {
                    @Override
                    public void run() {
                        if (qiandao_btn!=null)
                        {
                            qiandao_btn.setClickable(false);
                            qiandao_btn.setFocusableInTouchMode(false);
                        }
                    }
                });

            }
        },this));
    }


    @OnClick(R.id.right_text_layout)
    public void guizeOnClick() {
        // String.valueOf turns a missing "info" into "null", which is not empty, so only the state
        // before the first load gives the wait toast.
        if(!TextUtils.isEmpty(qiandao_info)) {
            Intent intent = new Intent(getContext(), DialogActivity_qiandao.class);
            intent.putExtra("content",qiandao_info);
            startActivity(intent);
        }else{
            Toast toast=Toast.makeText(getContext(), "请稍等...", Toast.LENGTH_SHORT);
            toast.setGravity(Gravity.CENTER, 0, 0);
            toast.show();
        }
    }

    @Override
    public void onDestroy() {
        // Sets the back icon's tint, changed by initView and TitleAlphaChange, back to opaque
        // black.
        backDrawable.setColorFilter(new PorterDuffColorFilter(Color.argb(255,0,0,0), PorterDuff.Mode.SRC_IN));
        titlebar_back_icon.setBackground(backDrawable);
        super.onDestroy();
    }


}
