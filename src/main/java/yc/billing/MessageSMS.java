/*
 * Maps purchase item indices to billing codes and display names, and runs each purchase through a
 * request-and-poll cycle. sendMessage starts a request only while Billing.sms_value is zero. It
 * records the item in SMS_TYPE, then either calls the billing SDK or, for an item already in
 * data.hasBuy, sets sms_value itself. The logic thread calls checkReslut on every pass. That call
 * clears sms_value and then either grants the item or handles the failure. The item arrays share
 * one index: the TYPE_ constants plus five further entries.
 */
package yc.billing;

import xixi.avg.MyScreen;

import yc.hdsszj.app.yd.AAndroidLibgdxActivity;
import yc.hdsszj.app.yd.MyScene;

public class MessageSMS 
{

	/**
	 * Item of the request in flight; checkReslut reads it once the billing result arrives.
	 */
	public static int SMS_TYPE;
	
	public static final int TYPE_BUYGAME = 0 ;
	public static final int TYPE_LINZHI = 1 ;
	public static final int TYPE_qiongjiangyuye = 2 ;
	public static final int TYPE_wangzhezhijian = 3 ;
	public static final int TYPE_Wenyijingling = 4 ;
	public static final int TYPE_FH = 5 ;	
	public static final int TYPE_Mulonggu = 6 ;
	public static final int TYPE_Shengmingyaoji = 7 ;
	public static final int TYPE_Moliyaoji = 8 ;
	public static final int TYPE_shuxingshu = 9 ;

	public static final String[] STR_SMSTIP = {"激活正式版","灵值","穹浆玉液",
		
	     "王者之剑","瘟疫精灵","复活","墨龙骨","生命药剂","魔力药剂","属性书",
	     
	     "赤炎剑","蓝月妖刀","力量精灵","魔力精灵","大地精灵"  }; 
	
	
	
	/**
	 * Per item, true means it can be bought again and again. Items marked false are recorded in
	 * data.hasBuy after success, so only index 0 becomes a one-time purchase.
	 */
	public static final boolean[] CouldBugAgian = 
	{false,true,true,true,true,
		
		true,true,true,true,true,
			   
		true,true,true,true,true
	};
	
	
	public static final String[] STR_SMSNAME = 
	 {
		"激活正式版","灵值","穹浆玉液","王者之剑","瘟疫精灵","复活","墨龙骨",
		"生命药剂","魔力药剂","属性书",
		"赤炎剑","蓝月妖刀","力量精灵",
		"魔力精灵","大地精灵"
	 };
	
	/**
	 * Billing codes passed to Billing.sendMessage, one per item index.
	 */
	private static final String[] YDMM = 
	{"001","002","003","004","005",
		
	  "006","007","008","009","010",
		
	  "011","012","013","014","015"
	   };
	
	public static final String[] STR_SUCCESS = 
	{"激活正式版成功","灵值购买成功","穹浆玉液购买成功","王者之剑购买成功",
		
	  "瘟疫精灵购买成功","复活成功"
	
	};
	
	
	
	public static int HASBUY = 1;
	public static int SUCCESS = 2;

	
	
	public static int MAXLEV = 3;
	
	/**
	 * 判断是否购买游戏成功
	 */
	public static void checkReslut()
	{
		// On success, sms_value is cleared first so a new request can start, and then the item is
		// applied.
		if(Billing.getResult() == 100)
		{
			Billing.sms_value = 0;
			doSMSReslut(SMS_TYPE);
		}
		// On failure, an unpaid revive ends the run. A declined unlock resumes play with the
		// counter reset, so MyScene.draw asks again after another BUYTIME frames.
		if(Billing.getResult() == -1)
		{
			Billing.sms_value = 0;
			if(SMS_TYPE == 5)
			{
				MyScreen.isTCYX = true;
				if(MyScene.screen != null)
					MyScene.screen.loseGame();		
			}
			if(SMS_TYPE == TYPE_BUYGAME)
			{
				MyScreen.isTCYX = true;
				MyScreen.isPause = false;
				MyScene.gameLogicTime = 0;
				MyScene.hasShowBuyGame = false;
			}
		}
	}

	
	
	
	
	/**
	 * 短信购买成功
	 * @param sms_type 短信类型
	 */
	public static void doSMSReslut(int sms_type)
	{
		if(sms_type == TYPE_BUYGAME)
		{
			MyScene.data.isUnLockGame = true;
			MyScreen.isPause = false;
			MyScene.gameLogicTime = 0;
			MyScene.hasShowBuyGame = true;
		}
		
		
		
		if(sms_type == TYPE_LINZHI)
		{
			if(MyScreen.shop != null)
				MyScreen.shop.setBuyLinzhi();
		}
		if(sms_type == TYPE_qiongjiangyuye)
		{
			if(MyScreen.shop != null)
				MyScreen.shop.setBuyQiongjiangyuye();
		}
		
		if(sms_type == TYPE_Mulonggu)
		{
			if(MyScreen.shop != null)
				MyScreen.shop.setBuymolonggu();
		}
		if(sms_type == TYPE_Shengmingyaoji)
		{
			if(MyScreen.shop != null)
				MyScreen.shop.setBuyShengmingyaoji();
		}
		if(sms_type == TYPE_Moliyaoji)
		{
			if(MyScreen.shop != null)
				MyScreen.shop.setBuyMoliyaoji();
		}
		if(sms_type == TYPE_shuxingshu)
		{
			if(MyScreen.shop != null)
				MyScreen.shop.setBuyShuxingshu();
		}
		
		
		if(sms_type == TYPE_wangzhezhijian)
		{
			if(MyScreen.shop != null)
				MyScreen.shop.setWeap5();
		}
		if(sms_type == TYPE_Wenyijingling)
		{
			if(MyScreen.shop != null)
				MyScreen.shop.setPet4();
		}
		if(sms_type == TYPE_FH)
		{
			if(MyScene.screen != null)
				MyScene.screen.setRelife();
		}
		
		
		// Indices 10 to 14 have no branch above, so for them only this step and the save run.
		if(CouldBugAgian[sms_type] == false)
			MyScene.data.hasBuy[sms_type] = true;
		
		MyScene.saveGameData();
	}
	
	
	
	
	
	
	/**
	 * 判断已经购买的，发送短信
	 * @param type 短信类型
	 */
	public static int sendMessage(int type)
	{
		// A request that arrives while another is pending is dropped, yet SUCCESS is still
		// returned.
		if(Billing.sms_value == 0)
		{
				Billing.sms_value = 50;
				SMS_TYPE = type ;			
				if(!MyScene.data.hasBuy[type])
					Billing.sendMessage(AAndroidLibgdxActivity.context, YDMM[type],CouldBugAgian[type]);
				else
				{
					// doSMSReslut only ever puts index 0 into hasBuy, so re-sending the unlock
					// lands here: the SDK is skipped and sms_value is set to 100 instead.
					Billing.sms_value = 100;
				}
		}
		
		return SUCCESS;
	}
	
	
	
	
}
