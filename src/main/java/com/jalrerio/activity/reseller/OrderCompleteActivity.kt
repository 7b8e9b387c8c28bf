/*
 * Celebration screen shown after a sale. It reads cashback, product name and order id from the
 * intent, fills the detail texts with today's date, and plays a Lottie animation with a sound. The
 * details are revealed only when the animation ends. A missing, empty or "0" cashback instead
 * sends the user to HomeActivity at position 3. The scratch card hides itself once it is partly
 * scratched.
 */
package com.jalrerio.activity.reseller

import android.animation.Animator
import android.content.Intent
import android.media.MediaPlayer
import android.os.Bundle
import android.view.View
import com.jalrerio.R
import com.jalrerio.activity.BaseActivity
import com.jalrerio.activity.HomeActivity
import kotlinx.android.synthetic.main.activity_order_complete.*
import java.text.SimpleDateFormat
import java.util.Calendar

class OrderCompleteActivity : BaseActivity() {

    var cashback: String? = null
    var orderId: String? = null
    var productName: String? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_order_complete)
        initialize()
        startAnimation()
    }

    private fun initialize() {
        cashback = intent.getStringExtra("cashback")
        productName = intent.getStringExtra("productName")
        orderId = intent.getStringExtra("orderId")

        // Cashback "50" shows "₹ 50", while null, "" or "0" shows "₹ 0" and jumps to the home
        // screen.
        if (cashback!=null && cashback!="" && cashback!="0") {
            tvCashbackAmount.setText("₹ $cashback")
        } else {
            tvCashbackAmount.setText("₹ 0")
            startActivity(Intent(this, HomeActivity::class.java).putExtra("pos", 3))
            // finishAffinity closes this task's activities but does not return from the method, so
            // the texts below are still set and startAnimation still runs.
            finishAffinity()
        }

        // The pattern gives day, abbreviated month name and four-digit year in the device's
        // default locale. The date is the moment the screen opens, not a value from the intent.
        val simpleDateFormat = SimpleDateFormat("dd-MMM-yyyy")
        val date = Calendar.getInstance().time

        tvDate.text = "Paid on : ${simpleDateFormat.format(date)}"
        tvOrderId.text = "Acme Tran. ID#: $orderId"
        tvProductName.text = "Earned by selling : \n$productName"

        btnHome.setOnClickListener {
            startActivity(Intent(this, HomeActivity::class.java).putExtra("pos", 3))
            finishAffinity()
        }

        // visiblePercent is compared as a fraction, so the card disappears once more than 0.2 of
        // it is uncovered.
        scratchCard.setOnScratchListener { scratchCard, visiblePercent ->
            if (visiblePercent > 0.2)
                scratchCard?.visibility = View.GONE
        }

    }

    private fun startAnimation() {
        lottieView.playAnimation()
        lottieView.addAnimatorListener(object : Animator.AnimatorListener {
            override fun onAnimationStart(animation: Animator) {
                playCompleteSound()
            }

            // The detail group and rl appear only here. Because the cancel callback below does
            // nothing, a cancelled animation leaves them hidden.
            override fun onAnimationEnd(animation: Animator) {
                vgDetail.visibility = View.VISIBLE
                rl.visibility = View.VISIBLE
                lottieView.visibility = View.GONE
            }

            override fun onAnimationCancel(animation: Animator) {

            }

            override fun onAnimationRepeat(animation: Animator) {
            }

        })
    }

    private fun playCompleteSound(){
        // A new player is created on every call.
        val mMediaPlayer = MediaPlayer.create(this, R.raw.sound_order_complete)
        mMediaPlayer.start()
    }

}
