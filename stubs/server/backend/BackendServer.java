/*
 * Stand-in for the app's backend (www.apps.example and api.example, not reachable here), on the
 * JDK's HTTP server. A GET answers the file under the served folder at the request's path (404
 * when there is none); a POST keeps the posted form, appended to a file named after the path in
 * the posts folder and printed, and answers 200. It routes by path, so it also serves the
 * absolute-form requests a client sends through a proxy: run the app with
 * http.proxyHost=127.0.0.1 and http.proxyPort=PORT.
 *
 * java stubs/server/backend/BackendServer.java PORT [FOLDER] [POSTS]
 */
package backend;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpHandler;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;

public class BackendServer {
    public static HttpServer start(int port, final File folder, final File posts) throws IOException {
        HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        server.createContext("/", new HttpHandler() {
            @Override
            public void handle(HttpExchange exchange) throws IOException {
                String path = exchange.getRequestURI().getPath();
                byte[] answer;
                int code = 200;
                if ("POST".equals(exchange.getRequestMethod())) {
                    byte[] form = readAll(exchange.getRequestBody());
                    posts.mkdirs();
                    try (OutputStream out = new FileOutputStream(postFile(posts, path), true)) {
                        out.write(form);
                        out.write('\n');
                    }
                    System.out.println("POST " + path + " " + new String(form, StandardCharsets.UTF_8));
                    answer = "ok".getBytes(StandardCharsets.UTF_8);
                } else {
                    File file = new File(folder, path);
                    if (file.isFile()) {
                        answer = Files.readAllBytes(file.toPath());
                    } else {
                        code = 404;
                        answer = "not found".getBytes(StandardCharsets.UTF_8);
                    }
                }
                exchange.sendResponseHeaders(code, answer.length);
                try (OutputStream out = exchange.getResponseBody()) {
                    out.write(answer);
                }
            }
        });
        server.start();
        return server;
    }

    /** The file in the posts folder that keeps what is posted to path. */
    public static File postFile(File posts, String path) {
        return new File(posts, path.substring(1).replace('/', '_'));
    }

    static byte[] readAll(InputStream in) throws IOException {
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        byte[] buffer = new byte[4096];
        for (int n; (n = in.read(buffer)) > 0; ) {
            bytes.write(buffer, 0, n);
        }
        return bytes.toByteArray();
    }

    public static void main(String[] args) throws IOException {
        File folder = new File(args.length > 1 ? args[1] : "stubs/server/www");
        File posts = new File(args.length > 2 ? args[2] : "target/posts");
        HttpServer server = start(Integer.parseInt(args[0]), folder, posts);
        System.out.println("serving " + folder + " on 127.0.0.1:" + server.getAddress().getPort());
    }
}
