package cn.brimetec.chat.kit.settings.blacklist;

import android.app.Activity;

/**
 * A blacklisted user's profile. Its content is not part of this code.
 */
public class BlackListDetailActivity extends Activity {
}
