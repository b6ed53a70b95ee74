/*
 * Checks the id prefix built from the generator's two constructor arguments, the second optional,
 * and the ids it hands out, which it also writes back as the object's name.
 */
package export;

import static org.junit.Assert.assertEquals;

import org.biomage.Protocol.Protocol;
import org.biomage.Protocol.Software;
import org.junit.Test;

public class IdentGeneratorTest {

  @Test
  public void prefixHoldsTheNamespaceOnlyWhenGiven() {
    assertEquals("org:proj:", new IdentGenerator("org", "proj").getPrefix());
    assertEquals("org:", new IdentGenerator("org", null).getPrefix());
  }

  @Test
  public void idsAreNumberedPerModelClass() {
    IdentGenerator idGen = new IdentGenerator("org", null);
    Protocol protocol = new Protocol();
    // Counters run per model class, so Protocol reaches 2 on its second call while Software starts
    // its own at 1.
    assertEquals("org:Protocol-1", idGen.getId(protocol));
    assertEquals("Protocol-1", protocol.getName());
    assertEquals("org:Software-1", idGen.getId(new Software()));
    assertEquals("org:Protocol-2", idGen.getId(new Protocol()));
  }

  @Test
  public void idsWithASuffixUseTheJavaClassName() {
    Protocol protocol = new Protocol();
    // With a suffix, the fully qualified class name replaces the counter in the id, yet the name
    // keeps the simple class name.
    assertEquals("org:org.biomage.Protocol.Protocol-HCLUST",
                 new IdentGenerator("org", null).getId(protocol, "HCLUST"));
    assertEquals("Protocol-HCLUST", protocol.getName());
  }

}
