package testsupport;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import org.junit.rules.ExternalResource;

import java.util.function.BooleanSupplier;

import server.StubServer;

/**
 * Starts the server stand-in on a free port of this machine for one test and points the app's
 * base-URL setting (config.ApiConfig reads the system property mudtab.api.url) at it.
 */
public class ServerRule extends ExternalResource {
    public static final String URL_PROPERTY = "mudtab.api.url";
    private StubServer server;

    @Override
    protected void before() {
        server = StubServer.start(0);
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
