/*
 * Manages the user's service addresses: it fetches them from the server, shows them in a list with
 * an "add" footer, and lets the user edit, delete or choose the default address. The list is
 * fetched again on every onResume, so changes made in AddOrEditActivity appear on return. The
 * adapter callbacks setDefaultAddress and editAddress store the tapped index in position, which is
 * read later by the request methods, the delete-confirm click and the default-address response.
 * handleResult sends each response to its parser by RequestCode, and the delete and default
 * responses both just show the server's message.
 */
package com.prirolix.sousoustore.fragment.userfragment.activity;

import android.app.Dialog;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.prirolix.sousoustore.R;
import com.prirolix.sousoustore.base.BaseNewSuperActivity;
import com.prirolix.sousoustore.entity.AddressInfoEntity;
import com.prirolix.sousoustore.fragment.secondfragment.activity.AddOrEditActivity;
import com.prirolix.sousoustore.fragment.userfragment.adapter.AddressAdapter;
import com.prirolix.sousoustore.http.params.GetServiceAddressHttp;
import com.prirolix.sousoustore.util.DensityUtil;
import com.norraren.httpmodule.code.RequestCode;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class ManageServiceAddressActivity extends BaseNewSuperActivity implements AddressAdapter.OnScrollListener, AddressAdapter.OnEditAddressListener
{
	private ImageView back_img;
	private TextView center_title;
	private AddressAdapter adapter;
	private ListView address_lv;

	private RelativeLayout address_footerview_rl;
	private List<AddressInfoEntity> list;
	/**
	 * Index of the last tapped row. requestDeleteAddress and requestDefaultAddress read list at
	 * this index, so it must be set before either of them runs.
	 */
	private int position;
	private Dialog delDialog;
	private TextView content_tv;
	private TextView cancel_btn;
	private TextView sure_btn;

	@Override
	protected void onResume()
	{
		super.onResume();
		// Refetches on every resume, which also covers returning from the add and edit screens.
		requestServiceInfo();
	}

	protected int setLayoutResouceId()
	{
		return R.layout.addressmanger_activity;
	}

	private void requestServiceInfo()
	{
		// The progress dialog opened here is closed in handleResult or handleFailure.
		mDialog.show();
		GetServiceAddressHttp http = new GetServiceAddressHttp("https://shop.example/Frontserver/Addr/get_list", this, RequestCode.GET_SERVICE_ADDRESS, context);
		http.post();
	}

	@Override
	protected void initView()
	{
		View view = LayoutInflater.from(context).inflate(R.layout.address_footerview, null);
		back_img = (ImageView) $(R.id.back_img);
		center_title = (TextView) $(R.id.title_tv);
		center_title.setText("地址管理");

		address_lv = (ListView) $(R.id.address_manger_listview);

		// The footer is added before setAdapter because older ListView versions require that
		// order.
		address_lv.addFooterView(view);
		address_footerview_rl = (RelativeLayout) view.findViewById(R.id.address_footerview_rl);
		adapter = new AddressAdapter(context);
		address_lv.setAdapter(adapter);
	}

	@Override
	protected void initData()
	{

	}

	@Override
	protected void initListener()
	{
		adapter.setOnScrollListener(this);
		adapter.setOnEditAddressListener(this);
		back_img.setOnClickListener(this);
		address_footerview_rl.setOnClickListener(this);
	}

	@Override
	protected void processLogic()
	{

	}

	@Override
	public void onClick(View v)
	{
		switch (v.getId())
		{
			case R.id.back_img:
				finish();
				break;
			case R.id.address_footerview_rl:
				Intent intent1 = new Intent(context, AddOrEditActivity.class);
				// "0" opens the editor in add mode. editAddress passes "1" together with the
				// entity to edit.
				intent1.putExtra("is_edit", "0");
				startActivity(intent1);
				break;
			case R.id.tv_DialogCancel:
				delDialog.dismiss();
				break;
			case R.id.tv_DialogOk:
				// The delete request reads the aid at position before the row is removed locally,
				// so these two steps must stay in this order. The list and infoEntity's count are
				// updated at once, without waiting for the server: for example 3 addresses become
				// "2".
				if (!DensityUtil.isFastDoubleClick())
				{
					requestDeleteAddress();
					list = adapter.getList();
					list.remove(position);
					adapter.setList(list);
					infoEntity.setAddressSize( list.size() + "");
				}
				else
				{
					cToast.toastShow(context, "亲，点击速度过快哦！");
				}
				// The dialog closes in both branches, even when a fast repeated tap is rejected.
				delDialog.dismiss();
				break;
		}
	}

	private void requestDeleteAddress() //删除地址
	{
		mDialog.show();
		GetServiceAddressHttp http = new GetServiceAddressHttp("https://shop.example/Frontserver/Addr/del_addr", this, RequestCode.DEL_SERVICE_ADDRESS, context);
		// Reads list at position, so this must run before that entry is removed.
		String address_id = list.get(position).getAid();
		http.setAddress_id(address_id);
		http.post();
	}

	private void requestDefaultAddress() //修改默认地址
	{
		mDialog.show();
		GetServiceAddressHttp http = new GetServiceAddressHttp("https://shop.example/Frontserver/Addr/default_addr", this, RequestCode.GET_DEFAULT_ADDRESS, context);
		String address_id = list.get(position).getAid();
		http.setAddress_id(address_id);
		http.post();
	}

	@Override
	public void handleFailure(String result, RequestCode request)
	{
		mDialog.cancel();
	}

	@Override
	public void handleResult(String result, RequestCode request)
	{
		mDialog.cancel();
		if (request == RequestCode.GET_SERVICE_ADDRESS)
		{
			ParserServiceInfoResult(result);
		}
		else if (request == RequestCode.DEL_SERVICE_ADDRESS)
		{
			ParserDeleteResult(result);
		}else if(request == RequestCode.GET_DEFAULT_ADDRESS){
			AddressInfoEntity entity = list.get(position);
			// The default-address response has the same shape as the delete response, so it reuses
			// that parser to show the message.
			ParserDeleteResult(result);
		}
	}

	private void ParserDeleteResult(String result)
	{
		try
		{
			// Expects a body of the form {"data":{"message":...}} and shows that message as a
			// toast.
			JSONObject jsonObject = new JSONObject(result);
			JSONObject json = jsonObject.optJSONObject("data");
			String msg = json.optString("message");
			cToast.toastShow(context, msg);
		}
		catch (JSONException e)
		{
			e.printStackTrace();
		}
	}

	private void ParserServiceInfoResult(String result)
	{
		try
		{
			JSONObject jsonObject = new JSONObject(result);
			JSONArray json = jsonObject.optJSONArray("data");
			// When the array is empty, list keeps its old contents (or stays null) and is handed
			// to the adapter unchanged.
			if (json.length() > 0)
			{
				if (list == null)
					list = new ArrayList<AddressInfoEntity>();
				// Cleared before the loop so that a refetch replaces the rows instead of adding to
				// them.
				list.clear();

				for (int i = 0; i < json.length(); i++)
				{
					JSONObject jsonObject1 = json.optJSONObject(i);
					String aid = jsonObject1.optString("aid");
					String city = jsonObject1.optString("city");
					String address = jsonObject1.optString("address");
					String longitude = jsonObject1.optString("longitude");
					String latitude = jsonObject1.optString("latitude");
					String is_default = jsonObject1.optString("is_default");
					AddressInfoEntity infoEntity = new AddressInfoEntity(aid, city, address, longitude, latitude, is_default);
					list.add(infoEntity);
				}
				// Resets the adapter's highlighted row after every non-empty reload.
				adapter.setPosition(-1);
			}
			adapter.setList(list);
		}
		catch (JSONException e)
		{
			e.printStackTrace();
		}
	}

	@Override
	public void setDefaultAddress(int position, AddressInfoEntity entity)
	{
		// Stored first, because requestDefaultAddress reads this.position.
		this.position = position;
		// Example: default at 0 and row 2 tapped: every flag becomes "0", the request is sent for
		// row 2, row 2 becomes "1" and the adapter highlights 2. Tapping the current default only
		// clears the highlight.
		if (!entity.getIs_default().equals("1"))
		{
			filterList();
			requestDefaultAddress();
			entity.setIs_default("1");
			adapter.setPosition(position);
		}
		else
		{
			adapter.setPosition(-1);
		}
		// Writes the entity back and refreshes the adapter in both branches.
		list.set(position, entity);
		adapter.setList(list);
	}

	private void filterList()
	{
		for (int i = 0; i < list.size(); i++)
		{
			list.get(i).setIs_default("0");
		}
	}

	@Override
	public void editAddress(int which, int position)
	{
		// 删除或编辑地址
		this.position = position;
		// Only 2 means delete; any other value opens the editor with the row's entity.
		if (which == 2)
		{
			DeleteAddressDialog();
		}
		else
		{
			Intent intent2 = new Intent(context, AddOrEditActivity.class);
			intent2.putExtra("is_edit", "1");
			intent2.putExtra("entity", list.get(position));
			startActivity(intent2);
		}
	}

	private void DeleteAddressDialog()
	{
		// The Dialog object is reused, but its content view is inflated again on each call.
		if (delDialog == null)
			delDialog = new Dialog(context, R.style.MyDialog);
		LayoutInflater inflater = getLayoutInflater();
		View layout = inflater.inflate(R.layout.dialog_appoint, null);
		layout.setBackgroundResource(R.drawable.version_bg);
		content_tv = (TextView) layout.findViewById(R.id.tvDialogContent);
		content_tv.setTextColor(getResources().getColor(R.color.order_details));
		cancel_btn = (TextView) layout.findViewById(R.id.tv_DialogCancel);
		sure_btn = (TextView) layout.findViewById(R.id.tv_DialogOk);
		content_tv.setText("确定要删除改地址吗？");
		cancel_btn.setText("取消");
		sure_btn.setTextColor(getResources().getColor(R.color.orange));
		cancel_btn.setTextColor(getResources().getColor(R.color.orange));
		sure_btn.setText("确定");
		// Both buttons go to this activity's onClick, where the tv_DialogOk and tv_DialogCancel
		// cases handle them.
		sure_btn.setOnClickListener(this);
		cancel_btn.setOnClickListener(this);
		delDialog.setContentView(layout);
		delDialog.setCanceledOnTouchOutside(true);
		delDialog.setCancelable(true);
		WindowManager.LayoutParams localLayoutParams = delDialog.getWindow().getAttributes();
		// Width is 82% of the screen: 1080 px gives 885 after the int cast. The background is
		// dimmed by half.
		localLayoutParams.width = (int) (0.82D * (DensityUtil.getScreenWidth(context)));
		localLayoutParams.dimAmount = 0.5F;
		delDialog.show();
	}
}
