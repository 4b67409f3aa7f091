// Stand-in for the client's real server (cn.zhui.client3244229), which is not available.
// Written from the calls the client makes; state is in memory and seeded at start.
// Each area's endpoints and home items live in their own file beside this one (install(ShopServer)).
// Run alone: javac -d target/stubserver stubs/server/stubserver/*.java && java -cp target/stubserver stubserver.ShopServer 8080
// In tests:  ShopServer s = ShopServer.start(0); int port = s.port(); ... s.stop();
package stubserver;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.awt.Color;
import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.security.SecureRandom;
import java.time.LocalDate;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.function.Function;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.atomic.AtomicInteger;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import javax.imageio.ImageIO;

public final class ShopServer {
    record User(String userName, String password, String loginStr) {}

    record Item(int zid, int actionId, String sourceId, String actionParam, int type, int actionType, int uiControl,
            String title, String icon) {
        Item(int zid, int actionId, String sourceId, String actionParam, int actionType, String title, String icon) {
            this(zid, actionId, sourceId, actionParam, 0, actionType, 0, title, icon);
        }
    }

    record Group(int id, String title, List<Item> items) {}

    /** One request: its method, path, query and form parameters (merged), raw body and the server's base URL. */
    record Request(String method, String path, Map<String, String> params, byte[] body, String base) {
        String param(String name) {
            return params.getOrDefault(name, "");
        }
    }

    /** An endpoint: answers a request with the JSON text to send. */
    interface Route {
        String answer(Request request) throws IOException;
    }

    private static final Pattern IMAGE = Pattern.compile("/images/([A-Za-z0-9_-]+?)(?:_(\\d{1,9})x(\\d{1,9}))?\\.png");
    private static final int MAX_SIDE = 1024;

    private final HttpServer http;
    private final SecureRandom random = new SecureRandom();
    private final AtomicInteger nextUser = new AtomicInteger(1001);
    private final Map<String, User> usersByLogin = new ConcurrentHashMap<>();
    private final String homeTitle = "Home";
    private final Map<String, Route> routes = new ConcurrentHashMap<>();
    /** The server actions, by ActionID, that areas other than the action screens' answer on /action/Action.json and Submit.json. */
    final Map<Integer, Route> actions = new ConcurrentHashMap<>();
    /** The picture sources the areas hand out, for the image viewer: each gives a SourceID's picture names, or null when not its. */
    final List<Function<String, List<String>>> pictureSources = new CopyOnWriteArrayList<>();
    /** The content pages of the entries the areas hand out (ContentRoutes serves them): each gives an ID's page, or null when not its. */
    final List<Function<String, ContentRoutes.Page>> pageSources = new CopyOnWriteArrayList<>();
    /** The users' orders, which the payment, the user info and the orders list share. */
    OrderRoutes orders;
    /** The users' coupons and addresses, which My coupons, the address list and the checkout share. */
    CouponRoutes coupons;
    AddressRoutes addresses;
    private final List<Group> groups = new ArrayList<>(List.of(
            new Group(1, "News", List.of(
                    new Item(101, 500, "n101", "ID=n101", 1000, "Store opening hours", "news_hours"),
                    new Item(102, 500, "n102", "ID=n102", 1000, "Spring collection arrives", "news_spring"))),
            new Group(2, "Shop", List.of(
                    new Item(201, 800, "101", "", 10, "All products", "shop_all"))),
            new Group(3, "Events", List.of(
                    new Item(301, 401, "e301", "ID=e301", 1000, "Summer sale weekend", "event_sale")))));
    private final String latestVersion = "1.1";
    private final String updateDescription = "New version with faster loading";
    private final int noticeId = 2;

    private ShopServer(int port) throws IOException {
        http = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        http.createContext("/", this::handle);
        // Each area adds its endpoints and home items here.
        AccountRoutes.install(this);
        WebMediaRoutes.install(this);
        ListRoutes.install(this);
        AddressRoutes.install(this);
        OrderRoutes.install(this);
        CouponRoutes.install(this);
        CartRoutes.install(this);
        ContentRoutes.install(this);
        ModuleRoutes.install(this);
        ActionRoutes.install(this);
        ProductRoutes.install(this);
        CommentRoutes.install(this);
        ShopUserRoutes.install(this);
        ShopsRoutes.install(this);
    }

    /** Serves path (as "/weshop/cart/WsCartList.json") with route. */
    void route(String path, Route route) {
        routes.put(path, route);
    }

    /** Adds a group of items to the home page, after those already there. */
    void addGroup(String title, Item... items) {
        groups.add(new Group(groups.size() + 1, title, List.of(items)));
    }

    /** The registered user that loginStr belongs to, or null. */
    User user(String loginStr) {
        return loginStr == null ? null : usersByLogin.get(loginStr);
    }

