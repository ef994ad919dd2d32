// Stand-in for the outside servers the app calls by hard-coded URL (app.gushiwen.org and others),
// which cannot be reached here. The JVM's hosts file (-Djdk.net.hosts.file=stubs/server/hosts) points
// their names at 127.0.0.1, where this program answers on ports 80, 8080 and 443 (https, with a
// certificate made by keytool at build time and trusted via javax.net.ssl.trustStore).
package com.zg.newpoem.time.standin;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;
import com.sun.net.httpserver.HttpsConfigurator;
import com.sun.net.httpserver.HttpsExchange;
import com.sun.net.httpserver.HttpsServer;

import java.io.BufferedReader;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.io.Reader;
import java.lang.reflect.Type;
import java.net.HttpURLConnection;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.ServerSocket;
import java.net.Socket;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.security.KeyStore;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Properties;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.Executors;
import java.util.concurrent.TimeUnit;

import javax.net.ssl.KeyManagerFactory;
import javax.net.ssl.SSLContext;

/**
 * The stand-in servers. Tests and launchers call {@link #ensureStarted()}, which runs {@link #main}
 * in a child JVM: a JDK https server inside a Robolectric JVM breaks SunJSSE once Conscrypt is
 * installed. The child exits when its parent's end of its stdin closes.
 */
public final class StandIn {
    static final String READY = "STAND-IN READY";
    static final String HEALTH = "stand-in-ok";

    private StandIn() {
    }

    /** Host name (without port) to its stand-in. Each host is one class and one line here. */
    static Map<String, Host> hosts() throws IOException {
        Map<String, Host> hosts = new HashMap<>();
        hosts.put("app.gushiwen.org", new GushiwenHost());
        hosts.put("www.mdyuwen.com", new MdyuwenHost());
        hosts.put("www.tuling123.com", new TulingHost());
        hosts.put("api.jisuapi.com", new JisuapiHost());
        hosts.put("m.live.caishencai.com", new LiveScoreHost());
        hosts.put("api.qiuduoduo.cn", new QiuduoduoHost());
        SscHost ssc = new SscHost();
        hosts.put("m.1396mp.com", ssc);
        hosts.put("m.1396mo.com", ssc);
        hosts.put("route.showapi.com", new ShowapiHost());
        hosts.put("m.zhcw.com", new ZhcwHost());
        CaipiaoHost caipiao = new CaipiaoHost();
        hosts.put("api.caipiao.163.com", caipiao);
        hosts.put("zxwap.caipiao.163.com", caipiao);
        return hosts;
    }

    // ---------------------------------------------------------------- parent side

    /**
     * Starts the stand-in servers once per JVM (the flag lives in the system properties because
     * each Robolectric sandbox has its own copy of this class), reusing servers that already answer.
     */
    public static void ensureStarted() {
        Properties properties = System.getProperties();
        synchronized (properties) {
            if ("true".equals(properties.getProperty("standin.started"))) {
                return;
            }
            if (!isUp()) {
                spawn();
            }
            properties.setProperty("standin.started", "true");
        }
    }

    /** True when a stand-in answers its health request on port 80. */
    public static boolean isUp() {
        try {
            HttpURLConnection connection = (HttpURLConnection) new URL("http://127.0.0.1/__standin").openConnection();
            connection.setConnectTimeout(1000);
            connection.setReadTimeout(3000);
            try (InputStream in = connection.getInputStream()) {
                byte[] buffer = new byte[64];
                int n = in.read(buffer);
                return connection.getResponseCode() == 200 && n > 0
                        && HEALTH.equals(new String(buffer, 0, n, StandardCharsets.UTF_8).trim());
            }
        } catch (IOException e) {
            return false;
        }
    }

    private static void spawn() {
        List<String> command = new ArrayList<>();
        command.add(System.getProperty("java.home") + File.separator + "bin" + File.separator + "java");
        command.add("-cp");
        command.add(System.getProperty("standin.classpath", System.getProperty("java.class.path")));
        for (String key : new String[]{"standin.keystore", "standin.storepass", "standin.data"}) {
            if (System.getProperty(key) != null) {
                command.add("-D" + key + "=" + System.getProperty(key));
            }
        }
        command.add(StandIn.class.getName());
        final Process process;
        try {
            process = new ProcessBuilder(command).redirectErrorStream(true).start();
        } catch (IOException e) {
            throw new IllegalStateException("cannot start the stand-in servers", e);
        }
        Runtime.getRuntime().addShutdownHook(new Thread(process::destroy));
        final CountDownLatch ready = new CountDownLatch(1);
        Thread pump = new Thread(() -> {
            try (BufferedReader out = new BufferedReader(new InputStreamReader(process.getInputStream(), StandardCharsets.UTF_8))) {
                String line;
                while ((line = out.readLine()) != null) {
                    System.out.println(line);
                    if (line.equals(READY)) {
                        ready.countDown();
                    }
                }
            } catch (IOException ignored) {
                // the child is gone
            }
            ready.countDown();
        }, "stand-in output");
        pump.setDaemon(true);
        pump.start();
        try {
            if (!ready.await(30, TimeUnit.SECONDS) || !process.isAlive()) {
                process.destroy();
                throw new IllegalStateException("stand-in servers did not start (ports 80/443/8080 taken?)");
            }
        } catch (InterruptedException e) {
            process.destroy();
            Thread.currentThread().interrupt();
            throw new IllegalStateException("interrupted while starting the stand-in servers", e);
        }
    }

    // ---------------------------------------------------------------- child side

