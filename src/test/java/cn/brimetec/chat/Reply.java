/*
 * Lets a test wait on a callback interface. as wraps this Reply in a dynamic proxy, invoke keeps
 * the first real call, and await runs the Robolectric main looper, where OKHttpHelper posts its
 * results, until that call arrives. server keeps one AppServer in a static field and points
 * api.server at it again on each call.
 */
package cn.brimetec.chat;

import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import cn.brimetec.chat.server.AppServer;

import java.io.IOException;
import java.lang.reflect.InvocationHandler;
import java.lang.reflect.Method;
import java.lang.reflect.Proxy;
import java.util.function.BooleanSupplier;

/**
 * Records the first call made on any callback interface, runs the main looper until something
 * arrives, and starts the app-server stand-in that
 * the "api.server" setting points requests at.
 */
public class Reply implements InvocationHandler {
    private static AppServer server;
    public String method;
    public Object[] args;

    public static AppServer server() throws IOException {
        if (server == null) {
            server = new AppServer(0);
        }
        System.setProperty("api.server", server.url());
        return server;
    }

    @SuppressWarnings("unchecked")
    public <T> T as(Class<T> type) {
        return (T) Proxy.newProxyInstance(type.getClassLoader(), new Class<?>[]{type}, this);
    }

    @Override
    public Object invoke(Object proxy, Method m, Object[] a) throws Exception {
        if (m.getDeclaringClass() == Object.class) {
            // equals, hashCode and toString are answered by the Reply itself, so they never count
            // as the callback.
            return m.invoke(this, a);
        }
        // Only the first callback call is kept; later ones are ignored, and null is returned for
        // every call.
        if (method == null) {
            method = m.getName();
            args = a == null ? new Object[0] : a;
        }
        return null;
    }

    /** Runs the main looper until the callback has been called, for at most ten seconds. */
    public Reply await() throws InterruptedException {
        idleUntil(() -> method != null);
        assertNotNull("no callback", method);
        return this;
    }

    public static void idleUntil(BooleanSupplier done) throws InterruptedException {
        long end = System.currentTimeMillis() + 10000;
        while (!done.getAsBoolean() && System.currentTimeMillis() < end) {
            // Posted results run only while the main looper is idled here, and the 5 ms sleep
            // gives OkHttp's thread time to answer. After ten seconds the loop stops, and the
            // assertion in await fails.
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(5);
        }
    }

    public Object arg(int i) {
        return args[i];
    }
}
