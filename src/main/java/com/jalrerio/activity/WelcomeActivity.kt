/*
 * Entry screen with two choices: the new-user button opens SocialLoginActivity and the
 * existing-user button opens LoginActivity.
 */
package com.jalrerio.activity

import android.content.Intent
import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import com.jalrerio.R
import kotlinx.android.synthetic.main.activity_welcome.*

class WelcomeActivity : AppCompatActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_welcome)
        inIt()
    }

    private fun inIt() {

        // Neither listener finishes this activity, so pressing back returns here.
        btnNewUser.setOnClickListener {
            startActivity(Intent(this, SocialLoginActivity::class.java))
        }
        btnExistingUser.setOnClickListener {
            startActivity(Intent(this, LoginActivity::class.java))
        }

    }
}
