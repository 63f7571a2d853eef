/*
 * Shows a keyboard settings screen with five on/off checkboxes and persists each toggle to the
 * default SharedPreferences while updating a matching static flag in Utils. onCreateView inflates
 * the layout, fills the ad frame, then runs init(), findViewByID() and addListner() in that order.
 * init() must come first because every listener writes through the shared edit field.
 * findViewByID() must run before any label is tapped because the listeners dereference the
 * checkbox fields it assigns. The checkboxes start from the Utils flags, not from the stored
 * preferences.
 */
package com.pelvotro.keyboardforiphone13.MainFragments

import android.annotation.SuppressLint
import android.content.Context
import android.content.Intent
import android.content.SharedPreferences
import android.os.Bundle
import android.preference.PreferenceManager
import android.util.DisplayMetrics
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.widget.CheckBox
import android.widget.FrameLayout
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.fragment.app.Fragment
import com.pelvotro.keyboardforiphone13.ComboAdsUtils.AdsManager
import com.pelvotro.keyboardforiphone13.R
import com.pelvotro.keyboardforiphone13.common.Utils
import com.pelvotro.keyboardforiphone13.keyboardUI.KeyboardHeightActivity

/**
 * Holds the preferences handle, one shared Editor, display-derived heights and the checkbox views,
 * all assigned after the view is inflated.
 */
class SettingFragment : Fragment() {
    var prefs: SharedPreferences? = null
    var edit: SharedPreferences.Editor? = null
    var screenHieght = 0
    var defaultKeyboardHeight = 0
    var defaultKeyboardHeightland = 0
    var landscapeKeyboardHeight = 0
    var flg = false
    var suggestionOnOffchk: CheckBox? = null
    var soundOnOffchk: CheckBox? = null
    var vibrateOnOffchk: CheckBox? = null
    var previewOnOffchk: CheckBox? = null
    var capsOnOffchk: CheckBox? = null
    var goKeyboardHeight: RelativeLayout? = null

    /**
     * Each setting row is toggled by tapping its TextView label, not the CheckBox. Each handler
     * flips the box, stores the new value under its own key and copies it into Utils.
     */
    @SuppressLint("ClickableViewAccessibility")
    private fun addListner(view: View) {
        (view.findViewById<View>(R.id.tvSuggetionKeyPressForSetting) as TextView)
            .setOnClickListener { view ->
                suggestionOnOffchk!!.isChecked =
                    suggestionOnOffchk!!.isChecked.not()
                // The key "suggestionEnable" goes with Utils.SuggestionView. The other rows pair
                // "soundEnable", "vibEnable", "prevEnable" and "capsEnable" with their own Utils
                // flags.
                edit!!.putBoolean("suggestionEnable", suggestionOnOffchk!!.isChecked)
                // commit() writes synchronously, so the stored value is on disk before the Utils
                // flag changes.
                edit!!.commit()
                // Utils is updated as well as the preferences, so code that reads Utils sees the
                // new value without reading the preferences again.
                Utils.SuggestionView = suggestionOnOffchk!!.isChecked
            }
        (view.findViewById<View>(R.id.tvSoundKeyPressForSetting) as TextView).setOnClickListener(
            object : View.OnClickListener {
                override fun onClick(view: View) {
                    soundOnOffchk!!.isChecked = soundOnOffchk!!.isChecked.not()
                    edit!!.putBoolean("soundEnable", soundOnOffchk!!.isChecked)
                    edit!!.commit()
                    Utils.isSoundOn = soundOnOffchk!!.isChecked
                }
            })
        (view.findViewById<View>(R.id.tvVibrateKeyPressForSetting) as TextView).setOnClickListener(object :
            View.OnClickListener {
            override fun onClick(view: View) {
                vibrateOnOffchk!!.isChecked = vibrateOnOffchk!!.isChecked.not()
                edit!!.putBoolean("vibEnable", vibrateOnOffchk!!.isChecked)
                edit!!.commit()
                Utils.isVibrateOn = vibrateOnOffchk!!.isChecked
            }
        })
        (view.findViewById<View>(R.id.tvPopupKeyPressForSetting) as TextView).setOnClickListener(object :
            View.OnClickListener {
            override fun onClick(view: View) {
                previewOnOffchk!!.isChecked = previewOnOffchk!!.isChecked.not()
                edit!!.putBoolean("prevEnable", previewOnOffchk!!.isChecked)
                edit!!.commit()
                Utils.isPreviewEnabled = previewOnOffchk!!.isChecked
            }
        })
        (view.findViewById<View>(R.id.tvAutoCapitalizationForSetting) as TextView).setOnClickListener(object :
            View.OnClickListener {
            override fun onClick(view: View) {
                capsOnOffchk!!.isChecked = capsOnOffchk!!.isChecked.not()
                edit!!.putBoolean("capsEnable", capsOnOffchk!!.isChecked)
                edit!!.commit()
                Utils.isCapsOn = capsOnOffchk!!.isChecked
            }
        })
    }

