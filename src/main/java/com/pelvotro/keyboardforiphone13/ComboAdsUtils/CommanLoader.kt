/*
 * Shows and hides one blocking loading dialog through a lazily created shared instance. showLoader
 * builds a new dialog that cannot be cancelled and stores it in dialog. A later showLoader call
 * replaces that reference, so dismissLoader closes only the most recently shown dialog.
 */
package com.pelvotro.keyboardforiphone13.ComboAdsUtils

import android.app.Activity
import android.app.Dialog
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.util.Log
import android.view.LayoutInflater

import androidx.cardview.widget.CardView

import com.pelvotro.keyboardforiphone13.R

class CommanLoader {

    var dialog: Dialog? = null

    companion object {
        private var mInstance: CommanLoader? = null

        @JvmStatic
        fun getInstance(): CommanLoader? {
            if (mInstance == null) {
                mInstance = CommanLoader()
            }
            return mInstance
        }
    }

    fun showLoader(activity: Activity?) {
        dialog = Dialog(activity!!)
        val dialogView =
            LayoutInflater.from(activity).inflate(R.layout.loader_dialog, null) as CardView
        dialog!!.setContentView(dialogView)
        dialog!!.setCancelable(false)
        // A transparent window background leaves only the inflated card visible.
        dialog!!.window!!.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        dialog!!.show()
    }

    fun dismissLoader() {
        try {
            // When no dialog has been shown yet, a warning is logged instead of dismissing.
            dialog?.dismiss() ?: Log.w("msg", "")
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }
}
