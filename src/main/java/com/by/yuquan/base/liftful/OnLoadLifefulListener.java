/*
 * Wraps an OnLoadListener so that success and fail reach it only while the Lifeful owner is still
 * reachable and reports isAlive; otherwise the result is dropped with no callback.
 */
package com.by.yuquan.base.liftful;

import java.lang.ref.WeakReference;

/**
 * 跟随持有者生命周期的回调：结果到达时持有者已不在（页面关闭），结果丢弃，
 * 不再回调到已销毁的界面。持有者以弱引用保存，请求不会拖住页面。
 */
public class OnLoadLifefulListener<T> implements OnLoadListener<T> {

    private final OnLoadListener<T> listener;
    private final WeakReference<Lifeful> lifeful;

    public OnLoadLifefulListener(OnLoadListener<T> listener, Lifeful lifeful) {
        this.listener = listener;
        this.lifeful = new WeakReference<>(lifeful);
    }

    private boolean isOwnerAlive() {
        Lifeful owner = lifeful.get();
        // A null wrapped listener also makes every result be dropped, so callers may pass null
        // without a check.
        return listener != null && owner != null && owner.isAlive();
    }

    @Override
    public void success(T t) {
        if (isOwnerAlive()) {
            listener.success(t);
        }
    }

    @Override
    public void fail(T t) {
        if (isOwnerAlive()) {
            listener.fail(t);
        }
    }
}
