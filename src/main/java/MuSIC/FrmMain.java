/*
 * The main window: the project tree, the status log at its foot, and the File menu that loads a
 * GenBank reference and opens and saves the project file.
 */
package MuSIC;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Dimension;
import java.io.BufferedWriter;
import java.io.File;
import java.io.IOException;
import java.nio.file.Files;

import javax.swing.JFileChooser;
import javax.swing.JFrame;
import javax.swing.JMenu;
import javax.swing.JMenuBar;
import javax.swing.JScrollPane;
import javax.swing.SwingUtilities;
import javax.swing.tree.DefaultTreeModel;

public class FrmMain extends JFrame {

	/**
	 * Kept for the next save; replaced only when an opened file yields a header.
	 */
	private ProjectHeader header = new ProjectHeader();

	public FrmMain() {
		super("Proofs and algorithms");
		setDefaultCloseOperation(EXIT_ON_CLOSE);
		// The first use of TreeNodes runs its static block, which builds this shared tree and its
		// fixed nodes.
		add(new JScrollPane(TreeNodes.tree), BorderLayout.CENTER);
		JScrollPane log = new JScrollPane(Globals.frmStatus);
		log.setPreferredSize(new Dimension(0, 80));
		add(log, BorderLayout.SOUTH);

		JMenu menu = new JMenu("File");
		menu.add("Load GenBank reference...").addActionListener(e -> {
			TreeNodes.nodeRefSeq.loadFromFile();
			showTree();
		});
		menu.add("Open project...").addActionListener(e -> {
			JFileChooser dlg = new JFileChooser();
			if (dlg.showOpenDialog(this) == JFileChooser.APPROVE_OPTION) {
				ProjectHeader opened = openProject(dlg.getSelectedFile());
				// Null comes back both for an unreadable file, which openProject has already
				// logged, and for a readable file with no Header= line, whose Ref= records are
				// still applied.
				if (opened == null) {
					Globals.frmStatus.addLog(dlg.getSelectedFile() + " is not a project file", Color.red);
				} else {
					header = opened;
				}
			}
		});
		menu.add("Save project...").addActionListener(e -> {
			JFileChooser dlg = new JFileChooser();
			if (dlg.showSaveDialog(this) == JFileChooser.APPROVE_OPTION) {
				saveProject(header, dlg.getSelectedFile());
			}
		});
		JMenuBar bar = new JMenuBar();
		bar.add(menu);
		setJMenuBar(bar);
		setSize(600, 500);
		showTree();
	}

	static void saveProject(ProjectHeader header, File file) {
		// The header goes out first, then the reference record; any write error is logged and the
		// file is left as far as it got.
		try (BufferedWriter writer = Files.newBufferedWriter(file.toPath())) {
			header.write(writer);
			TreeNodes.nodeRefSeq.write(writer);
		} catch (IOException ex) {
			Globals.frmStatus.addLog("Error saving " + file + ": " + ex.getLocalizedMessage(), Color.red);
		}
	}

	/**
	 * @return the header read from the file, or null when it has none
	 */
	static ProjectHeader openProject(File file) {
		ProjectHeader header = null;
		try {
			// Each line is routed by its prefix: 7 and 4 are the lengths of Header= and Ref=,
			// other lines are skipped, and a later Header= line replaces an earlier one.
			for (String line : Files.readAllLines(file.toPath())) {
				if (line.startsWith("Header=")) {
					header = ProjectHeader.decodeToProjectHeader(line.substring(7));
				} else if (line.startsWith("Ref=")) {
					NodeReference.decodeToNode(line.substring(4));
				}
			}
		} catch (IOException ex) {
			Globals.frmStatus.addLog("Error opening " + file + ": " + ex.getLocalizedMessage(), Color.red);
			return null;
		}
		// Reached only when the whole file was read.
		showTree();
		return header;
	}

	/** Shows the tree's new structure, all of it expanded. */
	private static void showTree() {
		((DefaultTreeModel) TreeNodes.tree.getModel()).reload();
		// getRowCount grows as rows expand, so the loop also reaches the children revealed by
		// earlier expansions and opens the whole tree.
		for (int row = 0; row < TreeNodes.tree.getRowCount(); row++) {
			TreeNodes.tree.expandRow(row);
		}
	}

	public static void main(String[] args) {
		// The window is built and shown on the event dispatch thread, where Swing components must
		// be created.
		SwingUtilities.invokeLater(() -> {
			Globals.mainForm = new FrmMain();
			Globals.mainForm.setVisible(true);
		});
	}
}
