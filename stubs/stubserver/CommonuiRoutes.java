// Stand-in for the app's backend server (not published): the routes for withdraw accounts, star points, expense records, shops a member opens, orders.
package stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.math.BigDecimal;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.Date;
import java.util.List;

import static stubserver.BackendServer.fail;
import static stubserver.BackendServer.ok;
import static stubserver.BackendServer.page;

final class CommonuiRoutes {
    private CommonuiRoutes() {
    }

    static void register(BackendServer s) {
        s.route("/User/Card/Card/support_card", req -> ok(s.table("card_types")));
        s.route("/User/Card/Card/list_card", req -> ok(mine(s, "withdraw_accounts", req, null, null)));
        s.route("/User/Card/Card/add_card", req -> {
            JsonObject user = s.find("users", "id", req.get("member_id"));
            JsonObject type = s.find("card_types", "id", req.get("bank_id"));
            if (user == null || str(user, "realname").isEmpty()) return fail("请先实名认证");
            if (type == null) return fail("请选择账号类型");
            if (!req.get("name").equals(str(user, "realname"))) return fail("姓名须与实名认证一致");
            if (req.get("account").trim().isEmpty()) return fail("请输入账号");
            boolean bank = !str(type, "title").matches("支付宝|微信");
            if (bank && req.get("branch_bank").trim().isEmpty()) return fail("请输入开户行");
            JsonObject a = obj("id", s.nextId("withdraw_accounts"), "member_id", req.get("member_id"), "title", str(type, "title"),
                    "username", req.get("name"), "account", req.get("account").trim(), "branch_bank", bank ? req.get("branch_bank").trim() : "");
            s.table("withdraw_accounts").add(a);
            return ok("添加成功", a.get("id"));
        });
        s.route("/User/Card/Card/del_card", req -> {
            int removed = 0;
            for (JsonElement a : mine(s, "withdraw_accounts", req, null, null)) {
                if (("," + req.get("id") + ",").contains("," + str(a.getAsJsonObject(), "id") + ",")) {
                    s.table("withdraw_accounts").remove(a);
                    removed++;
                }
            }
            return removed == 0 ? fail("账号不存在") : ok("删除成功", removed);
        });
        s.route("/User/Card/Take/take_card", req -> {
            JsonObject user = s.find("users", "id", req.get("member_id"));
            JsonObject card = s.find("withdraw_accounts", "id", req.get("card_type"));
            String field = req.get("type").equals("1") ? "balance" : req.get("type").equals("2") ? "pass_balance" : null;
            if (user == null || field == null) return fail("请选择兑换星火");
            if (card == null || !str(card, "member_id").equals(req.get("member_id"))) return fail("请选择兑换账号");
            BigDecimal money = req.get("money").trim().matches("\\d+(\\.\\d{1,2})?") ? new BigDecimal(req.get("money").trim()) : BigDecimal.ZERO;
            if (money.signum() <= 0) return fail("请输入正确的兑换金额");
            if (money.compareTo(amount(user, "withdrawals")) > 0) return fail("超出可兑换金额");
            if (money.compareTo(amount(user, field)) > 0) return fail("余额不足");
            user.addProperty(field, amount(user, field).subtract(money).setScale(2).toPlainString());
            user.addProperty("withdrawals", amount(user, "withdrawals").subtract(money).setScale(2).toPlainString());
            JsonObject r = obj("id", s.nextId("star_records"), "member_id", req.get("member_id"), "kind", req.get("type"),
                    "detail_title", "兑换至" + str(card, "title"), "add_time", now("yyyy-MM-dd HH:mm"), "money_total", "-" + money.setScale(2),
                    "right_remark", "审核中", "status", "10", "color", "2", "card_id", str(card, "id"));
            s.table("star_records").asList().add(0, r); // newest first within the same minute
            return ok("兑换申请已提交", r.get("id"));
        });
        s.route("/User/Order/Order/star_list1", req -> starPoints(s, req, "1"));
        s.route("/User/Order/Order/integral_list1", req -> starPoints(s, req, "2"));
        s.route("/User/Order/Order/consumption_list", req -> {
            JsonArray all = mine(s, "consume_orders", req, null, null);
            BigDecimal total = BigDecimal.ZERO;
            for (JsonElement o : all) {
                if (!str(o.getAsJsonObject(), "status").equals("30")) total = total.add(amount(o.getAsJsonObject(), "money_total"));
            }
            JsonObject info = obj("order_consumption", total.setScale(2).toPlainString());
            info.add("list", page(all, req.page()));
            return ok(info);
        });
        s.route("/User/Order/Order/order_list", req -> ok(page(mine(s, "consume_orders", req, "status", req.get("type")), req.page())));
        s.route("/User/Order/ShopOrder/close_order", req -> {
            JsonObject o = s.find("consume_orders", "id", req.get("id"));
            if (o == null || !str(o, "member_id").equals(req.get("member_id"))) return fail("订单不存在");
            if (!str(o, "status").equals("10")) return fail("只能关闭待促销的订单");
            o.addProperty("status", "30");
            return ok("关闭成功", o.get("id"));
        });
        s.route("/User/Myshop/Shop/myshop", req -> {
            // The app opens a row's details (get_shop_details) under its member_id: the shop's own id.
            JsonArray rows = new JsonArray();
            for (JsonElement e : page(mine(s, "member_shops", req, "step", "3"), req.page())) {
                JsonObject row = e.getAsJsonObject().deepCopy();
                row.add("member_id", row.get("id"));
                rows.add(row);
            }
            return ok(rows);
        });
        s.route("/User/Myshop/Shop/add_myshop1", req -> {
            JsonObject shop = obj("id", s.nextId("shops", "member_shops"), "member_id", req.get("member_id"), "add_time", now("yyyy-MM-dd"),
                    "avatar", "", "is_check", "0", "step", "1");
            for (String k : new String[]{"shop_title", "realname", "card", "phone", "buessiness_phone"}) {
                if (req.get(k).trim().isEmpty()) return fail("请填写完整的商家信息");
                shop.addProperty(k, req.get(k).trim());
            }
            if (!(str(shop, "phone") + str(shop, "buessiness_phone")).matches("(1\\d{10}){2}")) return fail("手机号格式不正确");
            s.table("member_shops").add(shop);
            return ok("提交成功", shop.get("id"));
        });
        s.route("/User/Myshop/Shop/add_myshop2", req -> {
            JsonObject shop = myShop(s, req);
            if (shop == null) return fail("店铺不存在");
            String[] keys = {"avatar", "data1", "data2", "data3", "extension"};
            for (String k : keys) if (req.files.get(k) == null || req.files.get(k).length == 0) return fail("请上传全部五张图片");
            JsonObject images = new JsonObject();
            for (String k : keys) images.addProperty(k, s.upload("shop_" + str(shop, "id") + "_" + k, req.files.get(k)));
            shop.add("images", images);
            shop.add("avatar", images.get("avatar"));
            shop.addProperty("step", "2");
            return ok("上传成功", images);
        });
        s.route("/User/Myshop/Shop/add_myshop3", req -> {
            JsonObject shop = myShop(s, req);
            if (shop == null || str(shop, "step").equals("1")) return fail("请先上传店铺图片");
            if (s.find("shop_categories", "id", req.get("shop_category_id")) == null) return fail("请选择店铺分类");
            if (req.get("province").isEmpty() || req.get("city").isEmpty()) return fail("请选择所在地区");
            if (req.get("address").trim().isEmpty()) return fail("请输入详细地址");
            for (String k : new String[]{"shop_category_id", "province", "city", "area", "address"}) shop.addProperty(k, req.get(k).trim());
            shop.addProperty("is_check", "1");
            shop.addProperty("step", "3");
            return ok("提交成功，等待审核", shop.get("id"));
        });
    }

