// Stand-in for MuPDF's quadrilateral (com.artifex.mupdf.fitz.Quad): its four corners, in page points.
package com.artifex.mupdf.fitz;

public class Quad {
    public float ul_x, ul_y, ur_x, ur_y, ll_x, ll_y, lr_x, lr_y;
}
