/*
 * Lets a callback ask whether its owning screen can still take a result.
 */
package com.by.yuquan.base.liftful;

/**
 * 有生命周期的回调持有者（BaseActivity、BaseFragment）
 */
public interface Lifeful {

    boolean isAlive();
}
