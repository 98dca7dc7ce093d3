/*
 * Decodes an order response through JsonResponseParser into data as a DataEntity. DataEntity mixes
 * int prices and flags, long time values (paymentAt, createdAt, expireAt, timeStamp, now) and
 * strings such as the order number, nonce, product id and share data. Fields and accessors are
 * interleaved rather than grouped, but each member is a plain holder with no logic or validation.
 */
package com.telvalio.base.been;

import com.telvalio.base.parser.JsonResponseParser;

import org.xutils.http.annotation.HttpResponse;

@HttpResponse(parser = JsonResponseParser.class)
public class MakeOrdeNewBean extends DataBean{
	private DataEntity data;

	public void setData(DataEntity data){
		this.data = data;
	}
	public DataEntity getData(){
		return data;
	}


	public class DataEntity{
		/**
		 * applePaymentId, coinUse, confirmFinalPrice, finalPrice and price are ints whose unit the
		 * class does not record, and any arithmetic across them is left to callers.
		 */
		private int applePaymentId;
		private int coinUse;
		private int commentFlag;
		private int confirmFinalPrice;
		private int mode;

		/**
		 * paymentAt and the other time values are long, unlike the int fields. For example,
		 * 3,000,000,000 exceeds Integer.MAX_VALUE (2,147,483,647) but fits in a long, so casting
		 * these values to int would truncate them.
		 */
		public long getPaymentAt() {
			return paymentAt;
		}

		public void setPaymentAt(long paymentAt) {
			this.paymentAt = paymentAt;
		}

		/**
		 * Declared below its accessors; field order has no effect on behaviour.
		 */
		private long paymentAt;
		private String paymentPlatform;

		public String getPaymentPlatform() {
			return paymentPlatform;
		}

		public void setPaymentPlatform(String paymentPlatform) {
			this.paymentPlatform = paymentPlatform;
		}

		public int getMode() {
			return mode;
		}

		public void setMode(int mode) {
			this.mode = mode;
		}

		public long getCreatedAt() {
			return createdAt;
		}

		public void setCreatedAt(long createdAt) {
			this.createdAt = createdAt;
		}

		public long getExpireAt() {
			return expireAt;
		}

		public void setExpireAt(long expireAt) {
			this.expireAt = expireAt;
		}

		public long getTimeStamp() {
			return timeStamp;
		}

		public void setTimeStamp(long timeStamp) {
			this.timeStamp = timeStamp;
		}

		/**
		 * expireAt and now share the long type, so a caller can compare them or compute expireAt -
		 * now without widening.
		 */
		private long createdAt;
		private long expireAt;
		private long timeStamp;
		private String description;
		private int finalPrice;
		private int invoiceFlag;
		private String name;
		/**
		 * no and nonceStr are strings, so leading zeros or letters are kept exactly as received,
		 * which would not happen with a numeric type.
		 */
		private String no;
		private String nonceStr;
		private long now;
		private int price;
		/**
		 * productId is a String here, as in MakeOrderBean, while sourceId and sourceType are ints.
		 */
		private String productId;
		private String shareSign;
		private String shareThumbnail;
		private int sourceId;
		private int sourceType;
		private int status;
		private String thumbnail;
		private int type;
		private String typeName;
		/**
		 * validity is a raw string that this class never parses.
		 */
		private String validity;

		public void setApplePaymentId(int applePaymentId){
			this.applePaymentId = applePaymentId;
		}
		public int getApplePaymentId(){
			return applePaymentId;
		}
		public void setCoinUse(int coinUse){
			this.coinUse = coinUse;
		}
		public int getCoinUse(){
			return coinUse;
		}
		public void setCommentFlag(int commentFlag){
			this.commentFlag = commentFlag;
		}
		public int getCommentFlag(){
			return commentFlag;
		}
		public void setConfirmFinalPrice(int confirmFinalPrice){
			this.confirmFinalPrice = confirmFinalPrice;
		}
		public int getConfirmFinalPrice(){
			return confirmFinalPrice;
		}
		public void setDescription(String description){
			this.description = description;
		}
		public String getDescription(){
			return description;
		}
		public void setFinalPrice(int finalPrice){
			this.finalPrice = finalPrice;
		}
		public int getFinalPrice(){
			return finalPrice;
		}
		public void setInvoiceFlag(int invoiceFlag){
			this.invoiceFlag = invoiceFlag;
		}
		public int getInvoiceFlag(){
			return invoiceFlag;
		}
		public void setName(String name){
			this.name = name;
		}
		public String getName(){
			return name;
		}
		public void setNo(String no){
			this.no = no;
		}
		public String getNo(){
			return no;
		}
		public void setNonceStr(String nonceStr){
			this.nonceStr = nonceStr;
		}
		public String getNonceStr(){
			return nonceStr;
		}
		public long getNow() {
			return now;
		}
		public void setNow(long now) {
			this.now = now;
		}
		public void setPrice(int price){
			this.price = price;
		}
		public int getPrice(){
			return price;
		}
		public void setProductId(String productId){
			this.productId = productId;
		}
		public String getProductId(){
			return productId;
		}
		public void setShareSign(String shareSign){
			this.shareSign = shareSign;
		}
		public String getShareSign(){
			return shareSign;
		}
		public void setShareThumbnail(String shareThumbnail){
			this.shareThumbnail = shareThumbnail;
		}
		public String getShareThumbnail(){
			return shareThumbnail;
		}
		public void setSourceId(int sourceId){
			this.sourceId = sourceId;
		}
		public int getSourceId(){
			return sourceId;
		}
		public void setSourceType(int sourceType){
			this.sourceType = sourceType;
		}
		public int getSourceType(){
			return sourceType;
		}
		public void setStatus(int status){
			this.status = status;
		}
		public int getStatus(){
			return status;
		}
		public void setThumbnail(String thumbnail){
			this.thumbnail = thumbnail;
		}
		public String getThumbnail(){
			return thumbnail;
		}
		public void setType(int type){
			this.type = type;
		}
		public int getType(){
			return type;
		}
		public void setTypeName(String typeName){
			this.typeName = typeName;
		}
		public String getTypeName(){
			return typeName;
		}
		public void setValidity(String validity){
			this.validity = validity;
		}
		public String getValidity(){
			return validity;
		}

	}
}
