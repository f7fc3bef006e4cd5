/*
 * Builds the main Swing window from which labs are created, extended and uploaded. Two rows of
 * buttons each construct a fresh helper object, passing this frame to it, and store it in a field
 * that the next click of the same kind overwrites. The create buttons share one helper class and
 * differ only in a boolean flag. A scrolling text area below lists naming prefixes and specs
 * notation as reference text. Static directory paths are derived from the user's documents folder
 * when the class loads and are read by other classes through protected getters.
 */
package ixrivia;

import fwgeneral.FileUtility;
import fwgeneral.swing.JWindowUtility;

import java.awt.EventQueue;
import java.awt.Font;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.JButton;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTextArea;
import javax.swing.SwingConstants;
import javax.swing.border.EmptyBorder;

public class IxriVia extends JFrame {

	private static final long serialVersionUID = 1L;
	private JPanel contentPane;

	/**
	 * Appended to the window title so the running build is visible.
	 */
	String strVersion = "2026.03.14";
	
	/**
	 * Static initializers run in textual order, so this must stay above the two paths built from
	 * it below, or they would be built from null.
	 */
	static String strDocumentsPath = FileUtility.getDocumentsPath();
	
	static String strStartDirectory = FileUtility.constructDirectory(
											        strDocumentsPath, "/Eclipse/");
	
	static String strTemplateFolderPath = FileUtility.constructDirectory(
			strDocumentsPath, "Eclipse/IxriVia");
	
	/**
	 * Protected static server locations, one per platform, not read inside this class.
	 */
	protected static String strServerUnixDirectoryMac
										  = "/Volumes/labuser/www/html";
	protected static String strServerUnixDirectoryWindow 
										  = "W:\\www\\html";
	protected static String strServerFWTestDirectory
										  = FileUtility.getDocumentsPath();
		
	/**
	 * Each field keeps only the most recently opened helper of its kind.
	 */
	LabCreateCodeAndSpecs labCreateCodeAndSpecs;
	LabInstallerUploadNew labInstallerUploadNew;
	LabInstallerUploadAppend labInstallerUploadAppend;
		
	/**
	 * Launch the application.
	 */
	public static void main(String[] args) {
		// Builds and shows the frame on the event dispatch thread, where Swing components must be
		// created.
		EventQueue.invokeLater(new Runnable() {
			public void run() {
				try {
					IxriVia frame = new IxriVia();
					frame.setVisible(true);
				} catch (Exception e) {
					// A failure during construction is only printed, so no window appears and
					// startup continues silently.
					e.printStackTrace();
				}
			}
		});
	}
	

