// Stands in for the customer-service chat service of the bundled chat SDK (which can't be had): its visitor
// login (HTTPS POST action=SdkGuestLgn, JDK com.sun.net.httpserver), its socket endpoint (socket.io on
// netty-socketio, event "com_eiisys_sdk") and its chat page, all on this machine with guests kept in memory.
// Start: new ChatService().start(), then point AppConfig.saasUrl at saasUrl() and AppConfig.kfServerUrl at
// socketUrl(). start() makes a certificate for the loopback address with the JDK's keytool (once per JVM,
// in a temp keystore) and makes this JVM's HttpsURLConnection trust it.
package chatservice;

import com.corundumstudio.socketio.AuthorizationResult;
import com.corundumstudio.socketio.Configuration;
import com.corundumstudio.socketio.SocketIOServer;
import com.google.gson.Gson;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpsConfigurator;
import com.sun.net.httpserver.HttpsServer;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.ServerSocket;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.security.KeyStore;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;

import javax.net.ssl.HttpsURLConnection;
import javax.net.ssl.KeyManagerFactory;
import javax.net.ssl.SSLContext;
import javax.net.ssl.TrustManagerFactory;

public final class ChatService {

    private static final String EVENT = "com_eiisys_sdk";
    private static final char[] PASSWORD = "chatservice".toCharArray();

    private final String host = InetAddress.getLoopbackAddress().getHostAddress();
    /** guest arg -> guest id */
    private final Map<String, String> guests = new ConcurrentHashMap<>();
    private final List<String> logins = new CopyOnWriteArrayList<>();
    private final List<String> packets = new CopyOnWriteArrayList<>();
    private HttpsServer https;
    private SocketIOServer socket;
    private int socketPort;

    public ChatService start() throws Exception {
        SSLContext ssl = sslContext();
        HttpsURLConnection.setDefaultSSLSocketFactory(ssl.getSocketFactory());
        https = HttpsServer.create(new InetSocketAddress(host, 0), 0);
        https.setHttpsConfigurator(new HttpsConfigurator(ssl));
        https.createContext("/saas", exchange -> reply(exchange, "application/json; charset=utf-8", login(exchange)));
        https.createContext("/chat", exchange -> reply(exchange, "text/html; charset=utf-8",
                "<!DOCTYPE html><html><head><meta charset=\"utf-8\"><title>Chat</title></head>"
                        + "<body><h1>Customer service</h1><div id=\"messages\"></div></body></html>"));
        https.start();

        try (ServerSocket free = new ServerSocket(0, 0, InetAddress.getLoopbackAddress())) {
            socketPort = free.getLocalPort();
        }
        Configuration config = new Configuration();
        config.setHostname(host);
        config.setPort(socketPort);
        config.setAuthorizationListener(data -> new AuthorizationResult("kfsdk".equals(data.getSingleUrlParam("srv"))
                && guests.containsKey(String.valueOf(data.getSingleUrlParam("arg")))));
        socket = new SocketIOServer(config);
        socket.addEventListener(EVENT, Map.class, (client, packet, ack) -> {
            packets.add(new Gson().toJson(packet));
            Map<String, Object> body = new LinkedHashMap<>();
            body.put("seq", packets.size());
            body.put("echo", packet.get("body"));
            Map<String, Object> answer = new LinkedHashMap<>();
            for (String key : new String[]{"version", "packageType", "packageId", "clientId"}) {
                answer.put(key, packet.get(key));
            }
            answer.put("body", body);
            client.sendEvent(EVENT, answer);
        });
        socket.start();
        return this;
    }

    /** The value for AppConfig.saasUrl */
    public String saasUrl() {
        return "https://" + host + ":" + https.getAddress().getPort() + "/saas";
    }

    /** A plain HTML chat page */
    public String pageUrl() {
        return "https://" + host + ":" + https.getAddress().getPort() + "/chat";
    }

    /** The value for AppConfig.kfServerUrl */
    public String socketUrl() {
        return "http://" + host + ":" + socketPort;
    }

    /** The login request bodies received, in order */
    public List<String> logins() {
        return logins;
    }

    /** The "com_eiisys_sdk" packets received, as JSON text, in order */
    public List<String> packets() {
        return packets;
    }

    public void stop() {
        socket.stop();
        https.stop(0);
    }

    private String login(HttpExchange exchange) throws IOException {
        String text = new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8);
        logins.add(text);
        Map<String, String> form = new HashMap<>();
        for (String pair : text.split("&")) {
            int eq = pair.indexOf('=');
            if (eq > 0) {
                form.put(pair.substring(0, eq), URLDecoder.decode(pair.substring(eq + 1), StandardCharsets.UTF_8));
            }
        }
        Map<String, Object> reply = new LinkedHashMap<>();
        String arg = form.get("arg");
        if (!"SdkGuestLgn".equals(form.get("action"))) {
            reply.put("code", 0);
            reply.put("msg", "unknown action");
            return new Gson().toJson(reply);
        }
        if ("1".equals(form.get("type"))) {
            arg = UUID.randomUUID().toString().replace("-", "");
            guests.put(arg, "G" + (guests.size() + 1));
        }
        String id = arg == null ? null : guests.get(arg);
        if (id == null) {
            reply.put("code", 0);
            reply.put("msg", "unknown visitor");
        } else {
            reply.put("code", 1);
            reply.put("guestId", id);
            reply.put("arg", arg);
        }
        return new Gson().toJson(reply);
    }

    private static void reply(HttpExchange exchange, String type, String body) throws IOException {
        byte[] bytes = body.getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", type);
        exchange.sendResponseHeaders(200, bytes.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(bytes);
        }
    }

    /** Server and trust context for one certificate per JVM (its keystore path kept in a system property) */
    private static synchronized SSLContext sslContext() throws Exception {
        String path = System.getProperty("chatservice.keystore");
        if (path == null) {
            File dir = Files.createTempDirectory("chatservice").toFile();
            File file = new File(dir, "chat.p12");
            Process keytool = new ProcessBuilder(System.getProperty("java.home") + "/bin/keytool", "-genkeypair",
                    "-alias", "chat", "-keyalg", "RSA", "-keysize", "2048", "-validity", "2", "-dname", "CN=localhost",
                    "-ext", "san=ip:127.0.0.1,dns:localhost", "-storetype", "PKCS12", "-keystore", file.getPath(),
                    "-storepass", new String(PASSWORD), "-keypass", new String(PASSWORD))
                    .redirectErrorStream(true).start();
            String out = new String(keytool.getInputStream().readAllBytes(), StandardCharsets.UTF_8);
            if (keytool.waitFor() != 0) {
                throw new IOException("keytool failed: " + out);
            }
            file.deleteOnExit();
            dir.deleteOnExit();
            path = file.getPath();
            System.setProperty("chatservice.keystore", path);
        }
        KeyStore store = KeyStore.getInstance("PKCS12");
        try (InputStream in = new FileInputStream(path)) {
            store.load(in, PASSWORD);
        }
        KeyManagerFactory keys = KeyManagerFactory.getInstance(KeyManagerFactory.getDefaultAlgorithm());
        keys.init(store, PASSWORD);
        TrustManagerFactory trust = TrustManagerFactory.getInstance(TrustManagerFactory.getDefaultAlgorithm());
        trust.init(store);
        SSLContext context = SSLContext.getInstance("TLS");
        context.init(keys.getKeyManagers(), trust.getTrustManagers(), null);
        return context;
    }
}
