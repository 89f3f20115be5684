package app.carousel;

import android.view.View;

import androidx.annotation.NonNull;

public abstract class CarouselStrategy {

  public abstract com.google.android.material.carousel.a_2 createState(
      @NonNull ImageCompressor availableCarouselSize, @NonNull View child);

  /**
   * Gives 0 at start and 1 at end, unclamped. Example: start 0, end 10, value 2.5 gives 0.25.
   */
  public static float reverseProgress(float value, float start, float end) {
    return 1f - ((value - end) / (start - end));
  }
}
