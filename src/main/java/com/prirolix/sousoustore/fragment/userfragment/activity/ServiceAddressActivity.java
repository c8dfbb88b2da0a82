/*
 * Lets the user pick a service address, either the current location or one of the saved addresses
 * fetched from the server, and hands the choice back to the calling screen with result code 2 and
 * the extras "address", "details_address", "lat" and "lng". Each time the screen resumes it posts
 * a list request, and handleResult sends the reply to a parser chosen by its RequestCode. The
 * parser fills the adapter and marks the row whose id matches the stored address id. Deleting goes
 * through editAddress, then a confirm dialog, then a delete request. Choosing a row writes that
 * row's id into infoEntity, and choosing the current location clears it.
 */
package com.prirolix.sousoustore.fragment.userfragment.activity;

import android.app.Dialog;
import android.content.Intent;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.prirolix.sousoustore.R;
import com.prirolix.sousoustore.base.BaseNewSuperActivity;
import com.prirolix.sousoustore.entity.AddressInfoEntity;
import com.prirolix.sousoustore.fragment.publicclass.pubactivity.ChooseCityActivity;
import com.prirolix.sousoustore.fragment.secondfragment.activity.AddOrEditActivity;
import com.prirolix.sousoustore.fragment.userfragment.adapter.AddressListAdapter;
import com.prirolix.sousoustore.http.params.GetServiceAddressHttp;
import com.prirolix.sousoustore.util.DensityUtil;
import com.prirolix.sousoustore.view.SilderListView;
import com.norraren.httpmodule.code.RequestCode;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/** 管理地址 服务地址
 */

public class ServiceAddressActivity extends BaseNewSuperActivity implements AdapterView.OnItemClickListener, AddressListAdapter.OnEditAddressListener
{
	private ImageView back_img;
	private TextView center_title;
	private TextView right_title;	
	private SilderListView address_lv;//服务地址列表
	private RelativeLayout edit_address_btn;//添加新地址按钮
	private RelativeLayout current_location;//当前位置
	private RelativeLayout edit_address;//编辑当前地址
	private TextView address_tv,detatils_address,orange_tv;//地址、详细地址、当前位置标记
	private ImageView address_img;//选中地址时的icon显示
	
	/**
	 * The adapter owns the list that is shown on screen. The tv_DialogOk branch reads that list
	 * back from the adapter, edits it and sets it again.
	 */
	private AddressListAdapter adapter;
	private List<AddressInfoEntity> list;
	/**
	 * Aid is the address id that was selected when the screen opened. current_aid is the id sent
	 * in the latest delete request, and ParserDeleteResult compares the two.
	 */
	private String Aid = "",current_aid = "";//地址Id
	private Dialog delDialog;
	private TextView content_tv,cancel_btn,sure_btn;
	private double latitude;//纬度
	private double longitude;//经度
	/**
	 * This is a row index within the adapter list. editAddress sets it, and both
	 * requestDeleteAddress and the local removal in onClick read it.
	 */
	private int position;//待删除地址的位置
	private String current_address = "";
	private String current_details_address = "";
	
	@Override
	protected int setLayoutResouceId() {
		// Captures the stored selected address id so the parsed list can mark its row as checked.
		Aid = infoEntity.getAddress_id();
		return R.layout.activity_manage_service_address;
	}

	@Override
	protected void initData() {
		adapter = new AddressListAdapter(context);
		address_lv.setAdapter(adapter);
		address_lv.setPullRefreshEnable(false);
		adapter.setOnEditAddressListener(this);
		address_img.setImageResource(R.drawable.checked_press);//当前地址状态设置
		
		// The current-location row starts from the address values held in guideEntity.
		// onActivityResult replaces them after ChooseCityActivity returns.
		current_address = guideEntity.GethUserAddress();
		current_details_address = guideEntity.GetRealDetialsAddress();
		
		if (!current_address.equals(guideEntity.GethUserAddress())) 
		{
			orange_tv.setVisibility(View.GONE);
		}
		detatils_address.setText(current_details_address);
		address_tv.setText(current_address);
		
		// The coordinates are stored as strings, so parseDouble throws if either one is not
		// numeric.
		longitude = Double.parseDouble(guideEntity.GetRelLongitude());
		latitude = Double.parseDouble(guideEntity.GetRelLatitude());		
	}

