// Stand-in for JPush Android's cn.jpush.android.api.TagAliasCallback (not on Maven Central).
// Told the result of setting a push alias; the stand-in push service never answers.
package cn.jpush.android.api;

import java.util.Set;

public interface TagAliasCallback {
    void gotResult(int responseCode, String alias, Set<String> tags);
}
