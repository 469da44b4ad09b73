/*
 * Checks the Dashboard singleton with plain JUnit: the five flags that each style sets, how the
 * three sub-style counters step and wrap, and how the threshold calculating points are cut from
 * the threshold points. Each test reads the state only through getters and setters, starting from
 * a new instance.
 */
package uk.ralretec.propaganda;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;

import org.junit.Before;
import org.junit.Test;

public class DashboardTest {

    private Dashboard dashboard;

    @Before
    public void start() throws Exception {
        // Clearing the static instance before getInstance makes it build a new Dashboard, so
        // values set in one test do not carry into the next.
        Singletons.renew(Dashboard.class);
        dashboard = Dashboard.getInstance();
    }

    /**
     * The leading "" turns every + into string concatenation, so the five flags print as words in
     * a fixed order: banner, slogan, camera, folder, sub-style. One assertEquals then checks all
     * five.
     */
    private String flags() {
        return "" + dashboard.getBannerFlag() + dashboard.getSloganFlag() + dashboard.getCameraFlag()
                + dashboard.getFolderFlag() + dashboard.getSubstyleFlag();
    }

    @Test
    public void eachStyleSetsItsFlags() {
        dashboard.setStyle(1);
        assertEquals("falsetruetruetruetrue", flags());
        dashboard.setStyle(2);
        assertEquals("truetruetruetruetrue", flags());
        dashboard.setStyle(3);
        assertEquals("truetruetruetruetrue", flags());
        dashboard.setStyle(4);
        assertEquals("falsetruetruetruefalse", flags());
        // styles 5 and 6 keep the sub-style flag of the style before
        dashboard.setStyle(5);
        assertEquals("truetruetruetruefalse", flags());
        // Style 3 sets the sub-style flag to true first, so the true expected after style 6 can
        // only be the value carried over.
        dashboard.setStyle(3);
        dashboard.setStyle(6);
        assertEquals("truetruetruetruetrue", flags());
        assertEquals(6, dashboard.getStyle().intValue());
    }

    @Test
    public void subStylesWrapAndSkipZeroWithoutAPicture() {
        // The first call is expected to give 2, so a new Dashboard starts the calm counter at 1.
        // Nine calls reach 10, and the tenth wraps to 1.
        for (int calm = 2; calm <= 10; calm++) {
            dashboard.nextCalmSubStyle();
            assertEquals(calm, dashboard.getCalmSubStyle().intValue());
        }
        dashboard.nextCalmSubStyle();
        assertEquals(1, dashboard.getCalmSubStyle().intValue());
        // Without a picture this counter runs 1, 2 and back to 1.
        dashboard.nextObamaSubStyle();
        dashboard.nextObamaSubStyle();
        assertEquals(2, dashboard.getObamaSubStyle().intValue());
        dashboard.nextObamaSubStyle();
        assertEquals(1, dashboard.getObamaSubStyle().intValue());

        // With a picture the wrap lands on 0 instead of 1: calm goes from 10 to 0 and the other
        // counter from 2 to 0.
        dashboard.setPictureExists(true);
        dashboard.setCalmSubStyle(10);
        dashboard.nextCalmSubStyle();
        assertEquals(0, dashboard.getCalmSubStyle().intValue());
        dashboard.setObamaSubStyle(2);
        dashboard.nextObamaSubStyle();
        assertEquals(0, dashboard.getObamaSubStyle().intValue());
    }

    @Test
    public void touristSubStyleWrapsAtFour() {
        // From a new Dashboard the tourist counter steps 1, 2, 3 and then wraps to 0, so it has
        // four values.
        for (int tourist : new int[] {1, 2, 3, 0}) {
            dashboard.nextTouristSubStyle();
            assertEquals(tourist, dashboard.getTouristSubStyle().intValue());
        }
    }

    @Test
    public void thresholdCalculatingPointsDropTheLastOfMoreThanTwo() {
        // Four points give their first three. Two points give back the same array object, which
        // assertSame checks, rather than a copy.
        dashboard.setOriginalThresholdPints(new int[] {10, 20, 30, 40});
        assertArrayEquals(new int[] {10, 20, 30}, dashboard.getOriginalThresholdCalculatingPoints());
        int[] two = {10, 20};
        dashboard.setOriginalThresholdPints(two);
        assertSame(two, dashboard.getOriginalThresholdCalculatingPoints());
    }
}
