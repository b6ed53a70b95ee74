/*
 * Carries what the MAGE-ML export needs: input and result data sets, the top-level analysis steps,
 * a table from suffix-stripped algorithm id to description text, and a temporary export path.
 * JEStaticInfoGenerator reads the step list and the description table in its constructor, so both
 * must be filled before it is created.
 */
package export;

import expresscomponents.DataSet;

import java.util.Hashtable;
import java.util.Vector;

public class MAGEMLexportInfo {

  /**
   * Vector of AnalysisStep elements that also keeps a reference to the MAGEMLexportInfo that
   * created it.
   */
  public static class AnalysisStep_list extends Vector {

    private final MAGEMLexportInfo owner;
    
    public AnalysisStep_list(MAGEMLexportInfo owner) {
      super();
      this.owner = owner;
    }
    
  }

  
  private DataSet inputDataSet;

  private DataSet resultDataSet;

  /**
   * Holds only top-level steps; their children hang off each AnalysisStep.
   */
  private AnalysisStep_list analysisStep_list = new AnalysisStep_list(this);
  
  /**
   * A missing description makes JEStaticInfoGenerator throw, so every step's stripped id needs an
   * entry.
   */
  private Hashtable descriptionTable = new Hashtable();
  
  /**
   * Null unless given to a constructor or setter.
   */
  private String tmpExportPath = null;


  public MAGEMLexportInfo() { super(); }

  /**
   * Keeps the caller's table itself, so entries the caller adds later are seen by the export.
   */
  public MAGEMLexportInfo(Hashtable descTable, String tmpPath) {
    super();
    descriptionTable = descTable;
    tmpExportPath = tmpPath;
  }

  public MAGEMLexportInfo(Hashtable descTable, String tmpPath, DataSet input, DataSet result) {
    super();
    descriptionTable = descTable;
    tmpExportPath = tmpPath;
    inputDataSet = input;
    resultDataSet = result;
  }

  public DataSet getInputDataSet() {
    return inputDataSet;
  }

  public void setInputDataSet(DataSet dataset) {
    inputDataSet = dataset;
  }

  public DataSet getResultDataSet() {
    return resultDataSet;
  }

  public void setResultDataSet(DataSet dataset) {
    resultDataSet = dataset;
  }

  public AnalysisStep_list getAnalysisStep_list() {
    return this.analysisStep_list;
  }

  public void setAnalysisStep_list(AnalysisStep_list list) {
    this.analysisStep_list = list;
  }

  public void addToAnalysisStep_list(AnalysisStep analysisStep) {
    analysisStep_list.add(analysisStep);
  }
    
  public void addToAnalysisStep_list(int position, AnalysisStep analysisStep) {
    analysisStep_list.add(position, analysisStep);
  }
    
  /**
   * Throws ArrayIndexOutOfBoundsException outside 0..size-1, and ClassCastException if something
   * other than a step was added through the raw list.
   */
  public AnalysisStep getFromAnalysisStep_list(int position) {
    return (AnalysisStep) analysisStep_list.get(position);
  }

  public void removeElementAtFromAnalysisStep_list(int position) {
    analysisStep_list.remove(position);
  }

  public void removeFromAnalysisStep_list(AnalysisStep analysisStep) {
    analysisStep_list.remove(analysisStep);
  }


  public Hashtable getDescriptionTable() {
    return this.descriptionTable;
  }

  public void setDescriptionTable(Hashtable descTable) {
    this.descriptionTable = descTable;
  }

  public String getTmpExportPath() {
    return tmpExportPath;
  }

  public void setTmpExportPath(String tmpPath) {
    tmpExportPath = tmpPath;
  }
  

}
