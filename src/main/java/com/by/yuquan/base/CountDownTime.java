/*
 * Drives a one-minute countdown on the caller's Handler. start sends the first message at once,
 * then posts tick each second; the running flag guards both start and tick. stop clears the flag
 * and removes the posted tick, and start can then begin again.
 */
package com.by.yuquan.base;

import android.os.Handler;
import android.os.Message;

/**
 * 获取验证码的倒计时：start 时执行一次 execute（发送验证码），随后每秒向 handler 发 what=0（arg1 为剩余秒数，
 * 从 60 到 1），结束时发 what=1。倒计时进行中再 start 不起作用（不会再发一次验证码）；stop 立即结束且不再发消息。
 */
public class CountDownTime {

    private static final int TOTAL_SECONDS = 60;

    public interface OnExecuteChangeListerner {
        void execute();
    }

    private Handler handler;
    private int secondsLeft;
    /**
     * Cleared by stop or by the last tick; a tick that is already running when stop is called sees
     * it and returns without sending.
     */
    private boolean running = false;

    private final Runnable tick = new Runnable() {
        @Override
        public void run() {
            if (!running) {
                return;
            }
            // Example: start sends 60; later ticks send 59 down to 1; the 60th tick reaches 0 and
            // sends what=1 instead, about 60 s after start.
            secondsLeft--;
            if (secondsLeft > 0) {
                send(0, secondsLeft);
                handler.postDelayed(this, 1000);
            } else {
                running = false;
                send(1, 0);
            }
        }
    };

    public void start(Handler handler, OnExecuteChangeListerner listener) {
        if (running) {
            return;
        }
        // The handler is kept for tick and stop; send would fail if it were used before start.
        this.handler = handler;
        running = true;
        secondsLeft = TOTAL_SECONDS;
        if (listener != null) {
            listener.execute();
        }
        send(0, secondsLeft);
        // Only one tick is ever pending, because start returns early while running is set.
        handler.postDelayed(tick, 1000);
    }

    public void stop() {
        running = false;
        if (handler != null) {
            handler.removeCallbacks(tick);
        }
    }

    private void send(int what, int seconds) {
        Message message = Message.obtain();
        message.what = what;
        message.arg1 = seconds;
        handler.sendMessage(message);
    }
}
