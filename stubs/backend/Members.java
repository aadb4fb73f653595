/*
 * Part of the backend stand-in (see BackendServer): the user side and the app config. SMS codes it
 * issues and then checks, login and mobile binding that return a token it then recognises, the
 * user's profile, earnings and order counts from the orders, privacy settings, account
 * cancellation, messages, points tasks, daily sign-in and the rewards of rewarded videos,
 * invitation, equity levels, and the config the app loads (ads, page layouts, app-wide settings,
 * H5 version).
 */
package backend;

import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;

import java.security.SecureRandom;
import java.time.LocalDate;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

import static backend.BackendServer.copy;
import static backend.BackendServer.fail;
import static backend.BackendServer.money;
import static backend.BackendServer.num;
import static backend.BackendServer.ok;
import static backend.BackendServer.str;
import static backend.BackendServer.today;

/**
 * Handles the user and config endpoints: register() puts each handler into the server's route map,
 * and each handler reads or changes the shared data set's maps (users, orders, credit_log) or this
 * object's own maps of SMS codes, task progress, sign-in days and doubled sign-ins. The
 * constructor first gives each user, order and points record an epoch "day" from its age_days,
 * which the date figures (monthly earnings, order counts, record dates) read. Handlers wrapped in
 * withUser find the non-cancelled user holding the request's token or answer code 401, and login
 * issues that token, 32 hex digits. The server calls each handler under its own lock, so these
 * maps see one request at a time.
 */
@SuppressWarnings("unchecked")
class Members {
    private static final long SMS_VALID_MS = 10 * 60 * 1000L;
    private static final String CANCELLED = "该手机号已注销，无法再次注册";
    /** A platform's earnings: settled in all, today's and yesterday's own and shared, settled this month, last month's paid and settled. */
    private static final String[] PLATFORM_FIGURES = {"sum_price", "today_payment", "today_payment_share", "yesterday_payment",
            "yesterday_share", "thismonth_settlement", "last_month_payment", "last_month_Settlement"};

    private final BackendServer server;
    private final SecureRandom random = new SecureRandom();
    /** "type:mobile" -> {code, sent at}. */
    private final Map<String, String[]> sms = new HashMap<>();
    /** "uid/group/id[/day]" -> {progress, drawn 0|1}. */
    private final Map<String, int[]> tasks = new HashMap<>();
    /** uid -> the days (epoch day) signed in. */
    private final Map<String, Set<Long>> signs = new HashMap<>();
    /** "uid/day" of each sign-in doubled by a rewarded video. */
    private final Set<String> doubled = new HashSet<>();

    Members(BackendServer server) {
        this.server = server;
        for (String key : new String[]{"users", "orders", "credit_log"}) {
            for (Map<String, Object> item : server.list(key)) {
                item.put("day", (double) (today() - (long) num(item.get("age_days"))));
            }
        }
    }

    void register() {
        Map<String, BackendServer.Handler> r = server.routes;
        r.put("/api/sms/send", this::sendSms);
        r.put("/api/invite/by_mobile", this::inviteByMobile);
        r.put("/api/login/mobile", this::login);
        r.put("/api/login/bind", this::bind);
        r.put("/api/user/info", req -> withUser(req, u -> ok(view(u))));
        r.put("/api/user/update", this::update);
        r.put("/api/user/privacy", this::privacy);
        r.put("/api/user/cancel", this::cancel);
        r.put("/api/user/upgrade_check", req -> withUser(req, this::upgradeCheck));
        r.put("/api/orders/count", req -> withUser(req, this::orderCount));
        r.put("/api/orders", req -> withUser(req, u -> orderList(u, req)));
        r.put("/api/fans", req -> withUser(req, u -> fans(u, req)));
        r.put("/api/credit/records", req -> withUser(req, u -> creditRecords(u, req.getInt("page", 1))));
        r.put("/api/withdraw", req -> withUser(req, u -> withdraw(u, req.get("money"))));
        r.put("/api/user/pay_password", req -> withUser(req, u -> payPassword(u, req)));
        r.put("/api/messages/types", req -> withUser(req, this::messageTypes));
        r.put("/api/tasks", req -> withUser(req, u -> ok(taskInfo(u))));
        r.put("/api/tasks/work", req -> withUser(req, u -> work(u, req.get("type"), req.get("id"), false)));
        r.put("/api/tasks/draw", req -> withUser(req, u -> work(u, req.get("type"), req.get("id"), true)));
        r.put("/api/tasks/sign", req -> withUser(req, this::sign));
        r.put("/api/ad/reward", req -> withUser(req, u -> adReward(u, req.get("extra"))));
        r.put("/api/invite/info", req -> withUser(req, u -> invitation(u, req.get("v"))));
        r.put("/api/invite/report", req -> withUser(req, u -> {
            u.put("invite_reported", "1");
            return ok(new LinkedHashMap<>());
        }));
        r.put("/api/equity/classify", req -> ok(copy(equity().get("classify"))));
        r.put("/api/equity/user", req -> withUser(req, this::equityUser));
        r.put("/api/equity/upgrade", req -> withUser(req, this::upgrade));
        r.put("/api/agreement/tips", req -> ok(single("tips", server.data.get("agreement"))));
        r.put("/api/service/contact", req -> ok(copy(server.map("contact"))));
        r.put("/api/update/html", req -> ok(single("version", server.data.get("html_version"))));
        r.put("/api/update/app", req -> ok(copy(server.map("app_version"))));
        r.put("/api/config/app", req -> ok(copy(server.map("app"))));
        r.put("/api/config/ad", this::adConfig);
        r.put("/api/config/page", req -> ok(single("content", BackendServer.OUT.toJson(
                server.map("pages").containsKey(req.get("type")) ? server.map("pages").get(req.get("type")) : new ArrayList<>()))));
        r.put("/api/config/bxm", req -> server.map("bxm").containsKey(req.get("package"))
                ? ok(copy(server.map("bxm").get(req.get("package")))) : fail(1, "未配置"));
        r.put("/download", req -> BackendServer.page("下载App", "<p>邀请码 " + req.get("invite_code") + "</p>"));
        r.put("/download/app.apk", req -> BackendServer.appPackage(server.map("app_version")));
        r.put("/page/*", this::page);
        r.put("/h5/*", req -> BackendServer.page("H5", "<p>" + req.path + "</p>"));
    }

