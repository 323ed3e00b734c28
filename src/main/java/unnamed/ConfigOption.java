/*
 * Annotation carrying an int value and a NumberSignMode type that defaults to DEFAULT.
 */
package unnamed;

public @interface ConfigOption {
	 int value();

    NumberSignMode type() default NumberSignMode.DEFAULT;
}
