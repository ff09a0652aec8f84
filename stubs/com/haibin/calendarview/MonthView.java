// Stand-in for the calendar widget library's MonthView, written from the app's month views
// (OR/calendar/*.java): a 7 x 6 grid of day cells (weeks start on Sunday) whose drawing is left to the
// subclass through onDrawSelected, onDrawScheme and onDrawText. A tap on a cell selects that day.
package com.haibin.calendarview;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.TypedValue;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;

import java.util.List;

/**
 * Places the host's day cells row by row in a 7 x 6 grid, with each cell the view's width divided
 * by 7 and height divided by 6, and calls the subclass hooks for each cell in this order:
 * selection, scheme, then text. Paint colours and text sizes are fixed in the constructor, whereas
 * the library takes them from CalendarView attributes.
 */
public abstract class MonthView extends View {

    static final int COLUMNS = 7;
    static final int ROWS = 6;

    protected Paint mCurMonthTextPaint = new Paint();
    protected Paint mOtherMonthTextPaint = new Paint();
    protected Paint mCurMonthLunarTextPaint = new Paint();
    protected Paint mOtherMonthLunarTextPaint = new Paint();
    protected Paint mSchemePaint = new Paint();
    protected Paint mSchemeTextPaint = new Paint();
    protected Paint mSelectedPaint = new Paint();
    protected Paint mSelectTextPaint = new Paint();
    protected Paint mCurDayTextPaint = new Paint();

    protected int mItemWidth;
    protected int mItemHeight;
    protected float mTextBaseLine;

    /** The CalendarView that holds this view; it owns the day cells and the selection. */
    CalendarView mHost;

    private final int defaultItemHeight;
    private final int touchSlop;
    private float downX;
    private float downY;

    public MonthView(Context context) {
        super(context);
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
        defaultItemHeight = dp(56);
        mItemHeight = defaultItemHeight;

        setupText(mCurMonthTextPaint, 0xFF333333, sp(15));
        setupText(mOtherMonthTextPaint, 0xFFE1E1E1, sp(15));
        setupText(mCurMonthLunarTextPaint, 0xFF999999, sp(10));
        setupText(mOtherMonthLunarTextPaint, 0xFFE1E1E1, sp(10));
        setupText(mSchemeTextPaint, 0xFFFFFFFF, sp(10));
        setupText(mSelectTextPaint, 0xFF333333, sp(15));
        setupText(mCurDayTextPaint, 0xFF4A90E2, sp(15));
        mSchemePaint.setAntiAlias(true);
        mSchemePaint.setStyle(Paint.Style.FILL);
        mSchemePaint.setColor(0xFFEFEFEF);
        mSelectedPaint.setAntiAlias(true);
        mSelectedPaint.setStyle(Paint.Style.FILL);
        mSelectedPaint.setColor(0x334A90E2);
        updateBaseLine();
        initPaint();
    }

    /** Lets a subclass adjust the paints once they are set up. */
    protected void initPaint() {
    }

    /**
     * Draws the selected state of a day. Returning true lets onDrawScheme run as well when the day
     * has a scheme.
     */
    protected abstract boolean onDrawSelected(Canvas canvas, Calendar calendar, int x, int y, boolean hasScheme);

    protected abstract void onDrawScheme(Canvas canvas, Calendar calendar, int x, int y);

    protected abstract void onDrawText(Canvas canvas, Calendar calendar, int x, int y, boolean hasScheme, boolean isSelected);

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int width = MeasureSpec.getSize(widthMeasureSpec);
        int height = resolveSize(defaultItemHeight * ROWS, heightMeasureSpec);
        setMeasuredDimension(width, height);
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        mItemWidth = w / COLUMNS;
        mItemHeight = h / ROWS;
        updateBaseLine();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        if (mHost == null) {
            return;
        }
        List<Calendar> items = mHost.getItems();
        Calendar selected = mHost.getSelectedCalendar();
        for (int i = 0; i < items.size(); i++) {
            Calendar calendar = items.get(i);
            int x = (i % COLUMNS) * mItemWidth;
            int y = (i / COLUMNS) * mItemHeight;
            boolean hasScheme = calendar.hasScheme();
            boolean isSelected = calendar.equals(selected);
            // The library sets mSchemePaint to the day's scheme colour, or the theme's, before it
            // calls onDrawScheme. This stub does not, so a subclass must set that colour itself,
            // as DefaultMonthView does.
            if (isSelected) {
                boolean drawScheme = onDrawSelected(canvas, calendar, x, y, hasScheme);
                if (drawScheme && hasScheme) {
                    onDrawScheme(canvas, calendar, x, y);
                }
            } else if (hasScheme) {
                onDrawScheme(canvas, calendar, x, y);
            }
            onDrawText(canvas, calendar, x, y, hasScheme, isSelected);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                downX = event.getX();
                downY = event.getY();
                return true;
            case MotionEvent.ACTION_UP:
                if (Math.abs(event.getX() - downX) <= touchSlop && Math.abs(event.getY() - downY) <= touchSlop) {
                    performClick();
                    onCellTapped(event.getX(), event.getY());
                }
                return true;
            default:
                return super.onTouchEvent(event);
        }
    }

    @Override
    public boolean performClick() {
        return super.performClick();
    }

    private void onCellTapped(float x, float y) {
        if (mHost == null || mItemWidth <= 0 || mItemHeight <= 0) {
            return;
        }
        int column = (int) (x / mItemWidth);
        int row = (int) (y / mItemHeight);
        if (column < 0 || column >= COLUMNS || row < 0 || row >= ROWS) {
            return;
        }
        mHost.onDayTapped(row * COLUMNS + column);
    }

    private void updateBaseLine() {
        Paint.FontMetrics metrics = mCurMonthTextPaint.getFontMetrics();
        mTextBaseLine = mItemHeight / 2f - (metrics.ascent + metrics.descent) / 2f;
    }

    private void setupText(Paint paint, int color, float size) {
        paint.setAntiAlias(true);
        paint.setTextAlign(Paint.Align.CENTER);
        paint.setColor(color);
        paint.setTextSize(size);
    }

    private int dp(float value) {
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, value, getResources().getDisplayMetrics());
    }

    private float sp(float value) {
        return TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, value, getResources().getDisplayMetrics());
    }
}
