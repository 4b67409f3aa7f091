// Stand-in endpoints of the web mode, picture viewer, media player, file list and album area:
// web mode's page settings and its pages, the pictures of a source, and a sound to play.
// The pages go out with the stand-in's JSON content type, which a real web view shows as text.
package stubserver;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

final class WebMediaRoutes {
    record WebMode(String startPath, boolean showToolbar, boolean fullScreen) {}

    private static final int WEB_PAGES = 3;
    private static final int CHIME_SAMPLES = 0x13800;
    private static final Map<String, WebMode> WEB_MODES = Map.of("w1", new WebMode("/web/Page.html?Index=1", true, false));
    private static final Map<String, List<String>> PICTURES = Map.of("g1", List.of("garden_rose", "garden_pond", "garden_path"));
    private static final ShopServer.Item PICTURES_ITEM = new ShopServer.Item(1102, 2, "g1", "", 1101, "Garden pictures", "garden");

    static void install(ShopServer s) {
        s.route("/action/HtmlMode.json", WebMediaRoutes::htmlMode);
        s.route("/web/Page.html", WebMediaRoutes::page);
        s.route("/action/ImageList.json", r -> imageList(s, r));
        s.pictureSources.add(PICTURES::get);
        s.route("/media/Chime.wav", request -> chime());
        s.addGroup("Media",
                new ShopServer.Item(1101, 1, "w1", "", 1100, "Web page", "web_page"),
                PICTURES_ITEM,
                new ShopServer.Item(1103, 3, "g1", "", 1102, "Garden preview", "garden_preview"),
                new ShopServer.Item(1104, 4, "", "/media/Chime.wav", 1103, "Chime", "chime"),
                new ShopServer.Item(1105, 5, "", "", 1104, "Files", "files"),
                new ShopServer.Item(1106, 6, "", "/images/album_sea_480x640.png,/images/album_hill_480x640.png", 1105, "Album", "album"));
    }

    /** The settings of the web mode page SourceID; its icon opens the garden pictures. */
    private static String htmlMode(ShopServer.Request r) {
        WebMode mode = WEB_MODES.get(r.param("SourceID"));
        if (mode == null) {
            return ShopServer.status(false, "No such page") + "}";
        }
        return ShopServer.status(true, "") + ",\"Url\":" + ShopServer.str(mode.startPath())
                + ",\"ShowToolbar\":" + mode.showToolbar() + ",\"FullScreen\":" + mode.fullScreen()
                + ",\"Icon\":{\"Style\":0,\"ImageUrl\":" + ShopServer.str("/images/web_icon_160x60.png")
                + ",\"Items\":" + ShopServer.array(List.of(ShopServer.item(PICTURES_ITEM, r.base()))) + "}}";
    }

    /** Page Index (1 to 3) of the web mode's pages: a link on, an alert, a download and a file field. */
    private static String page(ShopServer.Request r) {
        int index;
        try {
            index = Math.max(1, Math.min(WEB_PAGES, Integer.parseInt(r.param("Index"))));
        } catch (NumberFormatException e) {
            index = 1;
        }
        String next = index < WEB_PAGES ? "<p><a href=\"/web/Page.html?Index=" + (index + 1) + "\">Next page</a></p>" : "";
        return "<html><body><h1>Page " + index + " of " + WEB_PAGES + "</h1>" + next
                + "<p><button onclick=\"alert('Hello from page " + index + "')\">Alert</button></p>"
                + "<p><a href=\"/media/Chime.wav\">Download the chime</a></p><p><input type=\"file\"></p></body></html>";
    }

    /** The pictures of SourceID, of whichever area handed it out, each at 480x640. */
    private static String imageList(ShopServer s, ShopServer.Request r) {
        List<String> names = null;
        for (int i = 0; names == null && i < s.pictureSources.size(); i++) {
            names = s.pictureSources.get(i).apply(r.param("SourceID"));
        }
        if (names == null) {
            return ShopServer.status(false, "No such pictures") + "}";
        }
        List<String> images = new ArrayList<>();
        for (String name : names) {
            images.add("{\"ImageUrl\":" + ShopServer.str(r.base() + "/images/" + name + "_480x640.png") + "}");
        }
        return ShopServer.status(true, "") + ",\"Images\":" + ShopServer.array(images) + "}";
    }

    /** A ten-second tone, 8-bit mono PCM at 8 kHz, every byte under 0x80 so that the text answer carries it unchanged. */
    private static String chime() {
        StringBuilder b = new StringBuilder("RIFF");
        appendLittleEndian(b, 36 + CHIME_SAMPLES, 4);
        b.append("WAVEfmt ");
        int[][] format = { { 16, 4 }, { 1, 2 }, { 1, 2 }, { 8000, 4 }, { 8000, 4 }, { 1, 2 }, { 8, 2 } };
        for (int[] field : format) {
            appendLittleEndian(b, field[0], field[1]);
        }
        b.append("data");
        appendLittleEndian(b, CHIME_SAMPLES, 4);
        for (int i = 0; i < CHIME_SAMPLES; i++) {
            b.append((char) (i % 18 < 9 ? 0x10 : 0x70));
        }
        return b.toString();
    }

    /** Appends the low bytes of value, least significant first. */
    private static void appendLittleEndian(StringBuilder b, int value, int bytes) {
        for (int i = 0; i < bytes; i++) {
            b.append((char) (value >> (8 * i) & 0xFF));
        }
    }
}
