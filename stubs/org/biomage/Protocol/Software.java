/*
 * Stand-in for the MAGE object model (org.biomage.*), which no registry serves. Software with
 * the parameter types it takes.
 */
package org.biomage.Protocol;

import java.io.IOException;
import java.io.Writer;
import java.util.Vector;

import org.biomage.Common.Identifiable;

public class Software extends Identifiable {

  private Vector parameterTypes = new Vector();

  public Vector getParameterTypes() {
    return parameterTypes;
  }

  public void addToParameterTypes(Parameter parameter) {
    parameterTypes.add(parameter);
  }

  protected void writeContent(Writer out) throws IOException {
    writeList(out, "ParameterTypes_assnlist", parameterTypes);
  }

}
