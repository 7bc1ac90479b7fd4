package app.rto.data.model;

/**
 * One RTO office, or a state header when code is "".
 */
public class OfficeEntry {
    private final String state, code, district, address, phone, website;

    public OfficeEntry(String state, String code, String district, String address, String phone, String website) {
        this.state = state;
        this.code = code;
        this.district = district;
        this.address = address;
        this.phone = phone;
        this.website = website;
    }

    public String getState() { return state; }
    public String getCode() { return code; }
    public String getDistrict() { return district; }
    public String getAddress() { return address; }
    public String getPhone() { return phone; }
    public String getWebsite() { return website; }
}
