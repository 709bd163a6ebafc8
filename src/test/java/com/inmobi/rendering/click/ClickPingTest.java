/*
 * Checks, against a local JDK HttpServer that records each request's method and URI, that the
 * objects built as c$1, c$2 and c$3 send GET requests when run() is called directly on the test
 * thread. Because run() is synchronous, the recorded list can be asserted right after.
 */
package com.inmobi.rendering.click;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.sun.net.httpserver.HttpServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;

import java.io.IOException;
import java.net.InetSocketAddress;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

public class ClickPingTest {
    /**
     * The server handler adds from its own thread while assertions read from the test thread,
     * hence a concurrent list.
     */
    private final List<String> requests = new CopyOnWriteArrayList<>();
    private HttpServer server;
    private String base;

    @Before
    public void startServer() throws IOException {
        // Port 0 lets the system pick a free port; base is then built from the port actually
        // bound.
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/", exchange -> {
            requests.add(exchange.getRequestMethod() + " " + exchange.getRequestURI());
            // A response length of -1 sends the headers with no body, so each client sees an empty
            // 200.
            exchange.sendResponseHeaders(200, -1);
            exchange.close();
        });
        server.start();
        base = "http://127.0.0.1:" + server.getAddress().getPort();
    }

    @After
    public void stopServer() {
        server.stop(0);
    }

    @Test
    public void clickIsPingedOverHttpAndForWebView() {
        new c$1(new c(), base + "/click?id=1", false).run();
        new c$3(new c(), base + "/click?id=3", true).run();
        // Both URLs arrive as plain GETs in call order, whatever the third constructor argument.
        assertEquals(List.of("GET /click?id=1", "GET /click?id=3"), requests);
    }

    @Test
    public void parametersAreSentAndFailuresReported() {
        new c$2(new c(), base + "/click", Collections.singletonMap("ad id", "7")).run();
        // The map is sent as a query string, and the space in "ad id" is form-encoded as +, giving
        // ad+id=7.
        assertEquals(List.of("GET /click?ad+id=7"), requests);

        // With the server stopped, the next request cannot connect; the test expects the resulting
        // IOException to be found at com.inmobi.commons.core.d.c.a().b.a.
        server.stop(0);
        new c$2(new c(), base + "/click", Collections.emptyMap()).run();
        assertTrue(com.inmobi.commons.core.d.c.a().b.a instanceof IOException);
    }
}
