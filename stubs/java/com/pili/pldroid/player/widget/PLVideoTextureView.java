// Stand-in for the Pili player's PLVideoTextureView (PLDroidPlayer, not served): a plain player view that opens the path, then reports prepared, rendering start, pause, seek, completion and errors to its listeners as it is driven; it decodes no pictures.
package com.pili.pldroid.player.widget;

import android.content.Context;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;

import com.pili.pldroid.player.AVOptions;
import com.pili.pldroid.player.PLMediaPlayer;

import java.io.File;
import java.io.IOException;
import java.net.ConnectException;
import java.net.HttpURLConnection;
import java.net.InetSocketAddress;
import java.net.Socket;
import java.net.SocketTimeoutException;
import java.net.URL;

/**
 * Imitates the player view without decoding or drawing any video. setVideoPath only checks on a
 * worker thread that the source can be reached. The result is posted to the main thread, where a
 * generation counter drops answers for a path that was replaced or stopped meanwhile. A state
 * field moves through idle, preparing, prepared, playing, paused, completed and error. Playback
 * time is counted from the uptime clock, and completion is posted as a timer.
 */
public class PLVideoTextureView extends FrameLayout {

    private static final int IDLE = 0, PREPARING = 1, PREPARED = 2, PLAYING = 3, PAUSED = 4, COMPLETED = 5, ERROR = 6;

    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    private final PLMediaPlayer player = new PLMediaPlayer();

    private AVOptions options = new AVOptions();
    private View bufferingIndicator;
    private View coverView;
    private int displayAspectRatio;

    private PLMediaPlayer.OnCompletionListener onCompletionListener;
    private PLMediaPlayer.OnInfoListener onInfoListener;
    private PLMediaPlayer.OnPreparedListener onPreparedListener;
    private PLMediaPlayer.OnBufferingUpdateListener onBufferingUpdateListener;
    private PLMediaPlayer.OnSeekCompleteListener onSeekCompleteListener;
    private PLMediaPlayer.OnVideoSizeChangedListener onVideoSizeChangedListener;
    private PLMediaPlayer.OnErrorListener onErrorListener;

    private String path;
    private int state = IDLE;
    /** start() was asked for; playback begins once the path is prepared. */
    private boolean targetPlaying;
    private boolean renderingStarted;
    /** Generation of the current path, so results of an earlier open are dropped. */
    private int generation;
    private long durationMs;
    private long positionMs;
    private long playStartedAt;

    private final Runnable completion = new Runnable() {
        @Override
        public void run() {
            if (state != PLAYING) {
                return;
            }
            positionMs = durationMs;
            state = COMPLETED;
            targetPlaying = false;
            if (onCompletionListener != null) {
                onCompletionListener.onCompletion(player);
            }
        }
    };

    public PLVideoTextureView(Context context) {
        super(context);
    }

    public PLVideoTextureView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public PLVideoTextureView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public void setAVOptions(AVOptions options) {
        this.options = options == null ? new AVOptions() : options;
    }

    public void setBufferingIndicator(View view) {
        this.bufferingIndicator = view;
    }

    public void setCoverView(View view) {
        this.coverView = view;
    }

    public void setDisplayAspectRatio(int ratio) {
        // The ratio is stored but nothing reads it, so no scaling is applied, unlike the library
        // view.
        this.displayAspectRatio = ratio;
    }

    public void setOnCompletionListener(PLMediaPlayer.OnCompletionListener l) {
        onCompletionListener = l;
    }

    public void setOnInfoListener(PLMediaPlayer.OnInfoListener l) {
        onInfoListener = l;
    }

    public void setOnPreparedListener(PLMediaPlayer.OnPreparedListener l) {
        onPreparedListener = l;
    }

    public void setOnBufferingUpdateListener(PLMediaPlayer.OnBufferingUpdateListener l) {
        onBufferingUpdateListener = l;
    }

    public void setOnSeekCompleteListener(PLMediaPlayer.OnSeekCompleteListener l) {
        onSeekCompleteListener = l;
    }