    private fun findViewByID(view: View) {
        capsOnOffchk = view.findViewById<View>(R.id.cbAutoCapitalizationForSetting) as CheckBox
        previewOnOffchk = view.findViewById<View>(R.id.cbPopupKeyPressForSetting) as CheckBox
        vibrateOnOffchk = view.findViewById<View>(R.id.cbVibrateKeyPressForSetting) as CheckBox
        soundOnOffchk = view.findViewById<View>(R.id.cbSoundKeyPressForSetting) as CheckBox
        suggestionOnOffchk = view.findViewById<View>(R.id.cbSuggetionKeyPressForSetting) as CheckBox
        goKeyboardHeight = view.findViewById<View>(R.id.goKeyboardHeight) as RelativeLayout

        goKeyboardHeight!!.setOnClickListener {
            // KeyboardHeightActivity starts only from the callback passed to showInterstitialAds,
            // so navigation happens only if that callback is invoked.
            AdsManager.getInstance().showInterstitialAds(activity) {

                startActivity(Intent(activity, KeyboardHeightActivity::class.java))
            }
        }

        // The initial checkbox states mirror the current Utils flags, so the screen shows whatever
        // values Utils holds at inflation time.
        if (Utils.SuggestionView) {
            suggestionOnOffchk!!.isChecked = true
        } else suggestionOnOffchk!!.isChecked = false
        if (Utils.isSoundOn) {
            soundOnOffchk!!.isChecked = true
        } else soundOnOffchk!!.isChecked = false
        if (Utils.isVibrateOn) {
            vibrateOnOffchk!!.isChecked = true
        } else vibrateOnOffchk!!.isChecked = false
        if (Utils.isPreviewEnabled) {
            previewOnOffchk!!.isChecked = true
        } else previewOnOffchk!!.isChecked = false
        if (Utils.isCapsOn) {
            capsOnOffchk!!.isChecked = true
        } else capsOnOffchk!!.isChecked = false
    }

    @SuppressLint("UseRequireInsteadOfGet")
    private fun init() {
        val wm = context!!.getSystemService(Context.WINDOW_SERVICE) as WindowManager
        val display = wm.defaultDisplay
        val dm = DisplayMetrics()
        display.getMetrics(dm)
        // Heights come from the raw display size in pixels. A 1080×2340 screen gives a default of
        // 780, a landscape default of 540, a landscape height of 1080 and a screen height of 2340.
        defaultKeyboardHeight = dm.heightPixels / 3
        defaultKeyboardHeightland = dm.widthPixels / 2
        landscapeKeyboardHeight = dm.widthPixels
        screenHieght = dm.heightPixels
        // edit is one Editor created here and reused by every listener, so listeners fail with a
        // NullPointerException if they fire before init().
        prefs = PreferenceManager.getDefaultSharedPreferences(context)
        edit = prefs?.edit()
        try {
            // backflg is read from the host activity's intent extras. If the intent has no extras,
            // the !! throws and the catch sets flg to false.
            flg = activity!!.intent.extras!!.getBoolean("backflg")
        } catch (e: Exception) {
            flg = false
            e.printStackTrace()
        }
    }

    @SuppressLint("UseRequireInsteadOfGet")
    override fun onCreateView(
        layoutInflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // The layout is inflated with a null parent, so the root is not attached to or measured
        // against container.
        val view = layoutInflater.inflate(R.layout.fragment_setting, null)
        val inflater = context!!.getSystemService(
            Context.LAYOUT_INFLATER_SERVICE
        ) as LayoutInflater
        val frame = view.findViewById<View>(R.id.admobNativeLarge) as FrameLayout
        // The native ad is requested into the admobNativeLarge frame before the settings views are
        // bound.
        AdsManager.getInstance().showhalfscreennativead(activity, frame)
        init()
        findViewByID(view)
        addListner(view)
        return view
    }
}
