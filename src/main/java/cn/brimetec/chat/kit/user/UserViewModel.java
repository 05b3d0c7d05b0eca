/*
 * Passes user id and profile lookups straight to the chat manager, handing refresh on unchanged.
 * BaseApp must have set ChatManagerHolder first.
 */
package cn.brimetec.chat.kit.user;

import androidx.lifecycle.ViewModel;

import cn.brimetec.chat.kit.ChatManagerHolder;
import cn.wildfirechat.model.UserInfo;

public class UserViewModel extends ViewModel {

    public String getUserId() {
        return ChatManagerHolder.gChatManager.getUserId();
    }

    public UserInfo getUserInfo(String userId, boolean refresh) {
        return ChatManagerHolder.gChatManager.getUserInfo(userId, refresh);
    }
}
