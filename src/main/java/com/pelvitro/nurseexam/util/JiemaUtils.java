/*
 * Downloads a URL to a file on external storage whose name comes from the given id, copying the
 * stream in 1 KB chunks. It creates the target folder if it is missing and deletes any older file
 * with the same name first. If an exception occurs, it removes the partly written file. Errors are
 * logged rather than thrown, so callers get no signal that a download failed.
 */
package com.pelvitro.nurseexam.util;

import android.os.Environment;

import com.andview.refreshview.utils.LogUtils;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.URL;
import java.net.URLConnection;

public class JiemaUtils {
    /**
     * Runs network and file I/O on the calling thread and returns only when the copy ends or
     * fails; a null URL is logged and nothing is written.
     */
    public static void downloadFile(String downloadURL, String id) {
        URL url = null;
        InputStream in = null;
        FileOutputStream os = null;
        File tempFile = null;
        try {
            if (downloadURL != null) {
                String outpath = Environment.getExternalStorageDirectory().getAbsolutePath();
                File f = new File(outpath + "/targetDirss");
                if (!f.exists()) {
                    f.mkdirs();
                }
                File fs = new File(outpath + "/targetDirss");
                if (!fs.exists()) {
                    fs.mkdirs();
                }
                String path = "";//文件的保存路径
                String prefix1 = "info" + id;
                String suffix = ".MP4";//文件的后缀名
                // For id "7" this gives <external storage>/targetDirss/info7.MP4, so calling again
                // with the same id replaces that file.
                path = Environment.getExternalStorageDirectory().getAbsolutePath() + "/targetDirss/" + prefix1 + suffix;
                url = new URL(downloadURL);

                URLConnection con = url.openConnection();
                in = con.getInputStream();
                byte[] bs = new byte[1024];
                //读取到的数据长度
                int len;
                con.getContentLength();

                // 初始化存储路径文件
                tempFile = new File(path);
                if (tempFile.exists()) {//文件存在，则删除文件
                    tempFile.delete();
                }
                ByteArrayOutputStream outStream = new ByteArrayOutputStream();
                os = new FileOutputStream(tempFile);
                //开始读取
                int mSize = 0;
                // read returns -1 at end of stream; mSize keeps the running byte total that
                // appears in each progress log line.
                while ((len = in.read(bs)) != -1) {
                    mSize += len;
                    os.write(bs, 0, len);
                    LogUtils.e("download正在下载  文件大小:：" + (mSize));
                }
                LogUtils.e("download下载完成，文件保存在：" + path + "这个路径");
            } else {
                LogUtils.e("download脉盘下载文件的链接地址为空");
            }
        } catch (Exception e) {
            LogUtils.e("download下载文件异常msg:" + e.getMessage());
            // tempFile is null if the failure came before the path was built, so nothing is
            // deleted in that case.
            if (tempFile != null) {
                tempFile.delete();
            }
            e.printStackTrace();
        } finally {
            // Closing in finally releases both streams on success and on failure; a failed close
            // is only printed.
            if (os != null) {
                try {
                    os.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
            if (in != null) {
                try {
                    in.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }
    }


}
