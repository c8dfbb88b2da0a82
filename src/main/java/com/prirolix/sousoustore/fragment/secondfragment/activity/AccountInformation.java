/*
 * Shows a form that edits a user's nickname, sex and birthday, which arrive as Intent extras, and
 * hands the edited values back to the caller as an activity result. The base activity's hooks
 * split the setup: setLayoutResouceId reads the extras, initView binds the views, initData fills
 * them from those fields, and initListener routes clicks to onClick. Sex is chosen from a
 * full-screen two-option popup, and birthday from a popup of year, month and day wheels. When a
 * scroll finishes, the day wheel is rebuilt to match the chosen month's length. Leaving through
 * the back image or the back key returns result code 3, but only when the nickname is not blank.
 */
package com.prirolix.sousoustore.fragment.secondfragment.activity;

import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.text.TextUtils;
import android.util.Log;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.prirolix.sousoustore.R;
import com.prirolix.sousoustore.base.BaseNewSuperActivity;
import com.prirolix.sousoustore.util.InputTools;
import com.prirolix.sousoustore.view.wheeltime.OnWheelScrollListener;
import com.prirolix.sousoustore.view.wheeltime.WheelView;
import com.prirolix.sousoustore.view.wheeltime.adapter.NumericWheelAdapter;
import com.norraren.httpmodule.basenetwork.ParentHttp;
import com.norraren.httpmodule.code.RequestCode;

import java.util.Calendar;
import java.util.Date;

//账户信息
public class AccountInformation extends BaseNewSuperActivity{
	private ImageView back_img;
	private TextView title_tv;
	private RelativeLayout acc_sex_rl, acc_age_rl;
    private TextView acc_sex_tv;
    private EditText acc_name_ed;
    private TextView acc_age_tv;
    private RelativeLayout acc_rl;
    private WheelView year, month, day;
    private NumericWheelAdapter numericWheelAdapter, numericWheelAdapter1, numericWheelAdapter2;
    private PopupWindow popupUpload;
    private PopupWindow timePopupUpload;
    /**
     * These are the fallback date, 1996-01-01, used when the birthday label cannot be parsed.
     * mMonth is zero-based, so it is always read as mMonth + 1.
     */
    private int mYear = 1996, mMonth = 0, mDay = 1;
    /**
     * These are copied from the extras and are null when an extra is absent. showBirthdayPopu
     * overwrites birthday with the label text each time the picker opens.
     */
    String name, birthday, sex;

    @Override
    protected int setLayoutResouceId() {
        /**获取加上传过来的数据*/
        Intent intent = getIntent();
        name = intent.getStringExtra("name");
        birthday = intent.getStringExtra("birthday");
        sex = intent.getStringExtra("sex");
        return R.layout.accountinfomation_activity;
    }

    @Override
    protected void initView() {
        back_img = (ImageView) $(R.id.back_img);
        title_tv = (TextView) $(R.id.title_tv);
        acc_sex_rl = (RelativeLayout) $(R.id.acc_sex_rl);
        acc_age_rl = (RelativeLayout) $(R.id.acc_age_rl);
        acc_sex_tv = (TextView) $(R.id.acc_sex_tv);
        acc_name_ed = (EditText) $(R.id.acc_name_ed);
        acc_age_tv = (TextView) $(R.id.acc_age_tv);
        acc_rl = (RelativeLayout) $(R.id.acc_rl);
    }

    @Override
    protected void initData() {
        title_tv.setText("账户信息");

        // Both the numeric code "1" and the label "男" count as male. Anything else, including a
        // null or missing extra, shows "女".
        if ("1".equals(sex)||"男".equals(sex)) {
        	acc_sex_tv.setText("男");
		}else {
			acc_sex_tv.setText("女");
		}
        acc_name_ed.setText(name);
        // Places the cursor after the last character of the prefilled nickname.
        acc_name_ed.setSelection(acc_name_ed.getText().length());
        acc_age_tv.setText(birthday);
    }

