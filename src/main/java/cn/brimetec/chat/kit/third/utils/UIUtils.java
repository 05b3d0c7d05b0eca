/*
 * Static helpers for the UI layer: cached screen metrics, unit conversions, resource and string
 * lookups through the application context from BaseApp, posting work to the main thread, a shared
 * toast, and routing to the right profile screen for a user. Server-side user settings arrive
 * through setUserSetting, which writes them into SPConfig under "scode_*" keys, several as
 * "value&key" strings. isSilentTime, isKeepSecretTime and isMsgInMsgListTime later split those
 * strings on "&" and "-" to decide time windows, and clearSwitchCache and logout remove them. The
 * screen fields stay at zero until GetInfo runs; getDisplayWidth and getDisplayHeight call it
 * lazily when their field is still zero.
 */
package cn.brimetec.chat.kit.third.utils;

import android.app.Activity;
import android.app.ActivityManager;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.content.res.Resources;
import android.database.Cursor;
import android.database.sqlite.SQLiteClosable;
import android.graphics.Color;
import android.net.Uri;
import android.os.Build;
import android.os.Handler;
import android.provider.Settings;
import android.util.AttributeSet;
import android.util.DisplayMetrics;
import android.util.Log;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.InflateException;
import android.view.LayoutInflater;
import android.view.View;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.ViewModelProviders;

import cn.brimetec.chat.app.BaseApp;
import cn.brimetec.chat.app.calc.CalcActivity;
import cn.brimetec.chat.app.config.AppConstant;
import cn.brimetec.chat.app.config.SPConfig;
import cn.brimetec.chat.app.manager.AppActivityManager;
import cn.brimetec.chat.kit.ChatManagerHolder;
import cn.brimetec.chat.kit.WfcWebViewActivity;
import cn.brimetec.chat.kit.common.GlobalValue;
import cn.brimetec.chat.kit.contact.ContactViewModel;
import cn.brimetec.chat.kit.contact.newfriend.FriendAddActivity;
import cn.brimetec.chat.kit.contact.newfriend.FriendInfoActivity;
import cn.brimetec.chat.kit.logic.user.AppUserService;
import cn.brimetec.chat.kit.net.NetCommonParams;
import cn.brimetec.chat.kit.settings.blacklist.BlackListDetailActivity;
import cn.brimetec.chat.kit.user.UserInfoActivity;
import cn.brimetec.chat.kit.user.UserViewModel;
import cn.brimetec.chat.kit.user.model.SettingModel;
import cn.brimetec.chat.kit.user.model.UserSettingModel;
import cn.brimetec.chat.kit.utils.ActivityUtils;
import cn.brimetec.chat.kit.utils.BeanUtils;
import cn.brimetec.chat.kit.utils.DateUtils;
import cn.brimetec.chat.kit.utils.StringUtils;
import cn.brimetec.chat.kit.utils.UrlFormatUtils;
import cn.brimetec.chat.kit.utils.log.VLog;
import cn.wildfirechat.avenginekit.AVEngineKit;
import cn.wildfirechat.model.NullUserInfo;
import cn.wildfirechat.model.UserInfo;

import com.chad.library.adapter.base.BaseQuickAdapter;

import java.io.Closeable;
import java.util.ArrayList;
import java.util.List;

import kankan.wheel.widget.adapters.AbstractWheelTextAdapter;

import org.json.JSONObject;

public class UIUtils {
    /**
     * Every metric below is written only by GetInfo; until it runs the int and float fields hold
     * 0, and getDisplayWidth/getDisplayHeight treat a zero width or height as "not loaded yet".
     */
    public static int screenWidth = 0;      // 屏幕宽(像素，如：480px)
    public static int screenHeight = 0;     // 屏幕高(像素，如：800p)
    public static int screenMin = 0;        // 宽高中比较小的数值
    public static int screenMax = 0;        // 宽高中比较大的数值
    public static float density = 0;        // 屏幕密度（0.75 / 1.0 / 1.5）
    public static float scaleDensity;       //字体缩放
    public static float xdpi ,ydpi;         //X轴和Y轴物理密度
    public static int densityDpi;           //DPI（120 / 160 / 240）
    /**
     * Pixel heights read from the framework's dimen resources; each stays 0 when the resource
     * cannot be found.
     */
    public static int statusbarheight=0;
    public static int navbarheight=0;
    /**
     * One Toast shared by every showToast call, so a new message replaces the text of the existing
     * toast instead of creating another one.
     */
    public static Toast mToast;


