/*
 * Checks the picture path of the bridge from end to end. chooseImage on the container's mtime
 * object starts PictureSelectActivity; a picture is picked and uploaded to the configured upload
 * URL; the result intent is fed back to GeneralActivity, which calls the page's callback with the
 * server's reply. A second test takes the camera path and recreates the picker before the photo
 * result arrives. This class has no @Before, so each test fetches the startup config itself, using
 * GeneralActivityTest's fetch and await helpers.
 */
package com.dravenix.pro.activity;

import static com.dravenix.pro.activity.GeneralActivityTest.await;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.provider.MediaStore;
import android.widget.Button;
import android.widget.GridView;

import com.dravenix.R;
import com.dravenix.pro.adapter.PictureSelectAdapter;
import com.dravenix.pro.api.APIConstant;
import com.dravenix.pro.bean.PictureSelectImageBean;
import com.dravenix.pro.bean.StartupConfBean;
import com.dravenix.pro.constant.Constants;
import com.dravenix.pro.jssdk.SDKWarp;
import com.dravenix.pro.widgets.ProWebView;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.net.URL;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;

/** chooseImage: the page asks for a picture, the picker uploads the chosen one, the page gets the server's answer. */
@RunWith(RobolectricTestRunner.class)
public class PictureSelectActivityTest {

    @Test
    public void chosenPictureIsUploadedAndHandedToThePage() throws Exception {
        StartupConfBean conf = GeneralActivityTest.fetch(APIConstant.GET_APP_STARTUP_CONF, StartupConfBean.class);
        // The picker uploads to Constants.uploadImageUrl, so it must be set before any picker
        // exists.
        Constants.uploadImageUrl = conf.getImageServer().getUploadImageUrl();
        Intent open = new Intent(RuntimeEnvironment.getApplication(), GeneralActivity.class)
                .putExtra("LOAD_URL", conf.getLoginUrls().getAccountHomeUrl());
        GeneralActivity general = Robolectric.buildActivity(GeneralActivity.class, open).setup().get();
        ProWebView webView = general.findViewById(R.id.content_view);
        SDKWarp page = (SDKWarp) shadowOf(webView).getJavascriptInterface("mtime");

        // count 1 allows one picture; callbackName and tokenKey come back in the page's reply.
        page.chooseImage("{\"callbackName\":\"picked\",\"tokenKey\":\"t7\",\"businessParameters\":{\"count\":1,\"uploadType\":1,\"imageFileType\":\"jpg\"}}");
        Intent pick = shadowOf(general).getNextStartedActivity();
        assertEquals(PictureSelectActivity.class.getName(), pick.getComponent().getClassName());

        PictureSelectActivity picker = Robolectric.buildActivity(PictureSelectActivity.class, pick).setup().get();
        File a = picture("a.jpg");
        File b = picture("b.jpg");
        List<PictureSelectImageBean> images = new ArrayList<>();
        // Position 0 holds an entry with a null path, and the second test clicks position 0 to
        // start the camera; the real pictures sit at positions 1 and 2.
        images.add(new PictureSelectImageBean(null));
        images.add(new PictureSelectImageBean("相册", a.length(), "a.jpg", a.getPath(), false));
        images.add(new PictureSelectImageBean("相册", b.length(), "b.jpg", b.getPath(), false));
        GridView grid = picker.findViewById(R.id.picture_grid);
        ((PictureSelectAdapter) grid.getAdapter()).setList(images);
        Button upload = picker.findViewById(R.id.picture_upload);
        // Upload stays disabled while nothing is checked.
        assertFalse(upload.isEnabled());

        // With count 1, the second click is refused with a toast and b stays unchecked.
        grid.performItemClick(null, 1, 1);
        grid.performItemClick(null, 2, 2);
        assertEquals("只能选择1张", ShadowToast.getTextOfLatestToast());
        assertTrue(images.get(1).isChecked && !images.get(2).isChecked);

        upload.performClick();
        // The upload runs in the background, and the picker finishes once it has the server's
        // answer.
        await(picker::isFinishing);
        assertEquals(ProWebView.RESULTCODE_SELECTPIC, shadowOf(picker).getResultCode());
        Intent result = shadowOf(picker).getResultIntent();
        assertEquals(PictureSelectActivity.UPLOAD_SUCCESS, result.getIntExtra(ProWebView.EXTRA_SELECTPIC_STATUS, 0));

        // Delivers the picker's result to the container as a result for the pick intent, which
        // must lead to the javascript:picked(...) callback.
        shadowOf(general).receiveResult(pick, ProWebView.RESULTCODE_SELECTPIC, result);
        await(() -> String.valueOf(shadowOf(webView).getLastLoadedUrl()).startsWith("javascript:picked("));
        String url = shadowOf(webView).getLastLoadedUrl();
        JsonObject reply = JsonParser.parseString(url.substring("javascript:picked(".length(), url.length() - 1)).getAsJsonObject();
        assertEquals("t7", reply.get("tokenKey").getAsString());
        // uploadImage holds the server's response as a raw string, so it is parsed a second time
        // to reach data.url.
        String uploaded = reply.getAsJsonObject("data").getAsJsonObject("resultChooseImage").get("uploadImage").getAsString();
        // the server keeps the picture and its answer's URL serves it
        String served = JsonParser.parseString(uploaded).getAsJsonObject().getAsJsonObject("data").get("url").getAsString();
        assertTrue(served, served.startsWith("http://img.cdn.example/upload/"));
        try (InputStream in = new URL(served).openStream()) {
            // Downloading the served URL must return exactly the bytes of a.jpg, so the stored
            // file is the one picked.
            assertArrayEquals(Files.readAllBytes(a.toPath()), in.readAllBytes());
        }
    }

