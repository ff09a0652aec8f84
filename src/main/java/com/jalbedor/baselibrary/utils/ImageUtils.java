/*
 * Bitmap helpers that round the corners of an image inside an unpainted border, and that save
 * images to shared storage and get the media scanner to pick them up. view2Bitmap captures a
 * CardView and passes the capture to bitmapRadius; saveImageToGallery writes a PNG, inserts it
 * into MediaStore and broadcasts a scan request; sendUpImage and sendUpVideo route file paths
 * through upMedia, which uses MediaScannerConnection on API 19 and newer and a mounted-storage
 * broadcast below that.
 */
package com.jalbedor.baselibrary.utils;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.RectF;
import android.media.MediaScannerConnection;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.provider.MediaStore;

import androidx.cardview.widget.CardView;

import com.blankj.utilcode.util.SizeUtils;
import com.blankj.utilcode.util.UriUtils;
import com.blankj.utilcode.util.Utils;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;

/**
 * ImageUtils封装工具类
 */
public class ImageUtils {

    public static Bitmap bitmapRadius(Bitmap src, int padding, float radius, boolean recycle) {
        // padding is in dp and becomes padding1 pixels on every side, while radius is used as
        // pixels as given. Example: a 100x80 source with padding 4 on a 2x screen gets 8 px,
        // giving a 116x96 result with the rounded rectangle at (8, 8, 108, 88).
        int padding1 = SizeUtils.dp2px(padding);
        Bitmap bitmap = Bitmap.createBitmap(src.getWidth() + padding1 * 2, src.getHeight() + padding1 * 2, src.getConfig());
        Canvas canvas = new Canvas(bitmap);
        Paint paint = new Paint();
        paint.setAntiAlias(true);
        RectF rect = new RectF(padding1, padding1, src.getWidth() + padding1, src.getHeight() + padding1);
        canvas.drawRoundRect(rect, radius, radius, paint);

        // SRC_IN keeps source pixels only where the rounded rectangle was already painted, so the
        // corners and the border stay unpainted; the matrix shifts the source by the same padding
        // to line it up with that rectangle.
        paint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.SRC_IN));
        Matrix matrix = new Matrix();
        matrix.postTranslate(padding1, padding1);
        //绘制图像
        canvas.drawBitmap(src, matrix, paint);
        // With recycle true the source bitmap is freed and must not be used by the caller
        // afterwards.
        if (recycle) {
            src.recycle();
        }
        return bitmap;
    }


    /**
     * Return whether it is SDK 19.
     *
     * @return {@code true}: yes<br>{@code false}: no
     */
    private static boolean hasKitkat() {
        return Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT;
    }

    /**
     * 将bitmap 保存为图片并插入系统相册
     */
    public static boolean saveImageToGallery(Context context, Bitmap bitmap, File appDir) {
        // appDir is the target file itself, opened for writing; a null bitmap returns false before
        // anything is written.
        if (bitmap == null) {
            return false;
        }


        // 首先保存图片文件
        boolean saveSuc = true;
        try {
            // PNG is lossless, so the quality value 100 has no effect; any failure while writing
            // marks the result false, but the gallery steps below still run.
            FileOutputStream fos = new FileOutputStream(appDir);
              /* 保存Bitmap */
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, fos);

            fos.flush();
            fos.close();

        } catch (FileNotFoundException e) {
            e.printStackTrace();
            saveSuc = false;
        } catch (IOException e) {
            e.printStackTrace();
            saveSuc = false;
        } catch (Exception e) {
            e.printStackTrace();
            saveSuc = false;
        }
        Uri uri = UriUtils.file2Uri(appDir);
        // 其次把文件插入到系统图库
        try {
            // Registers the written file with the MediaStore images table under the file name as
            // title; a missing file marks the result false.
            MediaStore.Images.Media.insertImage(context.getContentResolver(), appDir.getPath(), appDir.getName(), null);
        } catch (FileNotFoundException e) {
            e.printStackTrace();
            saveSuc = false;
        }
        // 最后通知图库更新
        Intent intent = new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE);
        intent.setData(uri);
        // The return value reflects only the write and the MediaStore insert, not this broadcast.
        context.sendBroadcast(intent);

        return saveSuc;
    }



    private static void scanPhotos(String filePath, Context context) {

        Intent scanIntent = new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE);

        Uri uri = Uri.fromFile(new File(filePath));

        scanIntent.setData(uri);

        context.sendBroadcast(scanIntent);

    }

    /**
     * Paths in toPath are scanned as images; sendUpVideo below does the same with a video MIME
     * type.
     */
    public static void sendUpImage(String[] toPath) {

        upMedia(toPath, "image/*");
    }

    public static void sendUpVideo(String[] toPath) {

        upMedia(toPath, "video/*");
    }

    private static void upMedia(String[] toPath, String type) {

        // On API 19 and newer each path is scanned through MediaScannerConnection, and once a path
        // is scanned, new-picture or new-video broadcasts carry its content URI; every path also
        // gets a separate scan broadcast. Older versions instead broadcast ACTION_MEDIA_MOUNTED
        // for the whole external storage root.
        if (hasKitkat()) {

            // 通知图库更新
            MediaScannerConnection.scanFile(Utils.getApp(), toPath, new String[]{type}, (path, uri) -> {
                if (type.contains("video")) {
                    Utils.getApp().sendBroadcast(new Intent("android.hardware.action.NEW_VIDEO", uri));
                    Utils.getApp().sendBroadcast(new Intent("com.android.camera.NEW_VIDEO", uri));

                } else {
                    Utils.getApp().sendBroadcast(new Intent("android.hardware.action.NEW_PICTURE", uri));
                    Utils.getApp().sendBroadcast(new Intent("com.android.camera.NEW_PICTURE", uri));
                }
            });
            for (String photoPath : toPath) {
                scanPhotos(photoPath, Utils.getApp());
            }
        } else {

            String relationDir = Environment.getExternalStorageDirectory().toString();
            Intent intent = new Intent(Intent.ACTION_MEDIA_MOUNTED);
            Uri uri = Uri.parse("file://" + relationDir);
            intent.setData(uri);
            Utils.getApp().sendBroadcast(intent);

        }
    }

    public static Bitmap view2Bitmap(CardView view, int padding) {
        // The CardView is captured as drawn and its own corner radius, in pixels, rounds the
        // capture; the intermediate capture is recycled because bitmapRadius gets recycle true.
        Bitmap bitmap = com.blankj.utilcode.util.ImageUtils.view2Bitmap(view);
        return bitmapRadius(bitmap, padding, view.getRadius(), true);
    }
}
