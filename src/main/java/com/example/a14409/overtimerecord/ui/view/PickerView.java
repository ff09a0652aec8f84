/*
 * A vertical wheel picker that draws each string in items on one centered column, sized and faded
 * by its distance from the middle row. Dragging changes scrollOffset, which onTouchEvent clamps to
 * the first and last items and turns into currentPosition. On release, a Timer task posts a
 * message every 10 ms to a Handler on the UI thread, which steps scrollOffset toward the nearest
 * row and redraws. setChecked defers its jump to the next onDraw, and getCurrentPosition returns
 * the requested position while the jump is pending.
 */
package com.example.a14409.overtimerecord.ui.view;

import android.animation.ArgbEvaluator;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.os.Handler;
import android.os.Message;
import android.util.AttributeSet;
import android.util.Log;
import android.view.MotionEvent;
import android.view.View;

import com.jalbedor.world.overtimerecord.R;

import java.util.ArrayList;
import java.util.Timer;
import java.util.TimerTask;

/**
 * 选择器
 */
public class PickerView extends View {
    /**
     * Pixel distance from scrollOffset to the nearest row, fixed on release; the handler covers it
     * in equal steps.
     */
    private float snapOffset;
    private int scrollIndex;
    float itemWeight;
    private ArgbEvaluator colorEvaluator;
    private Timer timer;
    private TimerTask flingTask;
    private Handler handler;
    private int checkedPosition;
    private boolean pendingScroll;
    /**
     * Called on every drag step without a null check, so it must be set through
     * setOnPickerScrollListener before the user drags.
     */
    public ScrollListener scrollListener;

    /**
     * Converts dp to pixels, rounding to nearest: 14 dp at density 2.75 is 38.5, and adding 0.5
     * gives 39.
     */
    public static int dp2px(Context context, float dp) {
        return (int) (0.5f + dp * context.getResources().getDisplayMetrics().density);
    }


    public interface ScrollListener {
        void onScrolled();
    }

    public int getCurrentPosition() {
        if (pendingScroll) {
            currentPosition = checkedPosition;
        }
        return currentPosition;
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        // A cancelled Timer cannot schedule again, so it is dropped here and onAttachedToWindow
        // builds a new one.
        timer.cancel();
        timer = null;
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        if (timer == null) {
            timer = new Timer();
        }
    }

    public PickerView(Context context) {
        super(context);
        init(context);
    }

    /**
     * Paint, timer and handler are created in init, which every constructor calls.
     */
    public PickerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    /**
     * Field initializers run before this, so the dp sizes replace their defaults, and items is
     * still the empty list, which makes currentPosition 0.
     */
    private void init(Context context) {
        minTextSize = dp2px(context, 14f); // 默认最小字号14dp
        maxTextSize = dp2px(context, 22f); // 默认最大字号22dp
        dp2px(context, 100f);

        highlightColor = context.getResources().getColor(R.color.black);
        normalColor = context.getResources().getColor(R.color.picker_other_parts);
        themeColor = context.getResources().getColor(R.color.color_theme);
        currentPosition = items.size() / 2; // 默认为中央
        paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        timer = new Timer();
        // The Handler is created on the UI thread, so messages from the Timer thread are handled
        // there, where invalidate may be called. At the default speed each message moves
        // scrollOffset by a fortieth of snapOffset (20 / 0.5 = 40).
        handler = new Handler() {
            @Override
            public void handleMessage(Message msg) {
                // 未对齐时逐步滑向最近的条目
                if (Math.abs(scrollOffset - (scrollIndex - centerIndex) * itemHeight) / itemHeight > 0.001) {
                    scrollOffset += snapOffset / (20f / scrollSpeed);
                    floatPosition = centerIndex + scrollOffset / itemHeight;
                    invalidate();
                }
            }
        };
    }


    private int currentPosition;

    private int visibleCount = 7;

