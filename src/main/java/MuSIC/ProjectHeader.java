/*
 * Holds project-file header metadata: creation fields, user and build are filled from Globals when
 * the object is built. write emits the save-version line followed by a "Header=" line of ten
 * tab-separated, Ascii85-encoded fields. decodeToProjectHeader turns such a line back into a
 * header.
 */
package MuSIC;

import Encoders.Ascii85;

import java.awt.Color;
import java.io.BufferedWriter;
import java.io.File;
import java.io.IOException;

public class ProjectHeader {

	public static final int MUSIC_VERSION_EMPTY_FILE = -1;
	public static final int MUSIC_VERSION_1 = 1;
	public static final int MUSIC_VERSION_2 = 2;
	public static final int MUSIC_VERSION_3 = 3;
	public static final int MUSIC_VERSION_CURRENT = MUSIC_VERSION_2;

	public File currentFile;
	public String createdBy = Globals.userName;
	public String createdDate = Globals.getFormattedDate();
	public String createdTime = Globals.getFormattedTime();
	public String savedBy = "";
	public String savedDate = "";
	public String savedTime = "";
	public String savedBuild = "MuSIC-J." + Globals.getBuild();
	public int SaveVer = MUSIC_VERSION_CURRENT;
	public int compress = 0;
	public int LastClone = 1;
	public int locked = 0;

	/**
	 * Saved user, date and time are stamped on every call, so they reflect the latest write; field
	 * 3 is written from Globals.userName.
	 */
	public void write(BufferedWriter writer) {
		try {
			savedBy = Globals.userName;
			savedDate = Globals.getFormattedDate();
			savedTime = Globals.getFormattedTime();
			writer.write(Globals.MuSICSaveVersion);
			writer.write("\r\n");
			writer.write("Header=" + Ascii85.encode(createdBy //0
			+ "\t" + createdDate //1
			+ "\t" + createdTime //2
			+ "\t" + Globals.userName //3
			+ "\t" + savedDate //4
			+ "\t" + savedTime //5
			+ "\t" + locked //6
			+ "\t" + compress //7
			+ "\t" + SaveVer //8
			+ "\t" + savedBuild));//9
		} catch (IOException ex) {
			Globals.frmStatus.addLog("Error writing header " + ex.getLocalizedMessage(), Color.red);
		}
	}

	/**
	 * Decodes an encoded header entry.
	 *
	 * @param EncodedString
	 * @return the header, or null if the entry has too few fields
	 */
	public static ProjectHeader decodeToProjectHeader(String EncodedString) {
		ProjectHeader OutHeader = new ProjectHeader();
		String[] Entries = Ascii85.decode(EncodedString).split("\t");
		// Only fields 0 to 7 are read back, so SaveVer and savedBuild keep the values a new
		// ProjectHeader gets. A ten-field header from write therefore restores compress from field
		// 7. Non-numeric fields 6 or 7 make parseInt throw NumberFormatException.
		if (Entries.length > 6) { // first 7 are required, compression is optional
			OutHeader.createdBy = Entries[0];
			OutHeader.createdDate = Entries[1];
			OutHeader.createdTime = Entries[2];
			OutHeader.savedBy = Entries[3];
			OutHeader.savedDate = Entries[4];
			OutHeader.savedTime = Entries[5];
			OutHeader.locked = Integer.parseInt(Entries[6]);
			if (Entries.length > 7) { // detect compression
				OutHeader.compress = Integer.parseInt(Entries[7]);
			}
			return OutHeader;
		} else {
			return null;
		}
	}

}
