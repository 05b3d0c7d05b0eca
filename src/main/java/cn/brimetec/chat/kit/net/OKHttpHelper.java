/*
 * Sends every app-server request as a form POST on one shared OkHttp client and hands the outcome
 * to a SimpleCallback. OkHttp answers on its own thread, so succeed and fail post each outcome
 * through UIUtils.postTaskSafely to the main thread. The callback's type argument decides how much
 * of the body is decoded.
 */
package cn.brimetec.chat.kit.net;

import cn.brimetec.chat.kit.net.base.StatusResult;
import cn.brimetec.chat.kit.third.utils.UIUtils;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.IOException;
import java.lang.reflect.Field;
import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;
import java.util.Map;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.FormBody;
import okhttp3.HttpUrl;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

/**
 * Posts form requests to the app server. Answers are {"code","message","result"} envelopes.
 */
public class OKHttpHelper {
    private static final OkHttpClient client = new OkHttpClient();
    private static final Gson gson = new Gson();

    /**
     * Posts each param as a string, with NetCommonParams as headers. The system property
     * "api.server" (e.g. http://127.0.0.1:8080) replaces the URL's scheme, host and port.
     */
    public static <T> void post(String url, Map<String, Object> params, final SimpleCallback<T> callback) {
        // T is read from the callback's class, so the callback must be a subclass that names T, as
        // in new SimpleCallback<UserInfo>() {}. Otherwise this cast throws before any request is
        // sent.
        final Type type = ((ParameterizedType) callback.getClass().getGenericSuperclass()).getActualTypeArguments()[0];
        HttpUrl httpUrl = HttpUrl.get(url);
        String server = System.getProperty("api.server");
        if (server != null) {
            HttpUrl serverUrl = HttpUrl.get(server);
            // The path and query stay as they are, so the replacement server is asked for the same
            // path, such as /qml/getUserInfo.
            httpUrl = httpUrl.newBuilder().scheme(serverUrl.scheme()).host(serverUrl.host()).port(serverUrl.port()).build();
        }
        FormBody.Builder body = new FormBody.Builder();
        for (Map.Entry<String, Object> param : params.entrySet()) {
            body.add(param.getKey(), String.valueOf(param.getValue()));
        }
        Request.Builder request = new Request.Builder().url(httpUrl).post(body.build());
        // Values are read at each request, so a later change to token reaches every following
        // call.
        for (Field field : NetCommonParams.class.getFields()) {
            try {
                Object value = field.get(null);
                if (value != null) {
                    request.header(field.getName(), value.toString());
                }
            } catch (IllegalAccessException e) {
                throw new IllegalStateException(e);
            }
        }
        client.newCall(request.build()).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                // Network failures give code -1 and empty data.
                fail(callback, -1, e.getMessage(), "");
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                if (!response.isSuccessful()) {
                    // A non-2xx status, such as 500, reports the HTTP code and its status text.
                    fail(callback, response.code(), response.message(), "");
                    return;
                }
                final String body = response.body().string();
                // The envelope's code is not checked here, so a failing server answer still
                // reaches onUiSuccess.
                if (type == String.class) {
                    succeed(callback, (T) body);
                    return;
                }
                try {
                    JsonObject envelope = JsonParser.parseString(body).getAsJsonObject();
                    // Here too the code is not checked; the caller reads it through isSuccess.
                    if (type == StatusResult.class) {
                        succeed(callback, gson.fromJson(envelope, type));
                        return;
                    }
                    int code = envelope.get("code").getAsInt();
                    // Code 0 decodes result into T. Any other code, such as 2, fails with that
                    // code, the message and the whole body.
                    if (code == 0) {
                        succeed(callback, gson.fromJson(envelope.get("result"), type));
                    } else {
                        fail(callback, code, envelope.get("message").getAsString(), body);
                    }
                } catch (RuntimeException e) {
                    fail(callback, -1, e.getMessage(), body);
                }
            }
        });
    }

    private static <T> void succeed(final SimpleCallback<T> callback, final T t) {
        UIUtils.postTaskSafely(() -> callback.onUiSuccess(t));
    }

    private static void fail(final SimpleCallback<?> callback, final int code, final String msg, final String data) {
        UIUtils.postTaskSafely(() -> callback.onUiFailure(code, msg, data));
    }
}
