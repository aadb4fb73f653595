/*
 * Calls GoodService methods through TestBackend.Reply against the backend replacement and checks
 * the shape of each reply. Areas covered include details per platform, search and list filtering,
 * sorting and paging cursors, channels and categories, and collecting and auto-send behind a
 * login. Server-drawn share posters, fetched pages, clipboard matching, activity links and a
 * transport failure are covered as well. The two helpers read a goods list, an ArrayList of
 * HashMaps, and pull out titles or numeric fields for the assertions.
 */
package com.by.yuquan.app.service;

import com.by.yuquan.app.TestBackend.Reply;
import com.by.yuquan.base.JsonUtils;
import com.by.yuquan.base.Url;

import org.junit.Test;

import java.awt.image.BufferedImage;
import java.io.Serializable;
import java.net.URL;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;

import javax.imageio.ImageIO;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/** GoodService against the backend replacement, called as the goods, search and start screens call it. */
public class GoodServiceTest extends BackendTest {
    private GoodService goods() {
        return GoodService.getInstance(context);
    }

    /**
     * String.valueOf turns a missing title into "null" rather than failing.
     */
    private static List<String> titles(Object list) {
        List<String> titles = new ArrayList<>();
        for (Object g : (ArrayList) list) {
            titles.add(String.valueOf(((HashMap) g).get("title")));
        }
        return titles;
    }

    /**
     * Parsing via String accepts numbers sent either as strings or as doubles. A non-numeric field
     * throws NumberFormatException.
     */
    private static List<Double> values(Object list, String key) {
        List<Double> values = new ArrayList<>();
        for (Object g : (ArrayList) list) {
            values.add(Double.valueOf(String.valueOf(((HashMap) g).get(key))));
        }
        return values;
    }

    @Test
    public void taobaoDetailComesAsSerializableMapsWithPricesAfterCoupon() {
        Reply reply = new Reply().call(l -> goods().getGoodsInfoFromId("610001", l));
        assertTrue(reply.ok);
        assertEquals("0", String.valueOf(reply.map.get("code")));
        HashMap goods = (HashMap) reply.map.get("data");
        assertTrue(goods instanceof Serializable);
        assertEquals("11", String.valueOf(goods.get("type")));
        // Money fields are two-decimal strings, not numbers.
        assertEquals("69.00", goods.get("coupon_price"));
        assertEquals("13.80", goods.get("commission_money"));
        assertTrue(goods.get("small_images") instanceof ArrayList);
        assertTrue(((HashMap) goods.get("shop")).get("id") instanceof String);
        // Image URLs are expected to be rewritten onto the backend replacement's base URL.
        assertTrue(String.valueOf(goods.get("thumb")).startsWith(backend.baseUrl));
    }

    @Test
    public void detailIsLookedUpOnItsOwnPlatformOnly() {
        Reply pdd = new Reply().call(l -> goods().getGoods_pdd_DetailFromId("300001", l));
        assertEquals("31", String.valueOf(((HashMap) pdd.map.get("data")).get("type")));
        // a Taobao id is no PDD goods: off the shelf, code 1 (the detail screen retries only on 400/404)
        Reply wrong = new Reply().call(l -> goods().getGoods_pdd_DetailFromId("610001", l));
        assertFalse(wrong.ok);
        assertEquals("1", String.valueOf(wrong.map.get("code")));
        // The JD detail comes back as a list whose first element is the goods.
        Reply jd = new Reply().call(l -> goods().getmaterial_detail("21", "100001", l));
        assertEquals("100001", ((HashMap) ((ArrayList) jd.map.get("data")).get(0)).get("origin_id"));
        // Looks up by a plain number rather than an origin id: number "2" yields origin 610002.
        Reply byNumber = new Reply().call(l -> goods().getDgoodsInfoFromId("2", l));
        assertEquals("610002", ((HashMap) byNumber.map.get("data")).get("origin_id"));
        Reply bobao = new Reply().call(l -> goods().getGoodsBobao("610001", l));
        assertEquals("{nickname=小**, text=今天购买了此商品}", ((ArrayList) bobao.map.get("data")).get(0).toString());
    }