    /**
     * 功能描述 全屏信息
     ****/
    public static void GetInfo(Context context) {
        // A null context leaves all cached metrics at their previous values, which are 0 if
        // GetInfo never ran.
        if (null == context)
            return;
        // Metrics come from the application context, so they describe the whole display and not
        // one window's size. For example, 1080x2340 stores screenMin 1080 and screenMax 2340.
        DisplayMetrics dm = context.getApplicationContext().getResources().getDisplayMetrics();
        screenWidth = dm.widthPixels;
        screenHeight = dm.heightPixels;
        screenMin = (screenWidth < screenHeight ? screenWidth : screenHeight);
        screenMax = (screenWidth > screenHeight ? screenWidth : screenHeight);
        density = dm.density;
        scaleDensity = dm.scaledDensity;
        xdpi = dm.xdpi;
        ydpi = dm.ydpi;
        densityDpi = dm.densityDpi;
        // Both bar heights are resource lookups that return 0 when absent, so GetInfo never fails
        // because of them.
        statusbarheight = getStatusBarHeight(context);
        navbarheight = getNavBarHeight(context);
    }

    /**
     * 功能描述 检查该包名的应用是否已安装
     */
    public static boolean checkApkExist(Context context, String packageName) {
        // An empty or null package name returns false without asking the PackageManager.
        if (StringUtils.isEmpty(packageName))
            return false;
        try {
            // getApplicationInfo throws NameNotFoundException for an unknown package, which the
            // catch below turns into false. The flag also matches packages removed while their
            // data was kept.
            context.getPackageManager()
                    .getApplicationInfo(packageName,
                            PackageManager.GET_UNINSTALLED_PACKAGES);
            VLog.e("UIUtils", packageName + "-->已安装");
            return true;
        } catch (PackageManager.NameNotFoundException e) {
            // 抛出找不到的异常，说明该程序未安装
            VLog.e("UIUtils", packageName + "-->未安装，"+e.getMessage());
            return false;
        }
    }


    /**
     * 清除设置项缓存
     */
    public static void clearSwitchCache() {
        // These are the keys setUserSetting writes. Once they are removed, isSilentTime,
        // isKeepSecretTime and isMsgInMsgListTime all return false until settings are stored
        // again.
        SPConfig.remove("scode_msg_list");
        SPConfig.remove("scode_silent_time");
        SPConfig.remove("scode_vibrate");
        SPConfig.remove("scode_sound");
        SPConfig.remove("scode_voip");
        SPConfig.remove("scode_show_float_window");
        SPConfig.remove("scode_nonuse_back");
        SPConfig.remove("scode_auto_back");
        SPConfig.remove("scode_keep_secret_time");
        SPConfig.remove("scode_overturn_back");
        SPConfig.remove("scode_sync_msg");
    }

