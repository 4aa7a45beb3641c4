/*
 * A serializable points card with codes for its type, status and show_type. Its optional Extension
 * is filled when the card is exchanged for goods.
 */
package com.torneza.bean;

import java.io.Serializable;

public class IntegralCardBean implements Serializable {

	private static final long serialVersionUID = 1L;
	public final static int INTEGRAL_NONE_TYPE = 0;
	public final static int INTEGRAL_PRODUCTCARD_TYPE = 1;
	public final static int INTEGRAL_DISCOUNTCARD_TYPE = 2;
	public final static int INTEGRAL_CASHCARD_TYPE = 3;
	/**
	 * 支持话费充值
	 */
	public final static int INTEGRAL_PHONECARD_TYPE = 99;
	/**
	 * Status codes run 1 valid, 2 verified, 3 expired and 4 intSTATUS_INVALID, though they are
	 * declared out of that order.
	 */
	public final static int STATUS_VALID = 1;
	public final static int STATUS_EXPIRED = 3;

	public final static int STATUS_VERIFIED = 2;
	public final static int intSTATUS_INVALID = 4;

	public final static int SHOW_TYPE_CARD_DETAILS = 0;
	public final static int SHOW_TYPE_COMMODITY_DETAILS = 1;

	public String id;
	public String code;
	public int status;
	public int type;
	public long expiration_date;
	public String name;
	/**
	 * ext不为空，当用户使用卡片换取商品时，会有ext相关的字段
	 */
	public Extension ext;
	public String url; //详情页
	public int show_type;

	/**
	 * Extension is an inner class rather than a static one, so serializing an Extension also
	 * serializes its owning IntegralCardBean through the hidden outer reference.
	 */
	public class Extension implements Serializable {

		private static final long serialVersionUID = 1L;
		public String product_id;
		public String order_id;
		public double discount;
		public String picture;
		public int price;
		public String picture_list;
	}
}
