/*
 * Response shape for the contract start-work list page: counts per state, paging info and the
 * rows, with nodeApplyNum giving the count shown on the node tab.
 */
package com.solvitec.hs.hgc.app.workstart.list;

import java.util.List;

public class ConstractWorkStartListEntity {

	public StateCountBean stateCount;

	public PageBean page;

	public List<WorkStartInfo> list;

	public static class StateCountBean {

		public int myToDo;
		public int process;
		public int complete;
		public int all;
		public int nodeApplyNum;

	}

	public static class PageBean {

		public int pageNum;
		public int pageSize;
		public int total;

	}

}
