/*
 * Stand-in for the MAGE object model (org.biomage.*), which no registry serves. A parameter type
 * with an optional default value and data type.
 */
package org.biomage.Protocol;

import java.io.IOException;
import java.io.Writer;

import org.biomage.Common.Identifiable;
import org.biomage.Description.OntologyEntry;
import org.biomage.Measurement.Measurement;

public class Parameter extends Identifiable {

  private Measurement defaultValue;
  private OntologyEntry dataType;

  public void setDefaultValue(Measurement value) {
    defaultValue = value;
  }

  public void setDataType(OntologyEntry type) {
    dataType = type;
  }

  protected void writeContent(Writer out) throws IOException {
    writeAssociation(out, "DefaultValue_assn", defaultValue);
    writeAssociation(out, "DataType_assn", dataType);
  }

}
