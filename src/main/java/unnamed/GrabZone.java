package unnamed;

/** Where a press lands on a timeline clip: its left trim handle, its right trim handle or its body. */
public enum GrabZone {
    LEFT,
    RIGHT,
    BODY
}
