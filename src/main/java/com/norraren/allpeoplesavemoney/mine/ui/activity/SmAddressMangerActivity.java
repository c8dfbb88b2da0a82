/*
 * Lists the user's delivery addresses and can also be opened to pick one. It reads an optional
 * address_id extra, reloads the list through SmAddressMangerPresenterImpl on every onResume and
 * shows it in a RecyclerView with a footer. When address_id is set, the matching entry is moved to
 * the top and marked in the adapter, and leaving by back returns that top entry with result code
 * 1. Tapping an entry returns it the same way. Its edit button opens SmCompleteAnAddressActivity
 * with type 2, and a long press offers deletion in a popup, after which the list is reloaded.
 */
package com.norraren.allpeoplesavemoney.mine.ui.activity;

import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.norraren.allpeoplesavemoney.R;
import com.norraren.allpeoplesavemoney.base.BaseSaveMoneyActivity;
import com.norraren.allpeoplesavemoney.mine.model.SmAddressMangerModel;
import com.norraren.allpeoplesavemoney.mine.presenter.impl.SmAddressMangerPresenterImpl;
import com.norraren.allpeoplesavemoney.mine.ui.adapter.SmAddressMangerAdapter;
import com.norraren.allpeoplesavemoney.mine.view.SmAddressMangerView;

public class SmAddressMangerActivity extends BaseSaveMoneyActivity implements SmAddressMangerView {

    @BindView(R.id.apsTitleBackLl)
    LinearLayout apsTitleBackLl;
    @BindView(R.id.apsTitleTv)
    TextView apsTitleTv;
    @BindView(R.id.apsmAddressMangerRecyclerView)
    RecyclerView apsmAddressMangerRecyclerView;
    @BindView(R.id.apsmAddressMangerSwipeRefreshLayout)
    SwipeRefreshLayout apsmAddressMangerSwipeRefreshLayout;
    @BindView(R.id.apsmAddressManger_add)
    TextView apsmAddressManger_add;
    @BindView(R.id.apsmAddressManger_addPopupWindowRlBg)
    RelativeLayout apsmAddressManger_addPopupWindowRlBg;

    private SmAddressMangerPresenterImpl presenter;
    private SmAddressMangerAdapter mAdapter;

    /**
     * Holds the last list delivered by the presenter; the click, delete and finish handlers index
     * into its data by adapter position, so it must match what the adapter shows.
     */
    private SmAddressMangerModel mSmAddressMangerModel;
    /**
     * The id passed in by the caller; null or empty means no preselected address. It is cleared
     * when that address is deleted.
     */
    private String address_id;

    @Override
    protected int setLayoutResouceId() {
        return R.layout.activity_address_manger;
    }

