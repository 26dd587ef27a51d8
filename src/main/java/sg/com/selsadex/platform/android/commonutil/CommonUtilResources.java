/*
 * Holds two string resource identifiers as mutable static ints in a nested string class.
 */
package sg.com.selsadex.platform.android.commonutil;

public final class CommonUtilResources {
    public static final class string {
        
        public static int scpm_share_chooser_save_fail=0x7f1405df;
        
        public static int scpm_share_chooser_save_success=0x7f1405e0;
    }
}
