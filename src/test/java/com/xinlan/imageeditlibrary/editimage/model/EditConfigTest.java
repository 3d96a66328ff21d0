/*
 * Checks that EditConfig's showSticker flag survives a Parcel round trip, for the default value
 * and for false, through both CREATOR and readFromParcel on an existing object.
 */
package com.xinlan.imageeditlibrary.editimage.model;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.os.Parcel;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class EditConfigTest {

    private static Parcel written(EditConfig config) {
        Parcel parcel = Parcel.obtain();
        config.writeToParcel(parcel, 0);
        // Rewinding to position 0 is needed so that reading starts at the first written value
        // rather than after the last one.
        parcel.setDataPosition(0);
        return parcel;
    }

    @Test
    public void showStickerTravelsThroughParcel() {
        // A new EditConfig shows stickers, so true here proves that the default is written and
        // read back.
        assertTrue(EditConfig.CREATOR.createFromParcel(written(new EditConfig())).isShowSticker());

        EditConfig hidden = new EditConfig();
        hidden.setShowSticker(false);
        assertFalse(EditConfig.CREATOR.createFromParcel(written(hidden)).isShowSticker());
        EditConfig read = new EditConfig();
        read.readFromParcel(written(hidden));
        assertFalse(read.isShowSticker());
    }
}
