/*
 * Builds MAGE-ML identifiers of the form prefix + type + "-" + suffix and writes them into
 * Identifiable objects. The prefix comes from the authority and optional namespace in
 * userFieldMap. When the caller gives no suffix, a per-type counter in counterMap supplies a
 * numeric one. Counters live in the instance, so numbering only continues within one generator.
 */
package export;

import java.util.HashMap;
import java.util.Map;

import org.biomage.Common.Identifiable;

public class IdentGenerator {

  /**
   * Model type name to the last serial number issued for it.
   */
  private Map counterMap = new HashMap();
  private Map userFieldMap = new HashMap();

  
  /**
   * Fills a placeholder authority, an empty namespace and contact fields; callers can replace them
   * through the map returned by getUserFields.
   */
  public IdentGenerator() {
    userFieldMap.put("Authority/Organisation", "my.auth.org");
    userFieldMap.put("Namespace/Project", "");
    userFieldMap.put("Contact First Name", "John");
    userFieldMap.put("Contact Last Name", "Doe");
    userFieldMap.put("Contact e-mail", "John.Doe@my.auth.org");
  }

  /**
   * Null arguments become empty strings so getPrefix can call length() without a null check.
   */
  public IdentGenerator(String auth, String namespace) {
    if (auth != null) {
      userFieldMap.put("Authority/Organisation", auth);
    }
    else {
      userFieldMap.put("Authority/Organisation", "");
    }
    if (namespace != null) {
      userFieldMap.put("Namespace/Project", namespace);
    }
    else {
      userFieldMap.put("Namespace/Project", "");
    }

  }

  /**
   * Example: authority "org" and namespace "proj" give "org:proj:"; an empty namespace gives just
   * "org:".
   */
  public String getPrefix() {
    String prefix = userFieldMap.get("Authority/Organisation") + ":";
    if (((String) userFieldMap.get("Namespace/Project")).length() != 0) {
      prefix = prefix.concat(userFieldMap.get("Namespace/Project") + ":");
    }
    
    return prefix;
    
  }

  /**
   * Responsible for updating counterMap, which keeps track on number of occurences
   * of objects of a certain type.
   */
  protected int updateCounterMap(String type) {

    Integer counter;
    
    // A type seen for the first time starts from 0, so serial numbers begin at 1.
    if (counterMap.containsKey(type)) {
      counter = (Integer) counterMap.get(type);
    } else {
      counter = new Integer(0);
    }

    Integer newSerialNo = new Integer(counter.intValue()+1);
    counterMap.put(type, newSerialNo);

    return newSerialNo;

  }


  /**
   * Example: with prefix "org:" and model class name T, the first call sets identifier "org:T-1"
   * and name "T-1", and the next call gives "org:T-2".
   */
  public String getId(Identifiable obj) {

    String type = obj.getModelClassName();
    
    int serialNo = updateCounterMap(type);

    String id = getPrefix() + type + "-" + serialNo;
    obj.setIdentifier(id);
    obj.setName(obj.getModelClassName() + "-" + serialNo);

    return id;
    
  }

  
  /**
   * The identifier uses the fully qualified Java class name while the name uses the model class
   * name, so lookups such as getProtocol must rebuild it with Class.getName(). The counter is
   * advanced even though its value is not used here.
   */
  public String getId(Identifiable obj, String reqId) {

    String type = obj.getClass().getName();
    updateCounterMap(type);
    String id = getPrefix() + type + "-" + reqId;
    obj.setIdentifier(id);
    obj.setName(obj.getModelClassName() + "-" + reqId);

    return id;

  }

  public Map getUserFields() {
    return userFieldMap;
  }
  
}
