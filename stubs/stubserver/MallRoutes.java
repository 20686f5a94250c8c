// Stand-in for the app's backend server (not published): the routes for the points mall.
package stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.time.LocalDateTime;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;

import static stubserver.BackendServer.GSON;
import static stubserver.BackendServer.esc;
import static stubserver.BackendServer.fail;
import static stubserver.BackendServer.html;
import static stubserver.BackendServer.ok;
import static stubserver.BackendServer.page;
import static stubserver.Routes.APP;

/**
 * A cart and addresses per member; orders move "10" to pay, "20" to ship (paying checks the pay
 * password and deducts the points), "30" to receive (the platform ships), "40" done.
 */
final class MallRoutes {
    private MallRoutes() {
    }

    static void register(BackendServer s) {
        s.route(APP + "integral_home", req -> {
            JsonObject user = s.find("users", "id", req.get("member_id"));
            if (user == null) return fail("请先登录");
            List<JsonObject> goods = new ArrayList<>();
            for (JsonElement e : s.table("goods")) {
                JsonObject g = e.getAsJsonObject();
                if ((req.get("category_id").isEmpty() || req.get("category_id").equals(str(g, "category_id")))
                        && (!"1".equals(req.get("is_my_buy")) || num(g, "selling_price") <= num(user, "integral"))) goods.add(g);
            }
            String sort = req.get("sort");
            if (sort.matches("[234]")) goods.sort(Comparator.comparingInt(g -> "2".equals(sort)
                    ? num(g, "selling_price") : "3".equals(sort) ? -num(g, "selling_price") : -num(g, "sales")));
            return ok(obj("integral", str(user, "integral"), "category_list", s.table("goods_categories"),
                    "sort", s.table("goods_sorts"), "list", page(GSON.toJsonTree(goods).getAsJsonArray(), req.page())));
        });
        s.route(APP + "product_detail", req -> {
            JsonObject g = s.find("goods", "id", req.get("product_id"));
            if (g == null) return fail("商品不存在");
            int inCart = 0;
            for (JsonObject c : mine(s, "carts", req)) inCart += num(c, "number");
            JsonObject out = g.deepCopy();
            out.addProperty("cart_num", inCart);
            out.addProperty("url", "http://203.0.113.10/app/goods_page?id=" + str(g, "id"));
            return ok(out);
        });
        s.route(APP + "goods_page", req -> {
            JsonObject g = s.find("goods", "id", req.get("id"));
            if (g == null) return html("商品不存在", "<p>商品不存在</p>");
            return html(str(g, "title"), "<h1>" + esc(str(g, "title")) + "</h1><p>" + esc(str(g, "selling_price")) + " 积分</p><p>"
                    + esc(str(g, "description")) + "</p><p>已售 " + esc(str(g, "sales")) + "</p>");
        });
        s.route(APP + "add_card", req -> {
            int n = num(req.get("num"));
            if (s.find("goods", "id", req.get("product_id")) == null || n < 1) return fail("商品不存在或数量有误");
            for (JsonObject c : mine(s, "carts", req)) {
                if (!str(c, "product_id").equals(req.get("product_id"))) continue;
                c.addProperty("number", num(c, "number") + n);
                return ok("已加入购物车", null);
            }
            s.table("carts").add(obj("id", s.nextId("carts"), "member_id", req.get("member_id"), "product_id", req.get("product_id"), "number", n));
            return ok("已加入购物车", null);
        });
        s.route(APP + "shopcar", req -> {
            JsonArray rows = new JsonArray();
            for (JsonObject c : mine(s, "carts", req)) rows.add(line(s, c, str(c, "id")));
            return ok(page(rows, req.page()));
        });
        s.route(APP + "shopcar_number", req -> {
            JsonObject c = own(s, "carts", req.get("cart_id"), req);
            int n = c == null ? 0 : num(c, "number") + ("1".equals(req.get("type")) ? 1 : -1);
            if (n < 1) return fail(c == null ? "购物车中没有该商品" : "数量不能少于1");
            c.addProperty("number", n);
            return ok("修改成功", null);
        });
        s.route(APP + "del_card", req -> {
            JsonObject c = own(s, "carts", req.get("cart_id"), req);
            return c != null && s.table("carts").remove(c) ? ok("删除成功", null) : fail("购物车中没有该商品");
        });
        s.route(APP + "creat_order", req -> {
            JsonObject g = s.find("goods", "id", req.get("product_id"));
            if (g == null || num(req.get("num")) < 1) return fail("商品不存在或数量有误");
            JsonArray items = new JsonArray();
            items.add(obj("product_id", str(g, "id"), "selling_price", str(g, "selling_price"), "number", num(req.get("num"))));
            return order(s, req, items, new ArrayList<>());
        });
        s.route(APP + "creat_cart_order", req -> {
            JsonArray items = new JsonArray();
            List<JsonObject> lines = new ArrayList<>();
            for (String id : req.get("card_id").split(",")) {
                JsonObject c = own(s, "carts", id, req);
                if (c == null) return fail("购物车中没有该商品");
                lines.add(c);
                items.add(obj("product_id", str(c, "product_id"), "number", num(c, "number"),
                        "selling_price", str(s.find("goods", "id", str(c, "product_id")), "selling_price")));
            }
            return order(s, req, items, lines);
        });
        s.route(APP + "order_pay", req -> {
            JsonObject o = own(s, "mall_orders", req.get("order_id"), req);
            JsonObject user = s.find("users", "id", req.get("member_id"));
            if (o == null || !"10".equals(str(o, "status"))) return fail("订单不是待支付状态");
            if (str(user, "pay_password").isEmpty()) return fail("请先设置支付密码");
            if (!str(user, "pay_password").equals(req.get("password"))) return fail("支付密码错误");
            int left = num(user, "integral") - num(o, "total");
            if (left < 0) return fail("积分不足");
            user.addProperty("integral", String.valueOf(left));
            o.addProperty("status", "20");
            step(o, "订单已支付，等待商家发货");
            s.table("integral_log").add(obj("member_id", str(user, "id"), "detail_title", "积分兑换", "add_time", now(),
                    "money_total", "-" + str(o, "total"), "right_remark", str(o, "order_no"), "color", "2"));
            return ok("支付成功", null);
        });
        s.route(APP + "order_list", req -> {
            // Tabs "1" all, "2" to pay, "3" to ship, "4" to receive, "5" done; newest first.
            int tab = num(req.get("type"));
            JsonArray rows = new JsonArray();
            List<JsonObject> orders = mine(s, "mall_orders", req);
            orders.sort(Comparator.comparingInt(o -> -num(o, "id")));
            for (JsonObject o : orders) {
                if (tab > 1 && !str(o, "status").equals((tab - 1) * 10 + "")) continue;
                JsonObject row = summary(s, o);
                row.add("product_title", row.getAsJsonArray("_child").get(0).getAsJsonObject().get("title"));
                rows.add(row);
            }
            return ok(page(rows, req.page()));
        });
        s.route(APP + "order_detail", req -> {
            JsonObject o = own(s, "mall_orders", req.get("order_id"), req);
            if (o == null) return fail("订单不存在");
            JsonObject out = summary(s, o);
            out.add("add_time", o.get("add_time"));
            out.add("address", o.get("address"));
            return ok(out);
        });
        s.route(APP + "order_cancel", req -> {
            JsonObject o = own(s, "mall_orders", req.get("order_id"), req);
            if (o == null || !"10".equals(str(o, "status"))) return fail("只能取消待支付的订单");
            s.table("mall_orders").remove(o);
            return ok("订单已取消", null);
        });
        s.route(APP + "confirm_order", req -> {
            JsonObject o = own(s, "mall_orders", req.get("order_id"), req);
            if (o == null || !"30".equals(str(o, "status"))) return fail("订单还未发货");
            o.addProperty("status", "40");
            step(o, "已签收");
            return ok("确认收货成功", null);
        });
        s.route(APP + "see_logistics", req -> {
            JsonObject o = own(s, "mall_orders", req.get("order_id"), req);
            return o == null ? fail("订单不存在") : ok(o.get("logistics"));
        });
        s.route(APP + "integral_list", req -> {
            List<JsonObject> rows = mine(s, "integral_log", req);
            rows.sort(Comparator.comparing((JsonObject r) -> str(r, "add_time")).reversed());
            return ok(obj("list", page(GSON.toJsonTree(rows).getAsJsonArray(), req.page())));
        });
        s.route(APP + "address_list", req -> ok(mine(s, "addresses", req)));
        s.route(APP + "address_edit", req -> {
            JsonObject a = own(s, "addresses", req.get("address_id"), req);
            return a == null ? fail("地址不存在") : ok(a);
        });
        s.route(APP + "address_add", req -> {
            if (req.get("full_name").trim().isEmpty()) return fail("请输入收货人姓名");
            if (!req.get("mobile").matches("1\\d{10}")) return fail("请输入正确的手机号");
            if (req.get("province").isEmpty() || req.get("city").isEmpty()) return fail("请选择所在地区");
            if (req.get("address").trim().isEmpty()) return fail("请输入详细地址");
            JsonObject a = req.get("address_id").isEmpty() ? null : own(s, "addresses", req.get("address_id"), req);
            if (a == null && !req.get("address_id").isEmpty()) return fail("地址不存在");
            if (a == null) s.table("addresses").add(a = obj("id", s.nextId("addresses"), "member_id", req.get("member_id")));
            for (String k : new String[]{"full_name", "mobile", "province", "city", "area", "address"}) a.addProperty(k, req.get(k));
            return ok("保存成功", null);
        });
        s.route(APP + "del_address", req -> {
            JsonObject a = own(s, "addresses", req.get("address_id"), req);
            return a != null && s.table("addresses").remove(a) ? ok("删除成功", "删除成功") : fail("地址不存在");
        });
    }

