package cn.cmgame.billing.api;

/** Stand-in for the billing SDK's result codes (see GameInterface). */
public class BillingResult {
	public static final int SUCCESS = 1;
	public static final int FAILED = 2;
}
