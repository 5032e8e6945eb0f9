/*
 * Helpers for the program's file dialogs.
 */
package FileDialogs;

import javax.swing.filechooser.FileFilter;
import javax.swing.filechooser.FileNameExtensionFilter;

public class FileDialog {

	/**
	 * Wraps FileNameExtensionFilter, so a file passes when its extension matches one of
	 * extensions, ignoring case, and every directory passes.
	 */
	public static FileFilter generateFilter(String description, String... extensions) {
		return new FileNameExtensionFilter(description, extensions);
	}
}