	public IxriVia() {
		setDefaultCloseOperation(JFrame.EXIT_ON_CLOSE);
		setTitle("Create Project Lab App - Version: " + strVersion);
		setBounds(100, 100, 560, 480);
		contentPane = new JPanel();
		contentPane.setBorder(new EmptyBorder(5, 5, 5, 5));
		// With a null layout every component is placed only by its own setBounds call, and nothing
		// moves when the window is resized.
		contentPane.setLayout(null);
		setContentPane(contentPane);
			
		JButton buttonCreateNewLab = new JButton("Create New Lab");
		buttonCreateNewLab.addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent arg0) {
				// Opens the create helper in new-lab mode.
				createNewJavaCodeAndSpecs();
			}
		});
		buttonCreateNewLab.setBounds(41, 34, 174, 29);
		contentPane.add(buttonCreateNewLab);
				
		
		JButton buttonExistingLab = new JButton("Add To Existing Lab");
		buttonExistingLab.addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent arg0) {
				// Opens the same create helper as the button above, but with the append flag set.
				createAppendedJavaCodeAndSpecs();
			}
		});
		buttonExistingLab.setBounds(315, 34, 174, 29);
		contentPane.add(buttonExistingLab);
			
		JButton buttonUploadNewLab = new JButton("Upload New Lab");
		buttonUploadNewLab.addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent e) {
				uploadNewLabToServer();
			}
		});
		buttonUploadNewLab.setBounds(41, 105, 174, 29);
		contentPane.add(buttonUploadNewLab);
			
		JButton buttonUploadAppendedLab = new JButton("Upload Existing Lab");
		buttonUploadAppendedLab.addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent e) {
				updateAppendedLabToServer();
			}
		});
		buttonUploadAppendedLab.setBounds(315, 105, 174, 29);
		contentPane.add(buttonUploadAppendedLab);
			
		JScrollPane scrollPane = new JScrollPane();
		scrollPane.setBounds(27, 149, 500, 276);
		contentPane.add(scrollPane);
			
		JTextArea textArea = new JTextArea();
		scrollPane.setViewportView(textArea);
		
		String strPrefixesAndSuffixes
		  = "Prefixes:\n   JLabel: lblXXXX\n   JButton: btnXXXX\n   "
		  + "JCheckBox: chckbxXXXX\n   JRadioButton: rdbtnButtonXXXX\n   "
		  + "JComboBox: comboBoxXXXX\n   JScrollBar: scrollBarXXXX\n"
		  + "      JLabel: sbValXXXX\n      JLabel: sbMsgXXXX\n         "
		  + "scrollbar XXXX's must be the same in \n         both the java "
		  + "(.java) and specs (.txt) files.\n   JLabel for Graph: graph\n";
		 
		String strSpecsNotation
		  = "Specs Notation:\n   JScrollBar\n      B: Both scrollbar "
		  + "and label visible\n      S: Scrollbar only visible\n      "
		  + "L: Label only visible\n      N: Neither visible\n      "
		  + "-: No change from previous problem\n\n   "
		  + "Other components: xyz\n      x: Visible (TF-)\n      "
		  + "y: Enable (TF-)\n      z: Set (TF-)\n      "
		  + "-: No change from previous problem\n";
		
		
		textArea.setText(strPrefixesAndSuffixes + "\n\n" + strSpecsNotation);
		// The text is far longer than one character, so position 1 is always valid and the view
		// starts at the top.
		textArea.setCaretPosition(1); // scroll to top
			
		JLabel labelAddComponents = new JLabel("Add Components");
		labelAddComponents.setFont(new Font("Lucida Grande", Font.BOLD, 13));
		labelAddComponents.setHorizontalAlignment(SwingConstants.CENTER);
		labelAddComponents.setBounds(41, 6, 448, 16);
		contentPane.add(labelAddComponents);
			
		JLabel labelUploadLab = new JLabel("Upload Lab");
		labelUploadLab.setHorizontalAlignment(SwingConstants.CENTER);
		labelUploadLab.setFont(new Font("Lucida Grande", Font.BOLD, 13));
		labelUploadLab.setBounds(41, 77, 448, 16);
		contentPane.add(labelUploadLab);
			
		// ----------------------------------------------
		// Center GUI on desktop
		//
		JWindowUtility.center(this);
	}

	
	/**
	 * Exposes the documents-based start directory to helper classes.
	 */
	protected static String getStartDirectory() {
		return strStartDirectory;
	}
	
	/**
	 * Exposes the documents-based template folder path to helper classes.
	 */
	protected static String getTemplateFolderPath() {
		return strTemplateFolderPath;
	}
	
	
	protected void createNewJavaCodeAndSpecs() {
		// The false flag marks a new lab, in contrast to the true flag passed by the append path
		// below.
		labCreateCodeAndSpecs = new LabCreateCodeAndSpecs(this, false);
	}
	
	protected void createAppendedJavaCodeAndSpecs() {
		
		labCreateCodeAndSpecs = new LabCreateCodeAndSpecs(this, true);
	}
	
	
	private void uploadNewLabToServer() {
		
		// A new helper is built on every click, replacing the previous reference.
		labInstallerUploadNew = new LabInstallerUploadNew(this);
	}
	
	
	private void updateAppendedLabToServer() {
		
		// Mirrors the new-lab upload, but with the helper for existing labs.
		labInstallerUploadAppend = new LabInstallerUploadAppend(this);		
	}
	
}
