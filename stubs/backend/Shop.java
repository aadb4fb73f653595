/*
 * Part of the backend stand-in (see BackendServer): the goods side. Goods lookups per platform,
 * keyword / category / platform / coupon filters, the sort codes, paging, channels and categories,
 * collections per user, the share poster, the Taobao detail pages, the clipboard match and the
 * link resolution, all worked out from data.json.
 */
package backend;

import java.awt.Color;
import java.awt.Font;
import java.awt.FontMetrics;
import java.awt.Graphics2D;
import java.awt.RenderingHints;
import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.function.Function;

import javax.imageio.ImageIO;

import static backend.BackendServer.copy;
import static backend.BackendServer.fail;
import static backend.BackendServer.money;
import static backend.BackendServer.num;
import static backend.BackendServer.ok;
import static backend.BackendServer.str;

@SuppressWarnings("unchecked")
class Shop {
    static final int PAGE_SIZE = 10;

    private final BackendServer server;
    /** uid -> the user's auto-send queue (goods to post to the moments or to groups, in order). */
    private final Map<String, List<Map<String, String>>> sendQueues = new HashMap<>();
    /** uid -> origin_id -> snapshot of the collected goods as the detail screen sent it. */
    private final Map<String, Map<String, Map<String, String>>> collections = new HashMap<>();

    Shop(BackendServer server) {
        this.server = server;
    }

    void register() {
        Map<String, BackendServer.Handler> r = server.routes;
        r.put("/api/goods/detail", this::detail);
        r.put("/api/goods/material", req -> ok(new ArrayList<>(decorateAll(find(req.get("origin_id"), types(req.get("type"))), req))));
        r.put("/api/goods/jd_link", this::jdLink);
        r.put("/api/shop/link", this::shopLink);
        r.put("/api/collect", this::collect);
        r.put("/api/share/poster", this::poster);
        r.put("/api/goods/tb_urls", this::tbUrls);
        r.put("/api/goods/bobao", this::bobao);
        r.put("/api/autosend/groups", this::sendGroups);
        r.put("/api/autosend/send", this::autoSend);
        r.put("/ext/tb/*", this::tbPage);
        r.put("/go/*", this::goPage);
        r.put("/ext/jd/detail", this::jdDetailPage);
        r.put("/api/goods/clipboard", this::clipboard);
        r.put("/api/goods/category", this::category);
        r.put("/api/goods/channel_list", req -> ok(list(req, filter(req.get("type"), req.get("cid"), "", "", false), req.get("sort"), schemeOf(req.get("type")))));
        r.put("/api/goods/search_tb", this::searchTaobao);
        r.put("/api/goods/search", req -> ok(list(req, filter(req.get("type"), req.get("cid"), "", req.get("keyword"), "1".equals(req.get("is_coupon"))),
                req.get("sort"), schemeOf(req.get("type")))));
        r.put("/api/goods/keyword", req -> ok(list(req, filter(req.get("type"), req.get("cid"), "", req.get("keyword"), false), "0", false)));
        r.put("/api/goods/list", this::goodsList);
        r.put("/api/goods/activity", this::activity);
        r.put("/api/tkq/goods", this::tkqGoods);
        r.put("/api/channels", this::channels);
        r.put("/api/tkq/channels", req -> {
            Map<String, Object> data = new LinkedHashMap<>();
            data.put("category", copy(server.map("tkq_categories")));
            return ok(data);
        });
        r.put("/api/jump/resolve", this::resolve);
        r.put("/api/jump/taobao", this::taobaoActivity);
        r.put("/img/*", req -> BackendServer.resource("img/" + req.path.substring(5).replace("/", ""), "image/png"));
    }

    // ---- the catalogue ----

    /** The goods type codes a platform / page type argument stands for; null = every platform. */
    List<String> types(String type) {
        String codes = str(server.map("page_types").get(type));
        if (codes.isEmpty()) {
            codes = str(server.map("platform_names").get(type.toLowerCase()));
        }
        return codes.isEmpty() ? null : Arrays.asList(codes.split(","));
    }

    private List<Map<String, Object>> find(String originId, List<String> types) {
        List<Map<String, Object>> found = new ArrayList<>();
        for (Map<String, Object> g : server.list("goods")) {
            if (str(g.get("origin_id")).equals(originId) && (types == null || types.contains(typeOf(g)))) {
                found.add(g);
            }
        }
        return found;
    }

    /** The catalogue entry of this goods id, or null. */
    Map<String, Object> goods(String originId) {
        List<Map<String, Object>> found = find(originId, null);
        return found.isEmpty() ? null : found.get(0);
    }

