// Stand-in for the app's backend server (not published): the routes, one per URL the app calls,
// answering from the server's data and the request.
package stubserver;

import com.google.gson.JsonObject;

import static stubserver.BackendServer.fail;
import static stubserver.BackendServer.ok;

final class Routes {
    static final String APP = "/app/";

    private Routes() {
    }

    static void register(BackendServer s) {
        IndexRoutes.register(s);
        MerchantRoutes.register(s);
        AccountRoutes.register(s);
        MessageRoutes.register(s);
        MallRoutes.register(s);
        CommonuiRoutes.register(s);
        MapRoutes.register(s);
        s.route(APP + "login", req -> {
            JsonObject user = s.find("users", "mobile", req.get("mobile"));
            if (user == null || !user.get("password").getAsString().equals(req.get("password"))) {
                return fail("账号或密码错误");
            }
            return ok("登录成功", member(user));
        });
        s.route(APP + "get_user_center", req -> {
            JsonObject user = s.find("users", "id", req.get("member_id"));
            return user == null ? fail("请先登录") : ok(MessageRoutes.withUnread(s, member(user)));
        });
        s.route("/Home/Area/Area/get_area_all", req -> ok(s.table("areas")));
        s.route(APP + "app_text", req -> ok(s.db.get("app_config")));
        s.route(APP + "get_default_address", req -> {
            JsonObject city = s.find("cities", "title", req.get("title"));
            return city == null ? fail("暂未开通该城市") : ok(city);
        });
    }

    /** A member as the app sees it: everything but the passwords. */
    static JsonObject member(JsonObject user) {
        JsonObject copy = user.deepCopy();
        copy.remove("password");
        copy.remove("pay_password");
        return copy;
    }
}
