/*
 * Checks under Robolectric that WXEntryActivity, started with an intent naming itself, uses the
 * translucent theme and is already finishing once setup() has created, started and resumed it.
 */
package com.calvafen.wxapi;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import com.calvafen.R;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class WXEntryActivityTest {

    @Test
    public void startsUnderTranslucentThemeAndCloses() {
        Intent callback = new Intent(RuntimeEnvironment.getApplication(), WXEntryActivity.class);
        WXEntryActivity activity = Robolectric.buildActivity(WXEntryActivity.class, callback).setup().get();
        assertEquals(R.style.DCloudTranslucentTheme, activity.getThemeResId());
        // True only if finish() was called during setup itself, since the test makes no further
        // lifecycle call before this check.
        assertTrue(activity.isFinishing());
    }
}
