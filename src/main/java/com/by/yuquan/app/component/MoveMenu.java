/*
 * Finds the edit-move-menu component in the home content and, if it exists, adds its view to the
 * activity's content frame, hidden at first. The main screen shows or hides it through
 * setVisibility. The user can drag it vertically within the frame, tap it to open its link, or
 * close it. The closed flag lives in the single shared instance and carries over when a new
 * activity takes the menu, so a closed menu refuses later requests to show it.
 */
package com.by.yuquan.app.component;

import android.app.Activity;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.by.yuquan.app.ActivityManager;
import com.by.yuquan.app.AppApplication;
import com.by.yuquan.app.R;
import com.google.gson.internal.LinkedTreeMap;

/**
 * The floating menu over the main screen, from the home component "edit-move-menu" {img, link}: an image
 * the user can drag up and down that opens the link, with a close button. Once closed by the user it stays
 * closed. Without that component there is nothing to show.
 */
public class MoveMenu {
    /**
     * Holds the menu of the last activity passed to getInstance.
     */
    private static MoveMenu instance;
    private final Activity activity;
    private View menuView;
    private boolean closeStatus = false;

    /**
     * For the same activity the same menu is returned. A different activity gets a new menu that
     * keeps the closed flag; for example, after closing it on A, getInstance(B) builds a menu that
     * setVisibility(VISIBLE) will not show.
     */
    public static MoveMenu getInstance(Activity activity) {
        if (instance == null || instance.activity != activity) {
            boolean closed = instance != null && instance.closeStatus;
            instance = new MoveMenu(activity);
            instance.closeStatus = closed;
        }
        return instance;
    }

    private MoveMenu(Activity activity) {
        this.activity = activity;
        // Without the component no view is made, so menuView stays null and setVisibility does
        // nothing.
        LinkedTreeMap params = findParams();
        if (params != null) {
            createView(params);
        }
    }

    private static LinkedTreeMap findParams() {
        // Null home content means there is no menu.
        if (AppApplication.HOMEN_CHILD_CONTENT == null) {
            return null;
        }
        for (Object item : AppApplication.HOMEN_CHILD_CONTENT) {
            // The first item named edit-move-menu whose params are a map wins; later matches are
            // ignored.
            if (item instanceof LinkedTreeMap && "edit-move-menu".equals(String.valueOf(((LinkedTreeMap) item).get("name")))
                    && ((LinkedTreeMap) item).get("params") instanceof LinkedTreeMap) {
                return (LinkedTreeMap) ((LinkedTreeMap) item).get("params");
            }
        }
        return null;
    }

    private void createView(final LinkedTreeMap params) {
        FrameLayout content = activity.findViewById(android.R.id.content);
        // Inflating against the content frame without attaching it yields FrameLayout params from
        // the layout's root, which the next lines adjust.
        menuView = LayoutInflater.from(activity).inflate(R.layout.move_menu_layout, content, false);
        FrameLayout.LayoutParams layoutParams = (FrameLayout.LayoutParams) menuView.getLayoutParams();
        layoutParams.gravity = Gravity.RIGHT | Gravity.BOTTOM;
        // The menu starts hidden and appears only when setVisibility asks for it.
        menuView.setVisibility(View.GONE);
        content.addView(menuView, layoutParams);
        ImageView image = menuView.findViewById(R.id.move_menu_img);
        Glide.with(activity).load(String.valueOf(params.get("img")))
                .placeholder(R.mipmap.move_menu_default).error(R.mipmap.move_menu_default).into(image);
        image.setOnTouchListener(new View.OnTouchListener() {
            private float downY;
            private float startTranslation;
            private boolean moved;

            @Override
            public boolean onTouch(View v, MotionEvent event) {
                switch (event.getAction()) {
                    case MotionEvent.ACTION_DOWN:
                        downY = event.getRawY();
                        // Dragging is relative to where this touch began, so repeated drags add
                        // up.
                        startTranslation = menuView.getTranslationY();
                        moved = false;
                        // Taking the down event makes the view receive the move and up events that
                        // follow.
                        return true;
                    case MotionEvent.ACTION_MOVE:
                        float dy = event.getRawY() - downY;
                        // Movement beyond the touch slop marks the gesture as a drag, so lifting
                        // the finger will not open the link.
                        if (Math.abs(dy) > ViewConfiguration.get(activity).getScaledTouchSlop()) {
                            moved = true;
                        }
                        // It stays within the screen: from its place above the tab bar up to the top.
                        float top = -(((View) menuView.getParent()).getHeight() - menuView.getHeight() - layoutParamsBottom());
                        // Clamped between top and 0, with 0 being the resting place. For example,
                        // with a parent of 1920, a menu of 200 and a bottom margin of 120, top is
                        // -1600: a drag of -2000 stops at -1600, and one of +50 stays at 0.
                        menuView.setTranslationY(Math.max(top, Math.min(0, startTranslation + dy)));
                        return true;
                    case MotionEvent.ACTION_UP:
                        // Only a touch that never passed the slop counts as a tap.
                        if (!moved) {
                            v.performClick();
                        }
                        return true;
                }
                return false;
            }
        });
        image.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A link that is not a map is ignored.
                if (params.get("link") instanceof LinkedTreeMap) {
                    ActivityManager.getInstance().startActivity(activity, (LinkedTreeMap) params.get("link"));
                }
            }
        });
        menuView.findViewById(R.id.move_menu_close).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The flag is set first, so the instance and any menu built later for another
                // activity stay hidden.
                closeStatus = true;
                menuView.setVisibility(View.GONE);
            }
        });
    }

    private int layoutParamsBottom() {
        return ((FrameLayout.LayoutParams) menuView.getLayoutParams()).bottomMargin;
    }

    /**
     * Shows or hides the menu; after the user closed it, it is not shown again.
     */
    public void setVisibility(int visibility) {
        // Hiding is always applied, while showing is refused once the user has closed the menu;
        // with no view, nothing happens.
        if (menuView != null && !(closeStatus && visibility == View.VISIBLE)) {
            menuView.setVisibility(visibility);
        }
    }

    /**
     * True once the user closed the menu.
     */
    public boolean getCloseStatus() {
        return closeStatus;
    }
}
