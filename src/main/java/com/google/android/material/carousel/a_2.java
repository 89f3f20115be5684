package com.google.android.material.carousel;

/**
 * The keyline state a carousel strategy creates. Material's own KeylineState is package-private,
 * so no public class fits, and nothing calls app.carousel.CarouselStrategy.createState.
 */
public final class a_2 {
}