    interface UserHandler {
        Object handle(Map<String, Object> user) throws Exception;
    }

    private Object withUser(BackendServer.Req req, UserHandler handler) throws Exception {
        Map<String, Object> user = user(req);
        return user == null ? fail(401, "请先登录") : handler.handle(user);
    }

    private static Map<String, Object> single(String key, Object value) {
        Map<String, Object> data = new LinkedHashMap<>();
        data.put(key, value);
        return data;
    }

    // ---- users ----

    List<Map<String, Object>> users() {
        return server.list("users");
    }

    /** The signed-in user the request's token belongs to, or null. */
    Map<String, Object> user(BackendServer.Req req) {
        if (req.token == null || req.token.isEmpty()) {
            return null;
        }
        for (Map<String, Object> u : users()) {
            if (req.token.equals(u.get("token")) && !"1".equals(u.get("cancelled"))) {
                return u;
            }
        }
        return null;
    }

    Map<String, Object> byField(String field, String value) {
        for (Map<String, Object> u : users()) {
            if (!value.isEmpty() && value.equals(str(u.get(field))) && !"1".equals(u.get("cancelled"))) {
                return u;
            }
        }
        return null;
    }

    /** A cancelled account's mobile can't be registered again (as the cancellation screen warns). */
    private boolean cancelled(String mobile) {
        for (Map<String, Object> u : users()) {
            if (mobile.equals(str(u.get("mobile"))) && "1".equals(u.get("cancelled"))) {
                return true;
            }
        }
        return false;
    }

    String smsCode(String mobile, String type) {
        String[] sent = sms.get(type + ":" + mobile);
        return sent == null ? null : sent[0];
    }

    private boolean checkSms(String type, String mobile, String code) {
        String[] sent = sms.get(type + ":" + mobile);
        if (sent == null || !sent[0].equals(code) || System.currentTimeMillis() - Long.parseLong(sent[1]) > SMS_VALID_MS) {
            return false;
        }
        sms.remove(type + ":" + mobile);
        return true;
    }

    /** Sends (here: records, and prints as the phone would show it) a 6-digit code for this mobile and use. */
    private Object sendSms(BackendServer.Req req) {
        String mobile = req.get("mobile");
        if (!mobile.matches("1\\d{10}")) {
            return fail(1, "手机号格式不正确");
        }
        if (cancelled(mobile)) {
            return fail(1, CANCELLED);
        }
        String type = req.get("type").isEmpty() ? "login" : req.get("type");
        String code = String.format("%06d", random.nextInt(1000000));
        sms.put(type + ":" + mobile, new String[]{code, String.valueOf(System.currentTimeMillis())});
        System.out.println("[backend] SMS to " + mobile + " (" + type + "): " + code);
        // A new user (or a WeChat user binding a mobile who has no inviter yet) may enter an invitation code.
        Map<String, Object> wxUser = byField("token", req.get("wx_token"));
        boolean invitable = wxUser != null ? str(wxUser.get("referrer")).isEmpty() : byField("mobile", mobile) == null;
        return ok(single("isShowInvite", invitable ? "1" : "0"), "验证码已发送");
    }

    private Object inviteByMobile(BackendServer.Req req) {
        Map<String, Object> u = byField("mobile", req.get("mobile"));
        if (u == null) {
            return fail(1, "该手机号未注册");
        }
        Map<String, Object> data = single("invite_code", u.get("invite_code"));
        data.put("nickname", u.get("nickname"));
        return ok(data);
    }

    /** Login by mobile and SMS code; an unknown mobile registers, with an optional (but valid) invitation code. */
    private Object login(BackendServer.Req req) {
        String mobile = req.get("mobile");
        if (cancelled(mobile)) {
            return fail(1, CANCELLED);
        }
        if (!checkSms("login", mobile, req.get("sms_code"))) {
            return fail(1, "验证码错误或已过期");
        }
        Map<String, Object> user = byField("mobile", mobile);
        if (user == null) {
            String invite = req.get("invite_code");
            if (!invite.isEmpty() && byField("invite_code", invite) == null) {
                return fail(1, "邀请码不存在");
            }
            int uid = 1000;
            for (Map<String, Object> u : users()) {
                uid = Math.max(uid, (int) num(u.get("uid")));
            }
            uid++;
            user = new LinkedHashMap<>();
            user.put("uid", String.valueOf(uid));
            user.put("mobile", mobile);
            user.put("country_code", req.get("country_code").isEmpty() ? "86" : req.get("country_code"));
            user.put("nickname", "用户" + mobile.substring(mobile.length() - 4));
            user.put("invite_code", "YQ" + uid);
            user.put("referrer", invite);
            user.put("wx_number", "");
            user.put("lv", "1");
            user.put("growth_value", "0");
            user.put("credit1", "0");
            user.put("biz_id", "1");
            user.put("tb_auth", "0");
            user.put("if_show_user", "0");
            user.put("if_show_order", "0");
            user.put("day", (double) today());
            users().add(user);
        }
        user.put("token", newToken());
        return ok(view(user), "登录成功");
    }

