/*
 * The project tree and its fixed nodes: the reference, and the ROI folder that holds the ROI nodes
 * and the 5' and 3' vector sequences.
 */
package MuSIC;

import GraphicTreeClass.GraphicTree;
import GraphicTreeClass.GraphicTreeNode;

public class TreeNodes {

	public static GraphicTreeNode root = new GraphicTreeNode("Project");
	public static NodeReference nodeRefSeq = new NodeReference("Reference");
	public static GraphicTreeNode nodeROIFolder = new GraphicTreeNode("ROI");
	public static NodeBaseSeq nodeVector5 = new NodeBaseSeq("5' Vector");
	public static NodeBaseSeq nodeVector3 = new NodeBaseSeq("3' Vector");
	public static GraphicTree tree;

	static {
		nodeROIFolder.setTreeKey("ORFFolder");
		root.add(nodeRefSeq);
		root.add(nodeROIFolder);
		nodeROIFolder.add(nodeVector5);
		nodeROIFolder.add(nodeVector3);
		tree = new GraphicTree(root);
	}
}
