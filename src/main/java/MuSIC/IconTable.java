/*
 * The program's 24x24 icons, read from /images24/NAME.png once and kept.
 */
package MuSIC;

import java.net.URL;
import java.util.HashMap;

import javax.swing.ImageIcon;

public class IconTable {

	private static final HashMap<String, ImageIcon> icons = new HashMap<>();

	/**
	 * @return the icon, or null where there is no such resource
	 */
	public static ImageIcon getIcon(String name) {
		if (!icons.containsKey(name)) {
			URL url = IconTable.class.getResource("/images24/" + name + ".png");
			icons.put(name, url == null ? null : new ImageIcon(url));
		}
		return icons.get(name);
	}
}
