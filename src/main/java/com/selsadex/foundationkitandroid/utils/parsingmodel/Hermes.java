/*
 * Carries a document reference string and a numeric id, which Gson reads from doc_ref and id.
 */
package com.selsadex.foundationkitandroid.utils.parsingmodel;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class Hermes implements Serializable {

    @SerializedName("doc_ref")
    @Expose
    private String docRef;
    /**
     * A primitive long, so a missing id key leaves 0 and getId never returns null. setId(null)
     * throws NullPointerException while unboxing.
     */
    @Expose
    private long id;

    /**
     *
     * @return
     * The docRef
     */
    public String getDocRef() {
        return docRef;
    }

    /**
     *
     * @return
     * The id
     */
    public Long getId() {
        return id;
    }

    /**
     *
     * @param docRef
     * The doc_ref
     */
    public void setDocRef(String docRef) {
        this.docRef = docRef;
    }

    /**
     *
     * @param id
     * The id
     */
    public void setId(Long id) {
        this.id = id;
    }

}
