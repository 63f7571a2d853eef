/*
 * Guides the user through enabling this app's input method and making it the default, then opens
 * HomeActivity. onCreate lays out the screen, shows a native ad, seeds default languages and
 * templates into the default shared preferences, and binds the buttons that open the input method
 * settings or picker. onResume checks five runtime permissions and shows a dialog while any is
 * missing. onWindowFocusChanged refreshes isKeyboardEnabled and isKeyboardSet and animates the
 * next button to press. onPause, onStop and onDestroy read those two flags and post a reminder
 * notification when the keyboard is enabled but not the default.
 */
package com.pelvotro.keyboardforiphone13.keyboardUI

import android.Manifest
import android.annotation.SuppressLint
import android.annotation.TargetApi
import android.app.Activity
import android.app.ActivityManager
import android.app.Dialog
import android.app.NotificationManager
import android.app.PendingIntent
import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.content.SharedPreferences
import android.content.pm.PackageManager
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Build
import android.os.Bundle
import android.os.Environment
import android.os.Handler
import android.os.Vibrator
import android.preference.PreferenceManager
import android.provider.Settings
import android.util.DisplayMetrics
import android.view.View
import android.view.Window
import android.view.WindowManager
import android.view.animation.AnimationUtils
import android.view.inputmethod.InputMethodManager
import android.widget.FrameLayout
import android.widget.ImageView

import androidx.cardview.widget.CardView

import androidx.appcompat.app.AppCompatActivity
import androidx.core.app.NotificationCompat
import androidx.core.content.ContextCompat

import com.nostra13.universalimageloader.cache.disc.naming.Md5FileNameGenerator
import com.nostra13.universalimageloader.core.ImageLoader
import com.nostra13.universalimageloader.core.ImageLoaderConfiguration
import com.nostra13.universalimageloader.core.assist.QueueProcessingType

import com.pelvotro.keyboardforiphone13.ComboAdsUtils.AdsManager
import com.pelvotro.keyboardforiphone13.ComboAdsUtils.CommanApplication
import com.pelvotro.keyboardforiphone13.CustomKeyBoardView.SimpleIME
import com.pelvotro.keyboardforiphone13.R
import com.pelvotro.keyboardforiphone13.common.CustomTextView
import com.pelvotro.keyboardforiphone13.common.Utils

import java.io.File

import org.json.JSONArray

/**
 * Implements View.OnClickListener itself, so the buttons registered in addListner send their
 * clicks to onClick.
 */
@SuppressLint("NewApi", "DefaultLocale", "WrongConstant")
class StartActivity : AppCompatActivity(), View.OnClickListener {

    /**
     * Bound in bindView and animated by onWindowFocusChanged while the input method is not
     * enabled; its clicks reach the else branch of onClick, which opens the input method settings.
     */
    var enableKeyboardbtn: ImageView? = null
    /**
     * Clicking it sets flag and opens the system input method picker.
     */
    var setInputMethodbtn: ImageView? = null
    /**
     * Holds the ImageLoader singleton once initImageLoader has run.
     */
    var imageLoader: ImageLoader? = null

    /**
     * Set true by the picker button; from then on onWindowFocusChanged reads the default input
     * method even before the keyboard counts as enabled.
     */
    var flag: Boolean = false
    var img_toggle: ImageView? = null

    /**
     * Refreshed in each onWindowFocusChanged and read by onPause, onStop and onDestroy to decide
     * whether to post the reminder.
     */
    var isKeyboardEnabled: Boolean = false
    /**
     * Written by KeyboardIsSet and reset to false after HomeActivity is started; true here
     * together with isKeyboardEnabled stops the reminder.
     */
    var isKeyboardSet: Boolean = false
    /**
     * Kept so PermissionDialog can tell whether its dialog is already on screen.
     */
    var permissionDialog: Dialog? = null

    // action code checked by PassIntent
    var ActivityIntent: Int = 0

    /**
     * Assigned to the default shared preferences in onCreate, then replaced in onResume by the
     * private file named prefs, so the firstrun flag written by the delayed checks lands in that
     * second file.
     */
    lateinit var prefs: SharedPreferences
    /**
     * Editor on the default preferences from onCreate, used for the seeded languages and
     * templates.
     */
    lateinit var edit: SharedPreferences.Editor

