/*
 * A static shared by the whole process, starting as the empty string rather than null.
 */
package cn.brimetec.chat.kit.common;

public class GlobalValue {
    // the password of the signed-in user, cleared on logout
    public static String loginPassword = "";
}
