/*
 * The reference dialog: the reference's name, its sequence and a table of its annotations.
 */
package MuSIC;

import BrivaTec.ROI;

import Sequences.SequenceExportFormat;

import java.awt.BorderLayout;
import java.awt.Dimension;
import java.awt.Frame;
import java.awt.GridLayout;

import javax.swing.JButton;
import javax.swing.JDialog;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTable;
import javax.swing.JTextArea;
import javax.swing.table.DefaultTableModel;

public class FrmEditRef extends JDialog {

	private final JLabel lblName = new JLabel();
	private final JTextArea txtSequence = new JTextArea(8, 60);
	/**
	 * Three columns and no rows; setRef adds one row per annotation.
	 */
	private final DefaultTableModel annotations = new DefaultTableModel(new Object[] {"Name", "Start", "Stop"}, 0);

	public FrmEditRef(Frame owner, boolean modal) {
		super(owner, "Reference", modal);
		txtSequence.setLineWrap(true);
		txtSequence.setEditable(false);
		JTable table = new JTable(annotations);
		// Every column of a DefaultTableModel reports Object as its class, so removing the Object
		// editor makes all cells read-only.
		table.setDefaultEditor(Object.class, null);
		table.setPreferredScrollableViewportSize(new Dimension(450, 150));
		// Two rows of a GridLayout give the sequence and the table equal halves of the dialog.
		JPanel center = new JPanel(new GridLayout(2, 1));
		center.add(new JScrollPane(txtSequence));
		center.add(new JScrollPane(table));
		JButton btnClose = new JButton("Close");
		btnClose.addActionListener(e -> dispose());
		add(lblName, BorderLayout.NORTH);
		add(center, BorderLayout.CENTER);
		add(btnClose, BorderLayout.SOUTH);
	}

	/**
	 * Rows are appended to those already present; a null annotations array adds none.
	 */
	public void setRef(SequenceExportFormat ref) {
		lblName.setText(ref.name);
		txtSequence.setText(ref.sequence);
		if (ref.annotations != null) {
			for (ROI roi : ref.annotations) {
				annotations.addRow(new Object[] {roi.getName(), roi.getStart(), roi.getStop()});
			}
		}
		// Packing after the content is set sizes the dialog to the name, text area and table.
		pack();
		setLocationRelativeTo(getOwner());
	}
}
