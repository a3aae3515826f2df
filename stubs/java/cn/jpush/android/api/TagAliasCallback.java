// Stand-in for the JPush client's TagAliasCallback: the answer to JPushInterface.setAlias, with the
// response code (0 = success), the alias and the tags (none are set by this app, so null).
package cn.jpush.android.api;

import java.util.Set;

public interface TagAliasCallback {

    void gotResult(int responseCode, String alias, Set<String> tags);
}
