// Stand-in server part for the cart, order and payment: each user's cart (seeded with three
// lines from two shops), the orders made from it (orders of My orders, with the user's coupons and
// addresses), their signed payment texts, the payment notifications the payment SDK stand-ins send,
// and the payment check.
package stubserver;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.atomic.AtomicLong;

final class CartRoutes {
    /** A product of ProductRoutes as sold here: by the unit, with its stock. */
    record Product(String id, String unit, int stock) {
        ProductRoutes.Product item() {
            return ProductRoutes.product(Long.parseLong(id));
        }

        String name() {
            return item().title();
        }

        int shopId() {
            return item().shopId();
        }

        double price() {
            return Double.parseDouble(item().price());
        }
    }

    record Shop(int id, String delivery, String note, String promotion) {
        String name() {
            return ShopsRoutes.shop(id).name();
        }
    }

    /** A coupon of the user's (CouponRoutes) for a shop: type 1 takes value off from limit on, type 3 takes value percent off. */
    record Coupon(int id, int shopId, int type, String title, double value, double limit) {}

    /** A payment order; of is the order of My orders that it pays. */
    record Order(long tid, double amount, String key, boolean[] paid, OrderRoutes.Order of) {}

    /** The cart's three products first, then the others the orders hold. */
    private static final List<Product> PRODUCTS = List.of(new Product("5", "box", 20), new Product("6", "piece", 5),
            new Product("7", "piece", 50), new Product("1", "piece", 10), new Product("2", "piece", 10), new Product("3", "piece", 10),
            new Product("4", "piece", 10));
    private static final List<Shop> SHOPS = List.of(new Shop(102, "Express delivery", "Wrapped as a gift on request",
            "Spend 30, save 5"), new Shop(103, "Post", "", ""));

    private final ShopServer server;
    /** Each user's cart: line id to product and count. */
    private final Map<String, Map<Integer, Object[]>> carts = new ConcurrentHashMap<>();
    private final Map<Long, Order> orders = new ConcurrentHashMap<>();
    private final AtomicLong nextTid = new AtomicLong(1001);

    private CartRoutes(ShopServer server) {
        this.server = server;
    }

    static void install(ShopServer s) {
        CartRoutes c = new CartRoutes(s);
        s.route("/weshop/cart/WsCartList.json", r -> c.withCart(r, cart -> c.lines(cart, r.base())));
        s.route("/weshop/cart/WsCartDelete.json", r -> c.withCart(r, cart -> c.remove(cart, r)));
        s.route("/weshop/order/WsOrderCart.json", r -> c.withCart(r, cart -> c.orderCart(cart, r)));
        s.route("/weshop/order/WsOrderSubmitInfo.json", r -> c.withCart(r, cart -> c.submitInfo(r)));
        s.route("/weshop/order/WsOrderPay.json", r -> c.withCart(r, cart -> c.makeOrder(r)));
        s.route("/pay/PayGet.json", r -> c.withCart(r, cart -> c.payText(r)));
        s.route("/weshop/order/WsOrderPayCheck.json", r -> c.withCart(r, cart -> c.payCheck(r)));
        s.route("/pay/Notify.json", c::paid);
        s.addGroup("Shopping", new ShopServer.Item(1500, 1500, "cart", "", 1500, "Shopping cart", "cart"));
    }

    private interface CartRoute {
        String answer(Map<Integer, Object[]> cart);
    }

    private String withCart(ShopServer.Request r, CartRoute route) {
        ShopServer.User user = server.user(r.param("LoginStr"));
        if (user == null) {
            return ShopServer.status(false, "Please log in first") + "}";
        }
        Map<Integer, Object[]> cart = carts.computeIfAbsent(user.userName(), k -> new LinkedHashMap<>(Map.of(
                1, new Object[] { PRODUCTS.get(0), 2 }, 2, new Object[] { PRODUCTS.get(1), 1 }, 3, new Object[] { PRODUCTS.get(2), 3 })));
        synchronized (cart) {
            return route.answer(cart);
        }
    }

