/*
 * Turns trees of analysis steps into MAGE-ML protocol objects. For each top-level step in
 * MAGEMLexportInfo, the constructor recursively builds a Protocol with text from the description
 * table and Software objects that carry Parameter types, and adds them to an in-memory MAGEJava
 * model. All objects get identifiers from the shared IdentGenerator, and protocols and software
 * are also kept in idMap by identifier, so getProtocol can find a protocol later by algorithm id.
 * getNodeValue builds cluster node values from name maps filled in the constructor, and main is a
 * standalone demo that pretty-prints a small model.
 */
package export;

import java.io.FileReader;
import java.io.FileWriter;
import java.util.HashMap;
import java.util.Hashtable;
import java.util.Iterator;
import java.util.Map;

import javax.xml.parsers.SAXParser;
import javax.xml.parsers.SAXParserFactory;

import org.apache.xml.serialize.OutputFormat;
import org.apache.xml.serialize.XMLSerializer;
import org.biomage.Common.MAGEJava;
import org.biomage.Description.OntologyEntry;
import org.biomage.HigherLevelAnalysis.BioAssayDataCluster;
import org.biomage.HigherLevelAnalysis.HigherLevelAnalysis_package;
import org.biomage.HigherLevelAnalysis.Node;
import org.biomage.HigherLevelAnalysis.NodeValue;
import org.biomage.Measurement.Measurement;
import org.biomage.Protocol.Parameter;
import org.biomage.Protocol.Protocol;
import org.biomage.Protocol.Protocol_package;
import org.biomage.Protocol.Software;
import org.xml.sax.InputSource;

public class JEStaticInfoGenerator {

  // Contains objects to be exported to MAGE-ML
  private MAGEJava JESpecificOM = new MAGEJava();

  /**
   * Callers of getProtocol rely on this generator's prefix, because the lookup rebuilds the
   * identifier from it.
   */
  private IdentGenerator idGenerator = null;

  /**
   * Shared running number appended to parameter identifiers in "Raw Array" steps and "Process"
   * software, so repeated parameter names still get distinct identifiers; it only increases over
   * the generator's lifetime.
   */
  private int parameterRunNo = 1;

  /**
   * Identifier to Protocol or Software; a later object with the same identifier replaces the
   * earlier one.
   */
  private Map idMap = new HashMap();
  
  
  // Maps to translate between J-Express analysis names used as ["type"] attribute
  // values in Node objects and MAGE-ML analysis names used as Value.Name attribute values
  // in the same object.
  private Map nodeValue_TypeMap = new HashMap();
  /**
   * Keyed the same way as nodeValue_TypeMap; getNodeValue reads both together.
   */
  private Map nodeValue_DataTypeMap = new HashMap();
  

  /**
   * Throws if any step in any tree lacks a description.
   */
  public JEStaticInfoGenerator(MAGEMLexportInfo expInfo, IdentGenerator idGen) throws Exception {

    this.idGenerator = idGen;


    // Create MAGE-ML analysis consisting of several protocol applications
    JESpecificOM.setProtocol_package(new Protocol_package());
    JESpecificOM.setHigherLevelAnalysis_package(new HigherLevelAnalysis_package());
    
    // Each top-level step starts its own recursion; children are handled inside
    // processAnalysisStep.
    for (int i=0; i<expInfo.getAnalysisStep_list().size() ; i++) {
      processAnalysisStep(expInfo.getFromAnalysisStep_list(i), expInfo.getDescriptionTable());
    }

    // Initialize maps which translate between NodeValue names
    // used in data set model and MAGE-ML
    nodeValue_TypeMap.put("HCLUST-distance", "distance");
    // Filled after the steps are processed, which works because only getNodeValue reads these
    // maps.
    nodeValue_DataTypeMap.put("HCLUST-distance", "Float");


  }


