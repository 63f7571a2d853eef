/*
 * Lists the ringtones of one category from a local song database in an expandable RecyclerView,
 * and handles the results that come back when a tone is applied. On create, it refills the song
 * table in the background if the stored "lastVersion" is below 9. It then builds the adapter
 * through the listRecycleData getter and builds it again when the refill ends. A result with
 * request code 1 carries a contact URI, and that contact gets Const.selUrl as its custom ringtone.
 * Code 3 returns from the system write-settings screen and starts SetTone if writing is now
 * allowed. A shared MediaPlayer lives in the companion object and is paused whenever the screen
 * pauses.
 */
package com.pelvotro.keyboardforiphone13.keyboardUI

import android.Manifest
import android.annotation.SuppressLint
import android.annotation.TargetApi
import android.app.ProgressDialog
import android.content.ContentValues
import android.content.Context
import android.content.Intent
import android.content.SharedPreferences
import android.content.pm.PackageManager
import android.media.MediaPlayer
import android.os.AsyncTask
import android.os.Build
import android.os.Bundle
import android.preference.PreferenceManager
import android.provider.ContactsContract
import android.provider.Settings
import android.util.Log
import android.view.WindowManager
import android.widget.FrameLayout
import android.widget.RelativeLayout
import android.widget.Toast
import androidx.appcompat.app.AppCompatActivity
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.pelvotro.keyboardforiphone13.ComboAdsUtils.AdsManager
import com.pelvotro.keyboardforiphone13.R
import com.pelvotro.keyboardforiphone13.SqLiteDbHelper.SongHelper
import com.pelvotro.keyboardforiphone13.YAdapter.ExpandableRecyclerView
import com.pelvotro.keyboardforiphone13.common.Const
import com.pelvotro.keyboardforiphone13.common.SetTone

class RingtoneActivity : AppCompatActivity() {
    /**
     * Assigned each time the listRecycleData getter runs.
     */
    var songHelper: SongHelper? = null
    var recyclerview: RecyclerView? = null
    var recycleAdapterRegular: ExpandableRecyclerView? = null
    var btn_back: RelativeLayout? = null
    var prefs: SharedPreferences? = null
    /**
     * Fixed at 1 here. It is passed as a string to getItemByCat.
     */
    var category = 1
    /**
     * Created and dismissed by insertTone while the song table is refilled.
     */
    var progressDialog: ProgressDialog? = null


    /**
     * This Unit property exists only for its getter's side effects. Each read creates a
     * SongHelper, loads the songs for category and replaces recycleAdapterRegular. The
     * RecyclerView keeps the old adapter until setAdapter runs, so every read is followed by
     * setAdapter.
     */
    private val listRecycleData: Unit
        private get() {
            val dbHelper = SongHelper(applicationContext)
            songHelper = dbHelper
            Log.w("msgt", "data $category")
            val songs = dbHelper.getItemByCat(category.toString())
            recycleAdapterRegular = ExpandableRecyclerView(this, songs)
        }

    // Refills the song table when the stored data version is older
    private fun insertSongData() {
        // When no version is stored, the default is 7. For example, on a fresh install 7 is less
        // than 9, so the refill runs. After onPostExecute stores 9, the test fails and no further
        // refill happens.
        if (9 > prefs!!.getInt("lastVersion", 7)) {
            // Runs asynchronously. onCreate goes on and builds a first adapter before the refill
            // ends, and onPostExecute builds it again.
            insertTone(this).execute("")
        }
    }

    @TargetApi(Build.VERSION_CODES.M)
    fun getPermissionToRead() {
        // Request code 5 is answered in onRequestPermissionsResult, which calls this again on each
        // denial not refused for good.
        val writeSettings = checkSelfPermission(Manifest.permission.WRITE_SETTINGS)
        val permissionsList: MutableList<String> = ArrayList()
        // At most one entry is added. An empty list skips the request.
        if (writeSettings != PackageManager.PERMISSION_GRANTED) {
            permissionsList.add(Manifest.permission.WRITE_EXTERNAL_STORAGE)
        }
        if (!permissionsList.isEmpty()) {
            requestPermissions(permissionsList.toTypedArray(), 5)
        }
    }

