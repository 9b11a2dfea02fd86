package eldeno.project;

/**
 * The 3-D Secure step's state; CompleteTransaction sets a to 1 when it starts.
 */
public class SecurePayment {
    public static int a;
}
