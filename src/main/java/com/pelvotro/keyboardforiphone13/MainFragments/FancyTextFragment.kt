/*
 * Shows the user's typed text in a list of font styles and lets them copy or share one styled
 * version. The fields name and type hold the current input and the selected tab (1 or 2), and they
 * are shared state. Typing, clearing and tab taps each send both values to ViewTextStyleAdapter
 * through setName. Tapping a row reads that row's rendered text and opens a dialog whose buttons
 * copy or share it. The listeners use the views with !!, so they depend on onCreateView having
 * assigned every view field first.
 */
package com.pelvotro.keyboardforiphone13.MainFragments

import android.annotation.SuppressLint
import android.app.Dialog
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.Gravity
import android.view.LayoutInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.view.WindowManager
import android.widget.AdapterView
import android.widget.EditText
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.ListView
import android.widget.RelativeLayout
import android.widget.TextView
import android.widget.Toast

import androidx.fragment.app.Fragment

import com.pelvotro.keyboardforiphone13.R
import com.pelvotro.keyboardforiphone13.YAdapter.ViewTextStyleAdapter
import com.pelvotro.keyboardforiphone13.common.CustomTextView
import com.pelvotro.keyboardforiphone13.common.Globle
import com.pelvotro.keyboardforiphone13.common.SessionManager

class FancyTextFragment : Fragment() {
    var ll_tab_one: RelativeLayout? = null
    var img_fancyunpress: ImageView? = null
    var img_fancypress: ImageView? = null
    var ll_tab_two: RelativeLayout? = null
    var img_decorativeunpress: ImageView? = null
    var img_decorativepress: ImageView? = null
    var editText: EditText? = null
    var clear: ImageView? = null
    var listView: ListView? = null
    var mViewTextStyleAdapter: ViewTextStyleAdapter? = null
    var session: SessionManager? = null

    /**
     * Starts as a placeholder so the rows show a styled sample before anything is typed, and each
     * keystroke replaces it.
     */
    var name = "font style"
    /**
     * Holds 1 while the first tab is selected and 2 while the second is selected, and is always
     * sent to the adapter together with name.
     */
    var type = 1

    @SuppressLint("WrongConstant", "UseRequireInsteadOfGet")
    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // A null parent means the layout params on the root of fragment_fancytext are not resolved
        // against the container.
        val view: View = inflater.inflate(R.layout.fragment_fancytext, null)

