/*
 * Stand-in for the BXM ad SDK's JCVideoPlayer (an obfuscated copy of the JiaoZi player, not
 * served), playing with Android's MediaPlayer onto a TextureView. a(url, screen, title) sets the
 * video up, b(ms) starts it from that point, A() pauses, B() resumes, l() plays it again and w()
 * releases every player. x holds the state (STATE_PAUSE = 5) and E is the paused overlay, which
 * the owner shows and hides. The listener hears progress each second, errors and the end.
 */
package com.zennerix.sdk.ad.third.jcvideo;

import android.content.Context;
import android.graphics.Color;
import android.graphics.SurfaceTexture;
import android.media.MediaPlayer;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.Surface;
import android.view.TextureView;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.zennerix.sdk.ad.advance.AdBuriedPoint;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Set;
import java.util.WeakHashMap;

public class JCVideoPlayer extends FrameLayout implements TextureView.SurfaceTextureListener {

    public static final int STATE_NORMAL = 0;
    public static final int STATE_PREPARING = 1;
    public static final int STATE_PLAYING = 2;
    public static final int STATE_PAUSE = 5;
    public static final int STATE_COMPLETE = 6;
    public static final int STATE_ERROR = 7;

    private static final Set<JCVideoPlayer> PLAYERS = Collections.newSetFromMap(new WeakHashMap<>());

    public int x = STATE_NORMAL;
    public View E;
    private MediaPlayer player;
    private Surface surface;
    private String url;
    private int startAt;
    private boolean releaseOnDetach = true;
    private JcVideoListener listener;
    private AdBuriedPoint buriedPoint;

    private final Runnable progress = new Runnable() {
        @Override
        public void run() {
            if (x == STATE_PLAYING && player != null) {
                if (listener != null) {
                    listener.a(player.getCurrentPosition(), player.getDuration());
                }
                postDelayed(this, 1000);
            }
        }
    };

    public JCVideoPlayer(Context context) {
        this(context, null);
    }

    public JCVideoPlayer(Context context, AttributeSet attrs) {
        super(context, attrs);
        setBackgroundColor(Color.BLACK);
        TextureView texture = new TextureView(context);
        texture.setSurfaceTextureListener(this);
        addView(texture, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        TextView paused = new TextView(context);
        paused.setText("▶");
        paused.setTextSize(40);
        paused.setTextColor(Color.WHITE);
        paused.setVisibility(GONE);
        addView(paused, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.CENTER));
        E = paused;
        PLAYERS.add(this);
    }

    public void setJcVideoListener(JcVideoListener listener) {
        this.listener = listener;
    }

    public void setJcBuriedPoint(AdBuriedPoint buriedPoint) {
        this.buriedPoint = buriedPoint;
    }

    /** true: the player is released when it leaves the window; false: it stays for B() to resume. */
    public void setReleaseMediaPlayerTag(boolean releaseOnDetach) {
        this.releaseOnDetach = releaseOnDetach;
    }

    /** Sets the video up; screen and title are how JiaoZi shows it, which this player leaves plain. */
    public void a(String url, int screen, Object... title) {
        release();
        this.url = url;
    }

    /** Prepares the video and starts it at the given ms. */
    public void b(int position) {
        release();
        startAt = position;
        x = STATE_PREPARING;
        player = new MediaPlayer();
        player.setOnPreparedListener(mp -> {
            if (startAt > 0) {
                mp.seekTo(startAt);
            }
            mp.start();
            x = STATE_PLAYING;
            report("start");
            post(progress);
        });
        player.setOnCompletionListener(mp -> {
            x = STATE_COMPLETE;
            report("complete");
            if (listener != null) {
                listener.a();
            }
        });
        player.setOnErrorListener((mp, what, extra) -> {
            x = STATE_ERROR;
            report("error " + what + "/" + extra);
            if (listener != null) {
                listener.b(what, extra);
            }
            return true;
        });
        try {
            if (surface != null) {
                player.setSurface(surface);
            }
            player.setDataSource(url);
            player.prepareAsync();
        } catch (Exception e) {
            x = STATE_ERROR;
            if (listener != null) {
                listener.b(MediaPlayer.MEDIA_ERROR_UNKNOWN, 0);
            }
        }
    }

    /** Pauses a playing video. */
    public void A() {
        if (x == STATE_PLAYING && player != null) {
            player.pause();
            x = STATE_PAUSE;
            report("pause");
        }
    }

    /** Resumes a paused video. */
    public void B() {
        if (x == STATE_PAUSE && player != null) {
            player.start();
            x = STATE_PLAYING;
            report("resume");
            post(progress);
        }
    }

    /** Plays the video again from its start. */
    public void l() {
        b(0);
    }

    /** Releases every player. */
    public static void w() {
        for (JCVideoPlayer jcVideoPlayer : new ArrayList<>(PLAYERS)) {
            jcVideoPlayer.release();
        }
    }

    private void release() {
        removeCallbacks(progress);
        if (player != null) {
            player.release();
            player = null;
        }
        x = STATE_NORMAL;
    }

    private void report(String event) {
        if (buriedPoint != null) {
            buriedPoint.report(event);
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        if (releaseOnDetach) {
            release();
        }
    }

    @Override
    public void onSurfaceTextureAvailable(SurfaceTexture texture, int width, int height) {
        surface = new Surface(texture);
        if (player != null) {
            player.setSurface(surface);
        }
    }

    @Override
    public boolean onSurfaceTextureDestroyed(SurfaceTexture texture) {
        if (player != null) {
            player.setSurface(null);
        }
        surface.release();
        surface = null;
        return true;
    }

    @Override
    public void onSurfaceTextureSizeChanged(SurfaceTexture texture, int width, int height) {
    }

    @Override
    public void onSurfaceTextureUpdated(SurfaceTexture texture) {
    }
}
