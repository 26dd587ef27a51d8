/*
 * Gson data holder for one heading inside a PDF section: a name, a rank string and two lists of
 * PDF entries and previews, each field bound to a JSON key by its annotation.
 */
package com.selsadex.foundationkitandroid.utils.pdfparsingmodel;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

public class JsonHeading {
    @SerializedName("name")
    @Expose
    private String name;
    /**
     * Starts empty, so JSON without "pdfs" still yields a list; an explicit JSON null replaces it
     * with null. The getter returns this live list, not a copy.
     */
    @SerializedName("pdfs")
    @Expose
    private List<JsonPdf> pdfs = new ArrayList<>();
    @SerializedName("pdf_previews")
    @Expose
    private List<JsonPdfPreview> pdfPreviews = new ArrayList<>();
    @SerializedName("sectionRank")
    @Expose
    private String sectionRank;

    public String getName() {
        return name;
    }

    public List<JsonPdfPreview> getPdfPreviews() {
        return pdfPreviews;
    }

    public List<JsonPdf> getPdfs() {
        return pdfs;
    }

    public String getSectionRank() {
        return sectionRank;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setPdfPreviews(List<JsonPdfPreview> pdfPreviews) {
        this.pdfPreviews = pdfPreviews;
    }

    public void setPdfs(List<JsonPdf> pdfs) {
        this.pdfs = pdfs;
    }

    public void setSectionRank(String sectionRank) {
        this.sectionRank = sectionRank;
    }
}