    private String lines(Map<Integer, Object[]> cart, String base) {
        List<String> lines = new ArrayList<>();
        for (Map.Entry<Integer, Object[]> e : new java.util.TreeMap<>(cart).entrySet()) {
            Product p = (Product) e.getValue()[0];
            int count = (Integer) e.getValue()[1];
            lines.add("{\"ID\":" + e.getKey() + ",\"Name\":" + ShopServer.str(p.name()) + ",\"Icon\":"
                    + ShopServer.str(base + "/images/" + p.id() + "_48x48.png") + ",\"Price\":" + p.price() + ",\"Unit\":"
                    + ShopServer.str(p.unit()) + ",\"Count\":" + count + ",\"Status\":"
                    + ShopServer.str(count <= p.stock() ? "In stock" : "Only " + p.stock() + " left") + ",\"Remark\":"
                    + ShopServer.str(shop(p.shopId()).name()) + ",\"Action\":" + ShopServer.item(ProductRoutes.page(p.item()), base) + "}");
        }
        return ShopServer.status(true, "") + ",\"Lines\":" + ShopServer.array(lines) + "}";
    }

    private String remove(Map<Integer, Object[]> cart, ShopServer.Request r) {
        List<Integer> ids = ids(r.param("IDs"));
        if (ids.isEmpty() || !cart.keySet().containsAll(ids)) {
            return ShopServer.status(false, "Choose the lines to remove") + "}";
        }
        cart.keySet().removeAll(ids);
        return lines(cart, r.base());
    }

    /** The chosen lines by shop: the shop's row, then its products; and each shop's coupon infos and coupons. */
    private String orderCart(Map<Integer, Object[]> cart, ShopServer.Request r) {
        List<Integer> ids = ids(r.param("IDs"));
        if (ids.isEmpty() || !cart.keySet().containsAll(ids)) {
            return ShopServer.status(false, "Choose what to buy") + "}";
        }
        List<String> entries = new ArrayList<>();
        List<String> shops = new ArrayList<>();
        for (Shop s : SHOPS) {
            List<String> products = new ArrayList<>();
            for (int id : ids) {
                Product p = (Product) cart.get(id)[0];
                if (p.shopId() == s.id()) {
                    products.add("{\"ShopID\":" + s.id() + ",\"ProductID\":" + ShopServer.str(p.id()) + ",\"ProductName\":"
                            + ShopServer.str(p.name()) + ",\"Price\":" + p.price() + ",\"Count\":" + cart.get(id)[1] + "}");
                }
            }
            if (products.isEmpty()) {
                continue;
            }
            List<String> coupons = new ArrayList<>(List.of("{\"Type\":0,\"ID\":-1,\"Title\":\"No coupon\"}"));
            for (Coupon c : server.coupons.usable(server.user(r.param("LoginStr")), s.id())) {
                coupons.add(coupon(c, c.value(), false));
            }
            boolean hasCoupons = coupons.size() > 1;
            entries.add("{\"ShopID\":" + s.id() + ",\"Title\":" + ShopServer.str(s.name()) + ",\"ItemCount\":" + products.size()
                    + ",\"Subtitle\":" + ShopServer.str(s.delivery()) + ",\"Note\":" + ShopServer.str(s.note())
                    + ",\"HasCoupons\":" + hasCoupons + ",\"PromotionFlag\":" + (s.promotion().isEmpty() ? 0 : 1)
                    + ",\"PromotionText\":" + ShopServer.str(s.promotion()) + "}");
            entries.addAll(products);
            shops.add("{\"ShopID\":" + s.id() + ",\"Infos\":[{\"ID\":1,\"Title\":" + ShopServer.str(s.promotion())
                    + ",\"Tip\":" + ShopServer.str((coupons.size() - 1) + " coupons for this shop") + "}],\"Coupons\":"
                    + ShopServer.array(hasCoupons ? coupons : List.of()) + "}");
        }
        return ShopServer.status(true, "") + ",\"Entries\":" + ShopServer.array(entries) + ",\"Shops\":"
                + ShopServer.array(shops) + "}";
    }

