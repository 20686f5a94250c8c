// Stand-in for the app's backend server (not published): the routes for register, password recovery, user centre, profile, certification, settings, member upgrade.
package stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.util.HashSet;
import java.util.Set;

import static stubserver.BackendServer.fail;
import static stubserver.BackendServer.ok;

final class AccountRoutes {
    private AccountRoutes() {
    }

    static void register(BackendServer s) {
        Set<String> recovering = new HashSet<>();
        s.route(Routes.APP + "get_verification_code", req -> {
            String mobile = req.get("mobile");
            boolean known = s.find("users", "mobile", mobile) != null;
            if (!mobile.matches("1\\d{10}")) return fail("手机号码不正确");
            if ("1".equals(req.get("type")) != known) return fail(known ? "该手机号已注册" : "该手机号未注册");
            s.newSmsCode(mobile);
            return ok("验证码已发送");
        });
        s.route(Routes.APP + "register", req -> {
            String mobile = req.get("mobile");
            JsonObject recommender = s.find("users", "mobile", req.get("recommender"));
            if (s.find("users", "mobile", mobile) != null) return fail("该手机号已注册");
            if (!checkCode(s, mobile, req.get("code"))) return fail("验证码错误");
            String pwdError = newPassword(req);
            if (pwdError != null) return fail(pwdError);
            if (!req.get("recommender").isEmpty() && recommender == null) return fail("推荐人不存在");
            s.smsCodes.remove(mobile);
            JsonObject u = new JsonObject();
            u.addProperty("id", s.nextId("users"));
            u.addProperty("mobile", mobile);
            u.addProperty("password", req.get("password"));
            u.addProperty("pay_password", "");
            u.addProperty("recommender_id", recommender == null ? "" : recommender.get("id").getAsString());
            u.addProperty("nickname", "星火" + mobile.substring(7));
            for (String[] kv : new String[][]{{"status", "0"}, {"avatar", ""}, {"integral", "0"}, {"balance", "0.00"},
                    {"pass_balance", "0.00"}, {"level", "普通会员"}, {"is_real", "0"}, {"consumption", "0"},
                    {"consume_quota", "500"}, {"unread_num", "0"}, {"realname", ""}, {"card", ""}, {"withdrawals", "0.00"}}) {
                u.addProperty(kv[0], kv[1]);
            }
            s.table("users").add(u);
            return ok("注册成功", u.get("id"));
        });
        s.route(Routes.APP + "forget_password_step_one", req -> {
            if (!checkCode(s, req.get("mobile"), req.get("code"))) return fail("验证码错误");
            s.smsCodes.remove(req.get("mobile"));
            recovering.add(req.get("mobile"));
            return ok("验证成功", null);
        });
        s.route(Routes.APP + "forget_password_step_two", req -> {
            JsonObject user = s.find("users", "mobile", req.get("mobile"));
            if (user == null || !recovering.contains(req.get("mobile"))) return fail("请先验证手机号");
            String pwdError = newPassword(req);
            if (pwdError != null) return fail(pwdError);
            recovering.remove(req.get("mobile"));
            user.addProperty("password", req.get("password"));
            return ok("密码已重置", null);
        });
        s.route("/User/User/Forget/edit_pwd", req -> changePassword(s, req, "password"));
        s.route("/User/User/Forget/edit_pay_pwd", req -> changePassword(s, req, "pay_password"));
        s.route("/User/User/Forget/edit_data", req -> {
            JsonObject user = s.find("users", "id", req.get("member_id"));
            if (user == null) return fail("请先登录");
            if (req.get("title").trim().isEmpty()) return fail("昵称不能为空");
            user.addProperty("nickname", req.get("title").trim());
            byte[] image = req.files.get("image");
            if (image != null) user.addProperty("avatar", s.upload("avatar_" + user.get("id").getAsString(), image));
            return ok("修改成功", Routes.member(user));
        });
        s.route("/User/Card/Card/real_card", req -> {
            JsonObject user = s.find("users", "id", req.get("member_id"));
            if (user == null) return fail("请先登录");
            String state = user.get("is_real").getAsString();
            if ("1".equals(state) || "2".equals(state)) return fail("1".equals(state) ? "实名认证审核中" : "您已通过实名认证");
            if (req.get("name").trim().isEmpty()) return fail("请输入真实姓名");
            if (!req.get("card").trim().matches("\\d{17}[\\dXx]")) return fail("身份证号码格式不正确");
            user.addProperty("realname", req.get("name").trim());
            user.addProperty("card", req.get("card").trim().toUpperCase());
            user.addProperty("is_real", "1");
            return ok("提交成功，等待审核", null);
        });
        s.route("/Home/Other/Other/feedback", req -> {
            String content = req.get("content").trim();
            if (s.find("users", "id", req.get("member_id")) == null) return fail("请先登录");
            if (content.isEmpty() || content.length() > 200) return fail("请输入1到200字的反馈内容");
            JsonObject f = new JsonObject();
            f.addProperty("id", s.nextId("feedback"));
            f.addProperty("member_id", req.get("member_id"));
            f.addProperty("content", content);
            s.table("feedback").add(f);
            return ok("提交成功", f.get("id"));
        });
        s.route(Routes.APP + "get_members_upgrade_list", req -> ok(s.table("member_levels")));
        s.route("/User/Order/Pay/upgrade", req -> {
            JsonObject user = s.find("users", "id", req.get("member_id"));
            JsonObject level = s.find("member_levels", "id", req.get("level"));
            if (user == null) return fail("请先登录");
            if (level == null) return fail("请选择要升级的会员类型");
            if (!req.get("type").matches("[12]")) return fail("请选择支付类型");
            JsonArray levels = s.table("member_levels");
            JsonObject current = s.find("member_levels", "title", user.get("level").getAsString());
            if (current != null && levels.asList().indexOf(current) >= levels.asList().indexOf(level)) return fail("您已是该等级或更高等级会员");
            JsonObject o = new JsonObject();
            o.addProperty("id", s.nextId("upgrade_orders"));
            o.addProperty("order_no", "UP" + System.currentTimeMillis() + o.get("id").getAsString());
            o.addProperty("member_id", req.get("member_id"));
            o.add("level", level.get("id"));
            o.addProperty("type", req.get("type"));
            o.add("money_total", level.get("money_total"));
            o.addProperty("status", "0");
            s.table("upgrade_orders").add(o);
            return ok(o);
        });
    }

    private static boolean checkCode(BackendServer s, String mobile, String code) {
        return !code.isEmpty() && code.equals(s.smsCodes.get(mobile));
    }

    /** The error in a new password and its repeat, or null. */
    private static String newPassword(BackendServer.Req req) {
        if (req.get("password").length() < 6) return "密码至少6位";
        return req.get("password").equals(req.get("repassword")) ? null : "两次输入的密码不一致";
    }

    private static JsonObject changePassword(BackendServer s, BackendServer.Req req, String field) {
        JsonObject user = s.find("users", "id", req.get("member_id"));
        if (user == null) return fail("请先登录");
        if (!user.get(field).getAsString().equals(req.get("old_pwd"))) return fail("原密码错误");
        String pwdError = newPassword(req);
        if (pwdError != null) return fail(pwdError);
        user.addProperty(field, req.get("password"));
        return ok("修改成功", null);
    }
}
