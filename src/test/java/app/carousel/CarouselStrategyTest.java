/*
 * Checks reverseProgress as (value - start) / (end - start). For example, 2.5 between 0 and 10
 * gives 0.25 and 15 gives 1.5. With start 10 and end 0, 7.5 gives (7.5 - 10) / (0 - 10) = 0.25.
 */
package app.carousel;

import static org.junit.Assert.assertEquals;

import org.junit.Test;

/** reverseProgress: 0 at start, 1 at end, linear and unclamped either way round. */
public class CarouselStrategyTest {
    @Test
    public void reverseProgressRunsFromStartToEndUnclamped() {
        assertEquals(0f, CarouselStrategy.reverseProgress(0f, 0f, 10f), 1e-6f);
        assertEquals(1f, CarouselStrategy.reverseProgress(10f, 0f, 10f), 1e-6f);
        assertEquals(0.25f, CarouselStrategy.reverseProgress(2.5f, 0f, 10f), 1e-6f);
        assertEquals(1.5f, CarouselStrategy.reverseProgress(15f, 0f, 10f), 1e-6f);
        assertEquals(-0.5f, CarouselStrategy.reverseProgress(-5f, 0f, 10f), 1e-6f);
        assertEquals(0.25f, CarouselStrategy.reverseProgress(7.5f, 10f, 0f), 1e-6f);
    }
}
