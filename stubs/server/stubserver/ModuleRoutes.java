// Stand-in for the server's module pages: pages of items shown as a grid or a list over
// a background, or a web part, each found by its ID. An unknown ID is refused with the first page
// offered instead.
package stubserver;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

final class ModuleRoutes {
    /** An item and the content view it opens in (ViewType), which ShopServer's items do not carry. */
    record Entry(ShopServer.Item item, int viewType) {}

    record Module(int style, String color, String image, String html, List<Entry> entries) {}

    private static final ShopServer.Item GRID = new ShopServer.Item(601, 1, "m1", "ID=m1", 600, "Shop modules", "module_grid");
    private static final ShopServer.Item LIST = new ShopServer.Item(602, 1, "m2", "ID=m2", 600, "Module list", "module_list");
    private static final ShopServer.Item WEB = new ShopServer.Item(603, 1, "m3", "ID=m3", 600, "Web part", "module_web");

    private final Map<String, Module> modules;

    /** group: the home's id of the Modules group, which the web part links to. */
    private ModuleRoutes(int group) {
        modules = Map.of(
                "m1", new Module(0, "#E3F2FD", "", "", List.of(
                        content("c1", "Caring for linen", 0, "linen"), content("c2", "Linen shirt", 2, "shirt"),
                        content("c3", "Shop news", 3, "weibo"), content("c4", "Shop manager", 301, "manager"),
                        new Entry(LIST, 0), new Entry(WEB, 0))),
                "m2", new Module(1, "#FFF8E1", "/images/lemon_320x480.png", "", List.of(
                        new Entry(GRID, 0), new Entry(WEB, 0), content("c1", "Caring for linen", 0, "linen"))),
                "m3", new Module(0, "", "", "<h3>Web part</h3><p><a href=\"/journal/linen.html\">Our journal</a></p>"
                        + "<p><a href=\"tel:4001234567\">Call the shop</a></p><p><a href=\"actiongroup:" + group + "\">All modules</a></p>"
                        + "<p><a href=\"/download/catalogue.pdf\">Download the catalogue</a></p>", List.of()));
    }

    private static Entry content(String id, String title, int viewType, String icon) {
        return new Entry(new ShopServer.Item(700, 1, id, "ID=" + id, 1000, title, icon), viewType);
    }

    static void install(ShopServer s) {
        s.addGroup("Modules", GRID, LIST, WEB);
        ModuleRoutes m = new ModuleRoutes(s.groupCount());
        s.route("/module/ModulePage.json", m::page);
    }

    private String page(ShopServer.Request r) {
        Module m = modules.get(r.param("ID"));
        if (m == null) {
            return "{\"StatusInfo\":{\"Success\":false,\"Message\":\"No such module\",\"Items\":["
                    + ShopServer.item(GRID, r.base()) + "]}}";
        }
        List<String> items = new ArrayList<>();
        for (Entry e : m.entries()) {
            String json = ShopServer.item(e.item(), r.base());
            items.add(json.substring(0, json.length() - 1) + ",\"ViewType\":" + e.viewType() + "}");
        }
        return ShopServer.status(true, "") + ",\"Style\":" + m.style() + ",\"BackgroundColor\":" + ShopServer.str(m.color())
                + ",\"BackgroundImage\":" + ShopServer.str(m.image().isEmpty() ? "" : r.base() + m.image())
                + ",\"Html\":" + ShopServer.str(m.html()) + ",\"Items\":" + ShopServer.array(items) + "}";
    }
}
