/*
 * Routes logic, drawing, keys and touches to the menu or the play screen according to MsState. It
 * also keeps the shared game data, loaded on construction and saved through GameSave. A trial
 * limit ties into billing: each PLAY frame drawn raises gameLogicTime. Once it reaches BUYTIME
 * while the game is locked, play logic and drawing stop and a single unlock request is posted to
 * the activity handler. MessageSMS later lifts or restarts the limit through gameLogicTime,
 * hasShowBuyGame and data.isUnLockGame. Most state is static and touched from the logic, render
 * and UI threads.
 */
package yc.hdsszj.app.yd;

import android.graphics.Canvas;
import android.os.Message;

import xixi.avg.HeroPlayer;
import xixi.avg.MyMenu;
import xixi.avg.MyScreen;
import xixi.avg.data.GameData;
import xixi.avg.data.save.GameSave;
import xixi.avg.effect.HelpPass;
import xixi.avg.npc.Boss5;
import xixi.utlis.MusicPlay;
import xixi.utlis.Utils;

import yc.billing.MessageSMS;

public class MyScene implements MenuHelp
{
	public static MyScreen screen ;
	
	public static MyMenu menu;

	public static GameData data = new GameData();

	public static byte MsState;

	public static boolean isAgian  ;

	public static boolean isPlay = true  ;
		
	private static final byte SLEEP = 8;
	
	/**
	 * Trial length counted in drawn PLAY frames, not in milliseconds.
	 */
	public static int BUYTIME = 9000;
	

	public static int gameLogicTime = 0;
	
	public static boolean hasShowBuyGame = false;
	
	public MyScene()
	{
		menu = new MyMenu();
		MsState = MENU;
		initGameData();
		
	}
	
	/***********************************逻辑****************************************/
	public void clean(MyGame myGame)
	{
		
	}
	
	public void deal()
	{		
			long s = System.currentTimeMillis();
			switch (MsState)
			{
			case MENU:	    menu.deal();
							break;
							
			case PLAY: 		
							// Returning here also skips the ThreadSleep call below.
							if(gameLogicTime >= BUYTIME  && !data.isUnLockGame)
							{
								return;
							}
							
							if(screen != null)
							{
								MyScreen.dealThread();
							}
							
							if(HeroPlayer.isPass)
							{							
								// Post-increment compares the old value, so the pass state is
								// cleared on the 101st deal call after isPass is set.
								if(passFrames++ == 100)
								{
									passFrames = 0;
									
									HeroPlayer.isPass = false;
									MyScreen.setCleanHeroStoty();
								}
							}
							
							break;
			}
			
			try
			{
				Utils.ThreadSleep(s, SLEEP);
			} catch (Exception e){e.printStackTrace();}
	}
	
	
	
	
	
	
	
	int passFrames = 0;
	
	
	public void dealOutScreen()
	{
		switch (MsState)
		{
			case MENU:	    	isPlay = true;
								break;
				
			case PLAY: 			isAgian = true;
								break;
	}
}
	
	

	/***********************************绘画****************************************/
	public void draw(Canvas c)
	{
		switch (MsState)
		{
			case MENU:	    menu.draw(c);
							MyScreen.isOne = false;
							Boss5.isShowStory = true;
							break;
							
			case PLAY: 
						gameLogicTime++;
						
						// At 9000 frames with no unlock, the scene stops drawing, and
						// hasShowBuyGame keeps the request from being posted on every frame.
						if(gameLogicTime >= BUYTIME  && !data.isUnLockGame)
						{
							//给出购买界面
							if(!hasShowBuyGame)
							{
								hasShowBuyGame = true;
								  
								Message msg = new Message();
			                   	msg.arg1 = MessageSMS.TYPE_BUYGAME;
			                   	  
			                   	AAndroidLibgdxActivity.hand.sendMessage(msg);
							}
							return;
						}
						
						// The local copy means that a concurrent setStateMenu nulling screen
						// cannot cause a NullPointerException between the check and the call.
						MyScreen s = screen;
						if(s != null)
						{
							s.draw(c);
						}

							break;
			}
	}

	
	/***********************************按键****************************************/
	
	
	/**
	 *按键处理
	 *@param gi 按键值
	 */
	public void keyClick(int gi)
	{
		switch (MsState)
		{
			case MENU:	    menu.keyClick();
							break;
				
			case PLAY: 
							MyScreen s = screen;
							if(s != null)
							{
								s.keyClick(gi);
							}
						
							break;
		}	
	}
	
