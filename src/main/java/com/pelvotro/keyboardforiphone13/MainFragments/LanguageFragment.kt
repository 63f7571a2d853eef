/*
 * Lists the keyboard languages in a ListView through LangAdapter. When onCreateView runs and
 * Utils.langueges is empty, it seeds that list with three English layouts and calls
 * Utils.setLangAdapter. It then rebuilds the local langs list for display. addLanguages only
 * appends, so langs has to be cleared before each call to avoid duplicates.
 */
package com.pelvotro.keyboardforiphone13.MainFragments

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ListView

import androidx.fragment.app.Fragment

import com.pelvotro.keyboardforiphone13.R
import com.pelvotro.keyboardforiphone13.YAdapter.LangAdapter
import com.pelvotro.keyboardforiphone13.common.Utils

import java.util.ArrayList

class LanguageFragment : Fragment() {
    var langlist: ListView? = null
    /**
     * This list is owned by the fragment instance and is filled only by addLanguages.
     */
    var langs: ArrayList<String> = ArrayList()

    /**
     * Appends 46 fixed entries in display order without clearing, so a second call without a clear
     * leaves every name in the list twice.
     */
    fun addLanguages(){
        langs.add("English")
        langs.add("English(AZERTY)")
        langs.add("English(QWERTZ)")
        langs.add("Arabic")
        langs.add("Bulgarian")
        langs.add("Catalan")
        langs.add("Croatian")
        langs.add("Czech")
        langs.add("Danish")
        langs.add("Dutch")
        langs.add("Dutch(Belgi\u00eb)")
        langs.add("French")
        langs.add("Finnish")
        langs.add("Georgian")
        langs.add("German")
        langs.add("Greek")
        langs.add("Hebrew")
        langs.add("Hindi")
        langs.add("Hungarian")
        langs.add("Indonesian")
        langs.add("Italian")
        langs.add("Japanese")
        langs.add("Korean")
        langs.add("Korean(\ud55c\uad6d\uc5b4)")
        langs.add("Lithuanian")
        langs.add("Malay")
        langs.add("Norwegian")
        langs.add("Persian")
        langs.add("Polish")
        langs.add("Portuguese")
        langs.add("Romanian")
        langs.add("Russian")
        langs.add("Serbian")
        langs.add("Spanish")
        langs.add("Slovak")
        langs.add("Swedish")
        langs.add("Tagalog")
        langs.add("Thai")
        langs.add("Turkish")
        langs.add("Turkish(F key)")
        langs.add("Ukrainian")
        langs.add("Urdu")
        langs.add("Vietnamese")
        langs.add("\u5009\u9821")
        langs.add("\u6ce8\u97f3")
        langs.add("\u901f\u9821")
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        val view: View = inflater.inflate(R.layout.fragment_language, null)
        langlist = view.findViewById<View>(R.id.lvLangForActivityLang) as ListView

        // The seed runs only when the list is empty. Each entry is "name.index", for example
        // "English(AZERTY).1", and the indices 0 to 2 match those names' positions in langs.
        if (Utils.langueges.size <= 0) {
            Utils.langueges.add("English.0")
            Utils.langueges.add("English(AZERTY).1")
            Utils.langueges.add("English(QWERTZ).2")
            // This is called only on the seeding path, so a non-empty Utils.langueges is left as
            // it is.
            Utils.setLangAdapter(context)
        }
        // A view made again for the same fragment starts from an empty list.
        langs.clear()
        addLanguages()
        // A new LangAdapter wraps the freshly rebuilt list each time the view is created.
        langlist!!.adapter = LangAdapter(context, langs)

        return view
    }
}
