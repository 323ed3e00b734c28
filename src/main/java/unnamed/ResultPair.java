package unnamed;

public final class ResultPair {
  public final Request2 first;
  public final Runnable second;

  /**
   * Pairs a Request2 with a Response. Both fields are fixed once constructed.
   */
  public ResultPair(Request2 req, Runnable resp) {
    this.first = req;
    this.second = resp;
  }
}
