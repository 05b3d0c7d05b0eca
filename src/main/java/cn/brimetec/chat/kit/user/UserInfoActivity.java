package cn.brimetec.chat.kit.user;

import android.app.Activity;

/**
 * The signed-in user's own profile. Its content is not part of this code.
 */
public class UserInfoActivity extends Activity {
}
