/*
 * Reads a GenBank flat file: the LOCUS name, the features of the FEATURES table and the ORIGIN
 * sequence up to "//".
 */
package GenbankFileReader;

import java.io.File;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class GenBankFile {

	private static final Pattern NUMBER = Pattern.compile("\\d+");

	private String name = "";
	private final StringBuilder sequence = new StringBuilder();
	private boolean loaded = false;
	public ArrayList<Annotation> features = new ArrayList<>();

	public String getName() {
		return name;
	}

	public String getSequence() {
		return sequence.toString();
	}

	/**
	 * @return true when the file was read and held a LOCUS line
	 */
	public boolean loaded() {
		return loaded;
	}

	public static GenBankFile loadGBFile(File file) {
		GenBankFile gb = new GenBankFile();
		String section = "";
		String location = "";
		Annotation feature = null;
		Qualifier qualifier = null;
		try {
			for (String line : Files.readAllLines(file.toPath(), StandardCharsets.ISO_8859_1)) {
				String text = line.trim();
				if (line.startsWith("//")) {
					break;
				} else if (!line.isEmpty() && line.charAt(0) != ' ') {
					// a keyword in the first column starts a section
					String[] words = text.split("\\s+");
					section = words[0];
					if (section.equals("LOCUS") && words.length > 1) {
						gb.name = words[1];
						gb.loaded = true;
					}
				} else if (section.equals("ORIGIN")) {
					gb.sequence.append(text.replaceAll("[^A-Za-z]", ""));
				} else if (section.equals("FEATURES") && !text.isEmpty()) {
					if (line.length() > 5 && line.charAt(5) != ' ') {
						// a feature key in column 6, its location after it
						String[] words = text.split("\\s+", 2);
						feature = new Annotation();
						feature.key = words[0];
						gb.features.add(feature);
						qualifier = null;
						location = "";
						text = words.length > 1 ? words[1] : "";
					}
					if (feature == null) {
						continue;
					}
					if (text.startsWith("/")) {
						String[] pair = text.substring(1).split("=", 2);
						qualifier = new Qualifier(pair[0], pair.length > 1 ? pair[1].replace("\"", "") : "");
						feature.qualifiers.add(qualifier);
					} else if (qualifier != null) {
						qualifier.value += " " + text.replace("\"", "");
					} else {
						// start and stop are the first and last number of the location
						location += text;
						Matcher number = NUMBER.matcher(location);
						if (number.find()) {
							feature.start = feature.stop = Integer.parseInt(number.group());
						}
						while (number.find()) {
							feature.stop = Integer.parseInt(number.group());
						}
					}
				}
			}
		} catch (IOException ex) {
			gb.loaded = false; // unreadable: not loaded
		}
		return gb;
	}
}
