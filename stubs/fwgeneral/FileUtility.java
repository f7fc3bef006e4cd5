// Stands in for the fwgeneral library, the author's own, which no registry serves: the members IxriVia calls.
package fwgeneral;

import java.io.File;

public class FileUtility {

	public static String getDocumentsPath() {
		return constructDirectory(System.getProperty("user.home"), "Documents");
	}

	// "/Eclipse/" and "Eclipse" give the same path.
	public static String constructDirectory(String strPath, String strSubdirectory) {
		return new File(strPath, strSubdirectory).getPath();
	}
}
