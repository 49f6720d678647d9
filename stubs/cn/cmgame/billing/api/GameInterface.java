package cn.cmgame.billing.api;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.widget.Toast;

/**
 * Stand-in for the outside billing SDK, which can't be had here. It has only the members the game
 * calls. The sound setting is on; exit asks with a plain dialog; a purchase always ends unpaid (the
 * failure reaches the callback), and there is no "more games" page.
 */
public class GameInterface {

	public interface GameExitCallback {
		void onConfirmExit();

		void onCancelExit();
	}

	public interface IPayCallback {
		void onResult(int resultCode, String billingIndex, Object obj);
	}

	/** Purchases end unpaid; only code among the tests sets this. */
	static boolean paid;

	public static void initializeApp(Activity activity) {
	}

	public static boolean isMusicEnabled() {
		return true;
	}

	public static void exit(Context context, final GameExitCallback callback) {
		new AlertDialog.Builder(context).setMessage("Exit?")
				.setPositiveButton("OK", new DialogInterface.OnClickListener() {
					public void onClick(DialogInterface dialog, int which) {
						callback.onConfirmExit();
					}
				}).setNegativeButton("Cancel", new DialogInterface.OnClickListener() {
					public void onClick(DialogInterface dialog, int which) {
						callback.onCancelExit();
					}
				}).setCancelable(false).show();
	}

	public static void doBilling(Context context, boolean useSms, boolean isRepeated,
			String billingIndex, String cpParam, IPayCallback callback) {
		callback.onResult(paid ? BillingResult.SUCCESS : BillingResult.FAILED, billingIndex, null);
	}

	public static void viewMoreGames(Context context) {
		Toast.makeText(context, "No more games here: the billing SDK is a stand-in.",
				Toast.LENGTH_LONG).show();
	}
}