    /** An order of one product at Count with coupon CouponID to ReceiverID: its price rows, total before the coupon, and coupons. */
    private String submitInfo(ShopServer.Request r) {
        Product p = product(r.param("ID"));
        int count = number(r.param("Count"));
        if (p == null || count < 1 || count > p.stock()) {
            return ShopServer.status(false, p == null ? "No such product" : "Choose 1 to " + p.stock()) + "}";
        }
        double goods = p.price() * count;
        ShopServer.User user = server.user(r.param("LoginStr"));
        Coupon chosen = coupon(user, number(r.param("CouponID")), p.shopId());
        List<String> items = new ArrayList<>(List.of("{\"Type\":0,\"ID\":-1,\"Title\":\"No coupon\"}"));
        for (Coupon c : server.coupons.usable(user, p.shopId())) {
            items.add(coupon(c, c.value(), false));
        }
        AddressRoutes.Address to = server.addresses.receiver(r);
        String selected = chosen == null ? "{\"Type\":0,\"ID\":-1,\"Title\":\"No coupon\",\"Value\":\"0\"}"
                : coupon(chosen, discount(chosen, goods), true);
        String submit = ShopServer.item(new ShopServer.Item(1503, 1503, p.id(), "Items=" + p.id() + ":" + count + "&CouponID="
                + (chosen == null ? -1 : chosen.id()) + "&ReceiverID=" + to.id, 1503, "Pay for the order", "pay"), r.base());
        return ShopServer.status(true, "") + ",\"Title\":" + ShopServer.str(p.name()) + ",\"Receiver\":"
                + ShopServer.str(to.receiverName + ", " + to.mobileNumber + "\n" + server.addresses.full(to)) + ",\"Price\":"
                + p.price() + ",\"Stock\":" + p.stock() + ",\"Prices\":[{\"Label\":"
                + "\"Unit price\",\"Value\":" + ShopServer.str(money(p.price())) + "},{\"Label\":\"Goods\",\"Value\":"
                + ShopServer.str(money(goods)) + "}],\"TotalPrice\":" + money(goods) + ",\"CouponInfo\":{\"Count\":"
                + (items.size() - 1) + ",\"Selected\":" + selected + ",\"Items\":" + ShopServer.array(items)
                + "},\"SubmitAction\":" + submit + "}";
    }

    /**
     * Makes an order of My orders of Items (id:count,...) less the coupon CouponID (spent), to the receiver ReceiverID,
     * or takes the order OrderID; answers what paying it needs.
     */
    private String makeOrder(ShopServer.Request r) {
        OrderRoutes.Order of = server.orders.order(r, "OrderID");
        if (of == null ? !r.param("OrderID").isEmpty() : of.state != 1) {
            return ShopServer.status(false, "This order is not to pay") + "}";
        }
        Map<Integer, Double> subtotals = new LinkedHashMap<>();
        List<OrderRoutes.Goods> goods = new ArrayList<>();
        for (String part : r.param("Items").split(",")) {
            String[] pc = part.split(":");
            Product p = product(pc[0]);
            if (p == null || pc.length != 2 || number(pc[1]) < 1 || number(pc[1]) > p.stock()) {
                return ShopServer.status(false, "Each item needs a product and a count it has in stock") + "}";
            }
            subtotals.merge(p.shopId(), p.price() * number(pc[1]), Double::sum);
            goods.add(new OrderRoutes.Goods("g" + (goods.size() + 1), p.item().id(), "", "", p.price(), number(pc[1])));
        }
        if (of == null) {
            ShopServer.User user = server.user(r.param("LoginStr"));
            double off = 0;
            for (Map.Entry<Integer, Double> e : subtotals.entrySet()) {
                Coupon c = coupon(user, number(r.param("CouponID")), e.getKey());
                if (c != null) {
                    off += discount(c, e.getValue());
                    server.coupons.spend(user, c.id());
                }
            }
            AddressRoutes.Address to = server.addresses.receiver(r);
            of = server.orders.add(r, goods, off, to.receiverName, to.mobileNumber, server.addresses.full(to));
        }
        Order o = new Order(nextTid.getAndIncrement(), of.amount(), UUID.randomUUID().toString(), new boolean[1], of);
        orders.put(o.tid(), o);
        String pay = ShopServer.item(new ShopServer.Item(1504, 1504, String.valueOf(o.tid()), "", 0, 1504, 1, "Choose how to pay",
                "pay"), r.base());
        return ShopServer.status(true, "") + ",\"TID\":" + o.tid() + ",\"TIDs\":\"" + o.of().id + "\",\"ToUID\":\"shop"
                + subtotals.keySet().iterator().next() + "\",\"Amount\":\"" + money(o.amount()) + "\",\"OrderInfo\":"
                + ShopServer.str(orderText(o, r.base())) + ",\"VerifyKey\":" + ShopServer.str(o.key()) + ",\"PayAction\":" + pay + "}";
    }

