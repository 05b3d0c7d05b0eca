/*
 * Drives the real start-up path under Robolectric and prints what the screens show, asserting
 * nothing. It starts the manifest's launcher through the full lifecycle, connects the chat
 * manager, stores one user and calls UIUtils.showUser. It then builds the activity that call
 * started, because Robolectric only records started intents. Any failure along the way surfaces as
 * an exception.
 */
package cn.brimetec.chat;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;

import cn.brimetec.chat.kit.contact.newfriend.FriendAddActivity;
import cn.brimetec.chat.kit.third.utils.UIUtils;
import cn.wildfirechat.model.UserInfo;
import cn.wildfirechat.remote.ChatManager;

import com.wjsm.chat.coca.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * Starts the app in Robolectric (README: mvn -B test -Dtest=AppStart): the manifest's Application,
 * the launcher, then UIUtils.showUser opening the add-friend screen for a user that the chat
 * stand-in holds, with the app-server stand-in running. Prints what the screen shows.
 */
@RunWith(RobolectricTestRunner.class)
public class AppStart {

    @Test
    public void start() throws Exception {
        // Calling Reply.server before anything else sets api.server, so requests made while the
        // screens start go to the test server.
        System.out.println("app server: " + Reply.server().url());
        // The launcher is looked up from the manifest through the package manager rather than
        // named directly, and setup takes it through create, start, resume and visible.
        Intent launch = RuntimeEnvironment.getApplication().getPackageManager()
                .getLaunchIntentForPackage("com.wjsm.chat.coca");
        Class<? extends Activity> launcher = Class.forName(launch.getComponent().getClassName()).asSubclass(Activity.class);
        FragmentActivity home = (FragmentActivity) Robolectric.buildActivity(launcher, launch).setup().get();
        System.out.println("application: " + home.getApplication().getClass().getName());
        System.out.println("launcher: " + home.getClass().getName());

        ChatManager.Instance().connect("me");
        UserInfo user = new UserInfo("zhangsan");
        user.name = "zhangsan";
        user.displayName = "张三";
        user.address = "{\"province\":{\"pname\":\"浙江\"},\"city\":{\"pname\":\"杭州\"}}";
        user.extra = "你好";
        ChatManager.Instance().putUserInfo(user);
        UIUtils.showUser(home, "zhangsan");

        FriendAddActivity screen = Robolectric.buildActivity(FriendAddActivity.class,
                shadowOf(home).getNextStartedActivity()).setup().get();
        System.out.println("screen: " + screen.getClass().getName() + " \"" + screen.getTitle() + "\"");
        // Prints each listed view's resource entry name and current text, so the output shows how
        // the screen filled its fields and the add button.
        for (int id : new int[]{R.id.black_user_nickename, R.id.black_user_number, R.id.black_user_location,
                R.id.black_user_slogan, R.id.btn_add_friend}) {
            TextView view = screen.findViewById(id);
            System.out.println("  " + screen.getResources().getResourceEntryName(id) + ": " + view.getText());
        }
    }
}
