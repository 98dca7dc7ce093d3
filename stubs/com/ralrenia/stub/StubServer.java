// Stand-in for the app's backend (the api.*.example hosts named in TrainingApi), which can't be
// reached here: a plain file server on loopback with a request log. No logic beyond that.
package com.ralrenia.stub;

import com.sun.net.httpserver.Headers;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpHandler;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * Small HTTP server on 127.0.0.1 (ephemeral port) that answers every request from files in a data
 * folder and records what it received.
 *
 * Data files, looked up by the request path without its leading "/" and without any trailing "/"
 * (the query is not part of the lookup), first match wins:
 * <ol>
 *   <li>{@code <path>.<METHOD>.json}, e.g. {@code v2/user/login.POST.json} for POST /v2/user/login</li>
 *   <li>{@code <path>.json}, for any method, e.g. {@code v2/slides/home.json}</li>
 *   <li>{@code <path>} itself when it is a file, sent as raw bytes (downloads, e.g. {@code img/a.png})</li>
 * </ol>
 * A request with no matching file gets 404 with an empty body. Request bodies (POST/PUT, JSON or
 * uploads) are read whole and kept in the log.
 *
 * {@link #start()} sets the system property "ralrenia.api.base" (read by the app's
 * com.telvalio.base.HttpUtils) to this server's base URL, so the app sends every request here with
 * its own path and query; {@link #stop()} clears it again.
 */
public class StubServer {

    /** The app's server setting; must match com.telvalio.base.HttpUtils.API_BASE_PROPERTY. */
    public static final String API_BASE_PROPERTY = "ralrenia.api.base";

    /** One request as the server received it. */
    public static class Recorded {
        public final String method;
        /** Path and query as sent, e.g. "/v2/news/query_news_list?category_id=3&page_num=1". */
        public final String pathAndQuery;
        /** The x-token header, or null when the request had none. */
        public final String xToken;
        public final Headers headers;
        public final byte[] body;

        Recorded(String method, String pathAndQuery, Headers headers, byte[] body) {
            this.method = method;
            this.pathAndQuery = pathAndQuery;
            this.headers = headers;
            this.xToken = headers.getFirst("x-token");
            this.body = body;
        }

        public String path() {
            int q = pathAndQuery.indexOf('?');
            return q < 0 ? pathAndQuery : pathAndQuery.substring(0, q);
        }

        /** The query without "?", or "" when there is none. */
        public String query() {
            int q = pathAndQuery.indexOf('?');
            return q < 0 ? "" : pathAndQuery.substring(q + 1);
        }

        public String bodyText() {
            return new String(body, StandardCharsets.UTF_8);
        }

        @Override
        public String toString() {
            return method + " " + pathAndQuery + " x-token=" + xToken + " body=" + bodyText();
        }
    }

    private final File dataDir;
    private final List<Recorded> requests = Collections.synchronizedList(new ArrayList<Recorded>());
    private HttpServer server;
    private ExecutorService executor;
    private String baseUrl;

    public StubServer(File dataDir) {
        this.dataDir = dataDir;
    }

    /** Creates a server for dataDir and starts it (see {@link #start()}). */
    public static StubServer start(File dataDir) throws IOException {
        StubServer stubServer = new StubServer(dataDir);
        stubServer.start();
        return stubServer;
    }

    /**
     * Binds 127.0.0.1 on a free port, starts serving, points the app at it through the system
     * property and returns the base URL ("http://127.0.0.1:port").
     */
    public synchronized String start() throws IOException {
        server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
        server.createContext("/", new HttpHandler() {
            @Override
            public void handle(HttpExchange exchange) throws IOException {
                serve(exchange);
            }
        });
        executor = Executors.newCachedThreadPool();
        server.setExecutor(executor);
        server.start();
        baseUrl = "http://127.0.0.1:" + server.getAddress().getPort();
        System.setProperty(API_BASE_PROPERTY, baseUrl);
        return baseUrl;
    }

    public String getBaseUrl() {
        return baseUrl;
    }

    /** Stops serving and clears the system property if it still points here. */
    public synchronized void stop() {
        if (server != null) {
            server.stop(0);
            executor.shutdownNow();
            server = null;
        }
        if (baseUrl != null && baseUrl.equals(System.getProperty(API_BASE_PROPERTY))) {
            System.clearProperty(API_BASE_PROPERTY);
        }
    }

    /** A copy of the log, oldest first. */
    public List<Recorded> requests() {
        synchronized (requests) {
            return new ArrayList<>(requests);
        }
    }

    private void serve(HttpExchange exchange) throws IOException {
        try {
            String method = exchange.getRequestMethod().toUpperCase();
            String rawPath = exchange.getRequestURI().getRawPath();
            String rawQuery = exchange.getRequestURI().getRawQuery();
            byte[] body = readAll(exchange.getRequestBody());
            requests.add(new Recorded(method, rawQuery == null ? rawPath : rawPath + "?" + rawQuery,
                    exchange.getRequestHeaders(), body));

            File file = find(method, rawPath);
            if (file == null) {
                exchange.sendResponseHeaders(404, -1);
                return;
            }
            byte[] out = Files.readAllBytes(file.toPath());
            String type = file.getName().endsWith(".json") ? "application/json; charset=utf-8"
                    : Files.probeContentType(file.toPath());
            exchange.getResponseHeaders().set("Content-Type", type == null ? "application/octet-stream" : type);
            exchange.sendResponseHeaders(200, out.length == 0 ? -1 : out.length);
            if (out.length > 0) {
                OutputStream os = exchange.getResponseBody();
                os.write(out);
            }
        } finally {
            exchange.close();
        }
    }

    /** The data file for this request, or null (also for paths that try to leave dataDir). */
    private File find(String method, String rawPath) throws IOException {
        String path = URLDecoder.decode(rawPath.replace("+", "%2B"), "UTF-8");
        while (path.startsWith("/")) {
            path = path.substring(1);
        }
        while (path.endsWith("/")) {
            path = path.substring(0, path.length() - 1);
        }
        if (path.isEmpty() || ("/" + path + "/").contains("/../") || path.contains("\\")) {
            return null;
        }
        String[] candidates = {path + "." + method + ".json", path + ".json", path};
        for (String candidate : candidates) {
            File file = new File(dataDir, candidate);
            if (file.isFile()) {
                return file;
            }
        }
        return null;
    }

    private static byte[] readAll(InputStream in) throws IOException {
        ByteArrayOutputStream buffer = new ByteArrayOutputStream();
        byte[] chunk = new byte[8192];
        int n;
        while ((n = in.read(chunk)) != -1) {
            buffer.write(chunk, 0, n);
        }
        return buffer.toByteArray();
    }
}
