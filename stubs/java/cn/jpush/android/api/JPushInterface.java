// Stand-in for the JPush client (push messages need JPush's servers, which this build has no part of):
// it keeps the alias given to setAlias and answers success (response code 0, the alias, no tags)
// through the callback, posted to the main thread as the real client answers later; it keeps whether
// push was stopped (stopPush) or resumed (resumePush) and reports it in isPushStopped. No message is
// ever received.
package cn.jpush.android.api;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

public class JPushInterface {

    private static volatile String sAlias;
    private static volatile boolean sPushStopped;

    public static void setAlias(Context context, final String alias, final TagAliasCallback callback) {
        sAlias = alias;
        if (callback != null) {
            new Handler(Looper.getMainLooper()).post(new Runnable() {
                @Override
                public void run() {
                    // Always success here; the real JPush client can answer a nonzero error code.
                    callback.gotResult(0, alias, null);
                }
            });
        }
    }

    public static void stopPush(Context context) {
        sPushStopped = true;
    }

    public static void resumePush(Context context) {
        sPushStopped = false;
    }

    public static boolean isPushStopped(Context context) {
        return sPushStopped;
    }
}
