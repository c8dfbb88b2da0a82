/*
 * Shows a popup where the user picks a goods' specs, sees how many of that spec combination are in
 * the cart with the matching total price, and adds or removes one unit through HTTP requests. The
 * constructor inflates the layout and pre-selects default specs through filterOptionTag. It then
 * asks the server for the current cart count, sizes the window from the spec groups and wires the
 * click handlers. modId, attrId, goodPrice, goodNum and cartCount are shared state: notifyPrice
 * rewrites them when the adapter reports a new selection, and every request reads them. Replies
 * arrive in handleResult, which switches on the request code, updates the button, counter and
 * price views, and passes add and subtract outcomes to the registered listener.
 */
package com.prirolix.sousoustore.fragment.sousoufaststore.utils;

import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Point;
import android.graphics.drawable.BitmapDrawable;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.assist.ImageScaleType;
import com.nostra13.universalimageloader.core.display.FadeInBitmapDisplayer;
import com.prirolix.sousoustore.R;
import com.prirolix.sousoustore.fragment.sousoufaststore.adapter.StandardsAdapter;
import com.prirolix.sousoustore.http.params.AddGoodsHttp;
import com.prirolix.sousoustore.http.params.StandardCartHttp;
import com.prirolix.sousoustore.http.params.SubtractGoodsHttp;
import com.prirolix.sousoustore.util.DensityUtil;
import com.norraren.httpmodule.basenetwork.IResult;
import com.norraren.httpmodule.code.RequestCode;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.HashMap;

import org.json.JSONException;
import org.json.JSONObject;

public class StandardsPopup extends PopupWindow implements View.OnClickListener,IResult,StandardsAdapter.OnNotifyPriceListener{
	private Activity mContext;
	private LayoutInflater mInflater;
	private View mContentView;
	private View mBackView;
	private ImageView goodImg;
	private TextView goodNameTv,optionStandardTv,totalPriceTv,goodNumberTv;
	private ImageButton closeBtn,addGoodBtn,subtractBtn;
	private Button addBtn;
	private OnShoppCarAddListener onShoppCarAddListener;
	private ListView standardListView;
	private StandardsAdapter standardsAdapter;
	private HashMap<String, Object> hashMap;
	private LinearLayout idLinearLayout;
	private ImageLoader imageLoader=ImageLoader.getInstance();
	public DisplayImageOptions options;
	private DecimalFormat df;
	/**
	 * Only initView reads this, to choose the label of the main button; 0 gives one label and any
	 * other value gives the other.
	 */
	private int state=0;
	private AddGoodsHttp mAddGoodsHttp;
	private StandardCartHttp mStandardCartHttp;
	private SubtractGoodsHttp mSubtractGoodsHttp;
	/**
	 * modId is the selected item of the first spec group. attrId joins the attrIds selected in
	 * later groups, each followed by a comma. goodNum and cartCount come from server replies.
	 * optionStandardStr joins the selected weights, each followed by a slash.
	 */
	private String modId="",attrId="",goodNum="",cartCount="",goodPrice="",optionStandardStr="";
	private ArrayList<HashMap<String, Object>> list;
	/**
	 * animationView is the button an add started from, chosen in parseResult; goodsCarView is
	 * where the fly-in animation ends, and without it no animation is started.
	 */
	private View animationView,goodsCarView;
	
	public void setGoodsCarView(View goodsCarView) {
		this.goodsCarView = goodsCarView;
	}

	/**
	 * The popup reads its specs in groups, each under its own "list". This wraps a goods' plain
	 * spec list as its one group, for callers whose goods carry a single list of specs.
	 */
	public static ArrayList<HashMap<String, Object>> specGroups(Object specs) {
		HashMap<String, Object> group = new HashMap<>(16);
		group.put("list", specs);
		ArrayList<HashMap<String, Object>> groups = new ArrayList<>();
		groups.add(group);
		return groups;
	}

