/*
 * Hosts the app's main screen: a fragment container with four tabs (theme, language, fancy text,
 * settings), plus rate-us and share actions. Each tab click calls AdsManager.showInterstitialAds,
 * and the lambda passed to it swaps the fragment through loadFragment and shows only that tab's
 * select_ indicator. onCreate must find every view before wiring listeners, because the listeners
 * dereference them with !!. SimpleIME.menuSetting and the fancyflg intent extra let the keyboard
 * open this screen on the settings or fancy-text tab. Back only starts HomeActivity.
 */
package com.pelvotro.keyboardforiphone13.keyboardUI

import android.annotation.SuppressLint
import android.app.Dialog
import android.content.ActivityNotFoundException
import android.content.Intent
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.net.Uri
import android.os.Bundle
import android.view.View
import android.view.Window
import android.view.WindowManager
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout

import androidx.fragment.app.Fragment

import androidx.appcompat.app.AppCompatActivity

import com.pelvotro.keyboardforiphone13.ComboAdsUtils.AdsManager
import com.pelvotro.keyboardforiphone13.CustomKeyBoardView.SimpleIME
import com.pelvotro.keyboardforiphone13.MainFragments.FancyTextFragment
import com.pelvotro.keyboardforiphone13.MainFragments.LanguageFragment
import com.pelvotro.keyboardforiphone13.MainFragments.SettingFragment
import com.pelvotro.keyboardforiphone13.MainFragments.ThemeFragment
import com.pelvotro.keyboardforiphone13.R
import com.pelvotro.keyboardforiphone13.common.CustomTextView

class MainActivityWithFragment : AppCompatActivity() {

    /**
     * Null until onCreate assigns them from the layout; the click listeners then use them with !!.
     */
    var btn_themeload: LinearLayout? = null
    var btn_language: LinearLayout? = null
    var btn_fancytext: LinearLayout? = null
    var btn_rateus: LinearLayout? = null
    var btn_setting: LinearLayout? = null
    var img_headershareapp: ImageView? = null
    /**
     * One indicator per tab. Each tab switch sets exactly one to VISIBLE and the other three to
     * GONE, so adding a tab means updating every such block.
     */
    var select_language: ImageView? = null
    var select_fancy: ImageView? = null
    var select_setting: ImageView? = null
    var select_theme: ImageView? = null

    /**
     * Replaces whatever fragment is in R.id.fragment_container and returns true; for null it does
     * nothing and returns false. commit() schedules the change for a later main-thread pass
     * instead of applying it at once. No back-stack entry is added, so Back never steps through
     * earlier tabs.
     */
    private fun loadFragment(fragment: Fragment?): Boolean {
        if (fragment != null) {
            val supportFragmentManager = supportFragmentManager
            val transaction = supportFragmentManager.beginTransaction()
            transaction.replace(R.id.fragment_container, fragment)
            transaction.commit()
            return true
        }
        return false
    }

