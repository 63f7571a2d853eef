/*
 * A plain data holder for one app's remote configuration. It holds the package name, admob- and
 * fb-prefixed identifier, status and counter strings, version and live status, URLs, and a list of
 * RecentAppsData entries. Every scalar is kept as a String exactly as received, so any numeric or
 * flag meaning is left to callers. Only packagename carries a Gson @SerializedName; Gson maps the
 * other fields by their own names, so renaming a field changes which JSON key fills it.
 */
package com.pelvotro.keyboardforiphone13.ComboAdsUtils.datamodel;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * There is no explicit serialVersionUID, so Java computes one from the class shape; adding or
 * removing a field stops previously serialized instances from being read back.
 */
public class AppAdAllData_Pojo implements Serializable {


    /**
     * The annotation pins the JSON key to packagename, so the mapping stays fixed even if the Java
     * field is renamed.
     */
    @SerializedName("packagename")
    private String packagename;
    /**
     * Counters are Strings, not ints: a value like "3" must be parsed by the caller, and a missing
     * key leaves the field null rather than zero.
     */
    private String addmobadcounter;
    /**
     * Status fields are also raw Strings that nothing here validates or normalises, so comparisons
     * must match the exact text received.
     */
    private String admobadstatus;
    /**
     * The admob-prefixed identifiers are independent of each other, and any of them may be null
     * when the source omits it.
     */
    private String admobappid;
    private String admobbannerid;
    private String admobintertialid;
    private String admobnativeid;
    private String admobopenappadbetaid;
    private String admobrewardid;
    private String app_version;
    private String applicationname;
    private String applivestatus;
    private String commanadstatus;
    private String commancounter;
    /**
     * The fb-prefixed block has its own status and counter; unlike the admob block it has
     * fbnativebannerid and no open-app entry.
     */
    private String facebookadcounter;
    private String facebookadstatus;
    private String fbadappid;
    private String fbbannerid;
    private String fbintertialid;
    private String fbnativebannerid;
    private String fbnativeid;
    private String fbrewardid;
    private String privacyurl;
    private String qurekapredchap;
    private String qurekastatus;
    private String qurekaurl;
    private String recentappstatus;
    /**
     * A single field that may hold either an id or a URL; nothing records which, so callers must
     * decide how to read it.
     */
    private String other_id_or_url;

    public String getOther_id_or_url() {
        return other_id_or_url;
    }

    public void setOther_id_or_url(String other_id_or_url) {
        this.other_id_or_url = other_id_or_url;
    }

    /**
     * Returns the stored list itself, not a copy, so changes the caller makes show up in this
     * object.
     */
    public ArrayList<RecentAppsData> getRecentAppsDatalist() {
        return recentAppsDatalist;
    }

    /**
     * Replaces the list reference; passing null makes the getter return null instead of the empty
     * default list.
     */
    public void setRecentAppsDatalist(ArrayList<RecentAppsData> recentAppsDatalist) {
        this.recentAppsDatalist = recentAppsDatalist;
    }

    // Recent apps list items
    private ArrayList<RecentAppsData> recentAppsDatalist = new ArrayList<>();

    /**
     * The accessors from here on are plain field reads and writes with no checks, and every setter
     * accepts null.
     */
    public String getPackagename() {
        return packagename;
    }

    public void setPackagename(String packagename) {
        this.packagename = packagename;
    }

    public String getAddmobadcounter() {
        return addmobadcounter;
    }

    public void setAddmobadcounter(String addmobadcounter) {
        this.addmobadcounter = addmobadcounter;
    }

    public String getAdmobadstatus() {
        return admobadstatus;
    }

    public void setAdmobadstatus(String admobadstatus) {
        this.admobadstatus = admobadstatus;
    }

    public String getAdmobappid() {
        return admobappid;
    }

    public void setAdmobappid(String admobappid) {
        this.admobappid = admobappid;
    }

    public String getAdmobbannerid() {
        return admobbannerid;
    }

    public void setAdmobbannerid(String admobbannerid) {
        this.admobbannerid = admobbannerid;
    }

    public String getAdmobintertialid() {
        return admobintertialid;
    }

