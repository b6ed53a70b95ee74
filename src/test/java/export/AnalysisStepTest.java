/*
 * Checks that analysis steps link into a tree: adding children sets their parent and keeps them in
 * insertion order, and removing one shifts the later siblings down.
 */
package export;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

public class AnalysisStepTest {

  @Test
  public void stepsFormATree() {
    AnalysisStep root = new AnalysisStep("Normalize");
    AnalysisStep first = new AnalysisStep("HCLUST");
    AnalysisStep second = new AnalysisStep("KMeans");
    assertTrue(root.isLeaf());
    root.addChild(first);
    root.addChild(second);
    assertFalse(root.isLeaf());
    assertSame(root, first.getParent());
    assertEquals(1, root.getIndex(second));
    assertSame(second, root.getChildAt(1));
    root.removeChild(first);
    assertEquals(1, root.getChildCount());
    // second moved from index 1 to 0 once first was removed.
    assertEquals(0, root.getIndex(second));
  }

}
