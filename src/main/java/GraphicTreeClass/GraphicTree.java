/*
 * A JTree of GraphicTreeNodes: shows each node's own icon and calls its DblClick on a double-click.
 */
package GraphicTreeClass;

import java.awt.Component;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;

import javax.swing.ImageIcon;
import javax.swing.JTree;
import javax.swing.tree.DefaultTreeCellRenderer;
import javax.swing.tree.DefaultTreeModel;
import javax.swing.tree.TreePath;

public class GraphicTree extends JTree {

	public GraphicTree(GraphicTreeNode root) {
		super(new DefaultTreeModel(root));
		// The renderer first lets the default renderer set the label text from the node's toString
		// and the stock icons, then swaps in the node's own icon only when it has one.
		setCellRenderer(new DefaultTreeCellRenderer() {
			@Override
			public Component getTreeCellRendererComponent(JTree tree, Object value, boolean selected, boolean expanded, boolean leaf, int row, boolean hasFocus) {
				super.getTreeCellRendererComponent(tree, value, selected, expanded, leaf, row, hasFocus);
				GraphicTreeNode node = (GraphicTreeNode) value;
				// Leaves take getIcon, expanded parents getIconOpened and collapsed parents
				// getIconClosed.
				ImageIcon icon = leaf ? node.getIcon() : expanded ? node.getIconOpened() : node.getIconClosed();
				if (icon != null) {
					setIcon(icon);
				}
				return this;
			}
		});
		addMouseListener(new MouseAdapter() {
			@Override
			public void mouseClicked(MouseEvent e) {
				// The path is null when the click misses every row, so a double-click on empty
				// space calls nothing.
				TreePath path = getPathForLocation(e.getX(), e.getY());
				if (e.getClickCount() == 2 && path != null) {
					((GraphicTreeNode) path.getLastPathComponent()).DblClick();
				}
			}
		});
	}

	/**
	 * Call after changing a node's text or icon so the row is measured and painted again; the cast
	 * holds because the constructor installed a DefaultTreeModel.
	 */
	public void notifyNodeChanged(GraphicTreeNode node) {
		((DefaultTreeModel) getModel()).nodeChanged(node);
	}
}