    @Test
    public void searchFiltersByPlatformKeywordAndCouponAndSortsByCode() {
        // search screen, JD (type 2): code 5 = price after coupon, high to low
        Reply jd = new Reply().call(l -> goods().searchGoods(2, 1, "5", "", null, "0", l));
        // Four JD goods, each no cheaper than the next one, which shows the high-to-low order.
        List<Double> prices = values(jd.map.get("data"), "coupon_price");
        assertEquals(4, prices.size());
        for (int i = 1; i < prices.size(); i++) {
            assertTrue(prices.get(i - 1) >= prices.get(i));
        }
        // category list (other numbering): code 4 = sales, high to low; keyword matches the category name
        Reply list = new Reply().call(l -> goods().getGoodsList(1, "", "4", "", "耳机", "", l));
        HashMap data = (HashMap) list.map.get("data");
        // Three goods match "耳机", and their sales must not increase down the list.
        assertEquals(3, ((ArrayList) data.get("goodsList")).size());
        List<Double> sales = values(data.get("goodsList"), "volume");
        assertTrue(sales.get(0) >= sales.get(1) && sales.get(1) >= sales.get(2));
        // the Kaola page names its platform as the category
        Reply kaola = new Reply().call(l -> goods().getGoodsList(1, "301", "0", "301", "", "", l));
        assertEquals(2, ((ArrayList) ((HashMap) kaola.map.get("data")).get("goodsList")).size());
        // coupon only: the JD headphones without a coupon drop out
        Reply coupon = new Reply().call(l -> goods().searchGoods(2, 1, "0", "3", null, "1", l));
        // The message argument lists the titles actually returned if the count is wrong.
        assertEquals(titles(coupon.map.get("data")).toString(), 1, ((ArrayList) coupon.map.get("data")).size());
        // in-site Taobao search only carries coupon goods, whole network all
        Reply all = new Reply().call(l -> goods().getTaobaoDataForm_znOrqw(true, 1, "", 0, "", "", "0", l));
        Reply site = new Reply().call(l -> goods().getTaobaoDataForm_znOrqw(false, 1, "", 0, "", "", "0", l));
        // The first argument true asks for the whole network: 7 goods, against 6 in-site.
        assertEquals(7, ((ArrayList) all.map.get("data")).size());
        assertEquals(6, ((ArrayList) site.map.get("data")).size());
    }

    @Test
    public void pagingCursors() {
        // For getGoodsList, min_id echoes the requested page, 2 for page 2. Compare TKQ below,
        // where page 1 returns 2.
        Reply page2 = new Reply().call(l -> goods().getGoodsList(2, "", "0", "", "", "", l));
        HashMap data = (HashMap) page2.map.get("data");
        assertEquals(10, ((ArrayList) data.get("goodsList")).size());
        assertEquals("2", String.valueOf(data.get("min_id")));
        Reply page4 = new Reply().call(l -> goods().getGoodsList(4, "", "0", "", "", "", l));
        // Page 4 lies past the catalogue, so its list is empty rather than an error.
        assertTrue(((ArrayList) ((HashMap) page4.map.get("data")).get("goodsList")).isEmpty());
        // TKQ: min_id is the next page; the price range is "high,low"
        Reply tkq = new Reply().call(l -> goods().getTkqGoodsList(1, "", "60,30", "", "asc", "p", l));
        HashMap tkqData = (HashMap) tkq.map.get("data");
        assertEquals("2", String.valueOf(tkqData.get("min_id")));
        // With the "60,30" range in ascending order, two goods remain at 44.9 and 54.0.
        assertEquals(values(tkqData.get("goodsList"), "coupon_price").toString(), "[44.9, 54.0]",
                values(tkqData.get("goodsList"), "coupon_price").toString());
        Reply active = new Reply().call(l -> goods().getActivityGoods(1, "pdd", "", "1", "", l));
        // Activity goods come as an order-preserving map with the goods under "list".
        assertTrue(active.map.get("data") instanceof LinkedHashMap);
        assertEquals("[辣条零食大礼包]", titles(((HashMap) active.map.get("data")).get("list")).toString());
    }

