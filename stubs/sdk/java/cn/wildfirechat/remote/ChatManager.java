// Stand-in for the chat SDK's ChatManager, which no registry serves: the signed-in user, the users
// it knows, friends and blacklist, all in memory. No chat connection is made.
package cn.wildfirechat.remote;

import cn.wildfirechat.model.NullUserInfo;
import cn.wildfirechat.model.UserInfo;

import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;
import java.util.UUID;

public class ChatManager {
    private static final ChatManager INSTANCE = new ChatManager();

    private final String clientId = UUID.randomUUID().toString();
    private final Map<String, UserInfo> users = new HashMap<>();
    private final Set<String> friends = new HashSet<>();
    private final Set<String> blacklist = new HashSet<>();
    private String userId;

    public static ChatManager Instance() {
        return INSTANCE;
    }

    /** Signs the given user in. */
    public void connect(String userId) {
        // This only records the uid; the SDK's connect also takes a token and connects to its
        // server asynchronously.
        this.userId = userId;
    }

    /** Signs out; with clearSession the users, friends and blacklist are forgotten too. */
    public void disconnect(boolean clearSession) {
        userId = null;
        if (clearSession) {
            users.clear();
            friends.clear();
            blacklist.clear();
        }
    }

    public String getUserId() {
        return userId;
    }

    public String getClientId() {
        return clientId;
    }

    public void putUserInfo(UserInfo userInfo) {
        users.put(userInfo.uid, userInfo);
    }

    /** A user not known here gives a NullUserInfo that holds only the uid. */
    public UserInfo getUserInfo(String userId, boolean refresh) {
        if (userId == null) {
            return null;
        }
        UserInfo userInfo = users.get(userId);
        return userInfo != null ? userInfo : new NullUserInfo(userId);
    }

    public void setFriend(String userId, boolean friend) {
        if (friend) friends.add(userId); else friends.remove(userId);
    }

    public boolean isMyFriend(String userId) {
        return friends.contains(userId);
    }

    public void setBlackList(String userId, boolean black) {
        if (black) blacklist.add(userId); else blacklist.remove(userId);
    }

    public boolean isBlackListed(String userId) {
        return blacklist.contains(userId);
    }
}
