package com.by.yuquan.app.webview;

import android.content.Intent;
import android.content.pm.PackageManager;
import android.support.annotation.NonNull;
import android.text.TextUtils;

import com.by.yuquan.app.base.zxing.android.CaptureActivity;

import java.util.ArrayList;

/**
 * The Kuaidian (delivery) page under the app's title bar. BaseWebViewActivity1 gives this page the
 * "dadaInfo" object (its header, and a QR code scan after the camera permission) and adds "seq" to the
 * user agent; here the scan starts once the permission is granted, and the scanned text goes to the
 * page's onScanQrResult(text).
 */
public class KuaidianWebViewActivity extends AutoTitleWebViewActivity1 {

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        if (requestCode == 1 && grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
            startActivityForResult(new Intent(this, CaptureActivity.class), 1);
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == 1 && resultCode == RESULT_OK && data != null
                && !TextUtils.isEmpty(data.getStringExtra(CaptureActivity.DECODED_CONTENT_KEY))) {
            ArrayList<String> values = new ArrayList<>();
            values.add(data.getStringExtra(CaptureActivity.DECODED_CONTENT_KEY));
            callJs("onScanQrResult", values, null);
        }
    }
}
