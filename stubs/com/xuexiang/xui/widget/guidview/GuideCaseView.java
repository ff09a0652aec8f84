// Stand-in for the XUI UI library's GuideCaseView, written from the app's calls: a dimmed overlay
// over the activity with a clear circle around the focus view and a guide image; a tap closes it.
// The Builder (obfuscated name g) keeps the member names the app calls.
package com.xuexiang.xui.widget.guidview;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

@SuppressLint("ViewConstructor")
public class GuideCaseView extends FrameLayout {

    private static final int DIM_COLOR = 0xB3000000;

    private final g builder;
    private final Paint clearPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final int[] location = new int[2];
    private final int[] ownLocation = new int[2];

    private GuideCaseView(Context context, g builder) {
        super(context);
        this.builder = builder;
        clearPaint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.CLEAR));
        setClickable(true);
        setOnClickListener(v -> dismiss());
        if (builder.imageRes != 0) {
            ImageView image = new ImageView(context);
            image.setImageResource(builder.imageRes);
            LayoutParams lp = new LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT,
                    builder.gravity != 0 ? builder.gravity : Gravity.CENTER);
            lp.leftMargin = builder.offsetX;
            lp.topMargin = builder.offsetY;
            addView(image, lp);
        }
    }

    /** Shows the guide over the activity's window. */
    public void I() {
        ViewGroup decor = (ViewGroup) builder.activity.getWindow().getDecorView();
        decor.addView(this, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        if (builder.listener != null) {
            builder.listener.a("");
        }
    }

    private void dismiss() {
        ViewGroup parent = (ViewGroup) getParent();
        if (parent == null) {
            return;
        }
        parent.removeView(this);
        if (builder.listener != null) {
            builder.listener.b("");
        }
    }

    @Override
    protected void dispatchDraw(Canvas canvas) {
        int save = canvas.saveLayer(0, 0, getWidth(), getHeight(), null);
        canvas.drawColor(DIM_COLOR);
        View focus = builder.focusView;
        if (focus != null && focus.getWidth() > 0) {
            focus.getLocationInWindow(location);
            getLocationInWindow(ownLocation);
            float cx = location[0] - ownLocation[0] + focus.getWidth() / 2f;
            float cy = location[1] - ownLocation[1] + focus.getHeight() / 2f;
            float radius = Math.max(focus.getWidth(), focus.getHeight()) / 2f + builder.focusPadding;
            canvas.drawCircle(cx, cy, radius, clearPaint);
        }
        canvas.restoreToCount(save);
        super.dispatchDraw(canvas);
    }

    /** Builder (obfuscated name). */
    public static class g {
        final Activity activity;
        int imageRes;
        View focusView;
        b_2 listener;
        int gravity;
        int offsetX;
        int offsetY;
        c_2 shape = c_2.CIRCLE;
        int focusPadding;
        int extra;

        public g(Activity activity) {
            this.activity = activity;
        }

        /** Guide image (drawable resource). */
        public g R(int drawableRes) {
            this.imageRes = drawableRes;
            return this;
        }

        /** View to put in focus. */
        public g P(View view) {
            this.focusView = view;
            return this;
        }

        /** Show/close listener. */
        public g O(b_2 listener) {
            this.listener = listener;
            return this;
        }

        /** Gravity of the guide image. */
        public g S(int gravity) {
            this.gravity = gravity;
            return this;
        }

        /** Offsets of the guide image (left and top margins). */
        public g T(int x, int y) {
            this.offsetX = x;
            this.offsetY = y;
            return this;
        }

        /** Focus shape; only a circle is drawn. */
        public g Q(c_2 shape) {
            this.shape = shape;
            return this;
        }

        /** Extra radius around the focus view. */
        public g U(int padding) {
            this.focusPadding = padding;
            return this;
        }

        /** A further size the caller passes (0 at its only call); kept, not drawn. */
        public g M(int value) {
            this.extra = value;
            return this;
        }

        /** Builds the guide view. */
        public GuideCaseView N() {
            return new GuideCaseView(activity, this);
        }
    }
}
