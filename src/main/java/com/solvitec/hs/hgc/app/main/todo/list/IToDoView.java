/*
 * Lets the presenter hand the fetched to-do groups back to the view.
 */
package com.solvitec.hs.hgc.app.main.todo.list;

import com.cg.baseproject.base.BaseView;

import java.util.List;

public interface IToDoView extends BaseView {

    void requestResult(List<TodoEntity> data);
}
