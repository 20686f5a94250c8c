// Stand-in for the app's backend server (not published): the routes for the main screen, home tab, cities, search.
package stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import static stubserver.BackendServer.fail;
import static stubserver.BackendServer.ok;
import static stubserver.Routes.APP;

final class IndexRoutes {
    private IndexRoutes() {
    }

    static void register(BackendServer s) {
        s.route(APP + "get_city_list", req -> {
            if (req.get("id").isEmpty() || req.get("id").equals("0")) return ok(s.table("cities"));
            JsonObject province = byId(s.table("areas"), req.get("id"));
            if (province == null) return fail("地区不存在");
            JsonArray out = new JsonArray();
            for (JsonElement c : province.getAsJsonArray("child")) {
                JsonObject city = c.getAsJsonObject().deepCopy();
                city.remove("child");
                out.add(city);
            }
            return ok(out);
        });
        s.route(APP + "search_city", req -> {
            JsonArray out = new JsonArray();
            for (JsonElement c : s.table("cities")) {
                if (c.getAsJsonObject().get("title").getAsString().contains(req.get("keywords").trim())) out.add(c);
            }
            return ok(out);
        });
        s.route(APP + "setting_default_area", req -> {
            JsonObject city = s.find("cities", "id", req.get("id"));
            return city == null ? fail("暂未开通该城市") : ok("切换成功", "已切换到" + city.get("title").getAsString());
        });
        s.route(APP + "get_banner_list", req -> ok(s.table("banners")));
        s.route("/Home/Index/Home/shop_category", req -> ok(s.table("shop_categories")));
        s.route(APP + "get_home_recommend_shop", req -> {
            JsonObject city = s.find("cities", "id", req.get("area_id"));
            JsonArray shops = new JsonArray();
            for (JsonElement e : s.table("shops")) {
                JsonObject shop = e.getAsJsonObject();
                boolean inCity = city == null ? req.get("area_id").isEmpty() : shop.get("city").equals(city.get("title"));
                if (inCity) shops.add(shopRow(s, shop, req.get("member_id")));
            }
            JsonObject user = s.find("users", "id", req.get("member_id"));
            JsonObject data = new JsonObject();
            data.addProperty("money", user == null ? "0.00" : MerchantRoutes.allowance(user).toPlainString());
            data.add("list", BackendServer.page(shops, req.page()));
            return ok(data);
        });
        s.route(APP + "add_collect", req -> {
            String error = collectError(s, req);
            if (error != null) return fail(error);
            if (collect(s, req) != null) return fail("已收藏该店铺");
            JsonObject row = new JsonObject();
            row.addProperty("member_id", req.get("member_id"));
            row.addProperty("shop_id", req.get("shop_id"));
            s.table("collects").add(row);
            return ok("收藏成功", "收藏成功");
        });
        s.route(APP + "cancel_collect", req -> {
            String error = collectError(s, req);
            if (error != null) return fail(error);
            JsonObject row = collect(s, req);
            if (row == null) return fail("未收藏该店铺");
            s.table("collects").remove(row);
            return ok("取消成功", "取消成功");
        });
        s.route(APP + "search", req -> {
            String key = req.get("keywords").trim();
            JsonArray out = new JsonArray();
            if (key.isEmpty()) return ok("请输入搜索内容", out);
            for (JsonElement e : s.table("shops")) {
                JsonObject row = shopRow(s, e.getAsJsonObject(), null);
                for (String field : new String[]{"shop_title", "shop_category_id", "city", "area", "address"}) {
                    if (row.get(field).getAsString().contains(key)) {
                        out.add(row);
                        break;
                    }
                }
            }
            return ok(out);
        });
        s.route(APP + "get_hot_search_keyword", req -> {
            s.db.addProperty("hot_batch", 1);
            return ok(hotBatch(s, 1));
        });
        s.route(APP + "change_hot_search", req -> {
            int next = (s.db.has("hot_batch") ? s.db.get("hot_batch").getAsInt() : 0) + 1;
            if (hotBatch(s, next).size() == 0) next = 1;
            s.db.addProperty("hot_batch", next);
            return ok(hotBatch(s, next));
        });
    }

    /**
     * A shop as the lists show it: its category's title in shop_category_id (the screens print it
     * as "# title #"), and, for a member, c_shop "1" or "0" as that member has collected it.
     */
    static JsonObject shopRow(BackendServer s, JsonObject shop, String memberId) {
        JsonObject row = shop.deepCopy();
        JsonObject category = s.find("shop_categories", "id", shop.get("shop_category_id").getAsString());
        if (category != null) row.add("shop_category_id", category.get("title"));
        if (memberId != null) {
            boolean collected = false;
            for (JsonElement c : s.table("collects")) {
                JsonObject o = c.getAsJsonObject();
                collected |= o.get("member_id").getAsString().equals(memberId) && o.get("shop_id").equals(shop.get("id"));
            }
            row.addProperty("c_shop", collected ? "1" : "0");
        }
        return row;
    }

    private static String collectError(BackendServer s, BackendServer.Req req) {
        if (s.find("users", "id", req.get("member_id")) == null) return "请先登录";
        return s.find("shops", "id", req.get("shop_id")) == null ? "店铺不存在" : null;
    }

    private static JsonObject collect(BackendServer s, BackendServer.Req req) {
        for (JsonElement c : s.table("collects")) {
            JsonObject o = c.getAsJsonObject();
            if (o.get("member_id").getAsString().equals(req.get("member_id"))
                    && o.get("shop_id").getAsString().equals(req.get("shop_id"))) return o;
        }
        return null;
    }

    private static JsonArray hotBatch(BackendServer s, int batch) {
        JsonArray out = new JsonArray();
        for (JsonElement e : s.table("hot_keywords")) {
            if (e.getAsJsonObject().get("batch").getAsInt() == batch) out.add(e);
        }
        return out;
    }

    private static JsonObject byId(JsonArray list, String id) {
        for (JsonElement e : list) {
            if (e.getAsJsonObject().get("id").getAsString().equals(id)) return e.getAsJsonObject();
        }
        return null;
    }
}
