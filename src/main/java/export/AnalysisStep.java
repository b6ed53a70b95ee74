/*
 * Models one step of an analysis as a node in a Swing tree. Each step carries an algorithm id, an
 * optional version and application date, a name-to-value parameter map, an optional list of
 * clusters and an optional gene/sample dimension reduction. addChild sets the child's parent and
 * appends it to the same children vector that the TreeNode methods read, so a step tree can be
 * shown by a JTree or walked recursively as JEStaticInfoGenerator does. ClusterNode objects nest
 * through their own cluster lists to form a cluster tree, with named values on each node.
 */
package export;

import java.util.Enumeration;
import java.util.HashMap;
import java.util.Vector;

import javax.swing.tree.TreeNode;

public class AnalysisStep implements TreeNode {
 
  /**
   * Child steps in insertion order; getChildAt, getIndex and children() all read this vector, so
   * indexes follow the order of addChild calls.
   */
  private Vector children = new Vector();
  /**
   * Set only through setParent, which addChild calls; null for a root step.
   */
  private AnalysisStep parent;
  /**
   * The export code compares its leading text ("Raw Array", "Sample", "Process") to choose how the
   * step is turned into MAGE-ML, so the prefix matters.
   */
  private String algorithmId;
  private String version;


  /**
   * Raw Vector whose elements are read back as Integer by ClusterNode.getFromIndex_list; any other
   * element type causes a ClassCastException there.
   */
  public static class Index_list extends Vector {
  }
  
  
  /**
   * Raw Vector of ClusterNode elements, used both for a step's top-level clusters and for the
   * sub-clusters of a ClusterNode.
   */
  public static class Cluster_list extends Vector {
  }

  
  // List of genes in a cluster
  public static class ClusterNode {
    
    /**
     * Defaults to true; it is only stored and returned and does not affect the lists in this
     * class.
     */
    private boolean clusteredGenes = true;
    private Index_list index_list = new Index_list();
    /**
     * Child clusters, which makes ClusterNode recursive: a cluster tree is a ClusterNode whose
     * list holds further ClusterNodes.
     */
    private Cluster_list nodes = new Cluster_list();
    /**
     * Keyed by value name; put replaces an earlier value stored under the same name.
     */
    private HashMap value_list = new HashMap();

    public ClusterNode() {super();}

    /**
     * Stores the caller's list reference, so later changes by the caller show up here; the
     * sub-cluster list stays a fresh empty one.
     */
    public ClusterNode(Index_list ilist) {
      super();
      this.index_list = ilist;
    }

    public ClusterNode(Index_list ilist, Cluster_list clist) {
      super();
      this.index_list = ilist;
      this.nodes = clist;
    }

    public void setClusteredGenes(boolean b) {
      this.clusteredGenes = b;
    }

    public boolean getClusteredGenes() {
      return clusteredGenes;
    }

    public Index_list getIndex_list () {
      return this.index_list;
    }

    public void setIndex_list(Index_list list) {
      this.index_list = list;
    }

    public Cluster_list getCluster_list () {
      return this.nodes;
    }
    
    public void setCluster_list(Cluster_list list ) {
      this.nodes = list;
    }
    
    public HashMap getValue_list () {
      return this.value_list;
    }

    public void setValue_list(HashMap list) {
      this.value_list = list;
    }
    
    public void addToIndex_list(Integer index) {
      index_list.add(index);
    }
    
    /**
     * Throws ArrayIndexOutOfBoundsException if pos is outside 0..size-1.
     */
    public Integer getFromIndex_list(int pos) {
      return (Integer) index_list.get(pos);
    }

    public void addToCluster_list(ClusterNode cl) {
      nodes.add(cl);
    }
    
    public ClusterNode getFromCluster_list(int pos) {
      return (ClusterNode) nodes.get(pos);
    }

    public void addToValue_list(String name, Object value) {
      value_list.put(name, value);
    }
    
    public Object getFromValue_list(String name) {
      return value_list.get(name);
    }
  }


  /**
   * Holds the indexes of genes and samples kept after a reduction; both arrays stay null until
   * set, so readers must check for null.
   */
  public static class DimensionReduction {
    
    public int[] geneIndex_list = null;
    public int[] sampleIndex_list = null;
    
  }

  
  /**
   * Parameter name to value; the export code skips a key named "Row Indexes" when building MAGE-ML
   * parameters.
   */
  private HashMap parameter_list = new HashMap();

