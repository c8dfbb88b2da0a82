package com.prirolix.sousoustore;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.TextView;

import com.prirolix.sousoustore.fragment.emotionalcompanionship.mvp.ui.activity.EmotionalCompanionshipHome;
import com.prirolix.sousoustore.fragment.emotionalcompanionship.mvp.ui.activity.MyIncomeActivity;
import com.prirolix.sousoustore.fragment.emotionalcompanionship.mvp.ui.activity.ShowDetailsActivity;

import backend.Backend;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.xutils.x;

/** Emotional companionship: the home's cards, and the income screen's details (no recharge was ever paid). */
@RunWith(RobolectricTestRunner.class)
public class CompanionshipTest {

    @Before
    public void start() {
        FreshProcess.start();
        Backend.start();
        Application app = RuntimeEnvironment.getApplication();
        x.Ext.init(app);
        UserCentreTest.signIn(app, "13800138000", "小明");
    }

    @After
    public void stop() {
        Backend.stop();
    }

    @Test
    public void homeListsItsCards() {
        EmotionalCompanionshipHome home = Robolectric.buildActivity(EmotionalCompanionshipHome.class).setup().get();
        ViewPager cards = home.findViewById(R.id.emotionalconmpanionship_viewpager);
        assertEquals(10, cards.getAdapter().getCount());
    }

    @Test
    public void incomeOpensItsDetailsWhichAreEmpty() {
        Application app = RuntimeEnvironment.getApplication();
        MyIncomeActivity income = Robolectric.buildActivity(MyIncomeActivity.class).setup().get();
        TextView convert = income.findViewById(R.id.useSouDrillConvertMoneyTv);
        UserCentreTest.idleUntil(() -> "用嗖钻兑换现金".contentEquals(convert.getText()));
        assertEquals("0.00", ((TextView) income.findViewById(R.id.accumulateIncomeTv)).getText().toString());
        income.findViewById(R.id.tv_right).performClick(); // 明细
        Intent next = shadowOf(income).getNextStartedActivity();
        assertEquals(ShowDetailsActivity.class.getName(), next.getComponent().getClassName());
        ShowDetailsActivity details = Robolectric.buildActivity(ShowDetailsActivity.class, next).setup().get();
        View none = details.findViewById(R.id.noShowDetailsRl);
        UserCentreTest.idleUntil(() -> none.getVisibility() == View.VISIBLE);
        assertEquals(View.VISIBLE, none.getVisibility());
    }
}
