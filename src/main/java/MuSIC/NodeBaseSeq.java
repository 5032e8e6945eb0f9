/*
 * A tree node that holds a DNA sequence: the base of the reference, ROI and vector nodes. Only the
 * reference writes a record, so write does nothing here.
 */
package MuSIC;

import GraphicTreeClass.GraphicTreeNode;

import java.awt.Image;
import java.io.BufferedWriter;

import javax.swing.ImageIcon;

public class NodeBaseSeq extends GraphicTreeNode {

	public String seq = "";

	public NodeBaseSeq() {
		super();
	}

	public NodeBaseSeq(String caption) {
		super(caption);
	}

	public NodeBaseSeq(String caption, String Sequence) {
		super(caption);
		seq = Sequence;
	}

	public NodeBaseSeq(String caption, ImageIcon DefaultIcon) {
		super(caption, DefaultIcon);
	}

	public NodeBaseSeq(String caption, ImageIcon DefaultIcon, String Sequence) {
		super(caption, DefaultIcon);
		seq = Sequence;
	}

	public NodeBaseSeq(String caption, Image DefaultIcon) {
		super(caption, DefaultIcon);
	}

	public NodeBaseSeq(String caption, Image DefaultIcon, String Sequence) {
		super(caption, DefaultIcon);
		seq = Sequence;
	}

	public void setSequence(String Sequence) {
		seq = Sequence;
	}

	public void write(BufferedWriter writer) {
	}
}
