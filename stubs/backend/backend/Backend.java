// Stand-in for the app's servers (the https://*.example hosts in the code): a plain HTTPS server on this
// machine. The code's hosts reach it through stubs/hosts (-Djdk.net.hosts.file) and its certificate through
// stubs/backend-trust.p12 (-Djavax.net.ssl.trustStore); the server's key is stubs/backend-server.p12
// (PKCS12, password "changeit", made once with keytool; its SubjectAltName lists every host in stubs/hosts).
// Requests are read in the code's own encoding (form parameters, Base64 of DES3) through the code's DES3
// classes; answers are {"rt":"1","data":...} / {"rt":"0","error":...,"data":{"message":...}} as ParentHttp
// reads them, built from in-memory state (Shop.java).
package backend;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpHandler;
import com.sun.net.httpserver.HttpsConfigurator;
import com.sun.net.httpserver.HttpsServer;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.security.KeyStore;
import java.util.LinkedHashMap;
import java.util.Locale;
import java.util.Map;
import java.util.concurrent.Executors;

import javax.net.ssl.KeyManagerFactory;
import javax.net.ssl.SSLContext;

public final class Backend {
    /** JVM-wide key under which the one running server is kept (Robolectric may load this class more than once). */
    private static final String SERVER_KEY = "backend.server";
    private static final String PASSWORD = "changeit";
    private static final Gson GSON = new GsonBuilder().serializeNulls().disableHtmlEscaping().create();

    private static Shop shop;

    private Backend() {
    }

    /** Starts the server on 443 of the address the hosts file gives the code's hosts (127.0.0.1) (or re-points a running one at this class's fresh state). */
    public static synchronized void start() {
        shop = new Shop();
        HttpHandler handler = Backend::handle;
        Object running = System.getProperties().get(SERVER_KEY);
        if (running instanceof HttpsServer) {
            HttpsServer server = (HttpsServer) running;
            server.removeContext("/");
            server.createContext("/", handler);
            return;
        }
        try {
            KeyStore ks = KeyStore.getInstance("PKCS12");
            try (InputStream in = new FileInputStream(stubsFile("backend-server.p12"))) {
                ks.load(in, PASSWORD.toCharArray());
            }
            KeyManagerFactory kmf = KeyManagerFactory.getInstance(KeyManagerFactory.getDefaultAlgorithm());
            kmf.init(ks, PASSWORD.toCharArray());
            SSLContext ssl = SSLContext.getInstance("TLS");
            ssl.init(kmf.getKeyManagers(), null, null);
            HttpsServer server = HttpsServer.create(new InetSocketAddress(java.net.InetAddress.getByName("api.example"),
                    Integer.getInteger("backend.port", 443)), 50);
            server.setHttpsConfigurator(new HttpsConfigurator(ssl));
            server.setExecutor(Executors.newCachedThreadPool(r -> {
                Thread t = new Thread(r, "backend");
                t.setDaemon(true);
                return t;
            }));
            server.createContext("/", handler);
            server.start();
            System.getProperties().put(SERVER_KEY, server);
        } catch (Exception e) {
            throw new IllegalStateException("backend stand-in could not start", e);
        }
    }

    /** Stops the server once the app's requests in flight (xUtils' HTTP tasks, the image loaders' loads (Universal Image Loader, Glide)) are answered and their answers shown, so that none lands in the next test. */
    public static synchronized void stop() {
        long deadline = System.currentTimeMillis() + 30_000;
        while ((busy("HTTP_EXECUTOR") || busy("CACHE_EXECUTOR") || loadingImages() || loadingGlide() || !org.robolectric.shadows.ShadowLooper.shadowMainLooper().isIdle())
                && System.currentTimeMillis() < deadline) {
            try {
                Thread.sleep(5);
            } catch (InterruptedException e) {
                throw new IllegalStateException(e);
            }
            org.robolectric.shadows.ShadowLooper.idleMainLooper(); // what is due now: the clock stays, so no timer of the screens starts another
        }
        Object running = System.getProperties().remove(SERVER_KEY);
        if (running instanceof HttpsServer) {
            ((HttpsServer) running).stop(0);
        }
    }

