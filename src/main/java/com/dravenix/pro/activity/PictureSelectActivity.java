/*
 * Lets a web page pick one image, either from the device gallery or from a new camera shot, then
 * uploads it. The grid's first cell opens the camera and every other cell is a MediaStore image;
 * selection lives only in the isChecked flag of each bean in the adapter's list. Tapping upload,
 * or a successful camera shot, leads to upload(), which runs post() on a background thread. Back
 * on the UI thread it returns the response text and a status to the caller and finishes.
 * cameraFile is the only state carried across the camera round trip, so it is saved and restored
 * with the instance state.
 */
package com.dravenix.pro.activity;

import android.content.Intent;
import android.database.Cursor;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;
import android.text.TextUtils;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.GridView;
import android.widget.Toast;

import com.dravenix.R;
import com.dravenix.pro.adapter.PictureSelectAdapter;
import com.dravenix.pro.bean.PictureSelectImageBean;
import com.dravenix.pro.constant.Constants;
import com.dravenix.pro.utils.DialogUtils;
import com.dravenix.pro.widgets.BaseTitleView;
import com.dravenix.pro.widgets.ProWebView;
import com.dravenix.pro.widgets.TitleOfNormalView;
import com.pridevik.frame.BaseActivity;
import com.pridevik.managers.LogManager;
import com.pridevik.managers.PrefsManager;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.ArrayList;
import java.util.List;

/**
 * 为网页选择图片（JS chooseImage）：第一格拍照，其余为相册图片，最多选 PictureSelectAdapter.maxNum 张；
 * 选好后上传到 Constants.uploadImageUrl，以结果码 ProWebView.RESULTCODE_SELECTPIC 把服务器返回的json和上传状态交回网页。
 */
public class PictureSelectActivity extends BaseActivity implements AdapterView.OnItemClickListener {

    /** 上传状态：1 成功，2 失败 */
    public static final int UPLOAD_SUCCESS = 1;
    public static final int UPLOAD_FAILED = 2;
    /**
     * Request code for the camera intent; onActivityResult uploads only when the result comes back
     * with this code.
     */
    private static final int REQUEST_CAMERA = 0x0101;

    private GridView gridView;
    private Button uploadButton;
    private PictureSelectAdapter adapter;
    /**
     * Target file handed to the camera app; it is set in openCamera and read in onActivityResult,
     * which can run in a recreated activity, hence it is kept in the saved instance state.
     */
    private File cameraFile;

