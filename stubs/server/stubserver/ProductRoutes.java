// Stand-in for the server's product page endpoint (issue 13): four products of one shop, each with its
// pictures, sizes, detail pictures, buyers and three more of the shop's products.
package stubserver;

import java.util.ArrayList;
import java.util.List;

final class ProductRoutes {
    private record Product(long id, String title, String price, String description, int pictures) {}

    private static final List<Product> PRODUCTS = List.of(
            new Product(1, "Linen shirt", "59.00", "A loose shirt of washed linen.\nMachine wash at 30 degrees.", 3),
            new Product(2, "Canvas bag", "25.00", "A bag of heavy canvas.", 1),
            new Product(3, "Wool scarf", "32.50", "A scarf of soft wool.", 2),
            new Product(4, "Felt hat", "40.00", "A hat of pressed felt.", 1));
    private static final long SHOP_ID = 101;

    static void install(ShopServer s) {
        s.route("/weshop/item/WsItemDetail.json", ProductRoutes::detail);
        s.addGroup("Products", new ShopServer.Item(1301, 1300, "i1", "&ID=1&ShopID=" + SHOP_ID, 1300, "Linen shirt", "shirt"));
    }

    private static String detail(ShopServer.Request q) {
        long id = CommentRoutes.number(q.param("ID"));
        Product p = PRODUCTS.stream().filter(x -> x.id() == id).findFirst().orElse(null);
        if (p == null) {
            return ShopServer.status(false, "No such product") + "}";
        }
        String base = q.base();
        List<String> pictures = new ArrayList<>();
        List<String> details = new ArrayList<>();
        for (int i = 1; i <= p.pictures(); i++) {
            pictures.add(ShopServer.str(base + "/images/item" + id + "_" + i + "_640x473.png"));
            details.add("{\"SourceID\":\"i" + id + "d" + i + "\",\"Url\":" + ShopServer.str(base + "/images/item" + id + "_detail" + i + "_200x200.png") + "}");
        }
        List<String> others = new ArrayList<>();
        for (Product o : PRODUCTS) {
            if (o.id() != id) {
                others.add(ShopServer.item(new ShopServer.Item(1300 + (int) o.id(), 1300, "i" + o.id(),
                        "&ID=" + o.id() + "&ShopID=" + SHOP_ID, 1300, o.title(), "item" + o.id()), base));
            }
        }
        List<String> buyers = new ArrayList<>();
        for (int uid = 7; uid <= 9; uid++) {
            buyers.add("{\"Uid\":" + uid + ",\"PicUrl\":" + ShopServer.str(base + "/images/avatar" + uid + "_80x80.png") + "}");
        }
        String shop = ShopServer.item(new ShopServer.Item((int) SHOP_ID, 200010, "s" + SHOP_ID, "&shopId=" + SHOP_ID,
                200010, "Linen & Co.", "shop"), base);
        return ShopServer.status(true, "") + ",\"NeedRefresh\":false,\"Item\":{\"ID\":" + id + ",\"Title\":"
                + ShopServer.str(p.title()) + ",\"Price\":" + ShopServer.str(p.price()) + ",\"Description\":"
                + ShopServer.str(p.description()) + ",\"Image\":{\"SourceID\":\"s" + SHOP_ID + "\",\"Url\":"
                + ShopServer.str(base + "/images/shop" + SHOP_ID + "_640x160.png") + "},\"Action\":" + shop
                + ",\"UserID\":12,\"ShopID\":" + SHOP_ID + ",\"HpUid\":21,\"Pictures\":" + ShopServer.array(pictures)
                + ",\"Skus\":[{\"ID\":" + (id * 10 + 1) + ",\"Title\":\"S\"},{\"ID\":" + (id * 10 + 2) + ",\"Title\":\"M\"}]}"
                + ",\"ShopItems\":" + ShopServer.array(others) + ",\"DetailPictures\":" + ShopServer.array(details)
                + ",\"Buyers\":" + ShopServer.array(buyers) + "}";
    }
}
