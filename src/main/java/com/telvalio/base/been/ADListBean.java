/*
 * Holds the parsed reply for a single banner ad. The @HttpResponse annotation names
 * JsonResponseParser as the xUtils parser. The ad sits at data.bannerAd as one object, not a list,
 * with thumbnail, type and url.
 */
package com.telvalio.base.been;

import com.telvalio.base.parser.JsonResponseParser;

import org.xutils.http.annotation.HttpResponse;

@HttpResponse(parser = JsonResponseParser.class)
public class ADListBean extends DataBean {
    private DataEntity data;

    public DataEntity getData() {
        return data;
    }

    public class DataEntity {
        private BannerAd bannerAd;

        public BannerAd getBannerAd() {
            return bannerAd;
        }
    }

    public class BannerAd {
        private String thumbnail;
        private int type;
        private String url;

        public String getThumbnail() {
            return thumbnail;
        }

        public int getType() {
            return type;
        }

        public String getUrl() {
            return url;
        }
    }
}
