/*
 * Feeds Ascii85-encoded, tab-separated records straight to NodeReference.decodeToNode and
 * ProjectHeader.decodeToProjectHeader, checking which tree nodes a full reference record fills and
 * that records with too few fields change nothing.
 */
package MuSIC;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import BrivaTec.ROI;

import Encoders.Ascii85;

import GraphicTreeClass.GraphicTreeNode;

import java.util.ArrayList;

import org.junit.Test;

public class ProjectFileTest {

	@Test
	public void refRecordWithROIRestoresNodes() {
		// The ROI folder is static and other tests may have added ROI nodes, so the count before
		// the call is the baseline.
		int before = GraphicTreeNode.getChildNodes(TreeNodes.nodeROIFolder, NodeROI.class).size();
		// In this nine-field record the reference takes pRef and ACGTACGT, the vectors TTAA and
		// CCGG, and the new ROI node GTAC, promoter, 12 and 480.
		NodeReference.decodeToNode(Ascii85.encode("pRef\tACGTACGT\tGTAC\tTTAA\tCCGG\tpromoter\t12\t480\t#FF0000"));
		assertEquals("pRef", TreeNodes.nodeRefSeq.getText());
		assertEquals("ACGTACGT", TreeNodes.nodeRefSeq.seq);
		assertEquals("TTAA", TreeNodes.nodeVector5.seq);
		assertEquals("CCGG", TreeNodes.nodeVector3.seq);
		ArrayList<GraphicTreeNode> rois = GraphicTreeNode.getChildNodes(TreeNodes.nodeROIFolder, NodeROI.class);
		assertEquals(before + 1, rois.size());
		NodeROI node = (NodeROI) rois.get(rois.size() - 1);
		ROI roi = node.getROI();
		assertEquals("GTAC", node.seq);
		assertEquals("promoter", node.getText());
		assertEquals(12, roi.getStart());
		assertEquals(480, roi.getStop());
	}

	@Test
	public void shortRecordsAreRefused() {
		TreeNodes.nodeRefSeq.setText("kept");
		// A four-field record must leave the reference name as set just before.
		NodeReference.decodeToNode(Ascii85.encode("other\tACGT\t\tTT"));
		assertEquals("kept", TreeNodes.nodeRefSeq.getText());
		// A six-field header record must give null.
		assertNull(ProjectHeader.decodeToProjectHeader(Ascii85.encode("me\t2026-01-01\t10:00:00\tme\t2026-01-02\t11:00:00")));
	}
}