    public void setOnVideoSizeChangedListener(PLMediaPlayer.OnVideoSizeChangedListener l) {
        // This listener is never called here, since no video size is ever known.
        onVideoSizeChangedListener = l;
    }

    public void setOnErrorListener(PLMediaPlayer.OnErrorListener l) {
        onErrorListener = l;
    }

    /**
     * Opens the path on a worker thread. An empty path, a missing file or an unreachable host is
     * reported to OnErrorListener; a reachable one to OnPreparedListener.
     */
    public void setVideoPath(String videoPath) {
        mainHandler.removeCallbacks(completion);
        final int gen = ++generation;
        path = videoPath;
        state = PREPARING;
        renderingStarted = false;
        positionMs = 0;
        durationMs = 0;
        showBuffering(true);
        if (TextUtils.isEmpty(videoPath)) {
            postError(gen, PLMediaPlayer.ERROR_CODE_INVALID_URI);
            return;
        }
        final int timeout = options.getInteger("timeout", 10 * 1000);
        new Thread("PLVideoTextureView-open") {
            @Override
            public void run() {
                final long[] duration = new long[1];
                final int error = open(path, timeout, duration);
                mainHandler.post(new Runnable() {
                    @Override
                    public void run() {
                        if (gen != generation) {
                            return;
                        }
                        if (error != 0) {
                            fail(error);
                        } else {
                            prepared(duration[0]);
                        }
                    }
                });
            }
        }.start();
    }

    /** Returns 0 when the source answers, else the player's error code. */
    private static int open(String videoPath, int timeout, long[] duration) {
        // Unlike the library, which demuxes the stream, this only tests reachability. A local file
        // must exist and be non-empty, and http(s) must answer below 400. Other schemes need a TCP
        // connect to the given port, or else 554 for rtsp and 1935 for the rest.
        Uri uri = Uri.parse(videoPath);
        String scheme = uri.getScheme() == null ? "" : uri.getScheme().toLowerCase();
        try {
            if (scheme.isEmpty() || "file".equals(scheme)) {
                File f = new File(scheme.isEmpty() ? videoPath : uri.getPath());
                if (!f.exists()) {
                    return PLMediaPlayer.ERROR_CODE_404_NOT_FOUND;
                }
                return f.length() == 0 ? PLMediaPlayer.ERROR_CODE_EMPTY_PLAYLIST : 0;
            }
            if ("http".equals(scheme) || "https".equals(scheme)) {
                HttpURLConnection c = (HttpURLConnection) new URL(videoPath).openConnection();
                c.setConnectTimeout(timeout);
                c.setReadTimeout(timeout);
                try {
                    int code = c.getResponseCode();
                    if (code == 404 || code == 410) {
                        return PLMediaPlayer.ERROR_CODE_404_NOT_FOUND;
                    }
                    if (code == 401 || code == 403) {
                        return PLMediaPlayer.ERROR_CODE_UNAUTHORIZED;
                    }
                    if (code >= 400) {
                        return PLMediaPlayer.ERROR_CODE_IO_ERROR;
                    }
                    // Duration comes only from this header, so it stays 0 for files, sockets and
                    // servers that omit it. Then no completion timer is set and the position grows
                    // without bound.
                    String seconds = c.getHeaderField("X-Content-Duration");
                    if (seconds != null) {
                        try {
                            duration[0] = (long) (Double.parseDouble(seconds.trim()) * 1000);
                        } catch (NumberFormatException ignored) {
                            // no duration
                        }
                    }
                    return 0;
                } finally {
                    c.disconnect();
                }
            }
            String host = uri.getHost();
            if (host == null) {
                return PLMediaPlayer.ERROR_CODE_INVALID_URI;
            }
            int port = uri.getPort() > 0 ? uri.getPort() : ("rtsp".equals(scheme) ? 554 : 1935);
            Socket s = new Socket();
            try {
                s.connect(new InetSocketAddress(host, port), timeout);
            } finally {
                s.close();
            }
            return 0;
        } catch (ConnectException e) {
            return PLMediaPlayer.ERROR_CODE_CONNECTION_REFUSED;
        } catch (SocketTimeoutException e) {
            return PLMediaPlayer.ERROR_CODE_CONNECTION_TIMEOUT;
        } catch (IOException | IllegalArgumentException e) {
            return PLMediaPlayer.ERROR_CODE_IO_ERROR;
        }
    }

