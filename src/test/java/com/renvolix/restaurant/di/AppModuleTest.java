/*
 * Checks the headers the app's HTTP client adds to each request. A JDK HttpServer on a loopback
 * port records each request's headers and answers 200 with no body. call() sends a GET through the
 * call factory of the Retrofit instance from MyApplication's component, so the app's own
 * interceptors run, and returns the headers of the latest request. The tests check that the token
 * header carries the token saved in SpUtil or is absent without one, that time falls within the
 * call's window, that sign is the lowercase hex MD5 of uuid, and that uuid changes between calls.
 * The server is created before each test and stopped after it.
 */
package com.renvolix.restaurant.di;

import com.renvolix.restaurant.config.Constant;
import com.renvolix.restaurant.config.MyApplication;
import com.renvolix.restaurant.util.SpUtil;
import com.sun.net.httpserver.Headers;
import com.sun.net.httpserver.HttpServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.math.BigInteger;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;
import okhttp3.Request;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

/** The app's Retrofit client, as MyApplication's component hands it out, signs each request. */
@RunWith(RobolectricTestRunner.class)
public class AppModuleTest {
    private HttpServer server;
    /**
     * Appended by the server's handler before it sends the response, so once execute() returns,
     * the call's headers are the last entry.
     */
    private final List<Headers> seen = new ArrayList<>();

    @Before
    public void startServer() throws Exception {
        // Port 0 lets the system pick a free port, and backlog 0 uses the system default.
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/", ex -> {
            seen.add(ex.getRequestHeaders());
            // A length of -1 tells HttpServer that the response has no body.
            ex.sendResponseHeaders(200, -1);
            ex.close();
        });
        server.start();
    }

    @After
    public void stopServer() {
        server.stop(0);
    }

    private Headers call() throws Exception {
        Call.Factory client = MyApplication.getInstance().getAppComponent().retrofit().callFactory();
        // The call factory is handed an absolute URL, so this local server receives the request
        // whatever base URL Retrofit holds.
        String url = "http://127.0.0.1:" + server.getAddress().getPort() + "/api/home/statis";
        // Closing the response releases its connection before the next call.
        client.newCall(new Request.Builder().url(url).build()).execute().close();
        return seen.get(seen.size() - 1);
    }

    private static String md5(String s) throws Exception {
        byte[] d = MessageDigest.getInstance("MD5").digest(s.getBytes(StandardCharsets.UTF_8));
        // Signum 1 reads the digest as non-negative, and %032x pads leading zeros: a digest
        // starting with byte 0x0a gives "0a…", not "a…".
        return String.format("%032x", new BigInteger(1, d));
    }

    @Test
    public void signsEachRequestAndSendsTheSavedToken() throws Exception {
        // The token is saved before the first call so the client can read it when building the
        // headers.
        SpUtil.put(Constant.USER_TOKEN, "t-123");
        // Taken before the call, so the time header must lie between this value and the moment the
        // assertion runs.
        long before = System.currentTimeMillis();
        Headers first = call();
        Headers second = call();

        assertEquals("t-123", first.getFirst("token"));
        long time = Long.parseLong(first.getFirst("time"));
        assertTrue(time >= before && time <= System.currentTimeMillis());
        assertEquals(md5(first.getFirst("uuid")), first.getFirst("sign"));
        // Two calls in a row must carry different uuids, and therefore different signs.
        assertNotEquals(first.getFirst("uuid"), second.getFirst("uuid"));
    }

    @Test
    public void sendsNoTokenBeforeLogin() throws Exception {
        // Nothing is saved to SpUtil here, and Robolectric gives each test a fresh application, so
        // no token should be sent.
        Headers h = call();

        assertNull(h.getFirst("token"));
        assertEquals(md5(h.getFirst("uuid")), h.getFirst("sign"));
    }
}
