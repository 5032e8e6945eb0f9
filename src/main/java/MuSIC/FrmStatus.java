/*
 * The status log that the main window shows at its foot: each line in its own colour.
 */
package MuSIC;

import java.awt.Color;

import javax.swing.JTextPane;
import javax.swing.text.BadLocationException;
import javax.swing.text.SimpleAttributeSet;
import javax.swing.text.StyleConstants;
import javax.swing.text.StyledDocument;

public class FrmStatus extends JTextPane {

	public FrmStatus() {
		setEditable(false);
	}

	public void addLog(String text, Color color) {
		SimpleAttributeSet style = new SimpleAttributeSet();
		StyleConstants.setForeground(style, color);
		StyledDocument doc = getStyledDocument();
		try {
			doc.insertString(doc.getLength(), text + "\n", style);
		} catch (BadLocationException ex) {
			// the end of the document is always a valid place
		}
	}
}