    @Override
    protected void initListener() {
        back_img.setOnClickListener(this);
        acc_sex_rl.setOnClickListener(this);
        acc_age_rl.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
    	
        switch (v.getId()) {
		
        case R.id.back_img:
			
        	// A nickname that is empty or only whitespace blocks leaving: the toast is shown and
        	// the screen stays open.
        	if (TextUtils.isEmpty(acc_name_ed.getText().toString().trim())) {
				cToast.toastShow(context, "请填入昵称");
			}else {
				Intent intent = new Intent();
				// Sex is returned as its label text, "男" or "女", never as the "1" code that
				// initData also accepts.
				intent.putExtra("sex", acc_sex_tv.getText().toString().trim());
				intent.putExtra("name", acc_name_ed.getText().toString().trim());
				intent.putExtra("birthday", acc_age_tv.getText().toString().trim());
				setResult(3, intent);
				finish();
			}
			break;

        case R.id.acc_sex_rl:
            InputTools.HideKeyboard(acc_name_ed);
            showSexPopu("男", "女", "取消");
            break;

        case R.id.acc_age_rl:
            InputTools.HideKeyboard(acc_name_ed);
            showBirthdayPopu();
            break;
        default:
        	break;
        }
    }
    
    
    @Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		// On the back key, a blank nickname consumes the event by returning true, so the activity
		// stays open. Otherwise the result is set, finish() is called, and the event still falls
		// through to super.
		if (keyCode == KeyEvent.KEYCODE_BACK) {
			

			if (TextUtils.isEmpty(acc_name_ed.getText().toString().trim())) {
				cToast.toastShow(context, "请填入昵称");
				return true;
			}else {
				Intent intent = new Intent();
				intent.putExtra("sex", acc_sex_tv.getText().toString().trim());
				intent.putExtra("name", acc_name_ed.getText().toString().trim());
				intent.putExtra("birthday", acc_age_tv.getText().toString().trim());
				setResult(3, intent);
				finish();
			}

		}