    private static String typeOf(Map<String, Object> g) {
        return String.valueOf(((Number) g.get("type")).intValue());
    }

    List<Map<String, Object>> filter(String type, String cid, String secondCid, String keyword, boolean couponOnly) {
        List<String> types = types(type);
        // A platform page may name its platform as the category (Kaola: cid 301).
        List<String> cidTypes = null;
        if (!cid.isEmpty() && !isCategory(cid) && types(cid) != null) {
            cidTypes = types(cid);
            cid = "";
        }
        List<Map<String, Object>> found = new ArrayList<>();
        for (Map<String, Object> g : server.list("goods")) {
            if ((types == null || types.contains(typeOf(g))) && (cidTypes == null || cidTypes.contains(typeOf(g)))
                    && (cid.isEmpty() || "0".equals(cid) || cid.equals(str(g.get("cid"))))
                    && (secondCid.isEmpty() || secondCid.equals(str(g.get("second_cid"))))
                    && (keyword.isEmpty() || matches(g, keyword))
                    && (!couponOnly || num(g.get("coupon_money")) > 0)) {
                found.add(g);
            }
        }
        return found;
    }

    private boolean isCategory(String cid) {
        for (Map<String, Object> c : server.list("categories")) {
            if (str(c.get("cid")).equals(cid)) {
                return true;
            }
        }
        return false;
    }

    /** Every word of the keyword appears in the title, description, shop or category name. */
    private boolean matches(Map<String, Object> g, String keyword) {
        StringBuilder text = new StringBuilder(str(g.get("title"))).append(' ').append(g.get("description"))
                .append(' ').append(((Map<?, ?>) g.get("shop")).get("title"));
        for (Map<String, Object> c : server.list("categories")) {
            if (str(c.get("cid")).equals(str(g.get("cid")))) {
                text.append(' ').append(c.get("title"));
                for (Object sub : (List<?>) c.get("subs")) {
                    if (str(((Map<?, ?>) sub).get("second_cid")).equals(str(g.get("second_cid")))) {
                        text.append(' ').append(((Map<?, ?>) sub).get("title"));
                    }
                }
            }
        }
        for (String word : keyword.toLowerCase().split("\\s+")) {
            if (!text.toString().toLowerCase().contains(word)) {
                return false;
            }
        }
        return true;
    }

    /**
     * Sorts by a sort code. Two numberings are in use: the search screen for types 1-3 (scheme A:
     * 2/3 sales desc/asc, 4/5 price asc/desc, 6/7 commission desc/asc) and every other list
     * (scheme B: 1/2 price asc/desc, 4/7 sales desc/asc, 5/8 commission desc/asc). 0 or any other
     * code keeps the catalogue order.
     */
    static void sort(List<Map<String, Object>> goods, String code, boolean schemeA) {
        String key = null;
        boolean asc = true;
        switch (code + (schemeA ? "A" : "B")) {
            case "2A": key = "volume"; asc = false; break;
            case "3A": key = "volume"; break;
            case "4A": case "1B": key = "coupon_price"; break;
            case "5A": case "2B": key = "coupon_price"; asc = false; break;
            case "6A": case "5B": key = "commission_money"; asc = false; break;
            case "7A": case "8B": key = "commission_money"; break;
            case "4B": key = "volume"; asc = false; break;
            case "7B": key = "volume"; break;
            default: return;
        }
        sortBy(goods, key, asc);
    }

    static void sortBy(List<Map<String, Object>> goods, final String key, boolean asc) {
        Comparator<Map<String, Object>> order = Comparator.comparingDouble(g -> value(g, key));
        goods.sort(asc ? order : order.reversed());
    }

    /** Sort values come from the decorated fields, worked out the same way as in {@link #decorate}. */
    private static double value(Map<String, Object> g, String key) {
        double couponPrice = Math.max(num(g.get("price")) - num(g.get("coupon_money")), 0);
        switch (key) {
            case "coupon_price": return couponPrice;
            case "commission_money": return couponPrice * num(g.get("commission_rate"));
            case "id": return num(g.get("id"));
            default: return num(g.get(key));
        }
    }

    private static boolean schemeOf(String type) {
        return "1".equals(type) || "2".equals(type) || "3".equals(type);
    }

    private List<Map<String, Object>> list(BackendServer.Req req, List<Map<String, Object>> goods, String sort, boolean schemeA) {
        sort(goods, sort, schemeA);
        return decorateAll(BackendServer.pageOf(goods, req.getInt("page", 1), PAGE_SIZE), req);
    }

