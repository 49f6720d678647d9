/*
 * Hosts the game. onCreate sets up billing, records the screen size in landscape order and
 * installs MyGameCanvas as the content view. The static handler hand brings purchase requests from
 * game threads onto the thread that created it. There, message arg1 picks either the more-games
 * page or an item index for MessageSMS.sendMessage. The back key and lifecycle events become the
 * billing SDK's exit dialog and pause and resume of music and scene.
 */
package yc.hdsszj.app.yd;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.Display;
import android.view.KeyEvent;
import android.view.Window;
import android.view.WindowManager;

import cn.cmgame.billing.api.GameInterface;

import xixi.avg.MyMenu;
import xixi.utlis.MusicPlay;
import xixi.utlis.SoundClock;

import yc.billing.Billing;
import yc.billing.MessageSMS;

public class AAndroidLibgdxActivity extends Activity implements DialogInterface.OnClickListener
{
	public static Handler hand; 
	
	/**
	 * Handler code for the more-games page; it sits outside the item index range.
	 */
	public static final int TYPE_MOREGAME = 18; 
	
	
    /**
     * Stops a second exit dialog from opening while one is shown; cleared again on cancel.
     */
    public static boolean isShowExit = false;
    private MyGame game;
    private static MyGameCanvas gameCanvas;
    public static AAndroidLibgdxActivity context;
    public static void exit()
    {
    	gameCanvas.clearResource();
    	MyMenu.NoExit();
    }


	public void onClick(DialogInterface dialog, int which) {
		if(which == AlertDialog.BUTTON1)
		{
			dialog.cancel();			
			android.os.Process.killProcess(android.os.Process.myPid());
			System.exit(0);
			System.gc();
			finish();   				
			isShowExit = false;
		}else if(which == AlertDialog.BUTTON2)
		{
			isShowExit = false;
			if(MyMenu.isStartAnima == false)
				MusicPlay.play(1);
			
			dialog.cancel();
		}
	
	}
	
	
	public void onCreate (Bundle savedInstanceState) 
    {	
    	super.onCreate(savedInstanceState);
    	
    	hand = new Handler(){

			@Override
			public void handleMessage(Message msg)
			{
				if(msg.arg1 == TYPE_MOREGAME)
					Billing.doMoreGame();
				else
					MessageSMS.sendMessage(msg.arg1);				
			}
    	};
    	    	
		GameInterface.initializeApp(this);
		// Sound stays locked when the billing SDK reports music as disabled.
		SoundClock.isLock = !GameInterface.isMusicEnabled();
		
    	
    	if(game==null) 
    	{   		
			requestWindowFeature(Window.FEATURE_NO_TITLE);   		
    		getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,WindowManager.LayoutParams.FLAG_FULLSCREEN);    	
    	 	
    		Display display = getWindowManager().getDefaultDisplay();
		     
		    int w = display.getWidth();
		    int h = display.getHeight();
		    
		    // The larger side becomes the width; for example, a 720x1280 portrait report gives
		    // SCREEN_W 1280 and SCREEN_H 720.
		    if(w > h)
		    {
		    	MyGame.SCREEN_W = w;
		    	MyGame.SCREEN_H = h;
		    }
		    else
		    {
		    	MyGame.SCREEN_W = h;
		    	MyGame.SCREEN_H = w;
		    }
		    
    	        	        	
    		// Set before the canvas is built; MessageSMS passes it to the billing SDK.
    		context = this;
    		gameCanvas = new MyGameCanvas(this,display);
    		setContentView(gameCanvas);
    	}
    }   




public boolean onKeyDown(int keyCode, KeyEvent event) 
{
	 if (keyCode == KeyEvent.KEYCODE_BACK)
	 {
		 if (gameCanvas != null)
			 {
			 	showExit();
			 }
		 // Back is always consumed, even when no canvas exists yet.
		 return true;
	 }
	 else
		 return super.onKeyDown(keyCode, event);
}





protected void onPause()
{	
	MusicPlay.pause();
	super.onPause();
	System.out.println("onPause");
		
	// Scene pause runs after the platform call, while onResume only sets isCome and leaves the
	// actual resume to surfaceCreated.
	MyScene.setPause();
}


protected void onResume()
{		
	MyGameCanvas.isCome = true;
	
	super.onResume();
	System.out.println("onResume");
}

    public void showExit()
    {
    	if(!isShowExit)
    	{
    		isShowExit = true;
    		GameInterface.exit(this, new GameInterface.GameExitCallback() {
    			public void onConfirmExit() 
    			{
    
    				System.exit(0);
    				System.gc();
    				AAndroidLibgdxActivity.this.finish();   				
    				android.os.Process.killProcess(android.os.Process.myPid());
    				isShowExit = false;				
    			}
    			public void onCancelExit() {
    				isShowExit = false;
    				// Menu music restarts on cancel unless the start animation is playing.
    				if(MyMenu.isStartAnima == false)
    					MusicPlay.play(1);
    			}
    		});
    	}
    }
    
    
    
    
}
