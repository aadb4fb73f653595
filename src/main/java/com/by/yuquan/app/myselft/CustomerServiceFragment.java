/*
 * Shows the customer service screen: after the view is created it builds a Handler, sets the
 * title, and requests service details whose data map the handler writes into the time and contact
 * labels. The copy view and the add button both copy the contact text to the clipboard and try to
 * open another app by explicit component; the add button and the close icon also hide the rlPartA
 * panel. Order in onViewCreated matters because the request's success callback sends to the
 * handler.
 */
package com.by.yuquan.app.myselft;

import android.content.ActivityNotFoundException;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.by.yuquan.app.R;
import com.by.yuquan.app.base.BaseFragment;
import com.by.yuquan.app.base.RoundImageView;
import com.by.yuquan.app.service.MySelfService;
import com.by.yuquan.base.ClickUtils;
import com.by.yuquan.base.liftful.OnLoadLifefulListener;
import com.by.yuquan.base.liftful.OnLoadListener;

import java.util.HashMap;

public class CustomerServiceFragment extends BaseFragment {


    /**
     * Delivers the service details on the thread that creates it, the one running onViewCreated,
     * so its callback can set label text.
     */
    private Handler handler;
    @BindView(R.id.service_time)
    public TextView service_time;
    @BindView(R.id.service_weixin)
    public TextView service_weixin;
    @BindView(R.id.riv_imageview)
    RoundImageView rivImageview;
    @BindView(R.id.iv_closeWin)
    ImageView ivCloseWin;
    @BindView(R.id.btn_goAdd)
    Button btnGoAdd;
    @BindView(R.id.rl_partA)
    RelativeLayout rlPartA;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        mView = inflater.inflate(R.layout.customerservicefragment_layout, null);
        unbinder = ButterKnife.bind(this, mView);
        return mView;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The handler must exist before initData starts the request, since success sends its
        // message through it.
        initHandler();
        initView();
        initData();
    }


    private void initView() {
        setTitleName("联系客服");
    }


    @OnClick(R.id.fuzhi)
    public void fuzhi() {
        // Returns at once unless ClickUtils.isFastClick() returns true.
        if (!ClickUtils.isFastClick()) return;
        copyAndGoWx();
    }

    private void copyAndGoWx() {
        ClipboardManager cmb = (ClipboardManager) getActivity().getSystemService(Context.CLIPBOARD_SERVICE);
        // Copies whatever service_weixin shows, so before the details arrive it is the layout's
        // own text.
        cmb.setPrimaryClip(ClipData.newPlainText("text", service_weixin.getText().toString()));
        Intent intent = new Intent();
        // This explicitly targets WeChat's launcher activity; without WeChat only the copy is done.
        ComponentName cmp = new ComponentName("com.tencent.mm", "com.tencent.mm.ui.LauncherUI");
        intent.setAction("android.intent.action.MAIN");
        intent.addCategory("android.intent.category.LAUNCHER");
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        intent.setComponent(cmp);
        try {
            startActivity(intent);
        } catch (ActivityNotFoundException e) {
        }
    }

    private void initHandler() {
        handler = new Handler(new Handler.Callback() {
            @Override
            public boolean handleMessage(Message msg) {
                switch (msg.what) {
                    case 0:
                        // msg.obj is the data value of the response, cast to a map; a key missing
                        // from it becomes the text "null" through String.valueOf.
                        HashMap<String, Object> map = (HashMap<String, Object>) msg.obj;
                        String openday = String.valueOf(map.get("openday"));
                        String opentime = String.valueOf(map.get("opentime"));
                        String wechat = String.valueOf(map.get("wechat"));
                        // For example, openday "Mon-Fri" and opentime "9:00-18:00" give
                        // 服务时间：Mon-Fri 9:00-18:00.
                        service_time.setText("服务时间：" + openday + " " + opentime);
                        service_weixin.setText(wechat);
                        break;
                }
                return false;
            }
        });
    }

    private void initData() {
        MySelfService.getInstance(getContext()).user_service_qrcode(new OnLoadLifefulListener<HashMap>(new OnLoadListener<HashMap>() {
            @Override
            public void success(HashMap map) {
                // A response without a data entry sends nothing, so the labels keep their layout
                // text.
                if (map.get("data") != null) {
                    Message msg = new Message();
                    msg.what = 0;
                    msg.obj = map.get("data");
                    handler.sendMessage(msg);
                }
            }

            @Override
            public void fail(HashMap map) {

            }
        }, this));

    }

    @OnClick(R.id.iv_closeWin)
    public void onIvCloseWinClicked() {
        // Hides the panel with no fast-click guard, unlike the other click handlers here.
        rlPartA.setVisibility(View.GONE);
    }

    @OnClick(R.id.btn_goAdd)
    public void onBtnGoAddClicked() {
        if (!ClickUtils.isFastClick()) return;
        copyAndGoWx();
        // The panel is hidden after the copy and launch attempt, whether or not the launch found
        // an activity.
        rlPartA.setVisibility(View.GONE);
    }
}