    /**
     * 功能描述：关闭流
     */
    public static void close(Object obj) {
        // Accepts any object. Null and unsupported types are ignored, and any exception thrown
        // while closing is printed and swallowed, so callers never see a close failure.
        try {
            if (obj != null) {
                if (obj instanceof Closeable) {
                    ((Closeable) obj).close();
                } else if (obj instanceof Cursor) {
                    ((Cursor) obj).close();
                } else if (obj instanceof SQLiteClosable) {
                    ((SQLiteClosable) obj).releaseReference();
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    /**
     * 根据isLastPage动态设置是否需要加载更多数据
     * @param quickAdapter adapter
     * @param isLastPage boolean
     * @param data 当前数据集
     * @param size 每次请求到的数据集需要大于多少，才能加载更多
     */
    public static void closeAdapterRefresh(BaseQuickAdapter quickAdapter, boolean isLastPage, List<?> data, int size) {
        // Paging stops when the caller says so, when nothing came back, or when fewer than size
        // items arrived. For example, with size 20 a batch of 15 ends loading, while a batch of 20
        // allows another page.
        if (isLastPage || BeanUtils.isEmpty(data) || data.size() < size) {
            quickAdapter.getLoadMoreModule().loadMoreEnd(true);
            VLog.e("-->结束刷新，无数据了");
        } else {
            quickAdapter.getLoadMoreModule().loadMoreComplete();
            VLog.e("-->结束刷新，还有更多");
        }
        // The whole list is redrawn in both branches, after the load-more state has been updated.
        quickAdapter.notifyDataSetChanged();
    }

    /**
     * dip转px
     *
     * @param value
     * @return
     */
    public static int dip2Px(int value) {
        // Adding 0.5f before the int cast rounds to the nearest pixel. For example, 10 dp at
        // density 2.75 gives 27.5 + 0.5 = 28.0, so 28 px.
        return (int) (value * getResource().getDisplayMetrics().density + 0.5f);
    }

    public static void endCall(){
        // Does nothing when no call session is active.
        if (AVEngineKit.Instance().getCurrentSession() !=null){
            AVEngineKit.Instance().getCurrentSession().endCall();
        }
    }

    public static Intent getAppDetailSettingIntent(Context context) {
        Intent appIntent = new Intent();
        // NEW_TASK lets the intent be started from a non-Activity context such as the application
        // context.
        appIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        // API 9 and above use the standard app-details settings action with a "package:" URI.
        // Older releases use the settings app's component with its package-name extra.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.GINGERBREAD) {
            appIntent.setAction(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
            appIntent.setData(Uri.fromParts("package", context.getPackageName(), null));
        } else if (Build.VERSION.SDK_INT <= Build.VERSION_CODES.FROYO) {
            appIntent.setAction(Intent.ACTION_VIEW);
            appIntent.setClassName("com.android.settings",
                    "com.android.settings.InstalledAppDetails");
            appIntent.putExtra("com.android.settings.ApplicationPkgName",context.getPackageName());
        }
        return appIntent;
    }

    public static String getAppName() {
        // Returns null when BaseApp has no context yet or when the label lookup throws.
        if (getContext() == null) {
            return null;
        }
        // 包管理器
        PackageManager pm = getContext().getPackageManager();
        String appName = "";
        try {
            // 应用程序信息类
            ApplicationInfo applicationInfo = getContext().getApplicationInfo();
            // Concatenating with "" turns the CharSequence label into a String.
            appName = pm.getApplicationLabel(applicationInfo) + "";
        } catch (Throwable t) {
            Log.i("getAppName", "getAppName >> e:" + t.toString());
            return null;
        }
        return appName;
    }

    public static int getColor(int resId) {
        return getResource().getColor(resId);
    }

    public static Context getContext() {
        // Every resource helper below goes through this context, so they all need BaseApp's
        // context to be set first.
        return BaseApp.getContext();
    }


    /**
     * 上传选片解析地址为显示地址
     * @param addressInfo
     * @return
     */
    public static String getDisplayAddress(String addressInfo){
        // Expects JSON whose "province" and "city" are objects with a "pname" string, such as
        // {"province":{"pname":"A"},"city":{"pname":"B"}}, which yields "A B". Empty input, a
        // missing key or a parse error returns "".
        String address = "";
        try {
            if (StringUtils.isNotEmpty(addressInfo)){
                JSONObject jsonObject = new JSONObject(addressInfo);
                if (jsonObject.has("province") && jsonObject.has("city")){
                    address = jsonObject.getJSONObject("province").getString("pname") + " "+jsonObject.getJSONObject("city").getString("pname");
                }
            }
        }catch (Exception e){
            e.printStackTrace();
        }
        return address;
    }

    public static int getDisplayHeight() {
        // Lazy fill: the first call after startup, or any call made while the height is still 0,
        // reloads all metrics.
        if (screenHeight == 0) {
            GetInfo(getContext());
        }
        return screenHeight;
    }

    public static int getDisplayWidth() {
        if (screenWidth == 0) {
            GetInfo(getContext());
        }
        return screenWidth;
    }


    public static Handler getMainThreadHandler() {
        return BaseApp.getMainHandler();
    }

    /**
     * 获取主线程id
     *
     * @return
     */
    public static long getMainThreadId() {

        // postTaskSafely compares this id with Process.myTid() to tell whether it is running on
        // the main thread.
        return BaseApp.getMainThreadId();
    }

    public static int getNavBarHeight(Context context) {
        int result = 0;
        Resources resources = context.getResources();
        // getIdentifier returns 0 when the framework has no such dimen, so result stays 0.
        int resourceId = resources.getIdentifier("navigation_bar_height","dimen", "android");
        if (resourceId > 0) {
            //获取NavigationBar的高度
            result = resources.getDimensionPixelSize(resourceId);
        }
        return result;
    }

    public static String getPackageName(){
        return getContext().getPackageName();
    }

    /**
     * 获取到resource对象
     *
     * @return
     */
    public static Resources getResource() {
        return getContext().getResources();
    }

    public static int getStatusBarHeight(Context context) {
        int result = 0;
        try {
            // Same lookup as getNavBarHeight. A NotFoundException from reading the size is
            // printed, and the method returns 0.
            int resourceId = context.getResources().getIdentifier("status_bar_height", "dimen", "android");
            if (resourceId > 0) {
                result = context.getResources().getDimensionPixelSize(resourceId);
            }
        } catch (Resources.NotFoundException e) {
            e.printStackTrace();
        }
        return result;
    }


    public static String getString(int resId) {
        return getResource().getString(resId);
    }

    public static String getString(int resId, Object... formatArgs) {
        // formatArgs fill the resource's format placeholders, as in String.format.
        return getResource().getString(resId, formatArgs);
    }

    public static String[] getStringArr(int resId) {
        return getResource().getStringArray(resId);
    }

    public static String getTopActivity(){
        ActivityManager manager = ((ActivityManager) getContext().getSystemService(Context.ACTIVITY_SERVICE));
        // Asks for only the most recent task and returns the class name of its top activity;
        // isPretendActivity depends on this name.
        List<ActivityManager.RunningTaskInfo> runningTaskInfos = manager.getRunningTasks(1);
        return runningTaskInfos.get(0).topActivity.getClassName();
    }

    public static void initCommonParams(Context context){
        // Fills the static request parameters sent with network calls. deviceId comes from the
        // chat client, so ChatManagerHolder.gChatManager must be initialised before this call.
        NetCommonParams.verCode = "" + ActivityUtils.getVersionCode(context);
        NetCommonParams.verName = ActivityUtils.getVersionName(context);
        NetCommonParams.sysCode = ActivityUtils.getSystemVersion();
        NetCommonParams.deviceId = ChatManagerHolder.gChatManager.getClientId();
        // channelId is read from a manifest meta-data entry of the given context.
        NetCommonParams.channelId = ActivityUtils.getMetaData(context,"UMENG_CHANNEL");
        NetCommonParams.pkg = ActivityUtils.getPackageName(context);
        NetCommonParams.phoneName = ActivityUtils.getDeviceBrand();
        NetCommonParams.deviceName = ActivityUtils.getSystemModel();
        NetCommonParams.language = ActivityUtils.getSystemLanguage();
    }

    /**
     * 判断消息显示时间段
     * @return true : 是显示摘要时间段  false : 不是
     */
    public static boolean isKeepSecretTime(){
        try {
            // The stored form is "flag&start-end", as written by setUserSetting for code 36. For
            // example, "1&22:00-23:30" gives start 2200 and end 2330 once the colons are removed.
            String showTime = SPConfig.getString("scode_keep_secret_time");
            if (StringUtils.isNotEmpty(showTime)){
                String[] split = showTime.split("&");
                // split[0] always exists, even for input without "&". Only flag "1" with a time
                // part continues; any other flag returns false.
                if (split[0].equals("1") && split.length > 1){
                    String[] time = split[1].split("-");
                    if (time.length < 2){
                        return false;
                    }
                    // A range with an empty start or end returns false here. isSilentTime treats
                    // the same shape as true.
                    if (split[1].startsWith("-") || split[1].endsWith("-")){
                        return false;
                    }
                    String startTime = time[0].replace(":","");
                    String endTime = time[1].replace(":","");
                    int start = Integer.parseInt(startTime);
                    int end = Integer.parseInt(endTime);
                    int currHourMinutsTime = DateUtils.getCurrHourMinutsTime();
                    // Both bounds are exclusive, and the current time from DateUtils must use the
                    // same colon-free hour-minute digits. A range whose start is not below its end
                    // never matches, so 23:00-07:00 is always false.
                    if (currHourMinutsTime > start && currHourMinutsTime < end){
                        return true;
                    }
                }
            }
        }catch (Exception e){

        }
        // Also reached when a part is not a number, because the catch above swallows the
        // exception.
        return false;
    }


    /**
     * 消息列表提示是否在一段时间内再提示一次
     * @return
     */
    public static boolean isMsgInMsgListTime(){
        try {
            // Stored as "flag&minutes" by setUserSetting for code 11. For example, "1&5" gives an
            // interval of 60 * 5 * 1000 = 300000 ms.
            String value = SPConfig.getString("scode_msg_list");
            if (StringUtils.isNotEmpty(value)){
                String[] split = value.split("&");
                if (split[0].equals("1")){
                    if (split.length > 1) {
                        double minutes = Double.parseDouble(split[1]);
                        double interval = 60 * minutes * 1000;
                        long perTime = SPConfig.getLong("show_msg_list_time");
                        long currTime = System.currentTimeMillis();

                        VLog.e("Notify","-->currTime - perTime = "+(currTime - perTime)+"，interval = "+interval);

                        // Returns true while the last stored stamp is under the interval old,
                        // without refreshing the stamp. A stamp set 120000 ms ago returns true,
                        // and one set 400000 ms ago falls through.
                        if (currTime - perTime < interval){
                            return true;
                        }
                    }
                    // When the interval has passed, or the flag is "1" with no minutes part, the
                    // current time becomes the new stamp and the result is false. This starts a
                    // new quiet window.
                    SPConfig.setValue("show_msg_list_time",System.currentTimeMillis());
                }
            }
        } catch (Exception e) {

        }
        return false;
    }

    public static boolean isNullUserInfo(UserInfo userInfo){
        // A missing object, the NullUserInfo placeholder, or a user with an empty name all count
        // as "no usable user info"; showUser then fetches the user from the server.
        if (userInfo == null || userInfo instanceof NullUserInfo){
            return true;
        }
        if (StringUtils.isEmpty(userInfo.name)){
            return true;
        }
        return false;
    }

    public static boolean isPretendActivity(){
        String topActivity = getTopActivity();
        // Matches by substring on the class name of the top activity.
        if (StringUtils.isNotEmpty(topActivity) && topActivity.contains("CalcActivity")){
            return true;
        }
        return false;
    }


    public static boolean isSilentTime() {
        try {
            // Same "flag&start-end" form as isKeepSecretTime, stored by setUserSetting for code
            // 10.
            String value = SPConfig.getString("scode_silent_time");
            if (StringUtils.isNotEmpty(value)) {
                String[] split = value.split("&");
                if (split[0].equals("1")) {
                    if (split.length > 1) {
                        // No length check here: a value without "-" makes time[1] throw, and the
                        // catch below turns that into false.
                        String[] time = split[1].split("-");
                        // Unlike isKeepSecretTime, an empty start or end counts as silent, so
                        // "1&-22:00" returns true.
                        if (split[1].startsWith("-") || split[1].endsWith("-")) {
                            return true;
                        }
                        String startTime = time[0].replace(":", "");
                        String endTime = time[1].replace(":", "");
                        int start = Integer.parseInt(startTime);
                        int end = Integer.parseInt(endTime);
                        int currHourMinutsTime = DateUtils.getCurrHourMinutsTime();
                        // Exclusive bounds on both sides, compared against the colon-free
                        // hour-minute value from DateUtils.
                        if (currHourMinutsTime > start && currHourMinutsTime < end) {
                            return true;
                        }
                    }
                }
            }
        } catch (Exception e) {

        }
        return false;
    }

    public static void jumpUserActivity(FragmentActivity activity, UserViewModel userViewModel, UserInfo userInfo) {
        Intent intent;
        // The ContactViewModel is scoped to the given activity, so blacklist and friend status
        // come from that activity's contact data.
        ContactViewModel contactViewModel = ViewModelProviders.of(activity).get(ContactViewModel.class);
        // The own profile is checked first, then the blacklist, then friendship. A blacklisted
        // friend therefore opens the blacklist detail screen, and anyone else opens the add-friend
        // screen.
        if (userViewModel.getUserId().equals(userInfo.uid)) {
            intent = new Intent(activity, UserInfoActivity.class);
        } else {
            if (contactViewModel.isBlacklisted(userInfo.uid)) {
                intent = new Intent(activity, BlackListDetailActivity.class);
                intent.putExtra("userId", userInfo.uid);
                intent.putExtra("userInfo", userInfo);
            } else if (contactViewModel.isFriend(userInfo.uid)) {
                intent = new Intent(activity, FriendInfoActivity.class);
            } else {
                intent = new Intent(activity, FriendAddActivity.class);
            }
        }
        // Every target gets searchType 2 and the user object. The blacklist screen also gets the
        // uid as "userId".
        intent.putExtra("searchType", 2);
        intent.putExtra("userInfo", userInfo);
        activity.startActivity(intent);
    }

    /**
     * 退出登录
     */
    public static void logout(Activity activity) {

        // The chat connection is dropped first, then the stored credentials, the switch settings
        // and the in-memory token and password are cleared.
        ChatManagerHolder.gChatManager.disconnect(true);
        activity.getSharedPreferences("config", Context.MODE_PRIVATE)
                .edit()
                .clear()
                .apply();

        SPConfig.remove("sp_key_user_token");
        SPConfig.remove("user_password");
        SPConfig.remove("bind_mobile");

        clearSwitchCache();

        GlobalValue.loginPassword = "";
        NetCommonParams.token = "";

        // All tracked activities are closed before the calculator screen opens. The calling
        // activity then finishes itself.
        AppActivityManager.finishAll();

        activity.startActivity(new Intent(activity, CalcActivity.class));
        activity.finish();
    }

    public static void postTaskDelay(Runnable task,int delayMillis) {
        // delayMillis is measured from now on the main thread's queue. removeTask cancels a
        // pending post of the same Runnable instance.
        getMainThreadHandler().postDelayed(task,delayMillis);
    }

    /**
     * 提交一个task到主线程中
     * 如果在主线程中，直接执行。如果是子线程，使用handler
     * @param task
     */
    public static void postTaskSafely(Runnable task) {
        // Thread ids are compared instead of loopers. On the main thread the task runs
        // synchronously before this method returns; on any other thread it runs later on the main
        // thread.
        int curThreadId = android.os.Process.myTid();
        if (curThreadId == UIUtils.getMainThreadId()) {
            // 如果在主线程中，直接执行。
            task.run();
        } else {
            // 如果是子线程，使用handler
            getMainThreadHandler().post(task);
        }
    }

    public static int px2dip(int value) {
        // Inverse of dip2Px with the same rounding. For example, 28 px at density 2.75 gives 10.18
        // + 0.5, so 10 dp.
        return (int) (value / getResource().getDisplayMetrics().density + 0.5f);
    }

    public static void removeTask(Runnable task) {
        getMainThreadHandler().removeCallbacks(task);
    }

    public static UserInfo searchAgin(String userid ,UserViewModel userViewModel){
        // Same lookup as showUser, with the same true flag passed to the view model.
        return userViewModel.getUserInfo(userid, true);
    }

    public static void setEditTextCursorEnd(EditText editText){
        // Places the caret after the last character; empty text gives position 0.
        editText.setSelection(editText.getText().toString().length());
    }

    public static void setMenuBackGround(final Activity activity, final int backgroundRes) {
        // LayoutInflater accepts only one factory: setFactory throws IllegalStateException if this
        // inflater already has one.
        activity.getLayoutInflater().setFactory(new LayoutInflater.Factory() {
            public View onCreateView(String name, Context context, AttributeSet attrs) {
                // Only the legacy icon menu item view is intercepted. Every other view gets null,
                // so the inflater falls back to its normal creation.
                if (name.equalsIgnoreCase("com.android.internal.view.menu.IconMenuItemView")) {
                    try {
                        final View view = activity.getLayoutInflater().createView(name, null, attrs);
                        // The background is applied on a later pass of the current thread's looper
                        // rather than during inflation. new Handler() needs that thread to have a
                        // Looper.
                        new Handler().post(new Runnable() {
                            public void run() {
                                view.setBackgroundResource(backgroundRes);
                            }
                        });
                        return view;
                    } catch (InflateException e) {
                        e.printStackTrace();
                    } catch (ClassNotFoundException e) {
                        e.printStackTrace();
                    }
                }
                return null;
            }
        });
    }

    public static void setTextViewSize(String currentText, AbstractWheelTextAdapter adapter) {
        // Each view in the adapter's list is cast to TextView, so the list must hold only
        // TextViews.
        ArrayList<View> arrayList = adapter.getTestViews();
        int size = arrayList.size();
        if (size == 0)
            return;
        String currentTextValue = "";
        for (int i = 0; i < size; i++) {
            TextView tv = (TextView) arrayList.get(i);
            currentTextValue = tv.getText().toString();
            // Only the colour changes: the entry whose text equals currentText gets the darker
            // shade and every other entry the lighter one. currentText must be non-null, because
            // equals is called on it.
            if (currentText.equals(currentTextValue)) {
                tv.setTextColor(Color.parseColor("#ff333333"));
            } else {
                tv.setTextColor(Color.parseColor("#999999"));
            }
        }
    }

    public static void setUserSetting(List<UserSettingModel> list){
        // The writes run in a later pass on the calling thread's looper, so values are not yet
        // stored when this method returns. The calling thread must have a Looper.
        new Handler().post(new Runnable() {
            @Override
            public void run() {
                if (list != null && list.size() > 0){
                    for (UserSettingModel userSettingModel : list){
                        SettingModel settingModel = new SettingModel(userSettingModel.getScope(),userSettingModel.getKey(),userSettingModel.getValue());
                        // Unknown codes are ignored. Codes 30-34 and 37 store the bare value.
                        switch (settingModel.getCode()){
                            case 30:
                                SPConfig.setValue("scode_voip",settingModel.getValue());
                                break;
                            case 31:
                                SPConfig.setValue("scode_sound",settingModel.getValue());
                                break;
                            case 32:
                                SPConfig.setValue("scode_vibrate",settingModel.getValue());
                                break;
                            case 33:
                                SPConfig.setValue("scode_show_float_window",settingModel.getValue());
                                break;
                            case 34:
                                SPConfig.setValue("scode_nonuse_back",settingModel.getValue());
                                break;
                            case 35:
                                // Codes 35, 36, 10, 11 and 40 store "value&key", the shape that
                                // isKeepSecretTime, isSilentTime and isMsgInMsgListTime split on
                                // "&". For example, value "1" with key "22:00-23:30" is stored as
                                // "1&22:00-23:30".
                                SPConfig.setValue("scode_auto_back",settingModel.getValue() + "&" + settingModel.getKey());
                                break;
                            case 36:
                                SPConfig.setValue("scode_keep_secret_time",settingModel.getValue() + "&" + settingModel.getKey());
                                break;
                            case 37:
                                SPConfig.setValue("scode_overturn_back",settingModel.getValue());
                                break;
                            case 10:
                                SPConfig.setValue("scode_silent_time",settingModel.getValue() + "&" + settingModel.getKey());
                                break;
                            case 11:
                                SPConfig.setValue("scode_msg_list",settingModel.getValue() + "&" + settingModel.getKey());
                                break;
                            case 40:
                                SPConfig.setValue("scode_sync_msg",settingModel.getValue() + "&" + settingModel.getKey());
                                VLog.e("-->"+SPConfig.getString("scode_sync_msg"));
                                break;
                            default:
                                break;
                        }
                    }

                }
            }
        });
    }


    /**
     * 通用属性
     *
     * @param webView webview
     */
    public static void setWebViewProperty(WebView webView) {
        WebSettings webSettings = webView.getSettings();
        String userAgent = webSettings.getUserAgentString();
        // The suffix is appended to the device's own user agent string, so pages can tell this
        // WebView apart.
        userAgent = userAgent + "(qml)";
        webSettings.setUserAgentString(userAgent);
        webSettings.setJavaScriptEnabled(true);  //支持js
        webSettings.setDomStorageEnabled(true); //开启DOM存储
        webSettings.setSupportZoom(false); //不支持缩放
        // On API 16 and above this is overridden by the later setBuiltInZoomControls(true).
        // setSupportZoom stays false.
        webSettings.setBuiltInZoomControls(false); //是否使用内置的缩放机制
        webSettings.setJavaScriptCanOpenWindowsAutomatically(true);//设置js可以直接打开窗口，如window.open()
        webSettings.setSupportMultipleWindows(true);// 支持多窗口
        webSettings.setDefaultTextEncodingName("UTF-8");//设置编码格式
        webSettings.setUseWideViewPort(true);		// 支持viewport
        webSettings.setCacheMode(WebSettings.LOAD_DEFAULT);		//默认缓存模式

        webSettings.setAppCacheEnabled(true);//开启应用缓存

        webSettings.setDatabaseEnabled(true);   //开启数据库

        webSettings.setAppCachePath(AppConstant.AppDirConstants.CACHE);  // 设置应用缓存路径

        webSettings.setLoadsImagesAutomatically(true); //支持自动加载图片

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            // On API 21 and above, HTTPS pages may load HTTP sub-resources.
            webSettings.setMixedContentMode(WebSettings.MIXED_CONTENT_ALWAYS_ALLOW);
        }

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
            // 设置是否可以访问文件
            webSettings.setAllowUniversalAccessFromFileURLs(false);
            // File URLs may not read other files or other origins on API 16 and above, while
            // general file access is turned on at the end.
            webSettings.setAllowFileAccessFromFileURLs(false);

            webSettings.setBuiltInZoomControls(true); //使用内置的缩放机制
        }
        webSettings.setAllowFileAccess(true);
    }


    public static void showToast(String msg) {
        showToast(msg, Toast.LENGTH_SHORT);
    }

    public static void showToast(String msg, int time) {
        // Only the first call creates the toast and sets its centre gravity. Later calls change
        // only the duration and the text of that same toast.
        if (mToast == null) {
            mToast = Toast.makeText(getContext(), "", time);
            mToast.setGravity(Gravity.CENTER, 0, 0);
        }
        mToast.setDuration(time);
        mToast.setText(msg);
        mToast.show();
    }

    public static void showUser(FragmentActivity activity, String userId) {

        UserViewModel userViewModel = ViewModelProviders.of(activity).get(UserViewModel.class);
        // A null result ends the method silently. A placeholder or a nameless user is refetched
        // instead of being shown.
        UserInfo userInfo = userViewModel.getUserInfo(userId, true);
        if (userInfo == null) {
            return;
        }

        if (isNullUserInfo(userInfo)) {
            // The result arrives in onUiSuccess or onUiFailure. If the fetched user is still
            // unusable, or the request fails, the user sees the same retry toast.
            AppUserService.Instance().getFriendUserInfo(userId, new AppUserService.RequestUserCallback() {
                @Override
                public void onUiSuccess(UserInfo user) {
                    if (isNullUserInfo(user)){
                        showToast("未识别的，请重试");
                        return;
                    }
                    jumpUserActivity(activity, userViewModel, user);
                }

                @Override
                public void onUiFailure(int code, String msg, String tokenFlag) {
                    VLog.e("UIUtils", "-->getUserInfo error：code = " + code + "，msg = " + msg);
                    showToast("未识别的，请重试");
                }
            });
        } else {
            jumpUserActivity(activity, userViewModel, userInfo);
        }
    }

    public static int sp2px(int spValue) {
        // Uses the scaled density, so the user's font size setting counts. For example, 14 sp at a
        // scaled density of 3.0 gives 42.0 + 0.5, so 42 px.
        return (int) (TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, spValue, getResource().getDisplayMetrics()) + 0.5f);
    }

    /**
     * 点击按钮去到计算器
     *
     * @param context       context
     * @param isHandPassword false
     */
    public static void toCalc(Context context, boolean isHandPassword) {
        Intent intent = new Intent(context, CalcActivity.class);
        // The flag is passed through to CalcActivity as the "isHandPassword" extra.
        intent.putExtra("isHandPassword", isHandPassword);
        context.startActivity(intent);
    }

    public static void toPay(Context context){
        // The payment address is read from SPConfig and passed through UrlFormatUtils before the
        // web page opens under the fixed title.
        String url = UrlFormatUtils.formatLuckUrl(SPConfig.getString("yhb_vip_pay_url"));
        WfcWebViewActivity.loadUrl(context,"成为VIP",url,true);
    }
}