  // Traverse all analysis steps and create proper PackageObjectSets.
  private void processAnalysisStep(AnalysisStep as, Hashtable descTable)
    throws Exception {

    // The protocol gets its identifier and enters idMap before the description check, so it is
    // present there even when the method then throws.
    String algId = as.getAlgorithmId();
    Protocol protocol = new Protocol();
    idMap.put(idGenerator.getId(protocol, algId), protocol);
    // Description keys omit the suffix of "Sample" and "Raw Array" ids; for example "Sample-3" is
    // looked up as "Sample".
    String descr = (String) descTable.get(stripSuffix(algId));

    if (descr != null) {
      protocol.setText(descr);
    }
    else {
      throw new Exception("No description found of algorithm with id " + algId);
    }

    // Other steps get one Software holding the step's own parameters and recurse into every child.
    // A "Raw Array" step instead puts its parameters on the Protocol and turns each grandchild
    // under its first child into Software, without recursing further.
    if (!algId.startsWith("Raw Array")) {

      // Software to be run.
      Software software = createSoftware(as);
        
      // Further communication with Software and Protocol objects is done
      // through the ParameterType contained in the objects.
      protocol.addToSoftwares(software);
        
      // Only protocols of steps other than "Raw Array" are added to the protocol list; "Raw Array"
      // protocols are reachable only through idMap.
      JESpecificOM.getProtocol_package().addToProtocol_list(protocol);
      JESpecificOM.getProtocol_package().addToSoftware_list(software);

      // Traverse child steps
      for (int i=0; i<as.getChildCount(); i++) {
        processAnalysisStep((AnalysisStep) as.getChildAt(i), descTable);
      }

    }
    else {

      HashMap paramList = as.getParameter_list();
      Iterator iter = paramList.keySet().iterator();
      while (iter.hasNext()) {
        String paramName = (String) iter.next();
        System.out.println("paramName: " + paramName);
        // "Row Indexes" never becomes a MAGE-ML parameter.
        if (paramName.equalsIgnoreCase("Row Indexes")) continue;
        Parameter param = new Parameter();
        param.setName(paramName);
        // Example: with parameterRunNo at 4, parameter "k" gets suffix "k-4" and the counter moves
        // to 5.
        idGenerator.getId(param, paramName + "-" + parameterRunNo++);
        protocol.addToParameterTypes(param);
      }

      // Loop over all child analysis and create software/parameters
      AnalysisStep batch = (AnalysisStep) as.getChildAt(0);
      for (int i=0; i<batch.getChildCount(); i++) {
        AnalysisStep subProcess = (AnalysisStep) batch.getChildAt(i);
        Software software = createSoftware(subProcess);
        // Further communication with Software and Protocol objects is done
        // through the ParameterType contained in the objects.
        protocol.addToSoftwares(software);
        JESpecificOM.getProtocol_package().addToSoftware_list(software);
      }

    }
    
  }


  // The algId string of "Sample" and "Raw Array" analysis steps contains a suffix. This suffix
  // is not needed to retrive the analysis step description, so we have to strip of
  // the suffix before retriving the string
  private String stripSuffix(String algId) {

    // Cuts at the last "-", so "Raw Array-2-1" becomes "Raw Array-2". An id with one of these
    // prefixes but no "-" gives substring(0, -1), which throws StringIndexOutOfBoundsException.
    if (algId.startsWith("Sample") || algId.startsWith("Raw Array")) {
      System.out.println("algId in stripSuffix: " + algId);
      return algId.substring(0, algId.lastIndexOf('-'));
    }
    else {
      return algId;
    }
  }


  // Create a Software object from an analysis step
  private Software createSoftware(AnalysisStep as) {

      String algId = as.getAlgorithmId();

      Software software = new Software();
      // Software identifiers use the algorithm id, so two steps with the same id share one idMap
      // key.
      idMap.put(idGenerator.getId(software, algId), software);

      HashMap paramList = as.getParameter_list();
      Iterator iter = paramList.keySet().iterator();
      while (iter.hasNext()) {
        String paramName = (String) iter.next();
        System.out.println("paramName: " + paramName);
        if (paramName.equalsIgnoreCase("Row Indexes")) continue;
        Parameter param = new Parameter();
        param.setName(paramName);
        // Outside "Process" steps the parameter name alone is the suffix, so equal names in
        // different software share an identifier. "Process" parameters take the running number to
        // stay distinct.
        if (!algId.startsWith("Process")) {
          idGenerator.getId(param, paramName);
        }
        else {
          idGenerator.getId(param, paramName + "-" + parameterRunNo++);
        }
        software.addToParameterTypes(param);
      }

      return software;

    }
      

  // Return the Protocol object with the specified algorithm id
  public Protocol getProtocol(String algId) {
    // Rebuilds the key exactly as getId(obj, reqId) formed it; returns null when no protocol was
    // created for algId.
    return (Protocol) idMap.get(idGenerator.getPrefix() + Protocol.class.getName() + "-" + algId);
  }



