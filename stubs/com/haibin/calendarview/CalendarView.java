// Stand-in for the calendar widget library's CalendarView, written from the app's calls: a week bar
// over one month grid (a MonthView subclass named by setMonthView or the XML attribute
// app:month_view). It starts on the current month with today selected; paging selects today or the
// 1st and reports onMonthChange then onCalendarSelect(day, false); a tap reports onCalendarSelect(day, true).
package com.haibin.calendarview;

import android.content.Context;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.text.DateFormatSymbols;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Keeps one month of 42 day cells, rebuilt on each page change, with marks copied in from
 * schemeMap by date key. Unlike the library, months change only through the scroll methods or a
 * tap on another month's day, with no swiping, and there is no date range.
 */
public class CalendarView extends FrameLayout {

    public interface OnCalendarSelectListener {
        /**
         * Never called here, since this view sets no date range; the library calls it for a day
         * outside its minimum and maximum dates.
         */
        void onCalendarOutOfRange(Calendar calendar);

        void onCalendarSelect(Calendar calendar, boolean isClick);
    }

    public interface OnMonthChangeListener {
        void onMonthChange(int year, int month);
    }

    private final LinearLayout content;
    private MonthView monthView;
    private OnCalendarSelectListener selectListener;
    private OnMonthChangeListener monthChangeListener;

    private final int curYear;
    private final int curMonth;
    private final int curDay;
    private int showYear;
    private int showMonth;
    private final List<Calendar> items = new ArrayList<>();
    private Calendar selected;
    private final Map<String, Calendar> schemeMap = new HashMap<>();

    public CalendarView(Context context) {
        this(context, null);
    }

