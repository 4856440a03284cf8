// Stand-in for JDAddressSelector's chihane.jdaddressselector.model.Street (not on Maven Central).
// One picked level of an address: a street; the stand-in dialog stops at the county level and passes none.
// Callers read only name.
package chihane.jdaddressselector.model;

public class Street {
    public int id;
    public String name;
}
