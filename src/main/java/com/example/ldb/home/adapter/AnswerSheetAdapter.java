/*
 * Lays out an answer sheet grid that mixes section titles and numbered question cells in one list.
 * Each bean's type (0 for title, 1 for item) picks the view type, layout and span: a title takes
 * columnNum spans and an item takes one. Item cells show position + 1 with a background and text
 * color chosen by resultType, and their clicks go to OnItemClickListener with the bean. The
 * RecyclerView must use a GridLayoutManager when the adapter is attached, because
 * onAttachedToRecyclerView casts the layout manager to that type.
 */
package com.example.ldb.home.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.example.ldb.R;
import com.example.ldb.home.bean.AnswerSheetLocalBean;

import java.util.List;

public class AnswerSheetAdapter extends RecyclerView.Adapter<AnswerSheetAdapter.ViewHolder> {
    /**
     * Backing list, replaced by setNewData; when it is null, getItemCount reports zero rows.
     */
    private List<AnswerSheetLocalBean> answerSheetLocalBeans;
    private GridLayoutManager gridLayoutManager;
    private Context mContext;
    private LayoutInflater mInflater;
    /**
     * Called only for item cells, because title rows never get a click listener.
     */
    private AnswerSheetAdapter.OnItemClickListener onItemClickListener;

    public interface OnItemClickListener {

        void onItemClick(View v, AnswerSheetLocalBean answerSheetLocalBean);
    }

    public AnswerSheetAdapter(Context context, List<AnswerSheetLocalBean> answerSheetLocalBeans,
                              AnswerSheetAdapter.OnItemClickListener onItemClickListener) {
        this.answerSheetLocalBeans = answerSheetLocalBeans;
        this.mContext = context;
        this.onItemClickListener = onItemClickListener;
    }

    /**
     * These codes match the values of the bean's getType, and getItemViewType maps any unknown
     * type to the title type.
     */
    private static final int VIEW_TYPE_TITLE = 0;
    private static final int VIEW_TYPE_ITEM = 1;

    public void setLayoutManager(GridLayoutManager layoutManager) {
        gridLayoutManager = layoutManager;
    }

    /**
     * Span given to title rows, so a title fills a full row when the grid has 7 columns.
     */
    public static final int columnNum = 7;

