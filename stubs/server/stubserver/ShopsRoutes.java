// Stand-in for the shops' side of the client's server: a shop's home with its products (ProductRoutes'),
// the shops around the user (nearest first, by city and name, ten a page), a shop's detail and the
// shake that deals cards.
package stubserver;

import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

final class ShopsRoutes {
    record City(int id, String name, double lat, double lng) {}

    record Shop(int id, int cityId, String name, double lat, double lng, String phone, String address, String intro) {}

    record Card(int type, String title, ShopServer.Item action) {}

    /** How many cards one login may shake up in a day. */
    private static final int SHAKES = 3;
    private static final List<City> cities = List.of(new City(1, "Shanghai", 31.23, 121.47), new City(2, "Beijing", 39.90, 116.40));
    private static final List<Shop> shops = new ArrayList<>();
    private final List<Card> cards = List.of(
            new Card(11, "10 off your next order", new ShopServer.Item(0, 1900, "coupons", "", 1900, "My coupons", "coupon")),
            new Card(12, "Linen shirt at 49", ProductRoutes.page(ProductRoutes.product(1))),
            new Card(18, shop(101).name(), new ShopServer.Item(0, 0, "101", "", 281, shop(101).name(), "shop1")),
            new Card(19, "Gold member card", new ShopServer.Item(0, 0, "", "", 1701, "My user info", "card")));
    private final Map<String, Integer> shaken = new ConcurrentHashMap<>();

    static {
        String[] shanghai = { "Garden Road", "Nanjing Road", "Huaihai Road", "Century Avenue", "Xujiahui", "Jing'an Temple",
                "People's Square", "The Bund", "Lujiazui", "Hongqiao", "Zhongshan Park", "Wujiaochang" };
        String[] beijing = { "Wangfujing", "Sanlitun", "Zhongguancun" };
        // The first three go by the names that their goods, cart lines and coupons give them.
        String[] brands = { "Linen & Co.", "Tea House", "Paper Shop" };
        for (String[] names : List.of(shanghai, beijing)) {
            City c = cities.get(names == shanghai ? 0 : 1);
            for (int i = 0; i < names.length; i++) {
                int id = shops.size() + 101;
                // Every other shop lies further out, so the order by distance differs from the order by id.
                double off = (i % 2 == 0 ? i : names.length + i) * 0.01;
                shops.add(new Shop(id, c.id(), id - 101 < brands.length ? brands[id - 101] : names[i] + " shop", c.lat() + off,
                        c.lng() + off, "021-6000" + (1000 + id), (i + 1) + " " + names[i] + ", " + c.name(), "Zhui's shop at " + names[i]));
            }
        }
    }

    static void install(ShopServer s) {
        ShopsRoutes r = new ShopsRoutes();
        s.route("/weshop/shop/WsShopHome.json", r::shopHome);
        s.route("/weshop/shoploc/WsShopLocList.json", r::around);
        s.route("/weshop/shoploc/wslocdetails.json", r::detail);
        s.route("/weshop/shake/WsShake.json", r::shake);
        s.addGroup("Shops",
                new ShopServer.Item(2001, 0, "101", "", 10, shop(101).name() + " home", "shop_home"),
                new ShopServer.Item(2002, 0, "", "", 2001, "Shops around me", "shops_around"),
                new ShopServer.Item(2003, 0, "101", "", 281, shop(101).name(), "shop1"),
                new ShopServer.Item(2004, 0, "", "", 2002, "Shake", "shake"));
    }

    private String shopHome(ShopServer.Request q) {
        int id = parse(q.param("shopId"));
        if (shops.stream().noneMatch(shop -> shop.id() == id)) {
            return ShopServer.status(false, "No such shop") + "}";
        }
        List<String> items = new ArrayList<>();
        for (ProductRoutes.Product p : ProductRoutes.PRODUCTS) {
            if (p.shopId() == id) {
                items.add("{\"Title\":" + ShopServer.str(p.title()) + ",\"Price\":" + p.price() + ",\"ImageUrls\":["
                        + ShopServer.str(q.base() + "/images/item" + p.id() + "_1_240x240.png") + "],\"Action\":"
                        + ShopServer.item(ProductRoutes.page(p), q.base()) + "}");
            }
        }
        return ShopServer.status(true, "") + ",\"Items\":" + ShopServer.array(items) + "}";
    }

