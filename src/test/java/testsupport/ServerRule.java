package testsupport;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.alibaba.android.arouter.launcher.ARouter;
import com.example.lib_common.http.entity.LoginEntity;
import com.google.gson.Gson;
import com.google.gson.JsonObject;

import org.junit.rules.ExternalResource;
import org.robolectric.RuntimeEnvironment;

import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.util.Base64;
import java.util.function.BooleanSupplier;

import okhttp3.FormBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

import local.AppInitializer;
import server.StubServer;

/**
 * Starts the server stand-in on a free port of this machine for one test and points the app's
 * base-URL setting (config.ApiConfig reads the system property mudtab.api.url) at it.
 */
public class ServerRule extends ExternalResource {
    public static final String URL_PROPERTY = "mudtab.api.url";
    /**
     * The port of the first test's server; later tests reuse it, because the app's repositories
     * and view model factories are singletons that keep the ApiService (and its base URL) they
     * were first built with, and Robolectric keeps static state from test to test.
     */
    private static int port;
    private StubServer server;

    @Override
    protected void before() {
        // ARouter, too, keeps the first test's application: started again on this test's, as MyApplication starts it.
        ARouter.openDebug();
        ARouter.getInstance().destroy();
        AppInitializer.getInstance().init(RuntimeEnvironment.getApplication());
        server = StubServer.start(port);
        port = server.getPort();
        System.setProperty(URL_PROPERTY, server.getBaseUrl());
    }

    @Override
    protected void after() {
        server.stop();
        System.clearProperty(URL_PROPERTY);
    }

    public StubServer server() {
        return server;
    }

    /**
     * Logs {@code phone} in on the server by SMS code, as a user would, and returns the login the
     * app keeps (hand it to the app's session to start a test logged in).
     */
    public LoginEntity login(String phone) {
        String mobile = Base64.getEncoder().encodeToString(phone.getBytes(StandardCharsets.UTF_8));
        post("sms/send_code.php", new FormBody.Builder().add("mobile", mobile).add("type", "25").build());
        JsonObject reply = post("login/reg_login.php", new FormBody.Builder().add("type", "1")
                .add("mobile_encode", mobile).add("verify_code", server.lastSmsCode(phone)).add("device_token", "").build());
        return new Gson().fromJson(reply.get("data"), LoginEntity.class);
    }

    private JsonObject post(String path, FormBody body) {
        Request request = new Request.Builder().url(server.getBaseUrl() + path).post(body).build();
        try (Response response = new OkHttpClient().newCall(request).execute()) {
            return new Gson().fromJson(response.body().string(), JsonObject.class);
        } catch (IOException e) {
            throw new AssertionError(e);
        }
    }

    /** Runs the main looper until {@code condition} holds (network replies arrive on it); fails after 10 s. */
    public static void await(BooleanSupplier condition) {
        long end = System.currentTimeMillis() + 10_000;
        while (true) {
            shadowOf(Looper.getMainLooper()).idle();
            if (condition.getAsBoolean()) {
                return;
            }
            if (System.currentTimeMillis() > end) {
                throw new AssertionError("condition not met in 10 s");
            }
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
    }
}
