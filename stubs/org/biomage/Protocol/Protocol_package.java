/*
 * Stand-in for the MAGE object model (org.biomage.*), which no registry serves. The protocols
 * and software of a model.
 */
package org.biomage.Protocol;

import java.io.IOException;
import java.io.Writer;
import java.util.Vector;

import org.biomage.Common.MAGEObject;

public class Protocol_package extends MAGEObject {

  private Vector protocol_list = new Vector();
  private Vector software_list = new Vector();

  public void addToProtocol_list(Protocol protocol) {
    protocol_list.add(protocol);
  }

  public void addToSoftware_list(Software software) {
    software_list.add(software);
  }

  protected void writeContent(Writer out) throws IOException {
    writeList(out, "Protocol_assnlist", protocol_list);
    writeList(out, "Software_assnlist", software_list);
  }

}
