/*
 * A data set of the larger program; the MAGE-ML export only stores it in MAGEMLexportInfo as the
 * input or result of an analysis and hands it back.
 */
package expresscomponents;

public class DataSet {

}
