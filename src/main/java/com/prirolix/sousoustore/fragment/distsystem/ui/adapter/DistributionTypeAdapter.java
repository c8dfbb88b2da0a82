/*
 * Lists the type names and registers row taps as child clicks. The divider is shown under every
 * row except the last.
 */
package com.prirolix.sousoustore.fragment.distsystem.ui.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.prirolix.sousoustore.R;
import com.prirolix.sousoustore.fragment.distsystem.model.DIstributionSystemBean;

public class DistributionTypeAdapter extends BaseQuickAdapter<DIstributionSystemBean.DataBean.TypeListBean, BaseViewHolder> {

    public DistributionTypeAdapter() {
        super(R.layout.item_distribution_type_list);
    }

    @Override
    protected void convert(BaseViewHolder helper, DIstributionSystemBean.DataBean.TypeListBean item) {
        helper.setText(R.id.item_distribution_type_tv,item.getType_name())
                .addOnClickListener(R.id.item_distribution_type_rl);

        // setGone(id, false) hides the line, so with three types only position 2 loses its
        // divider. Other rows restore it on reuse.
        if (helper.getLayoutPosition() == (getData().size() - 1)){
            helper.setGone(R.id.item_distribution_type_line,false);
        }else {
            helper.setGone(R.id.item_distribution_type_line,true);
        }
    }
}
