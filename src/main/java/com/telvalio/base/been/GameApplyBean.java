/*
 * Decodes a reply through JsonResponseParser into a DataEntity that carries amount, rewardFlag and
 * sweetText. getData returns that entity, or null before anything is set.
 */
package com.telvalio.base.been;

import com.telvalio.base.parser.JsonResponseParser;

import org.xutils.http.annotation.HttpResponse;

@HttpResponse(parser = JsonResponseParser.class)
public class GameApplyBean extends DataBean {
	private DataEntity data;

	public DataEntity getData() {
		return data;
	}

	public void setData(DataEntity data) {
		this.data = data;
	}

	public class DataEntity {
		/**
		 * amount is an int, so it only holds values up to Integer.MAX_VALUE. rewardFlag is a
		 * separate int that this class never ties to amount.
		 */
		private int amount;
		private int rewardFlag;
		private String sweetText;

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

		public void setSweetText(String sweetText) {
			this.sweetText = sweetText;
		}

		public String getSweetText() {
			return sweetText;
		}
	}
}