    private float minTextSize = 20;
    private float maxTextSize = 120;
    private Paint paint;
    private int highlightColor = 0xff0000ff;
    private int currentColor;
    private int normalColor = Color.BLACK;
    private int themeColor = Color.BLACK;
    private float scrollSpeed = 0.5f;
    private ArrayList<String> items = new ArrayList<>();

    private float floatPosition;

    private int centerIndex;

    /**
     * Scroll
     */
    private float scrollOffset = 0;
    private float viewHeight;
    private float viewWidth;
    private float textSize;
    private float itemHeight;
    private float lastTouchY = 0;

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (pendingScroll) {
            // Puts checkedPosition on the middle row using the centerIndex from setData or the
            // previous draw: with five items, setChecked(4) gives scrollOffset of minus two rows.
            scrollOffset = -(checkedPosition - centerIndex) * itemHeight;
            currentPosition = checkedPosition;
            pendingScroll = false;
        }
        centerIndex = items.size() / 2; // 中央曲率最大，两端渐减
        // scrollOffset is in pixels and positive when the content moves down. The item under the
        // middle row is centerIndex minus the offset in whole rows.
        scrollIndex = centerIndex + Math.round(scrollOffset / itemHeight);
        floatPosition = centerIndex + scrollOffset / itemHeight;
        // Center
        paint.setTextAlign(Paint.Align.CENTER);
        paint.setColor(themeColor);

        paint.setStrokeWidth(3);
        this.setBackgroundColor(getResources().getColor(R.color.picker_bg_color));


        canvas.drawLine(0, viewHeight / 2 - itemHeight / 2, viewWidth, viewHeight / 2 - itemHeight / 2, paint);
        canvas.drawLine(0, viewHeight / 2 + itemHeight / 2, viewWidth, viewHeight / 2 + itemHeight / 2, paint);
        //画中间


        paint.setColor(Color.WHITE);
        canvas.drawRect(0, viewHeight / 2 - itemHeight / 2, viewWidth, viewHeight / 2 + itemHeight / 2, paint);

