/*
 * Draws a month grid for overtime and leave records: each cell shows its day number, colored by
 * weekday and month, and, from the first scheme of type 1, up to two badges read from its Overtime
 * object. A work record gets a badge colored by its shift label plus its hours; a leave record
 * gets a badge with a fixed one-character mark plus its leave hours, lifted into the work badge's
 * row when the record's type is LEAVE. Paints are built once and recolored while drawing.
 * Selection and badges are drawn only on API 21 and later, where Canvas.drawRoundRect takes float
 * bounds.
 */
package com.example.a14409.overtimerecord.calendar;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.os.Build;
import android.text.TextUtils;

import com.blankj.utilcode.util.SizeUtils;
import com.example.a14409.overtimerecord.entity.original.Overtime;
import com.example.a14409.overtimerecord.presenter.Constents;
import com.example.a14409.overtimerecord.utils.ComputeNumber;
import com.example.a14409.overtimerecord.utils.ServiceUtils;
import com.haibin.calendarview.Calendar;
import com.haibin.calendarview.MonthView;
import com.jalbedor.world.overtimerecord.R;

import java.util.List;

public final class OnlyMonthView extends MonthView {

    private Paint titlePaint = new Paint();
    private Paint schemePaint = new Paint();
    private float radius;
    /**
     * iconSize (9dp) is both the side of a badge square and its inset from the cell's left;
     * spacing (1dp) separates a square from its text and one row from the next.
     */
    private int iconSize, spacing;

    public OnlyMonthView(Context context) {
        // Field initializers run before this body in Java, so workPaint, leavePaint and
        // leaveTextPaint, declared below, already exist here; paddingY, declared below without an
        // initializer, gets its value here.
        super(context);
        titlePaint.setTextSize(SizeUtils.dp2px(8));
        titlePaint.setColor(0xffffffff);
        titlePaint.setAntiAlias(true);
        titlePaint.setFakeBoldText(true);
        schemePaint.setAntiAlias(true);
        schemePaint.setStyle(Paint.Style.FILL);
        schemePaint.setTextAlign(Paint.Align.CENTER);
        schemePaint.setColor(0xffed5353);
        schemePaint.setFakeBoldText(true);
        radius = SizeUtils.dp2px(7);
        SizeUtils.dp2px(4);
        paddingY = SizeUtils.dp2px(2);
        Paint.FontMetrics metrics = schemePaint.getFontMetrics();
        float mPointSize = SizeUtils.dp2px(1);
        // 设置农历字体大小
        mCurMonthLunarTextPaint.setTextSize(SizeUtils.dp2px(8));
        iconSize = SizeUtils.dp2px(9);
        spacing = SizeUtils.dp2px(1);
        workPaint.setTextSize(SizeUtils.dp2px(8));
        workPaint.setAntiAlias(true);
        workPaint.setFakeBoldText(true);
        leavePaint.setTextSize(SizeUtils.dp2px(8));
        leavePaint.setAntiAlias(true);
        leavePaint.setFakeBoldText(true);
        // The leave square and its hour text share leavePaint, while the mark inside the 9dp
        // square uses the smaller 7dp leaveTextPaint.
        leavePaint.setColor(getResources().getColor(R.color.color_calendar_item_leave));

        leaveTextPaint.setTextSize(SizeUtils.dp2px(7));
        leaveTextPaint.setAntiAlias(true);
        leaveTextPaint.setFakeBoldText(true);
        leaveTextPaint.setColor(getResources().getColor(R.color.white));
    }

    private Paint workPaint = new Paint();
    private Paint leavePaint = new Paint();
    private Paint leaveTextPaint = new Paint();
    private int paddingY;

    @Override
    protected void onDrawScheme(Canvas canvas, Calendar calendar, int x, int y) {
        // Only records the scheme color on schemePaint; all record badges come from onDrawText.
        schemePaint.setColor(calendar.getSchemeColor());
    }

    @Override
    @SuppressLint("ResourceAsColor")
    protected boolean onDrawSelected(Canvas canvas, Calendar calendar, int x, int y, boolean hasScheme) {
        // Draws a cell-sized rounded rectangle with 6dp corners; below API 21 nothing is drawn but
        // true is still returned.
        mSelectedPaint.setStyle(Paint.Style.FILL);
        if (Build.VERSION.SDK_INT >= 21)
            canvas.drawRoundRect(x, y, x + mItemWidth, y + mItemHeight, SizeUtils.dp2px(6), SizeUtils.dp2px(6), mSelectedPaint);
        return true;
    }