    /** Binds a mobile to the account of the given token (e.g. a WeChat login without one). */
    private Object bind(BackendServer.Req req) {
        Map<String, Object> user = byField("token", req.get("access_token"));
        if (user == null) {
            return fail(401, "登录已失效，请重新登录");
        }
        String mobile = req.get("mobile");
        if (!checkSms("login", mobile, req.get("sms_code"))) {
            return fail(1, "验证码错误或已过期");
        }
        Map<String, Object> owner = byField("mobile", mobile);
        if (owner != null && owner != user) {
            return fail(1, "该手机号已绑定其他账号");
        }
        String invite = req.get("invite_code");
        if (!invite.isEmpty() && str(user.get("referrer")).isEmpty()) {
            Map<String, Object> inviter = byField("invite_code", invite);
            if (inviter == null || inviter == user) {
                return fail(1, "邀请码不存在");
            }
            user.put("referrer", invite);
        }
        user.put("mobile", mobile);
        user.put("country_code", req.get("country_code").isEmpty() ? "86" : req.get("country_code"));
        return ok(view(user), "绑定成功");
    }

    private String newToken() {
        StringBuilder token = new StringBuilder();
        for (int i = 0; i < 16; i++) {
            token.append(String.format("%02x", random.nextInt(256)));
        }
        return token.toString();
    }

    /** The user map the app keeps as USERINFO: profile, level, points and earnings from the orders. */
    private Map<String, Object> view(Map<String, Object> user) {
        Map<String, Object> out = new LinkedHashMap<>();
        for (String key : new String[]{"uid", "token", "mobile", "country_code", "nickname", "invite_code", "referrer",
                "wx_number", "lv", "biz_id", "credit1", "growth_value", "tb_auth"}) {
            out.put(key, str(user.get(key)));
        }
        Map<String, Object> level = levels().get(levelIndex(user));
        out.put("avatar", "{base}/img/avatar.png");
        out.put("lvTitle", level.get("title"));
        out.put("lv_logo", "{base}/img/level.png");
        List<Object> tags = new ArrayList<>();
        tags.add("lv" + user.get("lv"));
        out.put("push_tags", tags);
        // Per platform (Taobao with Tmall, JD, PDD), in the order of PLATFORM_FIGURES. An order counts on the day it
        // was paid, a settled one in that month too; a "share" order was bought by another through the user's link.
        Map<String, double[]> platforms = new LinkedHashMap<>();
        for (String platform : new String[]{"tb", "jd", "pdd"}) {
            platforms.put(platform, new double[PLATFORM_FIGURES.length]);
        }
        double all = 0, today = 0, month = 0, lastMonth = 0, settled = 0, unsettled = 0;
        LocalDate now = LocalDate.ofEpochDay(today());
        for (Map<String, Object> o : orders(user)) {
            LocalDate day = LocalDate.ofEpochDay((long) num(o.get("day")));
            double commission = "2".equals(o.get("status")) ? 0 : num(o.get("commission"));
            boolean isSettled = "1".equals(o.get("status"));
            boolean thisMonth = day.withDayOfMonth(1).equals(now.withDayOfMonth(1));
            boolean inLastMonth = day.withDayOfMonth(1).equals(now.minusMonths(1).withDayOfMonth(1));
            settled += isSettled ? commission : 0;
            unsettled += "0".equals(o.get("status")) ? commission : 0;
            all += commission;
            today += day.equals(now) ? commission : 0;
            month += thisMonth ? commission : 0;
            lastMonth += isSettled && inLastMonth ? commission : 0;
            double[] figures = platforms.get(platformOf(o));
            if (figures != null) {
                boolean shared = "1".equals(o.get("share"));
                figures[0] += isSettled ? commission : 0;
                figures[shared ? 2 : 1] += day.equals(now) ? commission : 0;
                figures[shared ? 4 : 3] += day.equals(now.minusDays(1)) ? commission : 0;
                figures[5] += isSettled && thisMonth ? commission : 0;
                figures[6] += inLastMonth ? commission : 0;
                figures[7] += isSettled && inLastMonth ? commission : 0;
            }
        }
        out.put("sum_payment", money(all));
        out.put("today_payment_share", money(today));
        out.put("thismonth_payment", money(month));
        out.put("last_month_Settlement", money(lastMonth));
        for (Map.Entry<String, double[]> platform : platforms.entrySet()) {
            Map<String, Object> figures = new LinkedHashMap<>();
            for (int i = 0; i < PLATFORM_FIGURES.length; i++) {
                figures.put(PLATFORM_FIGURES[i], money(platform.getValue()[i]));
            }
            out.put(platform.getKey(), figures);
        }
        // Settled commission can be withdrawn to the bound Alipay account; what is asked for counts as withdrawn.
        double withdrawing = num(user.get("withdrawing"));
        out.put("sum_price", money(settled));
        out.put("withdrawing", money(withdrawing));
        out.put("withdraw", money(withdrawing));
        out.put("unliquidated", money(unsettled));
        out.put("credit3", money(settled - withdrawing));
        out.put("alipay", str(user.get("alipay")));
        return out;
    }

