/*
 * Stand-in for the MAGE object model (org.biomage.*), which no registry serves. A category and
 * a value from it.
 */
package org.biomage.Description;

import org.biomage.Common.MAGEObject;

public class OntologyEntry extends MAGEObject {

  private String category;
  private String value;

  public void setCategory(String category) {
    this.category = category;
  }

  public String getValue() {
    return value;
  }

  public void setValue(String value) {
    this.value = value;
  }

  protected String attributes() {
    return attribute("category", category) + attribute("value", value);
  }

}
