package eldeno.project;

/**
 * The merchant settings the payment screens read. The host app sets them before starting a screen.
 */
public class PayTabActivity {
    public static String secret_key = "";
    public static String merchant_email = "";
    public static String pt_shared_prefs_name = "PT_SDK";
    public static String paresnew;
    public static String mdnew;
}
