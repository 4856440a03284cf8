// Stand-in for JDAddressSelector's chihane.jdaddressselector.model.County (not on Maven Central).
// One picked level of an address: a county or district (for a municipality, a subdistrict).
// Callers read only name.
package chihane.jdaddressselector.model;

public class County {
    public int id;
    public String name;
}
