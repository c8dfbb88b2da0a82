/*
 * Lists ContactEntity rows grouped by sort letter, with a letter header above the first contact of
 * each group. In "share" mode each row also has a check image that toggles the contact. Selection
 * state lives in each entity's flag, while Phones holds the matching numbers, each followed by
 * ";". That list is handed whole to OnContactPhone after every toggle, select-all or clear. The
 * SectionIndexer methods map a position to the char code of its sort letter, and a char code back
 * to the first row with that letter.
 */
package com.prirolix.sousoustore.fragment.userfragment.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.SectionIndexer;
import android.widget.TextView;

import com.prirolix.sousoustore.R;
import com.prirolix.sousoustore.entity.ContactEntity;

import java.util.ArrayList;
import java.util.List;

/**
 * 联系人适配
 */
public class ContactAdapter extends BaseAdapter implements SectionIndexer {
	/** 上下文 */
	private Context mContext = null;
	/** 数据集合 */
	private List<ContactEntity> list = null;
	/** 类型 (是分享还是选择)*/
	private String typeStirng;
	private OnContactPhone OnContactPhone;
	/**
	 * Numbers of flagged contacts with ";" appended, in the order they were flagged. The click,
	 * select-all and clear paths keep it in step with the flags.
	 */
	private List<String> Phones;

	/**
	 * 构造方法
	 * 
	 * @param context
	 *            上下文
	 * @param contacts
	 *            数据集合
	 */
	public ContactAdapter(Context context, List<ContactEntity> contacts,String type) {
		this.mContext = context;
		this.list = contacts;
		// Any type other than "share", including null, gives a read-only list with no check images
		// and no row click listener.
		this.typeStirng = type;
		Phones = new ArrayList<String>();
	}
	public List<ContactEntity> getList(){
		return this.list;
	}

	/**
	 * 刷新数据列表
	 * 
	 * @param contacts
	 *            数据集合
	 */
	public void updateListView(List<ContactEntity> contacts) {
		
		this.list = contacts;
		notifyDataSetChanged();
	}

	public void setOnContactPhone(OnContactPhone OnContactPhone){
		this.OnContactPhone = OnContactPhone;
	}

	@Override
	public int getCount() {
		
		return list != null ? list.size() : 0;
	}

	@Override
	public Object getItem(int position) {
		
		return list.get(position);
	}

	@Override
	public long getItemId(int position) {
		
		return position;
	}


	@Override
	public View getView(final int position, View convertView, ViewGroup parent) {
		ViewHolder holder = null;
		final ContactEntity mContactSortEntity = list.get(position);
		if (convertView == null) {
			holder = new ViewHolder();
			convertView = LayoutInflater.from(mContext).inflate(R.layout.contact_item, null);
			holder.tv_name = (TextView) convertView.findViewById(R.id.tv_contact);
			holder.tv_letter = (TextView) convertView.findViewById(R.id.tv_letter);
			holder.check_img=(ImageView)convertView.findViewById(R.id.check_id);
			holder.rel_contact=(RelativeLayout)convertView.findViewById(R.id.rel_contact);
			convertView.setTag(holder);
		} else {
			holder = (ViewHolder) convertView.getTag();
		}

		if("share".equals(typeStirng)){
			// A header shows only on the first row of its group. Example: with sort letters A, A,
			// B, row 1 maps to section 'A' (65), whose first row is 0, so row 1 hides its header.
			// Row 2 maps to 'B', first found at 2, so it shows "B".
			if (position == getPositionForSection(getSectionForPosition(position))) {
				holder.tv_letter.setVisibility(View.VISIBLE);
				holder.tv_letter.setText(mContactSortEntity.getSortLetters());
			} else {
				holder.tv_letter.setVisibility(View.GONE);
			}
			// The image is set from the entity's flag on every bind, so a recycled row does not
			// keep another contact's state.
			if(list.get(position).isFlag()){
				holder.check_img.setBackgroundResource(R.drawable.contact_press);
			}else {
				holder.check_img.setBackgroundResource(R.drawable.contact_normal);
			}
			holder.rel_contact.setOnClickListener(new ClickListener(position,holder.check_img));
			holder.tv_name.setText(list.get(position).getContact_name());
		}else{
			if (position == getPositionForSection(getSectionForPosition(position))) {
				holder.tv_letter.setVisibility(View.VISIBLE);
				holder.tv_letter.setText(mContactSortEntity.getSortLetters());
			} else {
				holder.tv_letter.setVisibility(View.GONE);
			}
			holder.check_img.setVisibility(View.GONE);
			holder.tv_name.setText(list.get(position).getContact_name());
		}


		// Every row, in either mode, gets the home_click_back background.
		convertView.setBackgroundResource(R.drawable.home_click_back);
		return convertView;
	}

