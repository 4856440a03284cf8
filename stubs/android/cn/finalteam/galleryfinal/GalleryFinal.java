// Stand-in for GalleryFinal's cn.finalteam.galleryfinal.GalleryFinal (not on Maven Central).
// The device's photo picker, as a plain stand-in: openGallerySingle picks the newest picture file
// that is really on the device's shared storage (Pictures, then DCIM, searched with their
// sub-folders) and hands it to onHanlderSuccess; with no picture there (or before init) it calls
// onHanlderFailure. Either answer comes on the main thread after the call returns, as a picker
// screen's would.
package cn.finalteam.galleryfinal;

import android.os.Environment;
import android.os.Handler;
import android.os.Looper;

import cn.finalteam.galleryfinal.model.PhotoInfo;

import java.io.File;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

public class GalleryFinal {

    private static CoreConfig coreConfig;

    private GalleryFinal() {
    }

    public interface OnHanlderResultCallback {
        void onHanlderSuccess(int reqeustCode, List<PhotoInfo> resultList);

        void onHanlderFailure(int requestCode, String errorMsg);
    }

    public static void init(CoreConfig config) {
        coreConfig = config;
    }

    public static void openGallerySingle(final int requestCode, FunctionConfig config, final OnHanlderResultCallback callback) {
        final File picture = coreConfig == null ? null : newestPicture();
        final boolean initialised = coreConfig != null;
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                if (callback == null) {
                    return;
                }
                if (!initialised) {
                    callback.onHanlderFailure(requestCode, "GalleryFinal未初始化");
                } else if (picture == null) {
                    callback.onHanlderFailure(requestCode, "没有找到图片");
                } else {
                    List<PhotoInfo> list = new ArrayList<>();
                    list.add(new PhotoInfo(picture.getAbsolutePath()));
                    callback.onHanlderSuccess(requestCode, list);
                }
            }
        });
    }

    private static File newestPicture() {
        File best = null;
        String[] folders = {Environment.DIRECTORY_PICTURES, Environment.DIRECTORY_DCIM};
        for (String folder : folders) {
            best = newer(best, newestIn(Environment.getExternalStoragePublicDirectory(folder), 0));
        }
        return best;
    }

    private static File newestIn(File dir, int depth) {
        if (dir == null || depth > 4) {
            return null;
        }
        File[] files = dir.listFiles();
        if (files == null) {
            return null;
        }
        File best = null;
        for (File f : files) {
            if (f.isDirectory()) {
                best = newer(best, newestIn(f, depth + 1));
            } else if (isPicture(f)) {
                best = newer(best, f);
            }
        }
        return best;
    }

    private static File newer(File a, File b) {
        if (a == null) {
            return b;
        }
        if (b == null) {
            return a;
        }
        return b.lastModified() > a.lastModified() ? b : a;
    }

    private static boolean isPicture(File f) {
        String name = f.getName().toLowerCase(Locale.ROOT);
        return f.length() > 0 && (name.endsWith(".jpg") || name.endsWith(".jpeg") || name.endsWith(".png")
                || name.endsWith(".gif") || name.endsWith(".webp") || name.endsWith(".bmp"));
    }
}
