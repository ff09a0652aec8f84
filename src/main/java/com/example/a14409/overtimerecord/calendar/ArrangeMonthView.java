/*
 * Draws a month grid where each day shows its number, its lunar text and, if one of its schemes
 * carries a PlanBean, a colored bar naming that plan's type. The known types sit in one list,
 * filled on construction and again on any String event from SharedHolder, which the view is
 * registered with only while attached. A bean whose type id is not in the list draws no bar until
 * a reload brings that type in.
 */
package com.example.a14409.overtimerecord.calendar;

import event.bus.core.annotation.Subscribe;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.RectF;

import com.blankj.utilcode.util.SizeUtils;
import com.example.a14409.overtimerecord.entity.DB;
import com.example.a14409.overtimerecord.entity.original.PlanBean;
import com.example.a14409.overtimerecord.entity.original.PlanType;
import com.example.a14409.overtimerecord.common.SharedHolder;
import com.example.a14409.overtimerecord.network.ServerApi;
import com.haibin.calendarview.Calendar;
import com.haibin.calendarview.MonthView;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public class ArrangeMonthView extends MonthView {

    /**
     * Read on every draw and refilled in place by loadPlanTypes; while it is empty, no bar is
     * drawn.
     */
    private List<PlanType> planTypes = new ArrayList<>();

    public ArrangeMonthView(Context context) {
        super(context);
        loadPlanTypes();
    }

    @Override
    protected void initPaint() {
        mSchemeTextPaint.setTextSize(SizeUtils.dp2px(8));
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        // Paired with the unregister on detach, so onEvent is delivered only while the view is
        // attached.
        SharedHolder.instance.register(this);
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        SharedHolder.instance.unregister(this);
    }

    @Override
    protected void onDrawScheme(Canvas canvas, Calendar calendar, int x, int y) {
        List<Calendar.Scheme> schemes = calendar.getSchemes();
        // Only the first scheme whose PlanBean matches a loaded type is drawn; the break keeps
        // later schemes from stacking bars in the same spot.
        for (Calendar.Scheme scheme : schemes) {
            Object obj = scheme.getObj();
            if (obj == null) continue;
            if (!(obj instanceof PlanBean)) continue;
            PlanBean planBean = (PlanBean) obj;
            long typeId = planBean.getTypeId();
            String s = "planTypes----id" + typeId;
            Iterator<PlanType> iterator = planTypes.iterator();
            PlanType targetPlanType = null;
            while (iterator.hasNext()) {
                PlanType planType = iterator.next();
                String s1 = "planTypes----id" + planType.toString();
                if (planType.getId() != typeId) continue;
                targetPlanType = planType;
                String s2 = "planTypes----id  summcess" + planBean.toString();
                String s3 = "planTypes----id  summces1" + planType.toString();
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
        // Fills the whole cell; returning true lets the library go on to draw the scheme on top.
        canvas.drawRect(x, y, x + mItemWidth, y + mItemHeight, mSelectedPaint);
        return true;
    }

    @Override
    protected void onDrawText(Canvas canvas, Calendar calendar, int x, int y, boolean hasScheme, boolean isSelected) {
        final int cx = x + mItemWidth / 2;
        canvas.drawText(String.valueOf(calendar.getDay()), cx,
                mTextBaseLine + y - SizeUtils.dp2px(10),
                mSelectTextPaint);
        canvas.drawText(calendar.getLunar(), cx, mTextBaseLine + y, mOtherMonthLunarTextPaint);
    }

    /**
     * With p = 2dp the bar runs from 3p inside each side, and from text height plus 2p above the
     * cell bottom down to p above it. Example at 2x density (p = 4px), with 40px text in a 100px
     * cell: y+52 to y+96, one text height plus 2dp tall.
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
            // Picks the name of the first loaded type with the bean's id, which is the same type
            // the caller matched.
            if (planBean.getTypeId() == type.getId()) {
                canvas.drawText(type.getName(), x + mItemWidth / 2,
                        y + mItemHeight - padding + (mSchemePaint.ascent() - mSchemeTextPaint.descent()) / 2,
                        mSchemeTextPaint);
                break;
            }
        }

    }

    private void loadPlanTypes() {
        // Both callbacks clear and refill the list rather than replacing it. On error all local
        // types from DB are used; a non-empty server list is appended after the local
        // non-deletable types; an empty or null one leaves only those non-deletable types.
        ServerApi.getPlanTypeList("", new ServerApi.ApiCallback() {
            @Override
            public void onError(String message) {
                planTypes.clear();
                planTypes.addAll(DB.planDao().getAllTypes());
            }

            @Override
            public void onSucces(Object data) {
                List<PlanType> planTypes = new ArrayList<>();
                List<PlanType> newTypes = ((List<PlanType>) data);
                if (newTypes != null && newTypes.size() > 0) {
                    planTypes.addAll(DB.planDao().getNonDeletableTypes());
                    planTypes.addAll(newTypes);
                    ArrangeMonthView.this.planTypes.clear();
                    ArrangeMonthView.this.planTypes.addAll(planTypes);
                } else {
                    ArrangeMonthView.this.planTypes.clear();
                    ArrangeMonthView.this.planTypes.addAll(DB.planDao().getNonDeletableTypes());
                    ArrangeMonthView.this.planTypes.addAll(planTypes);
                }
            }
        });
    }

    @Subscribe
    public void onEvent(String message) {
        // Any String posted, whatever its text, reloads the types.
        loadPlanTypes();

    }
}
