package yc.billing;

import android.app.AlertDialog;
import android.content.Context;

import cn.cmgame.billing.api.BillingResult;
import cn.cmgame.billing.api.GameInterface;

import yc.hdsszj.app.yd.AAndroidLibgdxActivity;
import yc.hdsszj.app.yd.R;

/**
 * The game's wrapper over the billing SDK. sms_value is the purchase handshake that MessageSMS
 * polls from the logic thread: 0 idle, 50 request sent, 100 paid, -1 failed or cancelled.
 */
public class Billing {

	public static volatile int sms_value;

	public static int getResult() {
		return sms_value;
	}

	/**
	 * Starts a purchase at the SDK; its answer sets sms_value to 100 or -1. Runs on the UI thread.
	 */
	public static void sendMessage(Context context, String code, boolean isRepeated) {
		GameInterface.doBilling(context, true, isRepeated, code, null,
				new GameInterface.IPayCallback() {
					public void onResult(int resultCode, String billingIndex, Object obj) {
						sms_value = resultCode == BillingResult.SUCCESS ? 100 : -1;
					}
				});
	}

	public static void doMoreGame() {
		GameInterface.viewMoreGames(AAndroidLibgdxActivity.context);
	}

	/**
	 * Asks whether to exit; the activity's onClick handles the two buttons.
	 */
	public static void showExit() {
		AAndroidLibgdxActivity a = AAndroidLibgdxActivity.context;
		if (AAndroidLibgdxActivity.isShowExit)
			return;
		AAndroidLibgdxActivity.isShowExit = true;
		new AlertDialog.Builder(a).setMessage(R.string.exit_game_ask)
				.setPositiveButton(R.string.yes, a)
				.setNegativeButton(R.string.no, a).setCancelable(false).show();
	}
}