    @Override
    protected void onInitView(Bundle savedInstanceState) {
        setContentView(R.layout.act_picture_select);
        new TitleOfNormalView(this, findViewById(R.id.title), getResources().getString(R.string.web_picture_title),
                BaseTitleView.TitleType.TITLE_BACK_TEXT, new BaseTitleView.ITitleViewActionListener() {
            @Override
            public void onEvent(BaseTitleView.ActionType type) {
                if (type == BaseTitleView.ActionType.TYPE_BACK) {
                    finish();
                }
            }
        });
        gridView = (GridView) findViewById(R.id.picture_grid);
        uploadButton = (Button) findViewById(R.id.picture_upload);
        // The adapter asks back for the selected count, which is recomputed from the list on every
        // call rather than stored.
        adapter = new PictureSelectAdapter(this, gridView, new OnImageSelectedCountListener() {
            @Override
            public int getImageSelectedCount() {
                return getSelected().size();
            }
        });
        // Whenever the adapter reports a check change, the upload button is enabled only while at
        // least one image is checked.
        adapter.setOnImageSelectedListener(new OnImageSelectedListener() {
            @Override
            public void notifyChecked() {
                uploadButton.setEnabled(!getSelected().isEmpty());
            }
        });
        gridView.setAdapter(adapter);
        gridView.setOnItemClickListener(this);
        uploadButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Only the first checked image in grid order is uploaded.
                List<PictureSelectImageBean> selected = getSelected();
                if (!selected.isEmpty()) {
                    upload(new File(selected.get(0).path));
                }
            }
        });
    }

    @Override
    protected void onLoadData() {
        // Replaces the adapter's list with the camera cell plus the query result; the MediaStore
        // query runs on the calling thread.
        adapter.setList(queryImages());
    }

    // 第一格为拍照，之后按修改时间倒序列出相册图片
    private List<PictureSelectImageBean> queryImages() {
        List<PictureSelectImageBean> list = new ArrayList<>();
        // Position 0 is always this bean with a null argument; onItemClick opens the camera for it
        // instead of toggling it.
        list.add(new PictureSelectImageBean(null));
        String[] columns = {MediaStore.Images.Media.DATA, MediaStore.Images.Media.DISPLAY_NAME,
                MediaStore.Images.Media.SIZE, MediaStore.Images.Media.BUCKET_DISPLAY_NAME};
        Cursor cursor = null;
        try {
            // Rows come newest-modified first; the cursor indexes below follow the columns array:
            // 0 path, 1 display name, 2 size, 3 bucket name.
            cursor = getContentResolver().query(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, columns, null, null,
                    MediaStore.Images.Media.DATE_MODIFIED + " DESC");
            while (cursor != null && cursor.moveToNext()) {
                String path = cursor.getString(0);
                // Rows without a file path are skipped, since the path is what later gets
                // uploaded.
                if (!TextUtils.isEmpty(path)) {
                    list.add(new PictureSelectImageBean(cursor.getString(3), cursor.getLong(2), cursor.getString(1), path, false));
                }
            }
        } catch (Exception e) {
            // On any query failure the list still holds the camera cell, so the grid shows at
            // least that.
            LogManager.e("query images: " + e);
        } finally {
            if (cursor != null) {
                cursor.close();
            }
        }
        return list;
    }

    /**
     * Scans the whole adapter list on each call, so the result is in grid order and is empty when
     * nothing is checked.
     */
    private List<PictureSelectImageBean> getSelected() {
        List<PictureSelectImageBean> selected = new ArrayList<>();
        for (PictureSelectImageBean bean : adapter.bean) {
            if (bean.isChecked) {
                selected.add(bean);
            }
        }
        return selected;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // The camera cell never toggles; its shot is uploaded directly from onActivityResult
        // without joining the selection.
        if (position == 0) {
            openCamera();
            return;
        }
        PictureSelectImageBean bean = adapter.bean.get(position);
        // Unchecking is always allowed; checking is refused once the count reaches maxNum, e.g.
        // with maxNum 1 and one image checked, tapping another only shows the toast.
        if (!bean.isChecked && getSelected().size() >= PictureSelectAdapter.maxNum) {
            Toast.makeText(this, R.string.web_picture_only_one, Toast.LENGTH_SHORT).show();
            return;
        }
        bean.isChecked = !bean.isChecked;
        adapter.notifyDataSetChanged();
        // Same rule as notifyChecked: enabled exactly when at least one image is checked.
        uploadButton.setEnabled(!getSelected().isEmpty());
    }

    private void openCamera() {
        // Falls back to the internal cache when external cache is unavailable; the millisecond
        // timestamp gives each shot a new name.
        cameraFile = new File(getExternalCacheDir() != null ? getExternalCacheDir() : getCacheDir(),
                "camera_" + System.currentTimeMillis() + ".jpg");
        Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        intent.putExtra(MediaStore.EXTRA_OUTPUT, Uri.fromFile(cameraFile));
        try {
            // If no app can handle the capture intent, the error is only logged and the page stays
            // open.
            startActivityForResult(intent, REQUEST_CAMERA);
        } catch (Exception e) {
            LogManager.e("camera: " + e);
        }
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        if (cameraFile != null) {
            // The "camera_file" key must match the one read in onRestoreInstanceState.
            outState.putString("camera_file", cameraFile.getAbsolutePath());
        }
    }

    @Override
    protected void onRestoreInstanceState(Bundle savedInstanceState) {
        super.onRestoreInstanceState(savedInstanceState);
        String path = savedInstanceState.getString("camera_file");
        if (path != null) {
            cameraFile = new File(path);
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Uploads only if the camera reported success and the file exists; a cancelled shot leaves
        // the page open for picking.
        if (requestCode == REQUEST_CAMERA && resultCode == RESULT_OK && cameraFile != null && cameraFile.exists()) {
            upload(cameraFile);
        }
    }

    // 上传（multipart POST，带登录cookie），完成后把结果交回网页
    private void upload(final File file) {
        // The dialog is dismissed in the UI-thread callback in every case, success or failure.
        DialogUtils.showLoadingDialog(this);
        final String uploadUrl = Constants.uploadImageUrl;
        // The cookie stored under "Set-Cookie" in prefs is forwarded so the upload carries the
        // login session.
        final String cookie = PrefsManager.getInstance().getString("Set-Cookie");
        new Thread(new Runnable() {
            @Override
            public void run() {
                // json stays null on any exception or non-200 response, and null is what marks
                // failure below.
                String json = null;
                try {
                    json = post(uploadUrl, cookie, file);
                } catch (Exception e) {
                    LogManager.e("upload image: " + e);
                }
                final String result = json;
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        DialogUtils.dismissLoadingDialog();
                        if (result == null) {
                            DialogUtils.makeToast(PictureSelectActivity.this, getResources().getString(R.string.web_picture_upload_failed));
                        }
                        // The page returns and finishes in both cases; on failure the JSON extra
                        // is null and the status is UPLOAD_FAILED.
                        Intent intent = new Intent();
                        intent.putExtra(ProWebView.EXTRA_SELECTPIC_JSONVALE, result);
                        intent.putExtra(ProWebView.EXTRA_SELECTPIC_STATUS, result == null ? UPLOAD_FAILED : UPLOAD_SUCCESS);
                        setResult(ProWebView.RESULTCODE_SELECTPIC, intent);
                        finish();
                    }
                });
            }
        }).start();
    }

    private static String post(String uploadUrl, String cookie, File file) throws Exception {
        // The boundary includes the current millisecond time, which makes a clash with bytes
        // inside the image unlikely.
        String boundary = "----ProUpload" + System.currentTimeMillis();
        HttpURLConnection conn = (HttpURLConnection) new URL(uploadUrl).openConnection();
        conn.setDoOutput(true);
        conn.setRequestMethod("POST");
        // 10 seconds to connect, 30 seconds per read.
        conn.setConnectTimeout(10000);
        conn.setReadTimeout(30000);
        conn.setRequestProperty("Content-Type", "multipart/form-data; boundary=" + boundary);
        if (!TextUtils.isEmpty(cookie)) {
            conn.setRequestProperty("Cookie", cookie);
        }
        OutputStream out = conn.getOutputStream();
        // A single multipart part named "file"; its content type is always sent as image/jpeg,
        // whatever the file holds.
        out.write(("--" + boundary + "\r\nContent-Disposition: form-data; name=\"file\"; filename=\"" + file.getName()
                + "\"\r\nContent-Type: image/jpeg\r\n\r\n").getBytes("UTF-8"));
        InputStream in = new FileInputStream(file);
        byte[] buffer = new byte[8192];
        int n;
        try {
            while ((n = in.read(buffer)) > 0) {
                out.write(buffer, 0, n);
            }
        } finally {
            in.close();
        }
        // The leading CRLF ends the file data; the boundary followed by two dashes closes the
        // body.
        out.write(("\r\n--" + boundary + "--\r\n").getBytes("UTF-8"));
        out.close();
        // Any status other than 200 counts as failure: null is returned and the body is not read.
        if (conn.getResponseCode() != HttpURLConnection.HTTP_OK) {
            return null;
        }
        InputStream body = conn.getInputStream();
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        while ((n = body.read(buffer)) > 0) {
            bytes.write(buffer, 0, n);
        }
        body.close();
        // The body is decoded as UTF-8 and passed back unchanged.
        return bytes.toString("UTF-8");
    }

    /**
     * Lets the adapter read the current selection count from this activity.
     */
    public interface OnImageSelectedCountListener {
        int getImageSelectedCount();
    }

    /**
     * Lets the adapter tell the activity that a check state changed.
     */
    public interface OnImageSelectedListener {
        void notifyChecked();
    }
}
