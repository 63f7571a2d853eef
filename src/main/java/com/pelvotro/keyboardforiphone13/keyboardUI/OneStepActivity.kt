/*
 * Shows the first setup screen and checks five runtime permissions before the user goes on:
 * storage read and write, audio recording, and contacts read and write. Each onResume checks all
 * five. If any is missing, it opens a dialog that cannot be cancelled; its button either asks for
 * the missing permissions through getPermission or, when all are granted, updates the "firstrun"
 * flag after a delay. Two buttons lead on: one opens the wallpaper screen and sets the shared
 * isCheckWallpaper flag, and the other opens the second setup step. prefs is loaded in onResume
 * before the dialog or the delayed callbacks can read it.
 */
package com.pelvotro.keyboardforiphone13.keyboardUI

import android.Manifest
import android.annotation.SuppressLint
import android.annotation.TargetApi
import android.app.Dialog
import android.content.Context
import android.content.Intent
import android.content.SharedPreferences
import android.content.pm.PackageManager
import android.graphics.Color
import android.graphics.Point
import android.graphics.drawable.ColorDrawable
import android.os.Build
import android.os.Bundle
import android.os.Handler
import android.view.View
import android.view.Window
import android.view.WindowManager
import android.widget.ImageView
import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.ContextCompat
import com.pelvotro.keyboardforiphone13.R
import com.pelvotro.keyboardforiphone13.common.CustomTextView

class OneStepActivity : AppCompatActivity() {
    /**
     * Found in onCreate. It stays null until then, and the click setup dereferences it with !!.
     */
    var btn_wallpaper: ImageView? = null
    var btn_nextstep : ImageView? = null
    /**
     * Reloaded from the private "prefs" file on every onResume. The delayed firstrun updates read
     * it with !!.
     */
    var prefs : SharedPreferences? = null
    /**
     * Holds the last dialog built by PermissionDialog, so a second call while that dialog is
     * showing returns early.
     */
    var permissionDialog : Dialog? = null

    // Adds the permission to the list when it is not granted yet
    @SuppressLint("WrongConstant")
    @TargetApi(Build.VERSION_CODES.M)
    private fun addPermission(
        permissionsList: MutableList<String>,
        permission: String
    ): Boolean {
        // A granted permission returns true and leaves the list untouched. For a missing one, the
        // result is whether a rationale should be shown. For example, a permission never asked for
        // is added and returns false, so getPermission records a label for it.
        if (checkSelfPermission(permission) != PackageManager.PERMISSION_GRANTED) {
            permissionsList.add(permission)
            return shouldShowRequestPermissionRationale(permission)
        }
        return true
    }

    /**
     * Shown from onResume whenever any of the five permissions is missing. It cannot be cancelled,
     * so tapping txt_yes is the only way to close it. One still open is not shown twice.
     */
    fun PermissionDialog() {
        if (permissionDialog?.isShowing == true) return
        val dialog = Dialog(this)
        permissionDialog = dialog
        // Makes the window background transparent so that only the dialog_permission content is
        // visible.
        dialog.window!!.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        // requestWindowFeature must come before setContentView, so these two calls must stay in
        // this order.
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE)
        dialog.setContentView(R.layout.dialog_permission)
        dialog.setCancelable(false)

