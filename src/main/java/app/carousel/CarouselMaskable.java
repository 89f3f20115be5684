package app.carousel;

/**
 * Single setter for the horizontal mask amount; this interface fixes no range.
 */
public interface CarouselMaskable {

  /**
   * Sets the mask x percentage.
   *
   * @param maskXPercentage The mask x percentage.
   */
  void setMaskXPercentage(float maskXPercentage);
}
