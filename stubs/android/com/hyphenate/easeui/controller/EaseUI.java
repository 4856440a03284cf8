// Stand-in for EaseUI's com.hyphenate.easeui.controller.EaseUI (not on Maven Central).
// The chat UI kit's entry point: init keeps the context and options, and the profile provider the
// app registers.
package com.hyphenate.easeui.controller;

import android.content.Context;

import com.hyphenate.chat.EMOptions;
import com.hyphenate.easeui.domain.EaseUser;

public class EaseUI {

    private static final EaseUI INSTANCE = new EaseUI();

    private Context appContext;
    private EMOptions options;
    private EaseUserProfileProvider userProfileProvider;

    private EaseUI() {
    }

    public static EaseUI getInstance() {
        return INSTANCE;
    }

    public interface EaseUserProfileProvider {
        EaseUser getUser(String username);
    }

    /** Returns false when called again after a first init. */
    public synchronized boolean init(Context context, EMOptions options) {
        if (appContext != null) {
            return false;
        }
        this.appContext = context;
        this.options = options;
        return true;
    }

    public void setUserProfileProvider(EaseUserProfileProvider provider) {
        this.userProfileProvider = provider;
    }

}
