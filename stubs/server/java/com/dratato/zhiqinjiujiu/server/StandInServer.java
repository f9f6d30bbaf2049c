/*
 * STAND-IN: a plain stand-in for the app's backend (config/Constant.BASE_URL), which can't be had.
 * It is not the real server and models no business beyond what the app's screens read: it answers
 * each endpoint the code calls with the reply envelope {code, message, data} and stand-in records
 * loaded from stubs/server/data (class-path folder /stubdata/). Test-only code.
 *
 * Use:  StandInServer server = StandInServer.start();   // 127.0.0.1, a free port
 *       System.setProperty("zhiqinjiujiu.base_url", server.baseUrl());
 *       ...
 *       server.stop();
 * Or run it alone:  java ... com.dratato.zhiqinjiujiu.server.StandInServer [port]
 */
package com.dratato.zhiqinjiujiu.server;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.alibaba.fastjson.serializer.SerializerFeature;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpHandler;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.io.UnsupportedEncodingException;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/** The stand-in backend: an in-process HTTP server on 127.0.0.1 that answers the app's endpoints. */
public final class StandInServer {

    /** The system property the app's Retrofit client reads for its base URL. */
    public static final String BASE_URL_PROPERTY = "zhiqinjiujiu.base_url";

    private final HttpServer http;
    private final ExecutorService pool;
    private final StandInDispatcher dispatcher;
    /** Every request answered, oldest first: "endpoint code" (for tests that look at traffic). */
    private final List<String> log = Collections.synchronizedList(new ArrayList<String>());

    private StandInServer(HttpServer http, ExecutorService pool, StandInDispatcher dispatcher) {
        this.http = http;
        this.pool = pool;
        this.dispatcher = dispatcher;
    }

    /** Starts a server on 127.0.0.1 at a free port, with a fresh copy of the stand-in data. */
    public static StandInServer start() {
        return start(0);
    }

    /** Starts a server on 127.0.0.1 at the given port (0: a free one). */
    public static StandInServer start(int port) {
        try {
            HttpServer http = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
            ExecutorService pool = Executors.newFixedThreadPool(4, r -> {
                Thread t = new Thread(r, "stand-in-server");
                t.setDaemon(true);
                return t;
            });
            final StandInServer server = new StandInServer(http, pool, new StandInDispatcher(new StandInStore()));
            http.createContext("/", new HttpHandler() {
                @Override
                public void handle(HttpExchange exchange) throws IOException {
                    server.answer(exchange);
                }
            });
            http.setExecutor(pool);
            http.start();
            return server;
        } catch (IOException e) {
            throw new IllegalStateException("stand-in server could not start", e);
        }
    }

    /** e.g. "http://127.0.0.1:PORT/index.php/", the value for {@link #BASE_URL_PROPERTY}. */
    public String baseUrl() {
        return "http://127.0.0.1:" + port() + "/index.php/";
    }

    public int port() {
        return http.getAddress().getPort();
    }

    /** The data and sessions behind this server (tests may read what an action recorded). */
    public StandInStore store() {
        return dispatcher.store();
    }

    /** "endpoint code" for every request answered so far. */
    public List<String> requestLog() {
        synchronized (log) {
            return new ArrayList<>(log);
        }
    }

    public void stop() {
        http.stop(0);
        pool.shutdownNow();
    }

    // ------------------------------------------------------------------ request handling

    private void answer(HttpExchange ex) throws IOException {
        String path = ex.getRequestURI().getPath();
        if (path.startsWith("/static/") || path.startsWith("/h5/") || path.startsWith("/uploads/")) {
            serveAsset(ex, path);
            return;
        }
        StandInReply reply;
        String endpoint = "";
        try {
            Map<String, String> query = parseQuery(ex.getRequestURI().getRawQuery());
            endpoint = endpointOf(ex.getRequestURI().getPath(), query.get("s"));
            query.remove("s");
            StandInCall call = new StandInCall(endpoint);
            call.fields.putAll(query);
            readBody(ex, call);
            synchronized (dispatcher) {
                reply = dispatcher.dispatch(call);
            }
        } catch (Exception e) {
            reply = StandInReply.error("500", "服务器错误：" + e);
        }
        log.add(endpoint + " " + reply.code);
        JSONObject envelope = new JSONObject(true);
        envelope.put("code", reply.code);
        envelope.put("message", reply.message);
        envelope.put("data", reply.data);
        byte[] bytes = JSON.toJSONString(envelope, SerializerFeature.WriteMapNullValue,
                SerializerFeature.DisableCircularReferenceDetect)
                .replace(HOST, "http://127.0.0.1:" + port()).getBytes(StandardCharsets.UTF_8);
        ex.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
        ex.sendResponseHeaders(200, bytes.length);
        try (OutputStream out = ex.getResponseBody()) {
            out.write(bytes);
        }
    }

