/*
 * Subclasses supply only contentLayout. They may hook beforeViews, which runs before any layout
 * exists, and afterViews, which runs once the views are bound. onDestroy undoes the binding and
 * the registration before the platform's own teardown.
 */
package cn.brimetec.chat.kit;

import android.os.Bundle;

import androidx.fragment.app.FragmentActivity;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import cn.brimetec.chat.app.manager.AppActivityManager;

/**
 * Base screen: beforeViews, the content layout, ButterKnife binding, then afterViews. Every
 * instance is tracked by AppActivityManager while it lives.
 */
public abstract class WfcBaseActivity extends FragmentActivity {
    private Unbinder unbinder;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        AppActivityManager.addActivity(this);
        beforeViews();
        // ButterKnife binds against the layout that was just set, so binding must follow
        // setContentView.
        setContentView(contentLayout());
        unbinder = ButterKnife.bind(this);
        afterViews();
    }

    @Override
    protected void onDestroy() {
        unbinder.unbind();
        AppActivityManager.removeActivity(this);
        super.onDestroy();
    }

    protected abstract int contentLayout();

    protected void beforeViews() {
    }

    protected void afterViews() {
    }

    protected void setHeaderTitle(String title) {
        setTitle(title);
    }
}
