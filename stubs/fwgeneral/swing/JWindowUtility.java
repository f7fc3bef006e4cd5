// Stands in for the fwgeneral library, the author's own, which no registry serves: the members IxriVia calls.
package fwgeneral.swing;

import java.awt.Window;

public class JWindowUtility {

	public static void center(Window window) {
		window.setLocationRelativeTo(null);
	}
}
