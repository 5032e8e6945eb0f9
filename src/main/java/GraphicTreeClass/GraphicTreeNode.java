/*
 * A node of a GraphicTree: a label, an optional icon, and the keys that place it in the project.
 * Subclasses override initNode, DblClick and getDefaultKey.
 */
package GraphicTreeClass;

import java.awt.Image;
import java.util.ArrayList;

import javax.swing.ImageIcon;
import javax.swing.tree.DefaultMutableTreeNode;

public class GraphicTreeNode extends DefaultMutableTreeNode {

	private String text = "";
	private ImageIcon icon;
	protected String iconName = "";
	protected String prefix = "";
	protected String treeKey = "";
	public String parentKey = "";
	protected boolean mMovable = true;

	public GraphicTreeNode() {
	}

	public GraphicTreeNode(String caption) {
		text = caption;
	}

	public GraphicTreeNode(String caption, ImageIcon DefaultIcon) {
		text = caption;
		icon = DefaultIcon;
	}

	public GraphicTreeNode(String caption, Image DefaultIcon) {
		this(caption, new ImageIcon(DefaultIcon));
	}

	public String getText() {
		return text;
	}

	public void setText(String caption) {
		text = caption;
	}

	public ImageIcon getIcon() {
		return icon;
	}

	public ImageIcon getIconClosed() {
		return icon;
	}

	public ImageIcon getIconOpened() {
		return icon;
	}

	public void setIconName(String name) {
		iconName = name;
	}

	public void setPrefix(String Prefix) {
		prefix = Prefix;
	}

	public void setTreeKey(String key) {
		treeKey = key;
	}

	public void initNode() {
	}

	public void DblClick() {
	}

	protected String getDefaultKey() {
		return "";
	}

	@Override
	public String toString() {
		return getText();
	}

	/**
	 * @return the direct children of parent that are instances of type, in child order
	 */
	public static ArrayList<GraphicTreeNode> getChildNodes(GraphicTreeNode parent, Class<?> type) {
		ArrayList<GraphicTreeNode> nodes = new ArrayList<>();
		for (int x = 0; x < parent.getChildCount(); x++) {
			if (type.isInstance(parent.getChildAt(x))) {
				nodes.add((GraphicTreeNode) parent.getChildAt(x));
			}
		}
		return nodes;
	}
}
