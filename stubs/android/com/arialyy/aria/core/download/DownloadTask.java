// Part of the stand-in for the Aria downloader (older 3.x API; see core/Aria.java): the download
// of one URL, handed to the listeners. Does the work: fetches the URL with OkHttp on a background
// thread into its path, appending to a partly written file when the server answers a Range
// request with 206, and reports each event to the registered listeners on the main thread.
package com.arialyy.aria.core.download;

import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;

import com.arialyy.aria.core.Aria;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.IdentityHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.ThreadFactory;

import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.ResponseBody;

public class DownloadTask {

    /**
     * Download tasks live only in this in-memory map, so a path set in one run of the app is gone
     * in the next, though the partly written file stays. Aria itself keeps its download records in
     * a database that outlasts the process.
     */
    private static final Map<String, DownloadTask> TASKS = new HashMap<>();
    private static final Map<Object, Aria.DownloadSchedulerListener> LISTENERS = new IdentityHashMap<>();
    private static final Handler MAIN = new Handler(Looper.getMainLooper());
    private static final OkHttpClient CLIENT = new OkHttpClient();
    private static final ExecutorService WORKERS = Executors.newCachedThreadPool(new ThreadFactory() {
        @Override
        public Thread newThread(Runnable r) {
            Thread t = new Thread(r, "aria-download");
            t.setDaemon(true);
            return t;
        }
    });
    private static final long PROGRESS_INTERVAL_MS = 500;

    private final String url;
    private volatile String path;
    private volatile long currentBytes;
    private volatile long totalBytes = -1;
    private volatile boolean running;
    private volatile boolean stopRequested;

    private DownloadTask(String url) {
        this.url = url;
    }

    static synchronized DownloadTask forUrl(String url) {
        DownloadTask task = TASKS.get(url);
        if (task == null) {
            task = new DownloadTask(url);
            TASKS.put(url, task);
        }
        return task;
    }

    static synchronized void setListener(Object owner, Aria.DownloadSchedulerListener listener) {
        LISTENERS.put(owner, listener);
    }

    /** Percent of the file written, 0 while the size is not known yet. */
    public int getPercent() {
        long total = totalBytes;
        return total > 0 ? (int) (currentBytes * 100 / total) : 0;
    }

    void setPath(String path) {
        this.path = path;
    }

    synchronized void start() {
        if (running) {
            return;
        }
        if (path == null || url == null) {
            post(Event.FAIL);
            return;
        }
        running = true;
        stopRequested = false;
        WORKERS.execute(new Runnable() {
            @Override
            public void run() {
                download();
            }
        });
    }

    void pause() {
        if (running) {
            stopRequested = true;
        }
    }

    private void download() {
        Event end;
        try {
            end = fetch();
        } catch (IOException | RuntimeException e) {
            end = Event.FAIL;
        }
        running = false;
        post(end);
    }

    private Event fetch() throws IOException {
        File file = new File(path);
        File dir = file.getParentFile();
        if (dir != null && !dir.exists()) {
            dir.mkdirs();
        }
        long have = file.exists() ? file.length() : 0;
        Request.Builder request = new Request.Builder().url(url);
        if (have > 0) {
            request.header("Range", "bytes=" + have + "-");
        }
        post(Event.START);
        try (Response response = CLIENT.newCall(request.build()).execute()) {
            if (response.code() == 416 && have > 0) {
                currentBytes = have;
                totalBytes = have;
                return Event.COMPLETE;
            }
            if (!response.isSuccessful()) {
                return Event.FAIL;
            }
            boolean append = response.code() == 206;
            if (!append) {
                have = 0;
            }
            ResponseBody body = response.body();
            long length = body.contentLength();
            currentBytes = have;
            totalBytes = length >= 0 ? have + length : -1;
            long lastReport = 0;
            try (InputStream in = body.byteStream(); FileOutputStream out = new FileOutputStream(file, append)) {
                byte[] buffer = new byte[8192];
                int n;
                while ((n = in.read(buffer)) != -1) {
                    if (stopRequested) {
                        return Event.STOP;
                    }
                    out.write(buffer, 0, n);
                    currentBytes += n;
                    long now = SystemClock.uptimeMillis();
                    if (now - lastReport >= PROGRESS_INTERVAL_MS) {
                        lastReport = now;
                        post(Event.RUNNING);
                    }
                }
            }
            totalBytes = currentBytes;
            return Event.COMPLETE;
        }
    }

    private enum Event { START, RUNNING, STOP, FAIL, COMPLETE }

    private void post(final Event event) {
        MAIN.post(new Runnable() {
            @Override
            public void run() {
                List<Aria.DownloadSchedulerListener> listeners;
                synchronized (DownloadTask.class) {
                    listeners = new ArrayList<>(LISTENERS.values());
                }
                for (Aria.DownloadSchedulerListener listener : listeners) {
                    switch (event) {
                        case START:
                            listener.onTaskStart(DownloadTask.this);
                            break;
                        case RUNNING:
                            listener.onTaskRunning(DownloadTask.this);
                            break;
                        case STOP:
                            listener.onTaskStop(DownloadTask.this);
                            break;
                        case FAIL:
                            listener.onTaskFail(DownloadTask.this);
                            break;
                        case COMPLETE:
                            listener.onTaskComplete(DownloadTask.this);
                            break;
                    }
                }
            }
        });
    }
}