    private List<Map<String, Object>> decorateAll(List<Map<String, Object>> goods, BackendServer.Req req) {
        Map<String, Object> user = server.members().user(req);
        List<Map<String, Object>> out = new ArrayList<>();
        for (Map<String, Object> g : goods) {
            out.add(decorate(g, user));
        }
        return out;
    }

    /**
     * The goods map as the screens read it: prices after coupon, commission at the user's level
     * (and the next level's), coupon dates, links, images and the shop.
     */
    Map<String, Object> decorate(Map<String, Object> g, Map<String, Object> user) {
        Map<String, Object> out = copy(g);
        String type = typeOf(g);
        String originId = str(g.get("origin_id"));
        double price = num(g.get("price"));
        double coupon = num(g.get("coupon_money"));
        double couponPrice = Math.max(price - coupon, 0);
        double rate = num(g.get("commission_rate"));
        List<Map<String, Object>> levels = server.members().levels();
        int level = server.members().levelIndex(user);
        double commission = couponPrice * rate / 100 * num(levels.get(level).get("rate"));
        Map<String, Object> next = level + 1 < levels.size() ? levels.get(level + 1) : levels.get(level);
        String thumb = "{base}/img/" + server.map("platforms").get(type) + ".png";
        String link = "{base}/go/" + originId;
        String couponUrl = coupon > 0 ? link + "?coupon=1" : "";

        out.put("type", Integer.valueOf(type));
        out.put("goodsId", originId);
        out.put("zk_final_price", money(price));
        out.put("coupon_price", money(couponPrice));
        out.put("coupon_money", str(g.get("coupon_money")));
        out.put("commission_money", money(commission));
        out.put("gm_commission_money", money(commission));
        out.put("bt_commission_money", "0");
        out.put("level_commission_money", money(couponPrice * rate / 100 * num(next.get("rate"))));
        out.put("level_name", str(next.get("title")));
        out.put("kesheng", money(coupon + commission));
        out.put("sales_num", g.get("volume"));
        out.put("discount", String.format(java.util.Locale.ROOT, "%.1f", price * 10 / Math.max(num(g.get("origin_price")), 0.01)));
        long today = BackendServer.today();
        long days = (long) num(g.get("coupon_days"));
        out.put("coupon_start_at", coupon > 0 ? date(today) : "");
        out.put("coupon_end_at", coupon > 0 ? date(today + days) : "");
        out.put("thumb", thumb);
        out.put("good_image", thumb);
        out.put("small_images", new ArrayList<>(Arrays.asList(thumb, "{base}/img/detail.png")));
        out.put("goods_link", link);
        out.put("coupon_url", couponUrl);
        Map<String, Object> extras = new LinkedHashMap<>();
        extras.put("coupon_url", couponUrl);
        out.put("extras", extras);
        Map<String, Object> coupons = new LinkedHashMap<>();
        coupons.put("coupon_app_url", couponUrl.isEmpty() ? link : couponUrl);
        coupons.put("coupon_h5_url", couponUrl.isEmpty() ? link : couponUrl);
        // How JumpApp opens the coupon: 0/1 the app else the web page, 2 the app else the mini program (when named)
        // else the web page, 3 and 4 the WeChat mini program.
        coupons.put("redirect_type", g.containsKey("redirect_type") ? str(g.get("redirect_type")) : "0");
        coupons.put("applet_appId", str(g.get("applet_appId")));
        coupons.put("applet_path", str(g.get("applet_path")));
        out.put("coupons", coupons);
        out.put("buy_button_text", coupon > 0 ? "领券购买" : "立即购买");
        out.put("is_notify", "0");
        out.put("notify_info", "");
        boolean taobao = "11".equals(type) || "12".equals(type);
        boolean authorised = user != null && "1".equals(str(user.get("tb_auth")));
        out.put("oauth_url", taobao && !authorised ? server.map("app").get("OAUTHURL") : "");
        out.put("rid", taobao && authorised ? "R" + user.get("uid") : "");
        out.put("tbk_pwd", taobao ? "￥" + Integer.toString(originId.hashCode() & 0xfffff, 36).toUpperCase() + "￥" : "");
        Map<String, Object> shop = copy((Map<String, Object>) g.get("shop"));
        shop.put("name", shop.get("title"));
        shop.put("shop_link", "{base}/go/shop/" + shop.get("id"));
        out.put("shop", shop);
        out.remove("price");
        out.remove("coupon_days");
        return out;
    }

    private static String date(long day) {
        return java.time.LocalDate.ofEpochDay(day).toString();
    }

    // ---- endpoints ----

