// Stand-in for the app's backend server (not published): the routes for merchants, shop details, collecting, paying at a shop, promotion.
package stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.Date;
import java.util.List;

import static stubserver.BackendServer.esc;
import static stubserver.BackendServer.fail;
import static stubserver.BackendServer.html;
import static stubserver.BackendServer.ok;
import static stubserver.BackendServer.page;
import static stubserver.Routes.APP;

/**
 * Shops ("shops", "shop_categories" and "collects" of seed-index.json; collecting is in
 * IndexRoutes), and paying at a shop:
 * a member may spend up to consume_quota minus consumption a day; paying in cash books a pending
 * order, paying with star points deducts a balance (asking the pay password above
 * "pay_password_above") and books a done order and a star-points line.
 */
final class MerchantRoutes {
    private MerchantRoutes() {
    }

    static void register(BackendServer s) {
        s.route(APP + "get_shop_list", req -> {
            JsonObject city = s.find("cities", "id", req.get("area_id"));
            List<JsonObject> shops = new ArrayList<>();
            for (JsonElement e : s.table("shops")) {
                JsonObject shop = e.getAsJsonObject();
                if ((req.get("category_id").isEmpty() || req.get("category_id").equals(str(shop, "shop_category_id")))
                        && (city == null || str(city, "title").equals(str(shop, "city")))) shops.add(row(s, shop, req));
            }
            if ("1".equals(req.get("type"))) {
                shops.sort(Comparator.comparingInt(o -> -Integer.parseInt(str(o, "id"))));
            } else if ("2".equals(req.get("type"))) {
                shops.sort(Comparator.comparingInt(o -> -collectors(s, str(o, "id"))));
            } else if (shops.size() > 0 && shops.get(0).has("meters")) {
                shops.sort(Comparator.comparingDouble(o -> o.get("meters").getAsDouble()));
            }
            return ok(page(array(shops), req.page()));
        });
        s.route(APP + "get_collect_list", req -> {
            List<JsonObject> shops = new ArrayList<>();
            for (JsonElement e : s.table("collects")) {
                JsonObject c = e.getAsJsonObject();
                JsonObject shop = s.find("shops", "id", str(c, "shop_id"));
                if (str(c, "member_id").equals(req.get("member_id")) && shop != null) shops.add(0, row(s, shop, req));
            }
            return ok(page(array(shops), req.page()));
        });
        s.route(APP + "get_shop_details", req -> {
            JsonObject shop = s.find("shops", "id", req.get("shop_id"));
            if (shop == null) shop = s.find("member_shops", "id", req.get("shop_id"));
            if (shop == null) return fail("店铺不存在");
            JsonObject out = row(s, shop, req);
            JsonObject user = s.find("users", "id", req.get("member_id"));
            if (user != null) out.addProperty("money", allowance(user).toPlainString());
            return ok(out);
        });
        s.route(APP + "mine_consumption", req -> pay(s, req, null));
        s.route(APP + "user_balance", req -> {
            JsonObject user = s.find("users", "id", req.get("member_id"));
            if (user == null) return fail("请先登录");
            JsonObject out = new JsonObject();
            out.add("balance", user.get("balance"));
            out.add("pass_balance", user.get("pass_balance"));
            out.add("is_password", s.db.get("pay_password_above"));
            return ok(out);
        });
        s.route(APP + "consume_discount", req -> {
            String key = "1".equals(req.get("type")) ? "balance" : "2".equals(req.get("type")) ? "pass_balance" : null;
            return key == null ? fail("请选择消费方式") : pay(s, req, key);
        });
        s.route(APP + "mine_want_to_generalize", req -> {
            JsonObject user = s.find("users", "id", req.get("member_id"));
            return user == null ? fail("请先登录") : ok(str(s.db, "promotion_page") + str(user, "mobile"));
        });
        s.route("/share/register", req -> {
            JsonObject user = s.find("users", "mobile", req.get("recommender"));
            if (user == null) return html("推荐人不存在", "<p>推荐人不存在</p>");
            String link = esc(str(s.db, "promotion_page") + str(user, "mobile"));
            return html("注册上升星火", "<p>推荐人：" + esc(str(user, "nickname")) + "</p><p>注册链接：<a href=\"" + link + "\">" + link + "</a></p>");
        });
        s.route(APP + "get_promote_record_list", req -> {
            List<JsonObject> records = new ArrayList<>();
            for (JsonElement e : s.table("users")) {
                JsonObject u = e.getAsJsonObject();
                if (req.get("member_id").isEmpty() || !str(u, "recommender_id").equals(req.get("member_id"))) continue;
                JsonObject r = new JsonObject();
                r.add("nickname", u.get("nickname"));
                r.add("register_time", u.get("register_time"));
                records.add(r);
            }
            records.sort(Comparator.comparing((JsonObject r) -> str(r, "register_time")).reversed());
            return ok(page(array(records), req.page()));
        });
    }

