/*
 * Wraps a DataEntity that pairs an int messageCount with a list of MessageList entries. Each entry
 * is a message string, an extra messageExtend string and an int type, exposed through plain
 * accessors.
 */
package com.telvalio.base.been;

import com.telvalio.base.parser.JsonResponseParser;

import java.util.List;

import org.xutils.http.annotation.HttpResponse;

@HttpResponse(parser = JsonResponseParser.class)
public class OrderDaiFuBean extends DataBean{

	private DataEntity data;

	public DataEntity getData() {
		return data;
	}

	public void setData(DataEntity data) {
		this.data = data;
	}

	/**
	 * messageCount and messageList are set independently, and nothing here ties the count to the
	 * list's size. For example, a count of 5 alongside 2 list entries is stored as is.
	 */
	public class DataEntity {
		private int messageCount;
		private List<MessageList> messageList;

		public void setMessageCount(int messageCount) {
			this.messageCount = messageCount;
		}

		public int getMessageCount() {
			return messageCount;
		}

		public void setMessageList(List<MessageList> messageList) {
			this.messageList = messageList;
		}

		public List<MessageList> getMessageList() {
			return messageList;
		}

	}

	public class MessageList {
		private String message;
		private String messageExtend;
		/**
		 * Reads 0 when unset. The class attaches no meaning to particular type values.
		 */
		private int type;

		public void setMessage(String message) {
			this.message = message;
		}

		public String getMessage() {
			return message;
		}

		public void setMessageExtend(String messageExtend) {
			this.messageExtend = messageExtend;
		}

		public String getMessageExtend() {
			return messageExtend;
		}

		public void setType(int type) {
			this.type = type;
		}

		public int getType() {
			return type;
		}

	}
}
