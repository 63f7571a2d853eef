/*
 * Runs the keyboard app's home screen. On launch it checks the stored "ISAGREE" preference: if the
 * user has not agreed it shows a privacy dialog, and only after acceptance does initView wire the
 * feature buttons and start dictionary setup. Dictionary setup copies the bundled english.txt
 * asset into filesDir/dictionaries/English.txt on an AsyncTask. DictionaryLoad1 then rebuilds the
 * static Utils.SuggestionWords list from contact names, user-dictionary words and the asset's
 * lines. A horizontal RecyclerView, fed by RecentAppAdapter, lists promoted apps from
 * CommanApplication's ads data, and each feature screen opens only inside AdsManager's
 * interstitial callback.
 */
package com.pelvotro.keyboardforiphone13.keyboardUI

import android.annotation.SuppressLint
import android.annotation.TargetApi
import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.net.Uri
import android.os.AsyncTask
import android.os.Build
import android.os.Bundle
import android.provider.ContactsContract
import android.provider.UserDictionary
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView
import android.widget.Toast

import androidx.appcompat.app.AlertDialog
import androidx.appcompat.app.AppCompatActivity
import androidx.recyclerview.widget.DefaultItemAnimator
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.bumptech.glide.Glide
import com.pelvotro.keyboardforiphone13.ComboAdsUtils.AdsManager
import com.pelvotro.keyboardforiphone13.ComboAdsUtils.AppOpenManager
import com.pelvotro.keyboardforiphone13.ComboAdsUtils.CommanApplication
import com.pelvotro.keyboardforiphone13.ComboAdsUtils.datamodel.RecentAppsData
import com.pelvotro.keyboardforiphone13.MainUtils.SharedPref
import com.pelvotro.keyboardforiphone13.R
import com.pelvotro.keyboardforiphone13.asynctasks.DictionaryLoadingGreen
import com.pelvotro.keyboardforiphone13.common.Utils

import java.io.BufferedReader
import java.io.File
import java.io.FileOutputStream
import java.io.IOException
import java.io.InputStream
import java.io.InputStreamReader
import java.io.OutputStream

class HomeActivity : AppCompatActivity() {


    /**
     * The four button fields are assigned only in initView, so they stay null until the user has
     * agreed; the listeners there unwrap them with !!.
     */
    var btn_themestore: ImageView? = null
    var btn_wallpaper: ImageView? = null
    var btn_ringtone: ImageView? = null
    var btn_rateus: RelativeLayout? = null
    var txtNext: TextView? = null
    /**
     * Assigned in onCreate before the try block, so the catch can always hide it.
     */
    lateinit var recyclerView: RecyclerView
    /**
     * Initialized only in the branch that shows the list; when the list is hidden it stays
     * uninitialized.
     */
    lateinit var recentAppAdapter: RecentAppAdapter
    /**
     * Replaced in onCreate by the list from the ads data; this empty default remains if that
     * lookup throws.
     */
    var recentAppsDataArrayList: ArrayList<RecentAppsData> = ArrayList<RecentAppsData>()

    /**
     * Held so the accept and cancel handlers, which run after creation, can dismiss the dialog.
     */
    var alertDialog: AlertDialog? = null

    /**
     * Mirrors the persisted preference as read in onCreate; the accept handler writes the
     * preference but does not update this field.
     */
    var ISAGREE = false

    /**
     * Sets AppOpenManager.doNotDisplayAd before finishAffinity finishes this activity and the
     * activities below it in the task.
     */
    override fun onBackPressed() {
        AppOpenManager.doNotDisplayAd = true
        finishAffinity()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.home_activity)

        window.setFlags(
            WindowManager.LayoutParams.FLAG_FULLSCREEN,
            WindowManager.LayoutParams.FLAG_FULLSCREEN
        )
        // The native ad is placed into the admobNativeLarge container whether or not the user has
        // agreed yet.
        val nativeLarge = findViewById<FrameLayout>(R.id.admobNativeLarge)
        AdsManager.getInstance().showdefaultscreennativead(this, nativeLarge)


        // Agreement gate: when not agreed, initView runs later from the dialog's accept handler.
        // The recent-apps list and the share and privacy listeners below are set up in both cases.
        ISAGREE = SharedPref.INSTANCE.getBoolean(this, "ISAGREE", false)
        if (!ISAGREE) {
            agreeDialog()
        } else {
            initView()
        }

