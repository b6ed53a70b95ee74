/*
 * Tests how JEStaticInfoGenerator turns a tree of analysis steps into MAGE protocols, software,
 * parameter types and node values. Each test fills the descriptions table, builds a step tree and
 * passes both through MAGEMLexportInfo to a generator with a fixed prefix, then looks up protocols
 * by step name.
 */
package export;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.PrintStream;
import java.util.Hashtable;

import org.biomage.Common.Identifiable;
import org.biomage.HigherLevelAnalysis.NodeValue;
import org.biomage.Protocol.Protocol;
import org.biomage.Protocol.Software;
import org.junit.Test;

public class JEStaticInfoGeneratorTest {

  /**
   * Expected start of a parameter id: the generator's prefix plus the fully qualified Parameter
   * class name, the suffixed id form with the parameter name after the dash.
   */
  private static final String PARAM = "my.org:proj:org.biomage.Protocol.Parameter-";

  /**
   * Step name to description text, read by generate, so each test puts its entries in before
   * calling it.
   */
  private Hashtable descriptions = new Hashtable();

  private JEStaticInfoGenerator generate(AnalysisStep root) throws Exception {
    MAGEMLexportInfo info = new MAGEMLexportInfo(descriptions, null);
    info.addToAnalysisStep_list(root);
    return new JEStaticInfoGenerator(info, new IdentGenerator("my.org", "proj"));
  }

  private static String id(Object obj) {
    return ((Identifiable) obj).getIdentifier();
  }

  @Test
  public void mainWritesAndPrettyPrintsTheDemoModel() throws Exception {
    // Standard output is swapped for a buffer and restored in finally, so a failing main cannot
    // leave later tests printing into it.
    PrintStream out = System.out;
    ByteArrayOutputStream printed = new ByteArrayOutputStream();
    System.setOut(new PrintStream(printed, true, "UTF-8"));
    try {
      JEStaticInfoGenerator.main(new String[0]);
    }
    finally {
      System.setOut(out);
    }
    File raw = new File("raw.xml");
    // main also writes raw.xml in the working directory; deleting it both checks that it exists
    // and removes it.
    assertTrue(raw.delete());
    String xml = printed.toString("UTF-8");
    assertTrue(xml.contains("identifier=\"www.vendor.example:J-Express:Protocol-1\""));
    assertTrue(xml.contains("title=\"Title\""));
    assertTrue(xml.contains("<Software_ref identifier=\"www.vendor.example:J-Express:Software-1\"/>"));
    assertTrue(xml.contains("identifier=\"www.vendor.example:J-Express:Parameter-2\""));
    assertTrue(xml.contains("name=\"HCLUST:Distance\""));
  }

  @Test
  public void buildsAProtocolAndSoftwarePerStep() throws Exception {
    descriptions.put("Normalize", "Scales each array");
    descriptions.put("HCLUST", "Clusters");
    AnalysisStep root = new AnalysisStep("Normalize");
    root.addToParameter_list("method", "mean");
    root.addChild(new AnalysisStep("HCLUST"));
    JEStaticInfoGenerator generator = generate(root);

    Protocol protocol = generator.getProtocol("Normalize");
    assertEquals("Scales each array", protocol.getText());
    assertEquals(1, protocol.getSoftwares().size());
    Software software = (Software) protocol.getSoftwares().get(0);
    // For an ordinary step the parameter types hang on its Software.
    assertEquals(PARAM + "method", id(software.getParameterTypes().get(0)));
    assertEquals("Clusters", generator.getProtocol("HCLUST").getText());
    // A step not in the tree gives null rather than an error.
    assertNull(generator.getProtocol("Unknown"));
  }

  @Test
  public void nodeValueTypesComeFromTheNameMaps() throws Exception {
    descriptions.put("HCLUST", "Clusters");
    JEStaticInfoGenerator generator = generate(new AnalysisStep("HCLUST"));

    // The name's part before the dash gives the type, distance, and the value's class gives the
    // data type, Float.
    NodeValue distance = generator.getNodeValue("HCLUST-distance", new Float(0.5f));
    assertEquals("distance", distance.getType().getValue());
    assertEquals("Float", distance.getDataType().getValue());
    NodeValue other = generator.getNodeValue("size", new Integer(3));
    assertEquals("size", other.getName());
    assertEquals(new Integer(3), other.getValue());
    // An unmatched name still yields OntologyEntry objects, only with null values.
    assertNull(other.getType().getValue());
    assertNull(other.getDataType().getValue());
  }

  @Test
  public void rawArrayStepsUseStrippedDescriptionsAndRunningNumbers() throws Exception {
    descriptions.put("Sample", "Sample step");
    descriptions.put("Raw Array-2", "Raw step");
    AnalysisStep sample = new AnalysisStep("Sample-3");
    // The trailing -number is dropped for the description lookup: Sample-3 finds Sample, and Raw
    // Array-2-1 finds Raw Array-2.
    AnalysisStep raw = new AnalysisStep("Raw Array-2-1");
    raw.addToParameter_list("k", "5");
    // Row Indexes ends up outside the protocol's parameter types, which hold only k.
    raw.addToParameter_list("Row Indexes", "1,2");
    AnalysisStep batch = new AnalysisStep("Batch");
    AnalysisStep process = new AnalysisStep("Process");
    process.addToParameter_list("p", "1");
    batch.addChild(process);
    batch.addChild(new AnalysisStep("Filter"));
    raw.addChild(batch);
    sample.addChild(raw);
    JEStaticInfoGenerator generator = generate(sample);

    assertEquals("Sample step", generator.getProtocol("Sample-3").getText());
    Protocol protocol = generator.getProtocol("Raw Array-2-1");
    assertEquals("Raw step", protocol.getText());
    assertEquals(1, protocol.getParameterTypes().size());
    // Parameter ids take a running number across the tree: k is 1, then p in Process below is 2.
    assertEquals(PARAM + "k-1", id(protocol.getParameterTypes().get(0)));
    // The two Softwares match Batch's two children, Process first with p, while Batch gets no
    // Protocol of its own.
    assertEquals(2, protocol.getSoftwares().size());
    Software software = (Software) protocol.getSoftwares().get(0);
    assertEquals(PARAM + "p-2", id(software.getParameterTypes().get(0)));
    assertNull(generator.getProtocol("Batch"));
  }

  @Test
  public void aMissingDescriptionIsAnError() throws Exception {
    descriptions.put("Normalize", "Scales");
    AnalysisStep root = new AnalysisStep("Normalize");
    // KMeans has no description, so building the generator fails with a message naming that step.
    root.addChild(new AnalysisStep("KMeans"));
    try {
      generate(root);
      fail();
    }
    catch (Exception e) {
      assertEquals("No description found of algorithm with id KMeans", e.getMessage());
    }
  }

}
