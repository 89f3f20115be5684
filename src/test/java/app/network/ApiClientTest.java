/*
 * Tests ApiClient against a local HttpServer on a free port, with the base.url system property
 * pointing requests at it. The handler records each request's path, token and guid headers and
 * body into seen, then answers with the envelope stored in reply. call sends the register request
 * with one parameter and blocks until either ApiCallback method has run. Each test then checks the
 * recorded request, the envelope split and the login state in SharedPrefs.
 */
package app.network;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.google.gson.JsonObject;
import com.sun.net.httpserver.HttpServer;
import com.valneria.gogogo.gobean.GoGuidBean;
import com.valneria.gogogo.gobean.GoUserBean;

import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.Map;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import app.core.SharedPrefs;
import testing.Await;

/** The envelope split of ApiClient/ApiCallback, the headers it sends, and the login state they read. */
@RunWith(RobolectricTestRunner.class)
public class ApiClientTest {
    private HttpServer server;
    /**
     * Written on the server's thread and read after call returns; each request overwrites every
     * key, so it shows only the latest request.
     */
    private final Map<String, String> seen = new HashMap<>();
    /**
     * Must be set before a request arrives; call sets it first.
     */
    private String reply;

    @Before
    public void start() throws Exception {
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/", exchange -> {
            seen.put("path", exchange.getRequestURI().getPath());
            // getFirst returns null for an absent header, so a null value here means the header
            // was not sent.
            seen.put("token", exchange.getRequestHeaders().getFirst("access-token"));
            seen.put("guid", exchange.getRequestHeaders().getFirst("guid"));
            seen.put("body", new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8));
            byte[] out = reply.getBytes(StandardCharsets.UTF_8);
            exchange.sendResponseHeaders(200, out.length);
            try (OutputStream os = exchange.getResponseBody()) {
                os.write(out);
            }
        });
        server.start();
        // The trailing slash lets relative service paths resolve under the root, as the recorded
        // path "/app/device-register" shows.
        System.setProperty("base.url", "http://127.0.0.1:" + server.getAddress().getPort() + "/");
    }

    @After
    public void stop() {
        server.stop(0);
        // Cleared so later tests do not send requests to this stopped server.
        System.clearProperty("base.url");
    }

    private Object[] call(String envelope) throws Exception {
        reply = envelope;
        // Slots: 0 the data on success, 1 and 2 the code and message on error, 3 set by either
        // method to end the wait.
        Object[] result = new Object[4];
        Map<String, Object> params = new HashMap<>();
        params.put("achiness", "0812345678");
        ApiClient.getInstance().create(ApiService.class).register(RequestParams.toBody(params))
                .enqueue(new ApiCallback<GoGuidBean>() {
                    @Override
                    public void onSuccess(GoGuidBean data) {
                        result[0] = data;
                        result[3] = true;
                    }

                    @Override
                    public void onError(int code, String msg) {
                        result[1] = code;
                        result[2] = msg;
                        result[3] = true;
                    }
                });
        // Waiting on slot 3 ends on success and on error alike, so a refused envelope still lets
        // call return.
        Await.until(() -> result[3] != null);
        return result;
    }

    @Test
    public void zeroCodeHandsOnDataAndOtherCodesReachOnError() throws Exception {
        // Code 0 goes to onSuccess with the "data" object parsed into the bean.
        Object[] ok = call("{\"code\":0,\"msg\":\"\",\"data\":{\"guid\":\"g-1\"}}");
        assertEquals("g-1", ((GoGuidBean) ok[0]).getGuid());
        assertEquals("/app/device-register", seen.get("path"));
        // The parameter map is sent as a JSON body, its key kept as given.
        assertEquals("0812345678", JsonObjectOf(seen.get("body")).get("achiness").getAsString());

        // A non-zero code goes to onError with the envelope's code and msg, and onSuccess is not
        // called.
        Object[] refused = call("{\"code\":500,\"msg\":\"verify\",\"data\":null}");
        assertNull(refused[0]);
        assertEquals(500, refused[1]);
        assertEquals("verify", refused[2]);
    }

    @Test
    public void storedUserAndGuidGoAsHeaders() throws Exception {
        assertFalse(SharedPrefs.isLoggedIn());
        call("{\"code\":0,\"data\":null}");
        // With no stored user, no access-token header is sent.
        assertNull(seen.get("token"));

        GoUserBean user = new GoUserBean();
        user.setAccessToken("tok-9");
        user.setMobile("0812345678");
        SharedPrefs.putObject("gouser", user);
        // The user is stored under "gouser" and the guid under "goguid", the keys the client reads
        // for the token and guid headers.
        SharedPrefs.putString2("goguid", "g-7");
        assertTrue(SharedPrefs.isLoggedIn());
        assertEquals("0812345678", SharedPrefs.getUserMobile());
        call("{\"code\":0,\"data\":null}");
        assertEquals("tok-9", seen.get("token"));
        assertEquals("g-7", seen.get("guid"));

        // Removing the stored user is enough to report logged out again.
        SharedPrefs.remove2("gouser");
        assertFalse(SharedPrefs.isLoggedIn());
    }

    private static JsonObject JsonObjectOf(String json) {
        return com.google.gson.JsonParser.parseString(json).getAsJsonObject();
    }
}
