/*
 * Stand-in for the MAGE object model (org.biomage.*), which no registry serves. A measured value.
 */
package org.biomage.Measurement;

import org.biomage.Common.MAGEObject;

public class Measurement extends MAGEObject {

  private Object value;

  public void setValue(Object value) {
    this.value = value;
  }

  protected String attributes() {
    return attribute("value", value);
  }

}
