// Stand-in endpoints of the action screens: a form the server describes, its catalogs,
// and what its buttons and comment box send.
package stubserver;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Base64;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;

final class ActionRoutes {
    static final int FEEDBACK = 501, SEND = 502, FIND = 503, COMMENTS = 521, COMMENT = 522, PAGE_SIZE = 2;

    /** Catalog id, then parent value ("" for a top-level catalog), then value to text. */
    private static final Map<String, Map<String, Map<String, String>>> CATALOGS = Map.of(
            "city", Map.of("", ordered("sh", "Shanghai", "bj", "Beijing")),
            "store", Map.of("sh", ordered("sh1", "Nanjing Road", "sh2", "Xintiandi"),
                    "bj", ordered("bj1", "Wangfujing", "bj2", "Sanlitun", "bj3", "Xidan")),
            "topic", Map.of("", ordered("service", "Service", "price", "Prices", "range", "Range")),
            "time", Map.of("", ordered("day", "By day", "midday", "At midday", "night", "At night", "midnight", "At midnight")));

    private final ShopServer server;
    private final List<String> feedback = new CopyOnWriteArrayList<>();
    private final Map<String, List<String>> comments = new ConcurrentHashMap<>();

    private ActionRoutes(ShopServer server) {
        this.server = server;
    }

    static void install(ShopServer s) {
        ActionRoutes a = new ActionRoutes(s);
        a.comments.put("spring", new CopyOnWriteArrayList<>(List.of("u1000: Lovely colours")));
        s.route("/action/Action.json", a::action);
        s.route("/action/Catalog.json", r -> {
            Map<String, String> options = CATALOGS.getOrDefault(r.param("CataLogID"), Map.of()).get(r.param("CataValue"));
            return options == null ? ShopServer.status(false, "No such catalog") + "}"
                    : ShopServer.status(true, "") + ",\"Items\":" + options(options) + "}";
        });
        s.route("/action/Submit.json", a::submit);
        s.pictureSources.add(source -> source.equals("stores") ? List.of("stores") : null);
        s.addGroup("Forms", new ShopServer.Item(FEEDBACK, FEEDBACK, "", "", 0, 500, 1, "Store feedback", "form_feedback"),
                new ShopServer.Item(COMMENTS, COMMENTS, "spring", "", 0, 500, 1, "Comments on the spring range", "form_comments"));
    }

    private static Map<String, String> ordered(String... pairs) {
        Map<String, String> map = new LinkedHashMap<>();
        for (int i = 0; i < pairs.length; i += 2) {
            map.put(pairs[i], pairs[i + 1]);
        }
        return map;
    }

    private static String options(Map<String, String> options) {
        List<String> list = new ArrayList<>();
        options.forEach((value, text) -> list.add("{\"Text\":" + ShopServer.str(text) + ",\"Value\":" + ShopServer.str(value) + "}"));
        return ShopServer.array(list);
    }

    private static String group(String key, String title, int type, String catalog, String parentKey, String parentValue,
            String sourceId, String value) {
        Map<String, String> options = catalog.isEmpty() ? Map.of() : CATALOGS.get(catalog).get(parentValue);
        return "{\"Key\":" + ShopServer.str(key) + ",\"Title\":" + ShopServer.str(title) + ",\"Type\":" + type
                + ",\"CataLogID\":" + ShopServer.str(catalog) + ",\"ParentKey\":" + ShopServer.str(parentKey)
                + ",\"SourceID\":" + ShopServer.str(sourceId) + ",\"Value\":" + ShopServer.str(value)
                + ",\"Options\":" + options(options) + "}";
    }

    private static String action(int actionId, String title, String sourceId) {
        return ShopServer.item(new ShopServer.Item(actionId, actionId, sourceId, "", 0, 500, 1, title, "form"), "");
    }