	private void MenuDown(int x,int y, int Pid,byte touchType)
	{
		if(isPlay)
			menu.onTouch(x,y,Pid,touchType);
	}
	
	// touchType: 0 按下, 1 抬起, 2 移动
	private void PlayDown(int x,int y, int Pid,byte touchType)
	{
		if(isPlay)
		{
			MyScreen s = MyScene.screen;
			switch (touchType)
			{
				case 0:
									if(s != null)
									{
										s.touchDown(x,y,Pid);
									}
									break;
				case 1: 	
									if(s != null)
									{
										s.touchUp(Pid, x, y);
									}
									break;
				case 2: 
									if(s != null)
									{
										s.touchMove(x,y,Pid);
									}
									break;
			}
		}
	
	}
	
	
	private void logoDown(int x,int y, int Pid,byte touchType)
	{}
	
	public void touch(int x,int y, int Pid,byte touchType)
	{
		if(isPlay)
		{
			switch (MsState)
			{
				case LOGO:	    	logoDown(x,y,Pid,touchType);
								break;
					
				case MENU:	    	MenuDown(x,y,Pid,touchType);
								break;
					
				case PLAY: 			
									// Touches are ignored while the pass sequence runs; otherwise
									// isPause1 is cleared after forwarding unless the game is
									// paused.
									if(!HeroPlayer.isPass)
									{
										PlayDown(x,y,Pid,touchType);
										
										if(!MyScreen.isPause)
											MyScreen.isPause1 = false;										
									}
									
								break;
				}
		}
	}

	
	
	
	
	
	/***********************************特殊指令****************************************/
	/**
	 * 切换到菜单界面
	 */
	public static void setStateMenu() 
	{
		MyScreen.isPause1 = false;
		MsState = MENU;
		menu.isAnima = true;
		// Dropping screen makes loadingPlay build a fresh MyScreen for the next game.
		screen = null;
		
		MyScreen.isUpEnd = false;
		HeroPlayer.failState = 0;
		MyScreen.isInPass4 = false;
		
		MyScreen.isPass = false;
		HelpPass.dataInit();		
		menu.setStart();	
		MusicPlay.play(1);
	}

	
	public static void playPass(int pass)
	{
		// No music starts while paused, and passes other than 1 to 4 leave the music unchanged.
		if(!MyScreen.isPause)
		switch (pass)
		{
			case 1 :	
						MusicPlay.play(6);							
						break;
			case 2 : 	
						MusicPlay.play(7);								
						break;
						
			case 3 : 	
						MusicPlay.play(7);								
						break;
						
			case 4 :
						MusicPlay.play(6);
		
						break;	
		}
	}
	
	/**
	 * 切换到游戏状态
	 */
	public static void setStatePlay() 
	{
		MsState = PLAY;
	
		playPass(data.pass); 
		
	}

	/**
	 * 暂停音乐
	 */
	public static void pauseAll() 
	{
		MusicPlay.pause();		
	}

	/**
	 * 暂停游戏
	 */
	public static void setPause() 
	{
		
		MyScreen.setPause();
		
		// The menu pauses only outside PLAY; in PLAY, MyScreen.setPause alone handles it.
		if(MsState != PLAY)
		{
			menu.setPause();
		}	
	}

	/**
	 * 恢复游戏
	 */
	public static void setResume() 
	{
		
		
		if(MsState == PLAY)
		{
			// Play resumes only if no shop is shown, so an open shop keeps the game halted.
			if(MyScreen.shop == null)
			{
				MyScreen.isRun = true;
			}
			else if(MyScreen.shop.getShow() == false)
			{
				MyScreen.isRun = true;
			}
		}else
		{
				menu.setResume();
		}
	}
	
	
	
	
	
	
	
/**************************************************************************************/
	private void initGameData()
	{
		GameData b = GameSave.readData();
		
		// Keeps the default GameData when nothing was read.
		if(b != null)
			data = b;
	}
	
		
	public static void saveGameData()
	{
		GameSave.writeData(data);
	}


	/**
	 * The first call creates the screen and later calls draw the hero; loading counts as finished
	 * once MyScreen.data reaches 1000.
	 */
	public static boolean loadingPlay(Canvas c)
	{
		
		if(screen == null)
			screen = new MyScreen();
		else
		{
			screen.drawHero(c);
		}
		
		
    	if(MyScreen.data >= 1000)
			return true;
		else
			return false;
	
	}


}