    @Test
    public void aPhotoTakenWhileThePickerWasRecreatedIsUploaded() throws Exception {
        Constants.uploadImageUrl = GeneralActivityTest.fetch(APIConstant.GET_APP_STARTUP_CONF, StartupConfBean.class).getImageServer().getUploadImageUrl();
        // Built with no extras; clicking position 0 must start the camera with a file URI in
        // EXTRA_OUTPUT.
        ActivityController<PictureSelectActivity> controller = Robolectric.buildActivity(PictureSelectActivity.class).setup();
        ((GridView) controller.get().findViewById(R.id.picture_grid)).performItemClick(null, 0, 0);
        Intent camera = shadowOf(controller.get()).getNextStartedActivity();
        Uri output = camera.getParcelableExtra(MediaStore.EXTRA_OUTPUT);
        // Writes the photo to the camera's output path before the picker is rebuilt.
        Files.copy(picture("c.jpg").toPath(), new File(output.getPath()).toPath());

        // recreate() destroys and rebuilds the picker, as a configuration change would; the upload
        // below only works if the rebuilt picker still knows the output path.
        PictureSelectActivity picker = controller.recreate().get();
        // The result carries no data intent, as a camera writing to EXTRA_OUTPUT may return.
        shadowOf(picker).receiveResult(camera, Activity.RESULT_OK, null);
        await(picker::isFinishing);
        assertEquals(PictureSelectActivity.UPLOAD_SUCCESS, shadowOf(picker).getResultIntent().getIntExtra(ProWebView.EXTRA_SELECTPIC_STATUS, 0));
    }

    /**
     * Encodes an 8x8 ARGB bitmap as a JPEG at quality 90 in the cache directory, so the picker and
     * the upload get a file that decodes as an image.
     */
    private static File picture(String name) throws Exception {
        File file = new File(RuntimeEnvironment.getApplication().getCacheDir(), name);
        Bitmap bitmap = Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888);
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.JPEG, 90, out);
        }
        return file;
    }
}