        // These flags go on the host activity's window, so they outlast this fragment, and
        // activity!! throws if the fragment is not attached.
        activity!!.window
            .addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON)
        activity!!.window.setFlags(
            WindowManager.LayoutParams.FLAG_FULLSCREEN,
            WindowManager.LayoutParams.FLAG_FULLSCREEN
        )
        ll_tab_one = view.findViewById<View>(R.id.ll_tab_one) as RelativeLayout
        img_fancyunpress = view.findViewById<View>(R.id.img_fancyunpress) as ImageView
        img_fancypress = view.findViewById<View>(R.id.img_fancypress) as ImageView
        ll_tab_two = view.findViewById<View>(R.id.ll_tab_two) as RelativeLayout
        img_decorativeunpress = view.findViewById<View>(R.id.img_decorativeunpress) as ImageView
        img_decorativepress = view.findViewById<View>(R.id.img_decorativepress) as ImageView
        editText = view.findViewById<View>(R.id.textView) as EditText
        clear = view.findViewById<View>(R.id.clear) as ImageView
        listView = view.findViewById<View>(R.id.listView) as ListView
        // The starting highlight matches type = 1, so the first tab appears selected on open.
        img_fancypress!!.visibility = View.VISIBLE
        img_decorativepress!!.visibility = View.GONE
        session = SessionManager(context)

        // The adapter is built with the current name and type, so the list shows the placeholder
        // in the first tab's styles until the user types.
        mViewTextStyleAdapter = ViewTextStyleAdapter(context, Globle.font, Globle.myArray, name, type)
        listView!!.adapter = mViewTextStyleAdapter
        listView!!.onItemClickListener = StyleItemClickListener()
        editText!!.addTextChangedListener(InputTextWatcher())
        clear!!.setOnClickListener(ClearClickListener())

        // Only type changes, and the current name is sent again so the rows keep the typed text
        // under the other tab's styles.
        ll_tab_one!!.setOnClickListener {
            img_fancypress!!.visibility = View.VISIBLE
            img_decorativepress!!.visibility = View.GONE
            type = 1
            mViewTextStyleAdapter!!.setName(name, type)
        }

        ll_tab_two!!.setOnClickListener(object : View.OnClickListener {
            @SuppressLint("WrongConstant")
            override fun onClick(v: View) {
                img_fancypress!!.visibility = View.GONE
                img_decorativepress!!.visibility = View.VISIBLE
                type = 2
                mViewTextStyleAdapter!!.setName(name, type)
            }
        })

        return view
    }

    /**
     * The item id is read but not used, so the selection is handled entirely by the superclass.
     */
    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        val id = item.itemId
        return super.onOptionsItemSelected(item)
    }

    override fun onResume() {
        super.onResume()
    }

    inner class ClearClickListener : View.OnClickListener {
        override fun onClick(v: View) {
            // Clearing the field fires InputTextWatcher with an empty text first; the placeholder
            // is set after it, so the rows show "font style" again.
            editText!!.setText(null)
            name = "font style"
            mViewTextStyleAdapter!!.setName(name, type)
            // Forces the ListView to redraw the rows with the restored placeholder.
            mViewTextStyleAdapter!!.notifyDataSetChanged()
        }
    }

    inner class InputTextWatcher : TextWatcher {
        override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {}
        /**
         * The whole field is copied on every change, so typing "hi" sends "h" and then "hi", and
         * clearing the field sends an empty string.
         */
        override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
            name = s.toString()
            mViewTextStyleAdapter!!.setName(name, type)
        }

        override fun afterTextChanged(s: Editable) {}
    }

    /**
     * Opens the share dialog for whichever styled row the user taps.
     */
    inner class StyleItemClickListener : AdapterView.OnItemClickListener {
        @SuppressLint("WrongConstant")
        override fun onItemClick(parent: AdapterView<*>?, view: View, position: Int, id: Long) {
            // The search runs inside the tapped row and not the fragment, so it finds the row's
            // own textView rather than the input EditText that has the same id.
            val textView = view.findViewById<View>(R.id.textView) as TextView
            val valtext = textView.text.toString()
            if (valtext == null) {
                val inflater = layoutInflater

                // Inflate the Layout
                val layout: View = inflater.inflate(
                    R.layout.custom_toast,
                    view.findViewById<View>(R.id.custom_toast_layout) as ViewGroup
                )

                // Retrieve the TextView
                val text = layout.findViewById<View>(R.id.txt_toast) as CustomTextView
                text.text = "Please Select Text"
                val toast = Toast(context)
                toast.duration = Toast.LENGTH_LONG
                toast.setGravity(Gravity.BOTTOM, 0, 150)
                toast.view = layout
                toast.show()
                return
            }
            // The dialog has no title and can be cancelled. Each button listener captures valtext,
            // so every action uses the row's text as it was at the moment of the tap.
            val dialog = Dialog(context!!)
            dialog.requestWindowFeature(Window.FEATURE_NO_TITLE)
            dialog.setContentView(R.layout.share_dialog)
            dialog.setCancelable(true)

            val btn_copy_dialog = dialog.findViewById<View>(R.id.btn_copy_dialog) as LinearLayout
            btn_copy_dialog.setOnClickListener(CopyTextClickListener(valtext, dialog))

            val btn_whatsapp = dialog.findViewById<View>(R.id.btn_whatsapp) as LinearLayout
            btn_whatsapp.setOnClickListener(WhatsAppShareClickListener(valtext, dialog))
            val btn = dialog.findViewById<View>(R.id.btn_share_dialog) as LinearLayout
            btn.setOnClickListener(ShareTextClickListener(valtext))

            dialog.show()
        }

        /**
         * Puts the captured text on the clipboard through Globle, shows a short toast and closes
         * the dialog.
         */
        inner class CopyTextClickListener(val valtext: String, val valdialog: Dialog) : View.OnClickListener {
            @SuppressLint("WrongConstant")
            override fun onClick(v: View) {
                Globle.setClipboard(context, valtext)
                Toast.makeText(context, "Clipboard Coppied", Toast.LENGTH_SHORT).show()
                valdialog.dismiss()
            }
        }

        /**
         * Passes the activity and not the context to Globle.shareToWhatsApp, then dismisses the
         * dialog.
         */
        inner class WhatsAppShareClickListener(val valtext: String, val valdialog: Dialog) : View.OnClickListener {
            override fun onClick(view: View) {
                Globle.shareToWhatsApp(activity, valtext)
                valdialog.dismiss()
            }
        }

        /**
         * Hands the text to Globle.shareText, and because nothing here dismisses the dialog, it
         * stays open after sharing.
         */
        inner class ShareTextClickListener(val valtext: String) : View.OnClickListener {
            override fun onClick(view: View) {
                Globle.shareText(activity, valtext)
            }
        }
    }
}
