package com.jalrerio.activity;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;

import androidx.databinding.DataBindingUtil;

import com.jalrerio.R;
import com.jalrerio.databinding.ActivityContactBinding;
import com.jalrerio.utils.StaticDataHelper;

/**
 * Support contact: the number, email and WhatsApp message that the home call stored, each opening
 * the dialer, the mail app or a WhatsApp chat.
 */
public class ContactUs extends BaseActivity {

    ActivityContactBinding binding;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_contact);
        binding.included.message.setText(getIntent().getStringExtra("title"));
        binding.included.back.setOnClickListener(view -> onBackPressed());
        binding.tvmsg.setText(getIntent().getStringExtra("desc"));

        // The same stored number feeds both the dialer and the WhatsApp link below.
        String number = StaticDataHelper.getStringFromPreferences(this, "CONTACT_NO");
        String email = StaticDataHelper.getStringFromPreferences(this, "CONTACT_EMAIL");
        String msg = StaticDataHelper.getStringFromPreferences(this, "CONTACT_MSG");
        binding.tvCall.setText(number);
        binding.tvEmail.setText(email);
        binding.tvMsgUs.setText(msg);

        binding.tvCall.setOnClickListener(view -> StaticDataHelper.Call(this, number));
        binding.tvEmail.setOnClickListener(view ->
                startActivity(new Intent(Intent.ACTION_SENDTO, Uri.parse("mailto:" + email))));
        // Only the message is encoded, so spaces or "&" in it stay inside the text parameter; the
        // number goes into the link as stored.
        binding.tvMsgUs.setOnClickListener(view -> startActivity(new Intent(Intent.ACTION_VIEW,
                Uri.parse("https://api.whatsapp.com/send?phone=" + number + "&text=" + Uri.encode(msg)))));
    }

    /**
     * The profile screen opens this one in a cleared task with "pos", so back goes to that tab of
     * HomeActivity instead of leaving the app.
     */
    @Override
    public void onBackPressed() {
        // 0 is both the default and "no tab to return to"; then back behaves normally.
        int pos = getIntent().getIntExtra("pos", 0);
        if (pos != 0) {
            startActivity(new Intent(this, HomeActivity.class).putExtra("pos", pos));
        }
        // Runs in both cases, so this screen always finishes, after HomeActivity was started when
        // a tab was given.
        super.onBackPressed();
    }
}
