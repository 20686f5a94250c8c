// Stand-in for the app's backend server (not published): the routes for the message centre.
// Messages of type "1" (system) belong to one member; type "2" (notices, member_id "") reach all.
// Each message keeps the members who read it (read_by) and who deleted it (deleted_by).
package stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import static stubserver.BackendServer.fail;
import static stubserver.BackendServer.ok;
import static stubserver.BackendServer.page;
import static stubserver.Routes.APP;

final class MessageRoutes {
    private static final String GONE = "消息不存在或已删除";

    private MessageRoutes() {
    }

    static void register(BackendServer s) {
        member(s, "get_system_message_list", req -> list(s, req, "1"));
        member(s, "get_platform_announcement", req -> list(s, req, "2"));
        member(s, "get_message_details", req -> {
            String me = req.get("member_id");
            JsonObject m = visible(s, me, req.get("id"), req.get("type"));
            if (m == null) return fail(GONE);
            if (!marked(m, "read_by", me)) arr(m, "read_by").add(me);
            StringBuilder content = new StringBuilder(m.get("content").getAsString());
            for (JsonElement e : s.table("message_replies")) {
                JsonObject r = e.getAsJsonObject();
                if (r.get("message_id").equals(m.get("id")) && r.get("member_id").getAsString().equals(me)) {
                    content.append("<p>我的回复：").append(escape(r.get("content").getAsString())).append("</p>");
                }
            }
            JsonObject d = new JsonObject();
            d.add("title", m.get("title"));
            d.addProperty("content", content.toString());
            d.add("addtime", m.get("addtime"));
            return ok(d);
        });
        member(s, "del_message", req -> {
            List<JsonObject> found = new ArrayList<>();
            for (String id : req.get("id").split(",")) {
                JsonObject m = visible(s, req.get("member_id"), id, "1");
                if (m == null) return fail(GONE);
                found.add(m);
            }
            for (JsonObject m : found) arr(m, "deleted_by").add(req.get("member_id"));
            return ok("删除成功", found.size());
        });
        member(s, "replay_message", req -> {
            String text = req.get("content").trim();
            if (visible(s, req.get("member_id"), req.get("message_id"), "1") == null) return fail(GONE);
            if (text.isEmpty()) return fail("请输入回复内容");
            JsonObject r = new JsonObject();
            r.addProperty("id", s.nextId("message_replies"));
            r.addProperty("message_id", req.get("message_id"));
            r.addProperty("member_id", req.get("member_id"));
            r.addProperty("content", text);
            r.addProperty("addtime", new SimpleDateFormat("yyyy-MM-dd HH:mm").format(new Date()));
            s.table("message_replies").add(r);
            return ok("回复成功", r.get("id"));
        });
    }

    /** The member's user-centre entry with unread_num counted from the messages they still have. */
    static JsonObject withUnread(BackendServer s, JsonObject member) {
        String me = member.get("id").getAsString();
        int unread = 0;
        for (JsonElement e : s.table("messages")) {
            JsonObject m = e.getAsJsonObject();
            if (reaches(m, me) && !marked(m, "read_by", me)) unread++;
        }
        member.addProperty("unread_num", String.valueOf(unread));
        return member;
    }

    private static void member(BackendServer s, String name, BackendServer.Route route) {
        s.route(APP + name, req -> s.find("users", "id", req.get("member_id")) == null ? fail("请先登录") : route.handle(req));
    }

    /** One page of the member's messages of a type, newest first; is_read as true/false. */
    private static JsonObject list(BackendServer s, BackendServer.Req req, String type) {
        String me = req.get("member_id");
        JsonArray all = new JsonArray();
        JsonArray table = s.table("messages");
        for (int i = table.size() - 1; i >= 0; i--) {
            JsonObject m = table.get(i).getAsJsonObject();
            if (!m.get("type").getAsString().equals(type) || !reaches(m, me)) continue;
            JsonObject row = new JsonObject();
            for (String key : new String[]{"id", "title", "content", "addtime"}) row.add(key, m.get(key));
            row.addProperty("is_read", marked(m, "read_by", me));
            all.add(row);
        }
        return ok(page(all, req.page()));
    }

    private static JsonObject visible(BackendServer s, String me, String id, String type) {
        JsonObject m = s.find("messages", "id", id);
        return m != null && m.get("type").getAsString().equals(type) && reaches(m, me) ? m : null;
    }

    private static boolean reaches(JsonObject m, String me) {
        String owner = m.get("member_id").getAsString();
        return (owner.isEmpty() || owner.equals(me)) && !marked(m, "deleted_by", me);
    }

    private static boolean marked(JsonObject m, String key, String me) {
        return arr(m, key).contains(new JsonPrimitive(me));
    }

    private static JsonArray arr(JsonObject m, String key) {
        if (!m.has(key)) m.add(key, new JsonArray());
        return m.getAsJsonArray(key);
    }

    private static String escape(String text) {
        return text.replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;");
    }
}
