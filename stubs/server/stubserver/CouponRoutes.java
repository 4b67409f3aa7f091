// Stand-in server part for my coupons: each user's wallet of coupons (seeded with 21
// expired ones), one coupon a friend offers them, and a code to draw a new coupon with. The
// checkout offers the wallet's usable coupons of its shops and spends the one an order takes.
package stubserver;

import java.time.LocalDate;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;

final class CouponRoutes {
    record Coupon(int logId, int couponId, int type, String title, String kind, String from, String value,
            String limit, LocalDate start, LocalDate end) {}

    /** One user's coupons: those owned (newest first), those offered to them and the codes they drew. */
    private static final class Wallet {
        final List<Coupon> owned = new ArrayList<>();
        final List<Coupon> offered = new ArrayList<>();
        final Set<String> drawn = new HashSet<>();
        int nextLogId = 1000;
    }

    private final ShopServer server;
    private final Map<String, Wallet> wallets = new ConcurrentHashMap<>();

    private CouponRoutes(ShopServer server) {
        this.server = server;
    }

    static void install(ShopServer s) {
        CouponRoutes c = s.coupons = new CouponRoutes(s);
        s.route("/weshop/coupon/wsusercouponlist.json", r -> c.withWallet(r, w -> c.list(w, r)));
        s.route("/weshop/coupon/WsDrawCoupon.json", r -> c.withWallet(r, w -> c.draw(w, r.param("key").trim())));
        s.route("/weshop/coupon/WsAcceptCoupon.json", r -> c.withWallet(r, w -> c.answerOffer(w, r.param("logId"), true)));
        s.route("/weshop/coupon/WsRejectCoupon.json", r -> c.withWallet(r, w -> c.answerOffer(w, r.param("logId"), false)));
        s.addGroup("Coupons", new ShopServer.Item(1900, 1900, "coupons", "", 1900, "My coupons", "coupons"));
    }

    private interface WalletRoute {
        String answer(Wallet wallet);
    }

    private String withWallet(ShopServer.Request r, WalletRoute route) {
        ShopServer.User user = server.user(r.param("LoginStr"));
        if (user == null) {
            return ShopServer.status(false, "Please log in first") + "}";
        }
        Wallet wallet = wallet(user);
        synchronized (wallet) {
            return route.answer(wallet);
        }
    }

    /** The user's coupons usable today that take money off at shop (by its name, their kind), as the checkout takes them. */
    List<CartRoutes.Coupon> usable(ShopServer.User user, int shop) {
        Wallet w = wallet(user);
        List<CartRoutes.Coupon> coupons = new ArrayList<>();
        synchronized (w) {
            for (Coupon c : w.owned) {
                if (c.type() != 2 && usable(c) && c.kind().equals(ShopsRoutes.shop(shop).name())) {
                    coupons.add(new CartRoutes.Coupon(c.logId(), shop, c.type(), c.title(),
                            Double.parseDouble(c.value().replace("%", "")), Double.parseDouble(c.limit())));
                }
            }
        }
        return coupons;
    }

    /** An order took the user's coupon id: it leaves the wallet. */
    void spend(ShopServer.User user, int id) {
        Wallet w = wallet(user);
        synchronized (w) {
            w.owned.removeIf(c -> c.logId() == id);
        }
    }

    private Wallet wallet(ShopServer.User user) {
        return wallets.computeIfAbsent(user.userName(), k -> seed());
    }

    private static boolean usable(Coupon c) {
        return !LocalDate.now().isBefore(c.start()) && !LocalDate.now().isAfter(c.end());
    }

    private static Wallet seed() {
        Wallet w = new Wallet();
        LocalDate today = LocalDate.now();
        for (int i = 1; i <= 21; i++) {
            int type = i % 3 + 1;
            w.owned.add(new Coupon(i, i, type, type == 1 ? "Tea House cash coupon" : type == 2 ? "Free pot of tea"
                    : "Paper Shop discount", type == 3 ? "Paper Shop" : "Tea House", "", type == 1 ? "5" : type == 2 ? "a pot of tea"
                    : "10%", type == 1 ? "30" : "0", today.minusDays(60), today.minusDays(i)));
        }
        w.offered.add(new Coupon(500, 0, 3, "Paper Shop discount", "Paper Shop", "Li Lei", "15%", "0", today,
                today.plusDays(30)));
        return w;
    }

