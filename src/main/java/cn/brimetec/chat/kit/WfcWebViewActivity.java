/*
 * loadUrl packs the title, the URL and a flag into an intent for this screen. afterViews runs
 * after the layout is bound; it sets the title from the intent, applies UIUtils' WebView settings
 * and loads the URL.
 */
package cn.brimetec.chat.kit;

import android.content.Context;
import android.content.Intent;
import android.webkit.WebView;

import cn.brimetec.chat.kit.third.utils.UIUtils;

import com.wjsm.chat.coca.R;

/**
 * Shows a web page with the app's common WebView settings.
 */
public class WfcWebViewActivity extends WfcBaseActivity {

    public static void loadUrl(Context context, String title, String url, boolean flag) {
        Intent intent = new Intent(context, WfcWebViewActivity.class);
        intent.putExtra("title", title);
        intent.putExtra("url", url);
        intent.putExtra("flag", flag);
        context.startActivity(intent);
    }

    @Override
    protected int contentLayout() {
        return R.layout.activity_webview;
    }

    @Override
    protected void afterViews() {
        setHeaderTitle(getIntent().getStringExtra("title"));
        WebView webView = findViewById(R.id.webview);
        // The settings must be applied before loadUrl so that the first page already loads with
        // them.
        UIUtils.setWebViewProperty(webView);
        webView.loadUrl(getIntent().getStringExtra("url"));
    }
}
