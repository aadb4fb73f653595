/*
 * Builds a shareable invitation poster. Glide loads the poster bitmap, and the code draws it onto
 * a taller white canvas with the invite code centred in the extra band. It then writes the result
 * as a PNG to the app cache and hands that file to the callback. On a load or write failure a
 * toast is shown and the callback is not called.
 */
package com.by.yuquan.app.myselft.invitation;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.drawable.Drawable;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.transition.Transition;
import com.by.yuquan.app.base.utils.ToastUtils;

import java.io.File;
import java.io.FileOutputStream;

/**
 * 邀请海报合成：在海报下方加一条写着邀请码的白底，存成缓存目录里的 PNG 交给回调。
 */
public class InvitationUtils {

    public interface MakeImageCallback {
        void callback(File f);
    }

    public static void getComposeImgFile(Context context, String posterUrl, MakeImageCallback callback) {
        Glide.with(context).asBitmap().load(posterUrl).into(new SimpleTarget<Bitmap>() {
            @Override
            public void onResourceReady(@NonNull Bitmap poster, @Nullable Transition<? super Bitmap> transition) {
                // The band is an eighth of the poster's height with a 60 px floor: a 1600 px
                // poster gets 200, and a 400 px poster gets 60 instead of 50.
                int band = Math.max(poster.getHeight() / 8, 60);
                Bitmap out = Bitmap.createBitmap(poster.getWidth(), poster.getHeight() + band, Bitmap.Config.ARGB_8888);
                Canvas canvas = new Canvas(out);
                canvas.drawColor(Color.WHITE);
                canvas.drawBitmap(poster, 0, 0, null);
                Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
                paint.setColor(Color.parseColor("#D92121"));
                paint.setTextSize(band * 0.4f);
                paint.setTextAlign(Paint.Align.CENTER);
                // Reads the static invite_code of InvitationFragment_v2; the text baseline sits
                // 65% of the way down the band.
                canvas.drawText("邀请码：" + InvitationFragment_v2.invite_code, out.getWidth() / 2f, poster.getHeight() + band * 0.65f, paint);
                // The file name is fixed, so each call overwrites the previous poster file.
                File file = new File(context.getCacheDir(), "invitation_poster.png");
                try (FileOutputStream stream = new FileOutputStream(file)) {
                    out.compress(Bitmap.CompressFormat.PNG, 100, stream);
                } catch (Exception e) {
                    ToastUtils.showCenter(context, "图片合成失败,请重试");
                    return;
                }
                callback.callback(file);
            }

            @Override
            public void onLoadFailed(@Nullable Drawable errorDrawable) {
                ToastUtils.showCenter(context, "获取图片失败,请重试");
            }
        });
    }
}
