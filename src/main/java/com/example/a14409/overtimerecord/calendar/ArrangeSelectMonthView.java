/*
 * Draws a month grid for picking days: each cell shows its day number, lunar text, a plan bar for
 * a matching PlanBean scheme, and a selected or unselected icon. A day counts as selected when any
 * of its schemes has type 1. Plan types are read from DB once in the constructor and never
 * refreshed, and both icon bitmaps are decoded there too, so every draw reuses them.
 */
package com.example.a14409.overtimerecord.calendar;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;

import com.blankj.utilcode.util.SizeUtils;
import com.blankj.utilcode.util.Utils;
import com.example.a14409.overtimerecord.entity.DB;
import com.example.a14409.overtimerecord.entity.original.PlanBean;
import com.example.a14409.overtimerecord.entity.original.PlanType;
import com.haibin.calendarview.Calendar;
import com.haibin.calendarview.MonthView;
import com.jalbedor.world.overtimerecord.R;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import me.jessyan.autosize.utils.AutoSizeUtils;

public class ArrangeSelectMonthView extends MonthView {
    /**
     * drawSelectIcon picks one of these per cell and derives its offset from the bitmap's own
     * pixel size.
     */
    Bitmap selectBitmap;
    Bitmap unselectBitmap;
    Paint paint;
    private List<PlanType> planTypes = new ArrayList<>();

    public ArrangeSelectMonthView(Context context) {
        super(context);
        // Loaded once, synchronously; types added later are not seen by this view.
        planTypes.addAll(DB.planDao().getAllTypes());
        paint = new Paint();
        selectBitmap = BitmapFactory.decodeResource(getResources(), R.drawable.overtime_select);
        unselectBitmap = BitmapFactory.decodeResource(getResources(), R.drawable.overtime_un_select);
    }

    @Override
    protected void initPaint() {
        // The 8dp label size goes through AutoSizeUtils with the app context, while padding and
        // text offsets below use SizeUtils.
        mSchemeTextPaint.setTextSize(AutoSizeUtils.dp2px(Utils.getApp(), 8));
    }

    @Override
    protected void onDrawScheme(Canvas canvas, Calendar calendar, int x, int y) {
        List<Calendar.Scheme> schemes = calendar.getSchemes();
        // The first scheme whose PlanBean matches a loaded type is drawn and the loop stops there;
        // null or non-PlanBean objects are skipped.
        for (Calendar.Scheme scheme : schemes) {
            Object obj = scheme.getObj();
            if (obj == null) continue;
            if (!(obj instanceof PlanBean)) continue;
            PlanBean planBean = (PlanBean) obj;
            long typeId = planBean.getTypeId();
            Iterator<PlanType> iterator = planTypes.iterator();
            PlanType targetPlanType = null;
            while (iterator.hasNext()) {
                PlanType planType = iterator.next();
                if (planType.getId() != typeId) continue;
                targetPlanType = planType;
                break;
            }
            if (targetPlanType!=null) {
                drawPlanScheme(planBean, targetPlanType, canvas, calendar, x, y);
                break;
            }
        }
    }

    @Override
    protected boolean onDrawSelected(Canvas canvas, Calendar calendar, int x, int y, boolean hasScheme) {
        // Draws nothing; returning true lets the library still draw the scheme.
        return true;
    }

    @Override
    protected void onDrawText(Canvas canvas, Calendar calendar, int x, int y, boolean hasScheme, boolean isSelected) {
        final int cx = x + mItemWidth / 2;
        canvas.drawText(String.valueOf(calendar.getDay()), cx,
                mTextBaseLine + y - SizeUtils.dp2px(10),
                mSelectTextPaint);
        canvas.drawText(calendar.getLunar(), cx, mTextBaseLine + y, mOtherMonthLunarTextPaint);
        // The selected paint is drawn over the whole area of every cell after its text, not only
        // the selected one, so what shows depends on that paint's style and color.
        canvas.drawRect(x, y, x + mItemWidth, y + mItemHeight, mSelectedPaint);

        drawSelectIcon(canvas, calendar, x, y);
    }

    /**
     * Draws a strip one text height plus 2dp tall, ending 2dp above the cell bottom and inset 6dp
     * from each side, filled with the type's background color and labeled with its name.
     */
    private void drawPlanScheme(PlanBean planBean, PlanType planType, Canvas canvas, Calendar calendar, int x, int y) {

        //文字高度
        float textH = mSchemeTextPaint.descent() - mSchemeTextPaint.ascent();
        //2dp
        int padding = SizeUtils.dp2px(2);
        mSchemePaint.setColor(planType.getBgColor());
        canvas.drawRect(
                new RectF(
                        x + 3 * padding,
                        y + mItemHeight - textH - 2 * padding,
                        x + mItemWidth - 3 * padding,
                        y + mItemHeight - padding
                ),
                mSchemePaint);
        mSchemeTextPaint.setColor(planType.getColor());
        Iterator<PlanType> iterator = planTypes.iterator();
        while (iterator.hasNext()) {
            PlanType type = iterator.next();
            if (planBean.getTypeId() == type.getId()) {
                canvas.drawText(type.getName(), x + mItemWidth / 2,
                        y + mItemHeight - padding + (mSchemePaint.ascent() - mSchemeTextPaint.descent()) / 2,
                        mSchemeTextPaint);
                break;
            }
        }

    }

    private void drawSelectIcon(Canvas canvas, Calendar calendar, int x,
                                int y) {
        // Schemes may be null here; with no schemes, or none of type 1, the unselected icon is
        // drawn.
        List<Calendar.Scheme> schemes = calendar.getSchemes();
        boolean isSelected = false;
        if (schemes != null) {
            for (Calendar.Scheme scheme : schemes) {
                if (scheme.getType() == 1) {
                    isSelected = true;
                    break;
                }
            }
        }
        if (isSelected) {
            // The icon's left edge is three icon widths and its top two icon heights in from the
            // cell's right and bottom; for a 100px cell and a 20px icon it spans x+40 to x+60 and
            // y+60 to y+80.
            canvas.drawBitmap(selectBitmap, x + mItemWidth - selectBitmap.getWidth() * 3,
                    y + mItemHeight - selectBitmap.getHeight() * 2, paint);
        } else {
            canvas.drawBitmap(unselectBitmap, x + mItemWidth - unselectBitmap.getWidth() * 3,
                    y + mItemHeight - unselectBitmap.getHeight() * 2, paint);
        }
    }
}
