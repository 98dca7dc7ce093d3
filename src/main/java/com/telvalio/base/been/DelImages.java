/*
 * Wraps one list of works ids, and the setter keeps the given list itself, not a copy.
 */
package com.telvalio.base.been;

import java.util.List;

public class DelImages {

	private List<Integer> worksIds;

	public void setWorksIds(List<Integer> worksIds) {
		this.worksIds = worksIds;
	}

	public List<Integer> getWorksIds() {
		return worksIds;
	}

}
