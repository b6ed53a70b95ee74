/*
 * Stand-in for the MAGE object model (org.biomage.*), which no registry serves. An object with
 * an identifier and a name; its model class name is its class's simple name.
 */
package org.biomage.Common;

public abstract class Identifiable extends MAGEObject {

  private String identifier;
  private String name;

  public String getModelClassName() {
    return getClass().getSimpleName();
  }

  public String getIdentifier() {
    return identifier;
  }

  public void setIdentifier(String identifier) {
    this.identifier = identifier;
  }

  public String getName() {
    return name;
  }

  public void setName(String name) {
    this.name = name;
  }

  protected String attributes() {
    return attribute("identifier", identifier) + attribute("name", name);
  }

}
