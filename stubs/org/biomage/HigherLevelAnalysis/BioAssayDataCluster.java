/*
 * Stand-in for the MAGE object model (org.biomage.*), which no registry serves. A cluster made of
 * nodes.
 */
package org.biomage.HigherLevelAnalysis;

import java.io.IOException;
import java.io.Writer;
import java.util.Vector;

import org.biomage.Common.MAGEObject;

public class BioAssayDataCluster extends MAGEObject {

  private Vector nodes = new Vector();

  public void addToNodes(Node node) {
    nodes.add(node);
  }

  protected void writeContent(Writer out) throws IOException {
    writeList(out, "Nodes_assnlist", nodes);
  }

}
