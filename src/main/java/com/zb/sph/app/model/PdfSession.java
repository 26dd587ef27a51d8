/*
 * Stored reading session for a PDF: an id, a date string, a creation Date, the last page read and
 * a publication name. As in PDFAutoDownloadItem, every public getter and setter delegates to the
 * realmGet$ and realmSet$ accessors rather than touching the fields. A subclass that overrides
 * those accessors therefore sees every read and write.
 */
package com.zb.sph.app.model;

import io.realm.a0;
import io.realm.internal.l_2;
import io.realm.r_2;

import java.util.Date;

public class PdfSession extends a0 implements r_2 {

    private String id;
    private String dateString;
    /**
     * dateCreated is a Date stored alongside dateString; they are separate fields, and nothing in
     * this class keeps them in step.
     */
    private Date dateCreated;
    /**
     * A primitive int, so a session that was never set reads page 0.
     */
    private int lastReadPage;
    private String publication;

    public PdfSession() {
        // Lets Realm inject its object context into proxy instances
        if (this instanceof l_2) {
            ((l_2) this).b();
        }
    }

    public Date getDateCreated() {
        return realmGet$dateCreated();
    }

    public String getDateString() {
        return realmGet$dateString();
    }

    public String getId() {
        return realmGet$id();
    }

    public int getLastReadPage() {
        return realmGet$lastReadPage();
    }

    public String getPublication() {
        return realmGet$publication();
    }

    public void setDateCreated(Date dateCreated) {
        realmSet$dateCreated(dateCreated);
    }

    public void setDateString(String dateString) {
        realmSet$dateString(dateString);
    }

    public void setId(String id) {
        realmSet$id(id);
    }

    /**
     * Any int value, including zero or a negative one, is stored as given.
     */
    public void setLastReadPage(int lastReadPage) {
        realmSet$lastReadPage(lastReadPage);
    }

    public void setPublication(String publication) {
        realmSet$publication(publication);
    }


    /**
     * The accessor pairs below are the only code that touches the fields directly.
     */
    @Override
    public String realmGet$id() {
        return id;
    }

    public void realmSet$id(String id) {
        this.id = id;
    }

    @Override
    public String realmGet$dateString() {
        return dateString;
    }

    @Override
    public void realmSet$dateString(String dateString) {
        this.dateString = dateString;
    }

    @Override
    public Date realmGet$dateCreated() {
        return dateCreated;
    }

    @Override
    public void realmSet$dateCreated(Date dateCreated) {
        this.dateCreated = dateCreated;
    }

    @Override
    public int realmGet$lastReadPage() {
        return lastReadPage;
    }

    @Override
    public void realmSet$lastReadPage(int lastReadPage) {
        this.lastReadPage = lastReadPage;
    }

    @Override
    public String realmGet$publication() {
        return publication;
    }

    @Override
    public void realmSet$publication(String publication) {
        this.publication = publication;
    }
}
