/*
 * Checks, under Robolectric so that an Android context, preferences and SQLite are available, that
 * JsonUtils turns a backend reply into the map and list types the screens cast to, and that a
 * value stored by CacheUtils parses back equal. It also checks that AppApplication.setConfig fills
 * its static config fields in the types their readers expect, and that greenDAO stores and filters
 * search history. The parsing and cache tests share the REPLY constant; the others build their
 * input inline.
 */
package com.by.yuquan.base;

import android.content.Context;

import com.by.yuquan.app.AppApplication;
import com.by.yuquan.app.base.utils.CacheUtils;
import com.by.yuquan.base.greendao.entity.DbManager;
import com.by.yuquan.base.greendao.entity.HistoricalRecord;
import com.google.gson.internal.LinkedTreeMap;
import com.youquanyun.app.greendao.HistoricalRecordDao;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

/**
 * Backend data as the screens read it: maps and lists of the types they cast to, integral numbers kept integral,
 * the same after a trip through the cache; the app config in the types its readers cast to; search history.
 */
@RunWith(RobolectricTestRunner.class)
public class JsonAndCacheTest {

    /**
     * Each value exercises one case: an integral id, a price sent as text, a fraction, a number
     * beyond int range, a boolean and an explicit null, while the keys z and a follow list, out of
     * alphabetical order.
     */
    private static final String REPLY = "{\"code\":0,\"data\":{\"list\":[{\"id\":7,\"price\":\"9.90\",\"rate\":0.5,"
            + "\"big\":12345678901,\"ok\":true,\"none\":null}],\"z\":1,\"a\":2}}";

    @Test
    public void jsonBecomesLinkedHashMapsAndArrayListsWithIntegralNumbers() {
        HashMap body = (HashMap) JsonUtils.stringToJsonObject(REPLY);
        // String.valueOf passes for any integral Number type, but would give "0.0" if the code
        // were parsed as a double.
        assertEquals("0", String.valueOf(body.get("code")));
        LinkedHashMap data = (LinkedHashMap) body.get("data");
        // Insertion order is expected, so a sorted map ([a, list, z]) or a hash order would fail
        // here.
        assertEquals("[list, z, a]", data.keySet().toString());
        HashMap item = (HashMap) ((ArrayList) data.get("list")).get(0);
        assertEquals("7", String.valueOf(item.get("id")));
        // Screens parse ids from their text, which only works if 7 prints as "7" and not "7.0".
        assertEquals(7, Integer.valueOf(String.valueOf(item.get("id"))).intValue());
        // The price stays the string "9.90"; as a number it would lose its trailing zero.
        assertEquals("9.90", item.get("price"));
        assertEquals("0.5", String.valueOf(item.get("rate")));
        // 12345678901 is above 2147483647, so it must be kept as a long-sized integer, printed
        // without an exponent or ".0".
        assertEquals("12345678901", String.valueOf(item.get("big")));
        assertEquals(Boolean.TRUE, item.get("ok"));
        // A JSON null keeps its key, mapped to null, rather than being dropped.
        assertTrue(item.containsKey("none"));
        assertNull(item.get("none"));
        assertTrue(JsonUtils.stringToJsonObject("[1,2]") instanceof ArrayList);
    }

    @Test
    public void cachedReplyReadsBackAsTheSameTypes() {
        Context context = RuntimeEnvironment.getApplication();
        Object data = ((HashMap) JsonUtils.stringToJsonObject(REPLY)).get("data");
        CacheUtils.getInstance().setData(context, "k", data);
        HashMap again = (HashMap) JsonUtils.stringToJsonObject(CacheUtils.getInstance().getData(context, "k"));
        // Map equality compares values with equals, so a number that comes back as another Number
        // type, or as 7.0, would fail.
        assertEquals(data, again);
        assertEquals("7", String.valueOf(((HashMap) ((ArrayList) again.get("list")).get(0)).get("id")));
        CacheUtils.getInstance().clearData(context, "k");
        // A cleared key is expected to read back as an empty string, not as null.
        assertEquals("", CacheUtils.getInstance().getData(context, "k"));
    }

    @Test
    public void appConfigFillsTheGlobalsInTheTypesTheScreensCast() {
        HashMap config = (HashMap) JsonUtils.stringToJsonObject("{\"USER_CONFIG\":{\"PHONE_LOGIN_MODE\":1},"
                + "\"FOOTERDATA\":[{\"title\":\"首页\",\"link\":{\"url\":\"/home\",\"type\":1}}],"
                + "\"HOMEN_CHILD_CONTENT\":[{\"name\":\"edit-activity-alert\",\"params\":{}}],"
                + "\"HOME_SLIDES_DATA\":{\"k\":[{\"img\":\"a.png\"}]},\"OAUTHURL\":\"http://auth\"}");
        AppApplication.setConfig(config);
        // PHONE_LOGIN_MODE is sent as the number 1, yet USER_CONFIG must hold the string "1".
        assertEquals("1", AppApplication.USER_CONFIG.get("PHONE_LOGIN_MODE"));
        // FOOTERDATA entries and their nested link are Gson LinkedTreeMaps, unlike
        // HOME_SLIDES_DATA below, whose items are HashMaps.
        LinkedTreeMap tab = (LinkedTreeMap) AppApplication.FOOTERDATA.get(0);
        assertEquals("/home", ((LinkedTreeMap) tab.get("link")).get("url"));
        assertTrue(AppApplication.HOMEN_CHILD_CONTENT.get(0) instanceof LinkedTreeMap);
        assertEquals("a.png", ((HashMap) ((ArrayList) AppApplication.HOME_SLIDES_DATA.get("k")).get(0)).get("img"));
        assertEquals("http://auth", AppApplication.OAUTHURL);
    }

    @Test
    public void searchHistoryIsKeptInSqlite() {
        HistoricalRecordDao dao = DbManager.getInstance(RuntimeEnvironment.getApplication()).getDaoSession().getHistoricalRecordDao();
        for (String word : new String[]{"手机", "耳机"}) {
            HistoricalRecord record = new HistoricalRecord();
            record.setContent(word);
            // The two rows get create times "1" and "2", so the query's ordering and filter can be
            // told apart.
            record.setCreateTime(word.equals("手机") ? "1" : "2");
            dao.insert(record);
        }
        List<HistoricalRecord> found = dao.queryBuilder().where(HistoricalRecordDao.Properties.Content.eq("耳机"))
                .orderDesc(HistoricalRecordDao.Properties.CreateTime).list();
        // Only the second row has the content 耳机, so the filter leaves one row, the one with
        // create time "2".
        assertEquals(1, found.size());
        assertEquals("2", found.get(0).getCreateTime());
        // This count relies on the table being empty before the two inserts.
        assertEquals(2, dao.queryBuilder().list().size());
    }
}
