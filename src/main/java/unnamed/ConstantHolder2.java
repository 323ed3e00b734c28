package unnamed;

public abstract class ConstantHolder2 {

    public static final int VALUE;

    static {
        // Assigned here instead of inline, so reading VALUE also initializes Registry.
        VALUE = 0;
        // Reading the field makes sure Registry is initialized.
        Registry registry = Registry.DEFAULT;
    }
}
