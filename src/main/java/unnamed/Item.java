package unnamed;

/**
 * A menu: the options or action-mode menu a presenter shows. ItemListener3 hears its open and
 * close; no members of it are used by those listeners.
 */
public class Item {
}
