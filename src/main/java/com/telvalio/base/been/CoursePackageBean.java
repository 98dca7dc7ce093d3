/*
 * Holds the decoded reply for a course package. xUtils builds it from the HTTP response with
 * JsonResponseParser, and getData returns the single DataEntity payload. DataEntity points to a
 * Content, which has a url with a width and height, and to a ProductInfo, which has a price, a
 * discount window and an order flag. None of the three nested types has any logic, so each getter
 * returns what the last setter or the parser stored, or the Java default of 0 or null if nothing
 * did.
 */
package com.telvalio.base.been;

import com.telvalio.base.parser.JsonResponseParser;

import org.xutils.http.annotation.HttpResponse;

/**
 * xUtils reads this annotation to choose JsonResponseParser for turning a response into this type,
 * so changing or removing it changes how every request typed to this class is decoded.
 */
@HttpResponse(parser = JsonResponseParser.class)
public class CoursePackageBean extends DataBean {

	/**
	 * Content is a non-static inner class, so an instance can only be created through an enclosing
	 * CoursePackageBean. Width and height start at 0 and url starts at null until they are set.
	 */
	public class Content {
		private int height;
		private String url;
		private int width;

		public void setHeight(int height) {
			this.height = height;
		}

		public int getHeight() {
			return height;
		}

		public void setUrl(String url) {
			this.url = url;
		}

		public String getUrl() {
			return url;
		}

		public void setWidth(int width) {
			this.width = width;
		}

		public int getWidth() {
			return width;
		}

	}

	/**
	 * The payload refers to Content and ProductInfo objects instead of copying their fields, so
	 * getContent and getProductInfo return null until set and must be checked before reading
	 * through them.
	 */
	public class DataEntity {

		private Content content;
		private int id;
		private int status;
		private String name;
		/**
		 * marketPrice is a long, like the prices in ProductInfo, but nothing in this class relates
		 * it to price or discountPrice.
		 */
		private long marketPrice;
		private int mode;
		private ProductInfo productInfo;
		private int commentFlag;
		private String thumbnail;
		/**
		 * isPraise is held as an int, not a boolean, so whatever number arrives is kept as it is.
		 * The separate praises field is never updated when this one changes.
		 */
		private int isPraise;
		private int praises;
		private String qrCode;
		private String discountDescription;
		/**
		 * isFavorite and favorite are two independent ints, and setting one leaves the other
		 * untouched.
		 */
		private int isFavorite;
		private int favorite;
		private int permit;
		/**
		 * nextId and historyId are plain ints that stay 0 until set, and no code here links them
		 * to id.
		 */
		private int nextId;
		private int historyId;

		public int getStatus() {
			return status;
		}

		public void setStatus(int status) {
			this.status = status;
		}

		public int getMode() {
			return mode;
		}

		public void setMode(int mode) {
			this.mode = mode;
		}

		public int getHistoryId() {
			return historyId;
		}

		public void setHistoryId(int historyId) {
			this.historyId = historyId;
		}

		public int getNextId() {
			return nextId;
		}

		public void setNextId(int nextId) {
			this.nextId = nextId;
		}

		public long getMarketPrice() {
			return marketPrice;
		}

		public void setMarketPrice(long marketPrice) {
			this.marketPrice = marketPrice;
		}

		public void setThumbnail(String thumbnail) {
			this.thumbnail = thumbnail;
		}

		public String getThumbnail() {
			return thumbnail;
		}

		public void setContent(Content content) {
			this.content = content;
		}

		public Content getContent() {
			return content;
		}

		public void setProductInfo(ProductInfo productInfo) {
			this.productInfo = productInfo;
		}

		public ProductInfo getProductInfo() {
			return productInfo;
		}

		public void setCommentFlag(int commentFlag) {
			this.commentFlag = commentFlag;
		}

		public int getCommentFlag() {
			return commentFlag;
		}