    /** "tb" (Taobao and Tmall), "jd", "pdd" or another platform's name: where the order's goods are sold. */
    private String platformOf(Map<String, Object> order) {
        Map<String, Object> goods = server.shop().goods(str(order.get("origin_id")));
        String name = goods == null ? "" : str(server.map("platforms").get(String.valueOf(((Number) goods.get("type")).intValue())));
        return "tmall".equals(name) ? "tb" : name;
    }

    private List<Map<String, Object>> orders(Map<String, Object> user) {
        List<Map<String, Object>> mine = new ArrayList<>();
        for (Map<String, Object> o : server.list("orders")) {
            if (str(o.get("uid")).equals(str(user.get("uid")))) {
                mine.add(o);
            }
        }
        return mine;
    }

    /** Profile fields; an empty value leaves the field as it is (the WeChat number screen sends only wx_number). */
    private Object update(BackendServer.Req req) throws Exception {
        return withUser(req, u -> {
            for (String key : new String[]{"nickname", "avatar", "sex", "birthday", "signature", "wx_number"}) {
                if (!req.get(key).isEmpty()) {
                    u.put(key, req.get(key));
                }
            }
            return ok(view(u), "修改成功");
        });
    }

    /** GET reads the two flags; POST type user|order with checked 1 (shown) or 0 (hidden, flag "1") sets one. */
    private Object privacy(BackendServer.Req req) throws Exception {
        return withUser(req, u -> {
            if ("POST".equals(req.method)) {
                String key = "user".equals(req.get("type")) ? "if_show_user" : "order".equals(req.get("type")) ? "if_show_order" : null;
                if (key == null) {
                    return fail(1, "参数错误");
                }
                u.put(key, "1".equals(req.get("checked")) ? "0" : "1");
            }
            Map<String, Object> data = single("if_show_user", str(u.get("if_show_user")));
            data.put("if_show_order", str(u.get("if_show_order")));
            return ok(data);
        });
    }

    /** Cancels the account; a user with a mobile must give the SMS code sent for "cancellation". */
    private Object cancel(BackendServer.Req req) throws Exception {
        return withUser(req, u -> {
            String mobile = str(u.get("mobile"));
            if (!mobile.isEmpty() && !checkSms("cancellation", mobile, req.get("password"))) {
                return fail(1, "验证码错误或已过期");
            }
            u.put("cancelled", "1");
            u.remove("token");
            return ok(new LinkedHashMap<>(), "账号已注销");
        });
    }

    private Object orderCount(Map<String, Object> user) {
        int total = 0, month = 0;
        LocalDate now = LocalDate.ofEpochDay(today());
        for (Map<String, Object> o : orders(user)) {
            total++;
            if (LocalDate.ofEpochDay((long) num(o.get("day"))).withDayOfMonth(1).equals(now.withDayOfMonth(1))) {
                month++;
            }
        }
        Map<String, Object> data = single("total", String.valueOf(total));
        data.put("monthtotal", String.valueOf(month));
        return ok(data);
    }

    /** Message counts per type: the public ones and the user's own. */
    private Object messageTypes(Map<String, Object> user) {
        Map<String, Integer> counts = new LinkedHashMap<>();
        for (Map<String, Object> m : server.list("messages")) {
            String uid = str(m.get("uid"));
            if (uid.isEmpty() || uid.equals(str(user.get("uid")))) {
                counts.merge(str(m.get("type")), 1, Integer::sum);
            }
        }
        List<Map<String, Object>> list = new ArrayList<>();
        for (Map.Entry<String, Integer> e : counts.entrySet()) {
            Map<String, Object> item = single("type", e.getKey());
            item.put("name", server.map("message_types").get(e.getKey()));
            item.put("all_total", String.valueOf(e.getValue()));
            list.add(item);
        }
        return ok(list);
    }

    /** Direct fans (invited by the user) or, with indirect, the fans of those. */
    private List<Map<String, Object>> fansOf(Map<String, Object> user, boolean indirect) {
        List<Map<String, Object>> direct = new ArrayList<>();
        for (Map<String, Object> u : users()) {
            if (!"1".equals(u.get("cancelled")) && str(u.get("referrer")).equals(str(user.get("invite_code")))) {
                direct.add(u);
            }
        }
        if (!indirect) {
            return direct;
        }
        List<Map<String, Object>> second = new ArrayList<>();
        for (Map<String, Object> fan : direct) {
            second.addAll(fansOf(fan, false));
        }
        return second;
    }

