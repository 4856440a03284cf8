// Stand-in for the Aria downloader's com.arialyy.aria.core.Aria, older 3.x API (Central's 3.8.16
// has another API). A small working replacement:
//   Aria.download(owner).addSchedulerListener(listener)  registers the owner's listener,
//   Aria.download(owner).load(url).setDownloadPath(path).start()  downloads url into path with
//   OkHttp on a background thread (resuming a partly written file where the server allows it),
//   Aria.download(owner).load(url).pause() / .start()  stops and resumes that download.
// Listeners are called on the main thread: onTaskStart, onTaskRunning (about twice a second),
// then onTaskComplete, onTaskStop (after pause) or onTaskFail.
package com.arialyy.aria.core;

import com.arialyy.aria.core.download.DownloadReceiver;
import com.arialyy.aria.core.download.DownloadTask;

public class Aria {

    private Aria() {
    }

    public static DownloadReceiver download(Object owner) {
        return new DownloadReceiver(owner);
    }

    /** Override the events wanted; the others do nothing. */
    public static class DownloadSchedulerListener {

        public void onTaskStart(DownloadTask task) {
        }

        public void onTaskStop(DownloadTask task) {
        }

        public void onTaskCancel(DownloadTask task) {
        }

        public void onTaskFail(DownloadTask task) {
        }

        public void onTaskComplete(DownloadTask task) {
        }

        public void onTaskRunning(DownloadTask task) {
        }
    }
}
