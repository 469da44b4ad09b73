/*
 * Checks VerigateThis, which outlines opaque text in place: a white 10x10 square on a transparent
 * 40x40 bitmap, thickness 3, black outline pixels. The tests cover the disc-shaped reach of the
 * outline, text touching the borders, the inward mode that paints the text's rim instead of its
 * surroundings, and reset.
 */
package uk.ralretec.propaganda;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.graphics.Bitmap;
import android.graphics.Color;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class VerigateTextTest {

    /**
     * The tests expect outline pixels to be black, and none of them sets an outline colour.
     */
    private static final int OUTLINE = Color.BLACK;
    private VerigateText verigate;

    @Before
    public void start() throws Exception {
        Singletons.renew(VerigateText.class);
        verigate = VerigateText.getInstance();
        // Every test outlines at thickness 3 unless it changes this.
        verigate.setVerigationThickness(3);
    }

    // A transparent 40x40 bitmap with white text: the square from (15,15) to (24,24).
    private static Bitmap text() {
        Bitmap text = Bitmap.createBitmap(40, 40, Bitmap.Config.ARGB_8888);
        text.eraseColor(Color.TRANSPARENT);
        for (int y = 15; y < 25; y++) {
            for (int x = 15; x < 25; x++) {
                text.setPixel(x, y, Color.WHITE);
            }
        }
        return text;
    }

    @Test
    public void outlineIsADiscAroundTheTextsEdge() {
        Bitmap text = text();
        // Two rows above the square, in the outline's reach, is a pixel of the colour the outline
        // must skip; the last assertion checks that it is not painted.
        text.setPixel(20, 13, verigate.getNotThisColor());
        Bitmap out = verigate.VerigateThis(text);

        // The same bitmap comes back, so the input is changed in place.
        assertSame(text, out);
        assertEquals(Color.WHITE, out.getPixel(15, 15));
        assertEquals(Color.WHITE, out.getPixel(20, 20));
        // x 12 is 3 left of the edge at 15, so it is outlined; x 11 is 4 away and stays
        // transparent.
        assertEquals(OUTLINE, out.getPixel(12, 20));
        assertEquals(Color.TRANSPARENT, out.getPixel(11, 20));
        // a disc, not a square: (13,13) is within 3 of the corner, (12,12) is not
        assertEquals(OUTLINE, out.getPixel(13, 13));
        assertEquals(Color.TRANSPARENT, out.getPixel(12, 12));
        assertTrue(out.getPixel(20, 13) != OUTLINE);
    }

    @Test
    public void textOnTheBordersIsKeptAndOutlined() {
        // a white bar from x 0 to 9 down the whole height: first and last rows, left column, corners
        Bitmap text = Bitmap.createBitmap(40, 40, Bitmap.Config.ARGB_8888);
        text.eraseColor(Color.TRANSPARENT);
        for (int y = 0; y < 40; y++) {
            for (int x = 0; x < 10; x++) {
                text.setPixel(x, y, Color.WHITE);
            }
        }
        // Outlining must not fail or drop text where the reach would pass the bitmap's edges.
        Bitmap out = verigate.VerigateThis(text);

        assertEquals(Color.WHITE, out.getPixel(0, 0));
        assertEquals(Color.WHITE, out.getPixel(9, 39));
        // Column 9 is the bar's last, so the outline reaches x 12 on the first and last rows as
        // well, while x 13 is 4 away and stays clear.
        assertEquals(OUTLINE, out.getPixel(12, 0));
        assertEquals(OUTLINE, out.getPixel(12, 39));
        assertEquals(Color.TRANSPARENT, out.getPixel(13, 20));
    }

    @Test
    public void inwardOutlinePaintsTheTextsRimOnly() {
        // Inward mode paints inside the text: on row 20, x 15 to 18 turn black, x 19 stays white
        // and x 14 outside stays transparent.
        verigate.setVerigationIsInwardsFlag(true);
        Bitmap out = verigate.VerigateThis(text());

        assertEquals(OUTLINE, out.getPixel(15, 20));
        assertEquals(OUTLINE, out.getPixel(18, 20));
        assertEquals(Color.WHITE, out.getPixel(19, 20));
        assertEquals(Color.TRANSPARENT, out.getPixel(14, 20));
    }

    @Test
    public void resetRecyclesTheTextAndKeepsInwardOutlining() {
        Bitmap kept = text();
        verigate.setBitmap(kept);
        assertSame(kept, verigate.getBitmap());
        verigate.setTextColour(Color.RED);
        verigate.setBackgroundColour(Color.BLUE);
        // reset(true) recycles the held bitmap and clears it, so getBitmap then returns null.
        verigate.reset(true);
        assertTrue(kept.isRecycled());
        assertNull(verigate.getBitmap());

        verigate.setVerigationIsInwardsFlag(true);
        // Outlining still works after reset: on row 20 the rim at x 16 is black, the middle stays
        // white and x 13 outside is untouched.
        Bitmap out = verigate.VerigateThis(text());
        assertEquals(OUTLINE, out.getPixel(16, 20));
        assertEquals(Color.WHITE, out.getPixel(20, 20));
        assertEquals(Color.TRANSPARENT, out.getPixel(13, 20));
    }
}
