/*
 * Second onboarding screen, shown full screen. One button raises the shared isCheckRingtone flag
 * and opens RingtoneActivity, the other moves on to ThirdStepActivity, and back starts
 * OneStepActivity.
 */
package com.pelvotro.keyboardforiphone13.keyboardUI

import android.content.Intent
import android.graphics.Point
import android.os.Bundle
import android.view.View
import android.view.WindowManager
import android.widget.ImageView

import androidx.appcompat.app.AppCompatActivity

import com.pelvotro.keyboardforiphone13.R

class SecondStepActivity : AppCompatActivity() {
    var btn_ringtone: ImageView? = null
    var btn_nextstep: ImageView? = null

    companion object {

        /**
         * Process-wide flag that the ringtone button sets to true; nothing in this class sets it
         * back to false.
         */
        var isCheckRingtone = false
    }

    /**
     * Back starts the previous step as a new activity and does not call finish on this one.
     */
    override fun onBackPressed() {
        val ins = Intent(applicationContext, OneStepActivity::class.java)
        startActivity(ins)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.secondstep_activity)
        getWindow().setFlags(
            WindowManager.LayoutParams.FLAG_FULLSCREEN,
            WindowManager.LayoutParams.FLAG_FULLSCREEN
        )
        val display = windowManager.defaultDisplay
        val size = Point()
        display.getSize(size)
        val height = size.y.toDouble()
        btn_ringtone = findViewById<View>(R.id.btn_ringtone) as ImageView
        btn_nextstep = findViewById<View>(R.id.btn_nextstep) as ImageView

        btn_ringtone!!.setOnClickListener {

            // The flag is raised before RingtoneActivity is started, so it is already true when
            // that activity is created.
            isCheckRingtone = true
            val ins = Intent(applicationContext, RingtoneActivity::class.java)
            startActivity(ins)

        }
        btn_nextstep!!.setOnClickListener {

            val ins = Intent(applicationContext, ThirdStepActivity::class.java)
            startActivity(ins)

        }
    }
}