	/**
	 * 
	 * @param context
	 * @param hashMap
	 * @param state 0加入购物车  1立即购买
	 */
	public StandardsPopup(Activity context,HashMap<String, Object> hashMap,int state, View backView) {
		super(context);
		this.mContext = context;
		this.hashMap=hashMap;
		this.state=state;
		this.mBackView = backView;

		this.mInflater = (LayoutInflater) mContext.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		this.mContentView = mInflater.inflate(R.layout.popupstandards_layout, null);
		// The order matters: initView must find the views before initData writes to them, and
		// initData fills list, which the height calculation below reads.
		initConfig();
		initView();
		initData();
		initListener();
		setContentView(mContentView);
		// The popup is 30dp narrower than the screen.
		setWidth(DensityUtil.getScreenWidth(mContext)-DensityUtil.dip2px(mContext, 30));

		ListAdapter listAdapter = standardListView.getAdapter();
		// With no adapter, the height, animation, background and touch setup below are all
		// skipped.
		if (listAdapter == null) {
			return;
		}
		int totalHeight = 0;
		// Each row is built and measured with unspecified constraints (measure(0, 0)), so its
		// natural height is summed.
		for (int i = 0; i < listAdapter.getCount(); i++) {
			View listItem = listAdapter.getView(i, null, standardListView);
			listItem.measure(0, 0);
			totalHeight += listItem.getMeasuredHeight();
		}
		
		// Extra space depends on the group count. One group adds 212px plus a tenth of the screen
		// height. Two groups add 140px if the second group has at least three items, or else a
		// tenth of the screen height. Three groups add 212px plus an eleventh. The result is
		// capped at 70% of the screen, and more than three groups always get that cap. Example: on
		// a 1920px-tall screen, one group whose rows total 300px gives 300+212+192=704, below the
		// cap of 192*7=1344.
		if(list.size()<=3){
			if(list.size()==1){
				totalHeight=totalHeight+212+DensityUtil.getScreenHeight(mContext)/10;
			}else if(list.size()==2){
				ArrayList<HashMap<String, Object>> temp1=(ArrayList<HashMap<String, Object>>) list.get(1).get("list");
				if(temp1.size()>=3){
					totalHeight=totalHeight+140;
		        }else{
		        	totalHeight=totalHeight+DensityUtil.getScreenHeight(mContext)/10;
		        }
			}else{
				totalHeight=totalHeight+212+DensityUtil.getScreenHeight(mContext)/11;
			}
			if(totalHeight>DensityUtil.getScreenHeight(mContext)/10*7){
				totalHeight=DensityUtil.getScreenHeight(mContext)/10*7;
			}
		}else{
		    totalHeight=DensityUtil.getScreenHeight(mContext)/10*7;
		}
	    setHeight(totalHeight);
		setAnimationStyle(R.style.HomeAdPopuAnimation);
		setBackgroundDrawable(new BitmapDrawable());
		setFocusable(true);
		setOutsideTouchable(true);
		setTouchable(true);
		// Touches outside the popup are consumed here before PopupWindow can act on them, so
		// tapping outside does not close it; closeBtn or dismiss() must be used instead.
		setTouchInterceptor(new View.OnTouchListener() {
			@Override
			public boolean onTouch(View v, MotionEvent event) {
				if (event.getAction() == MotionEvent.ACTION_OUTSIDE) {
					return true;
				}
				return false;
			}
		});

	}
	
	/**
     * 设置背影透明度
     *
     * @param f
     */
    public void backgroundAlpha(float f) {
        // The alpha applies to the whole activity window. showAtLocation sets it to 0.5 to dim the
        // screen behind the popup, and dismiss sets it back to 1.
        WindowManager.LayoutParams lp = mContext.getWindow().getAttributes();
        lp.alpha = f;
        mContext.getWindow().setAttributes(lp);
    }
	
	@Override
	public void dismiss() {
		super.dismiss();
		// This mirrors showAtLocation: a given backView is hidden again, and only without one is
		// the window alpha restored.
		if (mBackView != null) {
			mBackView.setVisibility(View.GONE);
		} else {
			backgroundAlpha(1);
		}
	}
	
