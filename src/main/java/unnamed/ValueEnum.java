package unnamed;

/** A hexadecimal digit, or UNINITIALIZED for anything else. */
public enum ValueEnum {
    UNINITIALIZED, D0, D1, D2, D3, D4, D5, D6, D7, D8, D9, DA, DB, DC, DD, DE, DF
}
