package com.by.yuquan.app.component;

import android.app.Activity;
import android.view.View;

import com.by.yuquan.app.AppApplication;
import com.by.yuquan.app.component.util.BottonTabUtils;
import com.google.gson.Gson;
import com.google.gson.internal.LinkedTreeMap;
import com.google.gson.reflect.TypeToken;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

/**
 * The bottom tabs as the main screen builds them from FOOTERDATA: each tab carries its item, tab 0 is
 * selected without a tap, and every tap (also on the tab shown) reaches the main screen.
 */
@RunWith(RobolectricTestRunner.class)
public class BottomTabTest {
    private static final String FOOTER = "[{title:'首页',color:'#757575',color_active:'#E53935',link:{url:'/home',type:'1',label:'首页'}},"
            + "{title:'分类',link:{url:'/newIndex',type:'1',label:'分类'}},{title:'我的',link:{url:'/my',type:'1',label:'我的'}}]";

    private static List<LinkedTreeMap> footer(String json) {
        return new Gson().fromJson(json, new TypeToken<ArrayList<LinkedTreeMap>>() {
        }.getType());
    }

    private static String urlOf(View tab) {
        return String.valueOf(((LinkedTreeMap) ((LinkedTreeMap) tab.getTag()).get("link")).get("url"));
    }

    @Test
    public void tabsCarryTheirItemAndReportEveryTap() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        BottomTab_1 bar = new BottomTab_1(activity);
        List<String> heard = new ArrayList<>();
        bar.setOnSelectChangedLister((position, tab) -> heard.add(position + urlOf(tab)));
        bar.setItems(footer(FOOTER));
        assertEquals(3, bar.getChildCount());
        assertEquals("[0/home]", heard.toString());
        assertTrue(bar.getChildAt(0).isSelected());

        bar.getChildAt(2).performClick();
        bar.performClickTab(0);
        bar.performClickTab(0);
        bar.performClickTab(7);
        assertEquals("[0/home, 2/my, 0/home, 0/home]", heard.toString());
        assertTrue(bar.getChildAt(0).isSelected());
        assertFalse(bar.getChildAt(2).isSelected());
    }

    @Test
    public void onlyASingleTabIsOpenedDirectly() {
        AppApplication.FOOTERDATA = footer(FOOTER);
        assertNull(BottonTabUtils.isOneTab());
        AppApplication.FOOTERDATA = footer("[{title:'我的',link:{url:'/my',type:'1',label:'我的'}}]");
        assertEquals("/my", BottonTabUtils.isOneTab().get("url"));
        AppApplication.FOOTERDATA = null;
        assertNull(BottonTabUtils.isOneTab());
    }
}
