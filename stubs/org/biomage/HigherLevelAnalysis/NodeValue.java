/*
 * Stand-in for the MAGE object model (org.biomage.*), which no registry serves. A named value of
 * a node, with its type and data type.
 */
package org.biomage.HigherLevelAnalysis;

import java.io.IOException;
import java.io.Writer;

import org.biomage.Common.MAGEObject;
import org.biomage.Description.OntologyEntry;

public class NodeValue extends MAGEObject {

  private String name;
  private Object value;
  private OntologyEntry type;
  private OntologyEntry dataType;

  public String getName() {
    return name;
  }

  public void setName(String name) {
    this.name = name;
  }

  public Object getValue() {
    return value;
  }

  public void setValue(Object value) {
    this.value = value;
  }

  public OntologyEntry getType() {
    return type;
  }

  public void setType(OntologyEntry type) {
    this.type = type;
  }

  public OntologyEntry getDataType() {
    return dataType;
  }

  public void setDataType(OntologyEntry type) {
    dataType = type;
  }

  protected String attributes() {
    return attribute("name", name) + attribute("value", value);
  }

  protected void writeContent(Writer out) throws IOException {
    writeAssociation(out, "Type_assn", type);
    writeAssociation(out, "DataType_assn", dataType);
  }

}