    private Object detail(BackendServer.Req req) {
        String platform = req.get("platform");
        String id = req.get("origin_id");
        Map<String, Object> found = null;
        List<String> types = types("D".equals(platform) ? "1" : platform);
        for (Map<String, Object> g : server.list("goods")) {
            boolean match = ("D".equals(platform) ? str(((Number) g.get("id")).longValue()) : str(g.get("origin_id"))).equals(id)
                    && (types == null || types.contains(typeOf(g)));
            if (match) {
                found = g;
            }
        }
        if (found == null) {
            return fail(1, "商品不存在或已下架");
        }
        return ok(decorate(found, server.members().user(req)));
    }

    /**
     * The share poster, drawn from what the request carries: the goods picture, title, prices after and before
     * the coupon, the coupon, and the sharer's invitation code (the user id when it names nobody).
     */
    private Object poster(BackendServer.Req req) throws Exception {
        List<Map<String, Object>> found = find(req.get("origin_id"), null);
        if (found.isEmpty()) {
            return new BackendServer.Raw(404, "text/plain", new byte[0]);
        }
        Map<String, Object> g = decorate(found.get(0), null);
        Function<String, String> value = key -> req.get(key).isEmpty() ? str(g.get(key)) : req.get(key);
        String title = value.apply("title");
        Map<String, Object> sharer = server.members().byField("uid", req.get("uid"));
        String code = sharer == null ? req.get("uid") : str(sharer.get("invite_code"));
        BufferedImage poster = new BufferedImage(600, 900, BufferedImage.TYPE_INT_RGB);
        Graphics2D canvas = poster.createGraphics();
        canvas.setRenderingHint(RenderingHints.KEY_TEXT_ANTIALIASING, RenderingHints.VALUE_TEXT_ANTIALIAS_ON);
        canvas.setColor(Color.WHITE);
        canvas.fillRect(0, 0, 600, 900);
        try (InputStream in = BackendServer.class.getResourceAsStream("/backend/img/" + server.map("platforms").get(typeOf(g)) + ".png")) {
            canvas.drawImage(ImageIO.read(in), 20, 20, 560, 560, null);
        }
        // The title, wrapped to the width in at most two lines.
        canvas.setColor(new Color(0x333333));
        canvas.setFont(new Font(Font.SANS_SERIF, Font.PLAIN, 28));
        FontMetrics metrics = canvas.getFontMetrics();
        int y = 630;
        for (int start = 0, end = 1; start < title.length() && y < 700; end++) {
            if (end == title.length() || metrics.stringWidth(title.substring(start, end + 1)) > 560) {
                canvas.drawString(title.substring(start, end), 20, y);
                start = end;
                y += 40;
            }
        }
        canvas.setColor(new Color(0xE53935));
        canvas.setFont(new Font(Font.SANS_SERIF, Font.BOLD, 44));
        canvas.drawString("券后价 ¥" + value.apply("coupon_price"), 20, 750);
        canvas.setColor(new Color(0x999999));
        canvas.setFont(new Font(Font.SANS_SERIF, Font.PLAIN, 24));
        canvas.drawString("原价 ¥" + value.apply("origin_price") + "   券 " + value.apply("coupon_money") + " 元", 20, 795);
        canvas.setColor(new Color(0xE53935));
        canvas.fillRect(0, 820, 600, 80);
        canvas.setColor(Color.WHITE);
        canvas.setFont(new Font(Font.SANS_SERIF, Font.BOLD, 30));
        canvas.drawString("邀请码 " + code, 20, 870);
        canvas.dispose();
        ByteArrayOutputStream png = new ByteArrayOutputStream();
        ImageIO.write(poster, "png", png);
        return new BackendServer.Raw(200, "image/png", png.toByteArray());
    }

    private Object jdLink(BackendServer.Req req) {
        List<Map<String, Object>> found = find(req.get("item_id"), types("21"));
        if (found.isEmpty()) {
            return fail(1, "商品不存在或已下架");
        }
        Map<String, Object> g = decorate(found.get(0), server.members().user(req));
        Map<String, Object> data = new LinkedHashMap<>();
        String union = req.get("union_url");
        data.put("shortURL", union.isEmpty() || "null".equals(union) ? g.get("goods_link") : union);
        data.put("coupons", g.get("coupons"));
        return ok(data);
    }

    private Object shopLink(BackendServer.Req req) {
        List<String> types = types(req.get("type"));
        for (Map<String, Object> g : server.list("goods")) {
            Map<?, ?> shop = (Map<?, ?>) g.get("shop");
            if (str(shop.get("id")).equals(req.get("shop_id")) && (types == null || types.contains(typeOf(g)))) {
                Map<String, Object> data = new LinkedHashMap<>();
                data.put("shop_link", "{base}/go/shop/" + shop.get("id"));
                return ok(data);
            }
        }
        return fail(1, "店铺不存在");
    }

