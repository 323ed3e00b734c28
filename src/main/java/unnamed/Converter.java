/*
 * Single-method contract that maps a ConvertInput to a ConvertOutput.
 */
package unnamed;

public interface Converter {
    ConvertOutput convert(ConvertInput input);
}
