/*
 * Saves a project with FrmMain.saveProject, clears the shared reference and vector nodes, then
 * opens the file again and checks that the reference name, the three sequences and the header's
 * creator, date and time all come back.
 */
package MuSIC;

import static org.junit.Assert.assertEquals;

import java.io.File;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

public class FrmMainTest {

	@Rule
	public TemporaryFolder folder = new TemporaryFolder();

	@Test
	public void savedProjectOpensAsSaved() throws Exception {
		TreeNodes.nodeRefSeq.setText("pUC19");
		TreeNodes.nodeRefSeq.setSequence("ACGTTGCA");
		TreeNodes.nodeVector5.setSequence("GGATCC");
		TreeNodes.nodeVector3.setSequence("GAATTC");
		ProjectHeader header = new ProjectHeader();
		header.createdBy = "alice";
		header.createdDate = "2020-01-02";
		header.createdTime = "10:11:12";
		File file = folder.newFile("project.txt");
		// The values are set on the static TreeNodes, the same nodes saveProject writes and
		// openProject fills.
		FrmMain.saveProject(header, file);

		TreeNodes.nodeRefSeq.setText("changed");
		TreeNodes.nodeRefSeq.setSequence("");
		TreeNodes.nodeVector5.setSequence("");
		TreeNodes.nodeVector3.setSequence("");
		// Blanking the nodes first makes sure the asserted values come from the file and not from
		// what was left in memory.
		ProjectHeader opened = FrmMain.openProject(file);

		assertEquals("pUC19", TreeNodes.nodeRefSeq.getText());
		assertEquals("ACGTTGCA", TreeNodes.nodeRefSeq.seq);
		assertEquals("GGATCC", TreeNodes.nodeVector5.seq);
		assertEquals("GAATTC", TreeNodes.nodeVector3.seq);
		assertEquals("alice", opened.createdBy);
		assertEquals("2020-01-02", opened.createdDate);
		assertEquals("10:11:12", opened.createdTime);
	}
}
