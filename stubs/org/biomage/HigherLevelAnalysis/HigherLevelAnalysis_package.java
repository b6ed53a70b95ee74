/*
 * Stand-in for the MAGE object model (org.biomage.*), which no registry serves. The clusters of
 * a model.
 */
package org.biomage.HigherLevelAnalysis;

import java.io.IOException;
import java.io.Writer;
import java.util.Vector;

import org.biomage.Common.MAGEObject;

public class HigherLevelAnalysis_package extends MAGEObject {

  private Vector bioAssayDataCluster_list = new Vector();

  public void addToBioAssayDataCluster_list(BioAssayDataCluster cluster) {
    bioAssayDataCluster_list.add(cluster);
  }

  protected void writeContent(Writer out) throws IOException {
    writeList(out, "BioAssayDataCluster_assnlist", bioAssayDataCluster_list);
  }

}
