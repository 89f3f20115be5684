/*
 * Base for strategies that build a KeylineState for a carousel child, plus a linear progress
 * helper.
 */
package app.carousel;

import android.view.View;

import androidx.annotation.NonNull;

import com.google.android.material.carousel.Carousel;
import com.google.android.material.carousel.KeylineState;

public abstract class CarouselStrategy {

  public abstract KeylineState createState(
      @NonNull Carousel carousel, @NonNull View child);

  /**
   * Equals (value - start) / (end - start). For example, start 0, end 10 and value 2.5 give 0.25.
   */
  public static float reverseProgress(float value, float start, float end) {
    return 1f - ((value - end) / (start - end));
  }
}