    /** The member's rows of a table, newest first, optionally where key equals value. */
    private static JsonArray mine(BackendServer s, String table, BackendServer.Req req, String key, String value) {
        List<JsonObject> rows = new ArrayList<>();
        for (JsonElement e : s.table(table)) {
            JsonObject o = e.getAsJsonObject();
            if (str(o, "member_id").equals(req.get("member_id")) && (key == null || str(o, key).equals(value))) rows.add(o);
        }
        rows.sort(Comparator.comparing((JsonObject o) -> str(o, "add_time")).reversed());
        JsonArray out = new JsonArray();
        rows.forEach(out::add);
        return out;
    }

    private static JsonObject myShop(BackendServer s, BackendServer.Req req) {
        JsonObject shop = s.find("member_shops", "id", req.get("id"));
        return shop != null && str(shop, "member_id").equals(req.get("member_id")) ? shop : null;
    }

    private static JsonObject starPoints(BackendServer s, BackendServer.Req req, String kind) {
        JsonObject user = s.find("users", "id", req.get("member_id"));
        if (user == null) return fail("请先登录");
        JsonObject info = obj("count", amount(user, "balance").add(amount(user, "pass_balance")).setScale(2).toPlainString(),
                "balance_count", str(user, "balance"), "pass_balance_count", str(user, "pass_balance"));
        info.add("list", page(mine(s, "star_records", req, "kind", kind), req.page()));
        return ok(info);
    }

    private static JsonObject obj(Object... pairs) {
        JsonObject o = new JsonObject();
        for (int i = 0; i < pairs.length; i += 2) o.addProperty((String) pairs[i], String.valueOf(pairs[i + 1]));
        return o;
    }

    private static String str(JsonObject o, String key) {
        return o.has(key) ? o.get(key).getAsString() : "";
    }

    private static BigDecimal amount(JsonObject o, String key) {
        return new BigDecimal(str(o, key).replace("+", ""));
    }

    private static String now(String pattern) {
        return new SimpleDateFormat(pattern).format(new Date());
    }
}
