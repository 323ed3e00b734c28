package unnamed;

import java.io.File;
import java.util.ArrayDeque;

public final class FileTreeIterator extends AbstractIterator {

  /**
   * Intermediate stack used for files iteration. For each directory in this stack its walker is
   * stored.
   */
  public final ArrayDeque<FileNode> stack;

  public final FileTreeOptions options;

  /** Creates a file tree iterator starting from the options' start file. */
  public FileTreeIterator(FileTreeOptions options) {
    super();
    this.options = options;
    this.stack = new ArrayDeque<>();
    File start = (File) options.start;
    if (start.isDirectory()) {
      // A directory start gets a walker; a plain file is wrapped so it is reported once.
      stack.push(createWalker(start));
    } else if (start.isFile()) {
      stack.push(new SingleFileWalker(start));
    } else {
      // A start that is neither a directory nor a file, such as a missing path, gives an empty
      // iteration. State 2 marks the iterator done.
      state = 2;
    }
  }

  @Override
  public final void computeNext() {
    File file = computeFile();
    // Files the options' filter turns down are skipped.
    while (file != null && !options.accepts(file)) {
      file = computeFile();
    }
    if (file != null) {
      nextValue = file;
      // State 1 marks nextValue as ready to be returned.
      state = 1;
    } else {
      state = 2;
    }
  }

  /** Walks the stack until the next file to report is found, or returns null when exhausted. */
  private File computeFile() {
    while (true) {
      FileNode node = stack.peek();
      if (node == null) {
        return null;
      }

      File file = node.step();
      if (file == null) {
        // An exhausted walker is popped, and its parent walker resumes.
        stack.pop();
        continue;
      } else if (file.equals(node.root) || !file.isDirectory() || stack.size() >= Integer.MAX_VALUE) {
        return file;
      } else {
        stack.push(createWalker(file));
      }
    }
  }

  public final FileWalker createWalker(File file) {
    int ordinal = ((WalkMode) options.direction).ordinal();
    // Ordinal 0 uses DirectoryWalker and 1 uses BottomUpWalker. Any other direction throws.
    if (ordinal != 0) {
      if (ordinal == 1) {
        return new BottomUpWalker(file);
      }
      // Unexpected to happen.
      Logger2.unreachable();
      return null;
    }
    return new DirectoryWalker(file);
  }
}
