/*
 * Wraps a timeline and rewrites ids on the way out. A window whose uid equals originalId is
 * reported with the default window id. A period whose id or uid equals placeholderId is reported
 * as the shared PLACEHOLDER_ID. getIndexOfPeriod maps PLACEHOLDER_ID back to placeholderId, so a
 * uid from getUidOfPeriod can be looked up again.
 */
package unnamed;

import java.util.Objects;

public final class PlaceholderTimeline extends ForwardingTimeline {

  /**
   * This is a plain Object, so it is equal only to itself.
   */
  public static final Object PLACEHOLDER_ID = new Object();

  public final Object originalId;
  public final Object placeholderId;

  public PlaceholderTimeline(Timeline timeline, Object originalId, Object placeholderId) {
    super(timeline);
    this.originalId = originalId;
    this.placeholderId = placeholderId;
  }

  @Override
  public TimelineWindow getWindow(int windowIndex, TimelineWindow window, long defaultPositionProjectionUs) {
    timeline.getWindow(windowIndex, window, defaultPositionProjectionUs);
    if (Objects.equals(window.uid, originalId)) {
      window.uid = TimelineWindow.DEFAULT_ID;
    }
    return window;
  }

  @Override
  public Period getPeriod(int periodIndex, Period period, boolean setIds) {
    timeline.getPeriod(periodIndex, period, setIds);
    // The period id is replaced only when setIds is true.
    if (Objects.equals(period.id, placeholderId) && setIds) {
      period.id = PLACEHOLDER_ID;
    }
    return period;
  }

  @Override
  public int getIndexOfPeriod(Object uid) {
    // This is an identity check, so only the PLACEHOLDER_ID instance is translated. When
    // placeholderId is null, the uid passes through unchanged.
    if (PLACEHOLDER_ID == uid && placeholderId != null) {
      uid = placeholderId;
    }
    return timeline.getIndexOfPeriod(uid);
  }

  @Override
  public Object getUidOfPeriod(int periodIndex) {
    Object uid = timeline.getUidOfPeriod(periodIndex);
    return Objects.equals(uid, placeholderId) ? PLACEHOLDER_ID : uid;
  }
}
