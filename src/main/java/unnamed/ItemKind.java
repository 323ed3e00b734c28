package unnamed;

/** The kinds of item a default list holds, in their default order. */
public enum ItemKind {
    KIND_1,
    KIND_2,
    KIND_3,
    KIND_4,
    KIND_5,
    KIND_6,
    KIND_7
}
