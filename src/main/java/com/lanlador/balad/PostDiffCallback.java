package com.lanlador.balad;

import androidx.recyclerview.widget.DiffUtil;

import java.util.List;
import java.util.Objects;

/** Posts are the same item by id, and unchanged when every shown field is equal. */
public class PostDiffCallback extends DiffUtil.Callback {

    private final List<Post> oldList;
    private final List<Post> newList;

    public PostDiffCallback(List<Post> oldList, List<Post> newList) {
        this.oldList = oldList;
        this.newList = newList;
    }

    @Override
    public int getOldListSize() {
        return oldList.size();
    }

    @Override
    public int getNewListSize() {
        return newList.size();
    }

    @Override
    public boolean areItemsTheSame(int oldItemPosition, int newItemPosition) {
        return oldList.get(oldItemPosition).getId() == newList.get(newItemPosition).getId();
    }

    @Override
    public boolean areContentsTheSame(int oldItemPosition, int newItemPosition) {
        Post o = oldList.get(oldItemPosition);
        Post n = newList.get(newItemPosition);
        return o.getBusiness_id() == n.getBusiness_id()
                && Objects.equals(o.getTitle(), n.getTitle())
                && Objects.equals(o.getPostText(), n.getPostText())
                && Objects.equals(o.getPostDate(), n.getPostDate())
                && Objects.equals(o.getImgSrc(), n.getImgSrc())
                && o.getLikesCount() == n.getLikesCount()
                && Objects.equals(o.getTrade_name(), n.getTrade_name())
                && Objects.equals(o.getClassification(), n.getClassification())
                && o.getOpenBusinessPage_Count() == n.getOpenBusinessPage_Count()
                && o.isLikedByUser() == n.isLikedByUser();
    }
}
