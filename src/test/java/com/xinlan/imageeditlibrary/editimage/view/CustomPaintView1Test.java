/*
 * Drives CustomPaintView1 with synthetic touch events inside a 400 by 300 activity and reads
 * pixels back, both from the committed bitmap given by getPaintBit and from a full draw of the
 * view. Each test starts with a red pen 10 pixels wide in the starting mode, and most strokes go
 * through line(), which sends down, one move and up. The tests pin down that a drag is previewed
 * on screen but committed only on up, that strokes are straight dashed lines, that colour and
 * width affect later lines only, and how scale mode, erase mode, reset and reattaching behave.
 */
package com.xinlan.imageeditlibrary.editimage.view;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.os.Looper;
import android.view.MotionEvent;
import android.view.ViewGroup;
import android.view.ViewGroup.LayoutParams;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class CustomPaintView1Test {

    private CustomPaintView1 view;

    @Before
    public void placeInScreen() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        view = new CustomPaintView1(activity);
        activity.setContentView(view, new LayoutParams(400, 300));
        view.setWidth(10);
        // Running the queued main-looper work lets layout give the view its 400 by 300 size before
        // any test touches it or reads getWidth.
        shadowOf(Looper.getMainLooper()).idle();
    }

    private boolean touch(int action, float x, float y) {
        // Down time and event time are both 0 and meta state is 0; the result tells whether the
        // view consumed the event.
        return view.dispatchTouchEvent(MotionEvent.obtain(0, 0, action, x, y, 0));
    }

    private void line(float x1, float y1, float x2, float y2) {
        touch(MotionEvent.ACTION_DOWN, x1, y1);
        touch(MotionEvent.ACTION_MOVE, x2, y2);
        touch(MotionEvent.ACTION_UP, x2, y2);
    }

    private Bitmap screen() {
        Bitmap shown = Bitmap.createBitmap(view.getWidth(), view.getHeight(), Bitmap.Config.ARGB_8888);
        view.draw(new Canvas(shown));
        return shown;
    }

    private boolean blank(Bitmap bitmap) {
        // A bitmap counts as blank when it equals a new ARGB_8888 bitmap of the same size, which
        // is fully transparent.
        return bitmap.sameAs(Bitmap.createBitmap(bitmap.getWidth(), bitmap.getHeight(), Bitmap.Config.ARGB_8888));
    }

    @Test
    public void dragDrawsDashedStraightLineCommittedOnUp() {
        assertTrue(touch(MotionEvent.ACTION_DOWN, 10, 50));
        assertTrue(touch(MotionEvent.ACTION_MOVE, 310, 50));
        // The drag already shows red on screen while getPaintBit is still blank, so the stroke is
        // only a preview until the up event.
        assertEquals(Color.RED, screen().getPixel(40, 50));
        assertTrue(blank(view.getPaintBit()));
        touch(MotionEvent.ACTION_UP, 310, 50);
        line(10, 150, 310, 150);

        Bitmap drawn = view.getPaintBit();
        for (int y : new int[]{50, 150}) {
            assertEquals(Color.RED, drawn.getPixel(40, y));
            // Along both lines x 40 and 160 are red but x 100 is transparent, which shows that the
            // stroke is dashed rather than solid.
            assertEquals(Color.TRANSPARENT, drawn.getPixel(100, y));
            assertEquals(Color.RED, drawn.getPixel(160, y));
        }
        assertEquals(Color.TRANSPARENT, drawn.getPixel(40, 100));
    }

    @Test
    public void colourAndWidthApplyToTheNextLine() {
        line(10, 50, 310, 50);
        view.setColor(Color.BLUE);
        view.setWidth(30);
        line(10, 150, 310, 150);

        Bitmap drawn = view.getPaintBit();
        assertEquals(Color.RED, drawn.getPixel(40, 50));
        // At width 10 the red line spans about y 45 to 55, so y 62 stays clear; at width 30 the
        // blue line spans y 135 to 165, so y 162 is blue, while the earlier red line keeps its
        // colour.
        assertEquals(Color.TRANSPARENT, drawn.getPixel(40, 62));
        assertEquals(Color.BLUE, drawn.getPixel(40, 162));
    }

    @Test
    public void scaleModeLeavesTouchUnconsumedAndDrawsNothing() {
        view.setCurrentMode(CustomPaintView1.MODE_SCALE);
        // In scale mode the down event is not consumed, and neither the bitmap nor the drawn view
        // gets any mark.
        assertFalse(touch(MotionEvent.ACTION_DOWN, 10, 50));
        touch(MotionEvent.ACTION_MOVE, 310, 50);
        touch(MotionEvent.ACTION_UP, 310, 50);
        assertTrue(blank(view.getPaintBit()));
        assertTrue(blank(screen()));
    }

    @Test
    public void resetClearsCommittedLines() {
        line(10, 50, 310, 50);
        view.reset();
        assertTrue(blank(view.getPaintBit()));
    }

    @Test
    public void eraseClearsOnlyWhatTheStrokeCrosses() {
        line(10, 50, 310, 50);
        line(10, 150, 310, 150);
        view.setCurrentMode(CustomPaintView1.MODE_ERASE);
        // A vertical erase stroke at x 40 from y 20 to 80 crosses only the first line, so the rest
        // of that line and the whole second line stay red.
        line(40, 20, 40, 80);

        Bitmap drawn = view.getPaintBit();
        assertEquals(Color.TRANSPARENT, drawn.getPixel(40, 50));
        assertEquals(Color.RED, drawn.getPixel(160, 50));
        assertEquals(Color.RED, drawn.getPixel(40, 150));
    }

    @Test
    public void modeChangeKeepsStartingRedPen() {
        view.setCurrentMode(CustomPaintView1.MODE_SCALE);
        view.setCurrentMode(CustomPaintView1.MODE_IDLE);
        line(10, 50, 310, 50);
        assertEquals(Color.RED, view.getPaintBit().getPixel(40, 50));
    }

    @Test
    public void reattachedViewDrawsAgain() {
        line(10, 50, 310, 50);
        ViewGroup parent = (ViewGroup) view.getParent();
        parent.removeView(view);
        // Removing and re-adding the view detaches and reattaches it; idling the looper lays it
        // out again before the next stroke is checked on screen.
        parent.addView(view, new LayoutParams(400, 300));
        shadowOf(Looper.getMainLooper()).idle();
        line(10, 150, 310, 150);
        assertEquals(Color.RED, screen().getPixel(40, 150));
    }
}
