// Stand-in for the server's content pages: articles (the home's news and event among them),
// commodities, microblog posts and people's pages, each found by its ID, and the pages of the entries
// other areas list (pageSources); every answer counts the page's views and sizes its image to the width the client asks for.
package stubserver;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

final class ContentRoutes {
    record Page(String title, String subTitle, String icon, String content, String orgPath) {}

    private final Map<String, Page> pages = Map.of(
            "c1", new Page("Caring for linen", "Shop journal", "linen",
                    "<p>Wash linen cool, dry it flat and iron it damp.</p>", "/journal/linen.html"),
            "c2", new Page("Linen shirt", "199.00", "shirt",
                    "<p>Loose cut, stone washed, in four colours.</p>", ""),
            "c3", new Page("Zhui Shop", "Today 09:30", "weibo",
                    "<p>The spring collection is in the shop from today.</p>", ""),
            "c4", new Page("Lin Wei", "Shop manager", "manager",
                    "<p>Runs the shop and answers your questions.</p>", ""),
            "n101", new Page("Store opening hours", "News", "news_hours",
                    "<p>Open every day from 9:00 to 21:00, on Sundays until 18:00.</p>", ""),
            "n102", new Page("Spring collection arrives", "News", "news_spring",
                    "<p>Light linen shirts, scarves and hats are in the shops now.</p>", ""),
            "e301", new Page("Summer sale weekend", "Events", "event_sale",
                    "<p>On Saturday and Sunday every hat and scarf is 20% off.</p>", ""));
    private final Map<String, Integer> views = new ConcurrentHashMap<>();

    static void install(ShopServer s) {
        ContentRoutes c = new ContentRoutes();
        s.route("/content/Page.json", r -> c.page(s, r));
        s.route("/content/Detail.json", r -> c.page(s, r));
        s.addGroup("Content", new ShopServer.Item(1001, 1, "c1", "ID=c1", 1000, "Caring for linen", "content_linen"));
    }

    private String page(ShopServer s, ShopServer.Request r) {
        String id = r.param("ID");
        Page p = pages.get(id);
        for (int i = 0; p == null && i < s.pageSources.size(); i++) {
            p = s.pageSources.get(i).apply(id);
        }
        if (p == null) {
            return ShopServer.status(false, "No such page") + "}";
        }
        int count = views.merge(id, 1, Integer::sum);
        String w = r.param("Width");
        int width = w.matches("\\d{1,4}") ? Math.max(40, Math.min(1024, Integer.parseInt(w))) : 200;
        return ShopServer.status(true, "") + ",\"Title\":" + ShopServer.str(p.title())
                + ",\"SubTitle\":" + ShopServer.str(p.subTitle())
                + ",\"ImageUrl\":" + ShopServer.str(r.base() + "/images/" + p.icon() + "_" + width + "x" + width * 3 / 4 + ".png")
                + ",\"Content\":" + ShopServer.str(p.content() + "<p>Viewed " + count + " times</p>")
                + ",\"OrgUrl\":" + ShopServer.str(p.orgPath().isEmpty() ? "" : r.base() + p.orgPath()) + "}";
    }
}
