/*
 * Models the reference-sequence node of the project tree. It saves itself as one Ascii85-encoded,
 * tab-separated "Ref=" record and rebuilds the node from such a record. It also loads a GenBank
 * file into the reference and the ROI folder, and opens the reference editor on double-click. The
 * load paths write into the static TreeNodes nodes (nodeRefSeq, nodeROIFolder, nodeVector5,
 * nodeVector3), so their results land in those shared nodes whichever instance the call is made
 * on.
 */
package MuSIC;

import Encoders.Ascii85;

import FileDialogs.FileDialog;

import GenbankFileReader.Annotation;
import GenbankFileReader.GenBankFile;
import GenbankFileReader.Qualifier;

import GraphicTreeClass.GraphicTreeNode;

import BrivaTec.ROI;

import Sequences.SequenceExportFormat;

import java.awt.Color;
import java.awt.Image;
import java.io.BufferedWriter;
import java.io.File;
import java.io.IOException;
import java.util.ArrayList;

import javax.swing.Icon;
import javax.swing.ImageIcon;
import javax.swing.JFileChooser;
import javax.swing.filechooser.FileSystemView;
import javax.swing.filechooser.FileView;

import myTools.MyTools;

public class NodeReference extends NodeBaseSeq {

	private static ImageIcon defaultIcon = new ImageIcon(NodeReference.class.getResource("/images24/REF.png"));

	@Override
	public ImageIcon getIcon() {
		ImageIcon icon = IconTable.getIcon("REF");
		// Falls back to the bundled REF.png when IconTable has no "REF" entry; the closed and
		// opened icons reuse this result.
		return icon != null ? icon : defaultIcon;
	}

	@Override
	public ImageIcon getIconClosed() {
		return getIcon();
	}

	@Override
	public ImageIcon getIconOpened() {
		return getIcon();
	}

	/**
	 * decodeToNode sets these from record fields 3 and 4, the same values it gives nodeVector5 and
	 * nodeVector3; loadFromFile resets both to empty.
	 */
	public String leftBorderSeq = "";
	public String rightBorderSeq = "";

	@Override
	public void write(BufferedWriter writer) {
		try {
			// Record fields in order are 0 caption, 1 sequence, 2 empty, 3 nodeVector5 sequence, 4
			// nodeVector3 sequence, 5 empty, and 6 to 8 "0". The empty middle fields survive
			// split("\t") because only trailing empty strings are dropped.
			writer.write("\r\nRef=" + Ascii85.encode(getText() + "\t" + seq + "\t" + "" + "\t" + TreeNodes.nodeVector5.seq + "\t" + TreeNodes.nodeVector3.seq + "\t" + "" + "\t" + "0\t0\t0"));
		} catch (IOException ex) {
			Globals.frmStatus.addLog("Error writing " + getText() + ": " + ex.getLocalizedMessage(), Color.red);
		}
	}

	public NodeReference() {
		super();
		setIconName("REF");
		initNode();
	}

	public NodeReference(String caption) {
		super(caption);
		setIconName("REF");
		initNode();
	}

	public NodeReference(String caption, String Sequence) {
		super(caption, Sequence);
		setIconName("REF");
		initNode();
	}

	public NodeReference(String caption, ImageIcon DefaultIcon) {
		super(caption, DefaultIcon);
		initNode();
	}

	public NodeReference(String caption, ImageIcon DefaultIcon, String Sequence) {
		super(caption, DefaultIcon, Sequence);
		initNode();
	}

	public NodeReference(String caption, Image DefaultIcon) {
		super(caption, DefaultIcon);
		initNode();
	}

	public NodeReference(String caption, Image DefaultIcon, String Sequence) {
		super(caption, DefaultIcon, Sequence);
		initNode();
	}

	@Override
	public void DblClick() {
		// The editor gets this node's sequence and caption plus a clone() of every NodeROI under
		// nodeROIFolder, in child order; with no ROI children, annotations is left unset here.
		FrmEditRef frmRef = new FrmEditRef(Globals.mainForm, true);
		SequenceExportFormat src = new SequenceExportFormat();
		src.sequence = seq;
		src.name = getText();
		NodeROI nodeROI;
		int x = 0;
		ArrayList<GraphicTreeNode> roiNodes; 
		
		roiNodes = GraphicTreeNode.getChildNodes(TreeNodes.nodeROIFolder, NodeROI.class);
		if(roiNodes.size() > 0){
			src.annotations = new ROI[ roiNodes.size()];
			for(GraphicTreeNode roiNode : roiNodes){
				nodeROI = (NodeROI) roiNode;
				src.annotations[x] = nodeROI.getROI().clone();
				x++;
			}
		}
		frmRef.setRef(src);
		frmRef.setVisible(true);
	}

	@Override
	public void initNode() {
		setPrefix("Ref_");
		mMovable = false;
	}