    /** The shops of the city (0: all) whose name holds the keyword, nearest to "Loc" (else the city's centre) first. */
    private String around(ShopServer.Request q) {
        int cityId = parse(q.param("cityId"));
        City city = cities.stream().filter(c -> c.id() == cityId).findFirst().orElse(null);
        if (city == null && cityId != 0) {
            return ShopServer.status(false, "No such city") + "}";
        }
        City centre = city == null ? cities.get(0) : city;
        double[] from = { centre.lat(), centre.lng() };
        String[] loc = q.param("Loc").split(",");
        if (loc.length == 2) {
            try {
                from = new double[] { Double.parseDouble(loc[0]), Double.parseDouble(loc[1]) };
            } catch (NumberFormatException e) {
                // An unreadable location counts as none.
            }
        }
        double[] at = from;
        String keyword = q.param("keyword").toLowerCase();
        List<Shop> found = shops.stream().filter(s -> cityId == 0 || s.cityId() == cityId)
                .filter(s -> s.name().toLowerCase().contains(keyword))
                .sorted(Comparator.comparingDouble(s -> km(at, s))).toList();
        int size = Math.max(1, parse(q.param("size"))), page = Math.max(1, parse(q.param("page")));
        List<String> items = new ArrayList<>();
        for (Shop s : found.stream().skip((long) (page - 1) * size).limit(size).toList()) {
            items.add(shopJson(s, q.base(), String.format("%.1f km", km(at, s))));
        }
        List<String> cityJson = new ArrayList<>();
        for (City c : cities) {
            cityJson.add("{\"ID\":" + c.id() + ",\"Name\":" + ShopServer.str(c.name()) + "}");
        }
        return ShopServer.status(true, "") + ",\"PageInfo\":{\"Count\":" + ((found.size() + size - 1) / size)
                + ",\"CityName\":" + ShopServer.str(city == null ? "All cities" : city.name()) + "},\"Shops\":" + ShopServer.array(items)
                + ",\"Cities\":" + ShopServer.array(cityJson) + ",\"Items\":["
                + ShopServer.item(new ShopServer.Item(2004, 0, "", "", 2002, "Shake", "shake"), q.base()) + "]}";
    }

    private String shopJson(Shop s, String base, String distance) {
        return "{\"ID\":" + s.id() + ",\"Name\":" + ShopServer.str(s.name()) + ",\"ImageUrl\":"
                + ShopServer.str(base + "/images/shop" + s.id() + "_70x70.png") + ",\"OpenHours\":\"09:00-21:00\",\"Distance\":"
                + ShopServer.str(distance) + ",\"DiscountType\":" + (s.id() % 2 == 0 ? 1 : 0) + ",\"Phone\":" + ShopServer.str(s.phone()) + "}";
    }

    private String detail(ShopServer.Request q) {
        int id = parse(q.param("locId"));
        Shop s = shop(id);
        if (s == null) {
            return ShopServer.status(false, "No such shop") + "}";
        }
        String page = "<h3>" + s.name() + "</h3><p>" + s.intro() + "</p>";
        String json = shopJson(s, q.base(), "");
        return ShopServer.status(true, "") + ",\"Detail\":" + json.substring(0, json.length() - 1)
                + ",\"Address\":" + ShopServer.str(s.address()) + ",\"Intro\":" + ShopServer.str(s.intro())
                + ",\"Remark\":\"Parking behind the shop\",\"DetailUrl\":"
                + ShopServer.str("data:text/html," + URLEncoder.encode(page, StandardCharsets.UTF_8).replace("+", "%20")) + "}}";
    }

    /** The next card of the deck for this login, until it has shaken SHAKES times. */
    private String shake(ShopServer.Request q) {
        int n = shaken.merge(q.param("LoginStr"), 1, Integer::sum);
        if (n > SHAKES) {
            return ShopServer.status(false, "No more shakes today") + "}";
        }
        Card c = cards.get((n - 1) % cards.size());
        return ShopServer.status(true, "") + ",\"Type\":" + c.type() + ",\"Title\":" + ShopServer.str(c.title())
                + ",\"ImageUrl\":" + ShopServer.str(q.base() + "/images/card" + c.type() + "_64x64.png")
                + ",\"Actions\":[" + ShopServer.item(c.action(), q.base()) + "]}";
    }

    /** The shop of id, or null. */
    static Shop shop(int id) {
        return shops.stream().filter(shop -> shop.id() == id).findFirst().orElse(null);
    }

    private static double km(double[] from, Shop s) {
        double dLat = s.lat() - from[0], dLng = (s.lng() - from[1]) * Math.cos(Math.toRadians(from[0]));
        return Math.sqrt(dLat * dLat + dLng * dLng) * 111.2;
    }

    private static int parse(String number) {
        try {
            return Integer.parseInt(number);
        } catch (NumberFormatException e) {
            return 0;
        }
    }
}
