/*
 * Opens the upload dialog in append mode, for a lab already uploaded.
 */
package ixrivia;

public class LabInstallerUploadAppend extends LabInstallerUploadNew {

	public LabInstallerUploadAppend(IxriVia frame) {
		super(frame, true);
	}
}
