/*
 * Stand-in for the MAGE object model (org.biomage.*), which no registry serves. A protocol with
 * a title, a text, the software it runs and its parameter types; the software is written as
 * references to the package's software list.
 */
package org.biomage.Protocol;

import java.io.IOException;
import java.io.Writer;
import java.util.Iterator;
import java.util.Vector;

import org.biomage.Common.Identifiable;

public class Protocol extends Identifiable {

  private String title;
  private String text;
  private Vector softwares = new Vector();
  private Vector parameterTypes = new Vector();

  public void setTitle(String title) {
    this.title = title;
  }

  public String getText() {
    return text;
  }

  public void setText(String text) {
    this.text = text;
  }

  public Vector getSoftwares() {
    return softwares;
  }

  public void addToSoftwares(Software software) {
    softwares.add(software);
  }

  public Vector getParameterTypes() {
    return parameterTypes;
  }

  public void addToParameterTypes(Parameter parameter) {
    parameterTypes.add(parameter);
  }

  protected String attributes() {
    return super.attributes() + attribute("title", title) + attribute("text", text);
  }

  protected void writeContent(Writer out) throws IOException {
    if (!softwares.isEmpty()) {
      out.write("<Softwares_assnreflist>");
      for (Iterator iter = softwares.iterator(); iter.hasNext();) {
        Software software = (Software) iter.next();
        out.write("<Software_ref" + attribute("identifier", software.getIdentifier()) + "/>");
      }
      out.write("</Softwares_assnreflist>");
    }
    writeList(out, "ParameterTypes_assnlist", parameterTypes);
  }

}