    /** Data files write image and page links as {host}/static/.. and {host}/h5/..; replies name this server. */
    static final String HOST = "{host}";

    /**
     * An uploaded file (its answered path /uploads/NAME or src /static/upload/NAME): its bytes;
     * /static/*: a small PNG (any name); /h5/*: a plain HTML page standing in for the server's web pages.
     */
    private void serveAsset(HttpExchange ex, String path) throws IOException {
        byte[] bytes = store().uploaded(path.substring(path.lastIndexOf('/') + 1));
        String type = java.net.URLConnection.guessContentTypeFromName(path);
        if (bytes != null && (path.startsWith("/uploads/") || path.startsWith("/static/upload/"))) {
            if (type == null) type = "application/octet-stream";
        } else if (path.startsWith("/uploads/")) {
            log.add(path + " 404");
            ex.sendResponseHeaders(404, -1);
            ex.close();
            return;
        } else if (path.startsWith("/static/")) {
            bytes = png(path);
            type = "image/png";
        } else {
            String name = path.substring("/h5/".length());
            bytes = ("<!DOCTYPE html><html><head><meta charset=\"utf-8\"><title>" + name + "</title></head>"
                    + "<body><h3>至亲久久</h3><p>替身页面：" + name + "</p></body></html>").getBytes(StandardCharsets.UTF_8);
            type = "text/html; charset=utf-8";
        }
        log.add(path + " 0");
        ex.getResponseHeaders().set("Content-Type", type);
        ex.sendResponseHeaders(200, bytes.length);
        try (OutputStream out = ex.getResponseBody()) {
            out.write(bytes);
        }
    }

    /** A 48x48 PNG in a colour taken from the name, so different images look different. */
    private static byte[] png(String name) throws IOException {
        java.awt.image.BufferedImage img = new java.awt.image.BufferedImage(48, 48, java.awt.image.BufferedImage.TYPE_INT_RGB);
        int rgb = 0x808080 | (name.hashCode() & 0x7F7F7F);
        for (int x = 0; x < 48; x++) {
            for (int y = 0; y < 48; y++) img.setRGB(x, y, rgb);
        }
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        javax.imageio.ImageIO.write(img, "png", out);
        return out.toByteArray();
    }

    /**
     * The endpoint key: the "s" query value (e.g. "api/login/login", "/api/Suorder/x") or, without
     * one, the path after /index.php/ (e.g. "index/getPricture"); lower case, no leading '/'.
     */
    static String endpointOf(String path, String s) {
        String e = s;
        if (e == null || e.isEmpty()) {
            e = path == null ? "" : path;
            int i = e.indexOf("index.php");
            if (i >= 0) e = e.substring(i + "index.php".length());
        }
        while (e.startsWith("/")) e = e.substring(1);
        while (e.endsWith("/")) e = e.substring(0, e.length() - 1);
        return e.toLowerCase();
    }

    private static void readBody(HttpExchange ex, StandInCall call) throws IOException {
        byte[] body = readAll(ex.getRequestBody());
        if (body.length == 0) return;
        String type = ex.getRequestHeaders().getFirst("Content-Type");
        type = type == null ? "" : type;
        String lower = type.toLowerCase();
        if (lower.startsWith("multipart/")) {
            parseMultipart(body, boundaryOf(type), call);
        } else if (lower.contains("json")) {
            String text = new String(body, StandardCharsets.UTF_8).trim();
            if (text.startsWith("{")) {
                JSONObject json = JSON.parseObject(text);
                for (Map.Entry<String, Object> e : json.entrySet()) {
                    Object v = e.getValue();
                    call.fields.put(e.getKey(), v == null ? "" : (v instanceof String ? (String) v : JSON.toJSONString(v)));
                }
            }
        } else {
            call.fields.putAll(parseQuery(new String(body, StandardCharsets.UTF_8)));
        }
    }