    private void postError(final int gen, final int code) {
        mainHandler.post(new Runnable() {
            @Override
            public void run() {
                if (gen == generation) {
                    fail(code);
                }
            }
        });
    }

    private void fail(int code) {
        state = ERROR;
        targetPlaying = false;
        showBuffering(false);
        if (onErrorListener != null) {
            onErrorListener.onError(player, code);
        }
    }

    private void prepared(long duration) {
        boolean live = options.getInteger("live-streaming", 0) == 1;
        durationMs = live ? 0 : duration;
        state = PREPARED;
        if (onPreparedListener != null) {
            onPreparedListener.onPrepared(player);
        }
        if (onBufferingUpdateListener != null) {
            onBufferingUpdateListener.onBufferingUpdate(player, 100);
        }
        if (targetPlaying || options.getInteger("start-on-prepared", 1) == 1) {
            play();
        }
    }

    public void start() {
        targetPlaying = true;
        if (state == PREPARED || state == PAUSED || state == COMPLETED) {
            play();
        }
    }

    private void play() {
        if (state == COMPLETED) {
            positionMs = 0;
        }
        state = PLAYING;
        targetPlaying = true;
        playStartedAt = SystemClock.uptimeMillis();
        showBuffering(false);
        if (!renderingStarted) {
            renderingStarted = true;
            if (coverView != null) {
                coverView.setVisibility(View.GONE);
            }
            if (onInfoListener != null) {
                onInfoListener.onInfo(player, PLMediaPlayer.MEDIA_INFO_VIDEO_RENDERING_START, 0);
            }
        }
        scheduleCompletion();
    }

    private void scheduleCompletion() {
        mainHandler.removeCallbacks(completion);
        if (durationMs > 0) {
            // For example, a 60000 ms duration paused at 15000 ms fires completion 45000 ms after
            // play resumes.
            mainHandler.postDelayed(completion, Math.max(0, durationMs - positionMs));
        }
    }

    public void pause() {
        targetPlaying = false;
        if (state == PLAYING) {
            positionMs = getCurrentPosition();
            state = PAUSED;
            mainHandler.removeCallbacks(completion);
        }
    }

    /** Drops the current path: pending open results and completion are ignored. */
    public void stopPlayback() {
        generation++;
        mainHandler.removeCallbacks(completion);
        state = IDLE;
        targetPlaying = false;
        path = null;
    }

    public boolean isPlaying() {
        return state == PLAYING;
    }

    public void seekTo(long msec) {
        if (state == IDLE || state == ERROR || state == PREPARING) {
            return;
        }
        positionMs = durationMs > 0 ? Math.max(0, Math.min(msec, durationMs)) : Math.max(0, msec);
        if (state == PLAYING) {
            playStartedAt = SystemClock.uptimeMillis();
            scheduleCompletion();
        }
        mainHandler.post(new Runnable() {
            @Override
            public void run() {
                if (onSeekCompleteListener != null) {
                    onSeekCompleteListener.onSeekComplete(player);
                }
            }
        });
    }

    public long getDuration() {
        return durationMs;
    }

    public long getCurrentPosition() {
        long pos = positionMs;
        if (state == PLAYING) {
            pos += SystemClock.uptimeMillis() - playStartedAt;
        }
        return durationMs > 0 ? Math.min(pos, durationMs) : pos;
    }

    public int getBufferPercentage() {
        return state == PREPARED || state == PLAYING || state == PAUSED || state == COMPLETED ? 100 : 0;
    }

    private void showBuffering(boolean show) {
        if (bufferingIndicator != null) {
            bufferingIndicator.setVisibility(show ? View.VISIBLE : View.GONE);
        }
    }
}
