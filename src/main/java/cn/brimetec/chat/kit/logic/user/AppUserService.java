/*
 * Posts the uid to getUserInfo under BASE_URL and relays OKHttpHelper's outcome, already on the
 * main thread, to the caller's RequestUserCallback. The single instance is created when the class
 * loads.
 */
package cn.brimetec.chat.kit.logic.user;

import cn.brimetec.chat.kit.net.OKHttpHelper;
import cn.brimetec.chat.kit.net.SimpleCallback;
import cn.wildfirechat.model.UserInfo;

import java.util.HashMap;
import java.util.Map;

/**
 * Eager singleton for the user lookups on the app server.
 */
public class AppUserService {
    private static AppUserService instance = new AppUserService();
    String BASE_URL = "https://www.api-server.example" + "/qml";

    private AppUserService() {
    }

    public static AppUserService Instance() {
        return instance;
    }

    public void getFriendUserInfo(String uid, final RequestUserCallback callback) {
        String url = BASE_URL + "/getUserInfo";
        Map<String, Object> params = new HashMap<>();
        params.put("uid", uid);

        // The anonymous subclass names UserInfo as T, which tells OKHttpHelper to decode the
        // envelope's result into a UserInfo.
        OKHttpHelper.post(url, params, new SimpleCallback<UserInfo>() {
            @Override
            public void onUiSuccess(UserInfo userInfo) {
                callback.onUiSuccess(userInfo);
            }

            @Override
            public void onUiFailure(int code, String msg, String data) {
                callback.onUiFailure(code, msg, data);
            }
        });
    }

    public interface RequestUserCallback {
        void onUiSuccess(UserInfo user);

        /**
         * Receives OKHttpHelper's data: the raw body, or the empty string for network and HTTP
         * errors.
         */
        void onUiFailure(int code, String msg, String tokenFlag);
    }
}