    /**
     * Orders, newest first: type 1 the user's own, 2 the team's (fans who hide their orders left
     * out); status all|0 paid|1 settled|2 invalid; order_type 1 Taobao/Tmall, 2 JD, 3 PDD; time a
     * date prefix (2024-06 or 2024-06-01); order_sn a part of the order number.
     */
    private Object orderList(Map<String, Object> user, BackendServer.Req req) {
        List<Map<String, Object>> owners = new ArrayList<>();
        if ("2".equals(req.get("type"))) {
            List<Map<String, Object>> team = fansOf(user, false);
            team.addAll(fansOf(user, true));
            for (Map<String, Object> fan : team) {
                if (!"1".equals(fan.get("if_show_order"))) {
                    owners.add(fan);
                }
            }
        } else {
            owners.add(user);
        }
        List<String> types = server.shop().types(req.get("order_type"));
        String status = req.get("status");
        List<Map<String, Object>> list = new ArrayList<>();
        for (Map<String, Object> owner : owners) {
            for (Map<String, Object> o : orders(owner)) {
                Map<String, Object> goods = server.shop().goods(str(o.get("origin_id")));
                String created = LocalDate.ofEpochDay((long) num(o.get("day"))).toString();
                if ((status.isEmpty() || "all".equals(status) || status.equals(o.get("status")))
                        && (types == null || goods == null || types.contains(String.valueOf(((Number) goods.get("type")).intValue())))
                        && created.startsWith(req.get("time"))
                        && str(o.get("order_id")).contains(req.get("order_sn"))) {
                    Map<String, Object> item = single("order_sn", o.get("order_id"));
                    item.put("title", goods == null ? "" : goods.get("title"));
                    item.put("thumb", goods == null ? "" : "{base}/img/" + server.map("platforms").get(String.valueOf(((Number) goods.get("type")).intValue())) + ".png");
                    item.put("pay_price", o.get("amount"));
                    item.put("commission", o.get("commission"));
                    item.put("status", o.get("status"));
                    item.put("status_text", server.map("order_status").get(str(o.get("status"))));
                    item.put("created_at", created);
                    item.put("day", o.get("day"));
                    list.add(item);
                }
            }
        }
        Shop.sortBy(list, "day", false);
        for (Map<String, Object> item : list) {
            item.remove("day");
        }
        return ok(BackendServer.pageOf(list, req.getInt("page", 1), 10));
    }

    /**
     * The user's fans with the counts, the user's own inviter and the level names. fans_type
     * all|1 direct|2 indirect; keyword in the nickname or mobile; sort_type 1 general (child 1
     * newest, 2 earliest joined), 2 earnings (child 1 high first, 2 low first), 3 orders (child 3
     * many first, 4 few first), 4 level (child 0 all, n the n-th level).
     */
    private Object fans(Map<String, Object> user, BackendServer.Req req) {
        List<Map<String, Object>> direct = fansOf(user, false);
        List<Map<String, Object>> indirect = fansOf(user, true);
        List<Map<String, Object>> chosen = new ArrayList<>("1".equals(req.get("fans_type")) ? direct
                : "2".equals(req.get("fans_type")) ? indirect : new ArrayList<Map<String, Object>>());
        if (!"1".equals(req.get("fans_type")) && !"2".equals(req.get("fans_type"))) {
            chosen.addAll(direct);
            chosen.addAll(indirect);
        }
        int sortType = req.getInt("sort_type", 1);
        int child = req.getInt("sort_child", 0);
        String keyword = req.get("keyword");
        List<Map<String, Object>> list = new ArrayList<>();
        for (Map<String, Object> fan : chosen) {
            if (!keyword.isEmpty() && !str(fan.get("nickname")).contains(keyword) && !str(fan.get("mobile")).contains(keyword)) {
                continue;
            }
            int level = levelIndex(fan);
            if (sortType == 4 && child > 0 && level != child - 1) {
                continue;
            }
            double earnings = 0;
            for (Map<String, Object> o : orders(fan)) {
                earnings += "2".equals(o.get("status")) ? 0 : num(o.get("commission"));
            }
            String mobile = str(fan.get("mobile"));
            Map<String, Object> item = single("nickname", fan.get("nickname"));
            item.put("avatar", "{base}/img/avatar.png");
            item.put("lvTitle", levels().get(level).get("title"));
            item.put("mobile", "1".equals(fan.get("if_show_user")) ? "保密"
                    : mobile.length() == 11 ? mobile.substring(0, 3) + "****" + mobile.substring(7) : mobile);
            item.put("created_at", LocalDate.ofEpochDay((long) num(fan.get("day"))).toString());
            item.put("earnings", earnings);
            item.put("orders", (double) orders(fan).size());
            item.put("day", fan.get("day"));
            list.add(item);
        }
        if (sortType == 1 && child > 0) {
            Shop.sortBy(list, "day", child == 2);
        } else if (sortType == 2) {
            Shop.sortBy(list, "earnings", child == 2);
        } else if (sortType == 3) {
            Shop.sortBy(list, "orders", child == 4);
        }
        for (Map<String, Object> item : list) {
            item.put("earnings", money(num(item.get("earnings"))));
            item.remove("orders");
            item.remove("day");
        }
        Map<String, Object> inviter = byField("invite_code", str(user.get("referrer")));
        Map<String, Object> referrer = new LinkedHashMap<>();
        if (inviter != null) {
            referrer.put("nickname", inviter.get("nickname"));
            referrer.put("mobile", "1".equals(inviter.get("if_show_user")) ? "保密" : inviter.get("mobile"));
        }
        List<Object> levelNames = new ArrayList<>();
        for (Map<String, Object> level : levels()) {
            levelNames.add(level.get("title"));
        }
        Map<String, Object> data = single("all", String.valueOf(direct.size() + indirect.size()));
        data.put("zhitui", String.valueOf(direct.size()));
        data.put("jiantui", String.valueOf(indirect.size()));
        data.put("referrer", referrer);
        data.put("levels", levelNames);
        data.put("list", BackendServer.pageOf(list, req.getInt("page", 1), 10));
        return ok(data);
    }

