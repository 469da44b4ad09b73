/*
 * Checks WordDynamics, which rotates the positioning style and colour of whichever text, top or
 * bottom, the text chooser selects. Positioning wraps after a number of styles that depends on
 * that text's word count. A rotated colour comes from the tourist palette, starting from an entry
 * set by the Dashboard's tourist sub-style, and insertTextData writes it into the chosen text
 * only.
 */
package uk.ralretec.propaganda;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import org.junit.Before;
import org.junit.Test;

public class WordDynamicsTest {

    private WordDynamics words;

    @Before
    public void start() throws Exception {
        // Both singletons are cleared, because the colour test sets the tourist sub-style on the
        // Dashboard and expects WordDynamics to follow it.
        Singletons.renew(Dashboard.class, WordDynamics.class);
        words = WordDynamics.getInstance();
    }

    @Test
    public void rotatePositioningWrapsAtTheWordCountsNumberOfStyles() {
        words.setWordCountTop(3);
        // With three top words the upper style runs 1 to 8 and the ninth turn wraps to 0, so there
        // are nine positions, and the lower style stays 0.
        for (int style = 1; style <= 8; style++) {
            words.rotatePositioning();
            assertEquals(style, words.getUpperStyle());
        }
        words.rotatePositioning();
        assertEquals(0, words.getUpperStyle());
        assertEquals(0, words.getLowerStyle());

        // false makes the bottom text the one that rotates.
        words.setTextChooser(false);
        words.setWordCountBottom(4);
        words.rotatePositioning();
        assertEquals(1, words.getLowerStyle());
        // With zero bottom words there are four positions: 1, 2 and 3, then back to 0.
        words.setWordCountBottom(0);
        words.rotatePositioning();
        words.rotatePositioning();
        words.rotatePositioning();
        assertEquals(3, words.getLowerStyle());
        words.rotatePositioning();
        assertEquals(0, words.getLowerStyle());
        words.setWordCountBottom(4);
        // Setting the word count moves the lower style to 1 without any rotation, and the upper
        // style is still 0.
        assertEquals(1, words.getLowerStyle());
        assertEquals(0, words.getUpperStyle());
    }

    @Test
    public void rotatedColourLoadsTheTouristPaletteIntoTheChosenTextOnly() {
        // sub-style 0 starts at colour 0: the next one is its entry 1
        words.rotateColor();
        // Only the top text receives the palette entry; the bottom text colour is still 0.
        words.insertTextData();
        assertEquals(-16741486, words.getTopTextColour());
        assertEquals(-15790580, words.getTopVerigationColour());
        assertEquals(6, words.getTopVerigationThickness());
        assertFalse(words.getTopVerigationDirection());
        assertEquals(0, words.getBottomTextColour());

        // sub-style 3 starts at colour 1; three turns go 2, 3 and round to 0
        words.setTextChooser(false);
        // With the bottom text chosen, the top values written above must stay as they were, which
        // the last two assertions check.
        Dashboard.getInstance().setTouristSubStyle(3);
        words.rotateColor();
        words.rotateColor();
        words.rotateColor();
        words.insertTextData();
        assertEquals(-6117842, words.getBottomTextColour());
        assertEquals(-10460406, words.getBottomVerigationColour());
        assertEquals(14, words.getBottomVerigationThickness());
        assertEquals(-16741486, words.getTopTextColour());
        assertEquals(6, words.getTopVerigationThickness());
    }
}
