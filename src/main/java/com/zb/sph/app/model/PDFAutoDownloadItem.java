/*
 * Stored record of a scheduled PDF auto download: a service code, a date string and an update
 * flag. The public getters and setters go through the realmGet$ and realmSet$ accessors rather
 * than the fields. A subclass that overrides those accessors therefore sees every read and write,
 * which direct field access would bypass.
 */
package com.zb.sph.app.model;

import io.realm.a0;
import io.realm.internal.l_2;
import io.realm.p_2;

public class PDFAutoDownloadItem extends a0 implements p_2 {

    private String date;
    private boolean isUpdate;
    private String serviceCode;

    public PDFAutoDownloadItem() {
        // Lets Realm inject its object context into proxy instances
        if (this instanceof l_2) {
            ((l_2) this).b();
        }
    }

    /**
     * Stores the service code, the date and the update flag through the accessors, after the same
     * context step as the no-argument constructor.
     */
    public PDFAutoDownloadItem(String serviceCode, String date, boolean isUpdate) {
        if (this instanceof l_2) {
            ((l_2) this).b();
        }
        realmSet$serviceCode(serviceCode);
        realmSet$date(date);
        realmSet$isUpdate(isUpdate);
    }

    public String getDate() {
        return realmGet$date();
    }

    public String getServiceCode() {
        return realmGet$serviceCode();
    }

    /**
     * The getter is named isUpdate and the setter setUpdate; both reach the same isUpdate field.
     */
    public boolean isUpdate() {
        return realmGet$isUpdate();
    }

    public void setDate(String date) {
        realmSet$date(date);
    }

    public void setServiceCode(String serviceCode) {
        realmSet$serviceCode(serviceCode);
    }

    public void setUpdate(boolean update) {
        realmSet$isUpdate(update);
    }


    /**
     * The realmGet$ and realmSet$ methods are the only code in this class that touches the fields;
     * changes to the public API should keep routing through them.
     */
    @Override
    public String realmGet$date() {
        return date;
    }

    @Override
    public void realmSet$date(String date) {
        this.date = date;
    }

    @Override
    public boolean realmGet$isUpdate() {
        return isUpdate;
    }

    @Override
    public void realmSet$isUpdate(boolean isUpdate) {
        this.isUpdate = isUpdate;
    }

    @Override
    public String realmGet$serviceCode() {
        return serviceCode;
    }

    public void realmSet$serviceCode(String serviceCode) {
        this.serviceCode = serviceCode;
    }
}