	public interface OnShoppCarAddListener {
		/**
		 * isChange is true after an add and false after a subtract; goodNumber is the count the
		 * server returned for the current spec combination.
		 */
		void addGoods(String result,View animationView,String goodPrice,String goodNumber, String modId,String attrId,String mName, boolean isChange);
	}
	
	public void setOnShoppCarAddListener(OnShoppCarAddListener onShoppCarAddListener) {
		this.onShoppCarAddListener = onShoppCarAddListener;
	}
	
	private void initConfig(){
		// RGB_565 halves bitmap memory compared with ARGB_8888. Loaded images are cached in
		// memory, fast_store_default is shown while loading, and each image fades in over 300ms.
		options = new DisplayImageOptions.Builder()
		.cacheInMemory(true)
		.imageScaleType(ImageScaleType.EXACTLY)
		.bitmapConfig(Bitmap.Config.RGB_565)
		.considerExifParams(true)
		.showImageOnLoading(R.drawable.fast_store_default)
		.displayer(new FadeInBitmapDisplayer(300))
		.build();
	}
	/**
	 * Sets isSelect on every spec item in place. In group 0 the first item whose goodsNum is not
	 * "0" is selected and supplies modId, the price and the first weight; all the others get "0".
	 * Example: goodsNum values "0","5","3" select the second item. If every item in group 0 has
	 * "0", nothing is selected and modId and goodPrice stay "". In each later group the first item
	 * is always selected and its attrId is appended.
	 */
	private void filterOptionTag(ArrayList<HashMap<String, Object>> list){
		int isOpt=0;
		if(list.size()>0){
			for (int i = 0; i < list.size(); i++) {
				ArrayList<HashMap<String, Object>> temps= (ArrayList<HashMap<String, Object>>) list.get(i).get("list");
				for (int j = 0; j < temps.size(); j++) {
					HashMap<String,Object>hashMap=temps.get(j);
					if(i==0){
						if(TextUtils.equals("0", (String)hashMap.get("goodsNum")) || isOpt==1){
							hashMap.put("isSelect", "0");
						}else{
							isOpt=1;
							modId=(String)hashMap.get("modId");
							// Goods of type "6" or "7", or with isDiscount "1", use the
							// goods-level discountPrice instead of the item's shopPrice;
							// notifyPrice applies the same rule.
							if(TextUtils.equals((String)this.hashMap.get("goodType"), "7") || TextUtils.equals((String)this.hashMap.get("goodType"), "6") || TextUtils.equals((String)this.hashMap.get("isDiscount"), "1")){
								goodPrice=(String)this.hashMap.get("discountPrice");
							}else{
								goodPrice=(String)hashMap.get("shopPrice");
							}
							optionStandardStr=optionStandardStr+(String)hashMap.get("goodsWeight")+"/";
							hashMap.put("isSelect", "1");
						}
					}else{
						if(j==0){
							attrId=attrId+ (String)hashMap.get("attrId")+",";
							optionStandardStr=optionStandardStr+(String)hashMap.get("goodsWeight")+"/";
							hashMap.put("isSelect", "1");
						}else{
							hashMap.put("isSelect", "0");
						}
					}
				}
			}
		}
	}
	private void initView(){
		// The pattern always gives two decimals and at least one integer digit: 12.5 becomes
		// "12.50" and 0.3 becomes "0.30".
		df=new DecimalFormat("#0.00");
		goodImg=(ImageView)mContentView.findViewById(R.id.goodImg);
		goodNameTv=(TextView)mContentView.findViewById(R.id.goodNameTv);
		closeBtn=(ImageButton)mContentView.findViewById(R.id.closeBtn);
		optionStandardTv=(TextView)mContentView.findViewById(R.id.optionStandardTv);
		standardListView=(ListView)mContentView.findViewById(R.id.standardListView);
		totalPriceTv=(TextView)mContentView.findViewById(R.id.totalPriceTv);
		addBtn=(Button)mContentView.findViewById(R.id.faststore_moreweight_popub_addBtn);
		idLinearLayout=(LinearLayout)mContentView.findViewById(R.id.idLinearLayout);
		subtractBtn=(ImageButton)mContentView.findViewById(R.id.subtractBtn);
		goodNumberTv=(TextView)mContentView.findViewById(R.id.goodNumberTv);
		addGoodBtn=(ImageButton)mContentView.findViewById(R.id.faststore_moreweight_popub_addGoodBtn);
		if(state==0){
			addBtn.setText("加入购物车");
		}else{
			addBtn.setText("立即购买");
		}
	}
	private void initData(){
		// The "list" entry must hold groups that each carry their own "list", the shape specGroups
		// builds. filterOptionTag changes those item maps in place, and the adapter gets the same
		// list, so it sees the isSelect flags.
		list=(ArrayList<HashMap<String, Object>>) hashMap.get("list");
		filterOptionTag(list);
		// The request carries the default modId and attrId just chosen; its reply decides whether
		// the add button or the counter is shown.
		requestStandardCart();
		goodNameTv.setText((String)hashMap.get("goodName"));
		imageLoader.displayImage((String)hashMap.get("goodIcon"), goodImg, options);
		// This drops the trailing "/" left by filterOptionTag when at least one spec has been
		// selected.
		optionStandardTv.setText("已选："+optionStandardStr.substring(0, Math.max(0, optionStandardStr.length()-1)));
		standardsAdapter= new StandardsAdapter(mContext);
		// The adapter calls notifyPrice whenever the selection changes.
		standardsAdapter.setOnNotifyPriceListener(this);
		standardsAdapter.setList(list);
		standardListView.setAdapter(standardsAdapter);
	}
	private void initListener(){
		closeBtn.setOnClickListener(this);
		addBtn.setOnClickListener(this);
		subtractBtn.setOnClickListener(this);
		addGoodBtn.setOnClickListener(this);
	}

