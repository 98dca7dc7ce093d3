/*
 * Holds one page of a parsed address list. JsonResponseParser, named by @HttpResponse, fills data,
 * whose dataList holds DataList rows beside a total count. Rows carry display text for province,
 * city and district but, unlike AddressDetailBean, no region ids; each row's int id is the only
 * key it carries.
 */
package com.telvalio.base.been;

import com.telvalio.base.parser.JsonResponseParser;

import java.util.List;

import org.xutils.http.annotation.HttpResponse;

@HttpResponse(parser = JsonResponseParser.class)
public class AddressListBean extends DataBean {
    private DataEntity data;

    public DataEntity getData() {
        return data;
    }

    public class DataEntity {
        private List<DataList> dataList;
        /**
         * Count of all rows on the server; dataList holds only the requested page.
         */
        private int total;

        /**
         * Returns the stored list itself, not a copy, so sorting or removing rows here changes the
         * bean. With total 23 and 10 rows in dataList, 13 rows remain on the server.
         */
        public List<DataList> getDataList() {
            return dataList;
        }

        public int getTotal() {
            return total;
        }
    }

    public class DataList {
        private int id;
        private String name;
        private String phone;
        private String province;
        private String city;
        private String district;
        private String address;
        private int isDefault;

        public int getId() {
            return id;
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

        public String getCity() {
            return city;
        }

        public String getDistrict() {
            return district;
        }

        public String getAddress() {
            return address;
        }

        public int getIsDefault() {
            return isDefault;
        }
    }
}
