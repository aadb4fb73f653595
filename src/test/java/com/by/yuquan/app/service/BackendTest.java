package com.by.yuquan.app.service;

import android.content.Context;

import com.by.yuquan.app.TestBackend;

import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The service tests' common frame: a fresh backend replacement per test, the app pointed at it. */
@RunWith(RobolectricTestRunner.class)
public abstract class BackendTest {
    protected Context context;
    protected TestBackend backend;

    @Before
    public void startBackend() throws Exception {
        context = RuntimeEnvironment.getApplication();
        backend = TestBackend.start(context);
    }

    @After
    public void stopBackend() {
        backend.stop();
    }
}
