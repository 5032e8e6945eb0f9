/*
 * A sequence handed to an editor: its name, its letters and its annotations.
 */
package Sequences;

import BrivaTec.ROI;

public class SequenceExportFormat {

	public String name;
	public String sequence;
	public ROI[] annotations;
}