    /** The registered users by login string. */
    Map<String, User> users() {
        return usersByLogin;
    }

    public int groupCount() {
        return groups.size();
    }

    public int actionCount() {
        return groups.stream().mapToInt(g -> g.items().size()).sum();
    }

    public static ShopServer start(int port) throws IOException {
        System.setProperty("java.awt.headless", "true");
        ShopServer server = new ShopServer(port);
        server.http.start();
        return server;
    }

    public int port() {
        return http.getAddress().getPort();
    }

    public void stop() {
        http.stop(0);
    }

    public static void main(String[] args) throws IOException {
        int port = args.length > 0 ? Integer.parseInt(args[0]) : 8080;
        ShopServer server = start(port);
        System.out.println("listening on " + server.port());
    }

    private void handle(HttpExchange ex) throws IOException {
        try (ex) {
            String path = ex.getRequestURI().getPath();
            Map<String, String> q = query(ex.getRequestURI().getRawQuery());
            String base = "http://" + host(ex);
            byte[] body = ex.getRequestBody().readAllBytes();
            String type = ex.getRequestHeaders().getFirst("Content-Type");
            if (type != null && type.startsWith("application/x-www-form-urlencoded")) {
                query(new String(body, StandardCharsets.UTF_8)).forEach(q::putIfAbsent);
            }
            Route route = routes.get(path);
            if (route != null) {
                String answer = route.answer(new Request(ex.getRequestMethod(), path, q, body, base));
                String answerType = path.endsWith(".html") ? "text/html" : path.endsWith(".wav") ? "audio/wav" : "application/json";
                send(ex, 200, answerType + "; charset=utf-8", answer.getBytes(StandardCharsets.UTF_8));
                return;
            }
            if (!"GET".equals(ex.getRequestMethod())) {
                sendJson(ex, 405, status(false, "Method not allowed") + "}");
                return;
            }
            Matcher image = IMAGE.matcher(path);
            switch (path) {
                case "/passport/UserRegAuto.json" -> sendJson(ex, 200, register(q));
                case "/action/Home.json" -> sendJson(ex, 200, home(q, base));
                case "/utility/Update.json" -> sendJson(ex, 200, update(q, base));
                default -> {
                    if (image.matches()) {
                        sendImage(ex, image);
                    } else {
                        sendJson(ex, 404, status(false, "Not found") + "}");
                    }
                }
            }
        }
    }

    private String register(Map<String, String> q) {
        String devName = q.getOrDefault("DevName", "");
        if (devName.isEmpty()) {
            return status(false, "DevName required") + "}";
        }
        User user = new User("u" + nextUser.getAndIncrement(),
                String.format("%06d", random.nextInt(1_000_000)), randomHex(32));
        usersByLogin.put(user.loginStr(), user);
        return status(true, "Registered") + ",\"UserName\":" + str(user.userName())
                + ",\"Password\":" + str(user.password()) + ",\"LoginStr\":" + str(user.loginStr()) + "}";
    }

    private String home(Map<String, String> q, String base) {
        String login = q.getOrDefault("LoginStr", "");
        if (!login.isEmpty() && !usersByLogin.containsKey(login)) {
            return status(false, "Invalid login") + "}";
        }
        List<String> groupJson = new ArrayList<>();
        List<String> actions = new ArrayList<>();
        for (Group g : groups) {
            List<String> items = new ArrayList<>();
            for (Item it : g.items()) {
                items.add(item(it, base));
            }
            actions.addAll(items);
            groupJson.add("{\"ID\":" + g.id() + ",\"Title\":" + str(g.title()) + ",\"Items\":" + array(items) + "}");
        }
        String splash = "{\"ImageUrl\":" + str(base + "/images/splash_320x480.png")
                + ",\"Items\":" + array(List.of(item(groups.get(0).items().get(0), base))) + "}";
        return status(true, "") + ",\"Title\":" + str(homeTitle)
                + ",\"Config\":{\"Type\":0,\"HideAccount\":false}"
                + ",\"Groups\":" + array(groupJson) + ",\"Actions\":" + array(actions)
                + ",\"Splash\":" + splash + "}";
    }

    private String update(Map<String, String> q, String base) {
        String ver = q.getOrDefault("Ver", "");
        if (!ver.isEmpty() && compareVersions(ver, latestVersion) >= 0) {
            return status(false, "Already the latest version") + "}";
        }
        return status(true, "New version available") + ",\"Version\":" + str(latestVersion)
                + ",\"Description\":" + str(updateDescription)
                + ",\"DownloadUrl\":" + str(base + "/download/client.apk")
                + ",\"ID\":" + noticeId + ",\"CheckDate\":" + str(LocalDate.now().toString()) + "}";
    }

