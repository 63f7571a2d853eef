/*
 * Last onboarding step, shown full screen. Its button starts StartActivity, and back starts
 * SecondStepActivity again without finishing this one.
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

class ThirdStepActivity : AppCompatActivity() {
    var btn_nextstep: ImageView? = null

    override fun onBackPressed() {
        val ins = Intent(applicationContext, SecondStepActivity::class.java)
        startActivity(ins)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.thirdstep_activity)
        getWindow().setFlags(
            WindowManager.LayoutParams.FLAG_FULLSCREEN,
            WindowManager.LayoutParams.FLAG_FULLSCREEN
        )
        val display = windowManager.defaultDisplay
        val size = Point()
        display.getSize(size)
        val height = size.y.toDouble()
        btn_nextstep = findViewById<View>(R.id.btn_nextstep) as ImageView

        // Neither this click nor back calls finish, so this screen is not finished when the user
        // moves on.
        btn_nextstep!!.setOnClickListener {
            val ins = Intent(applicationContext, StartActivity::class.java)
            startActivity(ins)
        }
    }
}