    /** A to-pay order of these items to one of the member's addresses; the cart lines go. */
    private static JsonObject order(BackendServer s, BackendServer.Req req, JsonArray items, List<JsonObject> lines) {
        JsonObject address = own(s, "addresses", req.get("address_id"), req);
        if (address == null) return fail("请选择收货地址");
        int total = 0;
        for (JsonElement e : items) total += num(e.getAsJsonObject(), "selling_price") * num(e.getAsJsonObject(), "number");
        String id = s.nextId("mall_orders");
        s.table("mall_orders").add(obj("id", id, "member_id", req.get("member_id"), "status", "10", "total", total + "",
                "order_no", String.format("JF%s%04d", now().replaceAll("\\D", "").substring(0, 8), num(id)),
                "add_time", now(), "address", address, "items", items, "logistics", new JsonArray()));
        for (JsonObject c : lines) s.table("carts").remove(c);
        return ok("下单成功", id);
    }

    /** An order as the lists show it, its products joined with the goods. */
    private static JsonObject summary(BackendServer s, JsonObject o) {
        JsonArray child = new JsonArray();
        for (JsonElement e : o.getAsJsonArray("items")) {
            JsonObject row = line(s, e.getAsJsonObject(), str(e.getAsJsonObject(), "product_id"));
            row.add("selling_price", e.getAsJsonObject().get("selling_price"));
            child.add(row);
        }
        return obj("id", o.get("id"), "order_no", o.get("order_no"), "total", o.get("total"), "status", o.get("status"), "_child", child);
    }

