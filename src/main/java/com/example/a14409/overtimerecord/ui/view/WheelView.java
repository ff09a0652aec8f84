package com.example.a14409.overtimerecord.ui.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.MotionEvent;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

/**
 * A vertical picker: the items scroll past a middle row, and the item that stops in the middle is
 * selected. offset blank rows above and below let the first and last items reach the middle, so
 * 2 * offset + 1 rows are visible.
 * <p>
 * Positions given to setSeletion are zero-based indexes into the items. The listener is called
 * when a scroll by the user comes to rest; the index it receives is one-based (list position + 1),
 * whatever the offset, so callers read items.get(selectedIndex - 1).
 */
public class WheelView extends ScrollView {
    private static final int ITEM_HEIGHT_DP = 40;
    private static final int CHECK_DELAY_MS = 50;

    public interface OnWheelViewListener {
        void onSelected(int selectedIndex, String item);
    }

    private final LinearLayout container;
    private final Paint linePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final List<String> items = new ArrayList<>();
    private int offset = 1;
    private int itemHeight;
    /** Zero-based index of the selected item. */
    private int selectedPosition = 0;
    private boolean scrollPending = false;
    private int lastScrollY = -1;
    private OnWheelViewListener onWheelViewListener;

    private final Runnable settleCheck = new Runnable() {
        @Override
        public void run() {
            int y = getScrollY();
            if (y != lastScrollY) {
                // Still moving (a fling): look again shortly.
                lastScrollY = y;
                postDelayed(this, CHECK_DELAY_MS);
                return;
            }
            settle();
        }
    };

    public WheelView(Context context) {
        this(context, null);
    }

    public WheelView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public WheelView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        itemHeight = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, ITEM_HEIGHT_DP,
                getResources().getDisplayMetrics());
        setVerticalScrollBarEnabled(false);
        setOverScrollMode(OVER_SCROLL_NEVER);
        container = new LinearLayout(context);
        container.setOrientation(LinearLayout.VERTICAL);
        addView(container, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        linePaint.setColor(Color.parseColor("#DDDDDD"));
        linePaint.setStrokeWidth(Math.max(1, getResources().getDisplayMetrics().density));
        setWillNotDraw(false);
    }

    public int getOffset() {
        return offset;
    }

    /**
     * Blank rows above and below the items; call before setItems.
     */
    public void setOffset(int offset) {
        this.offset = Math.max(0, offset);
        if (!items.isEmpty()) {
            buildRows();
        }
    }

    public List<String> getItems() {
        return items;
    }

    public void setItems(List<String> list) {
        items.clear();
        if (list != null) {
            items.addAll(list);
        }
        buildRows();
    }

    public void setOnWheelViewListener(OnWheelViewListener listener) {
        this.onWheelViewListener = listener;
    }

    /**
     * Moves the item at the zero-based position to the middle row without calling the listener.
     * May be called before setItems; a position outside the items is clamped to them.
     */
    public void setSeletion(int position) {
        selectedPosition = Math.max(0, position);
        scrollPending = true;
        requestLayout();
        post(new Runnable() {
            @Override
            public void run() {
                applySelection();
            }
        });
    }

    /** Zero-based index of the selected item. */
    public int getSeletedIndex() {
        return clampPosition(selectedPosition);
    }

    /** The selected item, or "" without items. */
    public String getSeletedItem() {
        return items.isEmpty() ? "" : items.get(clampPosition(selectedPosition));
    }

    private int clampPosition(int position) {
        if (items.isEmpty()) {
            return 0;
        }
        return Math.max(0, Math.min(position, items.size() - 1));
    }

    private void buildRows() {
        container.removeAllViews();
        for (int i = 0; i < offset; i++) {
            container.addView(createRow(""));
        }
        for (String item : items) {
            container.addView(createRow(item));
        }
        for (int i = 0; i < offset; i++) {
            container.addView(createRow(""));
        }
        scrollPending = true;
        refreshRowColors();
        requestLayout();
    }

    private TextView createRow(String text) {
        TextView row = new TextView(getContext());
        row.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, itemHeight));
        row.setGravity(Gravity.CENTER);
        row.setSingleLine(true);
        row.setTextSize(TypedValue.COMPLEX_UNIT_SP, 18);
        row.setText(text);
        return row;
    }

    private void refreshRowColors() {
        int selectedRow = clampPosition(selectedPosition) + offset;
        for (int i = 0; i < container.getChildCount(); i++) {
            TextView row = (TextView) container.getChildAt(i);
            row.setTextColor(i == selectedRow ? Color.parseColor("#333333") : Color.parseColor("#BBBBBB"));
        }
    }

    private void applySelection() {
        if (items.isEmpty()) {
            return;
        }
        selectedPosition = clampPosition(selectedPosition);
        scrollTo(0, selectedPosition * itemHeight);
        refreshRowColors();
    }

    /** Snaps the resting scroll to the nearest row, selects it and tells the listener. */
    private void settle() {
        if (items.isEmpty()) {
            return;
        }
        int position = clampPosition(Math.round(getScrollY() / (float) itemHeight));
        smoothScrollTo(0, position * itemHeight);
        selectedPosition = position;
        refreshRowColors();
        if (onWheelViewListener != null) {
            onWheelViewListener.onSelected(position + 1, items.get(position));
        }
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Always exactly the visible rows tall.
        super.onMeasure(widthMeasureSpec,
                MeasureSpec.makeMeasureSpec(itemHeight * (offset * 2 + 1), MeasureSpec.EXACTLY));
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        super.onLayout(changed, l, t, r, b);
        if (scrollPending && !items.isEmpty()) {
            scrollPending = false;
            applySelection();
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        boolean handled = super.onTouchEvent(ev);
        int action = ev.getActionMasked();
        if (action == MotionEvent.ACTION_DOWN) {
            removeCallbacks(settleCheck);
        } else if (action == MotionEvent.ACTION_UP || action == MotionEvent.ACTION_CANCEL) {
            lastScrollY = getScrollY();
            removeCallbacks(settleCheck);
            postDelayed(settleCheck, CHECK_DELAY_MS);
        }
        return handled;
    }

    @Override
    public void fling(int velocityY) {
        // A slower fling keeps the wheel from racing past many rows.
        super.fling(velocityY / 3);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // Two lines frame the middle row; the canvas is translated by the scroll.
        float top = getScrollY() + offset * itemHeight;
        float bottom = top + itemHeight;
        canvas.drawLine(0, top, getWidth(), top, linePaint);
        canvas.drawLine(0, bottom, getWidth(), bottom, linePaint);
    }

    @Override
    protected void onDetachedFromWindow() {
        removeCallbacks(settleCheck);
        super.onDetachedFromWindow();
    }
}
