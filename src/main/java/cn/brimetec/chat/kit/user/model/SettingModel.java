/*
 * The constructor stores its scope as code, so a model built with scope 3 returns 3 from getCode.
 * All three fields are fixed after construction.
 */
package cn.brimetec.chat.kit.user.model;

/**
 * A user setting read by its code, which is the setting's scope (UIUtils.setUserSetting).
 */
public class SettingModel {
    private int code;
    private String key;
    private String value;

    public SettingModel(int scope, String key, String value) {
        this.code = scope;
        this.key = key;
        this.value = value;
    }

    public int getCode() {
        return code;
    }

    public String getKey() {
        return key;
    }

    public String getValue() {
        return value;
    }
}