    /** A cart or order line: the product, its product_id and quantity, under this id. */
    private static JsonObject line(BackendServer s, JsonObject c, String id) {
        JsonObject row = s.find("goods", "id", str(c, "product_id")).deepCopy();
        row.addProperty("id", id);
        row.addProperty("product_id", str(c, "product_id"));
        row.addProperty("number", num(c, "number"));
        return row;
    }

    /** Adds a logistics step on top (newest first). */
    private static void step(JsonObject o, String context) {
        JsonArray steps = new JsonArray();
        steps.add(obj("time", now(), "context", context));
        steps.addAll(o.getAsJsonArray("logistics"));
        o.add("logistics", steps);
    }

    private static List<JsonObject> mine(BackendServer s, String table, BackendServer.Req req) {
        List<JsonObject> rows = new ArrayList<>();
        for (JsonElement e : s.table(table)) if (str(e.getAsJsonObject(), "member_id").equals(req.get("member_id"))) rows.add(e.getAsJsonObject());
        return rows;
    }

    private static JsonObject own(BackendServer s, String table, String id, BackendServer.Req req) {
        JsonObject row = s.find(table, "id", id);
        return row != null && str(row, "member_id").equals(req.get("member_id")) ? row : null;
    }

    private static JsonObject obj(Object... keysAndValues) {
        JsonObject o = new JsonObject();
        for (int i = 0; i < keysAndValues.length; i += 2) o.add((String) keysAndValues[i], GSON.toJsonTree(keysAndValues[i + 1]));
        return o;
    }

    private static String str(JsonObject o, String key) {
        return o.has(key) && !o.get(key).isJsonNull() ? o.get(key).getAsString() : "";
    }

    private static int num(JsonObject o, String key) {
        return num(str(o, key));
    }

    private static int num(String v) {
        try {
            return Integer.parseInt(v.trim());
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    private static String now() {
        return LocalDateTime.now().format(DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm"));
    }
}
