/*
 * The server replacement's account and mine calls: email register and login's reset by a code
 * "sent" to the email or phone (AppServer.sentCode reads it), the nickname, email and phone edits
 * (each email or phone change needs the code sent to the new address), a phone bound with its
 * password, and a friend's invite code, taken once per account. Nothing here makes a member.
 */
package appserver;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.Random;
import java.util.regex.Pattern;

final class AccountRoutes {

    /** An email or phone number another account holds. */
    static final int TAKEN = 8004;
    /** An invite code that is no one's, the account's own, or a second one. */
    static final int WRONG_INVITE = 8005;

    private final AppServer server;

    private AccountRoutes(AppServer server) {
        this.server = server;
    }

    static void register(AppServer server) {
        AccountRoutes r = new AccountRoutes(server);
        server.routes.put(Pattern.compile("/v2/japanese/email/register"), (m, body) -> r.registerByEmail(body));
        server.routes.put(Pattern.compile("/v2/japanese/(email|phone)/pwd/getVerifyCode"),
                (m, body) -> r.sendCode(AppServer.text(body, m.group(1)), r.owner(m.group(1), AppServer.text(body, m.group(1))) != null));
        server.routes.put(Pattern.compile("/v2/japanese/(email|phone)/pwd/reset"), (m, body) -> r.resetPassword(m.group(1), body));
        server.routes.put(Pattern.compile("/v2/japanese/users/update/nickname/([^/]+)"), (m, body) -> r.change(m.group(1), "nickname", AppServer.text(body, "nickname")));
        server.routes.put(Pattern.compile("/v2/japanese/users/update/(email|phone)/getVerifyCode/([^/]+)"),
                (m, body) -> r.sendCode(AppServer.text(body, m.group(1)), r.owner(m.group(1), AppServer.text(body, m.group(1))) == null));
        server.routes.put(Pattern.compile("/v2/japanese/users/update/(email|phone)/([^/]+)"), (m, body) -> r.update(m.group(2), m.group(1), body));
        server.routes.put(Pattern.compile("/v2/japanese/users/bind/([^/]+)"), (m, body) -> r.bindPhone(m.group(1), body));
        server.routes.put(Pattern.compile("/v2/jp/users/invited/friend/([^/]+)"), (m, body) -> r.invited(m.group(1), AppServer.text(body, "inviteCode")));
    }

    private static String field(String kind) {
        return kind.equals("email") ? "email" : "mobilePhoneNumber";
    }

    /** The account that holds the email or phone number; null when none does. */
    private JsonObject owner(String kind, String address) {
        for (JsonElement e : server.users) {
            if (!address.isEmpty() && address.equals(AppServer.text(e.getAsJsonObject(), field(kind)))) return e.getAsJsonObject();
        }
        return null;
    }

    /** "Sends" a fresh code to the address when [allowed]. */
    private JsonObject sendCode(String address, boolean allowed) {
        if (address.isEmpty() || !allowed) return AppServer.reply(TAKEN, "该账号不可用", null);
        AppServer.sentCodes.put(address, String.format("%06d", new Random().nextInt(1_000_000)));
        JsonObject info = new JsonObject();
        info.addProperty("success", true);
        return AppServer.ok(info);
    }

    /** Whether the code is the one last sent to the address; a code works once. */
    private static boolean codeOk(String address, String code) {
        return !address.isEmpty() && AppServer.sentCodes.remove(address, code);
    }

    private JsonObject registerByEmail(JsonObject body) {
        String email = AppServer.text(body, "email");
        if (owner("email", email) != null) return AppServer.reply(TAKEN, "该邮箱已注册", null);
        JsonObject user = new JsonObject();
        user.addProperty("objectId", "u" + (1001 + server.users.size()));
        user.addProperty("nickname", AppServer.text(body, "nickname"));
        user.addProperty("email", email);
        user.addProperty("password", AppServer.text(body, "password"));
        user.addProperty("inviteCode", Integer.toString(email.hashCode() & 0xffffff, 36).toUpperCase());
        user.addProperty("punchDays", 0);
        user.addProperty("vipState", 0);
        user.addProperty("vipStartTime", 0);
        user.addProperty("vipEndTime", 0);
        server.users.add(user);
        return server.userInfo(AppServer.text(user, "objectId"));
    }

    private JsonObject resetPassword(String kind, JsonObject body) {
        String address = AppServer.text(body, kind);
        JsonObject user = owner(kind, address);
        if (user == null || !codeOk(address, AppServer.text(body, "verifyCode"))) return AppServer.reply(AppServer.WRONG_CODE, "验证码错误", null);
        user.addProperty("password", AppServer.text(body, "password"));
        return server.userInfo(AppServer.text(user, "objectId"));
    }

    private JsonObject change(String userId, String key, String value) {
        JsonObject user = AppServer.find(server.users, userId);
        if (user == null || value.isEmpty()) return server.userInfo(userId);
        user.addProperty(key, value);
        return server.userInfo(userId);
    }

    /** A new email or phone number, with the code sent to it. */
    private JsonObject update(String userId, String kind, JsonObject body) {
        String address = AppServer.text(body, kind);
        if (!codeOk(address, AppServer.text(body, "verifyCode"))) return AppServer.reply(AppServer.WRONG_CODE, "验证码错误", null);
        return change(userId, field(kind), address);
    }

    /** A phone number bound with the code sent to it, and a password to log in with it. */
    private JsonObject bindPhone(String userId, JsonObject body) {
        String phone = AppServer.text(body, "phone");
        if (!codeOk(phone, AppServer.text(body, "verifyCode"))) return AppServer.reply(AppServer.WRONG_CODE, "验证码错误", null);
        JsonObject user = AppServer.find(server.users, userId);
        if (user != null) user.addProperty("password", AppServer.text(body, "password"));
        return change(userId, "mobilePhoneNumber", phone);
    }

    /** A friend's invite code, taken once: not the account's own, and only one per account. */
    private JsonObject invited(String userId, String code) {
        JsonObject user = AppServer.find(server.users, userId);
        if (user == null) return server.userInfo(userId);
        if (user.has("invitedBy")) return AppServer.reply(WRONG_INVITE, "你已填写过邀请码", null);
        for (JsonElement e : server.users) {
            JsonObject friend = e.getAsJsonObject();
            if (friend != user && !code.isEmpty() && code.equalsIgnoreCase(AppServer.text(friend, "inviteCode"))) {
                user.addProperty("invitedBy", AppServer.text(friend, "objectId"));
                return server.userInfo(userId);
            }
        }
        return AppServer.reply(WRONG_INVITE, "邀请码无效", null);
    }
}
