package unnamed;

/**
 * The component made from the automation engine and the statement cache it works with.
 */
public final class ProcessorHolder {
    public final AutomationEngine engine;
    public final SQLStatementCache statements;

    public ProcessorHolder(AutomationEngine engine, SQLStatementCache statements) {
        this.engine = engine;
        this.statements = statements;
    }
}
