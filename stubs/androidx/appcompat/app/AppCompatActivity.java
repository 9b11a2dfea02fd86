// Stand-in for androidx.appcompat (not served): the platform Activity is the superclass.
package androidx.appcompat.app;

import android.app.Activity;

public class AppCompatActivity extends Activity {
}