	@Override
	protected String getDefaultKey() {
		return "RefSeq";
	}

	public void loadFromFile() {
		JFileChooser dlg = new JFileChooser();				
		dlg.setFileView(new FileView() {
			@Override
            public Icon getIcon(File f) {
                return FileSystemView.getFileSystemView().getSystemIcon(f);
            }
        });
		GenBankFile reader;
		ROI roi;
		NodeROI newROI;
		File file; // hold final sequence file		
		String lKey;
		dlg.setMultiSelectionEnabled(true);							
		dlg.setFileFilter(FileDialog.generateFilter("Genbank Compatible Files","plt","gbk","gb"));

		if (dlg.showOpenDialog(Globals.mainForm) == JFileChooser.APPROVE_OPTION) {

			file = dlg.getSelectedFile(); // gets a single selection
			if (file != null) {
				reader = GenBankFile.loadGBFile(file);
				if (reader.loaded()) {
					// After a successful load, the ROI folder is emptied, the reference is
					// replaced and the borders and vector sequences are cleared. Each GenBank
					// feature then becomes a NodeROI, and the vector nodes are added last so they
					// follow the feature nodes.
					TreeNodes.nodeROIFolder.removeAllChildren();
					TreeNodes.nodeRefSeq.setText(reader.getName());
					TreeNodes.nodeRefSeq.setSequence(reader.getSequence());
					TreeNodes.nodeRefSeq.leftBorderSeq = "";
					TreeNodes.nodeRefSeq.rightBorderSeq = "";
					TreeNodes.nodeVector5.setSequence("");
					TreeNodes.nodeVector3.setSequence("");
					for (Annotation annotation : reader.features) {
						roi = new ROI();
						newROI = new NodeROI(roi);
						newROI.setTreeKey("ROI_1");
						newROI.parentKey = "ORFFolder";
						for (Qualifier qualifier : annotation.qualifiers) {
							// Qualifier keys are compared case-insensitively; roi.set(annotation)
							// is applied after the qualifiers.
							lKey = qualifier.key.toLowerCase();
							if (lKey.equals("label")) {
								roi.setName(qualifier.value);
							} else if (lKey.equals("plot_color") || lKey.equals("color")) {
								roi.setColor(MyTools.intToColor(qualifier.value));
							}
						}
						roi.set(annotation);
						TreeNodes.nodeROIFolder.add(newROI);						
					}
					TreeNodes.nodeROIFolder.add(TreeNodes.nodeVector5);
					TreeNodes.nodeROIFolder.add(TreeNodes.nodeVector3);
				}
			}
		}

	}

	/**
	 * Restores the reference sequence, vector ends and an optional ROI from an
	 * encoded entry.
	 *
	 * @param EncodedString
	 */
	public static void decodeToNode(String EncodedString) {
		// Expects the layout write produces, with field 2 as ROI sequence, 5 ROI name, 6 start, 7
		// stop and 8 color. With fewer than five fields only the change notification happens.
		String[] Entries = Ascii85.decode(EncodedString).split("\t");
		ROI roi;
		NodeROI newROI;
		if (Entries.length > 4) {
			TreeNodes.nodeRefSeq.setText(Entries[0]);
			TreeNodes.nodeRefSeq.setSequence(Entries[1]);
			TreeNodes.nodeRefSeq.leftBorderSeq = Entries[3];
			TreeNodes.nodeRefSeq.rightBorderSeq = Entries[4];
			TreeNodes.nodeVector5.setSequence(Entries[3]);
			TreeNodes.nodeVector3.setSequence(Entries[4]);
			// An ROI is built only when field 2 is non-empty or both start and stop are non-zero.
			// For example, fields 6 "12" and 7 "480" create one, while a record from write (empty
			// field 2, "0" and "0") does not. Non-numeric fields 6 or 7 make parseInt throw
			// NumberFormatException.
			if (Entries[2].length() > 0 || (Entries.length > 7 && Integer.parseInt(Entries[6]) != 0 && Integer.parseInt(Entries[7]) != 0)) {
				roi = new ROI();
				newROI = new NodeROI(roi);
				newROI.setTreeKey("ROI_1");
				newROI.parentKey = "ORFFolder";
				if (Entries[2].length() > 0) {
					newROI.setSequence(Entries[2]);
				}
				if (Entries.length > 5) {
					roi.setName(Entries[5]);
				}
				if (Entries.length > 6) {
					roi.setStart(Integer.parseInt(Entries[6]));
				}
				if (Entries.length > 7) {
					roi.setStop(Integer.parseInt(Entries[7]));
				}
				if (Entries.length > 8) {
					roi.setColor(MyTools.intToColor(Entries[8]));
				}
				TreeNodes.nodeROIFolder.add(newROI);
			}
		}

		TreeNodes.tree.notifyNodeChanged(TreeNodes.nodeRefSeq);
	}
}
