/*
 * Small conversions shared by the program.
 */
package myTools;

import java.awt.Color;

public class MyTools {

	/**
	 * @param rgb an RGB number as text: decimal, or hex after # or 0x
	 */
	public static Color intToColor(String rgb) {
		return Color.decode(rgb);
	}
}