    companion object {

        /**
         * Static, so it stays set after this activity is gone; init picks its location.
         */
        var mFileTemp: File? = null
        /**
         * Request code used by getPermission and matched in onRequestPermissionsResult.
         */
        private val REQUEST_CODE_ASK_MULTIPLE_PERMISSIONS = 124
        /**
         * Holds the most recently created StartActivity, set in init.
         */
        var act: Activity? = null
    }

    /**
     * Builds one configuration for the process-wide ImageLoader: thread priority 3, one cached
     * size per image in memory, MD5-named disk cache files, and newest tasks first (LIFO). The
     * singleton is initialised with it, then the same instance is stored in imageLoader and init
     * is called on it again with the same config.
     */
    fun initImageLoader(context: Context?) {
        val builder = ImageLoaderConfiguration.Builder(context)
        builder.threadPriority(3)
        builder.denyCacheImageMultipleSizesInMemory()
        builder.diskCacheFileNameGenerator(Md5FileNameGenerator())
        builder.tasksProcessingOrder(QueueProcessingType.LIFO)
        val config = builder.build()
        ImageLoader.getInstance().init(config)
        val loader = ImageLoader.getInstance()
        this.imageLoader = loader
        loader.init(config)
    }

    /**
     * Posts a reminder that opens this activity with the extra fromNotifClick set to true, then
     * vibrates for 600 ms. The reminder is auto-cancelled when tapped. Each call reuses
     * Utils.NOTIFICATION_ID, so a later reminder replaces an earlier one rather than adding
     * another.
     */
    fun sendNotification() {
        val nb = NotificationCompat.Builder(this)
        nb.setSmallIcon(R.mipmap.logo_512)
        val notificationIntent =
            Intent(applicationContext, StartActivity::class.java)
        notificationIntent.putExtra("fromNotifClick", true)
        val pendingIntent = PendingIntent.getActivity(this, 0, notificationIntent, PendingIntent.FLAG_IMMUTABLE)
        nb.setContentIntent(pendingIntent)
        var largeNotifIcon = BitmapFactory.decodeResource(this.resources, R.mipmap.logo_512)
        // Only below API 27 is the logo scaled to fit the compat large-icon bounds; on newer
        // versions it is passed on at full size.
        if (largeNotifIcon != null && Build.VERSION.SDK_INT < 27) {
            val resources =
                nb.mContext.resources
            val maxWidth = resources.getDimensionPixelSize(R.dimen.compat_notification_large_icon_max_width)
            val maxHeight =
                resources.getDimensionPixelSize(R.dimen.compat_notification_large_icon_max_height)
            if (largeNotifIcon.width > maxWidth || largeNotifIcon.height > maxHeight) {
                // The smaller ratio keeps the aspect ratio: with 512x512 pixels and bounds of, for
                // instance, 128x96, the ratios are 0.25 and 0.1875, so 0.1875 wins. Math.max(1, …)
                // keeps a zero side from dividing by zero.
                val scale = Math.min(
                    maxWidth.toDouble() / Math.max(
                        1,
                        largeNotifIcon.width
                    ), maxHeight.toDouble() / Math.max(1, largeNotifIcon.height)
                )
                // Rounding up keeps each side at least one pixel: continuing the example, 512 *
                // 0.1875 = 96 on both sides, and a side of 100 at scale 0.333 becomes 34.
                largeNotifIcon = Bitmap.createScaledBitmap(
                    largeNotifIcon,
                    Math.ceil((largeNotifIcon.width.toDouble() * scale).toDouble()).toInt(),
                    Math.ceil((largeNotifIcon.height.toDouble() * scale).toDouble())
                        .toInt(),
                    true
                )
            }
        }
        nb.setLargeIcon(largeNotifIcon)
        nb.setContentTitle("Set Input Method")
        nb.setContentText("error setting ioskeyboard method...")
        nb.setSubText("Tap to set it now.")
        nb.setAutoCancel(true)
        val mNotificationManager = getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
        val notification = nb.build()
        mNotificationManager.notify(Utils.NOTIFICATION_ID, notification)
        val v = getSystemService(Context.VIBRATOR_SERVICE) as Vibrator
        v.vibrate(600)
    }

