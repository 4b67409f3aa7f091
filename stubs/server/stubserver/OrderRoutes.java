// Stand-in for the server's orders: lists by state, detail with the actions each state
// allows, logistics by parcel, disputes, evaluations with uploaded pictures and topics; JDK only.
// Each user (by LoginStr) starts with three orders: one to pay, one shipped, one received; the orders
// made at checkout follow them. Their goods are ProductRoutes' products; paying goes through the cart's
// payment, cancelling and confirming the receipt are server actions (/action/Action.json and
// Submit.json, ActionIDs 242 and 243).
package stubserver;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

final class OrderRoutes {
    private static final String[] STATES = { "Cancelled", "Awaiting payment", "Awaiting shipment", "Shipped", "Received", "Evaluated" };

    static final class Goods {
        final String id, title, spec, label;
        final long product;
        final double price;
        final int quantity;
        String evaluation;

        Goods(String id, long product, String spec, String label, double price, int quantity) {
            this.id = id;
            this.product = product;
            this.title = ProductRoutes.product(product).title();
            this.spec = spec;
            this.label = label;
            this.price = price;
            this.quantity = quantity;
        }
    }

    static final class Order {
        final String id;
        int state;
        final int parcels;
        final List<Goods> goods;
        String dispute;
        /** What a coupon took off, and the receiver's name, phone and address. */
        double discount;
        String[] receiver = { "Li Lei", "13800000000", "Guangdong Guangzhou Tianhe 1 Tianhe Road" };

        Order(String id, int state, int parcels, Goods... goods) {
            this.id = id;
            this.state = state;
            this.parcels = parcels;
            this.goods = List.of(goods);
        }

        double amount() {
            return goods.stream().mapToDouble(g -> g.price * g.quantity).sum() - discount;
        }
    }

    private final Map<String, List<Order>> byLogin = new ConcurrentHashMap<>();
    private final Map<String, Integer> pictures = new ConcurrentHashMap<>();
    private final List<String> topics = new ArrayList<>();

    static void install(ShopServer s) {
        OrderRoutes r = s.orders = new OrderRoutes();
        s.route("/weshop/order/WsOrderList.json", r::list);
        s.route("/weshop/order/WsOrderDetail.json", r::detail);
        s.route("/weshop/order/WsOrderLogistics.json", r::logistics);
        s.route("/weshop/order/WsOrderArgue.json", r::argue);
        s.route("/weshop/order/WsOrderFinish.json", r::finish);
        s.route("/weshop/order/WsPicUpload.json", r::upload);
        s.route("/weshop/topic/WsTopicAdd.json", r::topic);
        s.actions.put(242, r::orderAction);
        s.actions.put(243, r::orderAction);
        s.addGroup("Orders", new ShopServer.Item(1601, 0, "", "", 1600, "My orders", "orders"));
    }

    List<Order> orders(ShopServer.Request q) {
        return byLogin.computeIfAbsent(q.param("LoginStr"), k -> new ArrayList<>(List.of(
                new Order("1001", 1, 0, new Goods("g1", 1, "M / white", "New", 59, 2)),
                new Order("1002", 3, 2, new Goods("g2", 2, "Natural", "", 35, 1)),
                new Order("1003", 4, 1, new Goods("g3", 4, "L", "", 25, 1),
                        new Goods("g4", 3, "Grey", "Sale", 80, 1)))));
    }

    /** Makes an order of goods awaiting payment, under the user's next id, less discount, to receiver. */
    synchronized Order add(ShopServer.Request q, List<Goods> goods, double discount, String... receiver) {
        Order o = new Order(String.valueOf(1001 + orders(q).size()), 1, 0, goods.toArray(new Goods[0]));
        o.discount = discount;
        o.receiver = receiver;
        orders(q).add(o);
        return o;
    }

    Order order(ShopServer.Request q, String key) {
        return orders(q).stream().filter(o -> o.id.equals(q.param(key))).findFirst().orElse(null);
    }

    private static String fail(String message) {
        return ShopServer.status(false, message) + "}";
    }