    /** Moves an amount of the settled, not yet withdrawn commission to withdrawing; needs a bound Alipay account. */
    private Object withdraw(Map<String, Object> user, String money) {
        double amount = num(money);
        double usable = num(view(user).get("credit3"));
        if (str(user.get("alipay")).isEmpty()) {
            return fail(1, "请先绑定支付宝账号");
        }
        if (amount <= 0) {
            return fail(1, "请输入正确的提现金额");
        }
        if (amount > usable + 1e-9) {
            return fail(1, "可提现金额不足");
        }
        user.put("withdrawing", money(num(user.get("withdrawing")) + amount));
        return ok(new LinkedHashMap<>(), "提现申请已提交");
    }

    /** Sets the 6-digit transaction password; needs the SMS code sent for "transaction". */
    private Object payPassword(Map<String, Object> user, BackendServer.Req req) {
        if (!checkSms("transaction", str(user.get("mobile")), req.get("sms_code"))) {
            return fail(1, "验证码错误或已过期");
        }
        if (!req.get("password").matches("\\d{6}")) {
            return fail(1, "交易密码为6位数字");
        }
        user.put("pay_password", req.get("password"));
        return ok(new LinkedHashMap<>(), "交易密码设置成功");
    }

    // ---- points tasks and sign-in ----

    private Map<String, Object> taskConfig() {
        return server.map("tasks");
    }

    private List<Map<String, Object>> taskList(String group) {
        Object list = taskConfig().get(group);
        return list instanceof List ? (List<Map<String, Object>>) list : null;
    }

    private int invitees(Map<String, Object> user, boolean todayOnly) {
        int n = 0;
        for (Map<String, Object> u : users()) {
            if (str(u.get("referrer")).equals(str(user.get("invite_code"))) && (!todayOnly || (long) num(u.get("day")) == today())) {
                n++;
            }
        }
        return n;
    }

    private int[] progress(Map<String, Object> user, String group, int id) {
        String key = user.get("uid") + "/" + group + "/" + id + ("everyday".equals(group) ? "/" + today() : "");
        return tasks.computeIfAbsent(key, k -> new int[2]);
    }

    /**
     * A task's state as an index into statusInfo: 0 to be done (the app reports progress), 1 go
     * and do it (the server sees it: invitations, a WeChat number, a rewarded video watched), 2 reward ready, 3 done.
     */
    private int[] state(Map<String, Object> user, String group, int id) {
        Map<String, Object> task = taskList(group).get(id - 1);
        int[] progress = progress(user, group, id);
        String type = str(task.get("type"));
        boolean serverSeen = "2".equals(type) || "3".equals(type) || "4".equals(type) || "5".equals(type);
        int nums = "4".equals(type) ? (str(user.get("wx_number")).isEmpty() ? 0 : 1)
                : "2".equals(type) || "3".equals(type) ? invitees(user, "everyday".equals(group)) : progress[0];
        int num = (int) num(task.get("num"));
        int status = progress[1] == 1 ? 3 : Math.min(nums, num) >= num ? 2 : serverSeen ? 1 : 0;
        return new int[]{Math.min(nums, num), status};
    }

    private Map<String, Object> taskInfo(Map<String, Object> user) {
        Map<String, Object> sign = (Map<String, Object>) taskConfig().get("sign");
        Map<String, Object> info = copy(sign);
        Set<Long> days = signs.computeIfAbsent(str(user.get("uid")), k -> new HashSet<>());
        info.put("isSign", days.contains(today()) ? "1" : "0");
        info.put("isNum", String.valueOf(streak(days)));
        info.put("day", String.valueOf((long) num(sign.get("day"))));
        info.put("ad_excitation_video", ((Map<String, Object>) server.map("ad").get("chuanshanjia-config")).get("AD_EXCITATION_VIDEO"));
        for (String group : new String[]{"everyday", "sprog"}) {
            Map<String, Object> tasks = new LinkedHashMap<>();
            List<Map<String, Object>> list = taskList(group);
            for (int i = 1; i <= list.size(); i++) {
                Map<String, Object> task = copy(list.get(i - 1));
                int[] state = state(user, group, i);
                task.put("num", String.valueOf((long) num(task.get("num"))));
                task.put("nums", String.valueOf(state[0]));
                task.put("status", String.valueOf(state[1]));
                tasks.put(String.valueOf(i), task);
            }
            info.put(group, tasks);
        }
        Map<String, Object> data = new LinkedHashMap<>();
        data.put("user", single("credit1", str(user.get("credit1"))));
        data.put("info", info);
        data.put("statusInfo", copy(taskConfig().get("statusInfo")));
        return data;
    }

    /** work: reports one more round of a task the app does (state 0); draw: takes the reward of a finished task (state 2). */
    private Object work(Map<String, Object> user, String group, String id, boolean draw) {
        List<Map<String, Object>> list = taskList(group);
        int index;
        try {
            index = Integer.parseInt(id);
        } catch (NumberFormatException e) {
            index = 0;
        }
        if (list == null || index < 1 || index > list.size()) {
            return fail(1, "任务不存在");
        }
        int[] state = state(user, group, index);
        int[] progress = progress(user, group, index);
        if (draw) {
            if (state[1] != 2) {
                return fail(1, "任务尚未完成");
            }
            progress[1] = 1;
            addCredit(user, num(list.get(index - 1).get("price")), str(list.get(index - 1).get("title")));
            return ok(new LinkedHashMap<>(), "领取成功");
        }
        if (state[1] != 0) {
            return fail(1, "当前任务无需上报");
        }
        progress[0]++;
        return ok(new LinkedHashMap<>(), "任务进度已更新");
    }