    /**
     * Matches by text: the list of enabled input methods is turned into one string, and that
     * string is searched for this app's package name. Any enabled entry whose text contains the
     * package name therefore counts.
     */
    private fun KeyboardIsEnabled(): Boolean {
        val imeManager = getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
        val enableList = imeManager.enabledInputMethodList
        val packageName = applicationContext.packageName
        var keyboardEnabled = false
        if (enableList.toString().contains(packageName)) {
            keyboardEnabled = true
        }
        return keyboardEnabled
    }

    /**
     * Sets isKeyboardSet to true first. It then compares SimpleIME's component with the one parsed
     * from the secure setting default_input_method, using an empty string when that setting is
     * missing. The caller assigns the result straight back to isKeyboardSet, so the preliminary
     * true is overwritten.
     */
    private fun KeyboardIsSet(): Boolean {
        isKeyboardSet = true
        return ComponentName(applicationContext, SimpleIME::class.java).equals(
            ComponentName.unflattenFromString(
                Settings.Secure.getString(
                    applicationContext.contentResolver,
                    "default_input_method"
                ) ?: ""
            )
        )
    }

    private fun KeyboardIsSet1(): Boolean {
        return false
    }

    /**
     * Registers this activity as the click handler for both buttons. It must run after bindView,
     * because both fields are dereferenced with !!. It also points file at keyboard_image.png in
     * internal storage.
     */
    private fun addListner() {

        enableKeyboardbtn!!.setOnClickListener(this)
        setInputMethodbtn!!.setOnClickListener(this)
        val filePath = filesDir.absolutePath + "/keyboard_image.png"
        this.file = File(filePath)


    }

    /**
     * A missing permission is added to permissionsList, and the call returns whether a rationale
     * should be shown. A granted permission adds nothing and returns true. In getPermission a
     * false result adds a label to permissionsNeeded.
     */
    @SuppressLint("WrongConstant")
    @TargetApi(23)
    private fun addPermission(permissionsList: MutableList<String>, permission: String): Boolean {
        return if (checkSelfPermission(permission) != PackageManager.PERMISSION_GRANTED) {
            permissionsList.add(permission)
            shouldShowRequestPermissionRationale(permission)
        } else {
            true
        }
    }

    /**
     * Only action code 6 does anything: it opens the system input method settings with request
     * code 99.
     */
    fun PassIntent() {
        if (ActivityIntent == 6) {
            val i = Intent(Settings.ACTION_INPUT_METHOD_SETTINGS)
            startActivityForResult(i, 99)

        }
    }

