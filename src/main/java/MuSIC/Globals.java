/*
 * Program-wide values: the user, the date and time stamps and build of the project header, the
 * status log and the main window (null until FrmMain.main sets it).
 */
package MuSIC;

import java.time.LocalDate;
import java.time.LocalTime;

import javax.swing.JFrame;

public class Globals {

	public static String userName = System.getProperty("user.name");
	public static String MuSICSaveVersion = "SaveVersion=" + ProjectHeader.MUSIC_VERSION_CURRENT;
	public static FrmStatus frmStatus = new FrmStatus();
	public static JFrame mainForm;

	public static String getFormattedDate() {
		return LocalDate.now().toString();
	}

	public static String getFormattedTime() {
		return LocalTime.now().withNano(0).toString();
	}

	public static String getBuild() {
		return "1";
	}
}
