/*
 * Adds five ImageView stars to a horizontal row. Each star's click listener captures its 1-based
 * position and calls setRating. setRating repaints every child and then notifies the callback.
 */
package com.valneria.gogogo.goview;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

/** Five stars; a tap on one fills it and those before it and reports its number (1 to 5). */
public class GoRatingView extends LinearLayout {

    public interface RatingCallback {
        void onRating(View view, int rating);
    }

    public RatingCallback callback;

    public GoRatingView(Context context) {
        this(context, null);
    }

    public GoRatingView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
        for (int i = 1; i <= 5; i++) {
            ImageView star = new ImageView(context);
            star.setImageResource(android.R.drawable.star_big_off);
            // A per-iteration copy of i: a lambda can capture only effectively final locals, and
            // this gives each star its own number.
            int rating = i;
            star.setOnClickListener(v -> setRating(v, rating));
            addView(star);
        }
    }

    public void setRating(View view, int rating) {
        // Child indexes start at 0. With rating 3, children 0, 1 and 2 get star_big_on and
        // children 3 and 4 get star_big_off. A rating of 0 clears all stars, and anything over 5
        // fills all five.
        for (int i = 0; i < getChildCount(); i++) {
            ((ImageView) getChildAt(i)).setImageResource(i < rating ? android.R.drawable.star_big_on : android.R.drawable.star_big_off);
        }
        // The stars are repainted even with no callback. A callback set later is not told the
        // current rating.
        if (callback != null) {
            callback.onRating(view, rating);
        }
    }

    public void setRatingCallback(RatingCallback callback) {
        this.callback = callback;
    }
}
