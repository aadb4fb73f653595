/*
 * Full-screen activity that shows one image in a PhotoView, taking its address from the "url"
 * intent extra. Tapping the image closes the activity, and the down_img button saves the image on
 * a background thread. onCreate must create the handler before any download can start, because the
 * worker thread reports success only by sending message 1 to it, and that handler shows the toast
 * on the main thread.
 */
package com.by.yuquan.app.material;

import android.app.Activity;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.bm.library.PhotoView;
import com.bumptech.glide.Glide;
import com.by.yuquan.app.R;
import com.by.yuquan.app.base.utils.ToastUtils;
import com.by.yuquan.base.ClickUtils;
import com.xu.my_library.Tools;

public class FullImageActivity extends Activity {

    /**
     * Replaced in onCreate by the intent extra, which is null when the caller passes no "url".
     */
    private String imgUrl = "";

    @BindView(R.id.photoview)
    public PhotoView photoview;

    private Unbinder unbinder;
    private Handler handler;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);
        setContentView(R.layout.fullimageactivity_layout);
        unbinder = ButterKnife.bind(this);
        super.onCreate(savedInstanceState);
        // The handler is created here on the main thread, so it binds to that thread's looper and
        // messages sent from the worker thread are handled on the UI thread.
        initHandler();
        imgUrl = getIntent().getStringExtra("url");
        initIamge(imgUrl);
    }

    /**
     * With an empty or null URL the view stays blank and gets no click listener, so tapping it
     * does not close the activity.
     */
    private void initIamge(String imgUrl) {
        photoview.enable();
        if(!TextUtils.isEmpty(imgUrl)){
            // skipMemoryCache(true) makes Glide bypass its in-memory cache for this load.
            Glide.with(this).load(imgUrl).skipMemoryCache(true).into(photoview);
            photoview.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    finish();
                }
            });
        }
    }

    private void initHandler() {
        handler = new Handler(new Handler.Callback() {

            @Override
            public boolean handleMessage(Message msg) {
                if(msg.what == 1){
                    Toast.makeText(FullImageActivity.this,"图片下载成功",Toast.LENGTH_SHORT).show();
                }
                // Returning false lets the Handler's own handleMessage run too; that method does
                // nothing here because the Handler is not subclassed.
                return false;
            }
        });
    }

    @OnClick(R.id.down_img)
    public void down_img(){
        // This check runs in addition to the debouncing that the binding's listener already
        // applies.
        if (!ClickUtils.isFastClick()) {
            return;
        }
        ToastUtils.showCenter(this,"开始下载");
        new Thread(){
            @Override
            public void run() {
                super.run();
                // The save runs off the main thread. Only a non-null result sends message 1, so a
                // failed save shows nothing beyond the initial toast.
                if(Tools.saveImageToSdCard(FullImageActivity.this,imgUrl,"") != null){
                    handler.sendEmptyMessage(1);
                }
            }
        }.start();

    }
}