		// Other keys, and a back press with a valid nickname, get the default handling.
		return super.onKeyDown(keyCode, event);
	}

    /**
     * 选择性别PopupWindow
     */
    private void showSexPopu(String firstText, String secondText, String cancelText) {
        // The first row, rl_takepic9, picks "男" and the second, rl_album9, picks "女". Their texts
        // are replaced with the arguments below.
        RelativeLayout layout = (RelativeLayout) LayoutInflater.from(context).inflate(R.layout.popu_upload_pic_new_person, null);
        popupUpload = new PopupWindow(context);
        popupUpload.setContentView(layout);
        popupUpload.setWidth(LinearLayout.LayoutParams.MATCH_PARENT);
        popupUpload.setHeight(LinearLayout.LayoutParams.MATCH_PARENT);
        // Because a background is set and outside touch is enabled, tapping outside the popup
        // dismisses it.
        popupUpload.setBackgroundDrawable(new BitmapDrawable());

        AnimationUtils.loadAnimation(context, R.anim.popu_bottom_top);

        popupUpload.setAnimationStyle(R.style.PopuAnimation);
        popupUpload.setOutsideTouchable(true);
        popupUpload.setFocusable(true);
        popupUpload.showAtLocation(layout, Gravity.NO_GRAVITY, 0, 0);
        // Dims the activity window to 60% alpha. The dismiss listener restores it to 1, so each
        // way of closing undims: a choice, cancel, an outside tap or back.
        backgroundAlpha(0.6f);
        //添加pop窗口关闭事件
        popupUpload.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                backgroundAlpha(1f);
            }
        });


        RelativeLayout rl_takepic9 = (RelativeLayout) layout.findViewById(R.id.rl_takepic9);
        RelativeLayout rl_album9 = (RelativeLayout) layout.findViewById(R.id.rl_album9);
        RelativeLayout rl_cancel9 = (RelativeLayout) layout.findViewById(R.id.rl_cancel9);
        TextView add_video_tv = (TextView) layout.findViewById(R.id.add_video_tv);
        TextView add_link_tv = (TextView) layout.findViewById(R.id.add_link_tv);
        TextView cancle = (TextView) layout.findViewById(R.id.cancle);


        add_video_tv.setText(firstText);
        add_link_tv.setText(secondText);
        cancle.setText(cancelText);


        rl_takepic9.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                acc_sex_tv.setText("男");

                if (popupUpload != null) {
                    popupUpload.dismiss();
                }
            }
        });
        rl_album9.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                acc_sex_tv.setText("女");


                if (popupUpload != null) {
                    popupUpload.dismiss();
                }
            }
        });

        rl_cancel9.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (popupUpload != null) {
                    popupUpload.dismiss();
                }
            }
        });
    }

    /**
     * Sets the activity window's alpha and adds FLAG_DIM_BEHIND. The flag is added on every call
     * and is not cleared in this class.
     */
    public void backgroundAlpha(float bgAlpha) {
        WindowManager.LayoutParams lp = getWindow().getAttributes();
        lp.alpha = bgAlpha;
        getWindow().setAttributes(lp);
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
    }

    /**
     * 显示pop窗口动画
     */
    private void showPopupWindAnimation() {
        // Fades in acc_rl as a backdrop behind the date popup. The popup's dismiss listener sets
        // it back to GONE.
        Animation pushDownIn = AnimationUtils.loadAnimation(context, R.anim.popup_background_enter);
        acc_rl.setAnimation(pushDownIn);
        acc_rl.setVisibility(View.VISIBLE);
    }


    /**
     * 选择生日PopupWindow，生日格式为 dd/MM/yyyy
     */
    private void showBirthdayPopu() {
        // Re-reads the label, so a date confirmed earlier on this screen is preselected when the
        // picker reopens.
        birthday = acc_age_tv.getText().toString().trim();
        // Expects dd/MM/yyyy: the last four characters are the year, characters 3-4 the month and
        // 0-1 the day, so "05/11/1996" gives 1996, 11 and 5. Shorter or non-numeric text falls
        // back to the default date.
        int age_year = mYear, age_month = mMonth + 1, age_day = mDay;
        try {
            // A too-short string throws StringIndexOutOfBoundsException, and non-digit text throws
            // NumberFormatException. Both are RuntimeExceptions and are caught below.
            age_year = Integer.parseInt(birthday.substring(birthday.length() - 4, birthday.length()));
            age_month = Integer.parseInt(birthday.substring(3, 5));
            age_day = Integer.parseInt(birthday.substring(0, 2));
        } catch (RuntimeException e) {
            age_year = mYear;
            age_month = mMonth + 1;
            age_day = mDay;
        }
        View view = LayoutInflater.from(this).inflate(R.layout.wheel_date_picker, null);
        year = (WheelView) view.findViewById(R.id.year);
        // 设置可以选择的年份
        Calendar c = Calendar.getInstance();
        c.setTime(new Date()); // 设置给定日期
        int currentYear = c.get(Calendar.YEAR); // 获取年
        c.get(Calendar.MONTH);
        c.get(Calendar.DATE);
        // Covers the years 1900 to the current year, so a wheel index equals year minus 1900. For
        // example, 1996 is item 96; both the setCurrentItem call and scrollListener rely on this
        // offset.
        numericWheelAdapter1 = new NumericWheelAdapter(this, 1900, currentYear, "%02d");
        numericWheelAdapter1.setLabel("年");
        year.setViewAdapter(numericWheelAdapter1);

        // Cyclic wheels wrap around, so scrolling past the last year shows 1900 again.
        year.setCyclic(true);// 可循环滚动
        year.addScrollingListener(scrollListener);

        month = (WheelView) view.findViewById(R.id.month);
        numericWheelAdapter2 = new NumericWheelAdapter(this, 1, 12, "%02d");
        numericWheelAdapter2.setLabel("月");
        month.setViewAdapter(numericWheelAdapter2);
        month.setCyclic(true);
        month.addScrollingListener(scrollListener);

        day = (WheelView) view.findViewById(R.id.day);
        // Builds the day wheel for the parsed month before its current item is set, so the wheel's
        // range matches that month. For example, year 1996 and month 2 give 29 days, because 1996
        // % 4 == 0.
        initDay(age_year, age_month);
        day.setCyclic(true);
        year.setVisibleItems(7); // Number of items
        month.setVisibleItems(7); // Number of items
        day.setVisibleItems(7);
        Log.d(ParentHttp.TAG, "..." + age_year + "...." + age_month + "...." + age_day + "......." + getDay(currentYear, age_month));
        // Wheel indexes are zero-based. For "05/11/1996" this selects year item 96, month item 10
        // and day item 4.
        year.setCurrentItem(age_year - 1900);
        month.setCurrentItem(age_month - 1);
        day.setCurrentItem(age_day - 1);
        // A new popup is created on each open, replacing the previous reference.
        timePopupUpload = new PopupWindow(this);
        timePopupUpload.setContentView(view);
        timePopupUpload.setWidth(RadioGroup.LayoutParams.MATCH_PARENT);
        timePopupUpload.setHeight(RadioGroup.LayoutParams.MATCH_PARENT);
        timePopupUpload.setBackgroundDrawable(new BitmapDrawable());
        timePopupUpload.setOutsideTouchable(true);
        timePopupUpload.setFocusable(true);
        timePopupUpload.setAnimationStyle(R.style.PopuAnimation);
        timePopupUpload.setAnimationStyle(R.style.PopuAnimation);
        /**淡入动画*/
        showPopupWindAnimation();
        timePopupUpload.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                acc_rl.setVisibility(View.GONE);
            }
        });

        // The popup fills the screen from the origin, with the acc_rl backdrop already visible
        // behind it.
        timePopupUpload.showAtLocation(view, Gravity.NO_GRAVITY, 0, 0);
        final TextView tv_close6 = (TextView) view.findViewById(R.id.go_work_cancle);
        final TextView tv_confirm7 = (TextView) view.findViewById(R.id.go_work_success);
        tv_close6.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (timePopupUpload != null) {
                    timePopupUpload.dismiss();
                }
            }
        });
        tv_confirm7.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Joins the three item texts, each formatted with "%02d", into dd/MM/yyyy. For
                // example, items 4, 10 and 96 give "05/11/1996", the format that showBirthdayPopu
                // parses. numericWheelAdapter is the day adapter most recently installed by
                // initDay.
                acc_age_tv.setText(numericWheelAdapter.getItemText(day.getCurrentItem()) + "/" + numericWheelAdapter2.getItemText(month.getCurrentItem()) + "/" + numericWheelAdapter1.getItemText(year.getCurrentItem()));

                if (timePopupUpload != null) {
                    timePopupUpload.dismiss();
                }
            }
        });
    }

    //滚轮滚动的监听
    OnWheelScrollListener scrollListener = new OnWheelScrollListener() {
        @Override
        public void onScrollingStarted(WheelView wheel) {

        }

        @Override
        public void onScrollingFinished(WheelView wheel) {
            // Turns the wheel indexes back into values: year item 96 becomes 1996, and month item
            // 1 becomes 2 (February).
            int n_year = year.getCurrentItem() + 1900;// 年
            int n_month = month.getCurrentItem() + 1;
            // Rebuilds the day range for the new year and month. This listener is added only to
            // the year and month wheels, so scrolling the day wheel does not trigger it.
            initDay(n_year, n_month);// 初始化日期
        }
    };

    /**
     * arg1 is the full year and arg2 is the 1-based month. A fresh adapter from 1 to the month's
     * length replaces the old one, and the day wheel's current item is not changed here.
     */
    private void initDay(int arg1, int arg2) {

        numericWheelAdapter = new NumericWheelAdapter(this, 1, getDay(arg1, arg2), "%02d");
        numericWheelAdapter.setLabel("日");
        day.setViewAdapter(numericWheelAdapter);

    }

    //获取每个月的天数
    private int getDay(int year, int month) {
        // February has 29 days in any year divisible by 4: 2000 gives 29 and 1999 gives 28. Months
        // 1, 3, 5, 7, 8, 10 and 12 have 31 days, and the rest have 30.
        int day = 30;
        boolean flag = false;
        switch (year % 4) {
            case 0:
                flag = true;
                break;
            default:
                flag = false;
                break;
        }
        switch (month) {
            case 1:
            case 3:
            case 5:
            case 7:
            case 8:
            case 10:
            case 12:
                day = 31;
                break;
            case 2:
                day = flag ? 29 : 28;
                break;
            default:
                day = 30;
                break;
        }
        return day;
    }

	/**
	 * processLogic, handleResult and handleFailure are required by the base activity and left
	 * empty. This class makes no requests of its own.
	 */
	@Override
	protected void processLogic() {
		
	}

	@Override
	public void handleResult(String response, RequestCode requestCode) {
		
	}

	@Override
	public void handleFailure(String failureResult, RequestCode requestCode) {
		
	}
	
    
}
