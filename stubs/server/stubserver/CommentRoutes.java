// Stand-in for the server's comment endpoints: the comments of products and shops, with
// posting, liking and approving. State is in memory, seeded at start; each user likes or approves a
// comment once.
package stubserver;

import java.time.LocalDateTime;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

final class CommentRoutes {
    private static final class Comment {
        final long id;
        final long userId;
        final String nickname;
        final int vipLevel;
        final String time;
        final String content;
        final int pictures;
        final Set<String> likedBy = new HashSet<>();
        final Set<String> approvedBy = new HashSet<>();
        int praiseCount;

        Comment(long id, long userId, String nickname, int vipLevel, String time, String content, int pictures) {
            this.id = id;
            this.userId = userId;
            this.nickname = nickname;
            this.vipLevel = vipLevel;
            this.time = time;
            this.content = content;
            this.pictures = pictures;
        }
    }

    /** The comments on each product or shop id, newest first. */
    private final Map<Long, List<Comment>> comments = new HashMap<>();
    private long nextId = 1;

    static void install(ShopServer s) {
        CommentRoutes r = new CommentRoutes();
        String[] names = { "Ann", "Bob", "Cai" };
        r.comments.put(101L, new ArrayList<>());
        for (ProductRoutes.Product p : ProductRoutes.PRODUCTS) {
            r.comments.put(p.id(), new ArrayList<>());
        }
        for (int i = 1; i <= 25; i++) {
            r.add(1, new Comment(r.nextId++, 7 + i % 3, names[i % 3], i % 3, String.format("2026-05-%02d 10:00", i),
                    "Comment " + i + " on the shirt", i == 25 ? 2 : 0));
        }
        for (int i = 1; i <= 3; i++) {
            r.add(101, new Comment(r.nextId++, 7 + i % 3, names[i % 3], i % 3, String.format("2026-04-%02d 09:00", i),
                    "Review " + i + " of the shop", 0));
        }
        s.route("/weshop/item/WsCommentList.json", q -> r.list(s, q));
        s.pictureSources.add(r::pictures);
        s.route("/weshop/item/WsCommentSubmit.json", q -> r.submit(s, q));
        s.route("/weshop/item/WsCommentPraise.json", q -> r.praise(s, q, true));
        s.route("/weshop/item/WsCommentApproval.json", q -> r.praise(s, q, false));
        s.addGroup("Comments",
                new ShopServer.Item(1401, 1400, "c1", "&ID=1&ShopID=101", 1400, "Product comments", "comments"),
                new ShopServer.Item(1402, 222, "c101", "&ID=101&ShopID=101", 222, "Shop reviews", "reviews"));
    }

    /** The pictures of comment c(id) from p(n) on. */
    private synchronized List<String> pictures(String source) {
        Matcher m = Pattern.compile("c(\\d{1,9})p(\\d{1,9})").matcher(source);
        for (List<Comment> list : m.matches() ? comments.values() : List.<List<Comment>>of()) {
            for (Comment c : list) {
                if (c.id == Long.parseLong(m.group(1))) {
                    return ShopServer.names("c" + c.id + "p", Integer.parseInt(m.group(2)), c.pictures);
                }
            }
        }
        return null;
    }

    private void add(long target, Comment c) {
        comments.get(target).add(0, c);
    }

    private synchronized String list(ShopServer s, ShopServer.Request q) {
        List<Comment> all = comments.get(number(q.param("ID")));
        if (all == null) {
            return ShopServer.status(false, "No such product or shop") + "}";
        }
        ShopServer.User user = s.user(q.param("LoginStr"));
        List<Comment> shown = new ArrayList<>();
        for (Comment c : all) {
            if (!q.param("self").equals("1") || (user != null && c.nickname.equals(user.userName()))) {
                shown.add(c);
            }
        }
        int size = (int) Math.max(1, Math.min(100, number(q.param("PageSize"))));
        int page = (int) Math.max(1, number(q.param("Page")));
        int from = Math.min((page - 1) * size, shown.size());
        int to = Math.min(from + size, shown.size());
        List<String> items = new ArrayList<>();
        for (Comment c : shown.subList(from, to)) {
            items.add(json(c, user, q.base()));
        }
        return ShopServer.status(true, "") + ",\"Items\":" + ShopServer.array(items) + ",\"PageInfo\":{\"PageStart\":"
                + (from + 1) + ",\"PageEnd\":" + to + ",\"PageItems\":" + items.size() + ",\"TotalPages\":"
                + Math.max(1, (shown.size() + size - 1) / size) + "}}";
    }

    private synchronized String submit(ShopServer s, ShopServer.Request q) {
        ShopServer.User user = s.user(q.param("LoginStr"));
        List<Comment> list = comments.get(number(q.param("ID")));
        String content = q.param("Content").trim();
        if (user == null) {
            return ShopServer.status(false, "Log in to comment") + "}";
        } else if (list == null) {
            return ShopServer.status(false, "No such product or shop") + "}";
        } else if (content.isEmpty()) {
            return ShopServer.status(false, "Write something first") + "}";
        }
        Comment c = new Comment(nextId++, number(user.userName()), user.userName(), 0,
                LocalDateTime.now().format(DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm")), content, 0);
        list.add(0, c);
        return ShopServer.status(true, "Posted") + ",\"Comment\":" + json(c, user, q.base()) + "}";
    }

    /** A like or an approval: each raises the comment's count once per user. */
    private synchronized String praise(ShopServer s, ShopServer.Request q, boolean like) {
        ShopServer.User user = s.user(q.param("LoginStr"));
        long id = number(q.param("commentId"));
        Comment found = null;
        for (List<Comment> list : comments.values()) {
            for (Comment c : list) {
                found = c.id == id ? c : found;
            }
        }
        if (user == null) {
            return ShopServer.status(false, "Log in first") + "}";
        } else if (found == null) {
            return ShopServer.status(false, "No such comment") + "}";
        } else if (!(like ? found.likedBy : found.approvedBy).add(user.loginStr())) {
            return ShopServer.status(false, like ? "You already like this comment" : "You already approved this comment") + "}";
        }
        found.praiseCount++;
        return ShopServer.status(true, like ? "Liked" : "Approved") + "}";
    }

    private static String json(Comment c, ShopServer.User user, String base) {
        List<String> pictures = new ArrayList<>();
        for (int i = 1; i <= c.pictures; i++) {
            String source = "c" + c.id + "p" + i;
            pictures.add("{\"SourceID\":" + ShopServer.str(source) + ",\"Url\":"
                    + ShopServer.str(base + "/images/" + source + "_160x160.png") + "}");
        }
        return "{\"ID\":" + c.id + ",\"UserID\":" + c.userId + ",\"AvatarUrl\":"
                + ShopServer.str(base + "/images/avatar" + c.userId + "_80x80.png") + ",\"NickName\":" + ShopServer.str(c.nickname)
                + ",\"VipLevel\":" + c.vipLevel + ",\"Time\":" + ShopServer.str(c.time) + ",\"Content\":" + ShopServer.str(c.content)
                + ",\"CanPraise\":" + (user == null || !c.likedBy.contains(user.loginStr())) + ",\"PraiseCount\":" + c.praiseCount
                + ",\"Pictures\":" + ShopServer.array(pictures) + "}";
    }

    /** The digits of s as a number (as 1001 of "u1001"), 0 when it has none. */
    static long number(String s) {
        String digits = s.replaceAll("\\D", "");
        return digits.isEmpty() || digits.length() > 18 ? 0 : Long.parseLong(digits);
    }
}
