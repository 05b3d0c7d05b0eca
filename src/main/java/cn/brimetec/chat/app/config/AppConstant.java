package cn.brimetec.chat.app.config;

import android.os.Environment;

public class AppConstant {

    public static class AppDirConstants {
        public static final String ROOT = Environment.getExternalStorageDirectory().getPath() + "/coca/";
        // WebView application cache, set by UIUtils.setWebViewProperty
        public static final String CACHE = ROOT + "cache/";
    }
}
