/*
 * Callback with empty default bodies for a text result and for an error message, so a subclass
 * overrides only the case it needs.
 */
package com.example.a14409.overtimerecord.model;

public class TextCallback {
    public void onSuccess(String text) {
    }

    public void onError(String error) {

    }
}