    private void addCredit(Map<String, Object> user, double amount, String title) {
        user.put("credit1", String.valueOf((long) (num(user.get("credit1")) + amount)));
        Map<String, Object> record = single("uid", str(user.get("uid")));
        record.put("title", title);
        record.put("credit", String.valueOf((long) amount));
        record.put("day", (double) today());
        server.list("credit_log").add(record);
    }

    /** The user's points records, newest first. */
    private Object creditRecords(Map<String, Object> user, int page) {
        List<Map<String, Object>> records = new ArrayList<>();
        List<Map<String, Object>> log = server.list("credit_log");
        for (int i = log.size() - 1; i >= 0; i--) {
            Map<String, Object> r = log.get(i);
            if (str(r.get("uid")).equals(str(user.get("uid")))) {
                Map<String, Object> record = single("title", r.get("title"));
                record.put("credit", "+" + r.get("credit"));
                record.put("created_at", LocalDate.ofEpochDay((long) num(r.get("day"))).toString());
                records.add(record);
            }
        }
        return ok(BackendServer.pageOf(records, page, 10));
    }

    private static int streak(Set<Long> days) {
        long day = days.contains(today()) ? today() : today() - 1;
        int n = 0;
        while (days.contains(day - n)) {
            n++;
        }
        return n;
    }

    /** Today's sign-in: the daily points, plus the streak bonus on each full round of days. */
    private Object sign(Map<String, Object> user) {
        Set<Long> days = signs.computeIfAbsent(str(user.get("uid")), k -> new HashSet<>());
        if (!days.add(today())) {
            return fail(1, "今天已经签到过了");
        }
        int streak = streak(days);
        double award = signAward(streak);
        addCredit(user, award, "每日签到");
        Map<String, Object> data = single("price", String.valueOf((long) award));
        data.put("isNum", String.valueOf(streak));
        data.put("credit1", str(user.get("credit1")));
        return ok(data, "签到成功");
    }

    private double signAward(int streak) {
        Map<String, Object> sign = (Map<String, Object>) taskConfig().get("sign");
        return num(sign.get("price")) + (streak % (int) num(sign.get("day")) == 0 ? num(sign.get("dayPrice")) : 0);
    }

    /**
     * The reward of a rewarded video, as the ad network hands back the extra that the app gave the ad: sign_type
     * "point" is a watched round of the ad task (type 5) of that group (type) and id, "sign" doubles today's sign-in.
     */
    private Object adReward(Map<String, Object> user, String extraJson) {
        Map<String, Object> extra;
        try {
            extra = new Gson().fromJson(extraJson, Map.class);
        } catch (JsonSyntaxException e) {
            extra = null;
        }
        if (extra == null) {
            return fail(1, "参数错误");
        }
        if ("sign".equals(extra.get("sign_type"))) {
            Set<Long> days = signs.computeIfAbsent(str(user.get("uid")), k -> new HashSet<>());
            if (!days.contains(today()) || !"1".equals(str(((Map<String, Object>) taskConfig().get("sign")).get("double_status")))) {
                return fail(1, "今天还不能翻倍");
            }
            if (!doubled.add(user.get("uid") + "/" + today())) {
                return fail(1, "今天已经翻倍过了");
            }
            double award = signAward(streak(days));
            addCredit(user, award, "签到翻倍");
            return ok(single("price", String.valueOf((long) award)), "翻倍成功");
        }
        String group = str(extra.get("type"));
        int id = (int) num(extra.get("id"));
        List<Map<String, Object>> list = taskList(group);
        if (!"point".equals(extra.get("sign_type")) || list == null || id < 1 || id > list.size()
                || !"5".equals(str(list.get(id - 1).get("type")))) {
            return fail(1, "任务不存在");
        }
        if (state(user, group, id)[1] != 1) {
            return fail(1, "当前任务无需上报");
        }
        progress(user, group, id)[0]++;
        return ok(new LinkedHashMap<>(), "任务进度已更新");
    }

    // ---- invitation and equity ----

    private Object invitation(Map<String, Object> user, String version) {
        Map<String, Object> config = copy(server.map("invitation"));
        String code = str(user.get("invite_code"));
        String download = config.get("downloadUrl") + "?invite_code=" + code;
        if ("2".equals(version)) {
            config.put("poster", config.remove("img"));
            config.put("inviteCode", code);
            config.put("shareUrl", download);
            config.remove("downloadUrl");
        } else {
            config.remove("banner");
            config.put("downloadUrl", download);
        }
        return ok(config);
    }

    private Map<String, Object> equity() {
        return server.map("equity");
    }

    List<Map<String, Object>> levels() {
        return (List<Map<String, Object>>) equity().get("levels");
    }

    /** The index in levels of the user's level; 0 (the first level) for no user. */
    int levelIndex(Map<String, Object> user) {
        List<Map<String, Object>> levels = levels();
        for (int i = 0; user != null && i < levels.size(); i++) {
            if (str(levels.get(i).get("lv")).equals(str(user.get("lv")))) {
                return i;
            }
        }
        return 0;
    }

    /** The next level when the user's growth reaches it, else null. */
    private Map<String, Object> reachable(Map<String, Object> user) {
        int i = levelIndex(user);
        if (i + 1 < levels().size() && num(user.get("growth_value")) >= num(levels().get(i + 1).get("growth"))) {
            return levels().get(i + 1);
        }
        return null;
    }