    /** op 1 toggles the goods in the user's collection, op 2 only asks; the reply says whether it is collected. */
    private Object collect(BackendServer.Req req) {
        Map<String, Object> user = server.members().user(req);
        if (user == null) {
            return fail(401, "请先登录");
        }
        String id = req.get("origin_id");
        if (find(id, null).isEmpty()) {
            return fail(1, "商品不存在或已下架");
        }
        Map<String, Map<String, String>> mine = collections.computeIfAbsent(str(user.get("uid")), k -> new LinkedHashMap<>());
        if ("1".equals(req.get("op"))) {
            if (mine.remove(id) == null) {
                mine.put(id, new HashMap<>(req.params));
            }
        } else if (!"2".equals(req.get("op"))) {
            return fail(1, "参数错误");
        }
        Map<String, Object> data = new LinkedHashMap<>();
        data.put("collectStatus", mine.containsKey(id) ? "1" : "0");
        return ok(data, mine.containsKey(id) ? "收藏成功" : "已取消收藏");
    }

    private Object tbUrls(BackendServer.Req req) {
        String id = req.get("goods_id");
        if (find(id, types("1")).isEmpty()) {
            return fail(1, "商品不存在或已下架");
        }
        Map<String, Object> data = new LinkedHashMap<>();
        data.put("rateUrl", "{base}/ext/tb/rate?id=" + id);
        data.put("goodsUrl", "{base}/ext/tb/desc?id=" + id);
        data.put("shopInfoUrl", "{base}/ext/tb/shop?id=" + id);
        return ok(data);
    }

    /** The user's WeChat groups goods can be sent to [{id, name}]. */
    private Object sendGroups(BackendServer.Req req) {
        Map<String, Object> user = server.members().user(req);
        if (user == null) {
            return fail(401, "请先登录");
        }
        List<Map<String, Object>> groups = new ArrayList<>();
        for (Map<String, Object> g : server.list("wx_groups")) {
            if (str(g.get("uid")).equals(str(user.get("uid")))) {
                Map<String, Object> group = new LinkedHashMap<>();
                group.put("id", g.get("id"));
                group.put("name", g.get("name"));
                groups.add(group);
            }
        }
        return ok(groups);
    }

    /** Puts the goods in the user's send queue: target pyq (moments) or group (the user's own groups), queue 1 first, 2 last. */
    private Object autoSend(BackendServer.Req req) {
        Map<String, Object> user = server.members().user(req);
        if (user == null) {
            return fail(401, "请先登录");
        }
        if (find(req.get("goods_id"), types(req.get("platform"))).isEmpty()) {
            return fail(1, "商品不存在或已下架");
        }
        String target = req.get("target");
        if ("group".equals(target)) {
            List<String> mine = new ArrayList<>();
            for (Map<String, Object> g : server.list("wx_groups")) {
                if (str(g.get("uid")).equals(str(user.get("uid")))) {
                    mine.add(str(g.get("id")));
                }
            }
            if (req.get("group_ids").isEmpty() || !mine.containsAll(Arrays.asList(req.get("group_ids").split(",")))) {
                return fail(1, "请选择要发的群");
            }
        } else if (!"pyq".equals(target)) {
            return fail(1, "参数错误");
        }
        List<Map<String, String>> queue = sendQueues.computeIfAbsent(str(user.get("uid")), k -> new ArrayList<>());
        boolean first = "1".equals(req.get("queue_type"));
        queue.add(first ? 0 : queue.size(), new HashMap<>(req.params));
        return ok(new LinkedHashMap<>(), (first ? "已插队" : "已排队") + "，排在第" + (first ? 1 : queue.size()) + "位");
    }

    /** Who bought this goods lately, from the orders: [{nickname (masked), text}], newest first. */
    private Object bobao(BackendServer.Req req) {
        List<Map<String, Object>> orders = new ArrayList<>(server.list("orders"));
        sortBy(orders, "day", false);
        List<Map<String, Object>> lines = new ArrayList<>();
        for (Map<String, Object> o : orders) {
            if (str(o.get("origin_id")).equals(req.get("goods_id"))) {
                String nickname = "";
                for (Map<String, Object> u : server.list("users")) {
                    if (str(u.get("uid")).equals(str(o.get("uid")))) {
                        nickname = str(u.get("nickname"));
                    }
                }
                long days = BackendServer.today() - (long) num(o.get("day"));
                Map<String, Object> line = new LinkedHashMap<>();
                line.put("nickname", nickname.isEmpty() ? "" : nickname.charAt(0) + "**");
                line.put("text", (days == 0 ? "今天" : days + "天前") + "购买了此商品");
                lines.add(line);
            }
        }
        return ok(lines);
    }

