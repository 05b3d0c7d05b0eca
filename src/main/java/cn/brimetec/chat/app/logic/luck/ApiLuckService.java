/*
 * Sends two POST requests to one backend and relays each result to a caller-supplied BindCallback.
 * A single eagerly created instance is reached through instance(). Each method fills a parameter
 * map and hands it to OKHttpHelper.post with a SimpleCallback<BindUser> adapter. The adapter
 * forwards the parsed BindUser on success and passes the three-argument failure through unchanged.
 */
package cn.brimetec.chat.app.logic.luck;

import cn.brimetec.chat.app.calc.model.BindUser;
import cn.brimetec.chat.kit.ChatManagerHolder;
import cn.brimetec.chat.kit.net.OKHttpHelper;
import cn.brimetec.chat.kit.net.SimpleCallback;

import java.util.HashMap;
import java.util.Map;

public class ApiLuckService {

    private static ApiLuckService instance = new ApiLuckService();

    static final String BASE_URL = "https://www.api-server.example" + "/qml";

    private ApiLuckService() {
    }

    public static ApiLuckService instance() {
        return instance;
    }

    /**
     * Posts mobile, code, a fixed platform value of 2 and the chat client id.
     */
    public void bindAccount(String mobile, String code, final BindCallback callback) {
        String url = BASE_URL + "/loginPretend";
        Map<String, Object> params = new HashMap<>();
        params.put("mobile", mobile);
        params.put("code", code);
        params.put("platform", 2);
        try {
            // If reading the client id throws, the callback gets code -1 with an empty third
            // argument, and the method returns before any request is sent.
            params.put("clientId", ChatManagerHolder.gChatManager.getClientId());
        } catch (Exception e) {
            e.printStackTrace();
            callback.onUiFailure(-1, "网络出来问题了", "");
            return;
        }

        OKHttpHelper.post(url, params, new SimpleCallback<BindUser>() {
            @Override
            public void onUiSuccess(BindUser bindUser) {
                callback.onUiSuccess(bindUser);
            }

            @Override
            public void onUiFailure(int code, String msg, String pair) {
                callback.onUiFailure(code, msg, pair);
            }
        });
    }


    /**
     * The account id is sent under the lowercase key "accountid"; the result reaches the callback
     * exactly as in bindAccount.
     */
    public void getUserPretend(String accountId, final BindCallback callback) {
        String url = BASE_URL + "/getUserPretend";
        Map<String, Object> params = new HashMap<>();
        params.put("accountid", accountId);

        OKHttpHelper.post(url, params, new SimpleCallback<BindUser>() {
            @Override
            public void onUiSuccess(BindUser bindUser) {
                callback.onUiSuccess(bindUser);
            }

            @Override
            public void onUiFailure(int code, String msg, String pair) {
                callback.onUiFailure(code, msg, pair);
            }
        });
    }

    /**
     * Used by both methods; the third failure argument is whatever SimpleCallback supplied.
     */
    public interface BindCallback {
        void onUiSuccess(BindUser bindUser);

        void onUiFailure(int code, String msg, String pair);
    }

}