    /** Whether Universal Image Loader's threads run or hold a load, whose picture would be shown in the next test. */
    private static boolean loadingImages() {
        com.nostra13.universalimageloader.core.ImageLoader loader = com.nostra13.universalimageloader.core.ImageLoader.getInstance();
        if (!loader.isInited()) {
            return false;
        }
        Object engine = field(loader.getClass(), "engine", loader);
        for (String name : new String[] {"taskDistributor", "taskExecutor", "taskExecutorForCachedImages"}) {
            if (busy(field(engine.getClass(), name, engine))) {
                return true;
            }
        }
        return false;
    }

    /** Whether Glide's threads run or hold a load, whose picture would be shown in the next test. */
    private static boolean loadingGlide() {
        Object glide = field(com.bumptech.glide.Glide.class, "glide", null);
        if (glide == null) {
            return false;
        }
        Object engine = field(com.bumptech.glide.Glide.class, "engine", glide);
        Object factory = field(com.bumptech.glide.load.engine.Engine.class, "engineJobFactory", engine);
        for (String name : new String[] {"diskCacheExecutor", "sourceExecutor", "sourceUnlimitedExecutor", "animationExecutor"}) {
            if (busy(field(com.bumptech.glide.load.engine.executor.GlideExecutor.class, "delegate", field(factory.getClass(), name, factory)))) {
                return true;
            }
        }
        return false;
    }

    /** Whether this executor of xUtils' HTTP tasks (HttpTask's own) runs or holds one. */
    private static boolean busy(String executor) {
        return busy(((org.xutils.common.task.PriorityExecutor) field(org.xutils.http.HttpTask.class, executor, null)).getThreadPoolExecutor());
    }

    /** Whether this pool of threads runs or holds a task. */
    private static boolean busy(Object pool) {
        return pool instanceof java.util.concurrent.ThreadPoolExecutor && (((java.util.concurrent.ThreadPoolExecutor) pool).getActiveCount() > 0
                || !((java.util.concurrent.ThreadPoolExecutor) pool).getQueue().isEmpty());
    }

