package cn.brimetec.chat.kit.contact.newfriend;

import android.app.Activity;

/**
 * Sends a friend request to the "userInfo" extra. Its content is not part of this code.
 */
public class InviteFriendActivity extends Activity {
}
