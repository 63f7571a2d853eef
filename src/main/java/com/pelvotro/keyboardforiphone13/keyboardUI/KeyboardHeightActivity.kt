/*
 * Lets the user choose the keyboard height by moving a seek bar under a preview image that uses
 * the saved theme. getPro splits the bar's 0 to 100 range into five steps, and each step maps to a
 * height offset from one third of the screen height. The chosen height goes into the shared
 * Utils.DynamicKeyboardHeight field and into the default SharedPreferences as keyboardHeight, and
 * the raw bar position is saved as progressDefault. Changes apply only when the user lifts their
 * finger. The reset button restores the unadjusted third-of-screen height.
 */
package com.pelvotro.keyboardforiphone13.keyboardUI

import android.content.SharedPreferences
import android.os.Bundle
import android.preference.PreferenceManager
import android.util.DisplayMetrics
import android.view.View
import android.view.WindowManager
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.SeekBar

import androidx.appcompat.app.AppCompatActivity

import com.pelvotro.keyboardforiphone13.ComboAdsUtils.AdsManager
import com.pelvotro.keyboardforiphone13.R
import com.pelvotro.keyboardforiphone13.common.Utils

class KeyboardHeightActivity : AppCompatActivity() {
    var btn_resetkeyboard: RelativeLayout? = null
    lateinit var prefs: SharedPreferences
    lateinit var edit: SharedPreferences.Editor
    var imglivekeyboard: ImageView? = null
    var keyboardHeightSeekbar: SeekBar? = null
    /**
     * Set in onCreate to one third of the display height in pixels; every step is an offset from
     * it.
     */
    var defaultKeyboardHeight = 0


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.keyboardheight_activity)

        val frameLayout = findViewById<FrameLayout>(R.id.admobBanner)
        AdsManager.getInstance().setalternetad(this, frameLayout)

        val display = (applicationContext.getSystemService(WINDOW_SERVICE) as WindowManager).defaultDisplay
        val outMetrics = DisplayMetrics()
        display.getMetrics(outMetrics)
        // Making it full screen flag
        window.setFlags(
            WindowManager.LayoutParams.FLAG_FULLSCREEN,
            WindowManager.LayoutParams.FLAG_FULLSCREEN
        )
        // For a display reporting 2400 pixels of height this gives 800; integer division drops any
        // remainder.
        defaultKeyboardHeight = outMetrics.heightPixels / 3
        prefs = PreferenceManager.getDefaultSharedPreferences(applicationContext)
        edit = prefs.edit()

        findViewById<View>(R.id.btn_back).setOnClickListener { onBackPressed() }

        imglivekeyboard = findViewById<View>(R.id.imglivekeyboard) as ImageView
        btn_resetkeyboard = findViewById<View>(R.id.btn_resetkeyboard) as RelativeLayout
        keyboardHeightSeekbar = findViewById<View>(R.id.seekBarHeight) as SeekBar

        // Theme numbers 0 to 20 each pick the matching preview drawable; any other value leaves
        // the background the layout gave the image.
        when (prefs.getInt("theme_no", 0)) {
            0 -> imglivekeyboard!!.setBackgroundResource(R.drawable.kbd01)
            1 -> imglivekeyboard!!.setBackgroundResource(R.drawable.kbd02)
            2 -> imglivekeyboard!!.setBackgroundResource(R.drawable.kbd03)
            3 -> imglivekeyboard!!.setBackgroundResource(R.drawable.kbd04)
            4 -> imglivekeyboard!!.setBackgroundResource(R.drawable.kbd05)
            5 -> imglivekeyboard!!.setBackgroundResource(R.drawable.kbd06)
            6 -> imglivekeyboard!!.setBackgroundResource(R.drawable.kbd07)
            7 -> imglivekeyboard!!.setBackgroundResource(R.drawable.kbd08)
            8 -> imglivekeyboard!!.setBackgroundResource(R.drawable.kbd09)
            9 -> imglivekeyboard!!.setBackgroundResource(R.drawable.kbd10)
            10 -> imglivekeyboard!!.setBackgroundResource(R.drawable.kbd11)
            11 -> imglivekeyboard!!.setBackgroundResource(R.drawable.kbd12)
            12 -> imglivekeyboard!!.setBackgroundResource(R.drawable.kbd13)
            13 -> imglivekeyboard!!.setBackgroundResource(R.drawable.kbd14)
            14 -> imglivekeyboard!!.setBackgroundResource(R.drawable.kbd15)
            15 -> imglivekeyboard!!.setBackgroundResource(R.drawable.kbd16)
            16 -> imglivekeyboard!!.setBackgroundResource(R.drawable.kbd17)
            17 -> imglivekeyboard!!.setBackgroundResource(R.drawable.kbd18)
            18 -> imglivekeyboard!!.setBackgroundResource(R.drawable.kbd19)
            19 -> imglivekeyboard!!.setBackgroundResource(R.drawable.kbd20)
            20 -> imglivekeyboard!!.setBackgroundResource(R.drawable.kbd21)
        }

        keyboardHeightSeekbar!!.setMax(100)
        // -1 means no height has been chosen, so the default height is used and the bar is set to
        // 25, which getPro puts in the same step as the default.
        if (Utils.DynamicKeyboardHeight == -1) {
            Utils.DynamicKeyboardHeight = defaultKeyboardHeight
            keyboardHeightSeekbar!!.setProgress(25)
        } else {
            // Otherwise the bar shows the last stored position, which this screen always writes
            // together with DynamicKeyboardHeight.
            keyboardHeightSeekbar!!.setProgress(Utils.progressDefault)
        }

        imglivekeyboard!!.setLayoutParams(
            RelativeLayout.LayoutParams(
                RelativeLayout.LayoutParams.MATCH_PARENT,
                Utils.DynamicKeyboardHeight
            )
        )
        keyboardHeightSeekbar!!.setOnSeekBarChangeListener(object : SeekBar.OnSeekBarChangeListener {
            override fun onProgressChanged(seekBar: SeekBar, progress: Int, fromUser: Boolean) {}
            override fun onStartTrackingTouch(seekBar: SeekBar) {}
            // Work happens only when dragging ends, so intermediate positions neither resize the
            // preview nor write preferences.
            override fun onStopTrackingTouch(seekBar: SeekBar) {
                val progress = keyboardHeightSeekbar!!.getProgress()
                // For example, progress 55 gives step 2, so the height becomes the default plus
                // the pixel amount Utils.pxFromDp returns for 60. Step 0 is the only one that
                // makes the keyboard shorter than the default.
                when (getPro(progress)) {
                    0 -> Utils.DynamicKeyboardHeight =
                        defaultKeyboardHeight - Utils.pxFromDp(applicationContext, 20f)
                    1 -> Utils.DynamicKeyboardHeight = defaultKeyboardHeight
                    2 -> Utils.DynamicKeyboardHeight =
                        defaultKeyboardHeight + Utils.pxFromDp(applicationContext, 60f)
                    3 -> Utils.DynamicKeyboardHeight =
                        defaultKeyboardHeight + Utils.pxFromDp(applicationContext, 110f)
                    4 -> Utils.DynamicKeyboardHeight =
                        defaultKeyboardHeight + Utils.pxFromDp(applicationContext, 160f)
                    else -> Utils.DynamicKeyboardHeight = defaultKeyboardHeight
                }
                Utils.progressDefault = progress
                // The height and the bar position are saved together so a later visit can restore
                // the same step.
                edit.putInt("keyboardHeight", Utils.DynamicKeyboardHeight)
                edit.putInt("progressDefault", progress)
                edit.apply()
                imglivekeyboard!!.setLayoutParams(
                    RelativeLayout.LayoutParams(
                        RelativeLayout.LayoutParams.MATCH_PARENT,
                        Utils.DynamicKeyboardHeight
                    )
                )
            }
        })
        // Reset writes the same pair of values a drag into step 1 would write, then moves the bar
        // to 40, the top of that step. Calling setProgress from code does not fire
        // onStopTrackingTouch, so these values are not recomputed.
        btn_resetkeyboard!!.setOnClickListener {
            // The stored progressDefault is the position the bar is set to below.
            val progress = 40
            Utils.DynamicKeyboardHeight = defaultKeyboardHeight
            imglivekeyboard!!.setLayoutParams(
                RelativeLayout.LayoutParams(
                    RelativeLayout.LayoutParams.MATCH_PARENT,
                    Utils.DynamicKeyboardHeight
                )
            )
            Utils.progressDefault = progress
            edit.putInt("keyboardHeight", Utils.DynamicKeyboardHeight)
            edit.putInt("progressDefault", progress)
            edit.apply()
            keyboardHeightSeekbar!!.setProgress(40)
        }
    }

    /**
     * Sorts the 0 to 100 position into five steps of width 20, and each boundary belongs to the
     * lower step: 0-20 gives 0, 21-40 gives 1, 41-60 gives 2, 61-80 gives 3 and 81-100 gives 4.
     */
    fun getPro(progress: Int): Int {
        if (progress <= 20) return 0
        if (progress <= 40) return 1
        if (progress <= 60) return 2
        if (progress <= 80) return 3
        return if (progress <= 100) 4 else 0
    }

    override fun onBackPressed() {
        super.onBackPressed()
    }
}
