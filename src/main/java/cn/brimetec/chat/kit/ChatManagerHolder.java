/*
 * Static slot, null until BaseApp.onCreate assigns ChatManager.Instance() to it.
 */
package cn.brimetec.chat.kit;

import cn.wildfirechat.remote.ChatManager;

/**
 * The chat manager that BaseApp sets at start.
 */
public class ChatManagerHolder {
    public static ChatManager gChatManager;
}
