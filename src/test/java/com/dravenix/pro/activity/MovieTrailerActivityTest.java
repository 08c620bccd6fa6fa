/*
 * Starts MovieTrailerActivity with only create(), passing a trailer URL and a title in the
 * movie_trailer and movie_name extras. With a URL, the title view and the VideoView source must
 * match the extras; with none, an error CustomDialog must be shown, and pressing its OK button
 * must finish the activity.
 */
package com.dravenix.pro.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.widget.TextView;

import com.dravenix.pro.R;
import com.dravenix.pro.widgets.CustomDialog;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

/** The trailer player: plays the trailer it is handed, and refuses when it is handed none. */
@RunWith(RobolectricTestRunner.class)
public class MovieTrailerActivityTest {

    private MovieTrailerActivity start(String path) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), MovieTrailerActivity.class);
        intent.putExtra("movie_trailer", path);
        intent.putExtra("movie_name", "星河守望者 预告片");
        // Only create() runs, so each check sees what onCreate alone set up.
        return Robolectric.buildActivity(MovieTrailerActivity.class, intent).create().get();
    }

    @Test
    public void playsTheTrailer() {
        MovieTrailerActivity activity = start("https://live.cdn.example/vod/trailer-10001.mp4");
        assertEquals("星河守望者 预告片", ((TextView) activity.findViewById(R.id.video_title)).getText().toString());
        assertEquals("https://live.cdn.example/vod/trailer-10001.mp4",
                shadowOf((android.widget.VideoView) activity.findViewById(R.id.videoview)).getVideoURIString());
    }

    @Test
    public void withoutTrailerTheErrorDialogCloses() {
        MovieTrailerActivity activity = start(null);
        CustomDialog error = null;
        // Keeps the last CustomDialog among all dialogs shown and ignores any other kind.
        for (Dialog d : ShadowDialog.getShownDialogs()) {
            if (d instanceof CustomDialog) {
                error = (CustomDialog) d;
            }
        }
        assertTrue(error.isShowing());
        // btn_ok comes from the com.dravenix R class, not com.dravenix.pro, which the other IDs
        // here use.
        error.findViewById(com.dravenix.R.id.btn_ok).performClick();
        assertTrue(activity.isFinishing());
    }
}