	@Override
	public void onClick(View v) {
		// Clicks for which DensityUtil.isFastDoubleClick returns true are ignored.
		if (!DensityUtil.isFastDoubleClick()) {
			switch (v.getId()) {
			case R.id.closeBtn:
				dismiss();
				break;
			// The add-to-cart button and the plus button send the same request; parseResult tells
			// them apart only by which one is visible.
			case R.id.faststore_moreweight_popub_addGoodBtn:
				requestAddGoods();
				break;
			case R.id.faststore_moreweight_popub_addBtn:
				requestAddGoods();
				break;
			case R.id.subtractBtn:
				requestSubtractGoods();
				break;
			default:
				break;
			}
		}
		
	}
	
	/**
	 * 添加商品
	 */
	private void requestAddGoods(){
		mAddGoodsHttp=new AddGoodsHttp("https://shop.example/Soustore/Usercart/add_cart_new", this, RequestCode.ADD_GOODS_CODE, mContext);
		mAddGoodsHttp.setGoods_id((String)hashMap.get("goodId"));
		mAddGoodsHttp.setStore_id((String)hashMap.get("storeId"));
		mAddGoodsHttp.setSort_id((String)hashMap.get("sortId"));
		// Each add is exactly one unit; the reply carries the new count for this spec combination.
		mAddGoodsHttp.setGoods_num("1");
		mAddGoodsHttp.setMod_id(modId);
		mAddGoodsHttp.setAttr_id_str(attrId);
		mAddGoodsHttp.post();
	}
	private void requestStandardCart(){
		// Asks for the count of the current spec combination; this runs at start-up and after
		// every selection change.
		mStandardCartHttp=new StandardCartHttp("https://shop.example/Soustore/Usercart/get_cart_goods_num", this, RequestCode.GET_GOODS_STANDRD_CART_CODE, mContext);
		mStandardCartHttp.setGoods_id((String)hashMap.get("goodId"));
		mStandardCartHttp.setStore_id((String)hashMap.get("storeId"));
		mStandardCartHttp.setMod_id(modId);
		mStandardCartHttp.setAttr_id_str(attrId);
		mStandardCartHttp.post();
	}
	private void requestSubtractGoods(){
		mSubtractGoodsHttp=new SubtractGoodsHttp("https://shop.example/Soustore/Usercart/upd_cart_new", this, RequestCode.SUBTRACT_GOODS_CODE, mContext);
		mSubtractGoodsHttp.setStore_id((String)hashMap.get("storeId"));
		mSubtractGoodsHttp.setGoods_id((String)hashMap.get("goodId"));
		mSubtractGoodsHttp.setMod_id(modId);
		mSubtractGoodsHttp.setAttr_id_str(attrId);
		// Type "2" is sent only when both cartCount and goodNum are "1"; in every other case "1"
		// is sent. cartCount is set only by subtract replies, so before the first one it is "" and
		// the first subtract always sends "1".
		if(TextUtils.equals(cartCount, "1")){
			if(TextUtils.equals(goodNum, "1")){
				mSubtractGoodsHttp.setType("2");
			}else{
				mSubtractGoodsHttp.setType("1");
			}
		}else{
			mSubtractGoodsHttp.setType("1");
		}
		mSubtractGoodsHttp.post();
	}

