package cn.brimetec.chat.kit.contact.newfriend;

import android.app.Activity;

/**
 * A friend's profile. Its content is not part of this code.
 */
public class FriendInfoActivity extends Activity {
}