    @SuppressLint("WrongConstant")
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_main_with_fragment)
        // Runs after setContentView and hides the status bar for this window.
        window.setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN)

        btn_themeload = findViewById(R.id.btn_themeload)
        img_headershareapp = findViewById<View>(R.id.img_headershareapp) as ImageView
        btn_language = findViewById<View>(R.id.btn_language) as LinearLayout
        btn_fancytext = findViewById<View>(R.id.btn_fancytext) as LinearLayout
        btn_rateus = findViewById<View>(R.id.btn_rateus) as LinearLayout
        btn_setting = findViewById<View>(R.id.btn_setting) as LinearLayout
        select_language = findViewById<View>(R.id.select_language) as ImageView
        select_fancy = findViewById<View>(R.id.select_fancy) as ImageView
        select_theme = findViewById<View>(R.id.select_theme) as ImageView
        select_setting = findViewById<View>(R.id.select_setting) as ImageView
        // Theme is the default tab. Its fragment and indicator are set before the menuSetting
        // check, which may switch to settings later.
        loadFragment(ThemeFragment())
        select_theme!!.visibility = View.VISIBLE
        select_language!!.visibility = View.GONE
        select_fancy!!.visibility = View.GONE
        select_setting!!.visibility = View.GONE

        // A one-shot flag. It is cleared here, so a later recreation of this activity falls into
        // the else branch and opens on the theme tab.
        if (SimpleIME.menuSetting) {
            SimpleIME.menuSetting = false
            // The switch to settings happens only inside the ad lambda, so the theme tab stays on
            // screen until that lambda runs.
            AdsManager.getInstance().showInterstitialAds(this) {
                loadFragment(SettingFragment())
                select_theme!!.visibility = View.GONE
                select_language!!.visibility = View.GONE
                select_fancy!!.visibility = View.GONE
                select_setting!!.visibility = View.VISIBLE
            }
        } else {
            loadFragment(ThemeFragment())
        }

        btn_themeload?.setOnClickListener {
            AdsManager.getInstance().showInterstitialAds(this) {
                loadFragment(ThemeFragment())
                select_theme!!.visibility = View.VISIBLE
                select_language!!.visibility = View.GONE
                select_fancy!!.visibility = View.GONE
                select_setting!!.visibility = View.GONE
            }
        }
        btn_language!!.setOnClickListener {
            AdsManager.getInstance().showInterstitialAds(this) {
                loadFragment(LanguageFragment())
                select_theme!!.visibility = View.GONE
                select_language!!.visibility = View.VISIBLE
                select_fancy!!.visibility = View.GONE
                select_setting!!.visibility = View.GONE
            }
        }
        btn_fancytext!!.setOnClickListener {
            AdsManager.getInstance().showInterstitialAds(this) {
                loadFragment(FancyTextFragment())
                select_theme!!.visibility = View.GONE
                select_language!!.visibility = View.GONE
                select_fancy!!.visibility = View.VISIBLE
                select_setting!!.visibility = View.GONE
            }
        }

        // Rate us opens the dialog directly, without an interstitial.
        btn_rateus!!.setOnClickListener {
            RateUsDialog()
        }

        btn_setting!!.setOnClickListener {
            AdsManager.getInstance().showInterstitialAds(this) {
                loadFragment(SettingFragment())
                select_theme!!.visibility = View.GONE
                select_language!!.visibility = View.GONE
                select_fancy!!.visibility = View.GONE
                select_setting!!.visibility = View.VISIBLE
            }
        }

        // After the interstitial, shares the app as Home's share button does.
        img_headershareapp!!.setOnClickListener {
            AdsManager.getInstance().showInterstitialAds(this) {
                val share = Intent()
                share.action = Intent.ACTION_SEND
                share.putExtra(
                    Intent.EXTRA_TEXT,
                    "Download iPhone 13 Keyboard Now : https://play.google.com/store/apps/details?id=com.prokeyboardforiphone.keyboardforiphone13"
                )
                share.type = "text/plain"
                startActivity(share)
            }
        }
        // The keyboard menu's fancy-text button opens this screen on its fancy-text tab.
        if (intent.getBooleanExtra("fancyflg", false)) {
            // performClick runs the same listener as a tap, so this switch also goes through the
            // interstitial. It must come after all listeners are set, or the click would do
            // nothing.
            btn_fancytext!!.performClick()
        }
    }

    /**
     * Builds a dialog that Back and outside taps cannot close. txt_no only dismisses it, while
     * txt_yes and btn_rateusdialog both dismiss it and open this app's store page.
     */
    fun RateUsDialog() {
        val dialog = Dialog(this)
        // Clears the default dialog background so only the layout's own drawing shows. The
        // no-title feature is requested before setContentView, as Dialog requires.
        dialog.window!!.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE)
        dialog.setContentView(R.layout.dialog_rateus)
        dialog.setCancelable(false)
        (dialog.findViewById<View>(R.id.txt_no) as CustomTextView).setOnClickListener { dialog.dismiss() }
        (dialog.findViewById<View>(R.id.txt_yes) as CustomTextView).setOnClickListener {
            dialog.dismiss()
            val packageName = packageName
            // Tries the market: scheme first. If no app can handle it, the
            // ActivityNotFoundException branch opens the web store URL for the same package name.
            try {
                startActivity(
                    Intent(
                        "android.intent.action.VIEW",
                        Uri.parse("market://details?id=$packageName")
                    )
                )
            } catch (unused: ActivityNotFoundException) {
                startActivity(
                    Intent(
                        "android.intent.action.VIEW",
                        Uri.parse("http://play.google.com/store/apps/details?id=$packageName")
                    )
                )
            }
        }
        (dialog.findViewById<View>(R.id.btn_rateusdialog) as RelativeLayout).setOnClickListener {
            // Follows the same store-opening path as txt_yes.
            dialog.dismiss()
            val packageName = packageName
            try {
                startActivity(
                    Intent(
                        "android.intent.action.VIEW",
                        Uri.parse("market://details?id=$packageName")
                    )
                )
            } catch (unused: ActivityNotFoundException) {
                startActivity(
                    Intent(
                        "android.intent.action.VIEW",
                        Uri.parse("http://play.google.com/store/apps/details?id=$packageName")
                    )
                )
            }
        }
        dialog.show()
    }

    /**
     * Starts HomeActivity with FLAG_ACTIVITY_NEW_TASK instead of calling super. This activity is
     * not finished here.
     */
    override fun onBackPressed() {
        startActivity(Intent(this, HomeActivity::class.java)
            .setFlags(Intent.FLAG_ACTIVITY_NEW_TASK))
    }
}
