/*
 * Enum with two constants, CLOCK and BUFFER, at ordinals 0 and 1.
 */
package unnamed;

public enum ClockMode {
  CLOCK,
  BUFFER
}
