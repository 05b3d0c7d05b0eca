/*
 * Builds the URL with Uri, which encodes the values and keeps any existing query, adding uid and
 * token after it.
 */
package cn.brimetec.chat.kit.utils;

import android.net.Uri;

import cn.brimetec.chat.kit.ChatManagerHolder;
import cn.brimetec.chat.kit.net.NetCommonParams;

public class UrlFormatUtils {

    /**
     * Adds the signed-in user's uid and token to a page URL of the app server. An empty URL stays
     * empty.
     */
    public static String formatLuckUrl(String url) {
        if (StringUtils.isEmpty(url)) {
            return "";
        }
        // The token starts as the empty string, so until it is set the URL carries token= with no
        // value.
        return Uri.parse(url).buildUpon()
                .appendQueryParameter("uid", ChatManagerHolder.gChatManager.getUserId())
                .appendQueryParameter("token", NetCommonParams.token)
                .build().toString();
    }
}
