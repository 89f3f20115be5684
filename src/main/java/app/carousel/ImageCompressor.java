package app.carousel;

/**
 * The carousel size a strategy is handed. Material's own type for it is package-private, so no
 * public class fits, and nothing calls createState.
 */
public final class ImageCompressor {
}
