// Part of the stand-in for the Aria downloader (older 3.x API; see core/Aria.java): what
// Aria.download(owner) returns.
package com.arialyy.aria.core.download;

import com.arialyy.aria.core.Aria;

public class DownloadReceiver {

    private final Object owner;

    public DownloadReceiver(Object owner) {
        this.owner = owner;
    }

    /** One listener per owner: a second call from the same owner replaces the first. */
    public DownloadReceiver addSchedulerListener(Aria.DownloadSchedulerListener listener) {
        DownloadTask.setListener(owner, listener);
        return this;
    }

    public DownloadTarget load(String url) {
        return new DownloadTarget(url);
    }
}
