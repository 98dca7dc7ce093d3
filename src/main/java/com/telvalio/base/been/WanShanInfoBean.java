package com.telvalio.base.been;

public class WanShanInfoBean {
    private String address;
    /**
     * The works ids are Strings here, so numeric ids must be converted before they are set.
     */
    private String firstWorksId;
    private String realName;
    private String secondWorksId;

    public void setAddress(String address) {
        this.address = address;
    }

    public void setFirstWorksId(String firstWorksId) {
        this.firstWorksId = firstWorksId;
    }

    public void setRealName(String realName) {
        this.realName = realName;
    }

    public void setSecondWorksId(String secondWorksId) {
        this.secondWorksId = secondWorksId;
    }
}
