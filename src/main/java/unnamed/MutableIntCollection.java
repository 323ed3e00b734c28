package unnamed;

/** A list of ints that can be read and appended to without boxing. */
public interface MutableIntCollection extends IndexedList {
    int getInt(int index);

    void addInt(int element);
}
