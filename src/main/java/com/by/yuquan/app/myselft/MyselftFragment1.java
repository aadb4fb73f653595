package com.by.yuquan.app.myselft;

import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.annotation.RequiresApi;
import android.support.v4.widget.NestedScrollView;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.model.GlideUrl;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestOptions;
import com.by.yuquan.app.AppApplication;
import com.by.yuquan.app.R;
import com.by.yuquan.app.base.BaseFragment;
import com.by.yuquan.app.base.CenterCropRoundCornerTransform;
import com.by.yuquan.app.base.RoundImageView;
import com.by.yuquan.app.component.MyselfTitleBarV3;
import com.by.yuquan.app.component.util.AutoCreateView;
import com.by.yuquan.app.login.MyLoginSelectActivity;
import com.by.yuquan.app.myselft.mymessage.MyMsgActivity;
import com.by.yuquan.app.myselft.setting.MySettingMainActivity;
import com.by.yuquan.app.service.MessageService;
import com.by.yuquan.base.ColorUtil;
import com.by.yuquan.base.DpPxUtils;
import com.by.yuquan.base.ImageUtils;
import com.by.yuquan.base.ScreenTools;
import com.by.yuquan.base.SharedPreferencesUtils;
import com.by.yuquan.base.liftful.OnLoadLifefulListener;
import com.by.yuquan.base.liftful.OnLoadListener;
import com.google.gson.Gson;

