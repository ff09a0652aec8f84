// Part of the calendar widget stand-in: the month view CalendarView uses when neither XML
// (app:month_view) nor setMonthView names one. It draws the day numbers, a dot for marked days and
// a filled cell for the selected day.
package com.haibin.calendarview;

import android.content.Context;
import android.graphics.Canvas;

final class DefaultMonthView extends MonthView {

    DefaultMonthView(Context context) {
        super(context);
    }

    @Override
    protected boolean onDrawSelected(Canvas canvas, Calendar calendar, int x, int y, boolean hasScheme) {
        canvas.drawRect(x, y, x + mItemWidth, y + mItemHeight, mSelectedPaint);
        return true;
    }

    @Override
    protected void onDrawScheme(Canvas canvas, Calendar calendar, int x, int y) {
        if (calendar.getSchemeColor() != 0) {
            mSchemePaint.setColor(calendar.getSchemeColor());
        }
        float radius = mItemWidth / 20f + 2;
        canvas.drawCircle(x + mItemWidth / 2f, y + mItemHeight - 3 * radius, radius, mSchemePaint);
    }

    @Override
    protected void onDrawText(Canvas canvas, Calendar calendar, int x, int y, boolean hasScheme, boolean isSelected) {
        String text = String.valueOf(calendar.getDay());
        float cx = x + mItemWidth / 2f;
        if (isSelected) {
            canvas.drawText(text, cx, mTextBaseLine + y, mSelectTextPaint);
        } else {
            canvas.drawText(text, cx, mTextBaseLine + y, calendar.isCurrentDay() ? mCurDayTextPaint
                    : calendar.isCurrentMonth() ? mCurMonthTextPaint : mOtherMonthTextPaint);
        }
    }
}