    private String action(ShopServer.Request r) throws IOException {
        if (id(r, "ActionID") == FEEDBACK) {
            return ShopServer.status(true, "") + ",\"Title\":\"Store feedback\",\"DisplayType\":0,\"Groups\":" + ShopServer.array(List.of(
                    group("Name", "Your name", 0, "", "", "", "", ""),
                    group("City", "City", 2, "city", "", "", "", ""),
                    group("Store", "Store", 2, "store", "City", "sh", "", ""),
                    group("Topics", "About", 3, "topic", "", "", "", ""),
                    group("Times", "When", 3, "time", "", "", "", ""),
                    group("", "Our stores", 4, "", "", "", "stores", r.base() + "/images/stores_320x200.png"),
                    group("Photo", "A photo", 5, "", "", "", "", ""),
                    group("File", "A file", 6, "", "", "", "", ""),
                    group("Message", "Message", 1, "", "", "", "", "")))
                    + ",\"Actions\":" + ShopServer.array(List.of(action(SEND, "Send", ""), action(FIND, "Stores", ""))) + "}";
        }
        if (id(r, "ActionID") == COMMENTS) {
            List<String> groups = new ArrayList<>();
            for (String c : comments.getOrDefault(r.param("SourceID"), List.of())) {
                groups.add(group("", c, 7, "", "", "", "", ""));
            }
            return ShopServer.status(true, "") + ",\"Title\":\"Comments (" + groups.size() + ")\",\"DisplayType\":1,\"Groups\":"
                    + ShopServer.array(groups) + ",\"Items\":" + ShopServer.array(List.of(action(COMMENT, "Comment", r.param("SourceID")))) + "}";
        }
        return other(r);
    }

    /** An action another area answers, or the refusal. */
    private String other(ShopServer.Request r) throws IOException {
        ShopServer.Route route = server.actions.get(id(r, "ActionID"));
        return route == null ? ShopServer.status(false, "No such action") + "}" : route.answer(r);
    }

    private String submit(ShopServer.Request r) throws IOException {
        Map<String, String> stores = CATALOGS.get("store").getOrDefault(r.param("City"), Map.of());
        switch (id(r, "ActionID")) {
            case SEND -> {
                if (r.param("Name").isBlank()) {
                    return ShopServer.status(false, "Please give your name") + "}";
                }
                if (!stores.containsKey(r.param("Store"))) {
                    return ShopServer.status(false, "Pick a store in the city") + "}";
                }
                String text = "Thank you, " + r.param("Name") + ". Your feedback (no. " + (feedback.size() + 1) + ") on " + stores.get(r.param("Store"))
                        + (r.param("Topics").isEmpty() ? "" : " about " + r.param("Topics").replaceAll(",$", "").replace(",", ", "))
                        + (r.param("Times").isEmpty() ? "" : " at " + r.param("Times").replaceAll(",$", "").replace(",", ", "))
                        + " is in" + size(r, "Photo", "a photo") + size(r, "File", "a file") + ".";
                feedback.add(text);
                return ShopServer.status(true, text) + "}";
            }
            case FIND -> {
                List<String> codes = new ArrayList<>(stores.keySet());
                List<String> items = new ArrayList<>();
                int page = id(r, "Page");
                for (int i = page * PAGE_SIZE; i < Math.min(codes.size(), (page + 1) * PAGE_SIZE); i++) {
                    items.add(action(COMMENTS, stores.get(codes.get(i)), codes.get(i)));
                }
                return "{\"StatusInfo\":{\"Success\":true,\"Message\":" + ShopServer.str(codes.size() + " stores")
                        + ",\"Complete\":" + ((page + 1) * PAGE_SIZE >= codes.size()) + ",\"Items\":" + ShopServer.array(items) + "}}";
            }
            case COMMENT -> {
                ShopServer.User user = server.user(r.param("LoginStr"));
                if (user == null) {
                    return ShopServer.status(false, "Not logged in") + "}";
                }
                if (r.param("Comment").isBlank()) {
                    return ShopServer.status(false, "Please write a comment") + "}";
                }
                comments.computeIfAbsent(r.param("SourceID"), k -> new CopyOnWriteArrayList<>())
                        .add(user.userName() + ": " + r.param("Comment"));
                return ShopServer.status(true, "Comment posted") + "}";
            }
            default -> {
                return other(r);
            }
        }
    }

    private static int id(ShopServer.Request r, String name) {
        return r.param(name).matches("\\d{1,9}") ? Integer.parseInt(r.param(name)) : 0;
    }

    private static String size(ShopServer.Request r, String key, String what) {
        return r.param(key).isEmpty() ? "" : ", with " + what + " of " + Base64.getDecoder().decode(r.param(key)).length + " bytes";
    }
}
