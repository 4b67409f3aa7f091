// Stand-in for the server's product page endpoint: the products, each with its pictures,
// sizes, detail pictures, buyers and more of its shop's products. The other areas name these products
// (a shop's home, the shake, the cart, the orders, a coupon) and open them with page(product).
package stubserver;

import java.util.ArrayList;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

final class ProductRoutes {
    record Product(long id, int shopId, String title, String price, String description, int pictures) {}

    static final List<Product> PRODUCTS = List.of(
            new Product(1, 101, "Linen shirt", "59.00", "A loose shirt of washed linen.\nMachine wash at 30 degrees.", 3),
            new Product(2, 101, "Canvas bag", "25.00", "A bag of heavy canvas.", 1),
            new Product(3, 101, "Wool scarf", "32.50", "A scarf of soft wool.", 2),
            new Product(4, 101, "Felt hat", "40.00", "A hat of pressed felt.", 1),
            new Product(5, 102, "Green tea", "12.50", "A box of spring green tea.", 1),
            new Product(6, 102, "Tea cup", "30.00", "A cup of white porcelain.", 1),
            new Product(7, 103, "Notebook", "8.00", "A notebook of plain paper.", 1),
            new Product(8, 101, "Sun hat", "39.90", "A hat of woven straw.", 1));

    static void install(ShopServer s) {
        s.route("/weshop/item/WsItemDetail.json", ProductRoutes::detail);
        s.pictureSources.add(source -> {
            Matcher m = Pattern.compile("i(\\d{1,9})d(\\d{1,9})").matcher(source);
            Product p = m.matches() ? product(Long.parseLong(m.group(1))) : null;
            return p == null ? null : ShopServer.names("item" + p.id() + "_detail", Integer.parseInt(m.group(2)), p.pictures());
        });
        s.addGroup("Products", new ShopServer.Item(1301, 1300, "i1", "&ID=1&ShopID=101", 1300, "Linen shirt", "shirt"));
    }

    static Product product(long id) {
        return PRODUCTS.stream().filter(x -> x.id() == id).findFirst().orElse(null);
    }

    /** The item that opens p's product page. */
    static ShopServer.Item page(Product p) {
        return new ShopServer.Item(1300 + (int) p.id(), 1300, "i" + p.id(), "&ID=" + p.id() + "&ShopID=" + p.shopId(), 1300,
                p.title(), "item" + p.id());
    }

    private static String detail(ShopServer.Request q) {
        long id = CommentRoutes.number(q.param("ID"));
        Product p = product(id);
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
            if (o.id() != id && o.shopId() == p.shopId()) {
                others.add(ShopServer.item(page(o), base));
            }
        }
        List<String> buyers = new ArrayList<>();
        for (int uid = 7; uid <= 9; uid++) {
            buyers.add("{\"Uid\":" + uid + ",\"PicUrl\":" + ShopServer.str(base + "/images/avatar" + uid + "_80x80.png") + "}");
        }
        String shop = ShopServer.item(new ShopServer.Item(p.shopId(), 200010, "s" + p.shopId(), "&shopId=" + p.shopId(),
                200010, ShopsRoutes.shop(p.shopId()).name(), "shop"), base);
        return ShopServer.status(true, "") + ",\"NeedRefresh\":false,\"Item\":{\"ID\":" + id + ",\"Title\":"
                + ShopServer.str(p.title()) + ",\"Price\":" + ShopServer.str(p.price()) + ",\"Description\":"
                + ShopServer.str(p.description()) + ",\"Image\":{\"SourceID\":\"s" + p.shopId() + "\",\"Url\":"
                + ShopServer.str(base + "/images/shop" + p.shopId() + "_640x160.png") + "},\"Action\":" + shop
                + ",\"UserID\":12,\"ShopID\":" + p.shopId() + ",\"HpUid\":21,\"Pictures\":" + ShopServer.array(pictures)
                + ",\"Skus\":[{\"ID\":" + (id * 10 + 1) + ",\"Title\":\"S\"},{\"ID\":" + (id * 10 + 2) + ",\"Title\":\"M\"}]}"
                + ",\"ShopItems\":" + ShopServer.array(others) + ",\"DetailPictures\":" + ShopServer.array(details)
                + ",\"Buyers\":" + ShopServer.array(buyers) + "}";
    }
}
