package com.telvalio.base.been;

/**
 * Request body: TrainingApi turns it into JSON with Gson, so each field name is the JSON key
 * the server expects.
 */
public class AddAddressBean {
    private String address;
    private String cityId;
    private String districtId;
    private int id;
    private int isDefault;
    private String name;
    private String phone;
    private String provinceId;

    public void setAddress(String address) {
        this.address = address;
    }

    public void setCityId(String cityId) {
        this.cityId = cityId;
    }

    public void setDistrictId(String districtId) {
        this.districtId = districtId;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setIsDefault(int isDefault) {
        this.isDefault = isDefault;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public void setProvinceId(String provinceId) {
        this.provinceId = provinceId;
    }
}
