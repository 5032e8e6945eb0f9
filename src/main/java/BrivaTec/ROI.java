/*
 * A region of interest on the reference: a name, a start and stop position and a colour.
 */
package BrivaTec;

import GenbankFileReader.Annotation;

import java.awt.Color;

public class ROI {

	private String name = "";
	private int start;
	private int stop;
	private Color color = Color.black;

	public String getName() {
		return name;
	}

	public void setName(String Name) {
		name = Name;
	}

	public int getStart() {
		return start;
	}

	public void setStart(int Start) {
		start = Start;
	}

	public int getStop() {
		return stop;
	}

	public void setStop(int Stop) {
		stop = Stop;
	}

	public void setColor(Color Color) {
		color = Color;
	}

	/**
	 * Takes the feature's start and stop, and its key as the name where no qualifier named it.
	 */
	public void set(Annotation annotation) {
		start = annotation.start;
		stop = annotation.stop;
		if (name.isEmpty()) {
			name = annotation.key;
		}
	}

	@Override
	public ROI clone() {
		ROI copy = new ROI();
		copy.name = name;
		copy.start = start;
		copy.stop = stop;
		copy.color = color;
		return copy;
	}
}
