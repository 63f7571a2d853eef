/*
 * Shows a full-width search screen pinned to the top, with a soft keyboard that is always visible,
 * and reports that it is open through Utils.isSearchOpen and the shared SearchAct reference.
 * onCreate sets the keyboard mode, then init registers this instance, then bindView finds the text
 * field. Back, pause, destroy and loss of focus each clear the open flag, and back and destroy
 * also release SearchAct.
 */
package com.pelvotro.keyboardforiphone13.keyboardUI

import android.annotation.SuppressLint
import android.app.Activity
import android.os.Bundle
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.view.inputmethod.InputMethodManager
import android.widget.EditText

import androidx.appcompat.app.AppCompatActivity

import com.pelvotro.keyboardforiphone13.R
import com.pelvotro.keyboardforiphone13.common.Utils

@SuppressLint("WrongConstant")
class SearchActivity : AppCompatActivity() {

    var text: EditText? = null

    /**
     * Static reference to the instance now on screen, exposed to Java through JvmField; it is null
     * when no instance is registered.
     */
    companion object {
        @JvmField
        var SearchAct: Activity? = null
    }

    private fun bindView() {
        text = findViewById<View>(R.id.edtTextForActivitySearch) as EditText
    }

    private fun init() {

        val window = window
        val attributes: WindowManager.LayoutParams = window.getAttributes()

        attributes.gravity = Gravity.TOP
        attributes.width = ViewGroup.LayoutParams.MATCH_PARENT

        Utils.isSearchOpen = true
        SearchAct = this
    }

    /**
     * Clears the shared state, then hides the keyboard using the text field's window token. text
     * is non-null here because onCreate has already run bindView.
     */
    override fun onBackPressed() {
        Utils.isSearchOpen = false
        SearchAct = null
        val imm =
            getSystemService(INPUT_METHOD_SERVICE) as InputMethodManager
        imm.hideSoftInputFromWindow(
            text!!.windowToken,
            InputMethodManager.RESULT_UNCHANGED_SHOWN
        )
        finish()
        moveTaskToBack(true)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_search)
        getWindow().setSoftInputMode(
            WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_VISIBLE
        )
        init()
        bindView()
    }

    override fun onDestroy() {
        Utils.isSearchOpen = false
        // The reference is cleared only if it still points to this instance, so a newer
        // SearchActivity that registered itself stays registered.
        if (SearchAct === this) SearchAct = null
        super.onDestroy()
    }

    @SuppressLint("NewApi")
    override fun onPause() {
        Utils.isSearchOpen = false
        super.onPause()
    }

    override fun onWindowFocusChanged(hasFocus: Boolean) {
        super.onWindowFocusChanged(hasFocus)
        StringBuilder().append("FOCUS = ").append(hasFocus)
        // Losing window focus, for example when another window comes to the front, closes this
        // screen.
        if (!hasFocus) {
            finish()
        }
    }
}