    public CalendarView(Context context, AttributeSet attrs) {
        super(context, attrs);
        java.util.Calendar today = java.util.Calendar.getInstance();
        curYear = today.get(java.util.Calendar.YEAR);
        curMonth = today.get(java.util.Calendar.MONTH) + 1;
        curDay = today.get(java.util.Calendar.DAY_OF_MONTH);
        showYear = curYear;
        showMonth = curMonth;
        buildItems();
        selected = findItem(curYear, curMonth, curDay);

        content = new LinearLayout(context);
        content.setOrientation(LinearLayout.VERTICAL);
        content.addView(createWeekBar(context), new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 40, getResources().getDisplayMetrics())));
        addView(content, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));

        String monthViewClass = null;
        if (attrs != null) {
            for (int i = 0; i < attrs.getAttributeCount(); i++) {
                if ("month_view".equals(attrs.getAttributeName(i))) {
                    monthViewClass = attrs.getAttributeValue(i);
                }
            }
        }
        if (monthViewClass != null && monthViewClass.length() > 0) {
            try {
                setMonthView(Class.forName(monthViewClass));
            } catch (ClassNotFoundException e) {
                throw new IllegalArgumentException("month_view class not found: " + monthViewClass, e);
            }
        } else {
            installMonthView(new DefaultMonthView(context));
        }
    }

    private LinearLayout createWeekBar(Context context) {
        LinearLayout bar = new LinearLayout(context);
        bar.setOrientation(LinearLayout.HORIZONTAL);
        String[] names = DateFormatSymbols.getInstance().getShortWeekdays();
        for (int i = 0; i < 7; i++) {
            TextView label = new TextView(context);
            label.setGravity(Gravity.CENTER);
            label.setTextSize(TypedValue.COMPLEX_UNIT_SP, 12);
            label.setTextColor(0xFF333333);
            label.setText(names[java.util.Calendar.SUNDAY + i]);
            bar.addView(label, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.MATCH_PARENT, 1f));
        }
        return bar;
    }

    /** Replaces the month grid with a new instance of the given MonthView subclass. */
    public void setMonthView(Class<?> cls) {
        if (cls == null || (monthView != null && monthView.getClass() == cls)) {
            return;
        }
        MonthView view;
        try {
            view = (MonthView) cls.getConstructor(Context.class).newInstance(getContext());
        } catch (ReflectiveOperationException e) {
            throw new IllegalArgumentException("cannot create month view " + cls.getName(), e);
        }
        installMonthView(view);
    }

    private void installMonthView(MonthView view) {
        if (monthView != null) {
            content.removeView(monthView);
            monthView.mHost = null;
        }
        monthView = view;
        view.mHost = this;
        content.addView(view, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
    }

    public int getCurYear() {
        return curYear;
    }

    public int getCurMonth() {
        return curMonth;
    }

    public int getCurDay() {
        return curDay;
    }

    public Calendar getSelectedCalendar() {
        return selected;
    }

    /** The days of the month now shown (without the leading and trailing days of other months). */
    public List<Calendar> getCurrentMonthCalendars() {
        List<Calendar> list = new ArrayList<>();
        for (Calendar calendar : items) {
            if (calendar.isCurrentMonth()) {
                list.add(calendar);
            }
        }
        return list;
    }

    /** Replaces all marks; the map is keyed by Calendar.toString(). */
    public void setSchemeDate(Map<String, Calendar> map) {
        schemeMap.clear();
        if (map != null) {
            schemeMap.putAll(map);
        }
        applySchemes();
    }

    public void addSchemeDate(Calendar calendar) {
        if (calendar == null) {
            return;
        }
        schemeMap.put(calendar.toString(), calendar);
        applySchemes();
    }

    public void removeSchemeDate(Calendar calendar) {
        if (calendar == null) {
            return;
        }
        schemeMap.remove(calendar.toString());
        applySchemes();
    }

    public void setOnCalendarSelectListener(OnCalendarSelectListener listener) {
        this.selectListener = listener;
    }

    public void setOnMonthChangeListener(OnMonthChangeListener listener) {
        this.monthChangeListener = listener;
    }

    public void scrollToCurrent() {
        showMonth(curYear, curMonth);
    }

    public void scrollToNext() {
        if (showMonth == 12) {
            showMonth(showYear + 1, 1);
        } else {
            showMonth(showYear, showMonth + 1);
        }
    }

    public void scrollToPre() {
        if (showMonth == 1) {
            showMonth(showYear - 1, 12);
        } else {
            showMonth(showYear, showMonth - 1);
        }
    }

    List<Calendar> getItems() {
        return items;
    }

    /** A tap on cell index: a day of another month first pages to that month. */
    void onDayTapped(int index) {
        if (index < 0 || index >= items.size()) {
            return;
        }
        Calendar tapped = items.get(index);
        boolean otherMonth = !tapped.isCurrentMonth();
        if (otherMonth) {
            changeMonth(tapped.getYear(), tapped.getMonth());
            tapped = findItem(tapped.getYear(), tapped.getMonth(), tapped.getDay());
        }
        selected = tapped;
        invalidateMonth();
        if (otherMonth && monthChangeListener != null) {
            monthChangeListener.onMonthChange(showYear, showMonth);
        }
        if (selectListener != null) {
            selectListener.onCalendarSelect(tapped, true);
        }
    }

    /** Shows year/month, selecting today in the current month or else the 1st. */
    private void showMonth(int year, int month) {
        boolean changed = year != showYear || month != showMonth;
        if (changed) {
            changeMonth(year, month);
        }
        selected = year == curYear && month == curMonth ? findItem(curYear, curMonth, curDay) : findItem(year, month, 1);
        invalidateMonth();
        if (changed && monthChangeListener != null) {
            monthChangeListener.onMonthChange(year, month);
        }
        if (selectListener != null) {
            selectListener.onCalendarSelect(selected, false);
        }
    }

    private void changeMonth(int year, int month) {
        showYear = year;
        showMonth = month;
        buildItems();
    }

    /** Builds the 42 cells of the shown month, starting on the Sunday on or before its 1st. */
    private void buildItems() {
        items.clear();
        java.util.Calendar day = java.util.Calendar.getInstance();
        day.clear();
        day.set(showYear, showMonth - 1, 1);
        // Weeks always start on Sunday here, so a month whose 1st is a Wednesday starts its grid
        // three days earlier; the library can also start weeks on Monday or Saturday.
        day.add(java.util.Calendar.DAY_OF_MONTH, -(day.get(java.util.Calendar.DAY_OF_WEEK) - java.util.Calendar.SUNDAY));
        for (int i = 0; i < MonthView.ROWS * MonthView.COLUMNS; i++) {
            Calendar calendar = new Calendar();
            calendar.setYear(day.get(java.util.Calendar.YEAR));
            calendar.setMonth(day.get(java.util.Calendar.MONTH) + 1);
            calendar.setDay(day.get(java.util.Calendar.DAY_OF_MONTH));
            calendar.setWeek(day.get(java.util.Calendar.DAY_OF_WEEK) - java.util.Calendar.SUNDAY);
            calendar.setCurrentMonth(calendar.getYear() == showYear && calendar.getMonth() == showMonth);
            calendar.setCurrentDay(calendar.getYear() == curYear && calendar.getMonth() == curMonth && calendar.getDay() == curDay);
            calendar.copySchemeFrom(schemeMap.get(calendar.toString()));
            items.add(calendar);
            day.add(java.util.Calendar.DAY_OF_MONTH, 1);
        }
    }

    private void applySchemes() {
        for (Calendar calendar : items) {
            calendar.copySchemeFrom(schemeMap.get(calendar.toString()));
        }
        invalidateMonth();
    }

    private Calendar findItem(int year, int month, int day) {
        for (Calendar calendar : items) {
            if (calendar.getYear() == year && calendar.getMonth() == month && calendar.getDay() == day) {
                return calendar;
            }
        }
        return null;
    }

    private void invalidateMonth() {
        if (monthView != null) {
            monthView.invalidate();
        }
    }
}
