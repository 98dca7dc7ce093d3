/*
 * Holds one list of ids, stored in the field ids but read and written through the worksIds
 * accessors.
 */
package com.telvalio.base.been;

import java.util.List;

public class DelFavorite {
	private List<Integer> ids;

	public void setWorksIds(List<Integer> worksIds) {
		this.ids = worksIds;
	}

	public List<Integer> getWorksIds() {
		return ids;
	}

}
