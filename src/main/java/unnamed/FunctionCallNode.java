/*
 * A callable script function built from parameter names, a list of body nodes, and the scope it
 * was defined in. execute creates a child of that defining scope, binds the parameters there, and
 * evaluates the body nodes in order until one yields a ReturnValue. The copy constructor
 * duplicates both lists but shares the scope.
 */
package unnamed;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public final class FunctionCallNode extends ScriptObject {
    public final ExportTask scope;
    public final ArrayList bodyNodes;
    public final ArrayList argNames;

    public FunctionCallNode(String name, ArrayList args, List expressionBody, ExportTask exportTask) {
        super(name);
        this.argNames = new ArrayList();
        this.scope = exportTask;

        if (!args.isEmpty()) {
            Iterator it = args.iterator();
            while (it.hasNext()) {
                this.argNames.add(((JsValue) it.next()).stringValue());
            }
        }
        this.bodyNodes = new ArrayList(expressionBody);
    }

    @Override
    public final JsValue execute(ExportTask outer, List args) {
        // The child scope comes from the function's own scope, not the caller's, so names in the
        // body resolve where the function was defined.
        ExportTask inner = this.scope.createChild();
        CodeEvaluator ce = (CodeEvaluator) inner.evaluator;
        for (int ix2 = 0; ix2 < this.argNames.size(); ix2++) {
            if (ix2 < args.size()) {
                // Arguments are evaluated in the caller's scope. Missing arguments bind UNDEFINED,
                // and extra arguments are ignored.
                inner.define((String) this.argNames.get(ix2), ((CodeEvaluator) outer.evaluator).evaluate(outer, (JsValue) args.get(ix2)));
            } else {
                inner.define((String) this.argNames.get(ix2), JsValue.UNDEFINED);
            }
        }

        for (Object node : this.bodyNodes) {
            JsValue astBase = (JsValue) node;
            JsValue result = ce.evaluate(inner, astBase);
            // A RepeatSignal makes the same node evaluate exactly once more. A second RepeatSignal
            // is not retried.
            if (result instanceof RepeatSignal) {
                result = ce.evaluate(inner, astBase);
            }
            if (result instanceof ReturnValue) {
                return ((ReturnValue) result).value;
            }
        }
        return JsValue.UNDEFINED;
    }

    @Override
    public final JsValue copy() {
        return new FunctionCallNode(this);
    }

    public FunctionCallNode(FunctionCallNode node) {
        super(node.name);
        this.argNames = new ArrayList(node.argNames.size());
        this.argNames.addAll(node.argNames);
        this.bodyNodes = new ArrayList(node.bodyNodes.size());
        this.bodyNodes.addAll(node.bodyNodes);
        this.scope = node.scope;
    }
}
