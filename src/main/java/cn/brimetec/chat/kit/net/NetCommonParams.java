/*
 * Each public static field becomes a header named exactly like the field. Renaming a field renames
 * its header, and adding a field adds a header.
 */
package cn.brimetec.chat.kit.net;

/**
 * Sent as headers with every request (OKHttpHelper). UIUtils.initCommonParams fills them at start.
 */
public class NetCommonParams {
    public static String verCode;
    public static String verName;
    public static String sysCode;
    public static String deviceId;
    public static String channelId;
    public static String pkg;
    public static String phoneName;
    public static String deviceName;
    public static String language;
    public static String token = "";
}