    /**
     * Pays money at a shop: in cash (balanceKey null) or from the member's balance of that name.
     */
    private static JsonObject pay(BackendServer s, BackendServer.Req req, String balanceKey) {
        JsonObject user = s.find("users", "id", req.get("member_id"));
        if (user == null) return fail("请先登录");
        JsonObject shop = s.find("shops", "id", req.get("shop_id"));
        if (shop == null) return fail("店铺不存在");
        BigDecimal money;
        try {
            money = new BigDecimal(req.get("money").trim()).setScale(2, RoundingMode.HALF_UP);
        } catch (NumberFormatException e) {
            money = BigDecimal.ZERO;
        }
        if (money.signum() <= 0) return fail("请输入正确的消费金额");
        if (money.compareTo(allowance(user)) > 0) return fail("超出今日可消费金额" + allowance(user).toPlainString() + "元");
        String time = new SimpleDateFormat("yyyy-MM-dd HH:mm").format(new Date());
        JsonObject order = new JsonObject();
        order.addProperty("id", s.nextId("consume_orders"));
        order.addProperty("member_id", str(user, "id"));
        order.addProperty("shop_id", str(shop, "id"));
        order.addProperty("detail_title", str(shop, "shop_title"));
        order.addProperty("add_time", time);
        order.addProperty("money_total", money.toPlainString());
        order.addProperty("money_real", balanceKey == null ? "0.00" : money.toPlainString());
        order.addProperty("status", balanceKey == null ? "10" : "20");
        if (balanceKey != null) {
            if (money.intValue() > Integer.parseInt(str(s.db, "pay_password_above"))
                    && !str(user, "pay_password").equals(req.get("password"))) return fail("支付密码错误");
            BigDecimal left = amount(user, balanceKey).subtract(money);
            if (left.signum() < 0) return fail("星火余额不足");
            user.addProperty(balanceKey, left.toPlainString());
            JsonObject line = new JsonObject();
            line.addProperty("id", s.nextId("star_records"));
            line.addProperty("member_id", str(user, "id"));
            line.addProperty("kind", req.get("type"));
            line.addProperty("detail_title", "消费-" + str(shop, "shop_title"));
            line.addProperty("add_time", time);
            line.addProperty("money_total", "-" + money.toPlainString());
            line.addProperty("right_remark", "消费成功");
            line.addProperty("status", "20");
            line.addProperty("color", "2");
            s.table("star_records").asList().add(0, line);
        }
        user.addProperty("consumption", amount(user, "consumption").add(money).toPlainString());
        s.table("consume_orders").asList().add(0, order);
        return ok("消费成功", str(order, "id"));
    }

    /**
     * A shop as IndexRoutes.shopRow gives it, plus the distance from the coordinates sent (none
     * without them).
     */
    static JsonObject row(BackendServer s, JsonObject shop, BackendServer.Req req) {
        JsonObject out = IndexRoutes.shopRow(s, shop, req.get("member_id").isEmpty() ? null : req.get("member_id"));
        try {
            double meters = meters(Double.parseDouble(req.get("latitude")), Double.parseDouble(req.get("longitude")),
                    Double.parseDouble(str(shop, "latitude")), Double.parseDouble(str(shop, "longitude")));
            out.addProperty("meters", meters);
            out.addProperty("distance", meters < 1000 ? Math.round(meters) + "m" : String.format("%.1fkm", meters / 1000));
        } catch (NumberFormatException | NullPointerException e) {
            // no coordinates sent: no distance
        }
        return out;
    }

    /** Great-circle distance in metres. */
    static double meters(double lat1, double lng1, double lat2, double lng2) {
        double dLat = Math.toRadians(lat2 - lat1), dLng = Math.toRadians(lng2 - lng1);
        double a = Math.pow(Math.sin(dLat / 2), 2)
                + Math.cos(Math.toRadians(lat1)) * Math.cos(Math.toRadians(lat2)) * Math.pow(Math.sin(dLng / 2), 2);
        return 6371000 * 2 * Math.atan2(Math.sqrt(a), Math.sqrt(1 - a));
    }

    private static int collectors(BackendServer s, String shopId) {
        int n = 0;
        for (JsonElement e : s.table("collects")) if (str(e.getAsJsonObject(), "shop_id").equals(shopId)) n++;
        return n;
    }

    /** What the member may still spend today. */
    static BigDecimal allowance(JsonObject user) {
        return amount(user, "consume_quota").subtract(amount(user, "consumption")).max(BigDecimal.ZERO).setScale(2, RoundingMode.HALF_UP);
    }

    private static BigDecimal amount(JsonObject o, String key) {
        return new BigDecimal(str(o, key).isEmpty() ? "0" : str(o, key)).setScale(2, RoundingMode.HALF_UP);
    }

    static String str(JsonObject o, String key) {
        return o.has(key) && !o.get(key).isJsonNull() ? o.get(key).getAsString() : "";
    }

    private static JsonArray array(List<JsonObject> list) {
        JsonArray out = new JsonArray();
        list.forEach(out::add);
        return out;
    }
}
