package unnamed;

/** Evaluates a script's nodes in a scope (ExportTask's evaluator; JsEvaluator is one). */
public interface CodeEvaluator {
    JsValue evaluate(ExportTask scope, JsValue node);
}
