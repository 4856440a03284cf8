// Stand-in for JDAddressSelector's chihane.jdaddressselector.model.City (not on Maven Central).
// One picked level of an address: a city (for a municipality, one of its districts).
// Callers read only name.
package chihane.jdaddressselector.model;

public class City {
    public int id;
    public String name;
}
