/*
 * Stand-in for Broccoli (me.samlss.broccoli, not served): placeholders for views whose data has
 * not arrived. show() paints each added view as a grey block (its text hidden);
 * removeAllPlaceholders() gives each view back its own background and text colour and forgets it.
 */
package me.samlss.broccoli;

import android.content.res.ColorStateList;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.TextView;

import java.util.LinkedHashMap;
import java.util.Map;

public class Broccoli {

    private static final int PLACEHOLDER_COLOR = Color.parseColor("#DDDDDD");

    /** Each view with what show() changes on it, kept so that it can be put back. */
    private final Map<View, Object[]> placeholders = new LinkedHashMap<>();

    public Broccoli addPlaceholders(View... views) {
        for (View view : views) {
            if (view != null && !placeholders.containsKey(view)) {
                placeholders.put(view, new Object[]{view.getBackground(),
                        view instanceof TextView ? ((TextView) view).getTextColors() : null});
            }
        }
        return this;
    }

    public void show() {
        for (View view : placeholders.keySet()) {
            view.setBackground(new ColorDrawable(PLACEHOLDER_COLOR));
            if (view instanceof TextView) {
                ((TextView) view).setTextColor(Color.TRANSPARENT);
            }
        }
    }

    public void removeAllPlaceholders() {
        for (Map.Entry<View, Object[]> entry : placeholders.entrySet()) {
            View view = entry.getKey();
            view.setBackground((Drawable) entry.getValue()[0]);
            if (view instanceof TextView) {
                ((TextView) view).setTextColor((ColorStateList) entry.getValue()[1]);
            }
        }
        placeholders.clear();
    }
}