    /**
     * Shows a non-cancelable dialog built from dialog_permission. Both of its buttons run the same
     * logic. If all five permissions are granted, firstrun is cleared after 3 s; otherwise
     * getPermission asks for the missing ones. In either case the dialog is dismissed.
     */
    fun PermissionDialog() {
        // One still open is not shown twice.
        if (permissionDialog?.isShowing == true) return
        val dialog = Dialog(this)
        permissionDialog = dialog
        dialog.window!!.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        // requestWindowFeature has to come before setContentView; the platform rejects feature
        // requests once content is added.
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE)
        dialog.setContentView(R.layout.dialog_permission)
        dialog.setCancelable(false)
        val txt_no = dialog.findViewById<View>(R.id.txt_no)
        txt_no.setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View) {
                // 0 is PackageManager.PERMISSION_GRANTED; all five permissions must be granted for
                // this branch.
                if (ContextCompat.checkSelfPermission(
                        applicationContext,
                        "android.permission.READ_EXTERNAL_STORAGE"
                    ) == 0
                    && ContextCompat.checkSelfPermission(
                        applicationContext,
                        "android.permission.WRITE_EXTERNAL_STORAGE"
                    ) == 0
                    && ContextCompat.checkSelfPermission(
                        applicationContext,
                        "android.permission.RECORD_AUDIO"
                    ) == 0 && ContextCompat.checkSelfPermission(
                        applicationContext,
                        "android.permission.READ_CONTACTS"
                    ) == 0 && ContextCompat.checkSelfPermission(
                        applicationContext,
                        "android.permission.WRITE_CONTACTS"
                    ) == 0
                ) {

                    // All permissions which u want are granted

                    Handler().postDelayed(Runnable {
                        // The permissions are read again after the 3 s delay, and firstrun is
                        // cleared only if all five are still granted at that point.
                        if (!needPermissionCheck()) {
                            if (prefs.getBoolean("firstrun", true)) {
                                // commit writes synchronously on the main thread before returning.
                                prefs.edit().putBoolean("firstrun", false).commit()
                            }
                        }
                    }, 3000)
                } else {
                    // At least one permission is missing, so the system prompt is requested for
                    // the missing ones.
                    getPermission()
                }
                dialog.dismiss()
            }
        })
        val txt_yes = dialog.findViewById<CustomTextView>(R.id.txt_yes)

        txt_yes.setOnClickListener(object : View.OnClickListener {
            override fun onClick(view: View) {
                // Same five-way check as the other button, so both choices lead to the same
                // outcome.
                if (ContextCompat.checkSelfPermission(
                        applicationContext,
                        "android.permission.READ_EXTERNAL_STORAGE"
                    ) == 0
                    && ContextCompat.checkSelfPermission(
                        applicationContext,
                        "android.permission.WRITE_EXTERNAL_STORAGE"
                    ) == 0
                    && ContextCompat.checkSelfPermission(
                        applicationContext,
                        "android.permission.RECORD_AUDIO"
                    ) == 0 && ContextCompat.checkSelfPermission(
                        applicationContext,
                        "android.permission.READ_CONTACTS"
                    ) == 0 && ContextCompat.checkSelfPermission(
                        applicationContext,
                        "android.permission.WRITE_CONTACTS"
                    ) == 0
                ) {

                    Handler().postDelayed(Runnable {
                        if (!needPermissionCheck()) {
                            if (prefs.getBoolean("firstrun", true)) {
                                prefs.edit().putBoolean("firstrun", false).commit()
                            }
                        }
                    }, 3000)

                    // All permissions which u want are granted
                } else {
                    getPermission()
                }

                dialog.dismiss()
            }
        })
        dialog.show()
    }

    @TargetApi(23)
    fun getPermission() {
        // Collects every one of the five permissions that is not yet granted into permissionsList,
        // in a fixed order. permissionsNeeded gathers a label for each one where addPermission
        // returned false. Both branches below make the same request with code 124.
        val permissionsNeeded: MutableList<String> = ArrayList()
        val permissionsList: MutableList<String> =
            ArrayList()
        if (!addPermission(
                permissionsList,
                "android.permission.READ_EXTERNAL_STORAGE"
            )
        ) permissionsNeeded.add("Read Storage")
        if (!addPermission(
                permissionsList,
                "android.permission.WRITE_EXTERNAL_STORAGE"
            )
        ) permissionsNeeded.add("Write Storage")
        if (!addPermission(
                permissionsList,
                "android.permission.RECORD_AUDIO"
            )
        ) permissionsNeeded.add("Record Audio")
        if (!addPermission(permissionsList, "android.permission.READ_CONTACTS"))
            permissionsNeeded.add("Read Contact")

        if (!addPermission(permissionsList, "android.permission.WRITE_CONTACTS"))
            permissionsNeeded.add("Erite Contact")
        // When all five are granted the list is empty and no request is made.
        if (permissionsList.size > 0) {
            if (permissionsNeeded.size > 0) {
                requestPermissions(
                    permissionsList.toTypedArray(),
                    REQUEST_CODE_ASK_MULTIPLE_PERMISSIONS
                )
                return
            }
            requestPermissions(
                permissionsList.toTypedArray(),
                REQUEST_CODE_ASK_MULTIPLE_PERMISSIONS
            )
        }
    }

    @SuppressLint("WrongConstant")
    fun needPermissionCheck(): Boolean {
        val hasReadPermission = Build.VERSION.SDK_INT >= 23 && applicationContext.checkSelfPermission(
            "android.permission.READ_EXTERNAL_STORAGE"
        ) != PackageManager.PERMISSION_GRANTED
        val hasWritePermission = Build.VERSION.SDK_INT >= 23 && applicationContext.checkSelfPermission(
            "android.permission.WRITE_EXTERNAL_STORAGE"
        ) != PackageManager.PERMISSION_GRANTED
        val per_permission = Build.VERSION.SDK_INT >= 23 && applicationContext.checkSelfPermission(
            "android.permission.RECORD_AUDIO"
        ) != PackageManager.PERMISSION_GRANTED
        val read_Permission = Build.VERSION.SDK_INT >= 23 && applicationContext.checkSelfPermission(
            "android.permission.READ_CONTACTS"
        ) != PackageManager.PERMISSION_GRANTED
        val write_Permission = Build.VERSION.SDK_INT >= 23 && applicationContext.checkSelfPermission(
            "android.permission.WRITE_CONTACTS"
        ) != PackageManager.PERMISSION_GRANTED

        return if (hasReadPermission || hasWritePermission || per_permission || read_Permission || write_Permission) {
            true
        } else {
            false
        }
    }

    /**
     * The superclass is called only when the result is not RESULT_OK or the request code is 6. An
     * OK result for any other code, such as 99 from PassIntent, stops here.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {


        if (resultCode != Activity.RESULT_OK || requestCode == 6) {
            super.onActivityResult(requestCode, resultCode, data)
        }
    }

    /**
     * Finishes the activity directly instead of using the default back handling.
     */
    override fun onBackPressed() {
        finish()
    }

    @SuppressLint("NewApi")
    override fun onClick(view: View) {

        when (view.id) {
            R.id.btnSetInputForStartActivity -> {
                flag = true
                val imeManager = getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
                imeManager.showInputMethodPicker()

            }

            R.id.img_toggle -> {
                val imeManager = getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
                imeManager.showInputMethodPicker()
            }

            else -> {
                ActivityIntent = 6
                PassIntent()
            }
        }
    }

    /**
     * Order matters: init and bindView run before addListner, which dereferences the buttons, and
     * prefs is assigned before the seeding blocks use edit.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.startactivity)

        val admobNativeLarge = findViewById<FrameLayout>(R.id.admobNativeLarge)!!
        // When AdsManager.getInstance() returns null the safe call skips the ad and the frame
        // stays empty.
        AdsManager.getInstance()?.
        showhalfscreennativead(this, admobNativeLarge)


        // Hides the status bar for this window.
        window.setFlags(
            WindowManager.LayoutParams.FLAG_FULLSCREEN,
            WindowManager.LayoutParams.FLAG_FULLSCREEN
        )


        init()
        bindView()

        val cv_alt = findViewById<CardView>(R.id.banner_predchap)
        // CommanApplication decides the card's visibility; its click is forwarded to the
        // application instance with the application context.
        CommanApplication.QvisibleorNot(cv_alt)
        cv_alt.setOnClickListener(View.OnClickListener {
            CommanApplication.getInstance().OpenQurekaurlTab(
                applicationContext
            )
        })

        prefs = PreferenceManager.getDefaultSharedPreferences(this)
        edit = prefs.edit()

        // seed the default language list when none is loaded yet
        if (Utils.langueges.size <= 0) {
            try {
                // Each entry is a name, a dot and its index, for example English(AZERTY).1. The
                // list is saved as a JSON array under SelectedLanguages, with CurrLang and
                // SelectLang both set to 0.
                Utils.langueges.add("English" + ".0")
                Utils.langueges.add("English(AZERTY)" + ".1")
                Utils.langueges.add("English(QWERTZ)" + ".2")

                edit.putString("SelectedLanguages", JSONArray(Utils.langueges).toString())
                edit.putInt("CurrLang", 0)
                edit.putInt("SelectLang", 0)
                edit.commit()
            } catch (ex: Exception) {
                ex.printStackTrace()
            }
        }

        // Fills Utils.TemplatsArray once and stores it under templates. Going through a HashSet
        // drops duplicate entries and keeps no order.
        if (Utils.TemplatsArray.size <= 0) {
            try {
                Utils.ADDTempWordAsType()

                // A fresh editor on the same preferences is taken for the template set.
                edit = prefs.edit()

                val set = HashSet<String>()
                set.addAll(Utils.TemplatsArray)

                edit.putStringSet("templates", set)
                edit.commit()
            } catch (ex: Exception) {
                ex.printStackTrace()
            }
        }

        addListner()

    }

    override fun onDestroy() {
        // A final reminder is posted if the keyboard was enabled but not yet the default when the
        // screen is destroyed.
        if (isKeyboardEnabled && !isKeyboardSet) {
            sendNotification()
        }
        super.onDestroy()
    }

    override fun onPause() {
        val activityManager = getSystemService(ACTIVITY_SERVICE) as ActivityManager
        // Above API 20 this takes the name of the first running app process, with a fixed name if
        // that lookup throws. Otherwise it takes the package of the top task.
        val currentApp: String = if (Build.VERSION.SDK_INT > 20) {
            try {
                activityManager.runningAppProcesses[0].processName
            } catch (ex: Exception) {
                "KeyBoard For Iphone 13"
            }
        } else {
            activityManager.getRunningTasks(1)[0].topActivity!!.packageName
        }

        // The reminder is posted only when another app is in front and the keyboard is enabled but
        // not set. Since onStop repeats the test, the same reminder may be posted twice, the
        // second replacing the first.
        if (currentApp != applicationContext.packageName.toString() && isKeyboardEnabled && !isKeyboardSet) {
            sendNotification()
        }
        super.onPause()
    }

    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<String>,
        grantResults: IntArray
    ) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        // Only the first grant result of the permission dialog's request decides whether the
        // follow-up request is made; the follow-up's own result asks nothing more.
        if (requestCode == REQUEST_CODE_ASK_MULTIPLE_PERMISSIONS && grantResults.size > 0) {
            // grantResults[0] belongs to the first permission in the request, which is the first
            // missing one in getPermission's order: read storage, write storage, audio, read
            // contacts, write contacts.
            if (grantResults[0] != PackageManager.PERMISSION_GRANTED) {
                this.requestStoragePermission()
            }
        }
    }

    /**
     * Returns true without asking below API 23 or when CAMERA is already granted. Otherwise it
     * requests storage, audio and vibrate with code 101 and returns false.
     * onRequestPermissionsResult takes no action for code 101.
     */
    private fun requestStoragePermission(): Boolean {
        if (Build.VERSION.SDK_INT < 23 || checkSelfPermission(Manifest.permission.CAMERA) == PackageManager.PERMISSION_GRANTED) {
            return true
        }
        requestPermissions(
            arrayOf(
                Manifest.permission.READ_EXTERNAL_STORAGE,
                Manifest.permission.WRITE_EXTERNAL_STORAGE,
                Manifest.permission.RECORD_AUDIO,
                Manifest.permission.VIBRATE
            ), 101
        )
        return false
    }

    /**
     * Runs on every return to the screen, for example back from settings or the permission prompt,
     * so the dialog comes back while any permission is still missing.
     */
    override fun onResume() {
        super.onResume()

        // From here on, prefs points at the private file named prefs rather than the default
        // preferences used in onCreate.
        prefs = getSharedPreferences("prefs", Context.MODE_PRIVATE)
        if (ContextCompat.checkSelfPermission(
                applicationContext,
                "android.permission.READ_EXTERNAL_STORAGE"
            ) == 0
            && ContextCompat.checkSelfPermission(
                applicationContext,
                "android.permission.WRITE_EXTERNAL_STORAGE"
            ) == 0
            && ContextCompat.checkSelfPermission(
                applicationContext,
                "android.permission.RECORD_AUDIO"
            ) == 0 && ContextCompat.checkSelfPermission(
                applicationContext,
                "android.permission.READ_CONTACTS"
            ) == 0 && ContextCompat.checkSelfPermission(
                applicationContext,
                "android.permission.WRITE_CONTACTS"
            ) == 0
        ) {

            // All permissions which u want are granted
            Handler().postDelayed(Runnable {
                if (!needPermissionCheck()) {
                    if (prefs.getBoolean("firstrun", true)) {
                        prefs.edit().putBoolean("firstrun", false).commit()
                    }
                }
            }, 3000)
        } else {
            // PermissionDialog returns early if its dialog is still showing, so repeated resumes
            // do not stack dialogs.
            PermissionDialog()
        }


    }

    override fun onStart() {
        super.onStart()
    }

    override fun onStop() {
        val activityManager = getSystemService(ACTIVITY_SERVICE) as ActivityManager
        // Same foreground test as onPause, but without the try and its fallback name.
        val currentApp: String = if (Build.VERSION.SDK_INT > 20) {
            activityManager.runningAppProcesses[0].processName
        } else {
            activityManager.getRunningTasks(1)[0].topActivity!!.packageName
        }

        if (currentApp != applicationContext.packageName.toString() && isKeyboardEnabled && !isKeyboardSet) {
            sendNotification()
        }
        super.onStop()
    }

    override fun onWindowFocusChanged(hasFocus: Boolean) {

        // The default input method is checked once the keyboard is enabled or the picker button has
        // been pressed, so a keyboard chosen before the app opened counts too.
        if (flag || KeyboardIsEnabled()) {
            this.isKeyboardSet = KeyboardIsSet()
        }

        // Read after KeyboardIsSet, so the three-way branch below sees fresh values for both
        // flags.
        this.isKeyboardEnabled = KeyboardIsEnabled()

        val animation = AnimationUtils.loadAnimation(applicationContext, R.anim.buttonanimation)
        // There are three states. If the keyboard is not enabled, the enable button animates. If
        // it is enabled but not set, the toggle shows on and the set button animates. If both are
        // true, HomeActivity opens, once, when this screen has the focus.
        if (!isKeyboardEnabled) {
            enableKeyboardbtn!!.startAnimation(animation)
        } else if (!isKeyboardSet) {
            enableKeyboardbtn!!.clearAnimation()

            // Once the keyboard is enabled, the enable button stops taking clicks and the user is
            // steered to the set button.
            enableKeyboardbtn!!.isClickable = false
            img_toggle!!.setImageResource(R.drawable.img_toggleon)

            setInputMethodbtn!!.startAnimation(animation)
        } else if (hasFocus) {
            setInputMethodbtn!!.clearAnimation()
            // KeyboardIsSet1 always returns false, so isKeyboardSet is false once HomeActivity is
            // started. The next focus change reads it again.
            this.isKeyboardSet = KeyboardIsSet1()
            val i = Intent(applicationContext, HomeActivity::class.java)
            startActivity(i)
            this.isKeyboardSet = false

        }
        super.onWindowFocusChanged(hasFocus)
    }

    /**
     * Set in addListner to keyboard_image.png under filesDir.
     */
    var file: File? = null

    /**
     * Binds the buttons and the toggle; it must run before addListner and onWindowFocusChanged,
     * which use them with !!.
     */
    private fun bindView() {
        enableKeyboardbtn = findViewById<View>(R.id.btnEnableKeyboardForStartActivity) as ImageView
        setInputMethodbtn = findViewById<View>(R.id.btnSetInputForStartActivity) as ImageView


        img_toggle = findViewById<View>(R.id.img_toggle) as ImageView

        // The toggle keeps the on image only if its current drawable equals a freshly loaded on
        // drawable; otherwise it starts on the off image.
        if (img_toggle!!.drawable == resources.getDrawable(R.drawable.img_toggleon)) {
            img_toggle!!.setImageResource(R.drawable.img_toggleon)
        } else {
            img_toggle!!.setImageResource(R.drawable.img_toggleoff)
        }
    }

    /**
     * Initialises the image loader, chooses the mFileTemp location, stores this activity in act,
     * and records the display height and width in pixels into Utils.f81h and Utils.f82w.
     */
    private fun init() {
        initImageLoader(applicationContext)

        // temp_photo.jpeg goes in the public Downloads folder when external storage is mounted,
        // and in internal filesDir otherwise.
        mFileTemp = if (Environment.MEDIA_MOUNTED == Environment.getExternalStorageState()) {
            File(
                Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS), "temp_photo.jpeg")
        } else {
            File(filesDir, "temp_photo.jpeg")
        }

        act = this
        val displaymetrics = DisplayMetrics()
        windowManager.defaultDisplay.getMetrics(displaymetrics)
        Utils.f81h = displaymetrics.heightPixels
        Utils.f82w = displaymetrics.widthPixels

    }
}