    /** The Taobao pages the detail screen reads: rates (wrapped as mtopjsonp1(...)), shop and description. */
    private Object tbPage(BackendServer.Req req) {
        List<Map<String, Object>> found = find(req.get("id"), types("1"));
        if (found.isEmpty()) {
            return new BackendServer.Raw(404, "text/plain", new byte[0]);
        }
        Map<String, Object> g = found.get(0);
        Map<String, Object> inner = new LinkedHashMap<>();
        String host = req.base.substring("http:".length());
        String page = req.path.substring("/ext/tb/".length());
        if ("rate".equals(page)) {
            List<Map<String, Object>> rates = new ArrayList<>();
            for (Map<String, Object> c : server.list("comments")) {
                if (str(c.get("origin_id")).equals(str(g.get("origin_id")))) {
                    Map<String, Object> rate = new LinkedHashMap<>();
                    rate.put("userName", c.get("userName"));
                    rate.put("content", c.get("content"));
                    rate.put("skuInfo", c.get("skuInfo"));
                    rate.put("dateTime", date(BackendServer.today() - (long) num(c.get("age_days"))));
                    rate.put("headPic", host + "/img/avatar.png");
                    rate.put("images", new ArrayList<>(Collections.singletonList(host + "/img/detail.png")));
                    rates.add(rate);
                }
            }
            Map<String, Object> rate = new LinkedHashMap<>();
            rate.put("totalCount", rates.size());
            rate.put("rateList", rates);
            inner.put("rate", rate);
        } else if ("shop".equals(page)) {
            Map<?, ?> shop = (Map<?, ?>) g.get("shop");
            Map<String, Object> seller = new LinkedHashMap<>();
            seller.put("shopName", shop.get("title"));
            seller.put("shopIcon", req.base + "/img/" + server.map("platforms").get(typeOf(g)) + ".png");
            seller.put("taoShopUrl", host.substring(2) + "/go/shop/" + shop.get("id"));
            List<Map<String, Object>> evaluates = new ArrayList<>();
            String[][] scores = {{"宝贝描述", "desc"}, {"卖家服务", "serv"}, {"物流服务", "lgst"}};
            for (String[] s : scores) {
                Map<String, Object> e = new LinkedHashMap<>();
                e.put("title", s[0]);
                e.put("score", shop.get(s[1]));
                e.put("level", num(shop.get(s[1])) >= 4.8 ? "1" : num(shop.get(s[1])) >= 4.6 ? "0" : "-1");
                evaluates.add(e);
            }
            seller.put("evaluates", evaluates);
            inner.put("seller", seller);
        } else if ("desc".equals(page)) {
            Map<String, Object> desc = new LinkedHashMap<>();
            desc.put("pages", new ArrayList<>(Arrays.asList(req.base + "/img/detail.png", req.base + "/img/" + server.map("platforms").get(typeOf(g)) + ".png")));
            inner.put("wdescContent", desc);
        } else {
            return new BackendServer.Raw(404, "text/plain", new byte[0]);
        }
        Map<String, Object> body = new LinkedHashMap<>();
        body.put("data", inner);
        String json = BackendServer.OUT.toJson(body);
        return new BackendServer.Raw(200, "text/plain; charset=utf-8",
                ("rate".equals(page) ? "mtopjsonp1(" + json + ")" : json).getBytes(StandardCharsets.UTF_8));
    }

    /** The buy / coupon / shop page a goods link leads to. */
    private Object goPage(BackendServer.Req req) {
        String id = req.path.substring(req.path.lastIndexOf('/') + 1);
        if (req.path.startsWith("/go/shop/")) {
            StringBuilder body = new StringBuilder();
            String title = "";
            for (Map<String, Object> g : server.list("goods")) {
                Map<?, ?> shop = (Map<?, ?>) g.get("shop");
                if (str(shop.get("id")).equals(id)) {
                    title = str(shop.get("title"));
                    body.append("<p>").append(g.get("title")).append(" ￥").append(g.get("price")).append("</p>");
                }
            }
            return title.isEmpty() ? new BackendServer.Raw(404, "text/plain", new byte[0]) : BackendServer.page(title, body.toString());
        }
        List<Map<String, Object>> found = find(id, null);
        if (found.isEmpty()) {
            return new BackendServer.Raw(404, "text/plain", new byte[0]);
        }
        Map<String, Object> g = decorate(found.get(0), server.members().user(req));
        String coupon = "1".equals(req.get("coupon")) ? "<p>已领取 " + g.get("coupon_money") + " 元优惠券</p>" : "";
        return BackendServer.page(str(g.get("title")), coupon + "<p>券后价 ￥" + g.get("coupon_price") + "</p>");
    }

