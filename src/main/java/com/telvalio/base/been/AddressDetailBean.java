/*
 * Holds the parsed reply for one address. JsonResponseParser, named by the @HttpResponse
 * annotation, builds the bean, and the fields sit under data. Only getters expose them; nothing in
 * the class sets a field, so a key missing from the reply leaves a String null or an int 0.
 */
package com.telvalio.base.been;

import com.telvalio.base.parser.JsonResponseParser;

import org.xutils.http.annotation.HttpResponse;

@HttpResponse(parser = JsonResponseParser.class)
public class AddressDetailBean extends DataBean {
    private DataEntity data;

    public DataEntity getData() {
        return data;
    }

    /**
     * Each region level is held twice, as a display name and as an id (province and provinceId,
     * and likewise city and district). The bean keeps the two independent and does not check that
     * they match.
     */
    public class DataEntity {
        private String address;
        private String city;
        private String cityId;
        private String district;
        private String districtId;
        private int isDefault;
        private String name;
        private String phone;
        private String province;
        private String provinceId;

        public String getAddress() {
            return address;
        }

        public String getCity() {
            return city;
        }

        public String getCityId() {
            return cityId;
        }

        public String getDistrict() {
            return district;
        }

        public String getDistrictId() {
            return districtId;
        }

        public int getIsDefault() {
            return isDefault;
        }

        public String getName() {
            return name;
        }

        public String getPhone() {
            return phone;
        }

        public String getProvince() {
            return province;
        }

        public String getProvinceId() {
            return provinceId;
        }
    }
}
