/*
 * Robolectric tests for UIUtils. They cover which profile screen a user opens, logout, the
 * time-window switches from user settings, unit conversions, posting to the main thread, and small
 * view and adapter helpers. Before every test the in-memory ChatManager starts with an empty
 * session and is signed in as "me", and a CalcActivity serves as the launching context. Screens
 * are checked through Robolectric's record of started Intents.
 */
package cn.brimetec.chat.kit.third.utils;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.ActivityManager;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Looper;
import android.provider.Settings;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.TextView;

import androidx.lifecycle.ViewModelProviders;

import cn.brimetec.chat.Reply;
import cn.brimetec.chat.app.calc.CalcActivity;
import cn.brimetec.chat.app.calc.model.BindUser;
import cn.brimetec.chat.app.config.SPConfig;
import cn.brimetec.chat.app.logic.luck.ApiLuckService;
import cn.brimetec.chat.kit.WfcWebViewActivity;
import cn.brimetec.chat.kit.common.GlobalValue;
import cn.brimetec.chat.kit.contact.newfriend.FriendAddActivity;
import cn.brimetec.chat.kit.contact.newfriend.FriendInfoActivity;
import cn.brimetec.chat.kit.net.NetCommonParams;
import cn.brimetec.chat.kit.settings.blacklist.BlackListDetailActivity;
import cn.brimetec.chat.kit.user.UserInfoActivity;
import cn.brimetec.chat.kit.user.UserViewModel;
import cn.brimetec.chat.kit.user.model.UserSettingModel;
import cn.brimetec.chat.kit.utils.DateUtils;
import cn.wildfirechat.avenginekit.AVEngineKit;
import cn.wildfirechat.model.NullUserInfo;
import cn.wildfirechat.model.UserInfo;
import cn.wildfirechat.remote.ChatManager;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.loadmore.LoadMoreStatus;
import com.chad.library.adapter.base.module.LoadMoreModule;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.wjsm.chat.coca.R;

import java.io.StringReader;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.atomic.AtomicInteger;

