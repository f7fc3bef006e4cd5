/*
 * Turns a plain-text specs file into Java methods, one setProblemN per problem, that show, enable
 * or select the lab's components. The constructor lets the user pick the specs file and shows the
 * message that createCode returns. createCode checks every line, numbers the problems and writes
 * or appends the methods, asking appendCalls to turn one component's spec for one problem into
 * setter calls built by appendCall. Notation and missing-file refusals return before the code file
 * or its folder is touched.
 */
package ixrivia;

import java.io.File;
import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.StandardOpenOption;
import java.util.ArrayList;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import javax.swing.JFileChooser;
import javax.swing.JOptionPane;
import javax.swing.filechooser.FileNameExtensionFilter;

public class LabCreateCodeAndSpecs {

	public LabCreateCodeAndSpecs(IxriVia frame, boolean bAppend) {
		JFileChooser fileChooser = new JFileChooser(IxriVia.getStartDirectory());
		fileChooser.setFileFilter(new FileNameExtensionFilter("Specs (.txt)", "txt"));
		if (fileChooser.showOpenDialog(frame) == JFileChooser.APPROVE_OPTION) {
			JOptionPane.showMessageDialog(frame, createCode(fileChooser.getSelectedFile(), bAppend));
		}
	}

	/**
	 * The code file takes the specs file's name, with a trailing .txt swapped for .java, in the
	 * template folder: StoneGeary.txt gives StoneGeary.java.
	 */
	static String createCode(File fileSpecs, boolean bAppend) {
		File fileCode = new File(IxriVia.getTemplateFolderPath(),
				fileSpecs.getName().replaceFirst("\\.txt$", "") + ".java");
		try {
			List<String[]> listLines = new ArrayList<String[]>();
			int nProblems = 0;
			int nLine = 0;
			for (String strLine : Files.readAllLines(fileSpecs.toPath())) {
				// Counted before the blank check, so reported line numbers match the file's own,
				// blank lines included.
				nLine++;
				if (strLine.isBlank()) {
					continue;
				}
				String[] astrLine = strLine.trim().split("\\s+");
				// A name must start with one of the listed prefixes or be exactly graph. Each
				// further token is one problem's spec: for a scroll bar, one of B, S, L, N or -;
				// for any other component, three of T, F or -, such as TF-.
				boolean bValid = astrLine[0].matches("(lbl|btn|chckbx|rdbtnButton|comboBox|scrollBar)\\w*|graph");
				for (int i = 1; i < astrLine.length; i++) {
					bValid &= astrLine[i].matches(astrLine[0].startsWith("scrollBar") ? "[BSLN-]" : "[TF-]{3}");
				}
				if (!bValid) {
					return "Line " + nLine + " breaks the notation: " + strLine;
				}
				listLines.add(astrLine);
				// The longest line sets the problem count: lines with 3 and 2 specs give 3
				// problems.
				nProblems = Math.max(nProblems, astrLine.length - 1);
			}
			int nFirst = 1;
			if (bAppend) {
				if (!fileCode.exists()) {
					return "No code for this lab in " + fileCode + " yet: use Create New Lab first.";
				}
				// New methods continue after the highest setProblem number found, so a file ending
				// at setProblem2 makes the next one setProblem3.
				Matcher matcher = Pattern.compile("void setProblem(\\d+)\\(").matcher(Files.readString(fileCode.toPath()));
				while (matcher.find()) {
					nFirst = Math.max(nFirst, Integer.parseInt(matcher.group(1)) + 1);
				}
			}
			StringBuilder sbCode = new StringBuilder();
			for (int i = 1; i <= nProblems; i++) {
				sbCode.append("\n\tprotected void setProblem" + (nFirst + i - 1) + "() {\n");
				for (String[] astrLine : listLines) {
					// A line short of specs means no change for the problems it leaves out.
					appendCalls(sbCode, astrLine[0], i < astrLine.length ? astrLine[i] : "---");
				}
				sbCode.append("\t}\n");
			}
			fileCode.getParentFile().mkdirs();
			// Without APPEND the default options create or truncate the file, so a new lab
			// replaces any earlier code.
			Files.writeString(fileCode.toPath(), sbCode,
					bAppend ? new StandardOpenOption[] { StandardOpenOption.APPEND } : new StandardOpenOption[0]);
			return "Problems " + nFirst + " to " + (nFirst + nProblems - 1) + " written to " + fileCode;
		} catch (IOException e) {
			return "Cannot read or write the file: " + e;
		}
	}

	/**
	 * A scroll bar's letter sets which are visible among the bar and its sbVal and sbMsg
	 * companions, named by the bar's suffix: B shows all three, S only the bar, L only the two
	 * companions, N none, and - makes no call. For other components the spec's characters drive
	 * setVisible, setEnabled and setSelected in turn, T giving true, F false and - no call;
	 * lblPrice with TF- is shown and disabled.
	 */
	static void appendCalls(StringBuilder sbCode, String strName, String strSpec) {
		if (strName.startsWith("scrollBar")) {
			String strSuffix = strName.substring("scrollBar".length());
			if (!strSpec.startsWith("-")) {
				appendCall(sbCode, strName + ".setVisible", "BS".contains(strSpec));
				appendCall(sbCode, "sbVal" + strSuffix + ".setVisible", "BL".contains(strSpec));
				appendCall(sbCode, "sbMsg" + strSuffix + ".setVisible", "BL".contains(strSpec));
			}
			return;
		}
		String[] astrSetters = { ".setVisible", ".setEnabled", ".setSelected" };
		// Only check boxes and radio buttons can be set, so the other components skip z.
		int nSetters = strName.startsWith("chckbx") || strName.startsWith("rdbtnButton") ? 3 : 2;
		for (int i = 0; i < nSetters; i++) {
			if (strSpec.charAt(i) != '-') {
				appendCall(sbCode, strName + astrSetters[i], strSpec.charAt(i) == 'T');
			}
		}
	}

	static void appendCall(StringBuilder sbCode, String strCall, boolean bValue) {
		sbCode.append("\t\t" + strCall + "(" + bValue + ");\n");
	}
}