	@Override
	protected void onResume() {
		super.onResume();
		// Reloading here means a new address added in AddOrEditActivity shows up as soon as the
		// user comes back.
		requestServiceInfo();//请求服务地址列表信息
	}
	
	/** 获取服务地址信息
	 */
	private void requestServiceInfo() 
	{
		// The progress dialog shown here is cancelled in handleResult or in handleFailure.
		mDialog.show();
		GetServiceAddressHttp http = new GetServiceAddressHttp("https://www.shop.example/Frontserver/Addr/get_list", ServiceAddressActivity.this, RequestCode.GET_SERVICE_ADDRESS, context);
		http.post();
	}

	@Override
	protected void initView() 
	{
		back_img = (ImageView) $(R.id.back_img);
		center_title = (TextView) $(R.id.title_tv);
		right_title = (TextView) $(R.id.tv_right);
		center_title.setText("选择服务地址");
		address_lv = (SilderListView) $(R.id.address_lv);
		
		detatils_address = (TextView) $(R.id.details_address_tv);
		edit_address = (RelativeLayout) $(R.id.edit_address);
		address_tv = (TextView) $(R.id.city_name_tv);
		address_img = (ImageView) $(R.id.address_img);
		orange_tv = (TextView) $(R.id.orange_tv);
		
		current_location = (RelativeLayout) $(R.id.current_location);
		edit_address_btn = (RelativeLayout) $(R.id.create_address_rel);
	}
	

	@Override
	protected void initListener() 
	{
		back_img.setOnClickListener(this);
		right_title.setOnClickListener(this);
		edit_address_btn.setOnClickListener(this);
		address_lv.setOnItemClickListener(this);
		current_location.setOnClickListener(this);
		edit_address.setOnClickListener(this);
	}

	private void requestDeleteAddress() {
		mDialog.show();
		// The id is read before onClick removes the row locally. Removing first would make this
		// line pick up the id of the following row.
		current_aid = list.get(position).getAid();
		GetServiceAddressHttp http = new GetServiceAddressHttp("https://www.shop.example/Frontserver/Addr/del_addr", this, RequestCode.DEL_SERVICE_ADDRESS, context);
		http.setAddress_id(list.get(position).getAid());
		http.post();
	}
	

	@Override
	protected void processLogic() {

	}

	@Override
	public void onClick(View v) 
	{
		// The back, current-location and edit branches fill this intent. The back and
		// current-location branches return it with result code 2, and the edit branch reuses it to
		// start ChooseCityActivity for request code 3.
		Intent intent = new Intent();
		switch (v.getId()) 
		{
		case R.id.back_img:
			// Going back returns the current-location values, just as the hardware back key does
			// in onKeyDown.
			intent.putExtra("address", current_address);
			intent.putExtra("details_address", current_details_address);
			intent.putExtra("lat", latitude);
			intent.putExtra("lng", longitude);
			setResult(2, intent);
			finish();
			break;
		case R.id.create_address_rel://添加新地址
			Intent create_address = new Intent(context,AddOrEditActivity.class);
			// "0" tells AddOrEditActivity to create a new address rather than edit one.
			create_address.putExtra("is_edit", "0");
			startActivity(create_address);
			break;
		case R.id.current_location://选择地址返回
			intent.putExtra("lat", latitude);
			intent.putExtra("lng", longitude);
			intent.putExtra("address", current_address);
			intent.putExtra("details_address", current_details_address);
			// is_mylocation marks the result as the device location, so the stored address id is
			// cleared and no saved address stays selected.
			intent.putExtra("is_mylocation", true);
			infoEntity.setAddress_id("");
			setResult(2, intent);
			finish();
			break;
		case R.id.edit_address://编辑地址
			intent.putExtra("city_name",guideEntity.GetCity());
			intent.putExtra("user_address",current_details_address);
			intent.putExtra("type_status", "address");
			intent.setClass(context, ChooseCityActivity.class);
			// Request code 3 is the one onActivityResult checks to read back the chosen
			// coordinates and address strings.
			startActivityForResult(intent,3);
			break;
		case R.id.tv_DialogCancel:
			delDialog.dismiss();
			break;
		case R.id.tv_DialogOk://点击确定 删除地址
			// A rapid second tap is rejected with a toast so the same delete is not sent twice.
			if (!DensityUtil.isFastDoubleClick()) 
			{
				requestDeleteAddress();
				// The row is removed locally at once, without waiting for the server to reply to
				// the delete.
				list = adapter.getList();
				list.remove(position);
				adapter.setList(list);
			}else 
			{
				cToast.toastShow(context, "亲，点击速度过快哦！");
			}
			delDialog.dismiss();
			break;
		default:
			break;
		}
	}

