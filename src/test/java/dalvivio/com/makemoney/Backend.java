/*
 * Starts BackendServer on a free port, serving the given folder and keeping what is posted in a
 * fresh temporary directory that posted(path) reads back through BackendServer.postFile. It also
 * points the JVM-wide http.proxyHost and http.proxyPort properties at that port, so HTTP clients
 * that honor them reach this server whatever host the app names. Tests open it in
 * try-with-resources so that close always stops the server and clears both properties. awaitStart
 * does not touch the server and only polls Robolectric for started activities.
 */
package dalvivio.com.makemoney;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;

import com.sun.net.httpserver.HttpServer;

import java.io.Closeable;
import java.io.File;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;

import backend.BackendServer;

/** The stand-in backend on a free port, with the JVM's HTTP proxy pointed at it. */
final class Backend implements Closeable {
    final HttpServer server;
    final File posts;

    Backend(File folder) throws IOException {
        posts = Files.createTempDirectory("posts").toFile();
        server = BackendServer.start(0, folder, posts);
        // These properties are global to the JVM, so a second open Backend would redirect the
        // first one's traffic, and close must run to undo them.
        System.setProperty("http.proxyHost", "127.0.0.1");
        System.setProperty("http.proxyPort", String.valueOf(server.getAddress().getPort()));
    }

    /** What was posted to the path, "" when nothing was. */
    String posted(String path) throws IOException {
        File file = BackendServer.postFile(posts, path);
        return file.exists() ? new String(Files.readAllBytes(file.toPath()), StandardCharsets.UTF_8) : "";
    }

    @Override
    public void close() {
        server.stop(0);
        System.clearProperty("http.proxyHost");
        System.clearProperty("http.proxyPort");
    }

    /** Runs the main looper until an activity of the given class is started; other starts are passed over. */
    static Intent awaitStart(Activity activity, Class<?> target) throws InterruptedException {
        // 200 rounds of idling and a 50 ms sleep give roughly 10 seconds before failing; the sleep
        // lets background threads post their results to the main looper.
        for (int i = 0; i < 200; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            // Every queued start is drained each round; starts of other classes are dropped, so a
            // later check cannot see them.
            for (Intent intent; (intent = shadowOf(activity).getNextStartedActivity()) != null; ) {
                if (intent.getComponent().getClassName().equals(target.getName())) {
                    return intent;
                }
            }
            Thread.sleep(50);
        }
        throw new AssertionError(target.getName() + " was not started");
    }
}