		public void setQrCode(String qrCode) {
			this.qrCode = qrCode;
		}

		public String getQrCode() {
			return qrCode;
		}

		public void setName(String name) {
			this.name = name;
		}

		public String getName() {
			return name;
		}

		public void setIsPraise(int isPraise) {
			this.isPraise = isPraise;
		}

		public int getIsPraise() {
			return isPraise;
		}

		public void setId(int id) {
			this.id = id;
		}

		public int getId() {
			return id;
		}

		public void setPraises(int praises) {
			this.praises = praises;
		}

		public int getPraises() {
			return praises;
		}

		public void setFavorite(int favorite) {
			this.favorite = favorite;
		}

		public int getFavorite() {
			return favorite;
		}

		public void setDiscountDescription(String discountDescription) {
			this.discountDescription = discountDescription;
		}

		public String getDiscountDescription() {
			return discountDescription;
		}

		public void setIsFavorite(int isFavorite) {
			this.isFavorite = isFavorite;
		}

		public int getIsFavorite() {
			return isFavorite;
		}

		public void setPermit(int permit) {
			this.permit = permit;
		}

		public int getPermit() {
			return permit;
		}
	}

	/**
	 * The discount fields are stored apart from price. Nothing here checks that discountBeginAt
	 * comes before discountEndAt, and nothing chooses between price and discountPrice, so that
	 * choice is made outside this class.
	 */
	public class ProductInfo {
		private int isDiscount;// '折扣标识',
		private String description;
		private String name;
		private int id;
		/**
		 * The begin and end times are held as longs, so values beyond the int range fit. The unit
		 * is not fixed anywhere in this class.
		 */
		private long discountBeginAt;// '折扣开始时间',
		private long discountEndAt;// '折扣结束时间',
		private long discountPrice;// '折扣后金额',
		private String thumbnail;// '封面图片',
		private long price;// '产品金额',
		private String applePaymentId;// '苹果商品内购id',
		private int hasOrderFlag;// '是否已购买标识',

		public long getDiscountPrice() {
			return discountPrice;
		}

		public void setDiscountPrice(long discountPrice) {
			this.discountPrice = discountPrice;
		}

		public void setThumbnail(String thumbnail) {
			this.thumbnail = thumbnail;
		}

		public String getThumbnail() {
			return thumbnail;
		}

		public void setApplePaymentId(String applePaymentId) {
			this.applePaymentId = applePaymentId;
		}

		public String getApplePaymentId() {
			return applePaymentId;
		}

		public void setHasOrderFlag(int hasOrderFlag) {
			this.hasOrderFlag = hasOrderFlag;
		}

		public int getHasOrderFlag() {
			return hasOrderFlag;
		}

		public long getPrice() {
			return price;
		}

		public void setPrice(long price) {
			this.price = price;
		}

		public void setName(String name) {
			this.name = name;
		}

		public String getName() {
			return name;
		}

		public void setDescription(String description) {
			this.description = description;
		}

		public String getDescription() {
			return description;
		}

		public void setId(int id) {
			this.id = id;
		}

		public int getId() {
			return id;
		}

		public void setIsDiscount(int isDiscount) {
			this.isDiscount = isDiscount;
		}

		public int getIsDiscount() {
			return isDiscount;
		}

		public long getDiscountBeginAt() {
			return discountBeginAt;
		}

		public void setDiscountBeginAt(long discountBeginAt) {
			this.discountBeginAt = discountBeginAt;
		}

		public long getDiscountEndAt() {
			return discountEndAt;
		}

		public void setDiscountEndAt(long discountEndAt) {
			this.discountEndAt = discountEndAt;
		}
	}

	/**
	 * This is the single payload field. It stays null when neither the parser nor setData fills
	 * it, so callers of getData should check for null.
	 */
	private DataEntity data;

	public void setData(DataEntity data) {
		this.data = data;
	}

	public DataEntity getData() {
		return data;
	}

}
