package unnamed;

/** What a tree walk's transform step yields for one node. */
public class NodeResult {
}
