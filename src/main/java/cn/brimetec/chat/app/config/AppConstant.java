/*
 * Holds fixed paths; CACHE is computed once, when AppDirConstants is first loaded, from the
 * external storage root.
 */
package cn.brimetec.chat.app.config;

import android.os.Environment;

public class AppConstant {

    public static class AppDirConstants {
        // WebView application cache, set by UIUtils.setWebViewProperty
        public static final String CACHE = Environment.getExternalStorageDirectory().getPath() + "/coca/cache/";
    }
}
