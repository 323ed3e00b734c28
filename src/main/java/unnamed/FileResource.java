/*
 * Abstract FileNode subtype built from a file path, adding nothing.
 */
package unnamed;

import java.io.File;

public abstract class FileResource extends FileNode {
	public FileResource(File filePath) {
		super(filePath);
	}
}
