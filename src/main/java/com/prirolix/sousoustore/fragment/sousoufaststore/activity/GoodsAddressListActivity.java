/*
 * Lists delivery addresses fetched from the server for the current store, hands a picked one back
 * to the calling screen, and lets the user set a default, delete or add one. Each onResume posts a
 * list request; handleResult routes the reply by RequestCode to parserAddressResult, which sorts
 * rows into nearbyList and beyondList, and filterAdapterList joins them, with a separator entry
 * between, into addressList for the adapter. onSwipeStart stores the swiped row in openPosition
 * and isSelect, which the swipe-menu handler and the delete reply read later. A chosen address
 * goes back with result code 2 and extras shoppName, shoppPhone, shoppAddress, longitude, latitude
 * and address_id.
 */
package com.prirolix.sousoustore.fragment.sousoufaststore.activity;

import android.content.Intent;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.prirolix.sousoustore.R;
import com.prirolix.sousoustore.base.BaseNewSuperActivity;
import com.prirolix.sousoustore.entity.AddressInfoEntity;
import com.prirolix.sousoustore.fragment.sousoufaststore.adapter.GoodsAddressListAdapter;
import com.prirolix.sousoustore.http.params.GetServiceAddressHttp;
import com.prirolix.sousoustore.resources.Constant;
import com.prirolix.sousoustore.view.swipemenulistview.SwipeMenu;
import com.prirolix.sousoustore.view.swipemenulistview.SwipeMenuListView;
import com.norraren.httpmodule.code.RequestCode;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class GoodsAddressListActivity extends BaseNewSuperActivity implements
		AdapterView.OnItemClickListener,
		SwipeMenuListView.OnMenuItemClickListener,
		SwipeMenuListView.OnSwipeListener {

	private LinearLayout backll;
	private TextView centerTv;
	private SwipeMenuListView addressListView;
	private RelativeLayout addAddressRel;
	private GoodsAddressListAdapter adapter;
	private List<AddressInfoEntity> nearbyList;// 附近地址
	private List<AddressInfoEntity> beyondList;// 超出范围地址
	private List<AddressInfoEntity> addressList;
	public static final int ADD_ADDRESS_REQUEST_CODE = 3;
	private GetServiceAddressHttp mGetServiceAddressHttp;// 获取配送地址
	/**
	 * Index into addressList of the row whose swipe last started; the menu actions and filterList
	 * act on this row, not on the position the menu callback reports.
	 */
	private int openPosition;
	/**
	 * Id of the address to preselect, from the "aid" extra; it is null when that extra is absent,
	 * which the TextUtils.isEmpty checks treat the same as empty.
	 */
	private String address_id = "";
	private String type = "";
	/**
	 * Whether the last swiped row was the selected one; after that row is deleted, this makes the
	 * reload select the first row of the reply instead.
	 */
	private boolean isSelect = false;
    /**
     * When true, every fetched row goes into nearbyList whatever its address_status, so no
     * separator or beyondList rows are built and any row can be returned.
     */
    private boolean isSellGood=false;
    /**
     * Sent to the server as is_replace, "1" when set and "0" otherwise, and passed on to the
     * add-address screen.
     */
    private boolean isDistribution = false;
    @Override
	protected void initView() {
		Constant.activities.add(this);
		centerTv = (TextView) $(R.id.title_tv);
		backll = (LinearLayout) $(R.id.back_ll);
		addressListView = (SwipeMenuListView) $(R.id.addressListView);
		addAddressRel = (RelativeLayout) $(R.id.add_address_rel);
	}

	@Override
	protected void initData() {
		centerTv.setText("收货地址");
		Intent intent = getIntent();
		if (intent != null) {
            isSellGood = intent.getBooleanExtra("isSellGood", false);
			address_id = intent.getStringExtra("aid");
			type = intent.getStringExtra("type");
            isDistribution = intent.getBooleanExtra("isDistribution", false);
		}
		// Created empty here; it is attached to the list only once the first reply has been
		// parsed.
		adapter = new GoodsAddressListAdapter(this);
	}

	@Override
	protected void onResume() {
		super.onResume();
		// Reloading on every resume refreshes the list whenever the screen comes back to the
		// foreground.
		requestAddressList();
	}

	/**
	 * 获取配送地址服务器数据
	 */
	private void requestAddressList() {
		mDialog.show();
		mGetServiceAddressHttp = new GetServiceAddressHttp("https://www.store.example/Frontserver/Addr/get_list",
				this, RequestCode.GET_SERVICE_ADDRESS, context);
		mGetServiceAddressHttp.setAddr_type("1");
        if(isDistribution) {
            mGetServiceAddressHttp.setIs_replace("1");
        } else {
            mGetServiceAddressHttp.setIs_replace("0");
        }
		mGetServiceAddressHttp.setStore_id(storeInfoSP.getStoreId());
		mGetServiceAddressHttp.post();
	}

	/**
	 * 删除配送地址
	 */
	private void requestDeleteAddress(int position) {
		// A local request object, so onStop cannot cancel it; its reply reaches handleResult as
		// DEL_SERVICE_ADDRESS.
		GetServiceAddressHttp mGetServiceAddressHttp = new GetServiceAddressHttp(
				"https://www.store.example/Frontserver/Addr/del_addr", this,
				RequestCode.DEL_SERVICE_ADDRESS, context);
		mGetServiceAddressHttp.setAddress_id(addressList.get(position).getAid());
		mGetServiceAddressHttp.post();
	}

	private void requestDefaultAddress(int position) {
		// Only the server is told here; the rows change locally in filterList after
		// GET_DEFAULT_ADDRESS succeeds, with no reload.
		GetServiceAddressHttp mGetServiceAddressHttp = new GetServiceAddressHttp(
				"https://www.store.example/Frontserver/Addr/default_addr", this,
				RequestCode.GET_DEFAULT_ADDRESS, context);
		mGetServiceAddressHttp.setAddress_id(addressList.get(position).getAid());
		mGetServiceAddressHttp.post();
	}

	@Override
	protected void processLogic() {

	}

	@Override
	protected void initListener() {
		backll.setOnClickListener(this);
		addAddressRel.setOnClickListener(this);
		addressListView.setOnItemClickListener(this);
		addressListView.setOnMenuItemClickListener(this);
		addressListView.setOnSwipeListener(this);
	}

	@Override
	public void onClick(View v) {
		int id = v.getId();
		switch (id) {
		// The title-bar back button runs the same selection hand-back as the hardware back key.
		case R.id.back_ll:
			filterAdapterData();
			break;
		case R.id.add_address_rel:
			// The form's result comes back to onActivityResult under ADD_ADDRESS_REQUEST_CODE; the
			// mode flags are forwarded unchanged.
			Intent intent = new Intent(context, AddShoppAddressActivity.class);
			intent.putExtra("isEdit", false);
            intent.putExtra("isSellGood", isSellGood);
			intent.putExtra("type", type);
            intent.putExtra("isDistribution", isDistribution);
			startActivityForResult(intent, ADD_ADDRESS_REQUEST_CODE);
			break;
		default:
			break;
		}
	}

	/**
	 * 遍历数据是否有被选中项。
	 */
	private void filterAdapterData() {
		// Scans rows in list order: nearbyList rows, then the separator, which the isView_type
		// check skips, then beyondList rows. Outside sell mode a selected status-1 row is returned
		// and the scan stops; if none is selected and a row with another status is reached, result
		// 2 is set with no extras. When rows exist but none qualifies, this method neither sets a
		// result nor finishes.
		if (adapter != null) {
			addressList = adapter.getList();
			// An empty list finishes with result 2 and no extras, so the caller receives no
			// address.
			if(addressList.size()>0){
			for (int i = 0; i < addressList.size(); i++) {
				AddressInfoEntity addressInfoEntity = addressList.get(i);
				if (!addressInfoEntity.isView_type()) {
                    // In sell mode any selected row qualifies, whatever its address_status.
                    if (isSellGood) {
                        if(addressInfoEntity.isSelect()){
                            Intent intent = new Intent();
                            intent.putExtra("shoppName",
                                    addressInfoEntity.getName());
                            intent.putExtra("shoppPhone",
                                    addressInfoEntity.getMobile());
                            intent.putExtra("shoppAddress",
                                    addressInfoEntity.getAddress());
                            intent.putExtra("longitude",
                                    addressInfoEntity.getLongitude());
                            intent.putExtra("latitude",
                                    addressInfoEntity.getLatitude());
                            intent.putExtra("address_id",
                                    addressInfoEntity.getAid());
                            setResult(2, intent);
                            finish();
                        }
                    } else {
                        if (TextUtils.equals(addressInfoEntity
                                .getAddress_status(), "1")) {
                            if (addressInfoEntity.isSelect()) {
                                Intent intent = new Intent();
                                intent.putExtra("shoppName",
                                        addressInfoEntity.getName());
                                intent.putExtra("shoppPhone",
                                        addressInfoEntity.getMobile());
                                intent.putExtra("shoppAddress",
                                        addressInfoEntity.getAddress());
                                intent.putExtra("longitude",
                                        addressInfoEntity.getLongitude());
                                intent.putExtra("latitude",
                                        addressInfoEntity.getLatitude());
                                intent.putExtra("address_id",
                                        addressInfoEntity.getAid());
                                setResult(2, intent);
                                finish();
                                return;
                            }
                        } else {
                            // Example: unselected status-1 rows A and B and one status-2 row C;
                            // the scan passes A and B, skips the separator, and at C sets result 2
                            // without extras and finishes.
                            setResult(2);
                            finish();
                        }
                    }
				}
			}
			}else{
				setResult(2);
				finish();
			}
		}

	}

	@Override
	public void handleFailure(String content, RequestCode code) {
		mDialog.dismiss();
	}

	@Override
	public void handleResult(String content, RequestCode code) {
		// Only the list reply dismisses the progress dialog; a delete reply starts a new list
		// request, which shows it again.
		if (code == RequestCode.GET_SERVICE_ADDRESS) {
			mDialog.dismiss();
			parserAddressResult(content);
		} else if (code == RequestCode.DEL_SERVICE_ADDRESS) {
			// If the deleted row was the selected one, clearing address_id lets
			// parserAddressResult fall back to selecting the first row, since isSelect is still
			// true.
			if (isSelect) {
				address_id = "";
			}
			requestAddressList();
		} else if (code == RequestCode.GET_DEFAULT_ADDRESS) {
			// The server accepted the new default, so the rows are updated in place instead of
			// refetched.
			filterList(true);
		}
	}

	/**
	 * Sets is_default to "1" on the row at openPosition and "0" on every other row, then
	 * reattaches the adapter to redraw. With three rows and openPosition 1, rows 0 and 2 get "0"
	 * and row 1 gets "1". With isDefault false no row changes and only the redraw happens.
	 */
	private void filterList(boolean isDefault) {
		addressList = adapter.getList();
		for (int i = 0; i < addressList.size(); i++) {
			if (isDefault) {
				if (openPosition == i) {
					addressList.get(i).setIs_default("1");
				} else {
					addressList.get(i).setIs_default("0");
				}
			}
		}
		adapter.setList(addressList);
		addressListView.setAdapter(adapter);
	}

	private void parserAddressResult(String content) {
		try {
			JSONObject jsonobject = new JSONObject(content);
			JSONArray data = jsonobject.optJSONArray("data");
            nearbyList = new ArrayList<AddressInfoEntity>();
            beyondList = new ArrayList<AddressInfoEntity>();
            // Both lists are rebuilt on each reply, so an empty data array leaves the screen with
            // no rows.
            if (data.length() > 0) {
                nearbyList.clear();
                beyondList.clear();
                for (int i = 0; i < data.length(); i++) {
                    JSONObject object = data.optJSONObject(i);
                    String aid = object.optString("aid");
                    String city = object.optString("city");
                    String address = object.optString("address");
                    String longitude = object.optString("longitude");
                    String latitude = object.optString("latitude");
                    String is_default = object.optString("is_default");
                    String name = object.optString("name");
                    String mobile = object.optString("mobile");
                    // optInt gives 0 when the field is missing or not numeric, so outside sell
                    // mode such a row ends up in beyondList. The int is turned back into a string
                    // with + "" so later checks can compare it with "1" and "2".
                    int address_status = object.optInt("address_status");// 地址状态:1正常，2无效
                    if (isSellGood) {
                        // The boolean after is_default is the selected flag: with a preselected
                        // id, only the row whose aid matches gets true.
                        if (!TextUtils.isEmpty(address_id)) {
                            if (address_id.equals(aid)) {
                                nearbyList.add(new AddressInfoEntity(aid, city,
                                        name, mobile, address, longitude,
                                        latitude, is_default, true, address_status
                                        + "", false));
                            } else {
                                nearbyList.add(new AddressInfoEntity(aid, city,
                                        name, mobile, address, longitude,
                                        latitude, is_default, false, address_status
                                        + "", false));
                            }
                        } else {
                            // With no preselected id, the reply's first row is selected only when
                            // the swiped row was selected, which is the after-delete case;
                            // otherwise nothing is preselected.
                            if (isSelect) {
                                if (i == 0) {
                                    nearbyList.add(new AddressInfoEntity(aid, city,
                                            name, mobile, address, longitude,
                                            latitude, is_default, true, address_status
                                            + "", false));
                                } else {
                                    nearbyList.add(new AddressInfoEntity(aid, city,
                                            name, mobile, address, longitude,
                                            latitude, is_default, false, address_status
                                            + "",false));
                                }
                            } else {
                                nearbyList.add(new AddressInfoEntity(aid, city,
                                        name, mobile, address, longitude,
                                        latitude, is_default, false, address_status
                                        + "",false));
                            }
                        }
                    } else {
                        // Outside sell mode only status 1 goes to nearbyList; any other value,
                        // including 2 and a missing field read as 0, goes to beyondList.
                        if (address_status == 1) {// 1正常，2无效
                            if (!TextUtils.isEmpty(address_id)) {
                                if (address_id.equals(aid)) {
                                    nearbyList.add(new AddressInfoEntity(aid, city,
                                            name, mobile, address, longitude,
                                            latitude, is_default, true, address_status
                                            + "", false));
                                } else {
                                    nearbyList.add(new AddressInfoEntity(aid, city,
                                            name, mobile, address, longitude,
                                            latitude, is_default, false, address_status
                                            + "",false));
                                }
                            } else {
                                if (isSelect) {
                                    // i counts every row of the reply, so if the first row is not
                                    // status 1 no row gets selected; for data with statuses [2,
                                    // 1], nothing is selected.
                                    if (i == 0) {
                                        nearbyList.add(new AddressInfoEntity(aid, city,
                                                name, mobile, address, longitude,
                                                latitude, is_default, true, address_status
                                                + "", false));
                                    } else {
                                        nearbyList.add(new AddressInfoEntity(aid, city,
                                                name, mobile, address, longitude,
                                                latitude, is_default, false, address_status
                                                + "",false));
                                    }
                                } else {
                                    nearbyList.add(new AddressInfoEntity(aid, city,
                                            name, mobile, address, longitude,
                                            latitude, is_default, false, address_status
                                            + "",false));
                                }
                            }
                        } else {
                            beyondList.add(new AddressInfoEntity(aid, city,
                                    name, mobile, address, longitude,
                                    latitude, is_default, false, address_status
                                    + "",false));
                        }
                    }
                }
            }
			filterAdapterList();
		} catch (JSONException e) {
			e.printStackTrace();
		}

	}

	/**
	 * Builds addressList as nearbyList rows, then, only if beyondList is non-empty, a separator
	 * entry with empty fields and a last argument of true, then the beyondList rows. List
	 * positions therefore match addressList indexes, which onItemClick and onSwipeStart rely on.
	 */
	private void filterAdapterList() {
		addressList = new ArrayList<AddressInfoEntity>();
		if (nearbyList.size() > 0) {
			for (int i = 0; i < nearbyList.size(); i++) {
				AddressInfoEntity addressInfoEntity = nearbyList.get(i);
				addressList.add(addressInfoEntity);
			}
		}
		if (beyondList.size() > 0) {
			addressList.add(new AddressInfoEntity("", "", "", "", "", "", "",
					"", false, "",true));
			for (int i = 0; i < beyondList.size(); i++) {
				AddressInfoEntity addressInfoEntity = beyondList.get(i);
				addressList.add(addressInfoEntity);
			}
		}
		adapter.setList(addressList);
        adapter.setSellGood(isSellGood);
		addressListView.setAdapter(adapter);
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position,
			long id) {
		// position indexes addressList directly, so the separator entry can be clicked too.
		AddressInfoEntity addressInfoEntity = addressList.get(position);

		Intent intent = new Intent();
		intent.putExtra("shoppName", addressInfoEntity.getName());
		intent.putExtra("shoppPhone", addressInfoEntity.getMobile());
		intent.putExtra("shoppAddress", addressInfoEntity.getAddress());
		intent.putExtra("longitude", addressInfoEntity.getLongitude());
		intent.putExtra("latitude", addressInfoEntity.getLatitude());
		intent.putExtra("address_id", addressInfoEntity.getAid());
        if(isSellGood){
            setResult(2, intent);
            finish();
        } else {
            // The separator and rows whose status is not "1" are ignored on click; the separator's
            // empty status never matches.
            if (TextUtils.equals(addressInfoEntity.getAddress_status(), "1")) {// 1正常，2无效
                setResult(2, intent);
                finish();
            }
        }
	}

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        switch (keyCode) {
            case KeyEvent.KEYCODE_BACK:
                // The selection is handed back first; the key is still passed on to the superclass
                // afterwards.
                filterAdapterData();
                break;
        }
        return super.onKeyDown(keyCode, event);
    }

	@Override
	public boolean onMenuItemClick(int position, SwipeMenu menu, int index) {
		// A one-item menu holds one action chosen by the row: a default row or a status-"2" row is
		// deleted, any other row is made default. With two items, index 0 sets the default and
		// index 1 deletes.
		if (menu.getMenuItems().size() == 1) {
			if (TextUtils.equals(addressList.get(openPosition).getIs_default(),
					"1")
					|| TextUtils.equals(
							addressList.get(openPosition).getAddress_status(),
							"2")) {
				requestDeleteAddress(openPosition);
			} else {
				requestDefaultAddress(openPosition);
			}
		} else {
			switch (index) {
			case 0:// 选择默认地址
				requestDefaultAddress(openPosition);
				break;
			case 1:// 删除
				requestDeleteAddress(openPosition);
				break;
			}
		}
		return false;
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// Result 2 from the add screen triggers a reload so the new address appears.
		if (requestCode == ADD_ADDRESS_REQUEST_CODE
				&& resultCode == 2) {
			requestAddressList();
		}
	}

	@Override
	public void onSwipeStart(int position) {
		// Recorded when the swipe starts, so onMenuItemClick and the delete reply know which row
		// is acted on and whether it was selected.
		openPosition = position;
		isSelect = addressList.get(openPosition).isSelect();
	}

	@Override
	public void onSwipeEnd(int position) {

	}

	@Override
	protected int setLayoutResouceId() {
		return R.layout.activity_goodsaddresslist;
	}

	@Override
	protected void onStop() {
		super.onStop();
		// Only the list request held in this field is cancelled; delete and default requests use
		// local objects and may still complete.
		if (mGetServiceAddressHttp != null) {
			mGetServiceAddressHttp.requestCancel();
		}
	}
}
