/*
 * Gson data holder for a PDF section, the top of a three-level tree: the section carries its own
 * pdfs and pdf_previews lists plus a list of JsonHeading objects, each holding further pdfs and
 * previews. The section name comes under two keys, name and name_cn.
 */
package com.selsadex.foundationkitandroid.utils.pdfparsingmodel;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

public class JsonPdfSection {
    @SerializedName("name")
    @Expose
    private String name;
    @SerializedName("name_cn")
    @Expose
    private String nameCn;
    @SerializedName("pdfs")
    @Expose
    private List<JsonPdf> pdfs = new ArrayList<>();
    @SerializedName("pdf_previews")
    @Expose
    private List<JsonPdfPreview> pdfPreviews = new ArrayList<>();
    @SerializedName("sectionRank")
    @Expose
    private String sectionRank;
    /**
     * Each list field starts empty, so an absent key yields an empty list; a JSON null, or null
     * passed to a setter, leaves the field null, so code walking headings, pdfs or previews should
     * allow for that.
     */
    @SerializedName("headings")
    @Expose
    private List<JsonHeading> headings = new ArrayList<>();

    public List<JsonHeading> getHeadings() {
        return headings;
    }

    public String getName() {
        return name;
    }

    public String getNameCn() {
        return nameCn;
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

    public void setHeadings(List<JsonHeading> headings) {
        this.headings = headings;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setNameCn(String nameCn) {
        this.nameCn = nameCn;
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