    @Override
    protected void onDrawText(Canvas canvas, Calendar calendar, int x, int y, boolean hasScheme, boolean isSelected) {

        int sdkInt = Build.VERSION.SDK_INT;

        final int cx = x + mItemWidth / 2;
        // The day number is raised a sixth of the cell height above the base text line, while
        // badges start at the cell's vertical middle.
        final int top = y - mItemHeight / 6;
        // Both month paints are reset on every cell; without the else branch a weekend color would
        // stay on the next weekday drawn.
        if (calendar.getWeek() == 0 || calendar.getWeek() == 6) {
            mOtherMonthTextPaint.setColor(0xFF6296E8);
            mCurMonthTextPaint.setColor(0xFF6296E8);
        } else {
            mOtherMonthTextPaint.setColor(0xFFE1E1E1);
            mCurMonthTextPaint.setColor(0xFF111111);
        }

        if (isSelected) {
            canvas.drawText(String.valueOf(calendar.getDay()), cx, mTextBaseLine + top, mSelectTextPaint);
        } else {
            canvas.drawText(String.valueOf(calendar.getDay()), cx, mTextBaseLine + top,
                    calendar.isCurrentDay() ? mCurDayTextPaint :
                            calendar.isCurrentMonth() ? mCurMonthTextPaint : mOtherMonthTextPaint);
        }

        /**
         * 绘制icon，只绘制第一个类型为1的标记
         */
        List<Calendar.Scheme> schemes = calendar.getSchemes();
        if (schemes != null)
            for (Calendar.Scheme scheme : schemes) {
                if (scheme.getType() == 1) {
                    // A type-1 scheme's object must be an Overtime or null, since any other object
                    // makes this cast throw; a null skips the badges, and the loop still ends at
                    // this first type-1 scheme.
                    Overtime overtime = (Overtime) scheme.getObj();
                    String message = "onlymonthview+" + overtime;
                    if (overtime != null) {
                        if (ServiceUtils.isWorkType(overtime)) {
                            String label = Constents.ShiftType.fromName(overtime.classes).getLabel();
                            if (!TextUtils.isEmpty(label)) {
                                if (label.equals("白班")) {
                                    workPaint.setColor(getResources().getColor(R.color.color_calendar_item_class_baiban));
                                } else if (label.equals("早班")) {
                                    workPaint.setColor(getResources().getColor(R.color.color_calendar_item_class_zaoban));
                                } else if (label.equals("中班")) {
                                    workPaint.setColor(getResources().getColor(R.color.color_calendar_item_class_zhongban));
                                } else if (label.equals("晚班")) {
                                    workPaint.setColor(getResources().getColor(R.color.color_calendar_item_class_wanban));
                                } else if (label.equals("休息")) {
                                    workPaint.setColor(getResources().getColor(R.color.color_calendar_item_class_xiuxi));
                                }
                            }
                            
                            int hour = overtime.hour;
                            int minute = overtime.minute;
                            // Unlike the leave badge, which needs a positive sum, this check
                            // passes at 0h0m, so a work record with no time still gets its badge.
                            if (hour + minute >= 0) {
                                String date;
                                // Whole and half hours become a decimal hour count passed to
                                // ComputeNumber.format with unit h (2h30m gives 2.5); other
                                // minutes are spelled out, e.g. hour 1 and minute 15 give 1h15m.
                                if (minute == 0 || minute == 30) {
                                    date = ComputeNumber.format(hour + minute / 60f, "h");
                                } else {
                                    date = overtime.hour + "h" + overtime.minute + "m";
                                }
                                if (sdkInt >= 21) {
                                    // The square runs from iconSize to twice iconSize across, and
                                    // from the cell's vertical middle down one iconSize; the text
                                    // starts spacing past it, with its baseline 1dp above the
                                    // square's bottom.
                                    canvas.drawRoundRect(x + iconSize, y + mItemHeight / 2f,
                                            x + iconSize * 2, y + mItemHeight / 2f + iconSize,
                                            SizeUtils.dp2px(2), SizeUtils.dp2px(2), workPaint);
                                    canvas.drawText(date,
                                            x + iconSize * 2 + spacing, y + mItemHeight / 2f + iconSize - SizeUtils.dp2px(1),
                                            workPaint);
                                }
                            }
                        }
                        if (ServiceUtils.isLeaveType(overtime)) {
                            String s = "onlymonthview+" + overtime.toString();
                            int leaveOffset = 0;
                            // For LEAVE records a positive hour plus minute is copied into the
                            // leave fields of the Overtime itself, so drawing changes the record;
                            // the offset of iconSize plus spacing (10dp) lifts the leave row to
                            // paddingY below the work badge's top.
                            if (overtime.getType().equals(Constents.RecordType.LEAVE.name())) {
                                if (overtime.getHour() + overtime.getMinute() > 0) {
                                    overtime.setLeaveHour(overtime.getHour());
                                    overtime.setLeaveMinute(overtime.getMinute());
                                }
                                leaveOffset = iconSize + spacing;
                            }

                            if (overtime.leaveHour + overtime.leaveMinute > 0) {
                                int hour = overtime.leaveHour;
                                int minute = overtime.leaveMinute;
                                String date;
                                if (minute == 0 || minute == 30) {
                                    date = ComputeNumber.format(hour + minute / 60f, "h");
                                } else {
                                    date = overtime.leaveHour + "h" + overtime.leaveMinute + "m";
                                }
                                if (sdkInt >= 21) {
                                    // Without the offset the leave square's top is iconSize plus
                                    // spacing plus paddingY (12dp) below the cell middle and its
                                    // bottom 22dp below, so it is 1dp taller than the work square;
                                    // the mark and hour text share a baseline 2dp above that
                                    // bottom.
                                    canvas.drawRoundRect(x + iconSize, y + mItemHeight / 2f + iconSize + spacing - leaveOffset + paddingY,
                                            x + iconSize * 2, y + mItemHeight / 2f + iconSize + iconSize + spacing - leaveOffset + paddingY + SizeUtils.dp2px(1),
                                            SizeUtils.dp2px(2), SizeUtils.dp2px(2), leavePaint);
                                    canvas.drawText("假", x + iconSize + 2, y + mItemHeight / 2f + iconSize + iconSize - leaveOffset + paddingY,
                                            leaveTextPaint);
                                    canvas.drawText(date,
                                            x + iconSize * 2 + spacing, y + mItemHeight / 2f + iconSize + iconSize - leaveOffset + paddingY,
                                            leavePaint);
                                }
                            }
                        }
                    }
                    break;
                }
            }

    }
}
