/*
 * Request parameter for getTodoModuleData, holding the project id to query.
 */
package com.solvitec.hs.hgc.app.main.todo.list;

public class TodoParam {
  public String busProjectId;
}
