/*
 * A region of interest in the ROI folder; the tree shows its ROI's name.
 */
package MuSIC;

import BrivaTec.ROI;

public class NodeROI extends NodeBaseSeq {

	private final ROI roi;

	public NodeROI(ROI roi) {
		super();
		this.roi = roi;
	}

	public ROI getROI() {
		return roi;
	}

	@Override
	public String getText() {
		return roi.getName();
	}
}
