package unnamed;

/** An enum constant written as a fixed number (its code) when encoded. */
public interface CodedEnum {
    int getCode();
}
