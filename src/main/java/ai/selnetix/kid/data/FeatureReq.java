/*
 * A set-only bean: the four setters fill the device description and there are no getters, so the
 * values leave only by serializing the object, and unset fields stay null.
 */
package ai.selnetix.kid.data;

/**
 * 机型特性请求: the device the features are asked for.
 */
public class FeatureReq {
    private String manufacturer;
    private String brand;
    private String model;
    private String version;

    public void setManufacturer(String manufacturer) {
        this.manufacturer = manufacturer;
    }

    public void setBrand(String brand) {
        this.brand = brand;
    }

    public void setModel(String model) {
        this.model = model;
    }

    public void setVersion(String version) {
        this.version = version;
    }
}
