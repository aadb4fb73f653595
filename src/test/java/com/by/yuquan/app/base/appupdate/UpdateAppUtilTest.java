/*
 * Drives UpdateAppUtil against a local TestBackend that is started before each test and stopped
 * after it, faking the installed version code through the shadow package manager. With a Handler,
 * the check reports a code in msg.what and shows no dialog. Without one, it shows the update
 * dialog when the backend's version is newer, and when the user asks it shows a toast if there is
 * nothing new. Accepting the dialog starts DownLoadService with the package URL, and running that
 * service ends in an install intent for the file saved in the cache directory. Results arrive
 * asynchronously, so waitFor polls while idling the main looper.
 */
package com.by.yuquan.app.base.appupdate;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Handler;
import android.os.Looper;
import android.widget.TextView;

import com.by.yuquan.app.R;
import com.by.yuquan.app.TestBackend;
import com.by.yuquan.app.service.DownLoadService;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileInputStream;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;
import java.util.zip.ZipInputStream;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The app update check against the backend's latest version: the about page's silent check only reports,
 * the main screen's check offers a newer version, downloaded and handed to the installer, a check the user asks for
 * also says when there is none.
 */
@RunWith(RobolectricTestRunner.class)
public class UpdateAppUtilTest {
    private TestBackend backend;
    private Activity activity;
    /**
     * Collects the what of each message the handler receives, in order, so a one-entry list such
     * as [201] means exactly one report.
     */
    private final List<Integer> reports = new ArrayList<>();
    private final Handler aboutPage = new Handler(Looper.getMainLooper(), msg -> reports.add(msg.what));

    @Before
    public void setUp() throws Exception {
        activity = Robolectric.buildActivity(Activity.class).setup().get();
        backend = TestBackend.start(activity);
    }

    @After
    public void tearDown() {
        backend.stop();
    }

    private void installedVersion(int versionCode) {
        // Sets the version code the shadow package manager returns for this app; in these tests, 1
        // makes the backend's version current and 0 makes it newer.
        shadowOf(activity.getPackageManager()).getInternalMutablePackageInfo(activity.getPackageName()).versionCode = versionCode;
    }

    private void waitFor(java.util.function.BooleanSupplier done) throws InterruptedException {
        // Polls up to 1500 times with a 10 ms sleep, about 15 s in all, idling the main looper
        // each round so posted results get delivered; when time runs out it returns quietly and
        // leaves the next assertion to fail.
        for (int i = 0; i < 1500 && !done.getAsBoolean(); i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(10);
        }
        // A last idle runs anything posted just as the condition turned true.
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void upToDateIsOnlyReportedOrToldWhenAsked() throws Exception {
        installedVersion(1);
        UpdateAppUtil.getInstance(activity).updateApp(false, aboutPage);
        waitFor(() -> !reports.isEmpty());
        // The silent check with a handler reports 201 when up to date and shows no dialog.
        assertEquals("[201]", reports.toString());
        assertNull(ShadowDialog.getLatestDialog());

        // Asked by the user with no handler, the same up-to-date result shows a toast instead,
        // still without a dialog.
        UpdateAppUtil.getInstance(activity).updateApp(true, null);
        waitFor(() -> ShadowToast.getTextOfLatestToast() != null);
        assertEquals("已是最新版本", ShadowToast.getTextOfLatestToast());
        assertNull(ShadowDialog.getLatestDialog());
    }

    @Test
    public void newerVersionIsOfferedAndDownloadedInTheBackground() throws Exception {
        installedVersion(0);
        UpdateAppUtil.getInstance(activity).updateApp(false, aboutPage);
        waitFor(() -> !reports.isEmpty());
        // With an older install the handler receives 0, still without a dialog; only the
        // handler-less call below offers the update.
        assertEquals("[0]", reports.toString());
        assertNull(ShadowDialog.getLatestDialog());

        // After the splash the main screen checks without a handler.
        UpdateAppUtil.getInstance(activity).updateApp(false, null);
        waitFor(() -> ShadowDialog.getLatestDialog() != null);
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertEquals("发现新版本 1.0", ((TextView) dialog.findViewById(R.id.commom_dialog_title)).getText().toString());
        // setText changes the submit button of the dialog already on screen, as the next assertion
        // reads back.
        UpdateAppUtil.getInstance(activity).setText("立即更新");
        TextView update = dialog.findViewById(R.id.commom_dialog_submit);
        assertEquals("立即更新", update.getText().toString());
        update.performClick();
        // Tapping the button closes the dialog and starts the download service with the package
        // URL as the intent data.
        assertFalse(dialog.isShowing());
        Intent download = shadowOf(activity).getNextStartedService();
        assertEquals(DownLoadService.class.getName(), download.getComponent().getClassName());
        assertEquals(backend.baseUrl + "/download/app.apk", download.getDataString());

        // The downloaded package goes to the system installer through the app's file provider.
        Robolectric.buildService(DownLoadService.class, download).create().startCommand(0, 1);
        waitFor(() -> shadowOf(activity).peekNextStartedActivity() != null);
        Intent install = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, install.getAction());
        assertEquals("application/vnd.android.package-archive", install.getType());
        // The flags must be exactly these two, and the data is a file-provider content URI for
        // cache/download/app.apk rather than a file path.
        assertEquals(Intent.FLAG_GRANT_READ_URI_PERMISSION | Intent.FLAG_ACTIVITY_NEW_TASK, install.getFlags());
        assertEquals("content://com.by.yuquan.app.fileprovider/cache/download/app.apk", install.getDataString());
        // The saved file is read back as a zip to check it is the package the backend served: the
        // manifest comes first and carries version name 1.0.
        try (ZipInputStream apk = new ZipInputStream(new FileInputStream(new File(activity.getCacheDir(), "download/app.apk")))) {
            assertEquals("AndroidManifest.xml", apk.getNextEntry().getName());
            assertTrue(new String(apk.readAllBytes(), StandardCharsets.UTF_8).contains("versionName=\"1.0\""));
        }
    }
}