    private Object upgradeCheck(Map<String, Object> user) {
        Map<String, Object> next = reachable(user);
        Map<String, Object> params = new LinkedHashMap<>();
        if (next != null) {
            params.put("title", "恭喜，可升级为" + next.get("title"));
            params.put("img", "{base}/img/level.png");
            Map<String, Object> link = single("url", "/rightsConter");
            link.put("type", "1");
            link.put("label", "权益中心");
            params.put("link", link);
        }
        Map<String, Object> data = single("istanchuang", next != null ? 1 : 0);
        data.put("params", params);
        return ok(data);
    }

    private Object equityUser(Map<String, Object> user) {
        int i = levelIndex(user);
        Map<String, Object> level = levels().get(i);
        Map<String, Object> next = i + 1 < levels().size() ? levels().get(i + 1) : null;
        List<Map<String, Object>> items = new ArrayList<>();
        for (Object item : (List<?>) equity().get("items")) {
            Map<String, Object> it = copy((Map<String, Object>) item);
            it.put("status", num(it.get("lv")) <= num(level.get("lv")) ? "1" : "0");
            items.add(it);
        }
        Map<String, Object> info = new LinkedHashMap<>();
        info.put("avatar", "{base}/img/avatar.png");
        info.put("nickname", str(user.get("nickname")));
        info.put("lvTitle", level.get("title"));
        info.put("lv", str(level.get("lv")));
        info.put("subTitleText", level.get("subTitleText"));
        info.put("nextid", next == null ? "" : str(next.get("lv")));
        info.put("nextname", next == null ? "" : next.get("title"));
        info.put("growth_value", str(user.get("growth_value")));
        info.put("growth_count", next == null ? str(user.get("growth_value")) : String.valueOf((long) num(next.get("growth"))));
        info.put("button", reachable(user) != null ? "立即升级" : "");
        info.put("thumb", "{base}/img/level.png");
        Map<String, Object> defaults = new LinkedHashMap<>();
        defaults.put("title", next == null ? level.get("title") : next.get("title"));
        defaults.put("growth_value", info.get("growth_value"));
        defaults.put("growth_count", info.get("growth_count"));
        defaults.put("button", info.get("button"));
        // A one-time payment upgrade (USER_EQUITY_TYPE 1) tells what the next level brings; one by growth (2) lists
        // its conditions, the user's progress (count) against each target (num).
        StringBuilder content = new StringBuilder("<p>" + (next == null ? "已是最高等级" : "升级为" + next.get("title") + "：" + next.get("subTitleText")) + "</p>");
        List<Map<String, Object>> conditions = new ArrayList<>();
        if (next != null) {
            List<String> rights = new ArrayList<>();
            for (Map<String, Object> item : items) {
                if (str(item.get("lv")).equals(str(next.get("lv")))) {
                    rights.add(str(item.get("title")));
                }
            }
            content.append("<p>专享权益：").append(String.join("、", rights)).append("</p>");
            String target = String.valueOf((long) num(next.get("growth")));
            Map<String, Object> growth = single("msg", "成长值达到" + target);
            growth.put("logo", "{base}/img/level.png");
            growth.put("num", target);
            growth.put("count", String.valueOf((long) num(user.get("growth_value"))));
            growth.put("url", "/home");
            conditions.add(growth);
        }
        defaults.put("content", content.toString());
        defaults.put("condition_title", next == null ? "已是最高等级" : "升级" + next.get("title") + "需满足以下条件");
        defaults.put("condition", conditions);
        Map<String, Object> data = new LinkedHashMap<>();
        data.put("list", items);
        data.put("config", copy(equity().get("config")));
        data.put("default", defaults);
        data.put("userInfo", info);
        return ok(data);
    }

    /** Upgrades one level when the growth value reaches it; else an empty data, an info map and the reason. */
    private Object upgrade(Map<String, Object> user) {
        Map<String, Object> next = reachable(user);
        if (next == null) {
            int i = levelIndex(user);
            Map<String, Object> reply = ok(new LinkedHashMap<>(), i + 1 < levels().size()
                    ? "成长值不足，还差" + (long) (num(levels().get(i + 1).get("growth")) - num(user.get("growth_value")))
                    : "已是最高等级");
            reply.put("info", new LinkedHashMap<>());
            return reply;
        }
        user.put("lv", str(next.get("lv")));
        Map<String, Object> data = single("lv", str(next.get("lv")));
        data.put("title", next.get("title"));
        data.put("thumb", "{base}/img/level.png");
        data.put("subTitleText", next.get("subTitleText"));
        return ok(data, "升级成功");
    }

    // ---- config ----

    /** The splash ad config; the jump target goes as a JSON string. */
    private Object adConfig(BackendServer.Req req) {
        Map<String, Object> ad = copy(server.map("ad"));
        Map<String, Object> config = (Map<String, Object>) ad.get("ad-config");
        config.put("JUMP_TARGET", BackendServer.OUT.toJson(config.get("JUMP_TARGET")));
        return ok(ad);
    }

    /** The H5 pages the config links to; /page/tbauth?token= authorises that user's Taobao channel. */
    private Object page(BackendServer.Req req) {
        String name = req.path.substring("/page/".length());
        if ("tbauth".equals(name)) {
            Map<String, Object> user = byField("token", req.get("token"));
            if (user == null) {
                user = user(req);
            }
            if (user == null) {
                return BackendServer.page("淘宝授权", "<p>请先登录</p>");
            }
            user.put("tb_auth", "1");
            return BackendServer.page("淘宝授权", "<p>授权成功</p>");
        }
        return BackendServer.page(name, "<p>" + name + "</p>");
    }
}