    private static String action(String title, int actionType, int type, int actionId, String param, boolean topic) {
        return "{\"Title\":" + ShopServer.str(title) + ",\"ActionType\":" + actionType + ",\"Type\":" + type
                + ",\"ActionID\":" + actionId + ",\"ActionParam\":" + ShopServer.str(param) + ",\"PostAsTopic\":" + topic + "}";
    }

    private synchronized String list(ShopServer.Request q) {
        int filter = number(q.param("FilterType"));
        if (filter < 0 || filter >= STATES.length) {
            return fail("Unknown order state");
        }
        List<String> items = new ArrayList<>();
        for (Order o : orders(q)) {
            if (filter == 0 || o.state == filter) {
                items.add("{\"ID\":" + ShopServer.str(o.id) + ",\"Title\":" + ShopServer.str("Order " + o.id)
                        + ",\"StateText\":" + ShopServer.str(STATES[o.state])
                        + ",\"Amount\":" + ShopServer.str(String.format("%.2f", o.amount())) + "}");
            }
        }
        return ShopServer.status(true, "") + ",\"Items\":" + ShopServer.array(items) + "}";
    }

    private synchronized String detail(ShopServer.Request q) {
        Order o = order(q, "ID");
        if (o == null) {
            return fail("No such order");
        }
        String param = "OrderID=" + o.id;
        List<String> items = new ArrayList<>();
        for (Goods g : o.goods) {
            List<String> actions = new ArrayList<>();
            if (o.state == 4 && g.evaluation == null) {
                actions.add(action("Evaluate", 1603, 0, 0, param + "&GoodsID=" + g.id, false));
                actions.add(action("Share as topic", 1603, 244, 0, param + "&GoodsID=" + g.id, true));
            }
            items.add("{\"GoodsID\":" + ShopServer.str(g.id) + ",\"ImagePath\":" + ShopServer.str("/images/goods_" + g.id + "_64x64.png")
                    + ",\"Label\":" + ShopServer.str(g.label) + ",\"Title\":" + ShopServer.str(g.title)
                    + ",\"Specification\":" + ShopServer.str(g.spec) + ",\"Price\":" + g.price + ",\"Quantity\":" + g.quantity
                    + ",\"Actions\":" + ShopServer.array(actions) + ",\"Action\":"
                    + ShopServer.item(ProductRoutes.page(ProductRoutes.product(g.product)), q.base()) + "}");
        }
        items.add("{\"Title\":\"Summary\"}");
        List<String> actions = new ArrayList<>();
        if (o.state == 1 || o.state == 2) {
            actions.add(action("Cancel order", 500, 245, 242, "&" + param, false));
        }
        if (o.state == 1) {
            List<String> goods = new ArrayList<>();
            o.goods.forEach(g -> goods.add(g.product + ":" + g.quantity));
            actions.add(action("Pay", 1503, 0, 241, "Items=" + String.join(",", goods) + "&CouponID=-1&" + param, false));
        }
        if (o.state >= 3) {
            actions.add(action("Logistics", 1601, 0, 0, param, false));
        }
        if (o.state == 3) {
            actions.add(action("Confirm receipt", 500, 0, 243, "&" + param, false));
        }
        if (o.state >= 2 && o.dispute == null) {
            actions.add(action("Dispute", 1602, 0, 0, param, false));
        }
        return ShopServer.status(true, "") + ",\"ID\":" + ShopServer.str(o.id) + ",\"Items\":" + ShopServer.array(items)
                + ",\"Receiver\":{\"Name\":" + ShopServer.str(o.receiver[0]) + ",\"Phone\":" + ShopServer.str(o.receiver[1])
                + ",\"Address\":" + ShopServer.str(o.receiver[2]) + "}"
                + ",\"Payment\":{\"Type\":\"Online payment\",\"Amount\":" + ShopServer.str(String.format("%.2f", o.amount())) + "}"
                + ",\"Actions\":" + ShopServer.array(actions) + "}";
    }

