/*
 * Checks uploadLab against a temporary server folder. A new upload copies the whole lab tree and
 * records its name, a later append copies only new or newer files, and each mode refuses when the
 * server folder's presence doesn't fit it.
 */
package ixrivia;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;

import java.io.File;
import java.nio.file.Files;
import java.nio.file.Path;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

class LabInstallerUploadNewTest {

	@TempDir
	Path pathTemp;

	/**
	 * Each call adds one file to MyLab and returns that folder. The server field set here is the
	 * one uploadLab uses when os.name starts with neither Mac nor Windows.
	 */
	File writeLab(String strFile, String strText) throws Exception {
		IxriVia.strServerFWTestDirectory = pathTemp.resolve("server").toString();
		Path pathFile = pathTemp.resolve("MyLab/" + strFile);
		Files.createDirectories(pathFile.getParent());
		Files.writeString(pathFile, strText);
		return pathTemp.resolve("MyLab").toFile();
	}

	@Test
	void uploadNewThenExisting() throws Exception {
		Path pathServerLab = pathTemp.resolve("server/MyLab");
		writeLab("images/graph.png", "graph");
		writeLab("lab.js", "old");
		// Three files: graph.png, lab.js and index.html.
		assertEquals("3 files copied to " + pathServerLab, LabInstallerUploadNew.uploadLab(writeLab("index.html", ""), false));
		assertEquals("MyLab", InstallerSpecs.strProjectName);
		assertEquals("graph", Files.readString(pathServerLab.resolve("images/graph.png")));

		writeLab("lab.js", "changed");
		// The time is pushed ahead so that lab.js is surely newer than its copy, which kept the
		// old time.
		pathTemp.resolve("MyLab/lab.js").toFile().setLastModified(System.currentTimeMillis() + 10000);
		// Only lab.js and the new added.css are copied; graph.png and index.html have equal times
		// and are skipped.
		assertEquals("2 files copied to " + pathServerLab, LabInstallerUploadNew.uploadLab(writeLab("added.css", ""), true));
		assertEquals("changed", Files.readString(pathServerLab.resolve("lab.js")));
	}

	@Test
	void refusalsCopyNothing() throws Exception {
		Path pathServerLab = Files.createDirectories(pathTemp.resolve("server/MyLab"));
		assertEquals(pathServerLab + " is on the server already: use Upload Existing Lab.",
				LabInstallerUploadNew.uploadLab(writeLab("index.html", ""), false));
		Files.delete(pathServerLab);
		assertEquals(pathServerLab + " is not on the server yet: use Upload New Lab.",
				LabInstallerUploadNew.uploadLab(writeLab("index.html", ""), true));
		// The refused append created nothing.
		assertFalse(Files.exists(pathServerLab));
	}
}
