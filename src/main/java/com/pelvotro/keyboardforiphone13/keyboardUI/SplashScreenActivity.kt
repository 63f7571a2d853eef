/*
 * Loads ad settings before sending the user on. onCreate needs an active network and a passing
 * checkinternetspeed(1000) result, and otherwise shows a dialog that cannot be cancelled and
 * retries the same check. On success, getdatafromfirebase reads node "02" once into
 * CommanApplication, opennextActivity prepares interstitial and app-open ads, and nextactivity
 * waits 2500 ms, checks the connection again, and opens OneStepActivity on a first run or
 * StartActivity otherwise.
 */
package com.pelvotro.keyboardforiphone13.keyboardUI

import android.app.Dialog
import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.net.ConnectivityManager
import android.os.Bundle
import android.os.Handler
import android.util.Log
import android.view.View
import android.view.Window
import android.view.WindowManager
import android.widget.RelativeLayout
import android.widget.Toast

import androidx.appcompat.app.AppCompatActivity

import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.google.firebase.database.DataSnapshot
import com.google.firebase.database.DatabaseError
import com.google.firebase.database.FirebaseDatabase
import com.google.firebase.database.ValueEventListener
import com.pelvotro.keyboardforiphone13.ComboAdsUtils.AdmobAdManager
import com.pelvotro.keyboardforiphone13.ComboAdsUtils.AppOpenManager
import com.pelvotro.keyboardforiphone13.ComboAdsUtils.AudienceNetworkAdManager
import com.pelvotro.keyboardforiphone13.ComboAdsUtils.CommanApplication
import com.pelvotro.keyboardforiphone13.ComboAdsUtils.datamodel.AppAdAllData_Pojo
import com.pelvotro.keyboardforiphone13.R

class SplashScreenActivity : AppCompatActivity() {


    companion object {
        var layout: RelativeLayout? = null

    }
    /**
     * Left empty, so the back button does nothing while this screen is loading.
     */
    override fun onBackPressed() {

    }

    lateinit var fc: FirebaseCrashlytics

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.splashscreenactivity)
        getWindow().setFlags(
            WindowManager.LayoutParams.FLAG_FULLSCREEN,
            WindowManager.LayoutParams.FLAG_FULLSCREEN
        )
        if (checkInternetConnection() && CommanApplication.getInstance().checkinternetspeed(1000)) {
            getdatafromfirebase()
        } else {
            NoInternetDialog()
        }

        fc = FirebaseCrashlytics.getInstance()
    }


    /**
     * The dialog can only be closed through its retry button. That button dismisses it only after
     * the check passes and the fetch has started, and a failed check shows a toast and keeps the
     * dialog open.
     */
    fun NoInternetDialog() {
        var dialog: Dialog = Dialog(this)
        dialog!!.getWindow()!!.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE)
        dialog.setContentView(R.layout.nointernet_dialog)
        dialog.setCancelable(false)
        (dialog.findViewById<View>(R.id.yes) as RelativeLayout).setOnClickListener {
            if (checkInternetConnection() && CommanApplication.getInstance().checkinternetspeed(1000)) {
                getdatafromfirebase()
                dialog.dismiss()
            } else {
                Toast.makeText(
                    this,
                    "Please Connect Internet \nConnection",
                    Toast.LENGTH_SHORT
                ).show()
            }
        }
        dialog.show()
    }

    fun checkInternetConnection(): Boolean {
        val cm = getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        val activeNetwork = cm.activeNetworkInfo
        // With no active network the info is null and the result is false; a network that is still
        // connecting counts as connected.
        return activeNetwork != null && activeNetwork.isConnectedOrConnecting
    }

    fun nextactivity() {
        val handler = Handler()
        // The connection is checked again when the delay ends, so a connection lost during the
        // wait brings back the retry dialog instead of navigating.
        handler.postDelayed(Runnable {
            if (checkInternetConnection() && CommanApplication.getInstance()
                    .checkinternetspeed(1000)
            ) {
                // A first run ("firstrun" in "prefs", cleared by StartActivity) goes through the onboarding.
                val first = getSharedPreferences("prefs", Context.MODE_PRIVATE).getBoolean("firstrun", true)
                val ins = Intent(this, if (first) OneStepActivity::class.java else StartActivity::class.java)
                startActivity(ins)
                finish()
            } else {
                NoInternetDialog()
            }
        }, (5000 - 2500).toLong())
    }

    fun getdatafromfirebase() {
        val firebaseData = FirebaseDatabase.getInstance().reference.child("02")

        firebaseData.addListenerForSingleValueEvent(object : ValueEventListener {
            // Stores the parsed settings, which are null when the node holds no value, and writes
            // "datasaved" to the preferences before moving on.
            override fun onDataChange(snapshot: DataSnapshot) {
                val appAdAllData_pojo: AppAdAllData_Pojo? =
                    snapshot.getValue(AppAdAllData_Pojo::class.java)
                CommanApplication.getInstance().setAllAdsData(appAdAllData_pojo)
                CommanApplication.getInstance().preferences!!.edit().putBoolean("datasaved", true).apply()
                opennextActivity()
                firebaseData.onDisconnect();
            }

            // A cancelled read still moves on, so the app continues without new ad settings.
            override fun onCancelled(error: DatabaseError) {
                Log.e("TAGerror", "onCancelled: " + error)
                opennextActivity()
            }
        })


    }

    fun opennextActivity() {
        AdmobAdManager.getInstance().interstitialAdsInitialize(this)
        AudienceNetworkAdManager.getInstance().loadInterstitialAds(this)
        val allAdsData = CommanApplication.getInstance().allAdsData
        // The app-open ad is set up only when both status fields equal "1"; doNotDisplayAd is set
        // to true after fetching has started.
        if (allAdsData != null) {
            if (allAdsData.commanadstatus.equals("1") && allAdsData.admobadstatus.equals("1")) {
                AppOpenManager.AD_UNIT_ID = allAdsData.admobopenappadbetaid
                CommanApplication.getInstance().initializeOpenAppAd()
                CommanApplication.appOpenManager.fetchAd()
                AppOpenManager.doNotDisplayAd = true
            }
        }
        nextactivity()
    }
}
