/*
 * A RecyclerView view holder that only exposes the base constructor and adds no fields.
 */
package com.prirolix.sousoustore.fragment.emotionalcompanionship.adpter;

import android.support.v7.widget.RecyclerView;
import android.view.View;

public class BaseRecViewHolder extends RecyclerView.ViewHolder {

    public BaseRecViewHolder(View itemView) {
        super(itemView);
    }

}