    @Test
    public void channelsAndCategoriesComeFromTheCatalogue() {
        Reply channels = new Reply().call(l -> goods().getGoodChannel("2", l));
        assertEquals(3, ((ArrayList) channels.map.get("data")).size());
        Reply home = new Reply().call(l -> goods().getNewGoodChannel("1.0", l));
        HashMap first = (HashMap) ((ArrayList) home.map.get("data")).get(0);
        // Integer.valueOf fails on a form such as "1.0", so this also checks that type comes as an
        // integral value.
        assertEquals("1", String.valueOf(Integer.valueOf(String.valueOf(first.get("type")))));
        Reply category = new Reply().call(l -> goods().getGoodCategory("1", "", l));
        HashMap data = (HashMap) category.map.get("data");
        assertEquals("101", ((HashMap) ((ArrayList) data.get("category")).get(0)).get("second_cid"));
        Reply tkq = new Reply().call(l -> goods().getTkqChannel(l));
        // The TKQ category is a map keyed by id strings, not a list.
        assertEquals("今日爆款", ((HashMap) ((HashMap) tkq.map.get("data")).get("category")).get("1"));
    }

    @Test
    public void collectingAndAutoSendNeedALogin() {
        Reply anonymous = new Reply().call(l -> goods().collection("100001", "8", "2", "20", "", "21000", "", "79.00", "149.00",
                "", "6.32", "充电宝", "21", l));
        // Without a login, collecting fails before any state changes.
        assertFalse(anonymous.ok);
        backend.login("13800000001");
        String[] states = new String[3];
        // Operation "2" only reads the state and "1" toggles it. The sequence 2, 1, 2 therefore
        // yields 0 (not collected), 1 (now collected), 1 (unchanged).
        String[] ops = {"2", "1", "2"};
        for (int i = 0; i < 3; i++) {
            String op = ops[i];
            Reply r = new Reply().call(l -> goods().collection("100001", "8", op, "20", "", "21000", "", "79.00", "149.00",
                    "", "6.32", "充电宝", "21", l));
            states[i] = String.valueOf(((HashMap) r.map.get("data")).get("collectStatus"));
        }
        assertEquals("0 1 1", String.join(" ", states));
        // auto-send: the user's own groups only; jumping the queue goes first
        assertEquals(2, ((ArrayList) new Reply().call(l -> goods().getAutoSendGroups(l)).map.get("data")).size());
        // Normal requests queue behind each other, first and then second place.
        assertEquals("已排队，排在第1位", new Reply().call(l -> goods().autoSendGoods("100001", "21", "pyq", "", "2", l)).map.get("msg"));
        assertEquals("已排队，排在第2位", new Reply().call(l -> goods().autoSendGoods("100002", "21", "group", "1,2", "2", l)).map.get("msg"));
        // A last argument of "1" jumps the queue and takes first place.
        assertEquals("已插队，排在第1位", new Reply().call(l -> goods().autoSendGoods("300001", "31", "pyq", "", "1", l)).map.get("msg"));
        // Group 9 does not belong to the user, so the request fails.
        assertFalse(new Reply().call(l -> goods().autoSendGoods("100001", "21", "group", "9", "2", l)).ok);
        Reply off = new Reply().call(l -> goods().collection("100001", "8", "1", "20", "", "21000", "", "79.00", "149.00",
                "", "6.32", "充电宝", "21", l));
        assertEquals("0", String.valueOf(((HashMap) off.map.get("data")).get("collectStatus")));
    }

    /** The server draws the poster from the request: two goods give two pictures. */
    @Test
    public void postersAreDrawnFromTheGoods() throws Exception {
        // The poster URL is returned at once, built from the base URL and the goods fields. The
        // picture is drawn only when that URL is fetched.
        String poster = goods().getShareIamge("610001", "", "11", "碎花雪纺连衣裙", "", "20", "69.00", "159.00", "1001", "", "5320");
        assertTrue(poster.startsWith(Url.getInstance().BASEURL + "/api/share/poster?origin_id=610001"));
        BufferedImage one = ImageIO.read(new URL(poster));
        BufferedImage other = ImageIO.read(new URL(goods().getShareIamge("100001", "", "21", "快充充电宝", "", "20", "79.00", "149.00",
                "1001", "", "21000")));
        // Compares the 600 by 900 pixel block at the origin, so both pictures must be at least
        // that size.
        assertFalse(Arrays.equals(one.getRGB(0, 0, 600, 900, null, 0, 600), other.getRGB(0, 0, 600, 900, null, 0, 600)));
    }