    /** The library's private field {@code name} of {@code of} (null: a static one). */
    private static Object field(Class<?> c, String name, Object of) {
        try {
            java.lang.reflect.Field f = c.getDeclaredField(name);
            f.setAccessible(true);
            return f.get(of);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }

    /** The state the server answers from, for tests (sent codes, orders, switches). */
    public static Shop shop() {
        return shop;
    }

    /** Payment answers "unpaid" unless a test sets this. */
    public static void setPaymentSucceeds(boolean paid) {
        Shop.paymentSucceeds = paid;
    }

    /** The daily sign-in answers "not signed in" unless a test sets this. */
    public static void setSignedIn(boolean signedIn) {
        Shop.signedIn = signedIn;
    }

    private static File stubsFile(String name) {
        String dir = System.getProperty("backend.dir");
        if (dir == null) {
            String hosts = System.getProperty("jdk.net.hosts.file");
            dir = hosts != null ? new File(hosts).getAbsoluteFile().getParent() : "stubs";
        }
        return new File(dir, name);
    }

    private static void handle(HttpExchange ex) throws IOException {
        byte[] out;
        String type = "application/json; charset=utf-8";
        int status = HttpURLConnection.HTTP_OK;
        try {
            String path = ex.getRequestURI().getPath();
            if (path.startsWith("/img/")) {
                out = Images.png(path.substring(5));
                type = "image/png";
            } else if (path.startsWith("/app/")) { // the release package the version check offers (its download)
                out = shop.release(path.substring(5));
                type = "application/vnd.android.package-archive";
                if (out == null) {
                    status = HttpURLConnection.HTTP_NOT_FOUND;
                    out = new byte[0];
                }
            } else {
                Request req = Request.read(ex);
                Object answer = shop.answer(req);
                out = GSON.toJson(answer).getBytes(StandardCharsets.UTF_8);
                if (Boolean.getBoolean("backend.log")) {
                    System.out.println("BACKEND " + req.host + path + " " + req.params + " -> " + new String(out, StandardCharsets.UTF_8));
                }
            }
        } catch (Throwable t) {
            t.printStackTrace();
            status = HttpURLConnection.HTTP_INTERNAL_ERROR;
            out = ("{\"rt\":\"0\",\"error\":\"500\",\"data\":{\"message\":\"" + t + "\"}}").getBytes(StandardCharsets.UTF_8);
        }
        ex.getResponseHeaders().set("Content-Type", type);
        ex.sendResponseHeaders(status, out.length);
        try (OutputStream os = ex.getResponseBody()) {
            os.write(out);
        }
    }

    /** One request: host, path route ("controller/action", lower case), and decoded parameters. */
    public static final class Request {
        public final String host;
        public final String path;
        public final String route;
        public final Map<String, String> params = new LinkedHashMap<>();

        Request(String host, String path) {
            this.host = host;
            this.path = path;
            String[] parts = path.replaceAll("/+", "/").replaceAll("^/|/$", "").split("/");
            int n = parts.length;
            this.route = (n >= 2 ? parts[n - 2] + "/" + parts[n - 1] : parts[n - 1]).toLowerCase(Locale.ROOT);
        }

        public String get(String name) {
            String v = params.get(name);
            return v == null ? "" : v;
        }

        public int getInt(String name, int dflt) {
            try {
                return Integer.parseInt(get(name).trim());
            } catch (NumberFormatException e) {
                return dflt;
            }
        }

        static Request read(HttpExchange ex) throws IOException {
            String host = ex.getRequestHeaders().getFirst("Host");
            Request r = new Request(host == null ? "" : host.replaceAll(":\\d+$", ""), ex.getRequestURI().getPath());
            String query = ex.getRequestURI().getRawQuery();
            if (query != null) {
                r.form(query);
            }
            byte[] body = readAll(ex.getRequestBody());
            String ct = ex.getRequestHeaders().getFirst("Content-Type");
            if (ct != null && ct.toLowerCase(Locale.ROOT).startsWith("multipart/")) {
                r.multipart(body, ct.replaceAll("(?i).*boundary=\"?([^\";]+)\"?.*", "$1"));
            } else if (body.length > 0) {
                r.form(new String(body, StandardCharsets.UTF_8));
            }
            return r;
        }

        private void form(String s) throws IOException {
            for (String pair : s.split("&")) {
                if (pair.isEmpty()) continue;
                int eq = pair.indexOf('=');
                String k = URLDecoder.decode(eq < 0 ? pair : pair.substring(0, eq), "UTF-8");
                String v = eq < 0 ? "" : URLDecoder.decode(pair.substring(eq + 1), "UTF-8");
                params.put(k, Codec.decode(v));
            }
        }

        private void multipart(byte[] body, String boundary) {
            String all = new String(body, StandardCharsets.ISO_8859_1);
            for (String part : all.split("--" + java.util.regex.Pattern.quote(boundary))) {
                int headEnd = part.indexOf("\r\n\r\n");
                if (headEnd < 0) continue;
                String head = part.substring(0, headEnd);
                java.util.regex.Matcher m = java.util.regex.Pattern.compile("name=\"([^\"]*)\"").matcher(head);
                if (!m.find() || head.contains("filename=")) continue;
                String value = part.substring(headEnd + 4).replaceAll("\r\n$", "");
                params.put(m.group(1), Codec.decode(new String(value.getBytes(StandardCharsets.ISO_8859_1), StandardCharsets.UTF_8)));
            }
        }

        private static byte[] readAll(InputStream in) throws IOException {
            ByteArrayOutputStream bos = new ByteArrayOutputStream();
            byte[] buf = new byte[8192];
            int n;
            while ((n = in.read(buf)) > 0) bos.write(buf, 0, n);
            return bos.toByteArray();
        }
    }

    /** Runs the stand-in on its own: java -cp ... backend.Backend (stops on Enter or when killed). */
    public static void main(String[] args) throws Exception {
        start();
        System.out.println("backend stand-in listening on 127.0.0.1:" + Integer.getInteger("backend.port", 443));
        if (System.console() != null) {
            System.in.read();
            stop();
        } else {
            Thread.currentThread().join();
        }
    }
}
