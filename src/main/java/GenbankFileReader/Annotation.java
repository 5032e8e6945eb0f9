/*
 * A feature of a GenBank file: its key (e.g. CDS), the first and last position of its location and
 * its qualifiers.
 */
package GenbankFileReader;

import java.util.ArrayList;

public class Annotation {

	public String key;
	public int start;
	public int stop;
	public ArrayList<Qualifier> qualifiers = new ArrayList<>();
}
