/*
 * Checks GenBankFile.loadGBFile on a small sample in a temporary file: the LOCUS name, the letters
 * of ORIGIN with numbers and spaces dropped, each feature's key, start and stop and its
 * qualifiers, and that files without a LOCUS line, or that cannot be read, are not loaded.
 */
package GenbankFileReader;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.io.File;
import java.nio.file.Files;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

public class GenBankFileTest {

	@Rule
	public TemporaryFolder folder = new TemporaryFolder();

	private File write(String text) throws Exception {
		File file = folder.newFile();
		Files.writeString(file.toPath(), text);
		return file;
	}

	@Test
	public void readsNameFeaturesAndSequence() throws Exception {
		// The sample has a qualifier running over two lines, a complement and a join location, and
		// a line after // that must be ignored.
		GenBankFile gb = GenBankFile.loadGBFile(write("LOCUS       pTest        20 bp    DNA     circular\n"
			+ "FEATURES             Location/Qualifiers\n"
			+ "     CDS             complement(3..12)\n"
			+ "                     /label=\"lacZ\"\n"
			+ "                     /note=\"a long\n"
			+ "                     note\"\n"
			+ "     misc_feature    join(1..4,15..18)\n"
			+ "ORIGIN\n"
			+ "        1 acgtacgtac gtacgtacgt\n"
			+ "//\n"
			+ "       21 gggg\n"));
		assertTrue(gb.loaded());
		assertEquals("pTest", gb.getName());
		// The line numbers 1 and 21 and the spaces are dropped, and gggg after // never reaches
		// the sequence.
		assertEquals("acgtacgtacgtacgtacgt", gb.getSequence());
		assertEquals(2, gb.features.size());
		Annotation cds = gb.features.get(0);
		assertEquals("CDS", cds.key);
		assertEquals(3, cds.start);
		assertEquals(12, cds.stop);
		assertEquals("label", cds.qualifiers.get(0).key);
		assertEquals("lacZ", cds.qualifiers.get(0).value);
		// The continuation line is joined with one space and its quotes are stripped.
		assertEquals("a long note", cds.qualifiers.get(1).value);
		// The first and last numbers of join(1..4,15..18) give start 1 and stop 18.
		assertEquals(1, gb.features.get(1).start);
		assertEquals(18, gb.features.get(1).stop);
	}

	@Test
	public void otherFileIsNotLoaded() throws Exception {
		// A FASTA file is read, but its first-column lines never name LOCUS; a missing file fails
		// to read, and both report not loaded.
		assertFalse(GenBankFile.loadGBFile(write(">seq1\nACGT\n")).loaded());
		assertFalse(GenBankFile.loadGBFile(new File(folder.getRoot(), "missing.gb")).loaded());
	}
}
