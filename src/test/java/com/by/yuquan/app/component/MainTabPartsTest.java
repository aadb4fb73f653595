/*
 * Robolectric tests of the bottom tab bar BottomTab_1, of BottonTabUtils.isOneTab and of the
 * floating MoveMenu. Their inputs are lenient JSON lists parsed into LinkedTreeMaps, either handed
 * straight to the bar or assigned to AppApplication's static FOOTERDATA and HOMEN_CHILD_CONTENT.
 * The tab listener records each report as position plus the tab's link url, so the tests can
 * compare the whole sequence of selections as one string.
 */
package com.by.yuquan.app.component;

import android.app.Activity;
import android.view.View;

import com.by.yuquan.app.AppApplication;
import com.by.yuquan.app.R;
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
import static org.robolectric.Shadows.shadowOf;

/**
 * The main screen's parts: the bottom tabs built from FOOTERDATA (each tab carries its item, tab 0 is
 * selected without a tap, every tap, also on the tab shown, reaches the main screen) and the floating menu.
 */
@RunWith(RobolectricTestRunner.class)
public class MainTabPartsTest {
    /**
     * Three tabs; only the first one sets its colours. Each tab has a link whose url identifies it
     * in the recorded reports.
     */
    private static final String FOOTER = "[{title:'首页',color:'#757575',color_active:'#E53935',link:{url:'/home',type:'1',label:'首页'}},"
            + "{title:'分类',link:{url:'/newIndex',type:'1',label:'分类'}},{title:'我的',link:{url:'/my',type:'1',label:'我的'}}]";

    private static List<LinkedTreeMap> footer(String json) {
        return new Gson().fromJson(json, new TypeToken<ArrayList<LinkedTreeMap>>() {
        }.getType());
    }

    private static String urlOf(View tab) {
        // Each tab view's tag is its item map, and the url comes from its nested link map.
        // String.valueOf turns a missing url into "null" rather than throwing.
        return String.valueOf(((LinkedTreeMap) ((LinkedTreeMap) tab.getTag()).get("link")).get("url"));
    }

    @Test
    public void tabsCarryTheirItemAndReportEveryTap() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        BottomTab_1 bar = new BottomTab_1(activity);
        activity.setContentView(bar);
        List<String> heard = new ArrayList<>();
        // The listener records, for example, position 0 with "/home" as "0/home".
        bar.setOnSelectChangedLister((position, tab) -> heard.add(position + urlOf(tab)));
        bar.setItems(footer(FOOTER));
        assertEquals(3, bar.getChildCount());
        // The default selection of tab 0 is reported once the looper has run.
        shadowOf(activity.getMainLooper()).idle();
        assertEquals("[0/home]", heard.toString());
        assertTrue(bar.getChildAt(0).isSelected());

        bar.getChildAt(2).performClick();
        bar.performClickTab(0);
        bar.performClickTab(0);
        // Tab 7 does not exist among the three, so it adds nothing. Tab 0 tapped twice is reported
        // twice, and with the posted first report this gives four entries.
        bar.performClickTab(7);
        assertEquals("[0/home, 2/my, 0/home, 0/home]", heard.toString());
        assertTrue(bar.getChildAt(0).isSelected());
        assertFalse(bar.getChildAt(2).isSelected());

        // A tab restored before the first selection runs stays.
        heard.clear();
        // The items are set again, and tab 2 is chosen before the looper runs. Only "2/my" is
        // heard, so the pending default selection of tab 0 does not override it.
        bar.setItems(footer(FOOTER));
        bar.performClickTab(2);
        shadowOf(activity.getMainLooper()).idle();
        assertEquals("[2/my]", heard.toString());
    }

    @Test
    public void onlyASingleTabIsOpenedDirectly() {
        AppApplication.FOOTERDATA = footer(FOOTER);
        // Three tabs give null, a single tab gives its link map, and a null FOOTERDATA also gives
        // null.
        assertNull(BottonTabUtils.isOneTab());
        AppApplication.FOOTERDATA = footer("[{title:'我的',link:{url:'/my',type:'1',label:'我的'}}]");
        assertEquals("/my", BottonTabUtils.isOneTab().get("url"));
        // FOOTERDATA is static and outlives this test, so it is cleared here.
        AppApplication.FOOTERDATA = null;
        assertNull(BottonTabUtils.isOneTab());
    }

    @Test
    public void floatingMenuShowsUntilTheUserClosesIt() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        AppApplication.HOMEN_CHILD_CONTENT = footer("[{name:'edit-top-viewpager',params:{}},"
                + "{name:'edit-move-menu',params:{img:'m.png',link:{url:'/signIn',type:'1',label:'签到'}}}]");
        // getInstance puts the menu view into the activity; the parent of move_menu_img is that
        // view, and it starts GONE.
        MoveMenu menu = MoveMenu.getInstance(activity);
        View menuView = (View) activity.findViewById(R.id.move_menu_img).getParent();
        assertEquals(View.GONE, menuView.getVisibility());
        menu.setVisibility(View.VISIBLE);
        assertEquals(View.VISIBLE, menuView.getVisibility());
        assertFalse(menu.getCloseStatus());

        activity.findViewById(R.id.move_menu_close).performClick();
        // After the close tap, getInstance reports the closed state, and a later request to show
        // the menu leaves its view GONE.
        assertTrue(MoveMenu.getInstance(activity).getCloseStatus());
        menu.setVisibility(View.VISIBLE);
        assertEquals(View.GONE, menuView.getVisibility());

        // Without the component there is no menu at all.
        AppApplication.HOMEN_CHILD_CONTENT = null;
        Activity other = Robolectric.buildActivity(Activity.class).setup().get();
        MoveMenu.getInstance(other).setVisibility(View.VISIBLE);
        assertNull(other.findViewById(R.id.move_menu_img));
    }
}
