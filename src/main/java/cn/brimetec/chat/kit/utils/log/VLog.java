/*
 * A thin wrapper over Log.e; the one-argument form logs under the tag VLog.
 */
package cn.brimetec.chat.kit.utils.log;

import android.util.Log;

public class VLog {
    private static final String TAG = "VLog";

    public static void e(String msg) {
        e(TAG, msg);
    }

    public static void e(String tag, String msg) {
        Log.e(tag, msg);
    }
}