    /** The folder of the hosts' data files: -Dstandin.data, else stubs/server/data. */
    public static File dataDir() {
        return new File(System.getProperty("standin.data", "stubs/server/data"));
    }

    /** Reads a JSON data file (UTF-8) of the data folder. */
    public static <T> T data(String name, Type type) throws IOException {
        try (Reader in = new InputStreamReader(new FileInputStream(new File(dataDir(), name)), StandardCharsets.UTF_8)) {
            return Call.GSON.fromJson(in, type);
        }
    }

    public static void main(String[] args) throws Exception {
        final Map<String, Host> hosts = hosts();
        for (int port : new int[]{80, 8080}) {
            HttpServer http = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 50);
            serve(http, hosts);
            relay(port, http.getAddress().getPort());
        }
        String keystore = System.getProperty("standin.keystore");
        if (keystore != null && new File(keystore).isFile()) {
            HttpsServer https = HttpsServer.create(new InetSocketAddress("127.0.0.1", 443), 50);
            https.setHttpsConfigurator(new HttpsConfigurator(serverSslContext(keystore)));
            serve(https, hosts);
        } else {
            System.out.println("[stand-in] no keystore (-Dstandin.keystore): https is off");
        }
        System.out.println(READY);
        System.out.flush();
        while (System.in.read() != -1) {
            // runs until the parent closes our stdin (or dies)
        }
        System.exit(0);
    }

    /**
     * Listens on port and passes each connection on to the http server at target, escaping in the
     * request lines the characters that clients leave as they are (OkHttp sends '|' unescaped)
     * but the JDK server refuses (400). Requests are taken to have no body, as all the app's do.
     */
    private static void relay(int port, final int target) throws IOException {
        final ServerSocket listener = new ServerSocket(port, 50, InetAddress.getByName("127.0.0.1"));
        Thread acceptor = new Thread(() -> {
            while (true) {
                try {
                    Socket client = listener.accept();
                    Socket server = new Socket("127.0.0.1", target);
                    pump(client, server, true);
                    pump(server, client, false);
                } catch (IOException e) {
                    e.printStackTrace(System.out);
                }
            }
        }, "relay " + port);
        acceptor.setDaemon(true);
        acceptor.start();
    }

    private static void pump(final Socket from, final Socket to, final boolean request) {
        Thread pump = new Thread(() -> {
            try (InputStream in = from.getInputStream(); OutputStream out = to.getOutputStream()) {
                boolean requestLine = true;
                int lineLength = 0;
                byte[] buffer = new byte[8192];
                int n;
                while ((n = in.read(buffer)) > 0) {
                    ByteArrayOutputStream bytes = new ByteArrayOutputStream();
                    for (int i = 0; i < n; i++) {
                        int b = buffer[i] & 0xFF;
                        if (request && requestLine && "|{}^`[]\\".indexOf(b) >= 0) {
                            bytes.write(String.format("%%%02X", b).getBytes(StandardCharsets.US_ASCII));
                        } else {
                            bytes.write(b);
                        }
                        if (b == '\n') {
                            // a line of only CRLF ends the headers: the next line starts a request
                            requestLine = lineLength <= 1;
                            lineLength = 0;
                        } else {
                            lineLength++;
                        }
                    }
                    out.write(bytes.toByteArray());
                    out.flush();
                }
            } catch (IOException ignored) {
                // either side closed
            } finally {
                try {
                    from.close();
                    to.close();
                } catch (IOException ignored) {
                    // already closed
                }
            }
        }, "relay pump");
        pump.setDaemon(true);
        pump.start();
    }

    private static void serve(HttpServer server, final Map<String, Host> hosts) {
        server.createContext("/", exchange -> route(hosts, exchange));
        server.setExecutor(Executors.newCachedThreadPool());
        server.start();
    }

    private static void route(Map<String, Host> hosts, HttpExchange exchange) {
        String scheme = exchange instanceof HttpsExchange ? "https" : "http";
        String hostHeader = exchange.getRequestHeaders().getFirst("Host");
        String name = hostHeader == null ? "" : hostHeader.replaceFirst(":\\d+$", "").toLowerCase();
        Call call = null;
        try {
            call = new Call(exchange, scheme, name);
            Host host = hosts.get(name);
            if (call.path.equals("/__standin")) {
                call.text(200, HEALTH);
            } else if (host == null) {
                call.text(404, "no stand-in for host " + name);
            } else {
                host.handle(call);
                if (!call.answered()) {
                    call.text(404, "not found: " + call.path);
                }
            }
        } catch (Throwable t) {
            t.printStackTrace(System.out);
            try {
                if (call != null && !call.answered()) {
                    call.text(500, t.toString());
                }
            } catch (IOException ignored) {
                // the client is gone
            }
        } finally {
            System.out.println("[stand-in] " + exchange.getRequestMethod() + " " + scheme + "://" + hostHeader
                    + exchange.getRequestURI() + " -> " + (call == null ? 500 : call.status));
            exchange.close();
        }
    }

    private static SSLContext serverSslContext(String keystore) throws Exception {
        char[] password = System.getProperty("standin.storepass", "changeit").toCharArray();
        KeyStore store = KeyStore.getInstance("PKCS12");
        try (InputStream in = new FileInputStream(keystore)) {
            store.load(in, password);
        }
        KeyManagerFactory keys = KeyManagerFactory.getInstance("SunX509");
        keys.init(store, password);
        SSLContext context = SSLContext.getInstance("TLS");
        context.init(keys.getKeyManagers(), null, null);
        return context;
    }
}
