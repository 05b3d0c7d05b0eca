/*
 * The field names must match the server's JSON keys, because Gson maps them by name.
 */
package cn.brimetec.chat.app.calc.model;

/**
 * An account bound by /qml/loginPretend, as the server stores it. Gson fills the fields.
 */
public class BindUser {

    public String accountid;
    public String uid;
    public String mobile;
    public String clientId;
    public int platform;

}