import java.util.HashMap;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class MyselftFragment1 extends BaseFragment {

    @BindView(R.id.group)
    public LinearLayout group;
    @BindView(R.id.nsv_scrollview)
    public NestedScrollView nsvScrollview;
    @BindView(R.id.iv_img_bg)
    public ImageView ivImgBg;
    @BindView(R.id.iv_have_message)
    ImageView ivHaveMessage;
    @BindView(R.id.titlebar_def_13_bg)
    ImageView titlebar_def_13_bg;
    private RoundImageView riv_title_img;
    private TextView tv_title_name;
    private ImageView iv_title_have_message;
    private LinearLayout bingdingweixin_tishi_layout;
    private FrameLayout ll_layout;
    private String token;
    private ImageView user_logo;
    private TextView tv_name;
    private Handler handler;
    private MyselfTitleBarV3 myselfTitleBarV3;

    @Nullable
    @Override
    @RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.myselftfragment_layout1, null);
        unbinder = ButterKnife.bind(this, view);
        EventBus.getDefault().register(this);
        ll_layout = view.findViewById(R.id.ll_layout);
        ImageUtils.setBigImgBackground(getContext(), ivImgBg, R.mipmap.myself_title_bg);
        ImageUtils.setBigImgBackground(getContext(), titlebar_def_13_bg, R.mipmap.myself_title_bg);
        if(AppApplication.MYSELFTCONFIG!=null)
        {
            AutoCreateView autoCreateView = new AutoCreateView(getContext(),group,ivImgBg);
            autoCreateView.setFrompage(1);
            autoCreateView.createView(AppApplication.MYSELFTCONFIG);
        }
        return view;
    }

    @Override
    @RequiresApi(api = Build.VERSION_CODES.HONEYCOMB)
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        handler = new Handler();
        user_logo = view.findViewById(R.id.user_logo);
        tv_name = view.findViewById(R.id.tv_name);
        LinearLayout ll_level = view.findViewById(R.id.ll_level);
        RelativeLayout yqm_layout = view.findViewById(R.id.yqm_layout);

        riv_title_img = view.findViewById(R.id.riv_title_img);
        tv_title_name = view.findViewById(R.id.tv_title_name);
        iv_title_have_message = view.findViewById(R.id.iv_title_have_message);
        bingdingweixin_tishi_layout =view.findViewById(R.id.bingdingweixin_tishi_layout);
        myselfTitleBarV3 = view.findViewWithTag("myselftitlebarv3");
        //设置缩放中心
        if (ll_level != null) {
            ll_level.setPivotX(0);
            ll_level.setPivotY(0);
        }
        if (yqm_layout != null) {
            yqm_layout.setPivotX(0);
            yqm_layout.setPivotY(0);
        }
        if(bingdingweixin_tishi_layout!=null)
        {
            bingdingweixin_tishi_layout.setPivotX(100);
            bingdingweixin_tishi_layout.setPivotY(0);
        }


        nsvScrollview.setOnScrollChangeListener(new NestedScrollView.OnScrollChangeListener() {
            @Override
            public void onScrollChange(NestedScrollView v, int scrollX, int scrollY, int oldScrollX, int oldScrollY) {
                int top = scrollY * 19 / 25;
                int yTop = scrollY / 5;
                int level_top = DpPxUtils.dip2px(getContext(), 40);
                if (scrollY > level_top) {
                    scrollY = level_top;
                    ll_layout.setVisibility(View.VISIBLE);
                } else {
                    ll_layout.setVisibility(View.GONE);
                }
                int imgheight = user_logo.getHeight();

                float scalY = (float) (imgheight - top);
                float j = (float) scalY / imgheight;
                user_logo.setScaleY(j);

                int imgwight = user_logo.getWidth();
                float scalx = (float) (imgwight - top);
                float k = (float) scalx / imgwight;
                user_logo.setScaleX(j);

                tv_name.setTextSize(20 * (float) (imgheight - yTop) / imgheight);

                //等级缩放
                if (ll_level != null) {
                    //设置等级缩放
                    ll_level.setScaleX(k);
                    ll_level.setScaleY(j);

                    if(scrollY!=0)
                    {
                        ll_level.setAlpha(ll_level.getY()/(float)scrollY);
                        yqm_layout.setAlpha(ll_level.getY()/(float)scrollY);
                        bingdingweixin_tishi_layout.setAlpha(ll_level.getY()/(float)scrollY);
                    }else
                    {
                        ll_level.setAlpha(1f);
                        yqm_layout.setAlpha(1f);
                        bingdingweixin_tishi_layout.setAlpha(1f);
                    }


                    if (ll_level != null) {
                        //设置邀请码缩放
                        yqm_layout.setScaleX(k);
                        yqm_layout.setScaleY(j);
                    }

                    //设置绑定微信提示缩放
                    bingdingweixin_tishi_layout.setScaleX(k);
                    bingdingweixin_tishi_layout.setScaleY(j);
                }

                if (!TextUtils.isEmpty(token)) {
                    if(scrollY==0)
                    {
                        AppApplication.isLevelYqmShow = true;
                        if(ll_level!=null)
                        {
                            ll_level.setVisibility(View.VISIBLE);
                            yqm_layout.setVisibility(View.VISIBLE);
                        }
                    }else {
                        AppApplication.isLevelYqmShow = false;
                    }
                }else
                {
                    if(scrollY==0)
                    {
                        AppApplication.isLevelYqmShow = true;
                    }else {
                        AppApplication.isLevelYqmShow = false;
                    }
                }
            }
        });

        riv_title_img.setOnClickListener(v -> {
            String userInfo = String.valueOf(SharedPreferencesUtils.get(getContext(), "USERINFO", ""));
            HashMap userInfojson = null;
            try {
                Gson gson = new Gson();
                userInfojson = gson.fromJson(userInfo, HashMap.class);
                if (userInfojson == null) {
                    Intent intent = new Intent(getContext(), MyLoginSelectActivity.class);
                    getActivity().startActivity(intent);
                }
            } catch (Exception e) {

            }


        });
        tv_title_name.setOnClickListener(v -> {
            String userInfo = String.valueOf(SharedPreferencesUtils.get(getContext(), "USERINFO", ""));
            HashMap userInfojson = null;
            try {
                Gson gson = new Gson();
                userInfojson = gson.fromJson(userInfo, HashMap.class);
                if (userInfojson == null) {
                    Intent intent = new Intent(getContext(), MyLoginSelectActivity.class);
                    getActivity().startActivity(intent);
                }

            } catch (Exception e) {

            }

        });
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onUserLogoEvent(Message message) {
        switch (message.what) {
            //重新渲染界面
            case 72:
                tv_title_name.setText(tv_name.getText() + "");
                GlideUrl imgUrl = (GlideUrl) user_logo.getTag();
                RequestOptions options = RequestOptions.bitmapTransform(new RoundedCorners(ScreenTools.instance(getContext()).dip2px(30)))
                        .transform(new CenterCropRoundCornerTransform(ScreenTools.instance(getContext()).dip2px(30)));
                Glide.with(getContext()).load(imgUrl).apply(options).error(R.mipmap.userlogo_default).fallback(R.mipmap.userlogo_default).into(riv_title_img);
                break;
            case 76:
                String bgColor = String.valueOf(message.obj);
                if (!TextUtils.isEmpty(bgColor)) {
                    if (bgColor.startsWith("http")) {
                        Glide.with(getContext()).load(bgColor).skipMemoryCache(true).
                                diskCacheStrategy(DiskCacheStrategy.RESOURCE)
                                .skipMemoryCache(true).fallback(R.mipmap.myself_title_bg).
                                error(R.mipmap.myself_title_bg). into(titlebar_def_13_bg);
                    } else {
                        int[] nw = new int[]{ColorUtil.formtColor(bgColor), ColorUtil.formtColor(bgColor)};
                        titlebar_def_13_bg.setBackground(AutoCreateView.CreateGradientDrawable(nw));
                    }
                }
                break;
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        token = String.valueOf(SharedPreferencesUtils.get(getContext(), "TOKEN", ""));
        String userInfo = String.valueOf(SharedPreferencesUtils.get(getContext(), "USERINFO", ""));
        Log.i("USERS", "=================" + userInfo);
        HashMap userInfojson = null;
        try {
            Gson gson = new Gson();
            userInfojson = gson.fromJson(userInfo, HashMap.class);
        } catch (Exception e) {

        }
        if (userInfojson == null) {
            riv_title_img.setImageDrawable(getResources().getDrawable(R.mipmap.userlogo_default));
            tv_title_name.setText("点击登录");
        }

        // 请求信息列表
        requestMessageNumData();

        if(myselfTitleBarV3!=null)
        {
            myselfTitleBarV3.initData();
        }
    }

    @OnClick({R.id.ll_myselft_setting, R.id.rl_myselft_message})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ll_myselft_setting:
                settingClick();
                break;
            case R.id.rl_myselft_message:
                Intent intent = new Intent();
                if (TextUtils.isEmpty(String.valueOf(SharedPreferencesUtils.get(getContext(), "TOKEN", "")))) {
                    intent.setClass(getContext(), MyLoginSelectActivity.class);
                } else {
                    intent.setClass(getContext(), MyMsgActivity.class);
                }
                getActivity().startActivity(intent);
                break;
            default:
                break;
        }
    }

    public void settingClick() {
        String userInfo = String.valueOf(SharedPreferencesUtils.get(getContext(), "USERINFO", ""));
        HashMap userInfojson = null;
        try {
            Gson gson = new Gson();
            userInfojson = gson.fromJson(userInfo, HashMap.class);
        } catch (Exception e) {

        }
        if (userInfojson == null) {
            Intent intent = new Intent(this.getContext(), MyLoginSelectActivity.class);
            getActivity().startActivity(intent);
        } else {
            Intent intent = new Intent(this.getContext(), MySettingMainActivity.class);
            getActivity().startActivity(intent);
        }
    }

    /**
     * 判断是否登录，并请求消息
     */
    private void requestMessageNumData() {
        // 判断是否登录，并请求消息
        if (!TextUtils.isEmpty(String.valueOf(SharedPreferencesUtils.get(getContext(), "TOKEN", "")))) {
            MessageService.getInstance(getContext()).getMsgList(new OnLoadLifefulListener<HashMap>(new OnLoadListener<HashMap>() {
                @Override
                public void success(HashMap result) {
                    handler.post(new Runnable() {
                        @Override
                        public void run() {
                            try {
                                List<HashMap> message = (List<HashMap>) result.get("data");
                                // 设置全局变量
                                AppApplication.MESSAGE_TYPE = message;
                                if (getIsHaveNewMessage(message)) {
                                    ivHaveMessage.setVisibility(View.VISIBLE);
                                    iv_title_have_message.setVisibility(View.VISIBLE);
                                    Message msg = new Message();
                                    msg.obj = 1;
                                    msg.what = 87;
                                    EventBus.getDefault().post(msg);
                                } else {
                                    ivHaveMessage.setVisibility(View.INVISIBLE);
                                    iv_title_have_message.setVisibility(View.INVISIBLE);
                                    Message msg = new Message();
                                    msg.obj = 2;
                                    msg.what = 87;
                                    EventBus.getDefault().post(msg);
                                }
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        }
                    });
                }

                @Override
                public void fail(HashMap error) {

                }
            }, this));
        }
    }

    /**
     * 判断是否有新的消息
     */
    private boolean getIsHaveNewMessage(List<HashMap> messageList) {
        boolean isHaveNewMessage = false;
        if (messageList != null && messageList.size() > 0) {
            for (int i = 0; i < messageList.size(); i++) {
                // 已读信息数
                HashMap map = messageList.get(i);
                String typeid = String.valueOf(map.get("type"));
                int hasReadNum = Integer.valueOf(String.valueOf(SharedPreferencesUtils.get(getContext(), "sys_msg_key" + typeid, 0)));
                // 总数
                int allTotalNum = Integer.parseInt(String.valueOf(map.get("all_total")));
                // 获取需要返回的数据，各分类是否有新消息  未读数= 总数-已读
                if ((allTotalNum - hasReadNum) > 0) {
                    // 只要有一条大于 0，就显示小红点
                    return true;
                }
            }
        }
        return isHaveNewMessage;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

}
