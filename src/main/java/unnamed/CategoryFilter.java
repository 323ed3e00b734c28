package unnamed;

/**
 * Kind 1: keeps the safety-tip categories (TipSet) to show: all of them when no category was
 * asked for, else only the asked one.
 */
public final class CategoryFilter implements ResultCallback9 {
    public final int kind;
    public final String categoryId;

    public CategoryFilter(int kind, String categoryId) {
        this.kind = kind;
        this.categoryId = categoryId;
    }

    @Override
    public Object invoke(Object item) {
        TipSet category = (TipSet) item;
        return categoryId == null || categoryId.isEmpty() || categoryId.equals(category.id);
    }
}
