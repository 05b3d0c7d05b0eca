/*
 * Wraps the backend's photo and Qiniu endpoints as asynchronous POST calls, each reporting through
 * its own two-method callback interface. A single eagerly created instance is reached through
 * Instance(). Every method appends a path to BASE_URL, fills a parameter map and hands it to
 * OKHttpHelper.post with a SimpleCallback adapter. Adapters typed StatusResult turn a non-success
 * status into a failure. The copy and add calls parse the raw JSON string themselves and treat a
 * code of 0 as success, while the rest forward the value they receive. Transport failures reach
 * the caller with code and message only, and the third data argument is dropped.
 */
package cn.brimetec.chat.app.logic.photo;

import cn.brimetec.chat.app.logic.photo.request.PicAddRequest;
import cn.brimetec.chat.app.logic.photo.request.SharePicRequest;
import cn.brimetec.chat.kit.net.OKHttpHelper;
import cn.brimetec.chat.kit.net.SimpleCallback;
import cn.brimetec.chat.kit.net.base.StatusResult;
import cn.brimetec.chat.kit.photo.model.HomePhotoModel;
import cn.brimetec.chat.kit.photo.model.PrivacyPhotoModel;
import cn.brimetec.chat.kit.utils.BeanUtils;
import cn.wildfirechat.remote.ChatManager;

