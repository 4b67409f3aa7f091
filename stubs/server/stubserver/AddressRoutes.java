// Stand-in for the server's receiver addresses and area lists; JDK only.
// Each user (by LoginStr) starts with one default address; areas are seeded as province > city > district.
// An order made at checkout goes to the address chosen there, else to the default one.
package stubserver;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.atomic.AtomicInteger;

final class AddressRoutes {
    static final class Address {
        int id, province, city, district;
        String postCode, address, receiverName, mobileNumber, areaCode, phoneNumber, phoneExt;
        boolean isDefault;
    }

    /** Area id to its name, and parent id to its children (1 is the root). */
    private final Map<Integer, String> names = new LinkedHashMap<>();
    private final Map<Integer, List<Integer>> children = new ConcurrentHashMap<>();
    private final Map<String, List<Address>> byLogin = new ConcurrentHashMap<>();
    private final AtomicInteger nextId = new AtomicInteger(1);

    private AddressRoutes() {
        area(1, 11, "Guangdong");
        area(1, 12, "Zhejiang");
        area(11, 1101, "Guangzhou");
        area(11, 1102, "Shenzhen");
        area(12, 1201, "Hangzhou");
        area(12, 1202, "Zhoushan");
        area(1101, 110101, "Tianhe");
        area(1101, 110102, "Yuexiu");
        area(1102, 110201, "Nanshan");
        area(1201, 120101, "Xihu");
    }

    static void install(ShopServer s) {
        AddressRoutes r = s.addresses = new AddressRoutes();
        s.route("/weshop/user/WsAreaList.json", r::areas);
        s.route("/weshop/user/WsReceiverList.json", r::list);
        s.route("/weshop/user/WsReceiverAdd.json", q -> r.save(q, false));
        s.route("/weshop/user/WsReceiverUpdate.json", q -> r.save(q, true));
        s.addGroup("Addresses", new ShopServer.Item(1801, 0, "", "", 1800, "Receiver addresses", "addresses"));
    }

    private void area(int parent, int id, String name) {
        names.put(id, name);
        children.computeIfAbsent(parent, k -> new ArrayList<>()).add(id);
        children.putIfAbsent(id, new ArrayList<>());
    }

    private String areas(ShopServer.Request q) {
        List<Integer> ids = children.get(number(q.param("ParentID")));
        if (ids == null) {
            return ShopServer.status(false, "Unknown area") + "}";
        }
        List<String> items = new ArrayList<>();
        for (int id : ids) {
            items.add("{\"ID\":" + id + ",\"Name\":" + ShopServer.str(names.get(id)) + "}");
        }
        return ShopServer.status(true, "") + ",\"Items\":" + ShopServer.array(items) + "}";
    }

    private List<Address> addresses(ShopServer.Request q) {
        return byLogin.computeIfAbsent(q.param("LoginStr"), k -> {
            Address a = new Address();
            a.id = nextId.getAndIncrement();
            a.province = 11;
            a.city = 1101;
            a.district = 110101;
            a.postCode = "510000";
            a.address = "1 Tianhe Road";
            a.receiverName = "Li Lei";
            a.mobileNumber = "13800000000";
            a.areaCode = a.phoneNumber = a.phoneExt = "";
            a.isDefault = true;
            return new ArrayList<>(List.of(a));
        });
    }

    /** Where an order goes: the user's address ReceiverID, else their default one (else their first). */
    synchronized Address receiver(ShopServer.Request q) {
        List<Address> list = addresses(q);
        return list.stream().filter(a -> a.id == number(q.param("ReceiverID"))).findFirst()
                .orElse(list.stream().filter(a -> a.isDefault).findFirst().orElse(list.get(0)));
    }

    String full(Address a) {
        return names.get(a.province) + " " + names.get(a.city) + " " + names.get(a.district) + " " + a.address;
    }

    private synchronized String list(ShopServer.Request q) {
        List<String> items = new ArrayList<>();
        for (Address a : addresses(q)) {
            items.add(json(a));
        }
        return ShopServer.status(true, "") + ",\"Items\":" + ShopServer.array(items) + "}";
    }

    /** Adds an address, or with update changes the one of the given ID. */
    private synchronized String save(ShopServer.Request q, boolean update) {
        List<Address> list = addresses(q);
        Address a = new Address();
        if (update) {
            a = list.stream().filter(x -> x.id == number(q.param("ID"))).findFirst().orElse(null);
            if (a == null) {
                return ShopServer.status(false, "No such address") + "}";
            }
        }
        int province = number(q.param("Province")), city = number(q.param("City")), district = number(q.param("District"));
        if (!children.get(1).contains(province) || !children.get(province).contains(city)
                || !children.get(city).contains(district)) {
            return ShopServer.status(false, "Choose a province, a city in it and a district in that") + "}";
        }
        for (String field : new String[] { "address", "receiverName", "mobileNumber", "postCode" }) {
            if (q.param(field).isBlank()) {
                return ShopServer.status(false, "Missing " + field) + "}";
            }
        }
        a.province = province;
        a.city = city;
        a.district = district;
        a.postCode = q.param("postCode");
        a.address = q.param("address");
        a.receiverName = q.param("receiverName");
        a.mobileNumber = q.param("mobileNumber");
        a.areaCode = q.param("areaCode");
        a.phoneNumber = q.param("phoneNumber");
        a.phoneExt = q.param("phoneExt");
        a.isDefault = Boolean.parseBoolean(q.param("IsDefault")) || list.isEmpty();
        if (!update) {
            a.id = nextId.getAndIncrement();
            list.add(a);
        }
        if (a.isDefault) {
            for (Address other : list) {
                other.isDefault = other == a;
            }
        }
        return ShopServer.status(true, update ? "Address changed" : "Address added") + ",\"ID\":" + a.id + "}";
    }

    private String json(Address a) {
        return "{\"ID\":" + a.id + ",\"Province\":" + a.province + ",\"City\":" + a.city + ",\"District\":" + a.district
                + ",\"ProvinceName\":" + ShopServer.str(names.get(a.province)) + ",\"CityName\":" + ShopServer.str(names.get(a.city))
                + ",\"DistrictName\":" + ShopServer.str(names.get(a.district)) + ",\"PostCode\":" + ShopServer.str(a.postCode)
                + ",\"Address\":" + ShopServer.str(a.address) + ",\"FullAddress\":" + ShopServer.str(full(a))
                + ",\"ReceiverName\":" + ShopServer.str(a.receiverName) + ",\"MobileNumber\":" + ShopServer.str(a.mobileNumber)
                + ",\"AreaCode\":" + ShopServer.str(a.areaCode) + ",\"PhoneNumber\":" + ShopServer.str(a.phoneNumber)
                + ",\"PhoneExt\":" + ShopServer.str(a.phoneExt) + ",\"IsDefault\":" + a.isDefault + "}";
    }

    private static int number(String s) {
        try {
            return Integer.parseInt(s.trim());
        } catch (NumberFormatException e) {
            return -1;
        }
    }
}
