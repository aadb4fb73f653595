/*
 * Two-way result callback; failures carry the same type T as successes.
 */
package com.by.yuquan.base.liftful;

/**
 * 异步请求的结果回调
 */
public interface OnLoadListener<T> {

    void success(T t);

    void fail(T t);
}
