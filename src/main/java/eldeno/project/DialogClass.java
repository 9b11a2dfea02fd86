package eldeno.project;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;

public class DialogClass {

    /**
     * Shows a message with an OK button and returns the dialog. When finish is true, OK also closes
     * the activity.
     */
    public AlertDialog OpenDialog(final Activity activity, final boolean finish, String title, String message) {
        AlertDialog.Builder builder = new AlertDialog.Builder(activity);
        builder.setTitle(title).setMessage(message).setCancelable(false).setIcon(R.drawable.fail)
                .setNegativeButton(activity.getResources().getString(R.string.ok), new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int id) {
                        dialog.dismiss();
                        if (finish)
                            activity.finish();
                    }
                });
        AlertDialog alert = builder.create();
        alert.show();
        return alert;
    }
}
