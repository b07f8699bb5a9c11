// Stand-in for the PayU UI module's com.payu.payuui.Activity.PaymentsActivity: a plain screen that
// takes no payment and always answers a failed one in "payu_response".
package com.payu.payuui.Activity;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.payu.india.Model.PayuConfig;

import org.json.JSONException;
import org.json.JSONObject;

public class PaymentsActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        PayuConfig payuConfig = getIntent().getParcelableExtra("payuConfig");
        // The post data is "name=value&..."; parsed as a query to echo the amount and txnid.
        Uri postData = Uri.parse("?" + payuConfig.getData());

        JSONObject response = new JSONObject();
        try {
            response.put("status", "failure");
            response.put("amount", postData.getQueryParameter("amount"));
            response.put("txnid", postData.getQueryParameter("txnid"));
        } catch (JSONException e) {
            throw new IllegalStateException(e);
        }
        // Set at once, so leaving by back or by the button both answer unpaid.
        setResult(RESULT_CANCELED, new Intent().putExtra("payu_response", response.toString()));

        LinearLayout layout = new LinearLayout(this);
        layout.setOrientation(LinearLayout.VERTICAL);
        int padding = (int) (16 * getResources().getDisplayMetrics().density);
        layout.setPadding(padding, padding, padding, padding);
        TextView message = new TextView(this);
        message.setText("Payment stand-in: no payment is taken here.\nAmount: "
                + postData.getQueryParameter("amount"));
        layout.addView(message);
        Button close = new Button(this);
        close.setText(android.R.string.cancel);
        close.setOnClickListener(v -> finish());
        layout.addView(close);
        setContentView(layout);
    }
}
