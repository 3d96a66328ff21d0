/*
 * A touch-driven doodle view that draws straight dashed lines from the touch-down point to the
 * finger onto two full-size ARGB bitmaps. While the finger moves, the second layer is rebuilt
 * empty and the current line is drawn there as a preview. On lift or cancel the preview is cleared
 * and the final line goes into the first layer, using the eraser paint in erase mode. onDraw
 * stacks the committed layer and then the preview. Both bitmaps are made in onMeasure, so touches
 * only work after the view has been measured.
 */
package com.xinlan.imageeditlibrary.editimage.view;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.DashPathEffect;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PathEffect;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

/**
 * 图片涂鸦
 */
public class CustomPaintView1 extends View {
    /**
     * MODE_SCALE turns off drawing. MODE_ERASE clears committed pixels along the stroke.
     */
    public static final int MODE_IDLE = 0;
    public static final int MODE_SCALE = 1;
    public static final int MODE_ERASE = 2;
    private Canvas mPaintCanvas = null;
    private Canvas mPaintCanvas2 = null;
    private Bitmap mDrawBit;
    private Bitmap mDrawBit2;
    private Paint mPaint;
    /**
     * Remembers the pen color so that setCurrentMode can restore it after erase mode made the pen
     * transparent.
     */
    private int mColor = Color.RED;
    private float last_x;
    private float last_y;
    /**
     * Anchor of the current line, fixed at touch-down and reused by every move and the final lift.
     */
    private float start_x;
    private float start_y;

    private int mCurrentMode = MODE_IDLE;
    private Paint mEraserPaint;

    public CustomPaintView1(Context context) {
        super(context);
        init(context);
    }

    public CustomPaintView1(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public CustomPaintView1(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    public CustomPaintView1(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        init(context);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        // Both layers are created at the first measure, sized to the measured view, and the committed
        // one again after a detach dropped it. A later size change keeps the old bitmaps.
        if (mDrawBit == null) {
            generatorBit();
        }
        if (mDrawBit2 == null) {
            generatorBit2();
        }
    }

    private void generatorBit() {
        // Needs a measured width and height above zero, since createBitmap throws otherwise; reset
        // and reset2 catch and print that, onMeasure does not.
        mDrawBit = Bitmap.createBitmap(getMeasuredWidth(), getMeasuredHeight(), Bitmap.Config.ARGB_8888);
        mPaintCanvas = new Canvas(mDrawBit);
    }

    private void generatorBit2() {
        mDrawBit2 = Bitmap.createBitmap(getMeasuredWidth(), getMeasuredHeight(), Bitmap.Config.ARGB_8888);
        mPaintCanvas2 = new Canvas(mDrawBit2);
    }

    private void init(Context context) {
        mPaint = new Paint();
        mPaint.setAntiAlias(true);
        mPaint.setColor(Color.RED);
        mPaint.setStrokeJoin(Paint.Join.ROUND);
        mPaint.setStrokeCap(Paint.Cap.ROUND);
        mPaint.setStyle(Paint.Style.STROKE);

        // Dashes are 60 px drawn, then 60 px skipped, starting at phase 0, for both the preview
        // and the committed line.
        PathEffect effect = new DashPathEffect(new float[]{60, 60}, 0);
        mPaint.setPathEffect(effect);
        // 用来擦除的
        mEraserPaint = new Paint();
        mEraserPaint.setAlpha(0);
        // 这个属性是设置paint为橡皮擦重中之重
        mEraserPaint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.DST_IN));
        mEraserPaint.setAntiAlias(true);
        mEraserPaint.setDither(true);
        mEraserPaint.setStyle(Paint.Style.STROKE);
        mEraserPaint.setStrokeJoin(Paint.Join.ROUND);
        mEraserPaint.setStrokeCap(Paint.Cap.ROUND);
        // The eraser width stays 40 px; setWidth changes only the pen.
        mEraserPaint.setStrokeWidth(40);
    }

    /**
     * 设置颜色
     *
     * @param color
     */
    public void setColor(int color) {
        mColor = color;
        mPaint.setColor(color);
    }

    /**
     * 设置画笔宽度
     *
     * @param width
     */
    public void setWidth(float width) {
        mPaint.setStrokeWidth(width);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (mDrawBit != null) {
            // The committed layer is drawn first and the preview on top; a null paint draws each
            // bitmap as it is.
            canvas.drawBitmap(mDrawBit, 0, 0, null);
        }
        if (mDrawBit2 != null) {
            canvas.drawBitmap(mDrawBit2, 0, 0, null);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (mCurrentMode == MODE_SCALE) {
            return false;
        }
        // Super still gets the event for standard click handling, but its result is replaced for
        // down, move, up and cancel; getAction is not masked, so pointer actions from a second
        // finger match no case and keep it.
        boolean isConsume = super.onTouchEvent(event);
        float dx = event.getX();
        float dy = event.getY();
        Path path;
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                start_x = dx;
                start_y = dy;
                last_x = dx;
                last_y = dy;
                // Claiming the down event is what makes the view receive the following move and up
                // events.
                isConsume = true;
                break;
            case MotionEvent.ACTION_MOVE:
                // The preview bitmap is replaced on each move, so only the newest line shows: down
                // at (10,10), move to (50,10), then to (50,80) leaves only the segment
                // (10,10)–(50,80).
                reset2();
                path = new Path();
                path.moveTo(start_x, start_y);
                path.lineTo(dx, dy);
                path.moveTo(dx, dy);
                path.close();
                // The preview always uses the pen, which is transparent in erase mode, so erasing
                // shows no preview line.
                mPaintCanvas2.drawPath(path, mPaint);
                last_x = dx;
                last_y = dy;
                postInvalidate();
                isConsume = true;
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                // Clears the preview first so that it does not stay drawn over the committed line.
                reset2();
                path = new Path();
                path.moveTo(start_x, start_y);
                path.lineTo(dx, dy);
                path.moveTo(dx, dy);
                path.close();
                // In erase mode the 40 px eraser clears the committed layer along the segment
                // instead of drawing on it.
                mPaintCanvas.drawPath(path, mCurrentMode == MODE_ERASE ? mEraserPaint : mPaint);
                isConsume = false;
                break;
        }
        return isConsume;
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        // Only the committed layer is released here; the preview bitmap is kept.
        if (mDrawBit != null && !mDrawBit.isRecycled()) {
            mDrawBit.recycle();
            // Dropped so that the next measure, after the view is attached again, makes a new one.
            mDrawBit = null;
        }
    }

    public void setCurrentMode(int m) {
        mCurrentMode = m;
        // In erase mode the preview pen is transparent. Other modes restore the pen color: the last
        // one given to setColor, red before any.
        if (m == MODE_ERASE) {
            mPaint.setColor(Color.TRANSPARENT);
        } else {
            mPaint.setColor(mColor);
        }
    }

    /**
     * Throws away all committed drawing by recycling the layer and making a blank one at the
     * current measured size, then redraws.
     */
    public void reset() {
        try {
            if (mDrawBit != null && !mDrawBit.isRecycled()) {
                mDrawBit.recycle();
            }
            generatorBit();
            postInvalidate();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void reset2() {
        try {
            if (mDrawBit2 != null && !mDrawBit2.isRecycled()) {
                mDrawBit2.recycle();
            }
            generatorBit2();
            postInvalidate();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Returns the live committed bitmap; a reference taken earlier is recycled by reset or by
     * detaching.
     */
    public Bitmap getPaintBit() {
        return mDrawBit;
    }
}
