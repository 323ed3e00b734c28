package unnamed;

import android.os.Bundle;

/**
 * Base of the media ratings (StarRating); a rating is written to a bundle under its type tag. In
 * its request-handle role, finished is set once the request it stands for has completed.
 */
public abstract class Handle {
    /** The bundle key of a rating's type tag. */
    public static final String KEY_RATING_TYPE = Integer.toString(0, 36);

    /** Request-handle role: set once the request has completed, whatever the outcome. */
    public boolean finished;

    /** Whether a rating value has been set. */
    public abstract boolean isRated();

    /** The rating as a bundle. */
    public abstract Bundle toBundle();
}
