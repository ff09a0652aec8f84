package com.jalbedor.snmi_sugg.Interface;

import android.app.Activity;

/**
 * Shows the app's own customer-service dialog when SuggestionActivity has no "kfNumber" extra.
 * Made the same way as SuggestionInterface, from the "clzName" extra.
 */
public interface KfInterface {

    void showDialog(Activity activity);
}