    /** Cancelling (242) an order to pay or to ship, or confirming (243) the receipt of a shipped one: the form asks, its send does it. */
    private synchronized String orderAction(ShopServer.Request q) {
        Order o = order(q, "OrderID");
        boolean cancel = q.param("ActionID").equals("242");
        if (o == null || (cancel ? o.state != 1 && o.state != 2 : o.state != 3)) {
            return fail(cancel ? "This order cannot be cancelled" : "This order is not on its way");
        }
        if (q.path().startsWith("/action/Action.")) {
            String title = cancel ? "Cancel order" : "Confirm receipt";
            return ShopServer.status(true, "") + ",\"Title\":" + ShopServer.str(title + " " + o.id + "?")
                    + ",\"DisplayType\":0,\"Groups\":[],\"Actions\":[" + action(title, 500, 0, cancel ? 242 : 243, "&OrderID=" + o.id, false) + "]}";
        }
        o.state = cancel ? 0 : 4;
        return ShopServer.status(true, cancel ? "Order " + o.id + " is cancelled" : "Order " + o.id + " is received") + "}";
    }

    private synchronized String logistics(ShopServer.Request q) {
        Order o = order(q, "OrderID");
        if (o == null) {
            return fail("No such order");
        }
        if (o.state < 3) {
            return fail("This order has not shipped yet");
        }
        int parcel = q.param("Package").isEmpty() ? 1 : number(q.param("Package"));
        if (parcel < 1 || parcel > o.parcels) {
            return fail("No such parcel");
        }
        List<String> items = new ArrayList<>();
        for (int i = 1; i <= o.parcels; i++) {
            items.add(action("Parcel " + i, 1601, 0, 0, "OrderID=" + o.id + "&Package=" + i, false));
        }
        List<String> traces = new ArrayList<>(List.of(ShopServer.str("Parcel " + parcel + " left the warehouse"),
                ShopServer.str("Parcel " + parcel + " reached the sorting centre")));
        if (o.state >= 4) {
            traces.add(ShopServer.str("Parcel " + parcel + " was delivered"));
        }
        return ShopServer.status(true, "") + ",\"Items\":" + ShopServer.array(items) + ",\"Traces\":" + ShopServer.array(traces) + "}";
    }

    private synchronized String argue(ShopServer.Request q) {
        Order o = order(q, "OrderID");
        if (o == null || o.state < 2) {
            return fail("This order cannot be disputed");
        }
        if (q.param("msg").isBlank()) {
            return fail("Say what went wrong");
        }
        o.dispute = q.param("msg");
        return ShopServer.status(true, "Dispute opened") + "}";
    }

    /** Checks that every id of the comma-separated list is an uploaded picture. */
    private boolean knownPictures(String ids) {
        for (String id : ids.split(",")) {
            if (!id.isEmpty() && !pictures.containsKey(id)) {
                return false;
            }
        }
        return true;
    }

    private synchronized String finish(ShopServer.Request q) {
        Order o = order(q, "OrderID");
        Goods g = o == null ? null : o.goods.stream().filter(x -> x.id.equals(q.param("GoodsID"))).findFirst().orElse(null);
        if (g == null || o.state != 4 || g.evaluation != null) {
            return fail("This can no longer be evaluated");
        }
        if (q.param("msg").isBlank()) {
            return fail("Write a few words about it");
        }
        if (!knownPictures(q.param("PicIds"))) {
            return fail("Unknown picture");
        }
        g.evaluation = q.param("msg");
        if (o.goods.stream().allMatch(x -> x.evaluation != null)) {
            o.state = 5;
        }
        return ShopServer.status(true, "Thanks for your evaluation") + "}";
    }

    private synchronized String upload(ShopServer.Request q) {
        if (q.body().length == 0) {
            return fail("No picture");
        }
        String id = "p" + (pictures.size() + 1);
        pictures.put(id, q.body().length);
        return ShopServer.status(true, "") + ",\"ID\":" + ShopServer.str(id) + ",\"Pics\":[{\"ID\":" + ShopServer.str(id) + "}]}";
    }

    private synchronized String topic(ShopServer.Request q) {
        if (q.param("msg").isBlank()) {
            return fail("Write a few words");
        }
        if (!knownPictures(q.param("PicIds"))) {
            return fail("Unknown picture");
        }
        topics.add(q.param("msg"));
        return ShopServer.status(true, "Posted as topic " + topics.size()) + "}";
    }

    private static int number(String s) {
        try {
            return Integer.parseInt(s.trim());
        } catch (NumberFormatException e) {
            return -1;
        }
    }
}