    /** The JD goods' detail pictures, as the JD detail screen's web view shows them (Url.JD_DETAIL + id). */
    private Object jdDetailPage(BackendServer.Req req) {
        List<Map<String, Object>> found = find(req.get("id"), types("21"));
        if (found.isEmpty()) {
            return new BackendServer.Raw(404, "text/plain", new byte[0]);
        }
        Map<String, Object> g = found.get(0);
        return BackendServer.page(str(g.get("title")), "<p>" + g.get("description") + "</p><img src=\"" + req.base
                + "/img/detail.png\" width=\"100%\"/><img src=\"" + req.base + "/img/jd.png\" width=\"100%\"/>");
    }

    /** Copied text: a goods id, a Taobao password or a title in it finds the goods; any other text offers a search. */
    private Object clipboard(BackendServer.Req req) {
        String text = req.get("content");
        Map<String, Object> user = server.members().user(req);
        Map<String, Object> hit = null;
        for (Map<String, Object> g : server.list("goods")) {
            Map<String, Object> d = decorate(g, user);
            if (text.contains(str(g.get("origin_id"))) || text.contains(str(g.get("title")))
                    || (!str(d.get("tbk_pwd")).isEmpty() && text.contains(str(d.get("tbk_pwd"))))) {
                hit = d;
                break;
            }
        }
        Map<String, Object> data = new LinkedHashMap<>();
        data.put("istanchuang", text.isEmpty() ? "0" : "1");
        data.put("isqingchu", hit != null ? "1" : "0");
        data.put("convert_str", hit != null ? (str(hit.get("coupon_url")).isEmpty() ? hit.get("goods_link") : hit.get("coupon_url")) : text);
        data.put("goods_detail", hit != null ? hit : new LinkedHashMap<>());
        return ok(data);
    }

    /** The header of a channel page: its second-level categories and its banners. */
    private Object category(BackendServer.Req req) {
        String channel = req.get("channel_id");
        for (Map<String, Object> c : server.list("categories")) {
            if (str(c.get("cid")).equals(channel)) {
                List<Map<String, Object>> subs = new ArrayList<>();
                for (Object sub : (List<?>) c.get("subs")) {
                    Map<String, Object> s = copy((Map<String, Object>) sub);
                    s.put("img", "{base}/img/category.png");
                    subs.add(s);
                }
                Map<String, Object> data = new LinkedHashMap<>();
                data.put("category", subs);
                data.put("img", new ArrayList<>(Collections.singletonList("{base}/img/banner.png")));
                return ok(data);
            }
        }
        Map<String, Object> data = new LinkedHashMap<>();
        data.put("category", new ArrayList<>());
        data.put("img", new ArrayList<>());
        return ok(data);
    }

    /** Taobao keyword search: the whole network, or in-site only the goods the app carries a coupon for. */
    private Object searchTaobao(BackendServer.Req req) {
        List<Map<String, Object>> goods = filter("1", "", "", req.get("keyword"),
                "1".equals(req.get("is_coupon")) || !"1".equals(req.get("quanwang")));
        double min = num(req.get("price_min"));
        double max = req.get("price_max").isEmpty() ? Double.MAX_VALUE : num(req.get("price_max"));
        goods.removeIf(g -> value(g, "coupon_price") < min || value(g, "coupon_price") > max);
        return ok(list(req, goods, req.get("sort"), true));
    }

    /** A category list page; min_id is the page just served, the screen asks for the next one after it. */
    private Object goodsList(BackendServer.Req req) {
        List<Map<String, Object>> goods = filter(req.get("type"), req.get("cid"), req.get("second_cid"), req.get("keyword"), false);
        int page = Math.max(req.getInt("page", 1), 1);
        Map<String, Object> data = new LinkedHashMap<>();
        data.put("goodsList", list(req, goods, req.get("sort"), false));
        data.put("min_id", page);
        return ok(data);
    }

    /** A template / activity list: goods of the platform marked with the activity type. */
    private Object activity(BackendServer.Req req) {
        List<Map<String, Object>> goods = filter(req.get("platform"), req.get("cid"), "", "", false);
        String type = req.get("type");
        if (!type.isEmpty() && !"0".equals(type)) {
            goods.removeIf(g -> !(g.get("activity") instanceof List) || !((List<?>) g.get("activity")).contains(type));
        }
        Map<String, Object> data = new LinkedHashMap<>();
        data.put("list", list(req, goods, "0", false));
        return ok(data);
    }

