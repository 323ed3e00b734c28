/*
 * Abstract random-access list base that builds its AbstractMutableList parent with false.
 */
package unnamed;

import java.util.RandomAccess;

public abstract class FixedSizeList extends AbstractMutableList implements RandomAccess {
    protected FixedSizeList() {
        super(false);
    }
}
