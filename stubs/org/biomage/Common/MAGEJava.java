/*
 * Stand-in for the MAGE object model (org.biomage.*), which no registry serves. Holds the
 * packages of a model and writes them as one MAGE-ML document.
 */
package org.biomage.Common;

import java.io.IOException;
import java.io.Writer;

import org.biomage.HigherLevelAnalysis.HigherLevelAnalysis_package;
import org.biomage.Protocol.Protocol_package;

public class MAGEJava {

  private Protocol_package protocol_package;
  private HigherLevelAnalysis_package higherLevelAnalysis_package;

  public Protocol_package getProtocol_package() {
    return protocol_package;
  }

  public void setProtocol_package(Protocol_package pkg) {
    protocol_package = pkg;
  }

  public HigherLevelAnalysis_package getHigherLevelAnalysis_package() {
    return higherLevelAnalysis_package;
  }

  public void setHigherLevelAnalysis_package(HigherLevelAnalysis_package pkg) {
    higherLevelAnalysis_package = pkg;
  }

  // Packages left null are not written.
  public void writeMAGEML(Writer out) throws IOException {
    out.write("<?xml version=\"1.0\"?>\n<MAGE-ML>");
    if (protocol_package != null) protocol_package.writeMAGEML(out);
    if (higherLevelAnalysis_package != null) higherLevelAnalysis_package.writeMAGEML(out);
    out.write("</MAGE-ML>\n");
  }

}