    /** The signed order text of order SourceID, for PayType 1 (Alipay) or 2 (UnionPay). */
    private String payText(ShopServer.Request r) {
        Order o = orders.get((long) number(r.param("SourceID")));
        if (o == null || o.paid()[0] || !r.param("PayType").matches("[12]")) {
            return ShopServer.status(false, o == null ? "No such order" : o.paid()[0] ? "The order is paid" : "No such way to pay") + "}";
        }
        return ShopServer.status(true, "") + ",\"OrderInfo\":" + ShopServer.str(orderText(o, r.base())) + ",\"SignKey\":"
                + ShopServer.str(o.key()) + "}";
    }

    private String payCheck(ShopServer.Request r) {
        Order o = orders.get((long) number(r.param("TID")));
        if (o == null || !r.param("TIDs").equals(o.of().id)) {
            return ShopServer.status(false, "No such order") + "}";
        }
        return ShopServer.status(true, "") + ",\"Paid\":" + o.paid()[0] + "}";
    }

    /** The payment service's notice that order out_trade_no is paid. */
    private String paid(ShopServer.Request r) {
        Order o = orders.get((long) number(r.param("out_trade_no")));
        if (o == null) {
            return ShopServer.status(false, "No such order") + "}";
        }
        o.paid()[0] = true;
        if (o.of().state == 1) {
            o.of().state = 2;
        }
        return ShopServer.status(true, "") + "}";
    }

    private static String orderText(Order o, String base) {
        String content = "partner=\"zhui\"&out_trade_no=\"" + o.tid() + "\"&subject=\"Order " + o.of().id + "\"&total_fee=\""
                + money(o.amount()) + "\"&notify_url=\"" + base + "/pay/Notify.json\"";
        return content + "&sign=\"" + md5(content + o.key()) + "\"";
    }

    private static String coupon(Coupon c, double value, boolean selected) {
        return "{\"ID\":" + c.id() + ",\"Type\":" + c.type() + ",\"Title\":" + ShopServer.str(c.title()) + ",\"Value\":"
                + ShopServer.str(selected ? money(value) : String.valueOf((int) value)) + ",\"Limit\":"
                + ShopServer.str(String.valueOf((int) c.limit())) + ",\"Selected\":" + selected + "}";
    }

    /** What coupon c takes off goods: its value from its limit on, or its percent. */
    private static double discount(Coupon c, double goods) {
        return c.type() == 3 ? Math.round(goods * c.value()) / 100.0 : goods >= c.limit() ? c.value() : 0;
    }

    /** The user's coupon id if usable at shopId, or null. */
    private Coupon coupon(ShopServer.User user, int id, int shopId) {
        return server.coupons.usable(user, shopId).stream().filter(c -> c.id() == id).findFirst().orElse(null);
    }

    private static Product product(String id) {
        return PRODUCTS.stream().filter(p -> p.id().equals(id)).findFirst().orElse(null);
    }

    private static Shop shop(int id) {
        return SHOPS.stream().filter(s -> s.id() == id).findFirst().orElseThrow();
    }

    private static List<Integer> ids(String list) {
        List<Integer> ids = new ArrayList<>();
        for (String s : list.split(",")) {
            if (number(s) > 0) {
                ids.add(number(s));
            }
        }
        return ids;
    }

    private static int number(String s) {
        try {
            return Integer.parseInt(s.trim());
        } catch (NumberFormatException e) {
            return -1;
        }
    }

    private static String money(double value) {
        return String.format(Locale.ROOT, "%.2f", value);
    }

    private static String md5(String s) {
        try {
            StringBuilder hex = new StringBuilder();
            for (byte b : MessageDigest.getInstance("MD5").digest(s.getBytes(StandardCharsets.US_ASCII))) {
                hex.append(String.format("%02x", b));
            }
            return hex.toString();
        } catch (NoSuchAlgorithmException e) {
            throw new IllegalStateException(e);
        }
    }
}
