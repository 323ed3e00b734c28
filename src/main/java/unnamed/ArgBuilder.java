/*
 * Appends objects to the inherited array; build flags that array shared and passes it with its
 * size to ImmutableList2.createFromArray.
 */
package unnamed;

public final class ArgBuilder extends ArrayBuilder {
  public ArgBuilder(int expectedSize) {
    super(expectedSize);
  }

  @Override
  public final ImmutableCollectionBuilder append(Object o){
    this.add(o);
    return this;
  }

  public final ColumnBatch build() {
    this.shared = true;
    Object[] contents = this.contents;
    return ImmutableList2.createFromArray(this.size, contents);
  }
}