	@Override
	public Object[] getSections() {
		
		// Returns null: callers get no section array, only the two mapping methods below.
		return null;
	}

	@Override
	public int getPositionForSection(int section) {
		// Linear scan comparing each entry's upper-cased first sort letter with the section char
		// code. It returns the first match or -1 when none matches, and each entry needs a
		// non-empty sort-letter string.
		for (int i = 0; i < getCount(); i++) {
			String sortStr = list.get(i).getSortLetters();
			char firstChar = sortStr.toUpperCase().charAt(0);
			if (firstChar == section) {
				return i;
			}
		}

		return -1;
	}

	@Override
	public int getSectionForPosition(int position) {
		
		// Returns the first sort letter's char code as stored; for example, 'B' gives 66.
		return list.get(position).getSortLetters().charAt(0);
	}

	private String getAlpha(String str) {
		// Takes the first character of the trimmed string, upper-cased, and returns it if it is
		// A–Z, otherwise "#". Example: " li" gives "L" and "9" gives "#". A blank or empty string
		// throws StringIndexOutOfBoundsException.
		String sortStr = str.trim().substring(0, 1).toUpperCase();
		if (sortStr.matches("[A-Z]")) {
			return sortStr;
		} else {
			return "#";
		}
	}

	static final class ViewHolder {
		/** 联系人姓名 */
		TextView tv_name;
		/** 首字母 */
		TextView tv_letter;
		ImageView check_img;
		RelativeLayout rel_contact;
	}

	/*	设置复选框全选*/
	public void setCheckAll(){
		// Flags every contact and adds the number of each one not flagged yet. OnContactPhone must be
		// set before this is called.
		for(int i = 0 ;i<list.size();i++){
			if(!list.get(i).isFlag()){
				list.get(i).setFlag(true);
				// Uses the same ";"-suffixed form as ClickListener, so a later toggle can remove
				// the entry by string equality.
				Phones.add(list.get(i).getContact_number()+";");
			}
		}
		OnContactPhone.setPhoneNumber(Phones);
	}
	public void setCheckNo(){
		// Numbers are cleared before flags are reset, so flags and Phones agree when the empty
		// list is reported. OnContactPhone must be set first.
		Phones.clear();
		for(int i = 0;i <list.size();i++){
			list.get(i).setFlag(false);
		}
		OnContactPhone.setPhoneNumber(Phones);
	}


	class ClickListener implements View.OnClickListener {

		private int position;
		private ImageView check_img;

		public ClickListener(int position, ImageView check_img) {
			this.position = position;
			this.check_img = check_img;
		}

		@Override
		public void onClick(View v) {
			// Toggle: an unflagged contact is flagged and its number added; a flagged one is
			// unflagged, and the first equal string is removed from Phones.
			if(!list.get(position).isFlag()){
				list.get(position).setFlag(true);
				Phones.add(list.get(position).getContact_number()+";");
			}else {
				if(list.size()>0){
					list.get(position).setFlag(false);
					Phones.remove(list.get(position).getContact_number()+";");
				}
			}
			// Redraws so the check image shows the new flag, then reports the whole Phones list.
			// OnContactPhone must be set before any row is tapped.
			notifyDataSetChanged();
			OnContactPhone.setPhoneNumber(Phones);
		}

	}
		/**
		 * Receives the adapter's own Phones list object, the same one later toggles keep changing.
		 */
		public interface OnContactPhone{
		public void setPhoneNumber(List<String> phones);
	}

}
