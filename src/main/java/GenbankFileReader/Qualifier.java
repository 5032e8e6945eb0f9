/*
 * A feature qualifier of a GenBank file, such as /label="lacZ".
 */
package GenbankFileReader;

public class Qualifier {

	public String key;
	public String value;

	public Qualifier(String key, String value) {
		this.key = key;
		this.value = value;
	}
}