    private void sendImage(HttpExchange ex, Matcher m) throws IOException {
        String name = m.group(1);
        int w = m.group(2) == null ? 64 : Math.max(1, Math.min(MAX_SIDE, Integer.parseInt(m.group(2))));
        int h = m.group(3) == null ? 64 : Math.max(1, Math.min(MAX_SIDE, Integer.parseInt(m.group(3))));
        float hue = Math.floorMod(name.hashCode(), 360) / 360f;
        int rgb = Color.HSBtoRGB(hue, 0.85f, 0.9f);
        BufferedImage img = new BufferedImage(w, h, BufferedImage.TYPE_INT_RGB);
        for (int y = 0; y < h; y++) {
            for (int x = 0; x < w; x++) {
                img.setRGB(x, y, rgb);
            }
        }
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        ImageIO.write(img, "png", out);
        send(ex, 200, "image/png", out.toByteArray());
    }

    static String item(Item it, String base) {
        String url = str(base + "/images/" + it.icon() + "_32x32.png");
        return "{\"ZID\":" + it.zid() + ",\"ActionID\":" + it.actionId() + ",\"SourceID\":" + str(it.sourceId())
                + ",\"ActionParam\":" + str(it.actionParam()) + ",\"Type\":" + it.type() + ",\"ActionType\":" + it.actionType()
                + ",\"Title\":" + str(it.title()) + ",\"IconUrl\":" + url + ",\"ImageUrl\":" + url
                + ",\"UIControl\":" + it.uiControl() + ",\"AddToHistory\":true}";
    }

    /** Opens a JSON object with its StatusInfo; the caller appends further keys and the closing brace. */
    static String status(boolean success, String message) {
        return "{\"StatusInfo\":{\"Success\":" + success + ",\"Message\":" + str(message) + "}";
    }

    /** The picture names prefix + first to prefix + last, or null when first is not among them. */
    static List<String> names(String prefix, int first, int last) {
        if (first < 1 || first > last) {
            return null;
        }
        List<String> names = new ArrayList<>();
        for (int i = first; i <= last; i++) {
            names.add(prefix + i);
        }
        return names;
    }

    static String array(List<String> values) {
        return "[" + String.join(",", values) + "]";
    }

    static String str(String s) {
        StringBuilder b = new StringBuilder("\"");
        for (char c : s.toCharArray()) {
            switch (c) {
                case '"' -> b.append("\\\"");
                case '\\' -> b.append("\\\\");
                case '\n' -> b.append("\\n");
                case '\r' -> b.append("\\r");
                case '\t' -> b.append("\\t");
                default -> b.append(c < 0x20 ? String.format("\\u%04x", (int) c) : String.valueOf(c));
            }
        }
        return b.append('"').toString();
    }

    /** Compares dotted version strings number by number; a missing or non-numeric part counts as 0. */
    static int compareVersions(String a, String b) {
        String[] pa = a.split("\\."), pb = b.split("\\.");
        for (int i = 0; i < Math.max(pa.length, pb.length); i++) {
            int cmp = Long.compare(number(pa, i), number(pb, i));
            if (cmp != 0) {
                return cmp;
            }
        }
        return 0;
    }

    private static long number(String[] parts, int i) {
        String digits = i < parts.length ? parts[i].replaceAll("\\D.*", "") : "";
        return digits.isEmpty() ? 0 : Long.parseLong(digits.length() > 18 ? digits.substring(0, 18) : digits);
    }

    private String randomHex(int length) {
        StringBuilder b = new StringBuilder();
        for (int i = 0; i < length; i++) {
            b.append(Character.forDigit(random.nextInt(16), 16));
        }
        return b.toString();
    }

    private String host(HttpExchange ex) {
        String host = ex.getRequestHeaders().getFirst("Host");
        return host == null || host.isEmpty() ? "127.0.0.1:" + port() : host;
    }

    static Map<String, String> query(String raw) {
        Map<String, String> params = new HashMap<>();
        if (raw == null || raw.isEmpty()) {
            return params;
        }
        for (String pair : raw.split("&")) {
            String[] kv = pair.split("=", 2);
            try {
                params.putIfAbsent(URLDecoder.decode(kv[0], StandardCharsets.UTF_8),
                        kv.length > 1 ? URLDecoder.decode(kv[1], StandardCharsets.UTF_8) : "");
            } catch (IllegalArgumentException badEscape) {
                // A malformed %-escape leaves that parameter out.
            }
        }
        return params;
    }

    private static void sendJson(HttpExchange ex, int code, String json) throws IOException {
        send(ex, code, "application/json; charset=utf-8", json.getBytes(StandardCharsets.UTF_8));
    }

    private static void send(HttpExchange ex, int code, String type, byte[] body) throws IOException {
        ex.getResponseHeaders().set("Content-Type", type);
        ex.sendResponseHeaders(code, body.length);
        try (OutputStream out = ex.getResponseBody()) {
            out.write(body);
        }
    }
}
