/*
 * Copies a local lab folder to the lab server directory, which is chosen by operating system. The
 * constructor asks for the folder, preselecting InstallerSpecs.strProjectName, which uploadLab
 * sets to each chosen folder's name, and then shows uploadLab's message. A new upload needs the
 * server folder to be absent and an append needs it present. Only files newer than their server
 * copy are copied, so an append sends just the changes.
 */
package ixrivia;

import java.io.File;
import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.StandardCopyOption;
import java.util.stream.Stream;

import javax.swing.JFileChooser;
import javax.swing.JOptionPane;

public class LabInstallerUploadNew {

	public LabInstallerUploadNew(IxriVia frame) {
		this(frame, false);
	}

	protected LabInstallerUploadNew(IxriVia frame, boolean bAppend) {
		JFileChooser fileChooser = new JFileChooser(IxriVia.getStartDirectory());
		fileChooser.setFileSelectionMode(JFileChooser.DIRECTORIES_ONLY);
		fileChooser.setSelectedFile(new File(IxriVia.getStartDirectory(), InstallerSpecs.strProjectName));
		if (fileChooser.showOpenDialog(frame) == JFileChooser.APPROVE_OPTION) {
			JOptionPane.showMessageDialog(frame, uploadLab(fileChooser.getSelectedFile(), bAppend));
		}
	}

	static String uploadLab(File fileLab, boolean bAppend) {
		// Set before the server check, so even a refused upload records this folder's name.
		InstallerSpecs.strProjectName = fileLab.getName();
		String strOS = System.getProperty("os.name");
		Path pathServerLab = new File(strOS.startsWith("Mac") ? IxriVia.strServerUnixDirectoryMac
				: strOS.startsWith("Windows") ? IxriVia.strServerUnixDirectoryWindow
				: IxriVia.strServerFWTestDirectory, InstallerSpecs.strProjectName).toPath();
		if (Files.exists(pathServerLab) != bAppend) {
			return bAppend ? pathServerLab + " is not on the server yet: use Upload New Lab."
					: pathServerLab + " is on the server already: use Upload Existing Lab.";
		}
		try (Stream<Path> stream = Files.walk(fileLab.toPath())) {
			int nCopied = 0;
			// Iterating instead of using forEach lets the IOException from copying reach the catch
			// below; the walk also yields folders, which the regular-file check skips.
			for (Path path : (Iterable<Path>) stream::iterator) {
				Path pathTarget = pathServerLab.resolve(fileLab.toPath().relativize(path));
				// Milliseconds, as a copy may lose the finer part of its source's time; a missing file gives 0.
				if (Files.isRegularFile(path) && path.toFile().lastModified() > pathTarget.toFile().lastModified()) {
					Files.createDirectories(pathTarget.getParent());
					// COPY_ATTRIBUTES keeps the source's modification time, so an unchanged file
					// counts as not newer and is skipped on the next append.
					Files.copy(path, pathTarget, StandardCopyOption.REPLACE_EXISTING,
							StandardCopyOption.COPY_ATTRIBUTES);
					nCopied++;
				}
			}
			return nCopied + " files copied to " + pathServerLab;
		} catch (IOException e) {
			return "Cannot copy the lab: " + e;
		}
	}
}
