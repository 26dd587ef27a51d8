// Stand-in for the Radaee PDF SDK's licence activation (com.radaee.pdf.Global): no licence server
// here, so activation always refuses; the Document/Page stand-ins open files without it.
package com.radaee.pdf;

import android.content.Context;

public class Global {
    public static boolean Init(Context context, int licenseType, String company, String email, String key) {
        return false;
    }
}
