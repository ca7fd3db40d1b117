/*
 * Samples the bounce curve every 0.01 from 0 to 1, with amplitude 0.2 and frequency 15, and checks
 * where it starts, how far it overshoots and where it ends.
 */
package design.app.ui.animation;

import org.junit.Test;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

public class BounceInterpolatorTest {

    @Test
    public void startsAtZeroOvershootsAndSettlesAtOne() {
        BounceInterpolator bounce = new BounceInterpolator(0.2, 15.0);
        float highest = 0;
        // Float steps build up rounding error, so the last sample may stop just short of 1; the
        // end is therefore checked at exactly 1.
        for (float t = 0; t <= 1; t += 0.01f) {
            highest = Math.max(highest, bounce.getInterpolation(t));
        }
        assertEquals(0, bounce.getInterpolation(0), 1e-6);
        // The first peak comes near t≈0.21, where cos(15t) is about −1, giving about 1.35.
        assertTrue(highest > 1.1);
        assertEquals(1, bounce.getInterpolation(1), 0.02);
    }
}