    @SuppressLint("NewApi", "WrongConstant")
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Code 1 reads the _ID and display name from the first row of the returned contact URI.
        // Then it updates CUSTOM_RINGTONE for that _ID. Any exception, such as null data, a null
        // cursor or a missing column, ends up in a toast showing its message.
        if (requestCode == 1) {
            if (resultCode == RESULT_OK) {
                try {
                    val contactData = data!!.data
                    val cursor = this.contentResolver.query(
                        contactData!!, arrayOf(
                            ContactsContract.Contacts._ID,
                            ContactsContract.PhoneLookup.DISPLAY_NAME), null, null, null
                    )
                    cursor!!.moveToFirst()
                    val contactID =
                        cursor.getString(cursor.getColumnIndexOrThrow(ContactsContract.Contacts._ID))
                    val name =
                        cursor.getString(cursor.getColumnIndexOrThrow(ContactsContract.PhoneLookup.DISPLAY_NAME))
                    cursor.close()
                    val values = ContentValues()
                    values.put(ContactsContract.Contacts.CUSTOM_RINGTONE, Const.selUrl)
                    // The selection is built by joining the contact ID read from the cursor into
                    // the string, with no selection arguments.
                    this.contentResolver.update(
                        ContactsContract.Contacts.CONTENT_URI,
                        values,
                        ContactsContract.Contacts._ID + " = " + contactID,
                        null)
                    Toast.makeText(this,
                        Const.selTone + " " + getString(R.string.success_contact_ring) + " " + name, Toast.LENGTH_LONG).show()
                } catch (e: Exception) {
                    Toast.makeText(this, e.message, Toast.LENGTH_LONG).show()
                }
            }
        }
        if (requestCode == 3) {
            // The result code is not used. canWrite decides instead, because the user may leave
            // the settings screen without allowing writes. SetTone takes the Const fields set
            // before the settings screen opened.
            if (Settings.System.canWrite(this)) {
                val setRingtone = SetTone(Const.selFile, Const.selTone, Const.onlineUrl, Const.selType, this)
                setRingtone.execute("")
            }
        }
    }

    override fun onBackPressed() {
        // Back goes to SecondStepActivity when its isCheckRingtone flag is set, and to
        // HomeActivity otherwise. This activity is not finished in either case.
        if(SecondStepActivity.isCheckRingtone) {
            val intent = Intent(applicationContext, SecondStepActivity::class.java)
            startActivity(intent)
        }
        else
        {
            val intent = Intent(applicationContext, HomeActivity::class.java)
            startActivity(intent)
        }
    }

    @SuppressLint("WrongConstant")
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.ringtone_activity)
        window.setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN)

        val admobNativeLarge : FrameLayout = findViewById(R.id.admobNativeLarge)
        // Loads a native ad into the admobNativeLarge container.
        AdsManager.getInstance().showdefaultscreennativead(this, admobNativeLarge)

        btn_back = findViewById(R.id.btn_back)
        btn_back!!.setOnClickListener { onBackPressed() }
        prefs = PreferenceManager.getDefaultSharedPreferences(applicationContext)
        insertSongData()
        // Each creation replaces the shared companion player with a new one. onPause pauses it
        // with !!, so it must be set here first.
        mediaPlayer = MediaPlayer()
        mediaPlayer!!.stop()
        recyclerview = findViewById<RecyclerView>(R.id.recyclerView)
        recyclerview!!.setLayoutManager(
            LinearLayoutManager(applicationContext,
                LinearLayoutManager.VERTICAL, false))
        // Reading the property runs its getter and builds the adapter for the current category.
        listRecycleData
        recyclerview!!.setAdapter(recycleAdapterRegular)
    }

    override fun onPause() {
        super.onPause()
        mediaPlayer!!.pause()
    }

    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<String>,
        grantResults: IntArray
    ) {
        when (requestCode) {
            // Runs SetTone with type 100 whenever the result array is non-empty. An empty array,
            // as when the request is interrupted, does nothing.
            1 -> {
                if (grantResults.size > 0) {
                    val setRingtone = SetTone(Const.selFile, Const.selTone, Const.onlineUrl, 100, this)
                    setRingtone.execute("")
                }
            }
            5 -> {
                run {
                    var i = 0
                    // Each granted entry records "permission" as true, and each denied one that
                    // was not refused for good requests again.
                    while (i < permissions.size) {
                        if (grantResults[i] == PackageManager.PERMISSION_GRANTED) {
                            val editor = prefs!!.edit()
                            editor.putBoolean("permission", true)
                            editor.apply()
                        } else if (grantResults[i] == PackageManager.PERMISSION_DENIED && shouldShowRequestPermissionRationale(permissions[i])) {

                            //Permission denied.
                            getPermissionToRead()
                        }
                        i++
                    }
                }
            }
            else -> super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        }
    }

    override fun onResume() {
        super.onResume()
        // Resets the adapter's shared ringtone string and redraws every row. The adapter is
        // non-null because onCreate always runs before onResume.
        ExpandableRecyclerView.ringtone = ""
        recycleAdapterRegular!!.notifyDataSetChanged()
        Log.d("Log", "" + category)
    }

    /**
     * An inner class, so it can reach progressDialog, prefs and recyclerview. The dialog opens on
     * the main thread, the table is rebuilt on a background thread, and the main thread then
     * stores the version and shows the new list.
     */
    inner class insertTone(var context: Context) : AsyncTask<String, String, String>() {
        /**
         * Has its own helper, made in init from the context passed in.
         */
        var songHelper: SongHelper

        override fun onPreExecute() {
            progressDialog = ProgressDialog(this@RingtoneActivity)
            progressDialog!!.setMessage("Please Wait")
            progressDialog!!.show()
        }

        override fun doInBackground(vararg strings: String): String? {
            // Deleting first keeps the insert from adding a second copy of the rows.
            songHelper.deleteAllSongs()
            songHelper.insertSongs()
            return null
        }

        override fun onPostExecute(s: String?) {
            progressDialog!!.dismiss()
            // "lastVersion" is stored only after the refill finishes, so an interrupted refill
            // runs again on the next create.
            val editor = prefs!!.edit()
            editor.putInt("lastVersion", 9)
            editor.apply()
            // Rebuilds the adapter from the refreshed table for the current category and shows it.
            listRecycleData
            recyclerview!!.setAdapter(recycleAdapterRegular)
        }

        init {
            songHelper = SongHelper(context)
        }
    }

    companion object {
        /**
         * A static field shared across screens. It is null until the first onCreate sets it.
         */
        @JvmField
        var mediaPlayer: MediaPlayer? = null
    }
}
