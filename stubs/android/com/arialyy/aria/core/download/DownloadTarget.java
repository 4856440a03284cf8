// Part of the stand-in for the Aria downloader (older 3.x API; see core/Aria.java): one URL to
// download, as returned by Aria.download(owner).load(url).
package com.arialyy.aria.core.download;

public class DownloadTarget {

    private final String url;

    DownloadTarget(String url) {
        this.url = url;
    }

    /** The full path of the file to write; kept for later start() calls on the same URL. */
    public DownloadTarget setDownloadPath(String downloadPath) {
        DownloadTask.forUrl(url).setPath(downloadPath);
        return this;
    }

    public void start() {
        DownloadTask.forUrl(url).start();
    }

    public void pause() {
        DownloadTask.forUrl(url).pause();
    }
}