        val txt_yes : CustomTextView = dialog.findViewById(R.id.txt_yes)
        txt_yes.setOnClickListener (object :View.OnClickListener{
            override fun onClick(view: View) {
                // Checks all five permissions again at the moment of the tap. When all are
                // granted, nothing is requested and only the delayed firstrun update is scheduled.
                if (ContextCompat.checkSelfPermission( applicationContext, android.Manifest.permission.READ_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED &&
                    ContextCompat.checkSelfPermission( applicationContext, android.Manifest.permission.WRITE_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED &&
                    ContextCompat.checkSelfPermission( applicationContext, android.Manifest.permission.RECORD_AUDIO) == PackageManager.PERMISSION_GRANTED &&
                    ContextCompat.checkSelfPermission( applicationContext, android.Manifest.permission.READ_CONTACTS) == PackageManager.PERMISSION_GRANTED &&
                    ContextCompat.checkSelfPermission( applicationContext, android.Manifest.permission.WRITE_CONTACTS) == PackageManager.PERMISSION_GRANTED)
                {
                    // The Handler is tied to the main thread's looper, so the callback runs there
                    // 3000 ms later. It checks again with needPermissionCheck and writes
                    // "firstrun" as false only while it is still true. commit writes
                    // synchronously.
                    val handler = Handler()
                    handler.postDelayed({
                        if(!needPermissionCheck()){
                            if (prefs!!.getBoolean("firstrun", true)) {
                                prefs!!.edit().putBoolean("firstrun", false).commit()
                            }
                        }
                    }, 3000)
                }
                else
                {
                    // When the system request closes, this activity resumes, and onResume repeats
                    // the full check.
                    getPermission()
                }
                // The dialog is dismissed in both branches, so the isShowing guard will not block
                // the next call to PermissionDialog.
                dialog.dismiss()
            }
        })

        dialog.show()
    }

    /**
     * Returns true only on API 23 or higher when at least one of the five permissions is not
     * granted. Below API 23 every term is false, so it returns false. For example, on API 30 with
     * only RECORD_AUDIO denied, it returns true.
     */
    @SuppressLint("WrongConstant")
    fun needPermissionCheck(): Boolean {
        val needWriteCheck = (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M && applicationContext!!
            .checkSelfPermission(Manifest.permission.READ_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED
                || (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M && applicationContext!!
                .checkSelfPermission(Manifest.permission.WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED
                || (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M && applicationContext!!
                .checkSelfPermission(Manifest.permission.RECORD_AUDIO) != PackageManager.PERMISSION_GRANTED)
                        || (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M && applicationContext!!
                    .checkSelfPermission(Manifest.permission.READ_CONTACTS) != PackageManager.PERMISSION_GRANTED)
                        ||(Build.VERSION.SDK_INT >= Build.VERSION_CODES.M && applicationContext!!
                    .checkSelfPermission(Manifest.permission.WRITE_CONTACTS) != PackageManager.PERMISSION_GRANTED)))
        return needWriteCheck
    }

    /**
     * Collects every permission that is not granted through addPermission and asks for all of them
     * in one requestPermissions call with code 124. permissionsNeeded only gathers readable labels
     * for the permissions whose rationale is not due.
     */
    @TargetApi(Build.VERSION_CODES.M)
    fun getPermission() {
        val permissionsList: MutableList<String> = ArrayList()
        val permissionsNeeded: MutableList<String> = ArrayList()
        if (!addPermission(permissionsList,
                android.Manifest.permission.READ_EXTERNAL_STORAGE)
        ) permissionsNeeded.add("Read Storage")
        if (!addPermission(permissionsList,
                android.Manifest.permission.WRITE_EXTERNAL_STORAGE)
        ) permissionsNeeded.add("Write Storage")
        if (!addPermission(permissionsList,
                android.Manifest.permission.RECORD_AUDIO)
        ) permissionsNeeded.add("Record Audio")
        if (!addPermission(permissionsList,
                android.Manifest.permission.READ_CONTACTS)
        ) permissionsNeeded.add("Read Contact")
        if (!addPermission(permissionsList,
                android.Manifest.permission.WRITE_CONTACTS)
        ) permissionsNeeded.add("Erite Contact")
        // An empty list means all five are granted, and no request is made.
        if (permissionsList.size > 0) {
            if (permissionsNeeded.size > 0) {
                requestPermissions(
                    permissionsList.toTypedArray(), REQUEST_CODE_ASK_MULTIPLE_PERMISSIONS)
                return
            }
            requestPermissions(
                permissionsList.toTypedArray(), REQUEST_CODE_ASK_MULTIPLE_PERMISSIONS)
            return
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.firststep_activity)
        // Sets the window to fullscreen after the layout is set.
        window.setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN)

        val displays = windowManager.defaultDisplay
        val point = Point()
        displays.getSize(point)
        val screenHeight = point.y.toDouble()

        btn_wallpaper = findViewById(R.id.btn_wallpaper)
        btn_nextstep = findViewById(R.id.btn_nextstep)

        // Sets the static flag before starting WallpaperActivity. The flag lives in the companion,
        // so other screens can read it after this one is gone.
        btn_wallpaper!!.setOnClickListener {
            isCheckWallpaper = true
            val intent = Intent(applicationContext, WallpaperActivity::class.java)
            startActivity(intent)
        }

        btn_nextstep!!.setOnClickListener (object :View.OnClickListener{
            override fun onClick(view: View) {
                val intent = Intent(applicationContext, SecondStepActivity::class.java)
                startActivity(intent)
            }
        })
    }

    /**
     * finishAffinity also closes the activities below this one that share its task affinity, so
     * back leaves the app instead of returning to an earlier screen.
     */
    override fun onBackPressed() {
        finish()
        finishAffinity()
    }

    /**
     * Runs on every return to the screen, including after the system permission prompt. The
     * isShowing guard in PermissionDialog keeps repeated resumes from stacking dialogs.
     */
    override fun onResume() {
        super.onResume()
        prefs = getSharedPreferences("prefs", Context.MODE_PRIVATE)
        if (ContextCompat.checkSelfPermission( applicationContext, android.Manifest.permission.READ_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED &&
            ContextCompat.checkSelfPermission( applicationContext, android.Manifest.permission.WRITE_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED &&
            ContextCompat.checkSelfPermission( applicationContext, android.Manifest.permission.RECORD_AUDIO) == PackageManager.PERMISSION_GRANTED &&
            ContextCompat.checkSelfPermission( applicationContext, android.Manifest.permission.READ_CONTACTS) == PackageManager.PERMISSION_GRANTED &&
            ContextCompat.checkSelfPermission( applicationContext, android.Manifest.permission.WRITE_CONTACTS) == PackageManager.PERMISSION_GRANTED)
        {
            val handler = Handler()
            handler.postDelayed({
                if(!needPermissionCheck()){
                    if (prefs!!.getBoolean("firstrun", true)) {
                        prefs!!.edit().putBoolean("firstrun", false).commit()
                    }
                }
            }, 3000)
        }
        else
        {
            PermissionDialog()
        }
    }

    companion object{
        /**
         * The request code passed to every requestPermissions call in getPermission.
         */
        private val REQUEST_CODE_ASK_MULTIPLE_PERMISSIONS = 124

        @JvmField
        var isCheckWallpaper = false
    }
}
