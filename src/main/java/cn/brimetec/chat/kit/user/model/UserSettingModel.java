/*
 * The three fields are set once in the constructor and only read afterwards. Unlike in
 * SettingModel, the scope keeps its own name and getter.
 */
package cn.brimetec.chat.kit.user.model;

/**
 * One user setting as the server sends it: the scope names the setting, the key and value hold it.
 */
public class UserSettingModel {
    private int scope;
    private String key;
    private String value;

    public UserSettingModel(int scope, String key, String value) {
        this.scope = scope;
        this.key = key;
        this.value = value;
    }

    public int getScope() {
        return scope;
    }

    public String getKey() {
        return key;
    }

    public String getValue() {
        return value;
    }
}
