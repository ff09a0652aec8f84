/*
 * Shows a five-star rating dialog with a close button. Tapping star N logs an analytics event
 * named after N, fills stars 1 to N yellow and the rest grey, then closes the dialog. Stars one to
 * four first open ContactUsDialog, while star five thanks the user with a toast and tries to open
 * the app's Google Play page. No rating is returned to the caller; the only outputs are the
 * analytics event, the follow-up dialog or store page, and the dismissal.
 */
package com.jalbedor.baselibrary.view;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.widget.ImageView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.blankj.utilcode.util.AppUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.jalbedor.baselibrary.R;
import com.jalbedor.baselibrary.utils.AnalyticsUtils;

public class GiveStarDialog extends Dialog {

    /**
     * The context used for analytics, the toast, ContactUsDialog and starting the store activity.
     */
    private Context mContext;
    private String type;
    private ImageView iv_close;
    /**
     * Star views in display order, looked up by initView, which runs from onCreate.
     */
    private ImageView star1;
    private ImageView star2;
    private ImageView star3;
    private ImageView star4;
    private ImageView star5;

    /**
     * Every constructor sets mContext, which the star handlers dereference.
     */
    public GiveStarDialog(@NonNull Context context) {
        super(context);
        mContext = context;
        this.type = type;
    }

    /**
     * Passes a theme resource to Dialog; the one-argument form uses the default dialog theme
     * instead.
     */
    public GiveStarDialog(@NonNull Context context, int themeResId) {
        super(context, themeResId);
        mContext = context;
    }

    /**
     * The cancel behaviour and listener are handed to Dialog unchanged.
     */
    protected GiveStarDialog(@NonNull Context context, boolean cancelable, @Nullable DialogInterface.OnCancelListener cancelListener) {
        super(context, cancelable, cancelListener);
        mContext = context;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Must run before setContentView, because a window feature cannot be requested once
        // content has been added.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        // Clears the default window background so that only the layout's own drawing shows.
        getWindow().setBackgroundDrawableResource(android.R.color.transparent);
        setContentView(R.layout.dialog_star);
        // Views exist only after setContentView, so the lookups in initView have to follow it.
        initView();
    }

    private void initView() {

        iv_close = findViewById(R.id.iv_close);
        star1 = findViewById(R.id.star1);
        star2 = findViewById(R.id.star2);
        star3 = findViewById(R.id.star3);
        star4 = findViewById(R.id.star4);
        star5 = findViewById(R.id.star5);

        // Closes the dialog without logging an event or opening anything else.
        iv_close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                dismiss();
            }
        });
        star1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Event names follow the pattern Nstar, here 1star; star2 to star5 log 2star to
                // 5star.
                AnalyticsUtils.logEvent(mContext,"1star");
                // Stars up to and including the tapped one turn yellow and the rest turn grey; for
                // star 1 that is one yellow and four grey.
                star1.setImageResource(R.mipmap.ic_star_yellow);
                star2.setImageResource(R.mipmap.ic_star_grey);
                star3.setImageResource(R.mipmap.ic_star_grey);
                star4.setImageResource(R.mipmap.ic_star_grey);
                star5.setImageResource(R.mipmap.ic_star_grey);


                // Ratings of one to four stars lead to ContactUsDialog. It is built from mContext
                // rather than from this dialog, so it stays up after this dialog is dismissed
                // below.
                new ContactUsDialog(mContext).show();

                dismiss();

            }
        });
        star2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                AnalyticsUtils.logEvent(mContext,"2star");
                // Two yellow stars and three grey.
                star1.setImageResource(R.mipmap.ic_star_yellow);
                star2.setImageResource(R.mipmap.ic_star_yellow);
                star3.setImageResource(R.mipmap.ic_star_grey);
                star4.setImageResource(R.mipmap.ic_star_grey);
                star5.setImageResource(R.mipmap.ic_star_grey);


                new ContactUsDialog(mContext).show();

                dismiss();
            }
        });
        star3.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                AnalyticsUtils.logEvent(mContext,"3star");
                star1.setImageResource(R.mipmap.ic_star_yellow);
                star2.setImageResource(R.mipmap.ic_star_yellow);
                star3.setImageResource(R.mipmap.ic_star_yellow);
                star4.setImageResource(R.mipmap.ic_star_grey);
                star5.setImageResource(R.mipmap.ic_star_grey);


                new ContactUsDialog(mContext).show();

                dismiss();

            }
        });
        star4.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Four is the highest rating that still goes to ContactUsDialog.
                AnalyticsUtils.logEvent(mContext,"4star");
                star1.setImageResource(R.mipmap.ic_star_yellow);
                star2.setImageResource(R.mipmap.ic_star_yellow);
                star3.setImageResource(R.mipmap.ic_star_yellow);
                star4.setImageResource(R.mipmap.ic_star_yellow);
                star5.setImageResource(R.mipmap.ic_star_grey);

                new ContactUsDialog(mContext).show();

                dismiss();
            }
        });
        star5.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Only the five-star path skips ContactUsDialog and goes to the store instead.
                AnalyticsUtils.logEvent(mContext,"5star");
                star1.setImageResource(R.mipmap.ic_star_yellow);
                star2.setImageResource(R.mipmap.ic_star_yellow);
                star3.setImageResource(R.mipmap.ic_star_yellow);
                star4.setImageResource(R.mipmap.ic_star_yellow);
                star5.setImageResource(R.mipmap.ic_star_yellow);

                // The thanks toast shows whether or not the store opens.
                Toast.makeText(mContext,mContext.getString(R.string.star_thanks),Toast.LENGTH_SHORT).show();

                try {
                    Intent intent = new Intent();
                    intent.setAction("android.intent.action.VIEW");
                    // The store page is keyed by this app's package name.
                    Uri uri = Uri.parse("https://play.google.com/store/apps/details?id="
                            +AppUtils.getAppPackageName());
                    intent.setData(uri);
                    // Restricting the intent to the com.android.vending package leaves no browser
                    // fallback. If that app is missing, startActivity throws and the catch shows
                    // the message instead.
                    intent.setPackage("com.android.vending");
                    mContext.startActivity(intent);
                } catch (Exception e) {
                    ToastUtils.showLong("App market does not exist");
                }
                // Reached after both success and failure, so the dialog closes either way.
                dismiss();
            }
        });
    }
}