import kankan.wheel.widget.adapters.AbstractWheelTextAdapter;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class UIUtilsTest {
    /**
     * The singleton keeps users, friends and blacklist across tests, so setUp has to clear them.
     */
    private final ChatManager chat = ChatManager.Instance();
    private CalcActivity activity;

    @Before
    public void setUp() throws Exception {
        Reply.server();
        // disconnect(true) forgets the users, friends and blacklist left by earlier tests before
        // signing in as "me" again.
        chat.disconnect(true);
        chat.connect("me");
        activity = Robolectric.buildActivity(CalcActivity.class).setup().get();
    }

    /**
     * Removes the next recorded Intent and returns its target class name; it throws a
     * NullPointerException if nothing was started.
     */
    private String nextScreen() {
        return shadowOf(activity).getNextStartedActivity().getComponent().getClassName();
    }

    /**
     * Caches a user whose name equals its uid and sets both relationship flags, so showUser can
     * decide without asking the server.
     */
    private void known(String uid, boolean friend, boolean black) {
        UserInfo user = new UserInfo(uid);
        user.name = uid;
        chat.putUserInfo(user);
        chat.setFriend(uid, friend);
        chat.setBlackList(uid, black);
    }

    @Test
    public void showUserOpensTheScreenForEachUser() {
        known("me", false, false);
        known("black", true, true);
        known("friend", true, false);
        known("stranger", false, false);
        UIUtils.showUser(activity, "me");
        assertEquals(UserInfoActivity.class.getName(), nextScreen());
        // This user is also a friend, so the blacklist is expected to take precedence over
        // friendship.
        UIUtils.showUser(activity, "black");
        assertEquals(BlackListDetailActivity.class.getName(), nextScreen());
        UIUtils.showUser(activity, "friend");
        assertEquals(FriendInfoActivity.class.getName(), nextScreen());
        UIUtils.showUser(activity, "stranger");
        Intent intent = shadowOf(activity).getNextStartedActivity();
        assertEquals(FriendAddActivity.class.getName(), intent.getComponent().getClassName());
        // A stranger opened from here gets searchType 2 on the add screen.
        assertEquals(2, intent.getIntExtra("searchType", 0));
        assertEquals("stranger", intent.<UserInfo>getParcelableExtra("userInfo").uid);
        // For a cached uid, searchAgin is expected to return a user with that same uid.
        assertEquals("friend", UIUtils.searchAgin("friend", ViewModelProviders.of(activity).get(UserViewModel.class)).uid);
    }

    @Test
    public void showUserFetchesAnUnknownUserFromTheServer() throws Exception {
        Reply bound = new Reply();
        ApiLuckService.instance().bindAccount("13900000001", "1", bound.as(ApiLuckService.BindCallback.class));
        // The bound uid is known to the app server but not to the in-memory ChatManager.
        String uid = ((BindUser) bound.await().arg(0)).uid;

        // The user isn't cached, so showUser must ask the server, and the screen starts only after
        // the reply; idleUntil waits for it.
        UIUtils.showUser(activity, uid);
        Reply.idleUntil(() -> shadowOf(activity).peekNextStartedActivity() != null);
        Intent intent = shadowOf(activity).getNextStartedActivity();
        assertEquals(FriendAddActivity.class.getName(), intent.getComponent().getClassName());
        // The server names a bound user after the mobile number, so this name proves the server's
        // answer reached the parcel.
        assertEquals("13900000001", intent.<UserInfo>getParcelableExtra("userInfo").name);

        // A uid unknown to the server is expected to end in a toast instead of a screen.
        UIUtils.showUser(activity, "nobody");
        Reply.idleUntil(() -> ShadowToast.getLatestToast() != null);
        assertEquals("未识别的，请重试", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void logoutClearsTheSessionAndReturnsToCalc() {
        known("x", false, false);
        Intent intent = new Intent().putExtra("userInfo", chat.getUserInfo("x", false));
        // A second open screen lets the test check that logout finishes other activities too, not
        // only the one passed in.
        FriendAddActivity tracked = Robolectric.buildActivity(FriendAddActivity.class, intent).setup().get();
        activity.getSharedPreferences("config", Context.MODE_PRIVATE).edit().putString("id", "me").apply();
        SPConfig.setValue("sp_key_user_token", "t");
        SPConfig.setValue("scode_voip", "1");
        GlobalValue.loginPassword = "pw";
        NetCommonParams.token = "t";

        // Everything set above is expected to be cleared. Other screens finish, the caller
        // finishes and CalcActivity starts, the chat user signs out, the config preferences empty,
        // and both SPConfig keys read as empty strings.
        UIUtils.logout(activity);

        assertTrue(tracked.isFinishing());
        assertTrue(activity.isFinishing());
        assertEquals(CalcActivity.class.getName(), nextScreen());
        assertNull(chat.getUserId());
        assertTrue(activity.getSharedPreferences("config", Context.MODE_PRIVATE).getAll().isEmpty());
        assertEquals("", SPConfig.getString("sp_key_user_token"));
        assertEquals("", SPConfig.getString("scode_voip"));
        // Concatenating checks both fields at once; a null in either would show up as "null".
        assertEquals("", GlobalValue.loginPassword + NetCommonParams.token);
    }

    @Test
    public void userSettingsDriveTheTimeChecks() {
        UIUtils.setUserSetting(Arrays.asList(
                new UserSettingModel(30, "", "1"),
                new UserSettingModel(36, "00:00-23:59", "1"),
                new UserSettingModel(10, "-22:15", "1"),
                new UserSettingModel(11, "5", "1")));
        // The settings are not applied before the main looper runs, so the silent-time check still
        // reads false here.
        assertFalse(UIUtils.isSilentTime());
        shadowOf(Looper.getMainLooper()).idle();

        // Applying the list stored "1" under the voip key.
        assertEquals("1", SPConfig.getString("scode_voip"));
        int now = DateUtils.getCurrHourMinutsTime();
        // The expected value excludes both edges of the 00:00-23:59 window: at 00:00 (0) or at
        // 23:59 (2359) the check should be false.
        assertEquals(now > 0 && now < 2359, UIUtils.isKeepSecretTime());
        assertTrue(UIUtils.isSilentTime());
        assertFalse(UIUtils.isMsgInMsgListTime());
        // The same call is expected to give false and then true, so it keeps state between calls
        // and their order matters.
        assertTrue(UIUtils.isMsgInMsgListTime());

        // The stored form joins the switch and the window with '&'; a window with an empty start
        // is expected to read as outside the keep-secret time.
        SPConfig.setValue("scode_keep_secret_time", "1&-22:15");
        assertFalse(UIUtils.isKeepSecretTime());

        // After the cache is cleared, both checks are expected to fall back to false.
        UIUtils.clearSwitchCache();
        assertFalse(UIUtils.isSilentTime());
        assertFalse(UIUtils.isMsgInMsgListTime());
    }

    @Test
    @Config(qualifiers = "hdpi")
    public void screenAndResources() {
        // The hdpi qualifier sets the density to 1.5. 3 dp is 4.5 px, expected as 5, and 5 px is
        // about 3.33 dp, expected as 3.
        assertEquals(5, UIUtils.dip2Px(3));
        assertEquals(3, UIUtils.px2dip(5));
        // 14 sp at the default font scale and a density of 1.5 gives 21 px.
        assertEquals(21, UIUtils.sp2px(14));
        // GetInfo fills the static density, screenMin and statusbarheight fields that the next
        // asserts read, so it must run first.
        UIUtils.GetInfo(activity);
        assertEquals(1.5f, UIUtils.density, 0);
        assertEquals(Math.min(UIUtils.getDisplayWidth(), UIUtils.getDisplayHeight()), UIUtils.screenMin);
        assertTrue(UIUtils.statusbarheight > 0);
        assertEquals("Coca", UIUtils.getString(R.string.app_name));
        assertEquals("Coca", UIUtils.getAppName());
        assertEquals("com.wjsm.chat.coca", UIUtils.getPackageName());
        assertEquals(Color.BLACK, UIUtils.getColor(android.R.color.black));
        assertTrue(UIUtils.getStringArr(android.R.array.phoneTypes).length > 0);
    }

    @Test
    public void tasksRunOnTheMainThread() throws Exception {
        AtomicInteger runs = new AtomicInteger();
        // On the main thread the task runs immediately, so it is counted before the method
        // returns.
        UIUtils.postTaskSafely(runs::incrementAndGet);
        assertEquals(1, runs.get());

        // From a worker thread the task is only posted; the count stays at 1 until the main looper
        // is idled.
        Thread worker = new Thread(() -> UIUtils.postTaskSafely(runs::incrementAndGet));
        worker.start();
        worker.join();
        assertEquals(1, runs.get());
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(2, runs.get());

        Runnable delayed = runs::incrementAndGet;
        // A delayed task that is removed before its 1000 ms elapse never runs, even after the
        // looper clock advances 2 s.
        UIUtils.postTaskDelay(delayed, 1000);
        UIUtils.removeTask(delayed);
        shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(2));
        assertEquals(2, runs.get());
    }

    @Test
    public void toPayOpensTheVipPage() {
        // toPay takes the base URL from SPConfig and appends the signed-in uid ("me" from setUp)
        // and the NetCommonParams token as query parameters.
        SPConfig.setValue("yhb_vip_pay_url", "http://pay.example/vip");
        NetCommonParams.token = "t1";
        UIUtils.toPay(activity);
        Intent intent = shadowOf(activity).getNextStartedActivity();
        assertEquals("http://pay.example/vip?uid=me&token=t1", intent.getStringExtra("url"));

        WfcWebViewActivity page = Robolectric.buildActivity(WfcWebViewActivity.class, intent).setup().get();
        WebView webView = page.findViewById(R.id.webview);
        assertEquals("http://pay.example/vip?uid=me&token=t1", shadowOf(webView).getLastLoadedUrl());
        // The web page is expected to send a user agent ending in "(qml)".
        assertTrue(webView.getSettings().getUserAgentString().endsWith("(qml)"));
        assertEquals("成为VIP", page.getTitle().toString());
    }

    @Test
    public void toCalcAndAppSettings() {
        UIUtils.toCalc(activity, true);
        Intent intent = shadowOf(activity).getNextStartedActivity();
        assertEquals(CalcActivity.class.getName(), intent.getComponent().getClassName());
        // The boolean passed to toCalc travels as the isHandPassword extra.
        assertTrue(intent.getBooleanExtra("isHandPassword", false));

        intent = UIUtils.getAppDetailSettingIntent(activity);
        assertEquals(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, intent.getAction());
        // The settings Intent targets this app's own package through a package: URI.
        assertEquals("package:com.wjsm.chat.coca", intent.getDataString());
    }

    @Test
    public void topActivityAndInstalledApps() {
        ActivityManager.RunningTaskInfo task = new ActivityManager.RunningTaskInfo();
        task.topActivity = new ComponentName(activity, CalcActivity.class);
        // The shadow ActivityManager reports one running task with CalcActivity on top, which is
        // what getTopActivity reads.
        shadowOf((ActivityManager) activity.getSystemService(Context.ACTIVITY_SERVICE)).setTasks(Collections.singletonList(task));
        assertEquals(CalcActivity.class.getName(), UIUtils.getTopActivity());
        assertTrue(UIUtils.isPretendActivity());

        assertTrue(UIUtils.checkApkExist(activity, "com.wjsm.chat.coca"));
        assertFalse(UIUtils.checkApkExist(activity, "no.such.app"));
        // An empty package name gives false rather than an exception.
        assertFalse(UIUtils.checkApkExist(activity, ""));
    }

    @Test
    public void smallHelpers() {
        // A null, a NullUserInfo and a UserInfo without a name all count as a null user; only a
        // name makes one real.
        assertTrue(UIUtils.isNullUserInfo(null));
        assertTrue(UIUtils.isNullUserInfo(new NullUserInfo("a")));
        assertTrue(UIUtils.isNullUserInfo(new UserInfo("a")));
        UserInfo named = new UserInfo("a");
        named.name = "a";
        assertFalse(UIUtils.isNullUserInfo(named));

        // Address text that isn't valid JSON gives an empty string instead of throwing.
        assertEquals("", UIUtils.getDisplayAddress("{bad"));

        // After close, a read must throw an IOException; if it doesn't, the AssertionError fails
        // the test.
        StringReader reader = new StringReader("x");
        UIUtils.close(reader);
        try {
            reader.read();
            throw new AssertionError("not closed");
        } catch (java.io.IOException expected) {
        }

        EditText editText = new EditText(activity);
        editText.setText("hello");
        UIUtils.setEditTextCursorEnd(editText);
        // The cursor goes after the last of the 5 characters.
        assertEquals(5, editText.getSelectionStart());

        UIUtils.showToast("saved");
        assertEquals("saved", ShadowToast.getTextOfLatestToast());

        // A session is started first so that endCall has one to end.
        AVEngineKit.Instance().startCall();
        UIUtils.endCall();
        assertNull(AVEngineKit.Instance().getCurrentSession());

        UIUtils.setMenuBackGround(activity, android.R.color.white);
        // The factory installed by setMenuBackGround returns null for a plain TextView, which
        // leaves inflation of that view to the default path.
        assertNull(activity.getLayoutInflater().getFactory().onCreateView("TextView", activity, null));
    }

    @Test
    public void closeAdapterRefreshSetsTheLoadMoreState() {
        Adapter adapter = new Adapter();
        adapter.setList(new ArrayList<>(Arrays.asList("a", "b")));
        // A listener is set and loading is started so that the module has a status for
        // closeAdapterRefresh to change.
        adapter.getLoadMoreModule().setOnLoadMoreListener(() -> { });
        adapter.getLoadMoreModule().loadMoreToLoading();
        // 2 items against a page size of 2 is a full page, so more may follow and the status is
        // Complete.
        UIUtils.closeAdapterRefresh(adapter, false, Arrays.asList("a", "b"), 2);
        assertEquals(LoadMoreStatus.Complete, adapter.getLoadMoreModule().getLoadMoreStatus());
        // 1 item against a page size of 2 is a short page, so loading ends with End.
        UIUtils.closeAdapterRefresh(adapter, false, Arrays.asList("a"), 2);
        assertEquals(LoadMoreStatus.End, adapter.getLoadMoreModule().getLoadMoreStatus());
    }

    @Test
    public void setTextViewSizeMarksTheCurrentItem() {
        List<String> items = Arrays.asList("1", "2", "3");
        AbstractWheelTextAdapter adapter = new AbstractWheelTextAdapter(activity) {
            @Override
            protected CharSequence getItemText(int index) {
                return items.get(index);
            }
        };
        // getItem is called for every index so that the wheel adapter keeps one TextView per item
        // for the check below.
        for (int i = 0; i < items.size(); i++) {
            adapter.getItem(i, null, null);
        }
        UIUtils.setTextViewSize("2", adapter);
        int[] colors = new int[3];
        for (int i = 0; i < 3; i++) {
            colors[i] = ((TextView) adapter.getTestViews().get(i)).getCurrentTextColor();
        }
        // The item whose text matches "2" gets the darker 0xff333333, and the others get
        // 0xff999999.
        assertArrayEquals(new int[]{0xff999999, 0xff333333, 0xff999999}, colors);
    }

    /**
     * Implementing LoadMoreModule gives the adapter a load-more module; convert is empty because
     * these tests bind no views.
     */
    static class Adapter extends BaseQuickAdapter<String, BaseViewHolder> implements LoadMoreModule {
        Adapter() {
            super(android.R.layout.simple_list_item_1);
        }

        @Override
        protected void convert(BaseViewHolder holder, String item) {
        }
    }
}
