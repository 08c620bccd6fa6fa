/*
 * Draws a main picture, a QR code and an optional logo onto one white bitmap and writes it as a
 * PNG into the public Pictures folder. saveImage2Phone checks its inputs, calls compose to build
 * the bitmap, saves the file and then broadcasts a media-scan request. compose lays items out top
 * to bottom with a running y offset: the logo, then the main picture, then a bottom band with the
 * QR code on the right and the title on the left.
 */
package com.dravenix.pro.utils;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.net.Uri;
import android.os.Environment;
import android.text.TextUtils;

import com.pridevik.managers.LogManager;

import java.io.File;
import java.io.FileOutputStream;

/**
 * 图片工具：把H5传来的二维码、主图和本地logo合成一张图保存到相册（JS saveQrImage）
 */
public class BitmapUtils {

    private static final int MARGIN = 30;
    /**
     * Title text size in pixels; the bottom band is at least twice this height.
     */
    private static final int TITLE_SIZE = 32;

    /**
     * 合成并保存到相册：顶部logo，中间主图，底部左侧标题、右侧二维码。
     *
     * @return 保存成功返回true；主图或二维码为空、写文件失败时返回false
     */
    public static boolean saveImage2Phone(Context context, Bitmap qrBitmap, Bitmap iconBitmap, Bitmap logoBitmap, String title) {
        // The logo and title may be null; only the context, the QR code and the main picture are
        // required.
        if (context == null || qrBitmap == null || iconBitmap == null) {
            return false;
        }
        Bitmap picture = compose(qrBitmap, iconBitmap, logoBitmap, title);
        File dir = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES);
        // Fails when the folder is unavailable or cannot be created.
        if (dir == null || (!dir.exists() && !dir.mkdirs())) {
            return false;
        }
        // A millisecond timestamp names the file.
        File file = new File(dir, "qr_" + System.currentTimeMillis() + ".png");
        FileOutputStream out = null;
        try {
            out = new FileOutputStream(file);
            // compress returns false when the bitmap could not be written; the finally block still
            // closes the stream.
            if (!picture.compress(Bitmap.CompressFormat.PNG, 100, out)) {
                return false;
            }
            out.flush();
        } catch (Exception e) {
            LogManager.e("saveImage2Phone: " + e);
            return false;
        } finally {
            if (out != null) {
                try {
                    out.close();
                } catch (Exception ignored) {
                }
            }
        }
        // 通知相册扫描新图片
        context.sendBroadcast(new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, Uri.fromFile(file)));
        return true;
    }

    /**
     * The canvas is the main picture's width plus 30 px on each side. Example: main picture
     * 600x400, logo 200x60 and QR code 150x150 give width 660, logoHeight 90, bottomHeight
     * max(150, 64) = 150 and height 30+90+400+30+150+30 = 730. A logo or QR code wider than this
     * width is cut off at the canvas edges.
     */
    static Bitmap compose(Bitmap qrBitmap, Bitmap iconBitmap, Bitmap logoBitmap, String title) {
        int width = iconBitmap.getWidth() + MARGIN * 2;
        int logoHeight = logoBitmap == null ? 0 : logoBitmap.getHeight() + MARGIN;
        int bottomHeight = Math.max(qrBitmap.getHeight(), TITLE_SIZE * 2);
        int height = MARGIN + logoHeight + iconBitmap.getHeight() + MARGIN + bottomHeight + MARGIN;

        Bitmap result = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(result);
        canvas.drawColor(Color.WHITE);
        int y = MARGIN;
        if (logoBitmap != null) {
            // Centred horizontally; logoHeight already includes the 30 px gap below the logo.
            canvas.drawBitmap(logoBitmap, (width - logoBitmap.getWidth()) / 2f, y, null);
            y += logoHeight;
        }
        canvas.drawBitmap(iconBitmap, MARGIN, y, null);
        y += iconBitmap.getHeight() + MARGIN;
        // Right-aligned with a 30 px margin and top-aligned with the bottom band.
        canvas.drawBitmap(qrBitmap, width - MARGIN - qrBitmap.getWidth(), y, null);
        if (!TextUtils.isEmpty(title)) {
            Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
            paint.setColor(Color.rgb(0x33, 0x33, 0x33));
            paint.setTextSize(TITLE_SIZE);
            // drawText takes the baseline as y, so adding TITLE_SIZE puts the text about one line
            // below the top of the band.
            canvas.drawText(title, MARGIN, y + TITLE_SIZE, paint);
        }
        return result;
    }
}
