/*
 * Gson fills the private code and message from the envelope by field name. A missing code stays 0
 * and so reads as a success.
 */
package cn.brimetec.chat.kit.net.base;

/**
 * The server's answer envelope without its result: code 0 is a success.
 */
public class StatusResult {
    private int code;
    private String message;

    public int getCode() {
        return code;
    }

    public String getMessage() {
        return message;
    }

    public boolean isSuccess() {
        return code == 0;
    }
}