import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class PhotoService {
    private static PhotoService instance = new PhotoService();
    /**
     * An instance field, not static or final, that every request URL is built from.
     */
    String BASE_URL = "https://www.api-server.example" + "/qml";

    private PhotoService() {
    }

    public static PhotoService Instance() {
        return instance;
    }

    /**
     * Sends an empty parameter map and hands the response string to the caller unparsed.
     */
    public void getQiniuToken(final QiniuTokenCallback callback) {
        String url = BASE_URL + "/v2/qiniu/getToken";
        Map<String, Object> params = new HashMap<>();
        OKHttpHelper.post(url, params, new SimpleCallback<String>() {
            @Override
            public void onUiSuccess(String s) {
                callback.onUiSuccess(s);
            }

            @Override
            public void onUiFailure(int code, String msg, String data) {
                callback.onUiFailure(code, msg);
            }
        });
    }

    /**
     * Builds one SharePicRequest per friend id, all with the current user as uid and the same
     * imgId. For example, uid ["a","b"] yields two entries with frienduid "a" and "b". When
     * BeanUtils.isEmpty reports the list empty, a single entry with an empty frienduid is sent
     * instead.
     */
    public void sharePhotoAlbum(String imgId, List<String> uid, final SharePhotoAlbumCallback callback) {
        String url = BASE_URL + "/v2/pic/enpic";
        Map<String, Object> params = new HashMap<>();
        List<SharePicRequest> picRequests = new ArrayList<>();

        String currentUserUid = ChatManager.Instance().getUserId();
        if (BeanUtils.isEmpty(uid)) {
            picRequests.add(new SharePicRequest(currentUserUid, imgId, ""));
        } else {
            for (String u : uid) {
                picRequests.add(new SharePicRequest(currentUserUid, imgId, u));
            }
        }

        // The whole list travels as one JSON string under "picrel", not as separate form fields.
        params.put("picrel", new Gson().toJson(picRequests));


        // A response that parses but reports no success is passed on as a failure carrying the
        // server's code and message.
        OKHttpHelper.post(url, params, new SimpleCallback<StatusResult>() {
            @Override
            public void onUiSuccess(StatusResult s) {
                if (s.isSuccess()) {
                    callback.onUiSuccess();
                } else {
                    callback.onUiFailure(s.getCode(), s.getMessage());
                }
            }

            @Override
            public void onUiFailure(int code, String msg, String data) {
                callback.onUiFailure(code, msg);
            }
        });
    }

    /**
     * The friend list comes back as a raw string, and any parsing is left to the callback.
     */
    public void queryShareFriendList(String uid, String imgId, final QueryShareFriendCallback callback) {
        String url = BASE_URL + "/v2/pic/getPicFriend";
        Map<String, Object> params = new HashMap<>();

        params.put("uid", uid);
        params.put("picid", imgId);

        OKHttpHelper.post(url, params, new SimpleCallback<String>() {
            @Override
            public void onUiSuccess(String s) {
                callback.onUiSuccess(s);
            }

            @Override
            public void onUiFailure(int code, String msg, String data) {
                callback.onUiFailure(code, msg);
            }
        });
    }

    /**
     * The single imgId is sent under the plural key "imgids".
     */
    public void sendUserPrivate(String uid, String friendUid, final String imgId, final SendUserPrivateCallback callback) {
        String url = BASE_URL + "/v2/sendUserPrivate";
        Map<String, Object> params = new HashMap<>();

        params.put("fromuid", uid);
        params.put("touid", friendUid);
        params.put("imgids", imgId);

        OKHttpHelper.post(url, params, new SimpleCallback<StatusResult>() {
            @Override
            public void onUiSuccess(StatusResult s) {
                if (s.isSuccess()) {
                    callback.onUiSuccess();
                } else {
                    callback.onUiFailure(s.getCode(), s.getMessage());
                }
            }

            @Override
            public void onUiFailure(int code, String msg, String data) {
                callback.onUiFailure(code, msg);
            }
        });
    }


    /**
     * The parsed HomePhotoModel is forwarded as is; an HTTP success needs no status check here.
     */
    public void queryHomePhoto(String uid, final PhotoQueryCallback callback) {
        String url = BASE_URL + "/v2/pic/query";
        Map<String, Object> params = new HashMap<>();

        params.put("uid", uid);

        OKHttpHelper.post(url, params, new SimpleCallback<HomePhotoModel>() {
            @Override
            public void onUiSuccess(HomePhotoModel s) {
                callback.onUiSuccess(s);
            }

            @Override
            public void onUiFailure(int code, String msg, String data) {
                callback.onUiFailure(code, msg);
            }
        });
    }

    /**
     * index and size are sent unchanged as pageIndex and pageSize, with no range check on either.
     */
    public void getMyPrivacy(String uid, int index, int size, final MyPrivacyPhotoCallback callback) {
        String url = BASE_URL + "/v2/pic/getId";
        Map<String, Object> params = new HashMap<>();

        params.put("picid", uid);
        params.put("pageIndex", index);
        params.put("pageSize", size);

        OKHttpHelper.post(url, params, new SimpleCallback<List<PrivacyPhotoModel>>() {
            @Override
            public void onUiSuccess(List<PrivacyPhotoModel> privacyPhotoModels) {
                callback.onUiSuccess(privacyPhotoModels);
            }

            @Override
            public void onUiFailure(int code, String msg, String data) {
                callback.onUiFailure(code, msg);
            }
        });
    }


    public void deleteImgs(List<String> ids, final DeleteCallback callback) {
        String url = BASE_URL + "/v2/pic/delete";
        // Appends "id," for each element, so ["a","b","c"] builds "a,b,c," before the last comma
        // is cut below; an empty list yields "".
        StringBuffer st = new StringBuffer();
        for (String id : ids) {
            st.append(id);
            st.append(",");
        }
        Map<String, Object> params = new HashMap<>();

        // drop the trailing comma
        params.put("ids", st.length() > 0 ? st.substring(0, st.length() - 1) : "");

        OKHttpHelper.post(url, params, new SimpleCallback<StatusResult>() {
            @Override
            public void onUiSuccess(StatusResult s) {
                if (s.isSuccess()) {
                    callback.onUiSuccess();
                } else {
                    callback.onUiFailure(s.getCode(), s.getMessage());
                }
            }

            @Override
            public void onUiFailure(int code, String msg, String data) {
                callback.onUiFailure(code, msg);
            }
        });
    }


    /**
     * Parses the response itself: code 0 passes the "result" string to onUiSuccess, and any other
     * code passes "message". Malformed JSON or a missing key raises JSONException, which is
     * reported as code -1 with the exception text.
     */
    public void copyMedia(String key, String type, final CopyFileCallback callback) {

        String url = BASE_URL + "/v2/qiniu/copy";
        Map<String, Object> params = new HashMap<>();
        params.put("key", key);
        params.put("fileType", type);
        OKHttpHelper.post(url, params, new SimpleCallback<String>() {
            @Override
            public void onUiSuccess(String result) {
                try {
                    JSONObject jsonObject = new JSONObject(result);
                    int code = jsonObject.getInt("code");
                    if (code == 0) {
                        callback.onUiSuccess(jsonObject.getString("result"));
                    } else {
                        callback.onUiFailure(code, jsonObject.getString("message"));
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                    callback.onUiFailure(-1, e.getMessage());
                }
            }

            @Override
            public void onUiFailure(int code, String msg, String data) {
                callback.onUiFailure(code, msg);
            }
        });

    }


    /**
     * Gson serializes each PicAddRequest by field name (uid, picid, type, url) into one JSON array
     * string sent as "pics". The reply is checked the same way as in copyMedia, but success
     * carries no value.
     */
    public void addQiniuImgUrlToUser(List<PicAddRequest> list, final AddUrlCallback callback) {
        String url = BASE_URL + "/v2/pic/add";
        String s = new Gson().toJson(list);
        Map<String, Object> params = new HashMap<>();

        params.put("pics", s);

        OKHttpHelper.post(url, params, new SimpleCallback<String>() {
            @Override
            public void onUiSuccess(String s) {
                try {
                    JSONObject jsonObject = new JSONObject(s);
                    int code = jsonObject.getInt("code");
                    if (code == 0) {
                        callback.onUiSuccess();
                    } else {
                        callback.onUiFailure(code, jsonObject.getString("message"));
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                    callback.onUiFailure(-1, e.getMessage());
                }
            }

            @Override
            public void onUiFailure(int code, String msg, String data) {
                callback.onUiFailure(code, msg);
            }
        });
    }


    /**
     * All callbacks here take a two-argument failure; the SimpleCallback data argument never
     * reaches them.
     */
    public interface AddUrlCallback {
        void onUiFailure(int code, String msg);

        void onUiSuccess();
    }

    /**
     * onUiSuccess receives the "result" field of the copy response.
     */
    public interface CopyFileCallback {
        void onUiFailure(int code, String msg);

        void onUiSuccess(String key);
    }


    public interface DeleteCallback {
        void onUiFailure(int code, String msg);

        void onUiSuccess();
    }

    public interface PhotoQueryCallback {
        void onUiFailure(int code, String msg);

        void onUiSuccess(HomePhotoModel s);
    }


    /**
     * Receives the list that SimpleCallback parsed for one requested page.
     */
    public interface MyPrivacyPhotoCallback {
        void onUiFailure(int code, String msg);

        void onUiSuccess(List<PrivacyPhotoModel> privacyPhotoModels);
    }


    /**
     * onUiSuccess receives the response body string as delivered, with no parsing.
     */
    public interface QiniuTokenCallback {
        void onUiFailure(int code, String msg);

        void onUiSuccess(String token);
    }


    public interface QueryShareFriendCallback {
        void onUiFailure(int code, String msg);

        void onUiSuccess(String s);
    }


    public interface SharePhotoAlbumCallback {
        void onUiFailure(int code, String msg);

        void onUiSuccess();
    }

    public interface SendUserPrivateCallback {
        void onUiFailure(int code, String msg);

        void onUiSuccess();
    }


}
