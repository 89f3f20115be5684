/*
 * Starts an asynchronous Glide request scoped to the given context, which loads url and sets the
 * result on imageView.
 */
package app.core;

import android.content.Context;
import android.widget.ImageView;

import com.bumptech.glide.Glide;

/**
 * Loads an image url into a view through Glide, whose model loaders for the url come from the
 * app's Glide module (app.image.ImageModule, declared in the manifest).
 */
public class ImageLoader {
    public static void load(Context context, String url, ImageView imageView) {
        Glide.with(context).load(url).into(imageView);
    }
}
