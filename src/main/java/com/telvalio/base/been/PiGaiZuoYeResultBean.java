/*
 * Holds a DataEnteny with two name strings and an int nextId, filled through JsonResponseParser
 * and read through plain accessors with no logic.
 */
package com.telvalio.base.been;

import com.telvalio.base.parser.JsonResponseParser;

import org.xutils.http.annotation.HttpResponse;

/**
 * @description: 老师批改作业返回的Bean
 */
@HttpResponse(parser = JsonResponseParser.class)
public class PiGaiZuoYeResultBean extends DataBean{
	private DataEnteny data;

	public DataEnteny getData() {
		return data;
	}

	public void setData(DataEnteny data) {
		this.data = data;
	}

	public class DataEnteny {
		private String courseName;
		private String seriesName;
		/**
		 * Reads 0 when never set, so by itself this class can't tell an absent nextId from an
		 * explicit 0.
		 */
		private int nextId;

		public String getCourseName() {
			return courseName;
		}

		public void setCourseName(String courseName) {
			this.courseName = courseName;
		}

		public String getSeriesName() {
			return seriesName;
		}

		public void setSeriesName(String seriesName) {
			this.seriesName = seriesName;
		}

		public int getNextId() {
			return nextId;
		}

		public void setNextId(int nextId) {
			this.nextId = nextId;
		}
	}
}