        for (int i = 0; i <= items.size() - 1; i++) {
            colorEvaluator = new ArgbEvaluator();
            if (items.size() % 2 == 0) {
                // Both branches reduce to the item's distance from the middle row. With five items
                // at rest, item 2 gets weight 1, item 3 gets 0.5 and item 4 gets 0.2.
                itemWeight = (float) (1 / (Math.pow(Math.abs(items.size() - i - floatPosition), 2) + 1));
            } else {
                itemWeight = (float) (1 / (Math.pow(Math.abs(items.size() - 1 - i - floatPosition), 2) + 1));
            }
            float fraction = 1.0F;
            if (items.size() % 2 == 0) {
                // Only currentPosition is blended toward highlightColor: at distance 0 the
                // fraction is 1, and at 0.4 rows it is 0.4.
                fraction = 1 - Math.abs(items.size() - i - floatPosition) * 1.5f;
            } else {
                fraction = 1 - Math.abs(items.size() - 1 - i - floatPosition) * 1.5f;
            }
            if (i == currentPosition) {
                currentColor = (int) colorEvaluator.evaluate(fraction, normalColor, highlightColor);
            } else {
                currentColor = normalColor;
            }
            paint.setColor(currentColor);
            // 用 1/(x^2+1) 代表离中心的weight，这样取到的值是非线性，渐减，更好看
            // Weight是0到1
            textSize = minTextSize + (maxTextSize - minTextSize) * itemWeight;
            paint.setAlpha((int) (itemWeight * 255));
            paint.setTextSize(textSize);
            // 将文字基线调整到中央
            Paint.FontMetricsInt fm = paint.getFontMetricsInt();
            // Subtracting the midpoint of top and bottom centers the glyphs on the view's middle;
            // each item is then shifted by its row distance from centerIndex plus scrollOffset.
            float baseline = (float) (viewHeight / 2 - (fm.bottom / 2.0 + fm.top / 2.0));
            // 根据当前偏移量显示
            canvas.drawText(items.get(i), viewWidth / 2, baseline + itemHeight * (i - centerIndex) + scrollOffset,
                    paint);
        }
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        viewHeight = getMeasuredHeight();
        viewWidth = getMeasuredWidth();
        // A row is a seventh of the height plus 25 px, so a 700 px view gives 125 px rows.
        itemHeight = viewHeight / visibleCount + 25;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        final int action = event.getActionMasked();
        switch (action) {
            case MotionEvent.ACTION_DOWN:
                event.getX();
                lastTouchY = event.getY();
                if (flingTask != null) {
                    flingTask.cancel();
                    flingTask = null;
                }
                break;
            case MotionEvent.ACTION_MOVE:
                scrollOffset = scrollOffset + event.getY() - lastTouchY;
                lastTouchY = event.getY();
                invalidate(); // 移动的时候重新绘制
                int maxCount = items.size() / 2;
                // For odd sizes the offset stays within plus or minus maxValue. For even sizes the
                // lower bound is one row higher: with four items and 100 px rows, scrollOffset
                // stays in [-100, 200], which shows item 3 through item 0.
                float maxValue = maxCount * itemHeight;

                // 限制滚动范围，不超过首尾条目
                if (items.size() % 2 == 1) {
                    if (Math.abs(scrollOffset) > maxValue) {
                        if (scrollOffset > 0) {
                            scrollOffset = maxValue;
                        } else {
                            scrollOffset = -maxValue;
                        }
                    }
                } else {
                    if (scrollOffset > maxValue) {
                        scrollOffset = maxValue;
                    }
                    if (scrollOffset < -maxValue + itemHeight) {
                        scrollOffset = -maxValue + itemHeight;
                    }
                }
                floatPosition = centerIndex + scrollOffset / itemHeight;
                scrollIndex = centerIndex + Math.round(scrollOffset / itemHeight);
                // Mirroring scrollIndex around centerIndex gives the item under the middle row: an
                // offset of +1 row means one item earlier.
                currentPosition = centerIndex - (scrollIndex - centerIndex);
                scrollListener.onScrolled();
                break;
            case MotionEvent.ACTION_UP:
                invalidate();
                scrollIndex = centerIndex + Math.round(scrollOffset / itemHeight);
                currentPosition = centerIndex - (scrollIndex - centerIndex);
                Log.e("current", "text:" + items.get(currentPosition) + "\n mCurrentPosition" + currentPosition);
                // Distance to the nearest row: with 100 px rows and scrollOffset 130 the target is
                // 100, so snapOffset is -30, covered in 40 steps of -0.75 px about 10 ms apart.
                snapOffset = Math.round(scrollOffset / itemHeight) * itemHeight - scrollOffset;

                flingTask = new TimerTask() {
                    @Override
                    public void run() {

                        handler.sendEmptyMessage(0);
                    }
                };
                // The task keeps posting every 10 ms until the next touch cancels it; once the
                // offset is aligned, the handler leaves it unchanged.
                timer.schedule(flingTask, 0, 10);
                break;
            default:
                // Other actions, such as ACTION_CANCEL, settle currentPosition and stop any snap
                // without starting a new one.
                scrollIndex = centerIndex + Math.round(scrollOffset / itemHeight);
                currentPosition = centerIndex - (scrollIndex - centerIndex);
                if (flingTask != null) {
                    flingTask.cancel();
                    flingTask = null;
                }
                break;
        }

        return true;
    }

    public void setChecked(int position) {
        pendingScroll = true;
        this.checkedPosition = position;
        invalidate();
    }

    public void setData(ArrayList<String> data) {
        this.items = data;
        centerIndex = items.size() / 2;
        scrollIndex = centerIndex;
        floatPosition = centerIndex;
        scrollOffset = 0;
        invalidate();
    }

    public void setOnPickerScrollListener(ScrollListener listener) {
        this.scrollListener = listener;
    }

    public PickerView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }
}
