/*
 * Downloads course videos and images over URLConnection into fixed folders on external storage,
 * and copies local video files while XOR-ing their first block and last partial block with 2.
 * downloadFile streams a video and checks per-id SharedPreferences flags on every chunk. It writes
 * status and progress into the shared static bean and posts an empty Message to the caller's
 * Handler so the receiver can re-read the bean. downloadimg uses the same copy loop with no
 * progress or status. downloadjiema and downloadjiema1 run identical steps, and because XOR with 2
 * is its own inverse, running one over its output with the same block reads restores the input.
 */
package com.pelvitro.nurseexam.util;

import android.os.Environment;
import android.os.Handler;
import android.os.Message;

import com.andview.refreshview.utils.LogUtils;
import com.pelvitro.nurseexam.bean.KcxqBean;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.URL;
import java.net.URLConnection;
import java.net.URLEncoder;

public class DownUtil {
    /**
     * Bean of the current video download; being static, a second concurrent downloadFile call
     * replaces it, and both loops then write into the later bean.
     */
    private static KcxqBean.CurricBean.CurrCCataBean.CurrCaScBean downloadBean;

    /**
     * Runs blocking network reads, so callers run it off the main thread and get updates back
     * through handler; the status codes it writes are 2 and 4 per chunk, 3 after the last chunk
     * and 1 on any exception.
     */
    public static void downloadFile(String downloadURL, String id, KcxqBean.CurricBean.CurrCCataBean.CurrCaScBean cccb,Handler handler) {
        downloadBean = new KcxqBean.CurricBean.CurrCCataBean.CurrCaScBean();
        downloadBean=cccb;

        InputStream inputStream = null;
        FileOutputStream fileOutputStream = null;
        try {
            // A null URL returns before any status is written, so the bean keeps its previous
            // state.
            if (downloadURL == null){
                LogUtils.e("download脉盘下载文件的链接地址为空");
                return;
            }

            //检测是否有这个自己创建的文件夹，没有的话就自动创建！
            String sdDir = Environment.getExternalStorageDirectory().getAbsolutePath();
            File file = new File(sdDir + "/targetDir");
            if (!file.exists()) {
                file.mkdirs();
            }

            File file2 = new File(sdDir + "/targetDir");
            if (!file2.exists()) {
                file2.mkdirs();
            }


            String fileBase = "info"+id;//文件的名称
            String suffix = ".MP4";
            // The target is <external storage>/targetDir/info<id>.MP4, so a repeated id overwrites
            // the same file.
            String saveFileName = Environment.getExternalStorageDirectory().getAbsolutePath()+"/targetDir/"+fileBase+suffix;
            String csdnUrl = "http://media.example/kec/2018hszzd/";
            String lastUrl = ".MP4";
            // The URL must start with the fixed prefix and end in ".MP4"; only the middle is
            // percent-encoded, e.g. prefix+"a b.MP4" becomes prefix+"a+b.MP4", and a shorter URL
            // throws StringIndexOutOfBoundsException, which the catch turns into status 1.
            String fileName = downloadURL.substring(csdnUrl.length(), downloadURL.length()-lastUrl.length());
            String en_url = URLEncoder.encode(fileName, "utf-8");
            String encodedUrl=csdnUrl+en_url+lastUrl;
            URL url = new URL(encodedUrl);
            URLConnection urlConnc = url.openConnection();
            inputStream = urlConnc.getInputStream();
            //获取文件大小
            int mSize = urlConnc.getContentLength();
            File file1 = new File(saveFileName);
            //根据全路径 判断要下载的文件在本地中是否存在
            if (file1.exists()){
                file1.delete();
            }
            byte[] buf = new byte[1024*10];
            fileOutputStream = new FileOutputStream(file1);

            int len = 0;
            int size = 0;
            while ((len = inputStream.read(buf)) != -1){
                // Read on every chunk so other code can change the flag while the download runs;
                // -1 selects the branch that reports progress.
                int  xiazai = SharedPreferencesUtils.getIntDate("xiazai"+id);
                size += len;
                com.lidroid.xutils.util.LogUtils.e("下载进度id:"+id);
                com.lidroid.xutils.util.LogUtils.e("下载进度id  bean:"+downloadBean.getCuclcase_id());
                // Bytes are written before the flag check, so both branches keep saving data.
                fileOutputStream.write(buf, 0, len);
               if(xiazai==-1){
                downloadBean.setIsxiazai(2);
                   //下载中
                   int  size1= SharedPreferencesUtils.getIntDate("size"+id);
                   // With no stored count (-1) the live byte count is shown; otherwise the stored
                   // count is shown.
                   if(size1==-1){
                       // Example: 51200 bytes read of a 102400-byte body gives 51200/102400*100 =
                       // 50.0 before formatting with pattern "#0.0".
                       double ff= Double.parseDouble(size+"")/ Double.parseDouble(mSize+"")*100;
                       LogUtils.e("下载进度:"+ff);
                       String fg= StringUtils.moneyDouble(ff,"#0.0");
                       downloadBean.setXzjd(fg+"%");
                       com.lidroid.xutils.util.LogUtils.e("下载百分比:"+fg);
                       // The message carries no data; the handler reads status and progress from
                       // the bean.
                       Message msg = new Message();
                       handler.sendMessage(msg);
                       LogUtils.e("download正在下载  文件大小:："+ size);
                   }else {
                      double ff= Double.parseDouble(size1+"")/ Double.parseDouble(mSize+"")*100;
                       LogUtils.e("下载进度:"+ff);
                       String fg= StringUtils.moneyDouble(ff,"#0.0");
                       downloadBean.setXzjd(fg+"%");
                       Message msg = new Message();
                       handler.sendMessage(msg);
                       LogUtils.e("download正在下载  文件大小:："+ size);
                   }

               }else {
                   // Stores the bytes received so far under "size"+id; while that key holds a
                   // value, the branch above shows it instead of the live count.
                   SharedPreferencesUtils.setIntDate("size"+id,size);
                   downloadBean.setIsxiazai(4);
                   Message msg = new Message();
                   handler.sendMessage(msg);
               }


            }

            LogUtils.e("download下载完成，文件保存在："+saveFileName+"这个路径");
            // Set once read returns -1, whichever branch the last chunks took.
            downloadBean.setIsxiazai(3);
        } catch(Exception e){
            LogUtils.e("download下载文件异常msg:"+e.getMessage());
            LogUtils.e("download异常信息msg:"+e);
            // Marks the passed bean, which is the static one unless another call has replaced it.
            cccb.setIsxiazai(1);
            e.printStackTrace();
        }finally {
            // Each close has its own try, so a failing output close does not skip closing the
            // input.
            if (fileOutputStream != null){
                try {
                    fileOutputStream.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }

            if (inputStream != null){
                try {
                    inputStream.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }
    }
    //下载图片
    public static void downloadimg(String downloadURL, String id) {
        // Same download loop as downloadFile, but exceptions are only logged and nothing reports
        // progress to the caller.
        InputStream inputStream = null;
        FileOutputStream fileOutputStream = null;
        try {
            if (downloadURL == null){
                LogUtils.e("download脉盘下载文件的链接地址为空");
                return;
            }

            //检测是否有这个自己创建的文件夹，没有的话就自动创建！
            String sdDir = Environment.getExternalStorageDirectory().getAbsolutePath();
            File file = new File(sdDir + "/targetDirimg");
            if (!file.exists()) {
                file.mkdirs();
            }

            File file2 = new File(sdDir + "/targetDirimg");
            if (!file2.exists()) {
                file2.mkdirs();
            }


            String fileBase = "img"+id;//文件的名称
            String suffix = ".png";
            // Saved as <external storage>/targetDirimg/img<id>.png, replacing any earlier file for
            // the id.
            String saveFileName = Environment.getExternalStorageDirectory().getAbsolutePath()+"/targetDirimg/"+fileBase+suffix;
            URL url = new URL(downloadURL);
            URLConnection urlConnc = url.openConnection();
            inputStream = urlConnc.getInputStream();
            urlConnc.getContentLength();
            File file1 = new File(saveFileName);
            //根据全路径 判断要下载的文件在本地中是否存在
            if (file1.exists()){
                file1.delete();
            }
            byte[] buf = new byte[1024*10];
            fileOutputStream = new FileOutputStream(file1);

            int len = 0;
            int size = 0;
            // Copies until read returns -1; size only feeds the log.
            while ((len = inputStream.read(buf)) != -1){

                size += len;
                fileOutputStream.write(buf, 0, len);
                LogUtils.e("download正在下载  文件大小:："+ size);
            }

            LogUtils.e("download下载完成，文件保存在："+saveFileName+"这个路径");

        } catch(Exception e){
            LogUtils.e("download下载文件异常msg:"+e.getMessage());
            LogUtils.e("download异常信息msg:"+e);
            e.printStackTrace();
        }finally {
            if (fileOutputStream != null){
                try {
                    fileOutputStream.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }

            if (inputStream != null){
                try {
                    inputStream.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }
    }
    //解码
    public static void downloadjiema( String sk,String file) {
        FileInputStream fis = null;
        FileOutputStream fos = null;
        // sk is the path of a local source file, opened below with FileInputStream.
        if (sk == null){
            LogUtils.e("download脉盘下载文件的链接地址为空");
            return;
        }

        //检测是否有这个自己创建的文件夹，没有的话就自动创建！
        String sdDir = Environment.getExternalStorageDirectory().getAbsolutePath();
        File file2 = new File(sdDir + "/sargetirss");
        if (!file2.exists()) {
            file2.mkdirs();
        }
        File file3 = new File(sdDir + "/sargetirss");
        if (!file3.exists()) {
            file3.mkdirs();
        }


        String fileBase = file;//文件的名称
        String suffix = ".mp4";
        String saveFileName = Environment.getExternalStorageDirectory().getAbsolutePath()+"/sargetirss/"+fileBase+suffix;

        try {
            fis=new FileInputStream(sk);
            File file1 = new File(saveFileName);
            //根据全路径 判断要下载的文件在本地中是否存在
            if (file1.exists()) {
                file1.delete();
            }
            fos = new FileOutputStream(file1);
            byte[] srcBytes =new byte[1024*10];
            // The first read is handled on its own so the opening block is always XOR-ed; an empty
            // file gives -1 and the loop skips it.
            int len = fis.read(srcBytes);
            //加密或是解密的处理过程
            for (int i = 0; i <len; i++) {

                // byte^2 is an int, and write(int) keeps its low 8 bits, so only bit 1 of each
                // byte flips.
                fos.write(srcBytes[i]^2);
                // Logs once per byte of the first block.
                LogUtils.e("download正在下载  文件大小:："+ i);
            }
            //中间的完整块原样写入，最后不满一块的部分再异或处理
            while (true) {
                len = fis.read(srcBytes);
                // Any read shorter than the buffer is taken as the last block, including -1 at end
                // of file; e.g. a 25000-byte file gives 10240 XOR-ed, 10240 raw, then 4520 XOR-ed
                // bytes.
                if (len < 1024*10) {
                    //写入到文件
                    for(int i = 0; i< len; i++){
                        fos.write(srcBytes[i]^2);
                    }
                    LogUtils.e("download下载完成，文件保存在："+saveFileName+"这个路径");
                    break;
                }
                // Full middle blocks are copied unchanged.
                fos.write(srcBytes, 0, len);
            }
        } catch (Exception e) {
            e.printStackTrace();
            com.lidroid.xutils.util.LogUtils.e("异常:"+e.getMessage());
            if (fos != null) {
                // Removes the partial output when the output stream had been opened before the
                // failure.
                new File(saveFileName).delete();
            }
        }finally {
            if (fos != null){
                try {
                    fos.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
            if (fis != null){
                try {
                    fis.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }

        }
    }

    //解码
    public static void downloadjiema1( String sk,String file) {
        FileInputStream fis = null;
        FileOutputStream fos = null;
        // Same checks, paths and block handling as downloadjiema; a null source path returns
        // before any folder is made.
        if (sk == null){
            LogUtils.e("download脉盘下载文件的链接地址为空");
            return;
        }

        //检测是否有这个自己创建的文件夹，没有的话就自动创建！
        String sdDir = Environment.getExternalStorageDirectory().getAbsolutePath();
        File file2 = new File(sdDir + "/sargetirss");
        if (!file2.exists()) {
            file2.mkdirs();
        }
        File file3 = new File(sdDir + "/sargetirss");
        if (!file3.exists()) {
            file3.mkdirs();
        }


        String fileBase = file;//文件的名称
        String suffix = ".mp4";
        // Writes to the same folder and name pattern as downloadjiema, so both overwrite each
        // other's output for an equal file argument.
        String saveFileName = Environment.getExternalStorageDirectory().getAbsolutePath()+"/sargetirss/"+fileBase+suffix;

        try {
            fis=new FileInputStream(sk);
            File file1 = new File(saveFileName);
            //根据全路径 判断要下载的文件在本地中是否存在
            if (file1.exists()) {
                file1.delete();
            }
            fos = new FileOutputStream(file1);
            byte[] srcBytes =new byte[1024*10];
            // First block is XOR-ed whatever its length; an empty source gives -1 here.
            int len = fis.read(srcBytes);
            //加密或是解密的处理过程
            for (int i = 0; i <len; i++) {

                fos.write(srcBytes[i]^2);
                LogUtils.e("download正在下载  文件大小:："+ i);
            }
            //中间的完整块原样写入，最后不满一块的部分再异或处理
            while (true) {
                len = fis.read(srcBytes);
                // A short read or -1 ends the copy after XOR-ing the remaining len bytes.
                if (len < 1024*10) {
                    //写入到文件
                    for(int i = 0; i< len; i++){
                        fos.write(srcBytes[i]^2);
                    }
                    LogUtils.e("download下载完成，文件保存在："+saveFileName+"这个路径");
                    break;
                }
                fos.write(srcBytes, 0, len);
            }
        } catch (Exception e) {
            e.printStackTrace();
            com.lidroid.xutils.util.LogUtils.e("异常:"+e.getMessage());
            if (fos != null) {
                // A failure after the output opened deletes the partly written file.
                new File(saveFileName).delete();
            }
        }finally {
            if (fos != null){
                try {
                    fos.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
            if (fis != null){
                try {
                    fis.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }

        }
    }
}
