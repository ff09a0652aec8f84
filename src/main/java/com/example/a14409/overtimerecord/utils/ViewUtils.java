package com.example.a14409.overtimerecord.utils;

import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.blankj.utilcode.util.SPStaticUtils;
import com.example.a14409.overtimerecord.presenter.Constents;
import com.jalbedor.world.overtimerecord.R;

/**
 * Title bar and colour theme helpers for screen roots.
 */
public class ViewUtils {

    /**
     * Keeps the screen title (head_title) on one line, cut with an ellipsis when too long.
     */
    public static void configTitle(View root) {
        if (root == null) {
            return;
        }
        View title = root.findViewById(R.id.head_title);
        if (title instanceof TextView) {
            ((TextView) title).setSingleLine(true);
            ((TextView) title).setEllipsize(TextUtils.TruncateAt.END);
        }
    }

    /**
     * Paints the title bar (app_title), when the screen has one, in the theme colour stored under
     * Constents.THEME_SET_KEY (red unless blue was chosen).
     */
    public static void setTheme(View root) {
        if (root == null) {
            return;
        }
        View title = root.findViewById(R.id.app_title);
        if (title != null) {
            title.setBackgroundResource(isRedTheme() ? R.color.color_theme_red : R.color.color_theme_blue);
        }
    }

    public static boolean isRedTheme() {
        return SPStaticUtils.getString(Constents.THEME_SET_KEY, Constents.THEME_RED_VALUE).equals(Constents.THEME_RED_VALUE);
    }
}
