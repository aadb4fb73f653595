/*
 * A share panel for an invitation. It reads the ShareMessage in the "obj" extra and previews it.
 * It then shares either a local image file through a FileProvider URI or plain text made of the
 * title, the description and the first entry of images. Everything keys off that first entry,
 * target. It is the file to share when type is 1 and it names an existing file, and the image to
 * preview for other type 1 messages. The copy button copies it in every case.
 */
package com.by.yuquan.app.base;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.content.FileProvider;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.by.yuquan.app.R;
import com.by.yuquan.app.base.utils.ToastUtils;

import java.io.File;

/**
 * 邀请分享面板："obj" 为 ShareMessage，type 1 分享图片（本地文件或图片地址），2 分享下载链接。
 * 分享交给系统分享面板；也可复制图片地址或链接。
 */
public class ShareActivityOfInvitation_v2 extends BaseActivity {

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.shareactivityofinvitation_v2_layout);
        ShareMessage message = (ShareMessage) getIntent().getSerializableExtra("obj");
        // An empty list gives an empty target, which is never a file, so sharing falls back to
        // text.
        String target = message.getImages().isEmpty() ? "" : message.getImages().get(0);
        File file = new File(target);
        boolean localImage = message.getType() == 1 && file.isFile();
        ((TextView) findViewById(R.id.share_title)).setText(message.getTitle());
        ((TextView) findViewById(R.id.share_desc)).setText(message.getDesc());
        // Preview source: the local file, else the image address for type 1, else the logo for any
        // other type.
        Glide.with(this).load(localImage ? file : message.getType() == 1 ? target : message.getLogourl())
                .into((ImageView) findViewById(R.id.share_preview));
        findViewById(R.id.share_system).setOnClickListener(v -> {
            Intent send = new Intent(Intent.ACTION_SEND);
            if (localImage) {
                send.setType("image/png");
                // The authority must match a FileProvider declared as this package name plus
                // ".fileprovider". The read grant lets the chosen app open the file.
                send.putExtra(Intent.EXTRA_STREAM, FileProvider.getUriForFile(this, getPackageName() + ".fileprovider", file));
                send.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
            } else {
                send.setType("text/plain");
                // Used for links and for type 1 images given as addresses rather than files, so
                // both are shared as text.
                send.putExtra(Intent.EXTRA_TEXT, message.getTitle() + "\n" + message.getDesc() + "\n" + target);
            }
            startActivity(Intent.createChooser(send, "分享到"));
            // Finishing right after starting the chooser closes this panel while the system picker
            // stays open.
            finish();
        });
        findViewById(R.id.share_copy).setOnClickListener(v -> {
            ClipboardManager clipboard = (ClipboardManager) getSystemService(Context.CLIPBOARD_SERVICE);
            clipboard.setPrimaryClip(ClipData.newPlainText("text", target));
            ToastUtils.showCenter(this, "复制成功");
        });
        findViewById(R.id.share_cancel).setOnClickListener(v -> finish());
    }
}
