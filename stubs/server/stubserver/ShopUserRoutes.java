// Stand-in for the shop user's side of the client's server: login by phone with a code
// sent by text message, the personal center, user info, order counts, friends' news and the
// message history. The text message is not sent: the code is printed and kept for sentCode().
package stubserver;

import java.security.SecureRandom;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.WeakHashMap;
import java.util.concurrent.ConcurrentHashMap;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public final class ShopUserRoutes {
    record User(int id, String phone, String name, String level, String address) {}

    record News(int uid, String title, String text, String time, int pictures, int comments) {}

    record Message(int uid, String title, String text, String time) {}

    private static final Map<ShopServer, ShopUserRoutes> BY_SERVER = new WeakHashMap<>();
    private static final String[] STATES = { "To pay", "To ship", "To receive", "To review", "Reviewed" };
    /** The shop (of ShopsRoutes) that the users of the user info belong to. */
    private static final int USER_SHOP = 102;

    private final ShopServer server;
    private final SecureRandom random = new SecureRandom();
    private final Map<Integer, User> users = new ConcurrentHashMap<>();
    private final Map<String, String> codes = new ConcurrentHashMap<>();
    private final Map<String, Integer> sessions = new ConcurrentHashMap<>();
    private final Map<Integer, List<Integer>> friends = Map.of(1, List.of(2, 3), 2, List.of(1), 3, List.of(1));
    private final List<News> news = List.of(
            new News(2, "Weekend picnic", "Lovely day at the lake", "2024-05-12 10:20", 2, 4),
            new News(3, "New shoes", "Found them in the spring sale", "2024-05-11 18:05", 0, 1),
            new News(1, "Back home", "Long trip, good to be back", "2024-05-10 09:00", 1, 0));
    private final List<Message> messages = List.of(
            new Message(1, "Order shipped", "Your order 1002 is on its way", "2024-05-12 08:00"),
            new Message(1, "Coupon", "A coupon of 10 is waiting for you", "2024-05-09 12:30"),
            new Message(2, "Welcome", "Thanks for joining", "2024-05-01 09:00"));

    private ShopUserRoutes(ShopServer server) {
        this.server = server;
        for (User u : List.of(new User(1, "13800000001", "Li Lei", "Gold member", "12 Garden Road"),
                new User(2, "13800000002", "Han Meimei", "Silver member", "3 River Street"),
                new User(3, "13800000003", "Wang Fang", "New member", "8 Hill Lane"),
                // The commenters, the seller and the buyer that the product pages name.
                new User(7, "13800000007", "Ann", "New member", ""), new User(8, "13800000008", "Bob", "Silver member", ""),
                new User(9, "13800000009", "Cai", "Gold member", ""), new User(12, "13800000012", "Linen & Co.", "Seller", ""),
                new User(21, "13800000021", "Zhou Min", "New member", ""))) {
            users.put(u.id(), u);
        }
    }

    static void install(ShopServer s) {
        ShopUserRoutes r = new ShopUserRoutes(s);
        synchronized (BY_SERVER) {
            BY_SERVER.put(s, r);
        }
        s.route("/weshop/login/WsUserLoginSendPhoneCode.json", r::sendCode);
        s.route("/weshop/login/WsUserLoginByPhone.json", r::login);
        s.route("/weshop/user/WsUserHomePage.json", r::homePage);
        s.route("/weshop/user/WsUserProfile.json", r::profile);
        s.route("/weshop/user/WsUserInfo.json", r::userInfo);
        s.route("/weshop/order/wsordernumber.json", q -> r.orderCounts(s, q));
        s.route("/weshop/user/WsFriendDynamic.json", r::friendNews);
        s.route("/weshop/user/WsMessageHistory.json", r::messages);
        s.pictureSources.add(r::pictures);
        s.addGroup("Shop user",
                new ShopServer.Item(1701, 0, "", "", 260, 1701, 0, "My user info", "user_info"),
                new ShopServer.Item(1702, 0, "", "", 200001, "Log in by phone", "user_login"),
                new ShopServer.Item(1703, 0, "", "", 200009, "My personal center", "user_center"),
                new ShopServer.Item(1704, 0, "", "", 1702, "My album", "user_album"),
                new ShopServer.Item(1705, 0, "", "", 1703, "Friends' news", "user_news"),
                new ShopServer.Item(1706, 0, "", "", 1704, "Message history", "user_messages"));
    }

    /** The pictures of friends' news n(uid)p(n) from n on, or of a user's banner b(uid). */
    private List<String> pictures(String source) {
        Matcher m = Pattern.compile("n(\\d{1,9})p(\\d{1,9})|b(\\d{1,9})").matcher(source);
        if (!m.matches()) {
            return null;
        } else if (m.group(3) != null) {
            return user(Integer.parseInt(m.group(3))) != null ? List.of("banner" + m.group(3)) : null;
        }
        News n = news.stream().filter(x -> x.uid() == Integer.parseInt(m.group(1))).findFirst().orElse(null);
        return n == null ? null : ShopServer.names("news" + n.uid() + "p", Integer.parseInt(m.group(2)), n.pictures());
    }

    /** The last code sent to phone by the server s and not yet used, or null. */
    public static String sentCode(ShopServer s, String phone) {
        synchronized (BY_SERVER) {
            return BY_SERVER.get(s).codes.get(phone);
        }
    }

    private String sendCode(ShopServer.Request q) {
        String phone = q.param("phone");
        if (!phone.matches("1\\d{10}")) {
            return ShopServer.status(false, "Not a mobile phone number") + "}";
        }
        String code = String.format("%06d", random.nextInt(1_000_000));
        codes.put(phone, code);
        System.out.println("Text message to " + phone + ": your code is " + code);
        return ShopServer.status(true, "Code sent") + "}";
    }

    private String login(ShopServer.Request q) {
        String phone = q.param("phone");
        if (q.param("code").isEmpty() || !q.param("code").equals(codes.get(phone))) {
            return ShopServer.status(false, "Wrong code") + "}";
        }
        codes.remove(phone);
        User user = users.values().stream().filter(u -> u.phone().equals(phone)).findFirst().orElse(null);
        if (user == null) {
            user = new User(users.keySet().stream().max(Integer::compare).orElse(0) + 1, phone, "User " + phone.substring(7), "New member", "");
            users.put(user.id(), user);
        }
        sessions.put(q.param("LoginStr"), user.id());
        return ShopServer.status(true, "Welcome, " + user.name()) + ",\"Token\":" + ShopServer.str(Long.toHexString(random.nextLong())) + "}";
    }

    /** The user of id: one of these, or the device's registered user "u" + id (who signs its comments), or null. */
    private User user(int id) {
        return users.getOrDefault(id, server.users().values().stream().filter(u -> u.userName().equals("u" + id)).findFirst()
                .map(u -> new User(id, "", u.userName(), "New member", "")).orElse(null));
    }

    /** The logged-in user of the request, or null. */
    private User session(ShopServer.Request q) {
        Integer id = sessions.get(q.param("LoginStr"));
        return id == null ? null : users.get(id);
    }

    private static String loginFirst() {
        return ShopServer.status(false, "Please log in first") + "}";
    }

    private String userJson(User u, String base) {
        return "{\"ID\":" + u.id() + ",\"Name\":" + ShopServer.str(u.name()) + ",\"Level\":" + ShopServer.str(u.level())
                + ",\"Phone\":" + ShopServer.str(u.phone()) + ",\"Address\":" + ShopServer.str(u.address())
                + ",\"AvatarUrl\":" + ShopServer.str(base + "/images/avatar" + u.id() + "_64x64.png")
                + ",\"Banners\":[{\"SourceID\":\"b" + u.id() + "\",\"Url\":" + ShopServer.str(base + "/images/banner" + u.id() + "_160x64.png") + "}]}";
    }

    /** A user's page: the user, and a contact for each friend, which opens the friend's page. */
    private String homePage(ShopServer.Request q) {
        User user = q.param("hpUid").isEmpty() ? session(q) : user(parse(q.param("hpUid")));
        if (user == null) {
            return q.param("hpUid").isEmpty() ? loginFirst() : ShopServer.status(false, "No such user") + "}";
        }
        List<String> contacts = new ArrayList<>();
        for (int id : friends.getOrDefault(user.id(), List.of())) {
            User f = users.get(id);
            long count = news.stream().filter(n -> n.uid() == id).count();
            contacts.add("{\"Title\":" + ShopServer.str(f.name()) + ",\"Summary\":" + ShopServer.str(f.level())
                    + ",\"Hint\":" + ShopServer.str(f.phone()) + ",\"Count\":" + count
                    + ",\"IconUrl\":" + ShopServer.str(q.base() + "/images/avatar" + id + "_32x32.png") + ",\"Action\":"
                    + ShopServer.item(new ShopServer.Item(0, 0, "", "&hpUid=" + id, 200009, f.name(), "avatar" + id), q.base()) + "}");
        }
        return ShopServer.status(true, "") + ",\"User\":" + userJson(user, q.base()) + ",\"Contacts\":" + ShopServer.array(contacts) + "}";
    }

    private String profile(ShopServer.Request q) {
        User user = user(parse(q.param("uid")));
        return user == null ? ShopServer.status(false, "No such user") + "}"
                : ShopServer.status(true, "") + ",\"User\":" + userJson(user, q.base()) + "}";
    }

    private String userInfo(ShopServer.Request q) {
        User user = session(q);
        if (user == null) {
            return loginFirst();
        }
        List<String> groups = new ArrayList<>();
        for (int i = 0; i < STATES.length; i++) {
            String entry = "{\"Title\":" + ShopServer.str(STATES[i]) + ",\"Action\":"
                    + ShopServer.item(new ShopServer.Item(0, 232, "", "FilterType=" + (i + 1), 0, STATES[i], "orders"), q.base()) + "}";
            groups.add("{\"Title\":" + ShopServer.str(STATES[i]) + ",\"Detail\":{\"Items\":[" + entry + "]}}");
        }
        List<String> actions = new ArrayList<>();
        for (ShopServer.Item it : List.of(new ShopServer.Item(0, 0, "", "", 200009, "My home page", "user_center"),
                new ShopServer.Item(0, 0, "", "", 1702, "My album", "user_album"),
                new ShopServer.Item(0, 0, "", "", 1704, "Message history", "user_messages"))) {
            actions.add(ShopServer.item(it, q.base()));
        }
        return ShopServer.status(true, "") + ",\"Name\":" + ShopServer.str(user.name())
                + ",\"AvatarUrl\":" + ShopServer.str(q.base() + "/images/avatar" + user.id() + "_64x64.png")
                + ",\"OrderGroups\":" + ShopServer.array(groups)
                + ",\"Shop\":{\"ID\":" + USER_SHOP + ",\"Name\":" + ShopServer.str(ShopsRoutes.shop(USER_SHOP).name())
                + ",\"Group\":{\"ID\":1,\"Title\":\"My shop\",\"Items\":"
                + ShopServer.array(actions) + "}}}";
    }

    /** How many of the orders of My orders are in each of the states 1 to 5 (OrderRoutes' numbers). */
    private String orderCounts(ShopServer s, ShopServer.Request q) {
        User user = session(q);
        if (user == null) {
            return loginFirst();
        }
        StringBuilder b = new StringBuilder(ShopServer.status(true, ""));
        for (int state = 1; state <= STATES.length; state++) {
            int st = state;
            b.append(",\"Count").append(state).append("\":")
                    .append(s.orders.orders(q).stream().filter(o -> o.state == st).count());
        }
        return b.append('}').toString();
    }

    /** The news of the user's friends, newest first, cut into pages of size. */
    private String friendNews(ShopServer.Request q) {
        User user = session(q);
        if (user == null) {
            return loginFirst();
        }
        int size = Math.max(1, parse(q.param("size"))), page = Math.max(1, parse(q.param("page")));
        List<String> items = new ArrayList<>();
        news.stream().filter(n -> friends.getOrDefault(user.id(), List.of()).contains(n.uid()))
                .sorted((a, b) -> b.time().compareTo(a.time())).skip((long) (page - 1) * size).limit(size).forEach(n -> {
                    List<String> pictures = new ArrayList<>();
                    for (int i = 1; i <= n.pictures(); i++) {
                        pictures.add("{\"SourceID\":\"n" + n.uid() + "p" + i + "\",\"Url\":"
                                + ShopServer.str(q.base() + "/images/news" + n.uid() + "p" + i + "_64x64.png") + "}");
                    }
                    items.add("{\"Name\":" + ShopServer.str(users.get(n.uid()).name()) + ",\"Title\":" + ShopServer.str(n.title())
                            + ",\"Summary\":" + ShopServer.str(n.text()) + ",\"Time\":" + ShopServer.str(n.time())
                            + ",\"Count\":" + n.comments() + ",\"IconUrl\":"
                            + ShopServer.str(q.base() + "/images/avatar" + n.uid() + "_32x32.png")
                            + ",\"Pictures\":" + ShopServer.array(pictures) + "}");
                });
        return ShopServer.status(true, "") + ",\"Items\":" + ShopServer.array(items) + "}";
    }

    private String messages(ShopServer.Request q) {
        User user = session(q);
        if (user == null) {
            return loginFirst();
        }
        List<String> items = new ArrayList<>();
        for (Message m : messages) {
            if (m.uid() == user.id()) {
                items.add("{\"Title\":" + ShopServer.str(m.title()) + ",\"Summary\":" + ShopServer.str(m.text())
                        + ",\"Time\":" + ShopServer.str(m.time()) + "}");
            }
        }
        return ShopServer.status(true, "") + ",\"Items\":" + ShopServer.array(items) + "}";
    }

    private static int parse(String number) {
        try {
            return Integer.parseInt(number);
        } catch (NumberFormatException e) {
            return 0;
        }
    }
}