    /**
     * TKQ goods of a TKQ category: price / rate ranges given as "high,low", order asc|desc by
     * orderType c (commission), t (newest), p (price) or v (volume); min_id is the next page.
     */
    private Object tkqGoods(BackendServer.Req req) {
        List<Map<String, Object>> goods = new ArrayList<>();
        String cid = req.get("cid");
        double[] price = range(req.get("price"));
        double[] rate = range(req.get("rate"));
        for (Map<String, Object> g : server.list("goods")) {
            if (g.get("tkq_cid") != null && (cid.isEmpty() || cid.equals(str(g.get("tkq_cid"))))
                    && value(g, "coupon_price") >= price[0] && value(g, "coupon_price") <= price[1]
                    && num(g.get("commission_rate")) >= rate[0] && num(g.get("commission_rate")) <= rate[1]) {
                goods.add(g);
            }
        }
        String key = null;
        switch (req.get("order_type")) {
            case "c": key = "commission_money"; break;
            case "t": key = "id"; break;
            case "p": key = "coupon_price"; break;
            case "v": key = "volume"; break;
            default: break;
        }
        if (key != null) {
            sortBy(goods, key, !"desc".equals(req.get("order")));
        }
        int page = Math.max(req.getInt("page", 1), 1);
        Map<String, Object> data = new LinkedHashMap<>();
        data.put("goodsList", decorateAll(BackendServer.pageOf(goods, page, PAGE_SIZE), req));
        data.put("min_id", page + 1);
        return ok(data);
    }

    /** "high,low" with either side empty = open. */
    private static double[] range(String text) {
        String[] parts = (text + ",").split(",", -1);
        double high = parts[0].trim().isEmpty() || "null".equals(parts[0].trim()) ? Double.MAX_VALUE : num(parts[0]);
        double low = parts[1].trim().isEmpty() || "null".equals(parts[1].trim()) ? 0 : num(parts[1]);
        return new double[]{Math.min(low, high), Math.max(low, high)};
    }

    /** The channels of a page type: each category that has goods of that platform. */
    private Object channels(BackendServer.Req req) {
        String type = req.get("type");
        if (type.endsWith(".0")) {
            type = type.substring(0, type.length() - 2);
        }
        List<Map<String, Object>> channels = new ArrayList<>();
        for (Map<String, Object> c : server.list("categories")) {
            if (!filter(type, str(c.get("cid")), "", "", false).isEmpty()) {
                Map<String, Object> channel = new LinkedHashMap<>();
                channel.put("from_cid", c.get("cid"));
                channel.put("title", c.get("title"));
                channel.put("type", type.isEmpty() ? "0" : type);
                channel.put("img", "{base}/img/category.png");
                channel.put("second_cid", "");
                channels.add(channel);
            }
        }
        return ok(channels);
    }

    /** A configured link resolved to where it opens: app (taobao / jingdong / other), h5 or a titled web page. */
    private Object resolve(BackendServer.Req req) {
        Object target = server.map("jumps").get(req.get("url"));
        if (target == null) {
            return fail(1, "链接已失效");
        }
        return ok(copy(target));
    }

    /** A Taobao activity link; needs a login and the Taobao channel authorisation (else code 2 with the auth page). */
    private Object taobaoActivity(BackendServer.Req req) throws Exception {
        Map<String, Object> user = server.members().user(req);
        if (user == null) {
            return fail(401, "请先登录");
        }
        if (!"1".equals(str(user.get("tb_auth")))) {
            Map<String, Object> reply = fail(2, "请先完成淘宝授权");
            reply.put("data", server.map("app").get("OAUTHURL") + "?token=" + URLEncoder.encode(str(user.get("token")), "UTF-8"));
            return reply;
        }
        Map<?, ?> target = (Map<?, ?>) server.map("tb_activities").get(req.get("url"));
        if (target == null) {
            return fail(1, "活动已结束");
        }
        Map<String, Object> reply;
        if ("kuaidian".equals(req.get("url"))) {
            if (req.get("lat").isEmpty() || req.get("lon").isEmpty()) {
                return fail(1, "需要定位信息");
            }
            Map<String, Object> data = new LinkedHashMap<>();
            data.put("url", target.get("url") + "?lat=" + req.get("lat") + "&lon=" + req.get("lon"));
            data.put("seq", user.get("uid") + "-" + System.currentTimeMillis());
            reply = ok(data);
        } else {
            reply = ok(target.get("url"));
        }
        reply.put("info", target.get("info"));
        return reply;
    }
}
