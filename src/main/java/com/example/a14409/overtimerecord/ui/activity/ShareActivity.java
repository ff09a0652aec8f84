/*
 * Report card screen: findViews copies the extras into fields and shows them, and the send button
 * turns the same fields into plain text for the system share chooser. A missing extra becomes an
 * empty value, so neither the display nor the text building sees null.
 */
package com.example.a14409.overtimerecord.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import androidx.core.text.HtmlCompat;

import com.example.a14409.overtimerecord.base.BaseActivity;
import com.jalbedor.baselibrary.utils.ApiUtils;
import com.jalbedor.world.overtimerecord.R;

/**
 * Shows a weekly or monthly report card from the extras RecordWeekFragment sends ("time", "max",
 * "hour", "average", "day", "msg" as text, "info" as HTML) and shares it as text.
 */
public class ShareActivity extends BaseActivity implements View.OnClickListener {
    /**
     * These stay null until readExtras runs inside findViews, and buildShareText, reached through
     * onClick, relies on that having happened.
     */
    private CharSequence time;
    private CharSequence max;
    private CharSequence hour;
    private CharSequence average;
    private CharSequence day;
    private CharSequence msg;
    private CharSequence info;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_share;
    }

    /** The extras are read here, as findViews runs before setupFromBundle. */
    private void readExtras() {
        Intent intent = getIntent();
        time = textExtra(intent, "time");
        max = textExtra(intent, "max");
        hour = textExtra(intent, "hour");
        average = textExtra(intent, "average");
        day = textExtra(intent, "day");
        msg = textExtra(intent, "msg");
        String html = intent.getStringExtra("info");
        // Missing or empty HTML gives an empty string rather than a parsed empty span, which keeps
        // buildShareText's length test simple. Legacy mode separates block elements with blank
        // lines.
        info = TextUtils.isEmpty(html) ? "" : HtmlCompat.fromHtml(html, HtmlCompat.FROM_HTML_MODE_LEGACY);
    }

    private static CharSequence textExtra(Intent intent, String key) {
        // A String extra is also a CharSequence, so plain and styled text both come through. A
        // missing key returns null, which becomes an empty string here.
        CharSequence value = intent.getCharSequenceExtra(key);
        return value == null ? "" : value;
    }

    @Override
    protected void findViews() {
        // This call must come first, because the setText calls below read the fields it fills.
        readExtras();
        ((TextView) findViewById(R.id.share_time)).setText(time);
        ((TextView) findViewById(R.id.share_max)).setText(max);
        ((TextView) findViewById(R.id.share_hour)).setText(hour);
        ((TextView) findViewById(R.id.share_average)).setText(average);
        ((TextView) findViewById(R.id.share_day)).setText(day);
        ((TextView) findViewById(R.id.share_info)).setText(info);
        ((TextView) findViewById(R.id.share_msg)).setText(msg);
    }

    @Override
    protected void bindEvents() {
        findViewById(R.id.back).setOnClickListener(this);
        findViewById(R.id.share_send).setOnClickListener(this);
    }

    @Override
    public void onClick(View view) {
        if (view.getId() == R.id.back) {
            finish();
        } else if (view.getId() == R.id.share_send) {
            ApiUtils.report("share_activity_send");
            // ACTION_SEND with type text/plain carries only the built text. createChooser shows
            // the app picker every time, under the localized title.
            Intent send = new Intent(Intent.ACTION_SEND);
            send.setType("text/plain");
            send.putExtra(Intent.EXTRA_TEXT, buildShareText());
            startActivity(Intent.createChooser(send, getString(R.string.str_new_share_send)));
        }
    }

    /** The card as lines of "label: value", then the details and the message. */
    String buildShareText() {
        StringBuilder text = new StringBuilder();
        text.append(getString(R.string.str_new_share_time)).append(": ").append(time).append('\n');
        text.append(getString(R.string.str_new_share_max)).append(": ").append(max).append('\n');
        text.append(getString(R.string.str_new_share_hour)).append(": ").append(hour).append('\n');
        text.append(getString(R.string.str_new_share_average)).append(": ").append(average).append('\n');
        text.append(getString(R.string.str_new_share_day)).append(": ").append(day).append('\n');
        // Empty info is skipped. Otherwise its text is trimmed, so the blank lines that legacy
        // HTML parsing leaves at either end do not pad the message.
        if (info.length() > 0) {
            text.append(info.toString().trim()).append('\n');
        }
        text.append(msg);
        // The final trim drops the last newline when msg is empty. For example, with day "5" and
        // empty info and msg, the text is five label lines ending in ": 5" with nothing after it.
        return text.toString().trim();
    }

    @Override
    protected void setupFromBundle(Bundle savedInstanceState) {
    }

    @Override
    protected void loadData() {
    }
}
