/*
 * Request-side holder for order fields. Unlike the response beans in this package, it has no
 * @HttpResponse annotation and does not extend DataBean. Callers fill it through setters, and
 * nothing is validated, so a field that is never set stays null for strings and 0 for ints.
 */
package com.telvalio.base.been;

/**
  orderNo : xxx 订单编号，唯一
  otherPay:1 是否其它支付
  content : xxx 订单描述
  paymentPlatform: alipay/wxpay
  platformType // 是否安卓 0 1
  paymentId 支付id
  productId // 产品id
  deviceChannelId : xxx 设备标识
  useCoinCount 抵扣
  no :0  // 商品编号  课程和专栏有值，其他产品 0
  count // 购买个数
 */
public class MakeOrderBean {
    /**
     * orderNo, content, paymentPlatform and deviceChannelId stay null until set; no format is
     * enforced on them.
     */
    private String orderNo;
    private String content;
    private String paymentPlatform;
    private String deviceChannelId;

    public String getDeviceChannelId() {
        return deviceChannelId;
    }

    public void setDeviceChannelId(String deviceChannelId) {
        this.deviceChannelId = deviceChannelId;
    }

    public int getOtherPay() {
        return otherPay;
    }

    public void setOtherPay(int otherPay) {
        this.otherPay = otherPay;
    }

    /**
     * Declared after its accessors; like paymentId and useCoinCount, it is an int that reads 0
     * until set.
     */
    private int otherPay;

    public String getOrderNo() {
        return orderNo;
    }

    public void setOrderNo(String orderNo) {
        this.orderNo = orderNo;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public String getPaymentPlatform() {
        return paymentPlatform;
    }

    public void setPaymentPlatform(String paymentPlatform) {
        this.paymentPlatform = paymentPlatform;
    }

    public int getPaymentId() {
        return paymentId;
    }

    public void setPaymentId(int paymentId) {
        this.paymentId = paymentId;
    }

    private int paymentId;

    /**
     * no is a String even though the doc example shows 0, so null and "0" are different values to
     * whoever reads this bean.
     */
    private String no;

    public String getNo() {
        return no;
    }

    public void setNo(String no) {
        this.no = no;
    }

    public int getPlatformType() {
        return platformType;
    }

    public void setPlatformType(int platformType) {
        this.platformType = platformType;
    }

    /**
     * Defaults to 0, which is one of the two values listed above, so an unset platformType cannot
     * be told apart from a deliberate 0.
     */
    private int platformType;

    public int getUseCoinCount() {
        return useCoinCount;
    }

    public void setUseCoinCount(int useCoinCount) {
        this.useCoinCount = useCoinCount;
    }

    private int useCoinCount;


    public void setProductId(String productId){
        this.productId = productId;
    }
    public String getProductId(){
        return productId;
    }

    public void setCount(int count){
        this.count = count;
    }
    public int getCount(){
        return count;
    }

    /**
     * Declared last but ordinary fields. count is an int that starts at 0, so a caller that skips
     * setCount leaves the quantity at 0.
     */
    private String productId;
    private int count;


}
