package unnamed;

public interface Resettable2 {
  /**
   * Hands the implementation the PageSource it is to work with.
   */
  public void attach(PageSource pageSource);

  /**
   * Resets resettable state.
   */
  public void reset();
}
