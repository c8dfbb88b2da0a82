/*
 * Shows a static tips screen with a fixed title and a back row that closes it.
 */
package com.prirolix.sousoustore.fragment.sousoufaststore.fragment.apsmmakemoney;

import android.app.Activity;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.prirolix.sousoustore.R;

public class NewApsmMakeMoneyTipActivity extends Activity {

    private RelativeLayout save_money_back_rl;
    private TextView save_money_title_txt;
    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        setContentView(R.layout.activity_apsm_make_money_tips);

        // findViewById returns null if activity_apsm_make_money_tips lacks either id, and the
        // calls below would then throw NullPointerException.
        save_money_back_rl = (RelativeLayout) findViewById(R.id.save_money_back_rl);
        save_money_title_txt = (TextView) findViewById(R.id.save_money_title_txt);

        save_money_back_rl.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Finishes only this activity, returning to whichever screen started it.
                finish();
            }
        });

        save_money_title_txt.setText("佣金提现时间");
        super.onCreate(savedInstanceState);
    }
}
