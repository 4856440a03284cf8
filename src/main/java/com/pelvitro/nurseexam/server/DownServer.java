/*
 * Downloads the entries of BaseApplication.zaiBeanList one at a time, always taking the head entry
 * through Aria and saving it under targetDir on external storage with an .aes suffix. A scheduler
 * listener reports progress, completion, failure and cancel by broadcast intents, and stores a
 * per-entry state in shared preferences keyed by the entry's ID. On completion, a delayed Handler
 * message removes the head and starts the next entry. The downloading flag stops onStartCommand
 * from starting a second task while one runs.
 */
package com.pelvitro.nurseexam.server;

import android.app.Service;
import android.content.Intent;
import android.os.Environment;
import android.os.Handler;
import android.os.IBinder;
import android.os.Message;
import android.support.annotation.Nullable;

import com.andview.refreshview.utils.LogUtils;
import com.arialyy.aria.core.Aria;
import com.arialyy.aria.core.download.DownloadTask;
import com.pelvitro.nurseexam.base.BaseApplication;
import com.pelvitro.nurseexam.util.SharedPreferencesUtils;

public class DownServer extends Service {
    public static final String TAG = "MyService";
    private boolean downloading;
    /**
     * Each message drops the finished head entry and then starts the next one, so the list works
     * as a queue in index order.
     */
    private Handler handler = new Handler(){
        @Override
        public void handleMessage(Message msg) {
            BaseApplication.zaiBeanList.remove(0);
            xiazai();
        }
    };
    @Override
    public void onCreate() {
        super.onCreate();
        Aria.download(getApplication())
                .addSchedulerListener(new MySchedulerListener());
        // The listener is registered before the first start, so events for the first task are
        // received.
        xiazai();
    }

    private  void xiazai(){

        // Only index 0 is ever loaded; when the list is empty, the flag and both BaseApplication
        // flags are cleared instead.
        if(BaseApplication.zaiBeanList.size() > 0) {
            downloading = true;
            Aria.download(getApplication())
                    .load(BaseApplication.zaiBeanList.get(0).getUrl())     //读取下载地址
                    .setDownloadPath(Environment.getExternalStorageDirectory().getPath() + "/targetDir/" + BaseApplication.zaiBeanList.get(0).getName() + ".aes") //设置文件保存的完整路径
                    .start();
        }else{
            downloading = false;
            BaseApplication.isHaveXZ = false;
            BaseApplication.isIsHaveXZXZ = false;
        }
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        // Skipped while a task is active; after a fail or cancel the flag is false, so a new start
        // command retries the same head entry.
        if (!downloading) {
            xiazai();
        }
        return super.onStartCommand(intent, flags, startId);
    }
    @Override
    public void onDestroy() {
        super.onDestroy();
    }
    @Nullable
    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }

    private class MySchedulerListener extends Aria.DownloadSchedulerListener{
        @Override                                                                            //任务开始
        public void onTaskStart(DownloadTask task) {
        }

        @Override                                                                           //任务停止
        public void onTaskStop(DownloadTask task) {
        }

        @Override                                                                          //任务取消
        public void onTaskCancel(DownloadTask task) {
            // The head entry is not removed here, so the next xiazai call downloads it again.
            downloading = false;
            Intent intent = new Intent();
            intent.setAction("messquxiao");
            getApplication().sendBroadcast(intent);
        }

        @Override                                                                           //任务失败
        public void onTaskFail(DownloadTask task) {
            downloading = false;
            Intent intent = new Intent();
            intent.setAction("messxiazaisb");
            getApplication().sendBroadcast(intent);
            LogUtils.e("下载失败------------------------------------");
        }

        @Override                                                                           //任务完成
        public void onTaskComplete(DownloadTask task) {
            BaseApplication.zaiBean = BaseApplication.zaiBeanList;
            // Stores "2" on completion and "1" while running, under "xxiazai" plus the head
            // entry's ID.
            SharedPreferencesUtils.setStringDate("xxiazai"+BaseApplication.zaiBeanList.get(0).getID(),"2");
            Intent intent = new Intent();
            intent.setAction("messwan");
            getApplication().sendBroadcast(intent);
            // For the 2000 ms delay, index 0 still refers to the completed entry; the handler
            // removes it afterwards.
            handler.sendEmptyMessageDelayed(0,2000);
        }

        @Override                                                                           //任务执行中
        public void onTaskRunning(DownloadTask task) {


            // Guards get(0); progress goes out as text under extra "string", e.g. a percent of 45
            // is sent as "45%".
            if(BaseApplication.zaiBeanList.size() != 0) {

                SharedPreferencesUtils.setStringDate("xxiazai"+BaseApplication.zaiBeanList.get(0).getID(),"1");
                Intent intent = new Intent();
                intent.putExtra("string", task.getPercent() + "%");
                intent.setAction("mess");
                getApplication().sendBroadcast(intent);
            }
        }
    }



}
