// Stand-in endpoints of the account and settings area: login, password and user name
// changes, logout, and the messages the background check and the push stand-in deliver.
package stubserver;

import java.util.List;
import java.util.Map;

final class AccountRoutes {
    record Message(int id, String title, String text) {}

    private static final List<Message> MESSAGES = List.of(
            new Message(1, "Welcome", "Thank you for installing the app"),
            new Message(2, "Weekend sale", "Everything is 20% off this weekend"));

    static void install(ShopServer s) {
        Map<String, ShopServer.User> users = s.users();
        s.route("/passport/UserLogin.json", r -> {
            if (r.param("u").isEmpty() || r.param("p").isEmpty()) {
                return ShopServer.status(false, "User name and password required") + "}";
            }
            for (ShopServer.User u : users.values()) {
                if (u.userName().equals(r.param("u")) && u.password().equals(r.param("p"))) {
                    return ShopServer.status(true, "Logged in") + ",\"LoginStr\":" + ShopServer.str(u.loginStr()) + "}";
                }
            }
            return ShopServer.status(false, "Wrong user name or password") + "}";
        });
        s.route("/passport/UserPswEdit.json", r -> {
            ShopServer.User u = s.user(r.param("LoginStr"));
            String refusal = u == null ? "Not logged in" : !u.password().equals(r.param("OldPassWord")) ? "Wrong password"
                    : r.param("NewPassWord").isEmpty() ? "New password required" : null;
            if (refusal != null) {
                return ShopServer.status(false, refusal) + "}";
            }
            users.put(u.loginStr(), new ShopServer.User(u.userName(), r.param("NewPassWord"), u.loginStr()));
            return ShopServer.status(true, "Password changed") + "}";
        });
        s.route("/passport/UserNameEdit.json", r -> {
            ShopServer.User u = s.user(r.param("LoginStr"));
            String name = r.param("UserName");
            String refusal = u == null ? "Not logged in" : !u.password().equals(r.param("PassWord")) ? "Wrong password"
                    : name.isEmpty() ? "User name required"
                    : users.values().stream().anyMatch(o -> o.userName().equals(name)) ? "User name taken" : null;
            if (refusal != null) {
                return ShopServer.status(false, refusal) + "}";
            }
            users.put(u.loginStr(), new ShopServer.User(name, u.password(), u.loginStr()));
            return ShopServer.status(true, "User name changed") + "}";
        });
        s.route("/weshop/login/WsUserLogout.json", r -> s.user(r.param("LoginStr")) == null
                ? ShopServer.status(false, "Not logged in") + "}" : ShopServer.status(true, "Logged out") + "}");
        s.route("/utility/CheckNew.json", r -> {
            if (s.user(r.param("LoginStr")) == null) {
                return ShopServer.status(false, "Not logged in") + "}";
            }
            int last = r.param("LastID").matches("\\d{1,9}") ? Integer.parseInt(r.param("LastID")) : 0;
            List<Message> fresh = MESSAGES.stream().filter(m -> m.id() > last).toList();
            if (fresh.isEmpty()) {
                return ShopServer.status(true, "") + ",\"Count\":0}";
            }
            Message m = fresh.get(fresh.size() - 1);
            return ShopServer.status(true, "") + ",\"Count\":" + fresh.size() + ",\"ID\":" + m.id()
                    + ",\"Title\":" + ShopServer.str(m.title()) + ",\"Message\":" + ShopServer.str(m.text()) + "}";
        });
        s.addGroup("Settings", new ShopServer.Item(1200, 1200, "", "", 1200, "Settings and account", "settings"));
    }
}
