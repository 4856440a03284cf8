package com.pelvitro.nurseexam.util;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

/**
 * 图片压缩
 */
public class FileCompress {

    /** Pictures up to this size are sent as they are. */
    private static final long MAX_SIZE = 200 * 1024;

    /**
     * The picture at path, or a smaller JPEG copy of it in the temporary folder when the file is
     * larger than 200 KB (halving the sides until it fits). The original file when it cannot be
     * decoded or written.
     */
    public static File scal(String path) {
        File original = new File(path);
        if (original.length() <= MAX_SIZE) {
            return original;
        }
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(path, options);
        int sample = 1;
        while ((long) (options.outWidth / sample) * (options.outHeight / sample) * 4 / 10 > MAX_SIZE) {
            sample *= 2;
        }
        options.inJustDecodeBounds = false;
        options.inSampleSize = sample;
        Bitmap bitmap = BitmapFactory.decodeFile(path, options);
        if (bitmap == null) {
            return original;
        }
        File out = new File(System.getProperty("java.io.tmpdir"), "compress_" + System.currentTimeMillis() + ".jpg");
        FileOutputStream stream = null;
        try {
            stream = new FileOutputStream(out);
            bitmap.compress(Bitmap.CompressFormat.JPEG, 80, stream);
            return out;
        } catch (IOException e) {
            e.printStackTrace();
            return original;
        } finally {
            bitmap.recycle();
            if (stream != null) {
                try {
                    stream.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }
    }
}
