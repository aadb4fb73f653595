/*
 * Checks how InvitecodeView turns scanned QR text into an invitation code. Plain text comes back
 * trimmed. A link is followed through a local HTTP server, and the code is read from the
 * invite_code parameter after the # of the address it ends at. Each case goes through the same
 * callback helper.
 */
package com.by.yuquan.app.view;

import android.app.Activity;

import com.sun.net.httpserver.HttpServer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.net.InetSocketAddress;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

/**
 * The invitation code read from a scanned QR code on the login screen: the code itself, or the code in
 * the address a (short) invitation link leads to.
 */
@RunWith(RobolectricTestRunner.class)
public class InvitecodeViewTest {
    private final String[] answer = new String[1];
    private boolean answered;

    /**
     * Returns the code InvitecodeView gives for one scan. The callback result goes into a one-slot
     * array so the lambda can write it. The helper then polls up to 500 times at 10 ms each (about
     * 5 s), idling the main looper each time so any callback posted there can run.
     */
    private String scan(InvitecodeView view, Activity activity, String content) throws InterruptedException {
        answered = false;
        view.getLongUrlFormShort(content, url -> {
            answer[0] = url;
            answered = true;
        });
        for (int i = 0; i < 500 && !answered; i++) {
            Thread.sleep(10);
            shadowOf(activity.getMainLooper()).idle();
        }
        return answer[0];
    }

    @Test
    public void codeComesFromTheScanOrFromWhereItsLinkLeads() throws Exception {
        // Binding to port 0 takes any free port, which base then reads back.
        HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        // A /s/ link answers with a 302 to a relative address whose fragment carries
        // invite_code=YQ1002. Length -1 sends headers with no body.
        server.createContext("/s/", exchange -> {
            exchange.getResponseHeaders().add("Location", "/dist/#/register?invite_code=YQ1002&from=qr");
            exchange.sendResponseHeaders(302, -1);
            exchange.close();
        });
        server.createContext("/dist/", exchange -> {
            exchange.sendResponseHeaders(200, -1);
            exchange.close();
        });
        server.start();
        try {
            Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
            InvitecodeView view = new InvitecodeView(activity);
            String base = "http://127.0.0.1:" + server.getAddress().getPort();
            assertEquals("YQ1001", scan(view, activity, " YQ1001 "));
            assertEquals("YQ1002", scan(view, activity, base + "/s/abc"));
            assertNull(scan(view, activity, base + "/dist/#/home"));
        } finally {
            server.stop(0);
        }
    }
}
