/*
 * Checks how TextMaker builds a text block from line bitmaps: which setter puts a new line above
 * or below, what width the block takes and how narrower parts are aligned, with transparent pixels
 * filling the gaps. Each case starts from a 30x10 red block, adds a blue line and checks the
 * result area by area through getPixel.
 */
package uk.ralretec.propaganda;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;

import android.graphics.Bitmap;
import android.graphics.Color;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

/**
 * Native graphics mode is needed so getPixel returns the colours that were actually drawn.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class TextMakerTest {

    private TextMaker maker;

    @Before
    public void start() throws Exception {
        // Clears the singleton so that no block from an earlier test is still held.
        Singletons.renew(TextMaker.class);
        maker = TextMaker.getInstance();
    }

    // A line bitmap of one colour.
    private static Bitmap line(int width, int height, int colour) {
        Bitmap line = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        line.eraseColor(colour);
        return line;
    }

    // Starts a 30x10 red block and adds a 20x5 blue line with the given setter.
    private interface Setter { void add(TextMaker maker, Bitmap line); }

    private Bitmap block(Setter setter) {
        // setmText replaces the whole block, so each call here starts from the same red base
        // whatever came before.
        maker.setmText(line(30, 10, Color.RED));
        setter.add(maker, line(20, 5, Color.BLUE));
        return maker.getText();
    }

    // Every pixel of the area from (left, top) up to (right, bottom) has the colour.
    private static void assertArea(Bitmap block, int left, int top, int right, int bottom, int colour) {
        // Right and bottom are exclusive. The message names the first pixel that fails.
        for (int y = top; y < bottom; y++) {
            for (int x = left; x < right; x++) {
                assertEquals("pixel " + x + "," + y, colour, block.getPixel(x, y));
            }
        }
    }

    @Test
    public void firstLineStartsTheBlockAndSetmTextReplacesIt() {
        Bitmap first = line(30, 10, Color.RED);
        // With no block yet, the first line becomes the block itself; assertSame shows it is not
        // copied.
        maker.setBelowCenteredText(first);
        assertSame(first, maker.getText());
        Bitmap other = line(20, 5, Color.BLUE);
        maker.setmText(other);
        assertSame(other, maker.getText());
    }

    @Test
    public void settTextAndSetbTextStackAtTheNewLinesWidth() {
        // Both setters give the block the new line's width, so the 30-wide red line is cut to 20.
        // The height is 10 + 5 = 15, with blue in rows 0 to 4 for settText and in rows 10 to 14
        // for setbText.
        Bitmap top = block(TextMaker::settText);
        assertEquals(20, top.getWidth());
        assertEquals(15, top.getHeight());
        assertArea(top, 0, 0, 20, 5, Color.BLUE);
        assertArea(top, 0, 5, 20, 15, Color.RED);

        Bitmap bottom = block(TextMaker::setbText);
        assertEquals(20, bottom.getWidth());
        assertArea(bottom, 0, 0, 20, 10, Color.RED);
        assertArea(bottom, 0, 10, 20, 15, Color.BLUE);
    }

    @Test
    public void alignedLinesGoAboveOrBelowAtTheWiderWidth() {
        // These setters keep the wider width, max(30, 20) = 30. Left alignment puts the blue line
        // at x 0 to 19, right alignment at 30 - 20 = 10, and centring at (30 - 20) / 2 = 5,
        // leaving transparent columns on the other side.
        Bitmap belowLeft = block(TextMaker::setBelowLeftText);
        assertEquals(30, belowLeft.getWidth());
        assertEquals(15, belowLeft.getHeight());
        assertArea(belowLeft, 0, 0, 30, 10, Color.RED);
        assertArea(belowLeft, 0, 10, 20, 15, Color.BLUE);
        assertArea(belowLeft, 20, 10, 30, 15, Color.TRANSPARENT);

        Bitmap belowRight = block(TextMaker::setBelowRightText);
        assertArea(belowRight, 0, 10, 10, 15, Color.TRANSPARENT);
        assertArea(belowRight, 10, 10, 30, 15, Color.BLUE);

        Bitmap belowCentred = block(TextMaker::setBelowCenteredText);
        assertArea(belowCentred, 0, 0, 30, 10, Color.RED);
        assertArea(belowCentred, 5, 10, 25, 15, Color.BLUE);
        assertArea(belowCentred, 25, 10, 30, 15, Color.TRANSPARENT);

        Bitmap aboveLeft = block(TextMaker::setAboveLeftText);
        assertArea(aboveLeft, 0, 0, 20, 5, Color.BLUE);
        assertArea(aboveLeft, 20, 0, 30, 5, Color.TRANSPARENT);
        assertArea(aboveLeft, 0, 5, 30, 15, Color.RED);

        Bitmap aboveRight = block(TextMaker::setAboveRightText);
        assertArea(aboveRight, 10, 0, 30, 5, Color.BLUE);
        assertArea(aboveRight, 0, 5, 30, 15, Color.RED);

        Bitmap aboveCentred = block(TextMaker::setAboveCenteredText);
        assertArea(aboveCentred, 0, 0, 5, 5, Color.TRANSPARENT);
        assertArea(aboveCentred, 5, 0, 25, 5, Color.BLUE);
        assertArea(aboveCentred, 0, 5, 30, 15, Color.RED);
    }

    @Test
    public void aWiderLineMovesTheBlockAndCentringRoundsDown() {
        maker.setmText(line(20, 10, Color.RED));
        // Here the new line is the wider one, so the 20-wide red block is moved right by 30 - 20 =
        // 10.
        maker.setBelowRightText(line(30, 5, Color.BLUE));
        Bitmap right = maker.getText();
        assertArea(right, 0, 0, 10, 10, Color.TRANSPARENT);
        assertArea(right, 10, 0, 30, 10, Color.RED);

        maker.setmText(line(20, 10, Color.RED));
        // (31 - 20) / 2 = 5.5 rounds down to 5, so the red sits at x 5 to 24 with five transparent
        // columns on the left and six on the right.
        maker.setAboveCenteredText(line(31, 5, Color.BLUE));
        Bitmap centred = maker.getText();
        assertArea(centred, 0, 5, 5, 15, Color.TRANSPARENT);
        assertArea(centred, 5, 5, 25, 15, Color.RED);
        assertArea(centred, 25, 5, 31, 15, Color.TRANSPARENT);
    }
}
