/*
 * Stand-in for the MAGE object model (org.biomage.*), which no registry serves. Base of the
 * stand-in's objects: each writes itself as one MAGE-ML element named after its class.
 */
package org.biomage.Common;

import java.io.IOException;
import java.io.Writer;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;

public abstract class MAGEObject {

  public void writeMAGEML(Writer out) throws IOException {
    String tag = getClass().getSimpleName();
    out.write("<" + tag + attributes() + ">");
    writeContent(out);
    out.write("</" + tag + ">");
  }

  protected String attributes() {
    return "";
  }

  protected void writeContent(Writer out) throws IOException {
  }

  // Gives ' name="value"' with the value escaped, or nothing when the value is null.
  protected static String attribute(String name, Object value) {
    if (value == null) return "";
    String text = String.valueOf(value).replace("&", "&amp;").replace("<", "&lt;")
      .replace(">", "&gt;").replace("\"", "&quot;");
    return " " + name + "=\"" + text + "\"";
  }

  // Writes the objects inside an element named tag; nothing for an empty list.
  protected static void writeList(Writer out, String tag, List list) throws IOException {
    if (list.isEmpty()) return;
    out.write("<" + tag + ">");
    for (Iterator iter = list.iterator(); iter.hasNext();) {
      ((MAGEObject) iter.next()).writeMAGEML(out);
    }
    out.write("</" + tag + ">");
  }

  protected static void writeAssociation(Writer out, String tag, MAGEObject obj)
    throws IOException {
    writeList(out, tag, obj == null ? Collections.EMPTY_LIST : Collections.singletonList(obj));
  }

}
