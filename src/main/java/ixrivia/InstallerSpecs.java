/*
 * Exposes one public, non-final static project name for shared use.
 */
package ixrivia;

public class InstallerSpecs {
	
  public static String strProjectName = "StoneGearyCD2ndDeg";
    
}
