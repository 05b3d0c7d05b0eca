/*
 * Holds one static list shared by every activity. WfcBaseActivity's lifecycle fills and drains it,
 * finishAll empties it in one go, and toMMPreviewActivity only builds and starts an intent.
 */
package cn.brimetec.chat.app.manager;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import java.util.ArrayList;
import java.util.List;

/**
 * Tracks the open activities (each WfcBaseActivity adds itself when created and removes itself
 * when destroyed) and opens the image preview.
 */
public class AppActivityManager {
    private static final List<Activity> activities = new ArrayList<>();

    public static void addActivity(Activity activity) {
        activities.add(activity);
    }

    public static void removeActivity(Activity activity) {
        activities.remove(activity);
    }

    public static void finishAll() {
        // The loop runs over a copy, so it stays valid if a finishing activity removes itself
        // meanwhile; the clear afterwards drops any that are left.
        for (Activity activity : new ArrayList<>(activities)) {
            activity.finish();
        }
        activities.clear();
    }

    public static void toMMPreviewActivity(Context context, String url, String thumbUrl) {
        Intent intent = new Intent(context, MMPreviewActivity.class);
        intent.putExtra("url", url);
        intent.putExtra("thumbUrl", thumbUrl);
        context.startActivity(intent);
    }
}
