package unnamed;

public final class ResultPair {
  public final TrackFormat first;
  public final Runnable second;

  /**
   * Pairs a TrackFormat with a Response. Both fields are fixed once constructed.
   */
  public ResultPair(TrackFormat req, Runnable resp) {
    this.first = req;
    this.second = resp;
  }
}