    /** ft=-2 lists at once the owned coupons usable today; else a page of all owned, and the offers on page 1. */
    private String list(Wallet w, ShopServer.Request r) {
        List<String> coupons = new ArrayList<>();
        if (r.param("ft").equals("-2")) {
            for (Coupon c : w.owned) {
                if (usable(c)) {
                    coupons.add(json(c, r.base()));
                }
            }
            return ShopServer.status(true, "") + ",\"Coupons\":" + ShopServer.array(coupons) + "}";
        }
        int size = Math.max(1, Math.min(100, number(r.param("PageSize"), 20)));
        int pages = Math.max(1, (w.owned.size() + size - 1) / size);
        int page = Math.max(1, Math.min(pages, number(r.param("CurrentPage"), 1)));
        for (Coupon c : w.owned.subList(Math.min(w.owned.size(), (page - 1) * size), Math.min(w.owned.size(), page * size))) {
            coupons.add(json(c, r.base()));
        }
        List<String> offers = new ArrayList<>();
        for (Coupon c : page == 1 ? w.offered : List.<Coupon>of()) {
            offers.add(json(c, r.base()));
        }
        return ShopServer.status(true, "") + ",\"PageInfo\":{\"CurrentPage\":" + page + ",\"PageCount\":" + pages
                + "},\"Coupons\":" + ShopServer.array(coupons) + ",\"Offers\":" + ShopServer.array(offers) + "}";
    }

    private String draw(Wallet w, String code) {
        if (!code.equalsIgnoreCase("TEA5")) {
            return ShopServer.status(false, "No coupon has this code") + "}";
        }
        if (!w.drawn.add(code.toUpperCase())) {
            return ShopServer.status(false, "You already drew this coupon") + "}";
        }
        int id = w.nextLogId++;
        Coupon c = new Coupon(id, id, 1, "Tea House cash coupon", "Tea House", "", "5", "30", LocalDate.now(),
                LocalDate.now().plusDays(30));
        w.owned.add(0, c);
        return ShopServer.status(true, "Coupon drawn") + ",\"Coupon\":" + json(c, "") + "}";
    }

    private String answerOffer(Wallet w, String logId, boolean accept) {
        for (Coupon c : w.offered) {
            if (String.valueOf(c.logId()).equals(logId)) {
                w.offered.remove(c);
                if (accept) {
                    w.owned.add(0, new Coupon(c.logId(), c.logId(), c.type(), c.title(), c.kind(), c.from(), c.value(),
                            c.limit(), c.start(), c.end()));
                }
                return ShopServer.status(true, accept ? "Coupon accepted" : "Coupon rejected") + "}";
            }
        }
        return ShopServer.status(false, "No such coupon offer") + "}";
    }

    /** A coupon as the client reads it; one only offered (couponId 0) opens its offer when tapped, a free pot of tea the tea's page. */
    private static String json(Coupon c, String base) {
        String action = c.couponId() == 0 ? ",\"Action\":" + ShopServer.item(new ShopServer.Item(1902, 1902,
                "offer" + c.logId(), "LogID=" + c.logId(), 1902, "A coupon from " + c.from(), "coupons"), base)
                : c.type() == 2 ? ",\"Action\":" + ShopServer.item(ProductRoutes.page(ProductRoutes.product(5)), base) : "";
        return "{\"ID\":" + c.logId() + ",\"CouponID\":" + c.couponId() + ",\"Type\":" + c.type() + ",\"Title\":"
                + ShopServer.str(c.title()) + ",\"Kind\":" + ShopServer.str(c.kind()) + ",\"Label\":" + ShopServer.str(c.from())
                + ",\"Value\":" + ShopServer.str(c.value()) + ",\"Limit\":" + ShopServer.str(c.limit())
                + ",\"HasValidity\":true,\"StartDate\":" + ShopServer.str(c.start().toString()) + ",\"EndDate\":"
                + ShopServer.str(c.end().toString()) + action + "}";
    }

    private static int number(String s, int otherwise) {
        try {
            return Integer.parseInt(s.trim());
        } catch (NumberFormatException e) {
            return otherwise;
        }
    }
}
