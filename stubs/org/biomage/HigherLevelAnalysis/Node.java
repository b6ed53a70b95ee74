/*
 * Stand-in for the MAGE object model (org.biomage.*), which no registry serves. A cluster node
 * with its values.
 */
package org.biomage.HigherLevelAnalysis;

import java.io.IOException;
import java.io.Writer;
import java.util.Vector;

import org.biomage.Common.MAGEObject;

public class Node extends MAGEObject {

  private Vector nodeValue = new Vector();

  public void addToNodeValue(NodeValue value) {
    nodeValue.add(value);
  }

  protected void writeContent(Writer out) throws IOException {
    writeList(out, "NodeValue_assnlist", nodeValue);
  }

}
