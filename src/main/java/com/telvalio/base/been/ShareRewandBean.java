/*
 * Wraps a DataEntity with two ints, rewardFlag and amount, and a sweetText string. The bean is
 * built through JsonResponseParser via the annotation.
 */
package com.telvalio.base.been;

import com.telvalio.base.parser.JsonResponseParser;

import org.xutils.http.annotation.HttpResponse;

/**
 * 分享成功会回调的类
 */
@HttpResponse(parser = JsonResponseParser.class)
public class ShareRewandBean extends DataBean{
	private DataEntity data;

	public DataEntity getData() {
		return data;
	}

	public void setData(DataEntity data) {
		this.data = data;
	}

	public class DataEntity {
		private int rewardFlag;
		/**
		 * No unit or range check is done here. Like rewardFlag, amount reads 0 when unset.
		 */
		private int amount;
		private String sweetText;

		public String getSweetText() {
			return sweetText;
		}

		public void setSweetText(String sweetText) {
			this.sweetText = sweetText;
		}

		public void setRewardFlag(int rewardFlag) {
			this.rewardFlag = rewardFlag;
		}

		public int getRewardFlag() {
			return rewardFlag;
		}

		public void setAmount(int amount) {
			this.amount = amount;
		}

		public int getAmount() {
			return amount;
		}

	}
}
