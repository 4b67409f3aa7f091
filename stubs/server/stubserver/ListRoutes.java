// Stand-in for the server's lists (the client's list, grid, gallery and map screens), part of ShopServer.
// /action/List.json answers one page of the list an action opens, found by its ActionID and by the
// ItemID or Cat it asks for; the entries are seeded at start, the pages cut from them by Page.
// An entry opens its content page (ContentRoutes), computed from it, or its map card.
package stubserver;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

final class ListRoutes {
    /** An entry: a banner that opens an item, or, with an id, a picture that stands for a list. */
    record Entry(String title, String summary, String id, String price) {}

    /** A list: its title, how many entries a page holds, its labels, whether only users see it, its entries. */
    record Part(String title, int pageSize, List<String[]> labels, boolean membersOnly, List<Entry> entries) {}

    private final Map<String, Part> parts = new HashMap<>();

    /** A place an entry marks on the maps, and its card; card says whether the entry opens the card or its page. */
    record Place(String latitude, String longitude, String address, String phone, String about, boolean card) {}

    /** The places of the entries, by entry title. */
    private final Map<String, Place> places = new HashMap<>();

    static void install(ShopServer s) {
        ListRoutes lists = new ListRoutes();
        lists.seed();
        s.route("/action/List.json", request -> lists.answer(s, request));
        s.pageSources.add(lists::page);
        s.addGroup("Lists",
                new ShopServer.Item(71, 7001, "l1", "", 261, "Headlines", "list_plain"),
                new ShopServer.Item(72, 7002, "l2", "", 701, "Feature cards", "list_full"),
                new ShopServer.Item(73, 7003, "l3", "", 702, "Photo albums", "list_grid"),
                new ShopServer.Item(74, 7004, "l4", "", 703, "Picture wall", "list_wall"));
        s.addGroup("Gallery", new ShopServer.Item(81, 8001, "g1", "", 801, "Gallery", "gallery"));
        s.addGroup("Map", new ShopServer.Item(91, 9001, "m1", "", 901, "Stores on the map", "map_list"));
        s.addGroup("Google map", new ShopServer.Item(92, 9002, "m2", "", 902, "Stores on Google map", "gmap_list"));
    }

    private void seed() {
        parts.put("7001/", new Part("Headlines", 8, List.of(), false, entries("Headline", 20, null)));
        parts.put("7002/", new Part("Feature cards", 5, List.of(), false, entries("Feature", 12, null)));
        List<String[]> albumLabels = List.of(new String[] { "Albums", "", "10" },
                new String[] { "Featured", "Cat=featured", "11" }, new String[] { "Members", "Cat=members", "" });
        List<Entry> albums = new ArrayList<>();
        for (int i = 1; i <= 6; i++) {
            albums.add(new Entry("Album " + i, "", "a" + i, null));
            parts.put("7003/a" + i, new Part("Album " + i, 12, albumLabels, false, entries("Album " + i + " picture", 4, null)));
        }
        parts.put("7003/", new Part("Photo albums", 12, albumLabels, false, albums));
        parts.put("7003/featured", new Part("Featured", 12, albumLabels, false, entries("Featured picture", 20, null)));
        parts.put("7003/members", new Part("Members", 12, albumLabels, true, entries("Members' picture", 3, null)));
        parts.put("7004/", new Part("Picture wall", 6, List.of(), false, entries("Wall picture", 15, null)));
        List<String[]> galleryLabels = List.of(new String[] { "Highlights", "", "" },
                new String[] { "Products", "Cat=products", "10" }, new String[] { "Albums", "Cat=albums", "11" },
                new String[] { "Members", "Cat=members", "" });
        List<Entry> galleryAlbums = new ArrayList<>();
        for (int i = 1; i <= 4; i++) {
            galleryAlbums.add(new Entry("Gallery album " + i, "", "b" + i, null));
            parts.put("8001/b" + i, new Part("Gallery album " + i, 4, galleryLabels, false, entries("Album " + i + " view", 3, null)));
        }
        parts.put("8001/", new Part("Gallery", 4, galleryLabels, false, entries("Highlight", 10, null)));
        parts.put("8001/products", new Part("Products", 4, galleryLabels, false, entries("Product", 6, "1200")));
        parts.put("8001/albums", new Part("Albums", 8, galleryLabels, false, galleryAlbums));
        parts.put("8001/members", new Part("Members", 4, galleryLabels, true, entries("Members' view", 2, null)));
        // Store 3 sells online only: it has no place, so no marker.
        places.put("Store 1", new Place("31.2304", "121.4737", "12 Nanjing Road", "021-55501001", "Open daily 9:00 to 21:00", true));
        places.put("Store 2", new Place("31.2397", "121.4998", "88 Century Avenue", "021-55501002", "Open daily 10:00 to 22:00", true));
        places.put("Store 4", new Place("31.2155", "121.4450", "5 Huaihai Road", "021-55501004", "The outlet", false));
        places.put("Store 5", new Place("31.2000", "121.4900", "301 Riverside Road", "021-55501005", "Open weekends", true));
        parts.put("9001/", new Part("Stores on the map", 20, List.of(), false, entries("Store", 5, null)));
        parts.put("9002/", new Part("Stores on Google map", 20, List.of(), false, entries("Store", 5, null)));
    }

