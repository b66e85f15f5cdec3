package com.solvitec.hs.hgc.app.main.todo.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.solvitec.hs.hgc.R;
import com.solvitec.hs.hgc.app.main.todo.list.TodoEntity;

import java.util.List;

public class TodoAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private Context mContext;
    private List<TodoEntity> dataList;

    public static final int HEAD = 1;
    public static final int CONTENT = 2;


    public TodoAdapter(Context mContext, List<TodoEntity> lists) {
        this.mContext = mContext;
        this.dataList = lists;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        RecyclerView.ViewHolder holder = null;
        LayoutInflater inflater = LayoutInflater.from(mContext);
        // HEAD inflates item_todo_content and CONTENT inflates item_todo_detail; holder would stay
        // null only for a type other than the two that getItemViewType returns.
        if (HEAD == viewType) {
            View view = inflater.inflate(R.layout.item_todo_content, viewGroup, false);
            holder = new TodoHeadHolder(view);
        } else if (CONTENT == viewType) {
            View view = inflater.inflate(R.layout.item_todo_detail, viewGroup, false);
            holder = new TodoContentHolder(view);
        }
        return holder;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
    }


    @Override
    public int getItemCount() {
        // The count is three more than the number of entries: for 2 entries it returns 5, so
        // positions 0 to 4 are laid out.
        return dataList.size() + 3;
    }

    @Override
    public int getItemViewType(int position) {
        // Even positions are content rows and odd positions are headers, so with a count of 5,
        // positions 0, 2 and 4 are CONTENT and positions 1 and 3 are HEAD.
        if (position % 2 == 0) {
            return CONTENT;
        } else {
            return HEAD;
        }
    }

    public class TodoContentHolder extends RecyclerView.ViewHolder{

        TextView tvItemChao;
        TextView tvDetailTitle;
        TextView tvDetailCount;
        TextView tvDetailDone;
        TextView tvDetailOver;
        ImageView ivDetailIcon;
        ImageView ivOver;

        public TodoContentHolder(View itemView) {
            super(itemView);
            tvDetailTitle = (TextView) itemView.findViewById(R.id.tv_detailTitle);
            tvDetailCount = (TextView) itemView.findViewById(R.id.tv_detailCount);
            tvDetailDone = (TextView) itemView.findViewById(R.id.tv_detailDone);
            tvDetailOver = (TextView) itemView.findViewById(R.id.tv_detailOver);
            tvItemChao = (TextView) itemView.findViewById(R.id.tv_item_chao);
            ivOver = (ImageView) itemView.findViewById(R.id.iv_over);
            ivDetailIcon = (ImageView) itemView.findViewById(R.id.iv_detailIcon);
            


        }
    }

    public class TodoHeadHolder extends RecyclerView.ViewHolder{

        TextView tvHeadTitle;

        public TodoHeadHolder(View itemView) {
            super(itemView);

            tvHeadTitle = (TextView) itemView.findViewById(R.id.tv_headTitle);
            

        }
    }

}
