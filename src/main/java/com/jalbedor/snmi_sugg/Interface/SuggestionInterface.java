package com.jalbedor.snmi_sugg.Interface;

import android.app.Activity;

/**
 * Told how a feedback submission ended. SuggestionActivity makes a new instance of the class named
 * by its "clzName" extra (so it needs a public no-argument constructor) and calls it with itself.
 */
public interface SuggestionInterface {

    void doReqFailed(Activity activity);

    void doReqSuccessed(Activity activity);
}
