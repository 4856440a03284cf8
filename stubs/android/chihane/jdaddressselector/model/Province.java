// Stand-in for JDAddressSelector's chihane.jdaddressselector.model.Province (not on Maven Central).
// One picked level of an address: a province (for the four municipalities, the city itself, e.g. 北京).
// Callers read only name.
package chihane.jdaddressselector.model;

public class Province {
    public int id;
    public String name;
}