        recyclerView = findViewById(R.id.recent_apps)
        try {
            // Both !! unwraps throw on null, and the catch below then hides the list.
            recentAppsDataArrayList = CommanApplication.getInstance()!!.allAdsData.recentAppsDatalist!!
            val recentappstatus: String? = CommanApplication.getInstance()!!.allAdsData.recentappstatus
            // Visible only with at least one entry and a status other than "2". For example, 3
            // entries with status "1" show the row, while status "2" or 0 entries give GONE. A
            // null status also shows the list.
            if(!(recentAppsDataArrayList.size == 0) && recentappstatus != "2"){
                recyclerView.setVisibility(View.VISIBLE)
                recentAppAdapter = RecentAppAdapter(recentAppsDataArrayList)
                recyclerView.setLayoutManager(
                    LinearLayoutManager(
                        this,
                        LinearLayoutManager.HORIZONTAL,
                        false
                    )
                )
                recyclerView.setItemAnimator(DefaultItemAnimator())
                recyclerView.setAdapter(recentAppAdapter)
            } else {
                recyclerView.setVisibility(View.GONE)
            }
        } catch (e: Exception) {
            Log.e("TAGhome", "onCreate: $e")
            recyclerView.setVisibility(View.GONE)
        }


        // Sends the text through ACTION_SEND straight to startActivity, with no chooser wrapped
        // around it.
        findViewById<View>(R.id.btn_share).setOnClickListener {
            val share = Intent()
            share.action = Intent.ACTION_SEND
            share.putExtra(
                Intent.EXTRA_TEXT,
                "Download iPhone 13 Keyboard Now : https://play.google.com/store/apps/details?id=com.prokeyboardforiphone.keyboardforiphone13"
            )
            share.type = "text/plain"
            startActivity(share)
        }
        findViewById<View>(R.id.privacypolicy).setOnClickListener {
            try {
                val privacyurl: String? = CommanApplication.getInstance()!!.allAdsData.privacyurl
                // A null or empty URL shows the toast. A parse or launch failure lands in the
                // catch and shows the same message.
                if (privacyurl != null && privacyurl.length > 0) {
                    val browseIntent = Intent(Intent.ACTION_VIEW)
                    browseIntent.data = Uri.parse(privacyurl)
                    startActivity(browseIntent)
                } else {
                    Toast.makeText(
                        this,
                        "Error,to open Privacy policy!!!",
                        Toast.LENGTH_SHORT
                    ).show()
                }
            } catch (e: Exception) {
                Toast.makeText(
                    this,
                    "Error,to open Privacy policy!!!",
                    Toast.LENGTH_SHORT
                ).show()
            }
        }
    }

    @SuppressLint("WrongConstant")
    private fun enableAutoStart() {
        // The manufacturer is compared case-insensitively with "xiaomi"; on any other device the
        // method does nothing.
        val manufacturer = Build.MANUFACTURER
        if ("xiaomi".equals(manufacturer, ignoreCase = true)) {
            Log.d("======", "" + manufacturer)
            AlertDialog.Builder(this).setTitle("Enable start in background ")
                .setMessage("Please allow this app to open keyboard settings,else our services can't be accessed.")
                .setNegativeButton("Deny") { dialog, which -> dialog.dismiss() }
                .setPositiveButton("ALLOW") { dialog, which ->
                    try {
                        // Opens the MIUI permission editor for this package. If that activity
                        // cannot be started, a toast appears, and the dialog is dismissed either
                        // way.
                        val intent =
                            Intent("miui.intent.action.APP_PERM_EDITOR")
                        intent.setClassName(
                            "com.miui.securitycenter",
                            "com.miui.permcenter.permissions.PermissionsEditorActivity"
                        )
                        intent.putExtra("extra_pkgname", packageName)
                        startActivity(intent)
                    } catch (e: Exception) {
                        Toast.makeText(this, "Can't perform action", Toast.LENGTH_SHORT).show()
                    }
                    dialog.dismiss()
                }.create().show()
        }
    }

    /**
     * Runs once agreement is known: from onCreate when already agreed, or from the accept handler.
     * It binds the buttons, starts dictionary work and sets the listeners.
     */
    private fun initView() {
        btn_themestore = findViewById<View>(R.id.btn_themestore) as ImageView
        btn_wallpaper = findViewById<View>(R.id.btn_wallpaper) as ImageView
        btn_ringtone = findViewById<View>(R.id.btn_ringtone) as ImageView
        btn_rateus = findViewById<View>(R.id.btn_rateus) as RelativeLayout

        // An empty suggestion list triggers a reload from the selected language file. This runs
        // before rootPath is assigned below, so it builds its path from whatever Utils.rootPath
        // already holds.
        if (Utils.SuggestionWords.size < 1) {
            loadDictrionaryAgain()
        }

        // The app's private files directory; loadDictrionaryAgain and AddDictionaryWord build
        // their dictionary paths from it.
        Utils.rootPath = this.filesDir.absolutePath
        val dictionaryFile = File(Utils.rootPath + "/dictionaries")
        if (!dictionaryFile.exists()) {
            dictionaryFile.mkdirs()
        }
        val englishDictionaryFile = File(
            dictionaryFile.absolutePath + "/" + "English.txt"
        )
        // The copy runs only when English.txt is absent. Utils.isUpHoneycomb only decides between
        // the thread-pool executor and plain execute; both branches copy the same asset.
        if (!englishDictionaryFile.exists()) {
            if (Utils.isUpHoneycomb) {
                object : AsyncTask<Void?, Void?, Void?>() {
                    override fun doInBackground(vararg params: Void?): Void? {
                        copyFile(
                            "english.txt",
                            englishDictionaryFile
                        )
                        return null
                    }
                }.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR)
            } else {
                object : AsyncTask<Void?, Void?, Void?>() {
                    override fun doInBackground(vararg params: Void?): Void? {
                        copyFile(
                            "english.txt",
                            englishDictionaryFile
                        )
                        return null
                    }
                }.execute()
            }
        }

        // The flag prevents a second load from starting. AddDictionaryWord sets it before reading,
        // and onPostExecute sets it again.
        if (!Utils.dictionaryisLoad) {
            val dictionaryLoad1 = DictionaryLoad1()
            if (Utils.isUpHoneycomb) {
                dictionaryLoad1.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR, "load")
            } else {
                dictionaryLoad1.execute("load")
            }
        }


        // Each feature button shows an interstitial first; navigation happens only inside the
        // callback AdsManager invokes.
        btn_themestore!!.setOnClickListener {
            val parent = this@HomeActivity
            AdsManager.getInstance().showInterstitialAds(
                parent
            ) {
                val intent = Intent(applicationContext, MainActivityWithFragment::class.java)
                startActivity(intent)
            }
        }

        btn_wallpaper!!.setOnClickListener {
            val parent = this@HomeActivity
            AdsManager.getInstance().showInterstitialAds(
                parent
            ) {
                // The static flag is reset to false before WallpaperActivity starts.
                OneStepActivity.isCheckWallpaper = false

                val intent = Intent(applicationContext, WallpaperActivity::class.java)
                startActivity(intent)
            }
        }

        btn_ringtone!!.setOnClickListener {
            val parent = this@HomeActivity
            AdsManager.getInstance().showInterstitialAds(
                parent
            ) {
                SecondStepActivity.isCheckRingtone = false
                val intent = Intent(applicationContext, RingtoneActivity::class.java)
                startActivity(intent)
            }
        }

        // Tries the market: scheme first. An ActivityNotFoundException, raised when nothing
        // handles that scheme, falls back to the web store page for the same package name.
        btn_rateus!!.setOnClickListener {
            val packageName = packageName

            try {
                startActivity(
                    Intent(
                        Intent.ACTION_VIEW,
                        Uri.parse("market://details?id=$packageName")
                    )
                )
            } catch (e: android.content.ActivityNotFoundException) {
                startActivity(
                    Intent(
                        Intent.ACTION_VIEW,
                        Uri.parse("http://play.google.com/store/apps/details?id=$packageName")
                    )
                )
            }
        }
    }

    /**
     * Derives the language file name from Utils.selectLangName by cutting at the first "(" or else
     * at the first ".". For example, "English.txt" becomes "English" and the path
     * rootPath/dictionaries/English.txt, while "French (Canada)" becomes "French " with its
     * trailing space kept.
     */
    @TargetApi(Build.VERSION_CODES.HONEYCOMB)
    private fun loadDictrionaryAgain() {
        try {
            var name = Utils.selectLangName

            if (name.contains("(")) {
                name = name.substring(
                    0,
                    Utils.selectLangName.indexOf("(", 0)
                )
            } else {
                // This lastIndexOf check only tests whether any dot exists; the cut is made at the
                // first dot, so "a.b.txt" gives "a".
                if (name.lastIndexOf(".", name.length - 1) >= 0) {
                    name = name.substring(
                        0,
                        Utils.selectLangName.indexOf(".", 0)
                    )
                }
            }
            val openRead =
                Utils.rootPath + "/dictionaries/" + name + ".txt"
            val loadFile = File(openRead)
            // When the derived file does not exist, nothing is loaded and SuggestionWords stays
            // empty.
            if (loadFile.exists()) {
                if (Utils.isUpHoneycomb) {
                    DictionaryLoadingGreen(applicationContext).executeOnExecutor(
                        AsyncTask.THREAD_POOL_EXECUTOR,
                        loadFile
                    )
                } else {
                    DictionaryLoadingGreen(applicationContext).execute(loadFile)
                }
            }
        } catch (e: NumberFormatException) {
            e.printStackTrace()
        }
    }

    /**
     * Runs on DictionaryLoad1's background thread. It writes English.txt if missing, then clears
     * SuggestionWords, adds contact and user-dictionary words, and finally appends every asset
     * line. The clear comes before getMobileData so those words survive. Asset lines are added
     * without a duplicate check, so a word can appear twice.
     */
    fun AddDictionaryWord() {
        try {
            val stream = assets.open("english.txt")
            val openRead =
                Utils.rootPath + "/dictionaries/" + "English.txt"
            val englishDictionaryFile = File(openRead)
            if (!englishDictionaryFile.parentFile.exists()) {
                englishDictionaryFile.parentFile.mkdirs()
            }
            if (!englishDictionaryFile.exists()) {
                val output: OutputStream = FileOutputStream(englishDictionaryFile)
                // Copies in 1024-byte chunks until read returns -1 at end of stream.
                val buffer = ByteArray(1024)
                while (true) {
                    val length = stream.read(buffer)
                    if (length == -1) {
                        break
                    }
                    output.write(buffer, 0, length)
                }
                output.flush()
                output.close()
            }
            // A second stream is opened because the first one may already have been read to its
            // end by the copy above.
            val inputStream = assets.open("english.txt")
            // The flag is set before the words are read, so initView will not start another load
            // while this one runs.
            Utils.dictionaryisLoad = true
            Utils.SuggestionWords.clear()
            getMobileData()
            val reader = BufferedReader(InputStreamReader(inputStream))
            while (true) {
                // readLine returns null at end of file. Each line, including a blank one, becomes
                // one suggestion entry.
                val mLine = reader.readLine() ?: break
                Utils.SuggestionWords.add(mLine)
            }
            reader.close()
            inputStream.close()
        } catch (e: IOException) {
            e.printStackTrace()
        }
    }

    /**
     * Wraps AddDictionaryWord in an AsyncTask. The "load" argument passed by initView is not read,
     * and onPostExecute repeats the loaded flag on the main thread.
     */
    inner class DictionaryLoad1 : AsyncTask<String?, String?, String?>() {
        private val resp = "load"
        override fun onPreExecute() {}
        override fun doInBackground(vararg args: String?): String {
            AddDictionaryWord()
            return resp
        }

        override fun onProgressUpdate(vararg text: String?) {}
        override fun onPostExecute(result: String?) {
            Utils.dictionaryisLoad = true
        }
    }

    /**
     * Builds the privacy dialog from a custom layout with a transparent window background. Outside
     * touches do not dismiss it, so the user must press accept or cancel.
     */
    fun agreeDialog() {
        val builder =
            AlertDialog.Builder(this, R.style.MyAlertDialog)
        val inflater =
            getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
        val view = inflater.inflate(R.layout.agree_dialog, null)
        val txt2 = view.findViewById<TextView>(R.id.txt2)
        val accept = view.findViewById<TextView>(R.id.accept)
        val cancel = view.findViewById<TextView>(R.id.cancel)
        txt2.text =
            "Protecting your privacy is important to us. We hope the following statement will help you understand how sampleapps deals with the personal identifiable information ('PII') you may occasionally provide to us via Internet (the'Google Play'Platform)"
        // Dismisses the dialog, persists agreement, then runs initView and the auto-start prompt
        // in that order.
        accept.setOnClickListener {
            alertDialog!!.dismiss()
            SharedPref.INSTANCE.setBoolean(this@HomeActivity, "ISAGREE", true)
            initView()
            enableAutoStart()
        }
        // Agreement is not saved here, so the dialog appears again on the next launch.
        cancel.setOnClickListener {
            alertDialog!!.dismiss()
            finishAffinity()
        }
        builder.setView(view)
        alertDialog = builder.create()
        alertDialog!!.setCanceledOnTouchOutside(false)
        try {
            val window = alertDialog!!.window
            window!!.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
            alertDialog!!.show()
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Streams the named asset into destination in 1 KB chunks. Failures while copying show a
     * toast. Failures opening the asset or the output file are only printed.
     */
    @SuppressLint("WrongConstant")
    fun copyFile(filename: String?, destination: File?) {
        var `in`: InputStream? = null
        try {
            `in` = assets.open(filename!!)
            val out: OutputStream = FileOutputStream(destination)
            try {
                val buffer = ByteArray(1024)
                var read: Int
                while (`in`.read(buffer).also { read = it } != -1) {
                    out.write(buffer, 0, read)
                }
            } catch (e: IOException) {
                Toast.makeText(
                    applicationContext,
                    "Failed To Copy English Dictionary",
                    Toast.LENGTH_LONG
                ).show()
            }
        } catch (e: IOException) {
            e.printStackTrace()
        }
    }

    /**
     * Adds words from contacts and from the user dictionary to SuggestionWords. The two sources
     * sit in separate try blocks, so a failure in one does not stop the other, for example a
     * SecurityException when a read permission is missing.
     */
    fun getMobileData() {
        try {
            val cursor = contentResolver.query(
                ContactsContract.Contacts.CONTENT_URI, null, null,
                null, null
            )!!
            // A query that returns no rows takes the else branch and only logs a warning.
            if (cursor != null && cursor.count > 0) {
                while (cursor.moveToNext()) {
                    val name: String =
                        cursor.getString(cursor.getColumnIndex(ContactsContract.Data.DISPLAY_NAME))
                    // Multi-word names are split on single spaces and each part is added if
                    // absent, so "Ana Maria Lopez" adds "Ana", "Maria" and "Lopez". Each presence
                    // check is a linear scan of the list.
                    if (name.contains(" ")) {
                        val words = name.split(" ").toTypedArray()
                        for (i in words.indices) {
                            if (!Utils.SuggestionWords.contains(words[i])) {
                                Utils.SuggestionWords.add(words[i])
                            }
                        }
                    } else {
                        if (!Utils.SuggestionWords.contains(name)) {
                            Utils.SuggestionWords.add(name)
                        }
                    }
                }
            } else {
                Log.w("msg", "Null")
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
        try {
            val cursor = contentResolver.query(
                UserDictionary.Words.CONTENT_URI, null, null,
                null, null
            )
            // User-dictionary entries get the same splitting and duplicate check as contact names.
            while (cursor!!.moveToNext()) {
                val name: String = cursor.getString(cursor.getColumnIndex(UserDictionary.Words.WORD))
                if (name.contains(" ")) {
                    val words = name.split(" ").toTypedArray()
                    for (i in words.indices) {
                        if (!Utils.SuggestionWords.contains(words[i])) {
                            Utils.SuggestionWords.add(words[i])
                        }
                    }
                } else {
                    if (!Utils.SuggestionWords.contains(name)) {
                        Utils.SuggestionWords.add(name)
                    }
                }
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }


    /**
     * Binds each RecentAppsData entry to one row showing its logo and name.
     */
    inner class RecentAppAdapter(private val moviesList: List<RecentAppsData>) :
        RecyclerView.Adapter<RecentAppAdapter.MyViewHolder>() {
        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): MyViewHolder {
            val itemView: View = LayoutInflater.from(parent.context)
                .inflate(R.layout.recent_app_list_row, parent, false)
            return MyViewHolder(itemView)
        }

        inner class MyViewHolder(view: View) :
            RecyclerView.ViewHolder(view) {
            /**
             * Both views are looked up once per holder, not on each bind.
             */
            var ivAppLogo = view.findViewById<ImageView>(R.id.ivAppLogo)
            var tvAppName = view.findViewById<TextView>(R.id.tvAppName)
        }

        override fun onBindViewHolder(holder: MyViewHolder, position: Int) {
            val movie = moviesList[position]
            // Loading through the application context ties the Glide request to the application's
            // lifecycle rather than this activity's.
            Glide.with(this@HomeActivity.applicationContext).load(movie.app_logo)
                .into(holder.ivAppLogo)
            holder.tvAppName.text = movie.name

            // A tap opens the entry's market_url in a new task.
            holder.ivAppLogo.setOnClickListener(View.OnClickListener { v: View? ->
                try {
                    startActivity(
                        Intent(Intent.ACTION_VIEW, Uri.parse(movie.market_url))
                            .setFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                    )
                } catch (exception: ActivityNotFoundException) {
                    // No store app: the same app's page on the web store.
                    startActivity(
                        Intent(Intent.ACTION_VIEW, Uri.parse("http://play.google.com/store/apps/details?id=" + Uri.parse(movie.market_url).getQueryParameter("id")))
                            .setFlags(
                                Intent.FLAG_ACTIVITY_NEW_TASK
                            )
                    )
                }
            })
        }

        /**
         * One row per entry, so an empty list shows no rows.
         */
        override fun getItemCount(): Int {
            return moviesList.size
        }
    }
}