  private Cluster_list cluster_list = new Cluster_list();

  /**
   * Null until setDimensions or setDimensionReduction is called.
   */
  private DimensionReduction dimRed = null;

  private String applicationDate;


  public AnalysisStep() { super(); };

  public AnalysisStep(String id) {
    super();
    this.algorithmId = id;
  }

  public AnalysisStep(String id, String ver, String appDate) {
    super();
    this.algorithmId = id;
    this.version = ver;
    this.applicationDate = appDate;
  }

  public String getAlgorithmId() {
    return algorithmId;
  }

  public void setAlgorithmId(String id) {
    this.algorithmId = id;
  }

  public String getVersion() {
    return version;
  }
  
  public HashMap getParameter_list() {
    return parameter_list;
  }

  public void setParameter_list(HashMap list) {
    parameter_list = list;
  }

  public void addToParameter_list(String name, Object value) {
    parameter_list.put(name, value);
  }
  
  public Object getFromParameter_list(String name) {
    return parameter_list.get(name);
  }

  public void removeFromParameter_list(String name) {
    parameter_list.remove(name);
  }

  public Cluster_list getCluster_list() {
    return cluster_list;
  }

  public void setCluster_list(Cluster_list list) {
    cluster_list = list;
  }


  /**
   * Checks only the size of the top-level cluster list; throws NullPointerException if that list
   * was set to null.
   */
  public boolean containsClusterInfo() {
    if (cluster_list.size() > 0) return true;
    return false;
  }

  public void addToCluster_list(ClusterNode cluster) {
    cluster_list.add(cluster);
  }
    
  /**
   * position must lie in 0..size; clusters at and after it shift up by one.
   */
  public void addToCluster_list(int position, ClusterNode cluster) {
    cluster_list.add(position, cluster);
  }
    
  public ClusterNode getFromCluster_list(int position) {
    return (ClusterNode) cluster_list.get(position);
  }

  public void removeElementAtFromCluster_list(int position) {
    cluster_list.remove(position);
  }

  /**
   * Removes only the first element that equals cluster.
   */
  public void removeFromCluster_list(ClusterNode cluster) {
    cluster_list.remove(cluster);
  }


  public String getApplicationDate() {
    return applicationDate;
  }

  public void setApplicationDate(String date) {
    applicationDate = date;
  }

  public DimensionReduction getDimensionReduction() {
    return dimRed;
  }

  public void setDimensionReduction(DimensionReduction dr) {
    dimRed = dr;
  }
  
  /**
   * Creates the holder on first use and then overwrites both arrays, so passing null for one of
   * them clears it.
   */
  public void setDimensions(int[] geneInd, int[] sampleInd) {

    if (dimRed == null) {
      dimRed = new DimensionReduction();
    }

    dimRed.geneIndex_list = geneInd;
    dimRed.sampleIndex_list = sampleInd;
    
  }

  // Implementation of interface TreeNode below.  -----------------------------------
  
  public Enumeration children() {
    return children.elements();
  }
  
  /**
   * Every step may hold children, even when it has none yet.
   */
  public boolean getAllowsChildren() {
    return true;
  }
  
  public TreeNode getChildAt(int childIndex) {
    return (TreeNode) children.elementAt(childIndex);
  }

  public int getChildCount() {
    return children.size();
  }

  public int getIndex(TreeNode node) {
    return children.indexOf(node);
  }

  public TreeNode getParent() {
    return parent;
  }

  /**
   * Leaf status follows the current child count, so a step stops being a leaf as soon as addChild
   * appends a child.
   */
  public boolean isLeaf() {
    if (children.size() == 0) return true;
    return false;
  }

  // Utility methods below:
   
  public void setParent(AnalysisStep parent) {
    this.parent = parent;
  }

  /**
   * Null children are ignored; otherwise the parent is set before appending, so getParent is
   * correct as soon as the child is reachable. Adding the same step twice lists it twice.
   */
  public void addChild(AnalysisStep child) {
    if (child == null) return;
    child.setParent(this);
    children.addElement(child);
  }

  /**
   * Removes the first matching child but leaves that child's parent reference as it was.
   */
  public void removeChild(AnalysisStep child) {
    children.remove(child);
  }


  
}