    private static List<Entry> entries(String title, int count, String price) {
        List<Entry> list = new ArrayList<>();
        for (int i = 1; i <= count; i++) {
            list.add(new Entry(title + " " + i, "About " + title.toLowerCase() + " " + i, null,
                    price == null ? null : String.valueOf(Integer.parseInt(price) * i)));
        }
        return list;
    }

    /** The content page of the entry (not a picture that stands for a list) whose title id names, spaces as '_'; null when none. */
    private ContentRoutes.Page page(String id) {
        for (Part part : parts.values()) {
            for (Entry e : part.entries()) {
                if (e.id() == null && e.title().replace(' ', '_').equals(id)) {
                    return new ContentRoutes.Page(e.title(), "", e.title().replaceAll("\\W", ""), "<p>" + e.summary() + "</p>", "");
                }
            }
        }
        return null;
    }

    private String answer(ShopServer s, ShopServer.Request r) {
        String actionId = r.param("ActionID");
        String which = r.param("ItemID").isEmpty() ? r.param("Cat") : r.param("ItemID");
        Part part = parts.get(actionId + "/" + which);
        if (part == null) {
            return ShopServer.status(false, "No such list") + "}";
        }
        if (part.membersOnly() && s.user(r.param("LoginStr")) == null) {
            String login = ShopServer.item(new ShopServer.Item(0, 0, "", "", 200001, "Log in", "login"), r.base());
            return "{\"StatusInfo\":{\"Success\":false,\"Message\":" + ShopServer.str("Log in to see this list")
                    + ",\"Items\":[" + login + "]}}";
        }
        int page;
        try {
            page = Math.max(1, Integer.parseInt(r.param("Page")));
        } catch (NumberFormatException e) {
            page = 1;
        }
        int size = part.pageSize();
        int pageCount = Math.max(1, (part.entries().size() + size - 1) / size);
        List<String> banners = new ArrayList<>();
        List<String> photos = new ArrayList<>();
        for (int i = (page - 1) * size; i < Math.min(page * size, part.entries().size()); i++) {
            Entry e = part.entries().get(i);
            String image = ShopServer.str(r.base() + "/images/" + e.title().replaceAll("\\W", "") + "_480x240.png");
            if (e.id() != null) {
                photos.add("{\"ID\":" + ShopServer.str(e.id()) + ",\"Title\":" + ShopServer.str(e.title())
                        + ",\"Param\":" + ShopServer.str("Cat=" + e.id()) + ",\"ImageUrl\":" + image + "}");
                continue;
            }
            Place place = places.get(e.title());
            String open = ShopServer.item(new ShopServer.Item(0, 500, "e" + i, "ID=" + e.title().replace(' ', '_'),
                    place != null && place.card() ? 16 : 1000, e.title(), "entry"), r.base());
            String map = place == null ? "" : ",\"Detail\":{\"MapItem\":{\"Latitude\":" + ShopServer.str(place.latitude())
                    + ",\"Longitude\":" + ShopServer.str(place.longitude()) + ",\"Title\":" + ShopServer.str(e.title())
                    + ",\"Name\":" + ShopServer.str(e.title()) + ",\"Address\":" + ShopServer.str(place.address())
                    + ",\"Phone\":" + ShopServer.str(place.phone()) + ",\"Detail\":" + ShopServer.str(place.about())
                    + ",\"ImageUrl\":" + image + "}}";
            String commodity = e.price() == null ? "" : ",\"Commodity\":{\"Type\":1,\"Detail\":{\"ImageUrl\":" + image
                    + ",\"Name\":" + ShopServer.str(e.title()) + ",\"Price\":" + ShopServer.str(e.price())
                    + ",\"MarketPrice\":" + ShopServer.str(String.valueOf(Integer.parseInt(e.price()) * 5 / 4)) + "}}";
            banners.add("{\"Title\":" + ShopServer.str(e.title()) + ",\"Summary\":" + ShopServer.str(e.summary())
                    + ",\"ImageUrl\":" + image + ",\"Actions\":[" + open + "]" + commodity + map + "}");
        }
        List<String> labels = new ArrayList<>();
        for (String[] l : part.labels()) {
            String item = ShopServer.item(new ShopServer.Item(0, Integer.parseInt(actionId), "", l[1], 0, l[0], "label"), r.base());
            labels.add(item.substring(0, item.length() - 1) + ",\"IconType\":" + (l[2].isEmpty() ? 0 : l[2]) + "}");
        }
        return ShopServer.status(true, "") + ",\"Title\":" + ShopServer.str(part.title())
                + ",\"PageInfo\":{\"Page\":" + page + ",\"PageCount\":" + pageCount + "}"
                + ",\"Categories\":" + ShopServer.array(labels) + ",\"BannerItems\":" + ShopServer.array(banners)
                + ",\"PhotoItems\":" + ShopServer.array(photos) + "}";
    }
}