  // Create NodeValue object to contain clustering value for a Node
  public NodeValue getNodeValue(String name, Object value) {

        // Any name other than "HCLUST-distance" is missing from both maps, which leaves the type
        // and data-type values null.
        OntologyEntry type = new OntologyEntry();
        type.setCategory("NodeValue:Type");
        type.setValue((String) nodeValue_TypeMap.get(name));
        OntologyEntry dataType = new OntologyEntry();
        dataType.setCategory("DataType");
        dataType.setValue((String) nodeValue_DataTypeMap.get(name));
        NodeValue nodeValue = new NodeValue();
        nodeValue.setName(name);
        nodeValue.setValue(value);
        nodeValue.setType(type);
        nodeValue.setDataType(dataType);

        return nodeValue;
  }

  

  /**
   * Demo only: its objects use the one-argument getId, so they are numbered per model class.
   */
  public static void main (String[] args) throws Exception {

    IdentGenerator idGenerator = new IdentGenerator();
    Map userFields = idGenerator.getUserFields();
    userFields.put("Authority/Organisation", "www.vendor.example");
    userFields.put("Namespace/Project","J-Express");

    Protocol protocol = new Protocol();
    idGenerator.getId(protocol);
    protocol.setTitle("Title");
    protocol.setText("Text description");
    
    Software sw = new Software();
    idGenerator.getId(sw);
    
    Parameter parameter;
    Measurement defaultValue;
    OntologyEntry dataType;
    for (int i=0; i<2; i++) {
      parameter = new Parameter();
      idGenerator.getId(parameter);
      defaultValue = new Measurement();
      defaultValue.setValue(new Float(0.0f));
      parameter.setDefaultValue(defaultValue);
      dataType = new OntologyEntry();
      dataType.setCategory("DataType");
      dataType.setValue("Float");
      parameter.setDataType(dataType);
      sw.addToParameterTypes(parameter);
    }
    protocol.addToSoftwares(sw);
   
    NodeValue value = new NodeValue();
    value.setName("HCLUST:Distance");
    value.setValue(new Float(0.0f));
    OntologyEntry type = new OntologyEntry();
    type.setCategory("NodeValue:Type");
    type.setValue("Distance");
    value.setType(type);
    dataType = new OntologyEntry();
    dataType.setCategory("DataType");
    dataType.setValue("Float");
    value.setDataType(dataType);
    // Node
    Node node = new Node();
    node.addToNodeValue(value);

    BioAssayDataCluster badc = new BioAssayDataCluster();
    badc.addToNodes(node);

    MAGEJava mageom = new MAGEJava();
    mageom.setProtocol_package(new Protocol_package());
    mageom.getProtocol_package().addToProtocol_list(protocol);
    mageom.getProtocol_package().addToSoftware_list(sw);
    mageom.setHigherLevelAnalysis_package(new HigherLevelAnalysis_package());
    mageom.getHigherLevelAnalysis_package().addToBioAssayDataCluster_list(badc);

    // The model is first written unformatted to raw.xml in the working directory, then read back
    // through a SAX parser whose content handler is the XMLSerializer, which reformats it to
    // standard output.
    FileWriter tmpFile = new FileWriter("./raw.xml");
    mageom.writeMAGEML(tmpFile);
    tmpFile.flush();
    tmpFile.close();
    
    OutputFormat xmlFormat;
    xmlFormat = new OutputFormat("xml", "utf-8", true);
    xmlFormat.setLineWidth(60);
    xmlFormat.setLineSeparator("\n");
    xmlFormat.setVersion("1.0");
    XMLSerializer xmlWriterDocHandler = new XMLSerializer(System.out, xmlFormat);
    
    SAXParserFactory factory = SAXParserFactory.newInstance();
    SAXParser xmlWriterParser = factory.newSAXParser();
    // Namespace processing is on and prefix reporting off, so the serializer gets namespace-aware
    // events without xmlns declarations passed as ordinary attributes.
    xmlWriterParser.getXMLReader().setFeature("http://xml.org/sax/features/namespaces", true);
    xmlWriterParser.getXMLReader().setFeature("http://xml.org/sax/features/namespace-prefixes", false);
    xmlWriterParser.getXMLReader().setContentHandler(xmlWriterDocHandler);
    FileReader rawReader = new FileReader("./raw.xml");
    try {
      xmlWriterParser.getXMLReader().parse(new InputSource(rawReader));
    } finally {
      rawReader.close();
    }


    
  }
  
}