    public void setAdmobintertialid(String admobintertialid) {
        this.admobintertialid = admobintertialid;
    }

    public String getAdmobnativeid() {
        return admobnativeid;
    }

    public void setAdmobnativeid(String admobnativeid) {
        this.admobnativeid = admobnativeid;
    }

    public String getAdmobopenappadbetaid() {
        return admobopenappadbetaid;
    }

    public void setAdmobopenappadbetaid(String admobopenappadbetaid) {
        this.admobopenappadbetaid = admobopenappadbetaid;
    }

    public String getAdmobrewardid() {
        return admobrewardid;
    }

    public void setAdmobrewardid(String admobrewardid) {
        this.admobrewardid = admobrewardid;
    }

    /**
     * The version is a String, so comparing versions needs parsing first: in plain string order
     * "10" sorts before "9".
     */
    public String getApp_version() {
        return app_version;
    }

    public void setApp_version(String app_version) {
        this.app_version = app_version;
    }

    public String getApplicationname() {
        return applicationname;
    }

    public void setApplicationname(String applicationname) {
        this.applicationname = applicationname;
    }

    public String getApplivestatus() {
        return applivestatus;
    }

    public void setApplivestatus(String applivestatus) {
        this.applivestatus = applivestatus;
    }

    public String getCommanadstatus() {
        return commanadstatus;
    }

    public void setCommanadstatus(String commanadstatus) {
        this.commanadstatus = commanadstatus;
    }

    public String getCommancounter() {
        return commancounter;
    }

    public void setCommancounter(String commancounter) {
        this.commancounter = commancounter;
    }

    public String getFacebookadcounter() {
        return facebookadcounter;
    }

    public void setFacebookadcounter(String facebookadcounter) {
        this.facebookadcounter = facebookadcounter;
    }

    public String getFacebookadstatus() {
        return facebookadstatus;
    }

    public void setFacebookadstatus(String facebookadstatus) {
        this.facebookadstatus = facebookadstatus;
    }

    public String getFbadappid() {
        return fbadappid;
    }

    public void setFbadappid(String fbadappid) {
        this.fbadappid = fbadappid;
    }

    public String getFbbannerid() {
        return fbbannerid;
    }

    public void setFbbannerid(String fbbannerid) {
        this.fbbannerid = fbbannerid;
    }

    public String getFbintertialid() {
        return fbintertialid;
    }

    public void setFbintertialid(String fbintertialid) {
        this.fbintertialid = fbintertialid;
    }

    public String getFbnativebannerid() {
        return fbnativebannerid;
    }

    public void setFbnativebannerid(String fbnativebannerid) {
        this.fbnativebannerid = fbnativebannerid;
    }

    public String getFbnativeid() {
        return fbnativeid;
    }

    public void setFbnativeid(String fbnativeid) {
        this.fbnativeid = fbnativeid;
    }

    public String getFbrewardid() {
        return fbrewardid;
    }

    public void setFbrewardid(String fbrewardid) {
        this.fbrewardid = fbrewardid;
    }

    /**
     * The URL text is stored as given; nothing here checks its format.
     */
    public String getPrivacyurl() {
        return privacyurl;
    }

    public void setPrivacyurl(String privacyurl) {
        this.privacyurl = privacyurl;
    }

    public String getQurekapredchap() {
        return qurekapredchap;
    }

    public void setQurekapredchap(String qurekapredchap) {
        this.qurekapredchap = qurekapredchap;
    }

    public String getQurekastatus() {
        return qurekastatus;
    }

    public void setQurekastatus(String qurekastatus) {
        this.qurekastatus = qurekastatus;
    }

    public String getQurekaurl() {
        return qurekaurl;
    }

    public void setQurekaurl(String qurekaurl) {
        this.qurekaurl = qurekaurl;
    }

    /**
     * recentappstatus is stored apart from recentAppsDatalist; this class does not tie the list's
     * contents to the status value.
     */
    public String getRecentappstatus() {
        return recentappstatus;
    }

    public void setRecentappstatus(String recentappstatus) {
        this.recentappstatus = recentappstatus;
    }


}
