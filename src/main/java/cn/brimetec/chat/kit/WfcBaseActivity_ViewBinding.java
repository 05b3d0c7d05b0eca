/*
 * Binds and releases nothing: the constructor ignores its target and source, and @CallSuper asks
 * subclass bindings that override unbind to call it.
 */
package cn.brimetec.chat.kit;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;

/**
 * Base of the screens' bindings. WfcBaseActivity binds no views of its own.
 */
public class WfcBaseActivity_ViewBinding implements Unbinder {

    @UiThread
    public WfcBaseActivity_ViewBinding(WfcBaseActivity target, View source) {
    }

    @Override
    @CallSuper
    public void unbind() {
    }
}