    static Map<String, String> parseQuery(String raw) {
        Map<String, String> out = new LinkedHashMap<>();
        if (raw == null || raw.isEmpty()) return out;
        for (String pair : raw.split("&")) {
            if (pair.isEmpty()) continue;
            int eq = pair.indexOf('=');
            String k = eq < 0 ? pair : pair.substring(0, eq);
            String v = eq < 0 ? "" : pair.substring(eq + 1);
            out.put(decode(k), decode(v));
        }
        return out;
    }

    private static String decode(String s) {
        try {
            return URLDecoder.decode(s, "UTF-8");
        } catch (UnsupportedEncodingException | IllegalArgumentException e) {
            return s;
        }
    }

    private static String boundaryOf(String contentType) {
        for (String part : contentType.split(";")) {
            part = part.trim();
            if (part.toLowerCase().startsWith("boundary=")) {
                String b = part.substring("boundary=".length());
                if (b.startsWith("\"") && b.endsWith("\"") && b.length() > 1) b = b.substring(1, b.length() - 1);
                return b;
            }
        }
        return "";
    }

    /** Splits a multipart/form-data body into text fields and files (by each part's headers). */
    private static void parseMultipart(byte[] body, String boundary, StandInCall call) {
        if (boundary.isEmpty()) return;
        byte[] delim = ("--" + boundary).getBytes(StandardCharsets.ISO_8859_1);
        int pos = indexOf(body, delim, 0);
        while (pos >= 0) {
            int start = pos + delim.length;
            if (start + 1 < body.length && body[start] == '-' && body[start + 1] == '-') break; // closing
            start = skipCrlf(body, start);
            int next = indexOf(body, delim, start);
            if (next < 0) break;
            int end = next;
            if (end >= 2 && body[end - 2] == '\r' && body[end - 1] == '\n') end -= 2;
            int headerEnd = indexOf(body, "\r\n\r\n".getBytes(StandardCharsets.ISO_8859_1), start);
            if (headerEnd >= 0 && headerEnd < end) {
                String headers = new String(body, start, headerEnd - start, StandardCharsets.UTF_8);
                byte[] content = new byte[end - (headerEnd + 4)];
                System.arraycopy(body, headerEnd + 4, content, 0, content.length);
                String name = headerParam(headers, "name");
                String filename = headerParam(headers, "filename");
                if (name != null) {
                    if (filename != null) {
                        call.files.add(new StandInCall.Upload(name, filename, content));
                    } else {
                        call.fields.put(name, new String(content, StandardCharsets.UTF_8));
                    }
                }
            }
            pos = next;
        }
    }

    private static String headerParam(String headers, String key) {
        for (String line : headers.split("\r\n")) {
            if (!line.toLowerCase().startsWith("content-disposition")) continue;
            for (String p : line.split(";")) {
                p = p.trim();
                if (p.startsWith(key + "=")) {
                    String v = p.substring(key.length() + 1);
                    if (v.startsWith("\"") && v.endsWith("\"") && v.length() > 1) v = v.substring(1, v.length() - 1);
                    return v;
                }
            }
        }
        return null;
    }

    private static int skipCrlf(byte[] b, int i) {
        if (i + 1 < b.length && b[i] == '\r' && b[i + 1] == '\n') return i + 2;
        return i;
    }

    private static int indexOf(byte[] hay, byte[] needle, int from) {
        outer:
        for (int i = Math.max(0, from); i <= hay.length - needle.length; i++) {
            for (int j = 0; j < needle.length; j++) {
                if (hay[i + j] != needle[j]) continue outer;
            }
            return i;
        }
        return -1;
    }

    private static byte[] readAll(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buf = new byte[8192];
        int n;
        while ((n = in.read(buf)) > 0) out.write(buf, 0, n);
        return out.toByteArray();
    }

    /** Runs the stand-in alone (for manual checks): prints its base URL and serves until killed. */
    public static void main(String[] args) throws InterruptedException {
        int port = args.length > 0 ? Integer.parseInt(args[0]) : 0;
        StandInServer server = start(port);
        System.out.println(server.baseUrl());
        System.out.flush();
        Thread.currentThread().join();
    }
}
