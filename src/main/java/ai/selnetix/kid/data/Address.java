/*
 * Holds a delivery address's district, address line, phone and name; with getters only, the class
 * itself never assigns them.
 */
package ai.selnetix.kid.data;

/**
 * 收货地址.
 */
public class Address {
    private String district;
    private String address;
    private String phone;
    private String name;

    public String getDistrict() {
        return district;
    }

    public String getAddress() {
        return address;
    }

    public String getPhone() {
        return phone;
    }

    public String getName() {
        return name;
    }
}
