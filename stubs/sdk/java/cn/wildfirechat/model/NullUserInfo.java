// Stand-in for the chat SDK's NullUserInfo: the placeholder for a user not known yet, holding
// only the uid.
package cn.wildfirechat.model;

public class NullUserInfo extends UserInfo {

    public NullUserInfo(String uid) {
        super(uid);
    }
}
