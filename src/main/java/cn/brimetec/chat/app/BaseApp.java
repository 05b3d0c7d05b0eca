/*
 * Keeps process-wide state that is filled once when the application starts: the context, a Handler
 * on the main looper and the main thread id. The static getters read these fields and return null
 * or zero until onCreate has run.
 */
package cn.brimetec.chat.app;

import android.app.Application;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.os.Process;

import cn.brimetec.chat.kit.ChatManagerHolder;
import cn.brimetec.chat.kit.third.utils.UIUtils;
import cn.wildfirechat.remote.ChatManager;

/**
 * The Application: keeps the context and the main thread's handler and id for UIUtils, and joins
 * the chat manager and the common request params at start.
 */
public class BaseApp extends Application {
    private static Context context;
    private static Handler mainHandler;
    private static int mainThreadId;

    @Override
    public void onCreate() {
        super.onCreate();
        context = getApplicationContext();
        mainHandler = new Handler(Looper.getMainLooper());
        // onCreate runs on the main thread, so this tid belongs to that thread; getMainThreadId
        // widens it to long.
        mainThreadId = Process.myTid();
        ChatManagerHolder.gChatManager = ChatManager.Instance();
        UIUtils.initCommonParams(this);
    }

    public static Context getContext() {
        return context;
    }

    public static Handler getMainHandler() {
        return mainHandler;
    }

    public static long getMainThreadId() {
        return mainThreadId;
    }
}
