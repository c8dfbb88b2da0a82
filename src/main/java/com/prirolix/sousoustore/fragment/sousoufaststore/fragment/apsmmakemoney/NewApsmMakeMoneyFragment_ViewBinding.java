/*
 * Binds a NewApsmMakeMoneyFragment to its inflated layout with ButterKnife. The constructor looks
 * up each view by resource id in the given root, casts it and stores it in the matching fragment
 * field. It also attaches debounced click listeners to sixteen of those views, and every listener
 * forwards to the fragment's single onViewClicked method. References to those sixteen clickable
 * views are kept here so that unbind can detach their listeners later. The fragment decides the
 * binding's lifetime: it creates it once its views exist and calls unbind once when they go away,
 * after which its view fields are null again.
 */
package com.prirolix.sousoustore.fragment.sousoufaststore.fragment.apsmmakemoney;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.prirolix.sousoustore.R;
import com.norraren.allpeoplesavemoney.selected.view.MyScrollView;

/**
 * Implements Unbinder so the holder releases every binding through one unbind call; an instance
 * serves exactly one target and cannot be reused after unbind.
 */
public class NewApsmMakeMoneyFragment_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind; unbind treats a null value here as proof it already
   * ran.
   */
  private NewApsmMakeMoneyFragment target;

  /**
   * Each of these keeps the exact view a click listener was set on, because unbind clears the
   * fragment's own fields first and still needs these references afterwards to remove the
   * listeners.
   */
  private View helpTvView;
  private View withdrawlsIvView;
  private View questionClickView;
  private View profitLlView;
  private View fansLlView;
  private View cardLlView;
  private View profitDetailLlView;
  private View fansDetailLlView;
  private View lookAllOrderView;
  private View upFansRlView;
  private View inviteFansRlView;
  private View buyCardRlView;
  private View whProfitLlView;
  private View whFansLlView;
  private View whCardLlView;
  private View profitCommissionLlView;

  /**
   * Runs on the main thread, as annotated, because it touches views. source must be the root of
   * the fragment's layout. Every id below is required: if one is missing, or resolves to a view of
   * another class, the lookup throws IllegalStateException naming the field. The fragment then
   * keeps only the fields bound before that point, and no binding object is returned to unbind
   * them.
   */
  @UiThread
  public NewApsmMakeMoneyFragment_ViewBinding(final NewApsmMakeMoneyFragment target, View source) {
    this.target = target;

    // findRequiredViewAsType does lookup and cast in one step; it is used for views that only need
    // a field and get no listener.
    target.new_make_money_fresh = Utils.findRequiredViewAsType(source, R.id.new_make_money_fresh, "field 'new_make_money_fresh'", SwipeRefreshLayout.class);
    target.new_make_money_onscrollview = Utils.findRequiredViewAsType(source, R.id.new_make_money_onscrollview, "field 'new_make_money_onscrollview'", MyScrollView.class);
    target.new_make_money_title = Utils.findRequiredViewAsType(source, R.id.new_make_money_title, "field 'new_make_money_title'", RelativeLayout.class);
    // Reused for each clickable view: the raw lookup comes first so the same View object can be
    // cast into the fragment field, remembered in the matching field here, and given a listener.
    View view;
    // The description text only feeds the exception message when the id is absent, which is why it
    // names both the field and the click method bound to this view.
    view = Utils.findRequiredView(source, R.id.new_make_money_help_tv, "field 'newMakeMoneyHelpTv' and method 'onViewClicked'");
    target.newMakeMoneyHelpTv = Utils.castView(view, R.id.new_make_money_help_tv, "field 'newMakeMoneyHelpTv'", TextView.class);
    helpTvView = view;
    // DebouncingOnClickListener drops a click that arrives before the main thread has handled the
    // previously accepted one. That gate is shared by all such listeners, so two fast taps, even
    // on two different views here, reach onViewClicked only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Every clickable view passes itself as the argument, so onViewClicked has to tell the
        // sixteen sources apart by the view's id.
        target.onViewClicked(p0);
      }
    });
    target.newMakeMoneyWithdrawlsNumTv = Utils.findRequiredViewAsType(source, R.id.new_make_money_withdrawls_num_tv, "field 'newMakeMoneyWithdrawlsNumTv'", TextView.class);
    view = Utils.findRequiredView(source, R.id.new_make_money_withdrawls_iv, "field 'newMakeMoneyWithdrawlsIv' and method 'onViewClicked'");
    target.newMakeMoneyWithdrawlsIv = Utils.castView(view, R.id.new_make_money_withdrawls_iv, "field 'newMakeMoneyWithdrawlsIv'", ImageView.class);
    withdrawlsIvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.newMakeMoneyPayingNumTv = Utils.findRequiredViewAsType(source, R.id.new_make_money_paying_num_tv, "field 'newMakeMoneyPayingNumTv'", TextView.class);
    view = Utils.findRequiredView(source, R.id.new_make_money_question_click, "field 'newMakeMoneyQuestionClick' and method 'onViewClicked'");
    target.newMakeMoneyQuestionClick = Utils.castView(view, R.id.new_make_money_question_click, "field 'newMakeMoneyQuestionClick'", RelativeLayout.class);
    questionClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.newMakeMoneyPayedTv = Utils.findRequiredViewAsType(source, R.id.new_make_money_payed_tv, "field 'newMakeMoneyPayedTv'", TextView.class);
    target.newMakeMoneySumTv = Utils.findRequiredViewAsType(source, R.id.new_make_money_sum_tv, "field 'newMakeMoneySumTv'", TextView.class);
    target.newMakeMoneyTipsTv = Utils.findRequiredViewAsType(source, R.id.new_make_money_tips_tv, "field 'newMakeMoneyTipsTv'", TextView.class);
    target.newMakeMoneyProfitTv = Utils.findRequiredViewAsType(source, R.id.new_make_money_profit_tv, "field 'newMakeMoneyProfitTv'", TextView.class);
    // Fields typed as plain View use findRequiredView without a cast, so any view class at that id
    // is accepted.
    target.newMakeMoneyProfitLine = Utils.findRequiredView(source, R.id.new_make_money_profit_line, "field 'newMakeMoneyProfitLine'");
    // Profit, fans and card each follow the same triplet: a TextView, a plain View and a clickable
    // LinearLayout.
    view = Utils.findRequiredView(source, R.id.new_make_money_profit_ll, "field 'newMakeMoneyProfitLl' and method 'onViewClicked'");
    target.newMakeMoneyProfitLl = Utils.castView(view, R.id.new_make_money_profit_ll, "field 'newMakeMoneyProfitLl'", LinearLayout.class);
    profitLlView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.newMakeMoneyFansTv = Utils.findRequiredViewAsType(source, R.id.new_make_money_fans_tv, "field 'newMakeMoneyFansTv'", TextView.class);
    target.newMakeMoneyFansLine = Utils.findRequiredView(source, R.id.new_make_money_fans_line, "field 'newMakeMoneyFansLine'");
    view = Utils.findRequiredView(source, R.id.new_make_money_fans_ll, "field 'newMakeMoneyFansLl' and method 'onViewClicked'");
    target.newMakeMoneyFansLl = Utils.castView(view, R.id.new_make_money_fans_ll, "field 'newMakeMoneyFansLl'", LinearLayout.class);
    fansLlView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.newMakeMoneyCardTv = Utils.findRequiredViewAsType(source, R.id.new_make_money_card_tv, "field 'newMakeMoneyCardTv'", TextView.class);
    target.newMakeMoneyCardLine = Utils.findRequiredView(source, R.id.new_make_money_card_line, "field 'newMakeMoneyCardLine'");
    view = Utils.findRequiredView(source, R.id.new_make_money_card_ll, "field 'newMakeMoneyCardLl' and method 'onViewClicked'");
    target.newMakeMoneyCardLl = Utils.castView(view, R.id.new_make_money_card_ll, "field 'newMakeMoneyCardLl'", LinearLayout.class);
    cardLlView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The two detail rows below are clickable but get no separate text field from this binding.
    view = Utils.findRequiredView(source, R.id.new_make_money_profit_detail_ll, "field 'newMakeMoneyProfitDetailLl' and method 'onViewClicked'");
    target.newMakeMoneyProfitDetailLl = Utils.castView(view, R.id.new_make_money_profit_detail_ll, "field 'newMakeMoneyProfitDetailLl'", LinearLayout.class);
    profitDetailLlView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // This field uses the underscore name, unlike its neighbours; the description string only has
    // to match it for a readable error message.
    view = Utils.findRequiredView(source, R.id.new_make_money_fans_detail_ll, "field 'new_make_money_fans_detail_ll' and method 'onViewClicked'");
    target.new_make_money_fans_detail_ll = Utils.castView(view, R.id.new_make_money_fans_detail_ll, "field 'new_make_money_fans_detail_ll'", LinearLayout.class);
    fansDetailLlView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.newMakeMoneyOrderNum = Utils.findRequiredViewAsType(source, R.id.new_make_money_order_num, "field 'newMakeMoneyOrderNum'", TextView.class);
    target.makeMoneyProfitOrderFee = Utils.findRequiredViewAsType(source, R.id.make_money_profit_order_fee, "field 'makeMoneyProfitOrderFee'", TextView.class);
    target.new_make_money_profit_commission = Utils.findRequiredViewAsType(source, R.id.new_make_money_profit_commission, "field 'new_make_money_profit_commission'", TextView.class);
    // Only the RecyclerView reference is assigned here; this binding sets no adapter or layout
    // manager on it.
    target.makeMoneyProfitOrderList = Utils.findRequiredViewAsType(source, R.id.make_money_profit_order_list, "field 'makeMoneyProfitOrderList'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.new_make_money_look_all_order, "field 'newMakeMoneyLookAllOrder' and method 'onViewClicked'");
    target.newMakeMoneyLookAllOrder = Utils.castView(view, R.id.new_make_money_look_all_order, "field 'newMakeMoneyLookAllOrder'", TextView.class);
    lookAllOrderView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.newMakeMoneyFansNumTv = Utils.findRequiredViewAsType(source, R.id.new_make_money_fans_num_tv, "field 'newMakeMoneyFansNumTv'", TextView.class);
    target.newMakeMoneyFansNum = Utils.findRequiredViewAsType(source, R.id.new_make_money_fans_num, "field 'newMakeMoneyFansNum'", TextView.class);
    target.makeMoneyProfitFansNew = Utils.findRequiredViewAsType(source, R.id.make_money_profit_fans_new, "field 'makeMoneyProfitFansNew'", TextView.class);
    target.makeMoneyFansMonth = Utils.findRequiredViewAsType(source, R.id.make_money_fans_month, "field 'makeMoneyFansMonth'", TextView.class);
    view = Utils.findRequiredView(source, R.id.new_make_money_up_fans_rl, "field 'newMakeMoneyUpFansRl' and method 'onViewClicked'");
    target.newMakeMoneyUpFansRl = Utils.castView(view, R.id.new_make_money_up_fans_rl, "field 'newMakeMoneyUpFansRl'", RelativeLayout.class);
    upFansRlView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.new_make_money_invite_fans_rl, "field 'newMakeMoneyInviteFansRl' and method 'onViewClicked'");
    target.newMakeMoneyInviteFansRl = Utils.castView(view, R.id.new_make_money_invite_fans_rl, "field 'newMakeMoneyInviteFansRl'", RelativeLayout.class);
    inviteFansRlView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.newMakeMoneyCardNum = Utils.findRequiredViewAsType(source, R.id.new_make_money_card_num, "field 'newMakeMoneyCardNum'", TextView.class);
    target.makeMoneyProfitCarded = Utils.findRequiredViewAsType(source, R.id.make_money_profit_carded, "field 'makeMoneyProfitCarded'", TextView.class);
    view = Utils.findRequiredView(source, R.id.new_make_money_buy_card_rl, "field 'new_make_money_buy_card_rl' and method 'onViewClicked'");
    target.new_make_money_buy_card_rl = Utils.castView(view, R.id.new_make_money_buy_card_rl, "field 'new_make_money_buy_card_rl'", RelativeLayout.class);
    buyCardRlView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Both the wh_ and the non-wh_ containers are bound unconditionally, so the layout must
    // contain both sets of ids.
    target.wh_new_make_money_extra = Utils.findRequiredViewAsType(source, R.id.wh_new_make_money_extra, "field 'wh_new_make_money_extra'", LinearLayout.class);
    target.new_make_money_extra = Utils.findRequiredViewAsType(source, R.id.new_make_money_extra, "field 'new_make_money_extra'", LinearLayout.class);
    // The three wh_ rows repeat the profit, fans and card triplet with their own ids, fields and
    // listeners. onViewClicked therefore receives different views for a row and its non-wh_ twin.
    view = Utils.findRequiredView(source, R.id.wh_new_make_money_profit_ll, "field 'wh_new_make_money_profit_ll' and method 'onViewClicked'");
    target.wh_new_make_money_profit_ll = Utils.castView(view, R.id.wh_new_make_money_profit_ll, "field 'wh_new_make_money_profit_ll'", LinearLayout.class);
    whProfitLlView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.wh_new_make_money_fans_ll, "field 'wh_new_make_money_fans_ll' and method 'onViewClicked'");
    target.wh_new_make_money_fans_ll = Utils.castView(view, R.id.wh_new_make_money_fans_ll, "field 'wh_new_make_money_fans_ll'", LinearLayout.class);
    whFansLlView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.wh_new_make_money_card_ll, "field 'wh_new_make_money_card_ll' and method 'onViewClicked'");
    target.wh_new_make_money_card_ll = Utils.castView(view, R.id.wh_new_make_money_card_ll, "field 'wh_new_make_money_card_ll'", LinearLayout.class);
    whCardLlView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.wh_new_make_money_profit_tv = Utils.findRequiredViewAsType(source, R.id.wh_new_make_money_profit_tv, "field 'wh_new_make_money_profit_tv'", TextView.class);
    target.wh_new_make_money_fans_tv = Utils.findRequiredViewAsType(source, R.id.wh_new_make_money_fans_tv, "field 'wh_new_make_money_fans_tv'", TextView.class);
    target.wh_new_make_money_card_tv = Utils.findRequiredViewAsType(source, R.id.wh_new_make_money_card_tv, "field 'wh_new_make_money_card_tv'", TextView.class);
    target.wh_new_make_money_profit_line = Utils.findRequiredView(source, R.id.wh_new_make_money_profit_line, "field 'wh_new_make_money_profit_line'");
    target.wh_new_make_money_fans_line = Utils.findRequiredView(source, R.id.wh_new_make_money_fans_line, "field 'wh_new_make_money_fans_line'");
    target.wh_new_make_money_card_line = Utils.findRequiredView(source, R.id.wh_new_make_money_card_line, "field 'wh_new_make_money_card_line'");
    // Looked up as a plain View like the line fields above, so its class in the layout does not
    // matter.
    target.gone_view_make_moneys = Utils.findRequiredView(source, R.id.gone_view_make_moneys, "field 'gone_view_make_moneys'");
    target.include_new_make_money_title_one = Utils.findRequiredViewAsType(source, R.id.include_new_make_money_title_one, "field 'include_new_make_money_title_one'", LinearLayout.class);
    target.include_new_make_money_title_two = Utils.findRequiredViewAsType(source, R.id.include_new_make_money_title_two, "field 'include_new_make_money_title_two'", LinearLayout.class);
    // This commission row is wired like the other clickable rows, but further down the
    // constructor; its listener field is the last one unbind clears.
    view = Utils.findRequiredView(source, R.id.new_make_money_profit_commission_ll, "field 'new_make_money_profit_commission_ll' and method 'onViewClicked'");
    target.new_make_money_profit_commission_ll = Utils.castView(view, R.id.new_make_money_profit_commission_ll, "field 'new_make_money_profit_commission_ll'", LinearLayout.class);
    profitCommissionLlView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The four title containers are cast as two LinearLayouts and two RelativeLayouts; if the
    // layout tag for one changes, the class here must change too or castView throws.
    target.include_new_make_money_title_three = Utils.findRequiredViewAsType(source, R.id.include_new_make_money_title_three, "field 'include_new_make_money_title_three'", RelativeLayout.class);
    target.include_new_make_money_title_four = Utils.findRequiredViewAsType(source, R.id.include_new_make_money_title_four, "field 'include_new_make_money_title_four'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    NewApsmMakeMoneyFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fragment's view fields drops its references to the old view hierarchy, so those
    // views can be collected while the fragment object itself stays alive.
    target.new_make_money_fresh = null;
    target.new_make_money_onscrollview = null;
    target.new_make_money_title = null;
    target.newMakeMoneyHelpTv = null;
    target.newMakeMoneyWithdrawlsNumTv = null;
    target.newMakeMoneyWithdrawlsIv = null;
    target.newMakeMoneyPayingNumTv = null;
    target.newMakeMoneyQuestionClick = null;
    target.newMakeMoneyPayedTv = null;
    target.newMakeMoneySumTv = null;
    target.newMakeMoneyTipsTv = null;
    target.newMakeMoneyProfitTv = null;
    target.newMakeMoneyProfitLine = null;
    target.newMakeMoneyProfitLl = null;
    target.newMakeMoneyFansTv = null;
    target.newMakeMoneyFansLine = null;
    target.newMakeMoneyFansLl = null;
    target.newMakeMoneyCardTv = null;
    target.newMakeMoneyCardLine = null;
    target.newMakeMoneyCardLl = null;
    target.newMakeMoneyProfitDetailLl = null;
    target.new_make_money_fans_detail_ll = null;
    target.newMakeMoneyOrderNum = null;
    target.makeMoneyProfitOrderFee = null;
    target.new_make_money_profit_commission = null;
    target.makeMoneyProfitOrderList = null;
    target.newMakeMoneyLookAllOrder = null;
    target.newMakeMoneyFansNumTv = null;
    target.newMakeMoneyFansNum = null;
    target.makeMoneyProfitFansNew = null;
    target.makeMoneyFansMonth = null;
    target.newMakeMoneyUpFansRl = null;
    target.newMakeMoneyInviteFansRl = null;
    target.newMakeMoneyCardNum = null;
    target.makeMoneyProfitCarded = null;
    target.new_make_money_buy_card_rl = null;
    target.wh_new_make_money_extra = null;
    target.new_make_money_extra = null;
    target.wh_new_make_money_profit_ll = null;
    target.wh_new_make_money_fans_ll = null;
    target.wh_new_make_money_card_ll = null;
    target.wh_new_make_money_profit_tv = null;
    target.wh_new_make_money_fans_tv = null;
    target.wh_new_make_money_card_tv = null;
    target.wh_new_make_money_profit_line = null;
    target.wh_new_make_money_fans_line = null;
    target.wh_new_make_money_card_line = null;
    target.gone_view_make_moneys = null;
    target.include_new_make_money_title_one = null;
    target.include_new_make_money_title_two = null;
    target.new_make_money_profit_commission_ll = null;
    target.include_new_make_money_title_three = null;
    target.include_new_make_money_title_four = null;

    // Each anonymous listener captures target, so removing listeners keeps any still-referenced
    // view from holding the fragment reachable. This block must stay in step with the sixteen
    // fields and the listeners set in the constructor; a new clickable view needs a field, a
    // listener and a pair of lines here.
    helpTvView.setOnClickListener(null);
    helpTvView = null;
    withdrawlsIvView.setOnClickListener(null);
    withdrawlsIvView = null;
    questionClickView.setOnClickListener(null);
    questionClickView = null;
    profitLlView.setOnClickListener(null);
    profitLlView = null;
    fansLlView.setOnClickListener(null);
    fansLlView = null;
    cardLlView.setOnClickListener(null);
    cardLlView = null;
    profitDetailLlView.setOnClickListener(null);
    profitDetailLlView = null;
    fansDetailLlView.setOnClickListener(null);
    fansDetailLlView = null;
    lookAllOrderView.setOnClickListener(null);
    lookAllOrderView = null;
    upFansRlView.setOnClickListener(null);
    upFansRlView = null;
    inviteFansRlView.setOnClickListener(null);
    inviteFansRlView = null;
    buyCardRlView.setOnClickListener(null);
    buyCardRlView = null;
    whProfitLlView.setOnClickListener(null);
    whProfitLlView = null;
    whFansLlView.setOnClickListener(null);
    whFansLlView = null;
    whCardLlView.setOnClickListener(null);
    whCardLlView = null;
    // Last pair, matching the last listener added in the constructor; after this the binding holds
    // no references at all.
    profitCommissionLlView.setOnClickListener(null);
    profitCommissionLlView = null;
  }
}