    @Override
    public AnswerSheetAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        AnswerSheetAdapter.ViewHolder holder = null;
        // The inflater is rebuilt from the stored context on each call.
        mInflater = LayoutInflater.from(mContext);
        // getItemViewType returns only 0 or 1, so one of these cases always runs and the null
        // initial holder is never returned.
        switch (viewType) {
            case VIEW_TYPE_TITLE:
                View viewTitle = mInflater.inflate(R.layout.item_rv_answer_sheet_title, parent, false);
                holder = new AnswerSheetAdapter.HolderTitle(viewTitle);
                break;
            case VIEW_TYPE_ITEM:
                View viewItem = mInflater.inflate(R.layout.item_rv_answer_sheet, parent, false);
                holder = new AnswerSheetAdapter.HolderItem(viewItem);
                break;
        }
        return holder;
    }

    /**
     * Swaps the list reference and redraws every row.
     */
    public void setNewData(List<AnswerSheetLocalBean> answerSheetLocalBeans) {
        this.answerSheetLocalBeans = answerSheetLocalBeans;
        notifyDataSetChanged();
    }

    @Override
    public void onBindViewHolder(AnswerSheetAdapter.ViewHolder holder, int position) {
        // The bind switches on the bean's type, not on the holder class. Since getItemViewType
        // uses the same type, a title bean gets a holder with mTitle set and an item bean gets one
        // with mItem set. A bean of unknown type gets a title holder, but neither case below runs,
        // so nothing is bound.
        int type = answerSheetLocalBeans.get(position).getType();
        switch (type) {
            case VIEW_TYPE_TITLE:
                holder.mTitle.setText(answerSheetLocalBeans.get(position).getTypeName());
                break;
            case VIEW_TYPE_ITEM:
                // Positions are stored starting from 0 and shown starting from 1; for example, a
                // bean at position 4 shows "5".
                holder.mItem.setText(String.valueOf(answerSheetLocalBeans.get(position).getPosition() + 1));
                int resultType = answerSheetLocalBeans.get(position).getResultType();
                // resultType 0 is normal, 1 is true, 2 is wrong and 3 is read. Any other value
                // leaves the drawable and text color the view already had.
                switch (resultType) {
                    case 0:
                        holder.mItem.setBackgroundDrawable(
                                mContext.getResources().getDrawable(R.drawable.bg_item_sheet_normal));
                        holder.mItem.setTextColor(mContext.getResources().getColor(R.color.appBlack));
                        break;
                    case 1:
                        holder.mItem.setBackgroundDrawable(
                                mContext.getResources().getDrawable(R.drawable.bg_item_sheet_true));
                        holder.mItem.setTextColor(mContext.getResources().getColor(R.color.white));
                        break;
                    case 2:
                        holder.mItem.setBackgroundDrawable(
                                mContext.getResources().getDrawable(R.drawable.bg_item_sheet_wrong));
                        holder.mItem.setTextColor(mContext.getResources().getColor(R.color.white));
                        break;
                    case 3:
                        holder.mItem.setBackgroundDrawable(
                                mContext.getResources().getDrawable(R.drawable.bg_item_sheet_read));
                        holder.mItem.setTextColor(mContext.getResources().getColor(R.color.appBlack));
                        break;
                }
                // On click, the bean is read from the current list at the position this row was
                // bound with.
                holder.mItem.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        onItemClickListener.onItemClick(v, answerSheetLocalBeans.get(position));
                    }
                });
                break;
        }
    }

    @Override
    public int getItemViewType(int position) {
        int type = answerSheetLocalBeans.get(position).getType();
        switch (type) {
            case VIEW_TYPE_TITLE:
                return VIEW_TYPE_TITLE;
            case VIEW_TYPE_ITEM:
                return VIEW_TYPE_ITEM;
        }
        return VIEW_TYPE_TITLE;
    }


    @Override
    public void onAttachedToRecyclerView(RecyclerView recyclerView) {
        ((GridLayoutManager) recyclerView.getLayoutManager()).setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
            @Override
            public int getSpanSize(int position) {
                // For example, with 7 columns, a title takes a whole row by itself and the
                // following items fill rows seven at a time.
                int type = answerSheetLocalBeans.get(position).getType();
                if (type == VIEW_TYPE_ITEM) {
                    return 1;
                } else {
                    return columnNum;
                }
            }
        });
    }

    @Override
    public void onBindViewHolder(AnswerSheetAdapter.ViewHolder holder, int position, List<Object> payloads) {
        // Both branches do a full rebind, so any payload passed in is ignored.
        if (payloads.isEmpty()) {
            onBindViewHolder(holder, position);
        } else {
            onBindViewHolder(holder, position);
        }
    }


    @Override
    public int getItemCount() {
        return answerSheetLocalBeans == null ? 0 : answerSheetLocalBeans.size();
    }

    /**
     * Shared holder type that exposes both text fields; each subclass sets only one of them and
     * leaves the other null.
     */
    public class ViewHolder extends RecyclerView.ViewHolder {
        public TextView mTitle;
        public TextView mItem;

        public ViewHolder(View itemView) {
            super(itemView);
        }
    }

    public class HolderTitle extends AnswerSheetAdapter.ViewHolder {
        public HolderTitle(View itemView) {
            super(itemView);
            mTitle = itemView.findViewById(R.id.tv_item_answer_sheet_title);
        }


    }

    public class HolderItem extends AnswerSheetAdapter.ViewHolder {
        public HolderItem(View itemView) {
            super(itemView);
            mItem = itemView.findViewById(R.id.tv_item_answer_sheet);
        }

    }

}
