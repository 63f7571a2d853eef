/*
 * Holds one entry of the recent-apps list kept by AppAdAllData_Pojo as four nullable strings (id,
 * name, logo, market URL) with plain accessors.
 */
package com.pelvotro.keyboardforiphone13.ComboAdsUtils.datamodel;

import org.jetbrains.annotations.Nullable;

public final class RecentAppsData {


    @Nullable
    private String app_id;
    @Nullable
    private String name;
    @Nullable
    private String app_logo;
    @Nullable
    private String market_url;

    /**
     * Leaves every field null, so an instance built this way needs the setters before its values
     * can be used.
     */
    public RecentAppsData() {
    }


    @Nullable
    public final String getApp_id() {
        return this.app_id;
    }

    public final void setApp_id(@Nullable String app_id) {
        this.app_id = app_id;
    }

    @Nullable
    public final String getName() {
        return this.name;
    }

    public final void setName(@Nullable String name) {
        this.name = name;
    }

    @Nullable
    public final String getApp_logo() {
        return this.app_logo;
    }

    public final void setApp_logo(@Nullable String app_logo) {
        this.app_logo = app_logo;
    }

    @Nullable
    public final String getMarket_url() {
        return this.market_url;
    }

    public final void setMarket_url(@Nullable String market_url) {
        this.market_url = market_url;
    }

    /**
     * Fills all four fields in one call, in the order id, name, logo, market URL; any argument may
     * be null.
     */
    public RecentAppsData(@Nullable String app_id, @Nullable String name, @Nullable String app_logo, @Nullable String market_url) {
        this.app_id = app_id;
        this.name = name;
        this.app_logo = app_logo;
        this.market_url = market_url;
    }


}
