package unnamed;

import android.os.Bundle;

import java.util.Objects;

/** A rating expressed as the number of stars. */
public final class StarRating extends Handle {
  /**
   * Base-36 keys, so these are "1" and "2".
   */
  public static final String KEY_MAX_STARS = Integer.toString(/* id= */ 1, Character.MAX_RADIX);
  public static final String KEY_STAR_RATING = Integer.toString(/* id= */ 2, Character.MAX_RADIX);

  public final int maxStars;
  public final float starRating;

  /**
   * Creates an unrated rating with the given maximum number of stars.
   *
   * @param maxStars A positive number of maximum stars to define the scale which this rating is
   *     rated from.
   */
  public StarRating(int maxStars) {
    ArgumentChecks.checkArgument("maxStars must be a positive integer", maxStars > 0);
    this.maxStars = maxStars;
    // -1 marks unrated. It lies outside [0, maxStars], so a real rating never equals it.
    this.starRating = -1.0F;
  }

  /**
   * Creates a rating with a number of stars out of a given maximum.
   *
   * @param maxStars The maximum number of stars that can be set.
   * @param starRating A number of stars in the given range.
   */
  public StarRating(int maxStars, float starRating) {
    ArgumentChecks.checkArgument("maxStars must be a positive integer", maxStars > 0);
    // Both ends are included: with maxStars 5, 0 and 5.0 pass and 5.5 fails. NaN fails both
    // comparisons, so it is rejected.
    ArgumentChecks.checkArgument("starRating is out of range [0, maxStars]", starRating >= 0 && starRating <= maxStars);
    this.maxStars = maxStars;
    this.starRating = starRating;
  }

  /** Returns whether a star rating has been set. */
  @Override
  public boolean isRated() {
    return starRating != -1.0F;
  }

  @Override
  public Bundle toBundle() {
    Bundle bundle = new Bundle();
    // Type tag 2 marks this bundle as a star rating.
    bundle.putInt(Handle.KEY_RATING_TYPE, 2);
    bundle.putInt(KEY_MAX_STARS, maxStars);
    bundle.putFloat(KEY_STAR_RATING, starRating);
    return bundle;
  }

  @Override
  public boolean equals(Object obj) {
    if (!(obj instanceof StarRating)) {
      return false;
    }
    StarRating other = (StarRating) obj;
    // Exact float comparison is used. NaN can't reach here because the constructors reject it.
    return maxStars == other.maxStars && starRating == other.starRating;
  }

  @Override
  public int hashCode() {
    return Objects.hash(maxStars, starRating == 0.0F ? 0.0F : starRating);
  }
}
