/*
 * Builds a ProgressDialog with a message and one button that closes it, using a fixed placeholder
 * text when the message or button label is null.
 */
package xixi.utlis;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;

public class DialogUtlis {

	public static final ProgressDialog getDialog(Context context ,String message ,String diss) {
		ProgressDialog mypDialog = new ProgressDialog(context);
		mypDialog.setMessage(message==null?"等待.......":message);
		mypDialog.setButton(diss==null?"等待.......":diss,new DialogInterface.OnClickListener() {
			@Override
			public void onClick(DialogInterface dialog, int which) {
				mypDialog.dismiss();
			}
		});
		mypDialog.setIndeterminate(false);
		// The back key cannot close the dialog, so the button is the only way to close it.
		mypDialog.setCancelable(false);
		return mypDialog;
	}
	
}
