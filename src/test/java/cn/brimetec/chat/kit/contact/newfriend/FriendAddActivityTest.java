/*
 * Robolectric tests for the add-friend screen. Each test builds FriendAddActivity from an Intent
 * that carries a parcelled UserInfo and a search type. The tests check the profile rows the screen
 * fills and the rows it hides, that it closes when no user is passed, and which screen each of its
 * two taps opens along with the extras it passes on.
 */
package cn.brimetec.chat.kit.contact.newfriend;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import cn.brimetec.chat.app.manager.MMPreviewActivity;
import cn.wildfirechat.model.UserInfo;

import com.wjsm.chat.coca.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class FriendAddActivityTest {

    /**
     * Only the address JSON and the extra (slogan) text vary, because those are the two values the
     * screen shows or hides depending on their content.
     */
    private static UserInfo user(String address, String extra) {
        UserInfo user = new UserInfo("u1");
        user.name = "lisi";
        user.displayName = "李四";
        user.portrait = "http://img/u1.png";
        user.address = address;
        user.extra = extra;
        return user;
    }

    private static FriendAddActivity start(UserInfo user) {
        // The add-button test checks that this searchType of 3 reaches the invite screen
        // unchanged.
        Intent intent = new Intent().putExtra("userInfo", user).putExtra("searchType", 3);
        // setup() drives the activity through create, start and resume, so the views are filled
        // before any test reads them.
        return Robolectric.buildActivity(FriendAddActivity.class, intent).setup().get();
    }

    private static String text(FriendAddActivity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    @Test
    public void showsTheSearchedUser() {
        FriendAddActivity activity = start(user("{\"province\":{\"pname\":\"广东\"},\"city\":{\"pname\":\"深圳\"}}", "hello"));
        assertNotNull(((ImageView) activity.findViewById(R.id.black_user_icon)).getDrawable());
        assertEquals("李四", text(activity, R.id.black_user_nickename));
        assertEquals("聊天号：lisi", text(activity, R.id.black_user_number));
        // The region row puts the province pname and the city pname after its label, with one
        // space between them.
        assertEquals("地区：广东 深圳", text(activity, R.id.black_user_location));
        assertEquals("hello", text(activity, R.id.black_user_slogan));
        assertEquals("添加好友", activity.getTitle().toString());
    }

    @Test
    public void hidesEmptyRows() {
        // With a province but no city, the test expects the whole region row to be hidden rather
        // than showing the province alone; the empty extra is expected to hide the slogan row.
        FriendAddActivity activity = start(user("{\"province\":{\"pname\":\"广东\"}}", ""));
        assertEquals(View.GONE, activity.findViewById(R.id.black_user_location).getVisibility());
        assertEquals(View.GONE, activity.findViewById(R.id.black_user_slogan).getVisibility());
    }

    @Test
    public void closesWithoutAUser() {
        // The Intent has no extras and so no userInfo; the activity is expected to finish itself
        // during setup.
        assertTrue(Robolectric.buildActivity(FriendAddActivity.class).setup().get().isFinishing());
    }

    @Test
    public void addButtonOpensInviteWithTheSameUser() {
        // The address and extra are null where those rows don't matter, and the screen must still
        // build with them.
        FriendAddActivity activity = start(user(null, null));
        activity.findViewById(R.id.btn_add_friend).performClick();
        // getNextStartedActivity removes the recorded Intent, so each test can read it only once.
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(InviteFriendActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("lisi", next.<UserInfo>getParcelableExtra("userInfo").name);
        assertEquals(3, next.getIntExtra("searchType", 0));
    }

    @Test
    public void avatarOpensThePortraitPreview() {
        FriendAddActivity activity = start(user(null, null));
        activity.findViewById(R.id.black_user_icon).performClick();
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(MMPreviewActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("http://img/u1.png", next.getStringExtra("url"));
        // Building the preview from the same Intent checks that the extras it receives are enough
        // for its setup to complete.
        Robolectric.buildActivity(MMPreviewActivity.class, next).setup();
    }
}
