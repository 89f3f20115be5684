/*
 * Hands out the backend and H5 base addresses from one shared instance, reading them anew on every
 * call, so a property set later takes effect at the next call.
 */
package app.core;

import com.gotoloan.cash.R;
import com.valneria.gogogo.goaplication.GoAalication;

/**
 * The backend and H5 addresses: the values of R.string.base_url and R.string.h5_url, or the
 * system properties "base.url" and "h5.url" where they are set (tests and the start set them).
 */
public class UrlConfig {
    private static final UrlConfig instance = new UrlConfig();

    public static UrlConfig getInstance() {
        return instance;
    }

    public String getBaseUrl() {
        // The resource string is looked up even when the property is set, because it is evaluated
        // as the default argument; this needs GoAalication's context to exist.
        return System.getProperty("base.url", GoAalication.getContext().getString(R.string.base_url));
    }

    public String getH5Url() {
        return System.getProperty("h5.url", GoAalication.getContext().getString(R.string.h5_url));
    }
}
