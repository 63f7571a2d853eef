/*
 * Keyboard subclass that reports a fixed height given at construction and derives key heights and
 * row positions from it. The init block computes the key height and vertical gap, then calls
 * setKeyHeight, which stacks rows by adding to margin. Because margin is never reset, later calls
 * continue from the earlier total.
 */
package com.pelvotro.keyboardforiphone13.CustomKeyBoardView

import android.content.Context
import android.inputmethodservice.Keyboard
import android.util.Log

import com.pelvotro.keyboardforiphone13.common.Utils

class MyKeyBoard(context: Context?, xmlLayoutResId: Int, keyboardHeight: Int, set: Int) : Keyboard(context, xmlLayoutResId) {
    var set: Int
    var margin = 0
    var keyboardHeight: Int
    var mKeyHeight: Int? = null
    var mVerticleGap = 0
    var lastHeight = 0

    override fun getHeight(): Int {
        return keyboardHeight
    }

    // Re-positions every key row below the previous one using the computed key height and gap
    public override fun setKeyHeight(height: Int) {
        var lastY = 0
        for (k in keys) {
            try {
                k.height = height

                if (k.y != 0) {
                    // A key whose y is greater than the last row seen starts a new row and moves
                    // margin down by one key height plus the gap, giving 227 and then 454 in the
                    // example above. Keys at y 0 keep the first-row position.
                    if (k.y - lastY > 0) {
                        try {
                            Log.d("main", "k.y: " + k.y)
                            margin += mKeyHeight!! + mVerticleGap
                            lastY = k.y
                        } catch (e: Exception) {
                            e.printStackTrace()
                        }
                    }
                    try {
                        k.y = margin
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }
                }
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
        super.setKeyHeight(height)
    }

    init {
        this.set = set
        this.keyboardHeight = keyboardHeight
        try {
            if (set == 0) {
                val currentLang = Utils.CurrentLang
                // Set 0 with these languages splits the height into five rows; everything else
                // uses four. For example, 880 / 4 gives 220, the gap is 220 / 11 = 20, and the key
                // height is 220 - 13 = 207.
                if (currentLang != 37 && currentLang != 21 && currentLang != 44)
                    mKeyHeight = keyboardHeight / 4
                else
                    mKeyHeight = this.keyboardHeight / 5
            } else
                mKeyHeight = keyboardHeight / 4
        } catch (e: Exception) {
            e.printStackTrace()
        }
        mVerticleGap = mKeyHeight!! / 11
        mKeyHeight = mKeyHeight!! - (mVerticleGap.toDouble() / 1.5).toInt()
        lastHeight = keyHeight + verticalGap
        setKeyHeight(mKeyHeight!!)
    }
}
