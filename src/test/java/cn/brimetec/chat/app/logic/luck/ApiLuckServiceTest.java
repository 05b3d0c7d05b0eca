/*
 * Checks ApiLuckService against the test app server: binding an account, reading a bound account
 * back, and passing a server error's code and message on to onUiFailure.
 */
package cn.brimetec.chat.app.logic.luck;

import static org.junit.Assert.assertEquals;

import cn.brimetec.chat.Reply;
import cn.brimetec.chat.app.calc.model.BindUser;
import cn.brimetec.chat.kit.ChatManagerHolder;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class ApiLuckServiceTest {

    @Before
    public void setUp() throws Exception {
        Reply.server();
    }

    /**
     * Binds with code 1234, requires onUiSuccess, and returns the BindUser that onUiSuccess
     * received.
     */
    private BindUser bind(String mobile) throws Exception {
        Reply reply = new Reply();
        ApiLuckService.instance().bindAccount(mobile, "1234", reply.as(ApiLuckService.BindCallback.class));
        assertEquals("onUiSuccess", reply.await().method);
        return (BindUser) reply.arg(0);
    }

    @Test
    public void bindAccountSendsPlatformAndClientId() throws Exception {
        BindUser user = bind("13800000001");
        assertEquals("13800000001", user.mobile);
        // The bound record must carry platform 2 and the chat manager's client id, so the service
        // has to send both.
        assertEquals(2, user.platform);
        assertEquals(ChatManagerHolder.gChatManager.getClientId(), user.clientId);
    }

    @Test
    public void bindAccountFailsAtOnceWithoutClientId() {
        // Without a chat manager there is no client id to send. The failure, code -1, must arrive
        // before bindAccount returns, because reply is read without await. Robolectric builds a
        // fresh application for the next test, and its onCreate sets the holder again.
        ChatManagerHolder.gChatManager = null;
        Reply reply = new Reply();
        ApiLuckService.instance().bindAccount("13800000002", "1234", reply.as(ApiLuckService.BindCallback.class));
        assertEquals("onUiFailure", reply.method);
        assertEquals(-1, reply.arg(0));
    }

    @Test
    public void getUserPretendReturnsTheBoundAccount() throws Exception {
        BindUser bound = bind("13800000003");
        Reply reply = new Reply();
        ApiLuckService.instance().getUserPretend(bound.accountid, reply.as(ApiLuckService.BindCallback.class));
        assertEquals(bound.uid, ((BindUser) reply.await().arg(0)).uid);
    }

    @Test
    public void serverErrorReachesOnUiFailureWithItsCodeAndMessage() throws Exception {
        Reply reply = new Reply();
        // An unknown account id makes the server answer code 2 with the message no such account,
        // which must reach the callback unchanged.
        ApiLuckService.instance().getUserPretend("no-such-account", reply.as(ApiLuckService.BindCallback.class));
        assertEquals("onUiFailure", reply.await().method);
        assertEquals(2, reply.arg(0));
        assertEquals("no such account", reply.arg(1));
    }
}
