/*
 * Outgoing payload with no parser annotation. It holds a list of FileList inner objects, each
 * pairing an md5 string with an originalName string.
 */
package com.telvalio.base.been;

import java.util.List;

public class SendOSSBean {
	private List<FileList> fileList;

	public void setFileList(List<FileList> fileList) {
		this.fileList = fileList;
	}

	public List<FileList> getFileList() {
		return fileList;
	}

	public class FileList {
		/**
		 * Stored exactly as given. Nothing here computes the md5 value or checks it against any
		 * file.
		 */
		private String md5;
		private String originalName;

		public void setMd5(String md5) {
			this.md5 = md5;
		}

		public String getMd5() {
			return md5;
		}

		public void setOriginalName(String originalName) {
			this.originalName = originalName;
		}

		public String getOriginalName() {
			return originalName;
		}

	}
}
