/*
 * Declares two option keys, a String target name and a Class target class, each given null as its
 * third argument.
 */
package unnamed;

public interface TargetConfig extends OptionReader {

    /** Option: camerax.core.target.name */
    CameraOption OPTION_TARGET_NAME = new CameraOption("camerax.core.target.name", String.class, null);

    /** Option: camerax.core.target.class */
    CameraOption OPTION_TARGET_CLASS = new CameraOption("camerax.core.target.class", Class.class, null);
}