    @Test
    public void taobaoPagesAreServed() throws Exception {
        Reply urls = new Reply().call(l -> goods().getTaobaoGoodsDetailUrlInfo("610001", "花语女装店", l));
        String rateUrl = String.valueOf(((HashMap) urls.map.get("data")).get("rateUrl"));
        Reply rate = new Reply().call(l -> goods().getInfoFromUrlToString(rateUrl, l));
        // 11 is the length of "mtopjsonp1(", and the final character removed is its closing
        // bracket.
        String text = String.valueOf(rate.map.get("data"));
        // the detail screen drops "mtopjsonp1(" and the closing bracket
        HashMap parsed = (HashMap) JsonUtils.stringToJsonObject(text.substring(11, text.length() - 1));
        assertEquals("2", String.valueOf(((HashMap) ((HashMap) parsed.get("data")).get("rate")).get("totalCount")));
    }

    @Test
    public void clipboardFindsTheGoodsOrOffersASearch() {
        Reply hit = new Reply().call(l -> goods().getTanChuang("快看 碎花雪纺连衣裙夏季新款 好看", l));
        HashMap data = (HashMap) hit.map.get("data");
        // Any clipboard text that contains a goods title anywhere is matched to that goods.
        assertEquals("1", data.get("istanchuang"));
        assertEquals("610001", ((HashMap) data.get("goods_detail")).get("origin_id"));
        Reply miss = new Reply().call(l -> goods().getTanChuang("随便一句话", l));
        // A miss still succeeds, but with an empty goods_detail map.
        assertTrue(((HashMap) ((HashMap) miss.map.get("data")).get("goods_detail")).isEmpty());
    }

    @Test
    public void taobaoActivityNeedsTheChannelAuthorisation() {
        // This user lacks the channel authorisation, so the reply fails with code 2 and an
        // authorisation URL carrying a token.
        backend.login("13800000002");
        Reply refused = new Reply().call(l -> goods().getTaobaoActivity("/tb/sale", l));
        assertFalse(refused.ok);
        assertEquals("2", String.valueOf(refused.map.get("code")));
        assertTrue(String.valueOf(refused.map.get("data")).contains("/page/tbauth?token="));
        backend.login("13800000001");
        Reply sale = new Reply().call(l -> goods().getTaobaoActivity("/tb/sale", l));
        assertEquals("https://s.taobao.example/sale", sale.map.get("data"));
        assertEquals("2", String.valueOf(sale.map.get("info")));
        // The overload with coordinates appends them to the returned URL as lat and lon.
        Reply shop = new Reply().call(l -> goods().getTaobaoActivity("kuaidian", "30.1", "120.2", l));
        assertTrue(String.valueOf(((HashMap) shop.map.get("data")).get("url")).endsWith("?lat=30.1&lon=120.2"));
        Reply jump = new Reply().call(l -> goods().getRealUrl("/jump/rules", "null", l));
        assertEquals("web", ((HashMap) jump.map.get("data")).get("open_type"));
    }

    @Test
    public void transportErrorFailsWithCodeAndMessage() throws Exception {
        int port;
        // Binding port 0 picks a free port, and closing the socket at once leaves nothing
        // listening there.
        try (java.net.ServerSocket socket = new java.net.ServerSocket(0)) {
            port = socket.getLocalPort();
        }
        // BASEURL is shared and mutable, so every later call in this test goes to the dead port.
        Url.getInstance().BASEURL = "http://127.0.0.1:" + port;
        Reply reply = new Reply().call(l -> goods().getGoodsInfoFromId("610001", l));
        assertFalse(reply.ok);
        // A refused connection is reported through the listener as code 400 with a non-empty
        // message.
        assertEquals("400", String.valueOf(reply.map.get("code")));
        assertFalse(String.valueOf(reply.map.get("msg")).isEmpty());
    }
}
