/*
 * Answers friend and blacklist questions directly from the chat manager in ChatManagerHolder,
 * which BaseApp must have set before either call.
 */
package cn.brimetec.chat.kit.contact;

import androidx.lifecycle.ViewModel;

import cn.brimetec.chat.kit.ChatManagerHolder;

public class ContactViewModel extends ViewModel {

    public boolean isFriend(String userId) {
        return ChatManagerHolder.gChatManager.isMyFriend(userId);
    }

    public boolean isBlacklisted(String userId) {
        return ChatManagerHolder.gChatManager.isBlackListed(userId);
    }
}
