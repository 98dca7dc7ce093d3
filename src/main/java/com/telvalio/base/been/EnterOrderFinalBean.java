/*
 * Plain holder for an order number and a coin count, both kept as Strings, so the count is never
 * parsed or range-checked in this class.
 */
package com.telvalio.base.been;

public class EnterOrderFinalBean {
	private String no;
	private String useCoinCount;

	public String getNo() {
		return no;
	}

	public void setNo(String no) {
		this.no = no;
	}

	public String getUseCoinCount() {
		return useCoinCount;
	}

	public void setUseCoinCount(String useCoinCount) {
		this.useCoinCount = useCoinCount;
	}

}
