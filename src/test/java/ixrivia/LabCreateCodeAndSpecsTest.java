/*
 * Checks createCode end to end in a temporary folder. A new lab's specs become numbered setProblem
 * methods, an append numbers on from the existing ones, and each refusal returns its message
 * without creating the code folder.
 */
package ixrivia;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.File;
import java.nio.file.Files;
import java.nio.file.Path;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

class LabCreateCodeAndSpecsTest {

	@TempDir
	Path pathTemp;

	/**
	 * Points the template folder into the temp folder and names the specs StoneGeary.txt, so the
	 * code is expected at IxriVia/StoneGeary.java there.
	 */
	String createCode(String strSpecs, boolean bAppend) throws Exception {
		IxriVia.strTemplateFolderPath = pathTemp.resolve("IxriVia").toString();
		File fileSpecs = pathTemp.resolve("StoneGeary.txt").toFile();
		Files.writeString(fileSpecs.toPath(), strSpecs);
		return LabCreateCodeAndSpecs.createCode(fileSpecs, bAppend);
	}

	@Test
	void newLabThenAppendedProblems() throws Exception {
		Path pathCode = pathTemp.resolve("IxriVia/StoneGeary.java");
		// The longest line has two specs, so there are two problems; the blank line is skipped,
		// and chckbxTax, with one spec, makes no call in problem 2.
		assertEquals("Problems 1 to 2 written to " + pathCode,
				createCode("lblPrice TF- -T-\n\nchckbxTax --T\nscrollBarIncome S L\n", false));
		String strNew = "|protected void setProblem1() { lblPrice.setVisible(true); lblPrice.setEnabled(false);"
				+ " chckbxTax.setSelected(true); scrollBarIncome.setVisible(true); sbValIncome.setVisible(false);"
				+ " sbMsgIncome.setVisible(false);|}\n|protected void setProblem2() { lblPrice.setEnabled(true);"
				+ " scrollBarIncome.setVisible(false); sbValIncome.setVisible(true); sbMsgIncome.setVisible(true);|}\n";
		// Tabs shown as "|" before methods and braces and as " " before calls, so indentation counts too.
		assertEquals(strNew, Files.readString(pathCode).replace("\n\t\t", " ").replace("\n\t", "|"));

		// Appending one problem to a file whose last method is setProblem2 gives setProblem3.
		createCode("rdbtnButtonYes F-F\ngraph T--", true);
		assertEquals(strNew + "|protected void setProblem3() { rdbtnButtonYes.setVisible(false);"
				+ " rdbtnButtonYes.setSelected(false); graph.setVisible(true);|}\n",
				Files.readString(pathCode).replace("\n\t\t", " ").replace("\n\t", "|"));
	}

	@Test
	void refusalsWriteNothing() throws Exception {
		assertEquals("Line 2 breaks the notation: txtName TTT", createCode("lblPrice TTT\ntxtName TTT", false));
		assertEquals("Line 1 breaks the notation: chckbxTax TFX", createCode("chckbxTax TFX", false));
		assertEquals("Line 1 breaks the notation: scrollBarIncome TTT", createCode("scrollBarIncome TTT", false));
		assertTrue(createCode("lblPrice TTT", true).endsWith("use Create New Lab first."));
		File fileMissing = pathTemp.resolve("Missing.txt").toFile();
		assertTrue(LabCreateCodeAndSpecs.createCode(fileMissing, false).startsWith("Cannot read or write"));
		// Each refusal comes before mkdirs, so the template folder never appears.
		assertFalse(Files.exists(pathTemp.resolve("IxriVia")));
	}
}
