/*
 * Tests how the HTTP helper reports failures to a service callback. PhotoService.getQiniuToken is
 * the request, and Reply records the callback invocation. The api.server system property points
 * the request either at a local JDK HttpServer that always answers 500, or at a port where nothing
 * listens.
 */
package cn.brimetec.chat.kit.net;

import static org.junit.Assert.assertEquals;

import cn.brimetec.chat.Reply;
import cn.brimetec.chat.app.logic.photo.PhotoService;
import cn.brimetec.chat.kit.ChatManagerHolder;

import com.sun.net.httpserver.Headers;
import com.sun.net.httpserver.HttpServer;

import java.net.InetSocketAddress;
import java.util.concurrent.atomic.AtomicReference;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class OKHttpHelperTest {

    @After
    public void tearDown() throws Exception {
        // Runs after each test because both tests overwrite the api.server system property.
        Reply.server();
    }

    @Test
    public void httpErrorFailsWithItsStatusAndCommonParamsGoAsHeaders() throws Exception {
        AtomicReference<Headers> headers = new AtomicReference<>();
        // Port 0 lets the OS pick a free port, which is then read back to build the api.server
        // URL.
        HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/", exchange -> {
            // The AtomicReference carries the request headers out of the server thread so the test
            // can check them after the reply.
            headers.set(exchange.getRequestHeaders());
            // A length of -1 sends no body, so the failure comes from the status code alone.
            exchange.sendResponseHeaders(500, -1);
            exchange.close();
        });
        server.start();
        System.setProperty("api.server", "http://127.0.0.1:" + server.getAddress().getPort());
        try {
            Reply reply = new Reply();
            PhotoService.Instance().getQiniuToken(reply.as(PhotoService.QiniuTokenCallback.class));
            assertEquals("onUiFailure", reply.await().method);
            // The callback's first argument is the HTTP status code.
            assertEquals(500, reply.arg(0));
            // The package name and client id are expected as request headers.
            assertEquals("com.wjsm.chat.coca", headers.get().getFirst("pkg"));
            assertEquals(ChatManagerHolder.gChatManager.getClientId(), headers.get().getFirst("deviceId"));
        } finally {
            server.stop(0);
        }
    }

    @Test
    public void transportErrorFailsWithMinusOne() throws Exception {
        // Nothing is expected to listen on loopback port 1, so the connection fails before any
        // HTTP status exists and the helper reports -1.
        System.setProperty("api.server", "http://127.0.0.1:1");
        Reply reply = new Reply();
        PhotoService.Instance().getQiniuToken(reply.as(PhotoService.QiniuTokenCallback.class));
        assertEquals("onUiFailure", reply.await().method);
        assertEquals(-1, reply.arg(0));
    }
}