	@Override
	public void showAtLocation(View parent, int gravity, int x, int y) {
		super.showAtLocation(parent, gravity, x, y);
		if (mBackView != null) {
			mBackView.setVisibility(View.VISIBLE);
		} else {
			backgroundAlpha(0.5f);
		}
	}

	
	@Override
	public void handleResult(String result, RequestCode requestCode) {
		if(RequestCode.ADD_GOODS_CODE.equals(requestCode)){
			parseResult(result);
		}else if(RequestCode.SUBTRACT_GOODS_CODE==requestCode){
			try {
				JSONObject jsonObject = new JSONObject(result);
					if (jsonObject.optInt("rt") == 1) {
					JSONObject data = jsonObject.optJSONObject("data");
					goodNum=data.optString("goods_num");
					cartCount=data.optString("cart_count");
					// An empty or "0" count brings back the add button and shows the unit price.
					// Otherwise the total depends on the price: a price with a dot is multiplied
					// as a float and formatted, so "12.5" times 3 gives "37.50"; a whole price is
					// multiplied as an int, so "12" times 3 gives "36".
					if(TextUtils.equals("0", goodNum) || TextUtils.isEmpty(goodNum)){
						addBtn.setVisibility(View.VISIBLE);
						idLinearLayout.setVisibility(View.GONE);
						totalPriceTv.setText(df.format(Double.parseDouble(goodPrice)));
					}else{
						goodNumberTv.setText(goodNum);
						if(goodPrice.contains(".")){
							totalPriceTv.setText(""+df.format(Float.parseFloat(goodPrice)*Integer.parseInt(goodNum)));
						}else{
							totalPriceTv.setText(""+Integer.parseInt(goodPrice)*Integer.parseInt(goodNum));
						}
					}
					if (onShoppCarAddListener != null) {
						onShoppCarAddListener.addGoods(result, animationView, goodPrice, goodNum, modId, attrId, optionStandardStr, false);
					}
				}
			} catch (JSONException e) {
				e.printStackTrace();
			}
		}else if(RequestCode.GET_GOODS_STANDRD_CART_CODE==requestCode){
			try {
				JSONObject jsonObject = new JSONObject(result);
				if (jsonObject.optInt("rt") == 1) {
					JSONObject data = jsonObject.optJSONObject("data");
					// A cart_num of "0" shows the add button with the unit price; any other value
					// shows the counter and the price times the count, worked out as in the
					// subtract branch.
					String cartNum=data.optString("cart_num");
					if(TextUtils.equals(cartNum, "0")){
						addBtn.setVisibility(View.VISIBLE);
						idLinearLayout.setVisibility(View.GONE);
						totalPriceTv.setText(df.format(Double.parseDouble(goodPrice)));
					}else{
						addBtn.setVisibility(View.GONE);
						idLinearLayout.setVisibility(View.VISIBLE);
						int num =Integer.parseInt(cartNum);
						if(goodPrice.contains(".")){
							totalPriceTv.setText(""+df.format(Float.parseFloat(goodPrice)*num));
						}else{
							totalPriceTv.setText(""+Integer.parseInt(goodPrice)*num);
						}
						goodNumberTv.setText(cartNum);
					}
				}
			} catch (JSONException e) {
				e.printStackTrace();
			}
		}
	}

