/*
 * Models a PDF section as a node in a tree: each section holds its own Pdf and PdfPreview lists
 * plus a list of child PdfSection nodes. The text fields are set through setters. The three lists
 * start empty and parentId starts as an empty string rather than null, so a section never given a
 * parent reads as "". The getters return the lists held by the object, so callers can add items to
 * them directly and the section sees the change.
 */
package com.selsadex.foundationkitandroid.database.model.pdf;

import java.util.ArrayList;
import java.util.List;

public class PdfSection
{
    private String              sectionId;
    /**
     * Defaults to an empty string, though setParentId can still store null.
     */
    private String              parentId   = "";
    private String              name;
    private String              nameCn;
    private String              sectionRank;

    private String              publication;
    private String              date;

    private List<Pdf>           pdfs       = new ArrayList<>();
    private List<PdfPreview>    pdfPreviews= new ArrayList<>();
    /**
     * Child sections, reached through getSubSections and setSubSections rather than accessors
     * named after this field.
     */
    private List<PdfSection>    pdfSections= new ArrayList<>();

    public String getDate() {
        return date;
    }
    public String getName() {
        return name;
    }
    public String getNameCn() {
        return nameCn;
    }
    public String getParentId() {
        return parentId;
    }
    public List<PdfPreview> getPdfPreviews() {
        return pdfPreviews;
    }
    public List<Pdf> getPdfs() {
        return pdfs;
    }
    public String getPublication() {
        return publication;
    }
    public String getSectionId() {
        return sectionId;
    }
    public String getSectionRank() {
        return sectionRank;
    }
    public List<PdfSection> getSubSections() {
        return pdfSections;
    }
    public void setDate(String date) {
        this.date = date;
    }
    public void setName(String name) {
        this.name = name;
    }
    public void setNameCn(String nameCn) {
        this.nameCn = nameCn;
    }
    public void setParentId(String parentId) {
        this.parentId = parentId;
    }
    public void setPdfPreviews(List<PdfPreview> pdfPreviews) {
        this.pdfPreviews = pdfPreviews;
    }
    public void setPdfs(List<Pdf> pdfs) {
        this.pdfs = pdfs;
    }
    public void setPublication(String publication) {
        this.publication = publication;
    }
    public void setSectionId(String sectionId) {
        this.sectionId = sectionId;
    }
    public void setSectionRank(String sectionRank) {
        this.sectionRank = sectionRank;
    }
    public void setSubSections(List<PdfSection> pdfSections) {
        this.pdfSections = pdfSections;
    }

    @Override
    public String toString()
    {
        // Lists are reported by size only, not contents, and size() needs all three lists to be
        // non-null, so the list setters should only receive non-null lists.
        return  "sectionId = " + sectionId + "\n" +
                " parentId = " + parentId + "\n" +
                " name = " + name + "\n" +
                " nameCn = " + nameCn + "\n" +
                " sectionRank = " + sectionRank + "\n" +
                " publication = " + publication + "\n" +
                " date = " + date + "\n" +
                " pdfs.size() = " + pdfs.size() + "\n" +
                " pdfPreviews.size() = " + pdfPreviews.size() + "\n" +
                " pdfSections.size() = " + pdfSections.size();
    }

}