    @Override
    protected void initView() {
        // The activity is passed in as the view that receives the list and delete callbacks.
        presenter=new SmAddressMangerPresenterImpl(this,context);
        mAdapter=new SmAddressMangerAdapter();
        apsmAddressMangerRecyclerView.setLayoutManager(new LinearLayoutManager(context));
        View view_manger= LayoutInflater.from(context).inflate(R.layout.adapter_address_manger_footview,null);
        apsmAddressMangerSwipeRefreshLayout.setColorSchemeResources(android.R.color.holo_blue_light, android.R.color.holo_red_light, android.R.color.holo_orange_light,
                android.R.color.holo_green_light);
        apsmAddressMangerSwipeRefreshLayout.setProgressViewOffset(true, 0, 100);
        apsmAddressMangerSwipeRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                presenter.getAddressList();
            }
        });
        // Pull-to-refresh is disabled, so the user cannot trigger the listener above by swiping;
        // the list reloads from onResume instead.
        apsmAddressMangerSwipeRefreshLayout.setEnabled(false);
        mAdapter.addFooterView(view_manger);
        apsmAddressMangerRecyclerView.setAdapter(mAdapter);
    }

    @Override
    protected void initData() {
        // This may be null when the extra is absent; every later check uses TextUtils.isEmpty,
        // which treats null and "" alike.
        address_id=getIntent().getStringExtra("address_id");
        apsTitleTv.setText("我的收货地址");
    }

    @Override
    protected void initListener() {
        mAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // The position is used directly as an index into mSmAddressMangerModel's data.
                if (view.getId()==R.id.adapter_apsm_manger_name_change){
                    Intent intent=new Intent(context, SmCompleteAnAddressActivity.class);
                    // Type "2" opens the form for editing with the chosen DataBean as an extra,
                    // while the add button uses type "1".
                    intent.putExtra("type","2");
                    intent.putExtra("address_bean", mSmAddressMangerModel.getData().get(position));
                    startActivity(intent);
                }else if (view.getId()==R.id.adapter_apsm_manger_constraintlayout){
                    Intent intent=new Intent();
                    intent.putExtra("name",mSmAddressMangerModel.getData().get(position).getConsignee_name());
                    intent.putExtra("mobile",mSmAddressMangerModel.getData().get(position).getConsignee_mobile());
                    // City, area and street address are joined with no separator, e.g. city "A",
                    // area "B" and address "C 1" give "ABC 1".
                    intent.putExtra("address",mSmAddressMangerModel.getData().get(position).getCity_name()+mSmAddressMangerModel.getData().get(position).getArea_name()+mSmAddressMangerModel.getData().get(position).getAddress());
                    intent.putExtra("address_id",mSmAddressMangerModel.getData().get(position).getAddress_id());
                    // finishData also uses result code 1 and the same extras, so the caller reads
                    // one format whether the user taps an entry or goes back.
                    setResult(1,intent);
                    finish();
                }
            }
        });
        mAdapter.setOnItemChildLongClickListener(new BaseQuickAdapter.OnItemChildLongClickListener() {
            @Override
            public boolean onItemChildLongClick(BaseQuickAdapter adapter, View view, int position) {
                getPopupWindow(position);
                // Returning true marks the long press as handled.
                return true;
            }
        });
    }

    @Override
    public void showDialog() {
        if (mDialog!=null){
            mDialog.show();
        }
    }

    @Override
    public void cancleDialog() {
        if (mDialog!=null){
            mDialog.cancel();
        }
    }

    @Override
    public void getAddressListSuccess(SmAddressMangerModel smAddressMangerModel) {
        // With address_id set, the matching entry is moved to index 0, e.g. ids [5, 7, 9] with
        // address_id 7 remove index 1 and reinsert it at 0, giving [7, 5, 9].
        if (smAddressMangerModel.getData().size()>0){
            if (!TextUtils.isEmpty(address_id)){
                //将原来的和这个id相同的数据插入到第一个位置
                for (int i=0;i<smAddressMangerModel.getData().size();i++){
                    if (TextUtils.equals(smAddressMangerModel.getData().get(i).getAddress_id(),address_id)){
                        SmAddressMangerModel.DataBean dataBean=smAddressMangerModel.getData().get(i);
                        smAddressMangerModel.getData().remove(i);
                        smAddressMangerModel.getData().add(0,dataBean);
                    }
                }
                //点击的位置默认选中
                mAdapter.setAddress_id(address_id);
            }
            // The non-empty branch also stops the refresh spinner and ends load-more; the empty
            // branch only swaps in the empty data.
            this.mSmAddressMangerModel=smAddressMangerModel;
            mAdapter.setNewData(mSmAddressMangerModel.getData());
            apsmAddressMangerSwipeRefreshLayout.setRefreshing(false);
            mAdapter.loadMoreComplete();
        }else{
            this.mSmAddressMangerModel=smAddressMangerModel;
            mAdapter.setNewData(mSmAddressMangerModel.getData());
        }
    }

    @Override
    public void getAddressDelSuccess(int position) {
        // If the deleted entry is the preselected address, the selection is cleared so the adapter
        // drops its mark and finishData no longer returns the top entry. The position is read
        // before the reload, so it still points at the deleted item.
        if (!TextUtils.isEmpty(address_id)&&TextUtils.equals(mSmAddressMangerModel.getData().get(position).getAddress_id(),address_id)){
            address_id="";
            mAdapter.setAddress_id("");
        }
        // Rather than removing the row locally, the whole list is fetched again.
        presenter.getAddressList();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Reloading on every resume picks up addresses added or edited in
        // SmCompleteAnAddressActivity once the user comes back.
        presenter.getAddressList();
    }

    @OnClick({R.id.apsTitleBackLl, R.id.apsmAddressManger_add})
    public void onViewClicked(View view) {
        if (view.getId()==R.id.apsTitleBackLl){
            // The title-bar back button takes the same path as the hardware back key.
            finishData();
        }else if (view.getId()==R.id.apsmAddressManger_add){
            startActivity(new Intent(this,SmCompleteAnAddressActivity.class).putExtra("type","1"));
        }
    }

    private PopupWindow codePopupWindow;
    /**
     * A new PopupWindow is built on each long press, and the confirm button captures the pressed
     * position.
     */
    private void getPopupWindow(int postion) {
        {
            View dialog_view= getLayoutInflater().inflate(R.layout.dialog_apsm_mycollect,null);
            TextView title= (TextView) dialog_view.findViewById(R.id.dialog_apsm_mycollect_cnter_text);
            title.setText("是否确认删除该地址？");
            codePopupWindow = new PopupWindow(this);
            codePopupWindow.setContentView(dialog_view);
            codePopupWindow.setWidth(ViewGroup.LayoutParams.WRAP_CONTENT);
            codePopupWindow.setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
            // With a background drawable set, the outside-touchable and focusable flags let a tap
            // outside or the back key dismiss the popup.
            codePopupWindow.setBackgroundDrawable(new BitmapDrawable());
            codePopupWindow.setOutsideTouchable(true);
            codePopupWindow.setFocusable(true);
            codePopupWindow.getContentView().measure(0, 0);
            codePopupWindow.showAtLocation(apsmAddressMangerRecyclerView, Gravity.CENTER, 0, 0);
            // The dim layer is shown with an enter animation, and the dismiss listener below hides
            // it again however the popup closes.
            showPopupWindAnimation();
            final LinearLayout cancel=(LinearLayout)dialog_view.findViewById(R.id.apsmMyCollectCancelLl);
            final LinearLayout affirm=(LinearLayout)dialog_view.findViewById(R.id.apsmMyCollectAffirmLl);
            codePopupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {

                @Override
                public void onDismiss() {
                    apsmAddressManger_addPopupWindowRlBg.setVisibility(View.GONE);
                }
            });
            cancel.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    codePopupWindow.dismiss();
                }
            });

            affirm.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The captured position is passed along so that getAddressDelSuccess can
                    // compare that entry's id with address_id.
                    presenter.getAddressDel(mSmAddressMangerModel.getData().get(postion).getAddress_id(),postion);
                    codePopupWindow.dismiss();
                }
            });

        }
    }



    private void showPopupWindAnimation() {
        Animation taskActionEnterAnim= AnimationUtils.loadAnimation(context,R.anim.popup_background_enter);
        apsmAddressManger_addPopupWindowRlBg.setAnimation(taskActionEnterAnim);
        apsmAddressManger_addPopupWindowRlBg.setVisibility(View.VISIBLE);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // The back key first sets the result through finishData, then super.onKeyDown handles the
        // key as usual.
        if (keyCode==KeyEvent.KEYCODE_BACK){
            finishData();
        }
        return super.onKeyDown(keyCode, event);
    }

    private void finishData(){
        // A result is set only when a preselected id exists and the list is non-empty, otherwise
        // the activity just finishes. Index 0 is returned because getAddressListSuccess moved the
        // matching address there.
        if (!TextUtils.isEmpty(address_id)&&mSmAddressMangerModel!=null&&mSmAddressMangerModel.getData()!=null&&mSmAddressMangerModel.getData().size()>0){
            Intent intent=new Intent();
            intent.putExtra("name",mSmAddressMangerModel.getData().get(0).getConsignee_name());
            intent.putExtra("mobile",mSmAddressMangerModel.getData().get(0).getConsignee_mobile());
            intent.putExtra("address",mSmAddressMangerModel.getData().get(0).getCity_name()+mSmAddressMangerModel.getData().get(0).getArea_name()+mSmAddressMangerModel.getData().get(0).getAddress());
            intent.putExtra("address_id",mSmAddressMangerModel.getData().get(0).getAddress_id());
            setResult(1,intent);
        }
        finish();
    }
}