	@Override
	public void handleFailure(String msg, RequestCode requestCode) 
	{
		// On failure only the progress dialog is closed, and the shown list stays unchanged.
		mDialog.cancel();
	}

	@Override
	public void handleResult(String result, RequestCode requestCode) 
	{
		mDialog.cancel();
		if (requestCode == RequestCode.GET_SERVICE_ADDRESS) //获取服务地址
		{
			ParserServiceInfoResult(result);
		}else if (requestCode == RequestCode.DEL_SERVICE_ADDRESS) {//删除地址
			ParserDeleteResult(result);
		}
	}

	/**删除返回数据
	 * @param result
	 */
	private void ParserDeleteResult(String result) {
		try {
			JSONObject jsonObject = new JSONObject(result);
			JSONObject data = jsonObject.optJSONObject("data");
			String message = data.optString("message");
			// If the deleted address was the selected one, the current-location row becomes
			// checked and the stored address id is cleared.
			if (current_aid.equals(Aid)) {
				address_img.setImageResource(R.drawable.checked_press);
				infoEntity.setAddress_id("");
			}
		} catch (JSONException e) {
			e.printStackTrace();
		}
	}

	/**解析 服务地址数据
	 * @param result
	 */
	private void ParserServiceInfoResult(final String result)
	{
			try {
				JSONObject jsonObject = new JSONObject(result);
				JSONArray data = jsonObject.optJSONArray("data");
				// A new list is built for every response, so an empty "data" array gives the
				// adapter an empty list.
				list = new ArrayList<AddressInfoEntity>();
				if (data.length() >0) {
					list.clear();
					for (int i = 0; i < data.length(); i++) 
					{
						JSONObject item = data.optJSONObject(i);
						String aid = item.optString("aid");
						String city = item.optString("city");	
						String address = item.optString("address");
						
						String longitude = item.optString("longitude");
						String latitude = item.optString("latitude");
						String is_default = item.optString("is_default");//是否默认地址
						
						// A row is flagged as selected only when Aid is non-empty and equals that
						// row's aid. For example, with Aid "7" and items "5" and "7", the flags
						// are false and then true. With an empty Aid, every flag is false.
						if (!TextUtils.isEmpty(Aid)) 
						{
							if (aid.equals(Aid)) 
							{
								list.add(new AddressInfoEntity(aid, city, address,longitude, latitude, is_default, true));
							}
							else 
							{
								list.add(new AddressInfoEntity(aid, city, address,longitude, latitude, is_default, false));
							}
						}
						else 
						{
							list.add(new AddressInfoEntity(aid, city, address,longitude, latitude, is_default, false));
						}
					}					
				}
				// The adapter is replaced even when the array is empty, which clears any rows
				// shown before.
				adapter.setList(list);
			} catch (JSONException e) {
				e.printStackTrace();
			}
	}
	
	
	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position,
			long id) 
	{
		Intent intent = new Intent();
		
		// The list view's position is one higher than the list index, so tapping position 1
		// selects list element 0.
		AddressInfoEntity infoEntity = list.get(position-1);
		intent.putExtra("lat", Double.parseDouble(infoEntity.getLatitude()));
		intent.putExtra("lng", Double.parseDouble(infoEntity.getLongitude()));
		intent.putExtra("address", infoEntity.getCity());
		intent.putExtra("details_address", infoEntity.getAddress());
		// The field infoEntity is needed here, because the local variable of the same name shadows
		// it.
		this.infoEntity.setAddress_id(infoEntity.getAid());
		setResult(2, intent);
		finish();
	}

	/**
	 *  删除地址确认对话框
	 */
	private void DeleteAddressDialog() {
		// The dialog object is created once and reused, but its content view is inflated again on
		// every call.
		if (delDialog == null ) {
			delDialog = new Dialog(context, R.style.MyDialog);
		}
		LayoutInflater inflater = getLayoutInflater();
		// Both dialog buttons route to this activity's onClick through the tv_DialogOk and
		// tv_DialogCancel cases.
		View dialog = inflater.inflate(R.layout.dialog_appoint, null);
		dialog.setBackgroundResource(R.drawable.version_bg);
		content_tv = (TextView) dialog.findViewById(R.id.tvDialogContent);
		content_tv.setTextColor(getResources().getColor(R.color.order_details));
		cancel_btn = (TextView) dialog.findViewById(R.id.tv_DialogCancel);
		sure_btn = (TextView) dialog.findViewById(R.id.tv_DialogOk);
		content_tv.setText("确定要删除改地址吗？");
		cancel_btn.setText("取消");
		sure_btn.setTextColor(getResources().getColor(R.color.orange));
		cancel_btn.setTextColor(getResources().getColor(R.color.orange));
		sure_btn.setText("确定");
		sure_btn.setOnClickListener(this);
		cancel_btn.setOnClickListener(this);
		delDialog.setContentView(dialog);	
		delDialog.setCanceledOnTouchOutside(true);
		delDialog.setCancelable(true);
		Window dialogWindow = delDialog.getWindow();
		WindowManager.LayoutParams lp = dialogWindow.getAttributes();
		// The width is 82% of the screen width, so a 1080 px screen gives (int) 885.6, which is
		// 885 px.
		lp.width = (int) (DensityUtil.getScreenWidth(context) * 0.82);
		lp.dimAmount = 0.5f;
		delDialog.show();
	}
	
	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		// Back returns the same extras and result code 2 as the back_img branch of onClick.
		if ((keyCode == KeyEvent.KEYCODE_BACK) ) 
		{
			Intent intent = new Intent();
			intent.putExtra("address", current_address);
			intent.putExtra("details_address", current_details_address);
			intent.putExtra("lat", latitude);
			intent.putExtra("lng", longitude);
			setResult(2, intent);
			finish();
		}
		return super.onKeyDown(keyCode, event);
	}
	@Override
	public void editAddress(int position) 
	{
		// The adapter's edit callback stores the row index and then asks the user to confirm its
		// deletion.
		this.position = position;
		DeleteAddressDialog();
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) 
	{
		super.onActivityResult(requestCode, resultCode, data);
		// A null intent, for example when ChooseCityActivity ends without setting a result, leaves
		// the current-location values unchanged.
		if (requestCode == 3 && data != null) 
		{
			// ChooseCityActivity returns the coordinates as strings. Its "address" extra fills the
			// detail line and its "address_Str" extra fills the main line.
			longitude = Double.parseDouble(data.getStringExtra("lng"));
			latitude = Double.parseDouble(data.getStringExtra("lat"));
			current_details_address = data.getStringExtra("address");
			current_address = data.getStringExtra("address_Str");
			
			if (!current_address.equals(guideEntity.getRealAddress())) 
			{
				orange_tv.setVisibility(View.GONE);
			}
			detatils_address.setText(current_details_address);
			address_tv.setText(current_address);
		}
	}
}