	private void parseResult(String response){
		// The start view is chosen before the reply changes visibility, so the first add animates
		// from the add button and later adds from the plus button.
		if(addBtn.getVisibility()==View.VISIBLE){
			animationView=addBtn;
		}else{
			animationView=addGoodBtn;
		}
		try {
			JSONObject jsonObject = new JSONObject(response);
			if (jsonObject.optInt("rt") == 1) {
				JSONObject data = jsonObject.optJSONObject("data");
				goodNum=data.optString("goods_num");
				if(goodPrice.contains(".")){
					totalPriceTv.setText(""+df.format(Float.parseFloat(goodPrice)*Integer.parseInt(goodNum)));
				}else{
					totalPriceTv.setText(""+Integer.parseInt(goodPrice)*Integer.parseInt(goodNum));
				}
				// After the first successful add, the add button gives way to the counter.
				if(addBtn.getVisibility()==View.VISIBLE){
					idLinearLayout.setVisibility(View.VISIBLE);
					addBtn.setVisibility(View.GONE);
				}
				goodNumberTv.setText(goodNum);
				if (onShoppCarAddListener != null) {
					onShoppCarAddListener.addGoods(response, animationView, goodPrice, goodNum, modId, attrId, optionStandardStr, true);
					// The fly-in animation runs only when a listener is registered.
					addAnimal(animationView,"1");
				}
			}
		} catch (JSONException e) {
			e.printStackTrace();
		}
		
	}
	/**
	 * Each call adds a new overlay view to the popup's root, placed at the start view's window
	 * position. The animation starts only when goodsCarView is set; otherwise the view is added
	 * but never animated.
	 */
	private void addAnimal(View imageView,String num){
		CartAnimalUtils cai=new CartAnimalUtils(mContext);
		cai.setText(num);
		int[] startLocation = new int[2];
		imageView.getLocationInWindow(startLocation);
		cai.setStartPosition(new Point(startLocation[0], startLocation[1]));
		((ViewGroup)mContentView).addView(cai);

		int[] endLocation = new int[2];
		if(goodsCarView!=null){
			goodsCarView.getLocationInWindow(endLocation);
			cai.setEndPosition(new Point(endLocation[0], endLocation[1]));
			cai.startBeizerAnimation();
		}

	}
	@Override
	public void handleFailure(String result, RequestCode requestCode) {
		
	}

	@Override
	public void notifyPrice(String price,String optStandard, String modId, String attrId) {
		// The list is re-read from the adapter, which holds the current selection. optStandard is
		// expected to end with a slash, which is cut off. The new modId and attrId replace the old
		// ones before the cart count is requested again.
		list=standardsAdapter.getList();
		if(TextUtils.equals((String)hashMap.get("goodType"), "7") || TextUtils.equals((String)hashMap.get("goodType"), "6") || TextUtils.equals((String)this.hashMap.get("isDiscount"), "1")){
			this.goodPrice=(String)this.hashMap.get("discountPrice");
		}else{
			this.goodPrice=price;
		}
		this.modId=modId;
		this.attrId=attrId;
		optionStandardStr=optStandard.substring(0, optStandard.length()-1);
		optionStandardTv.setText("已选："+optionStandardStr);
		requestStandardCart();
	}
}
