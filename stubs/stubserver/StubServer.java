/*
 * Stand-in for the app's outside servers (the overtime sync server, the feedback service and the
 * base library's servers), which can't be had: a small HTTP server on this machine, JDK only
 * (com.sun.net.httpserver) with Gson, that keeps what it is sent. The app reaches it when the
 * system property "server.address" (ServerAddress) points at it. Run it alone with
 * `java -cp target/classes:<gson> stubserver.StubServer [port]`, or start it in-process with start().
 * Each service registers its paths in its own file (see the handlers registered below).
 */
package stubserver;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.io.UnsupportedEncodingException;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public class StubServer {

    /** One path's answer: gets the request, returns the response body (JSON, or an HTML page). */
    public interface Route {
        String handle(Request request) throws Exception;
    }

    /** What a route is given: method, query and form parameters, and the raw body. */
    public static class Request {
        public final String method;
        public final String path;
        public final Map<String, String> params;
        public final String body;

        Request(String method, String path, Map<String, String> params, String body) {
            this.method = method;
            this.path = path;
            this.params = params;
            this.body = body;
        }

        public String param(String name) {
            return params.get(name);
        }
    }

    private final Map<String, Route> routes = new ConcurrentHashMap<>();
    private HttpServer server;

    public void route(String path, Route route) {
        routes.put(path, route);
    }

    /** Starts a server on 127.0.0.1 (port 0 picks a free one) with every service's paths. */
    public static StubServer start(int port) throws IOException {
        StubServer s = new StubServer();
        // Each service adds its paths here.
        SyncService.register(s);
        FeedbackService.register(s);
        BaseLibService.register(s);
        s.server = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        s.server.createContext("/", s::serve);
        s.server.start();
        return s;
    }

    public int port() {
        return server.getAddress().getPort();
    }

    /** The value for the "server.address" setting. */
    public String address() {
        return "http://127.0.0.1:" + port();
    }

    public void stop() {
        server.stop(0);
    }

    private void serve(HttpExchange ex) throws IOException {
        String path = ex.getRequestURI().getPath();
        Route route = routes.get(path);
        int status = 200;
        String out;
        try {
            String body = read(ex.getRequestBody());
            Map<String, String> params = new LinkedHashMap<>();
            parseForm(ex.getRequestURI().getRawQuery(), params);
            String type = ex.getRequestHeaders().getFirst("Content-Type");
            if (type != null && type.startsWith("application/x-www-form-urlencoded")) {
                parseForm(body, params);
            }
            if (route == null) {
                status = 404;
                out = "{\"code\":404,\"msg\":\"no such path\"}";
            } else {
                out = route.handle(new Request(ex.getRequestMethod(), path, params, body));
            }
        } catch (Exception e) {
            status = 500;
            out = "{\"code\":500,\"msg\":\"" + String.valueOf(e.getMessage()).replace("\"", "'") + "\"}";
        }
        byte[] bytes = out.getBytes(StandardCharsets.UTF_8);
        ex.getResponseHeaders().set("Content-Type", (out.startsWith("<") ? "text/html" : "application/json") + "; charset=utf-8");
        ex.sendResponseHeaders(status, bytes.length);
        try (OutputStream os = ex.getResponseBody()) {
            os.write(bytes);
        }
    }

    private static String read(InputStream in) throws IOException {
        ByteArrayOutputStream buf = new ByteArrayOutputStream();
        byte[] b = new byte[4096];
        int n;
        while ((n = in.read(b)) > 0) {
            buf.write(b, 0, n);
        }
        return new String(buf.toByteArray(), StandardCharsets.UTF_8);
    }

    private static void parseForm(String form, Map<String, String> into) throws UnsupportedEncodingException {
        if (form == null || form.isEmpty()) {
            return;
        }
        for (String pair : form.split("&")) {
            int eq = pair.indexOf('=');
            String k = eq < 0 ? pair : pair.substring(0, eq);
            String v = eq < 0 ? "" : pair.substring(eq + 1);
            into.put(URLDecoder.decode(k, "UTF-8"), URLDecoder.decode(v, "UTF-8"));
        }
    }

    public static void main(String[] args) throws IOException {
        StubServer s = start(args.length > 0 ? Integer.parseInt(args[0]) : 8089);
        System.out.println("stub server on " + s.address());
    }
}
