package com.solvitec.hs.hgc.app.main.todo;

import android.content.Context;
import android.content.Intent;
import android.util.Log;

import com.solvitec.hs.hgc.app.main.todo.detail.TodoDetailActivity;

public class TodoJumpUtils {

    public static void jumpToTodoDetailActivity(Context context, int busCode, String name) {
        try {
            Intent intent = new Intent();
            intent.setClass(context, TodoDetailActivity.class);
            intent.putExtra("buscode", busCode);
            intent.putExtra("name", name);
            context.startActivity(intent);
        } catch (Exception e) {
            Log.e("TodoJumpUtils", "jumpToTodoDetailActivity failed", e);
        }
    }

}
