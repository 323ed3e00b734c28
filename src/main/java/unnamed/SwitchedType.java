package unnamed;

/**
 * The fifteen kinds a switch in the code picks its case by (see {@link SwitchedTypeMap}: kinds 8 to
 * 10 have no case there). Nothing in the code names a kind, so they go by their number.
 */
public enum SwitchedType {
    KIND_0, KIND_1, KIND_2, KIND_3, KIND_4, KIND_5, KIND_6, KIND_7,
    KIND_8, KIND_9, KIND_10, KIND_11, KIND_12, KIND_13, KIND_14
}
