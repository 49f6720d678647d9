/*
 * SurfaceView that drives the game with two loops sharing static flags. The render thread, created
 * in the first surfaceCreated, repeatedly locks the surface, scales it to an 800x480 design space
 * and paints the view for gameState. The logic thread thDeal starts after the first paint; it
 * calls the matching deal method and then polls MessageSMS.checkReslut. Both loops run while
 * isRunning and do work only while ismove is set. Touches go to MyScene in GS_LOGO, the state that
 * holds the menu and play scenes, and to SnakeView in GS_PLAY.
 */
package yc.hdsszj.app.yd;

import android.app.Activity;
import android.graphics.Canvas;
import android.graphics.Color;
import android.view.Display;
import android.view.MotionEvent;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.widget.Toast;

import xixi.avg.MyScreen;

import yc.billing.MessageSMS;

public class MyGameCanvas extends SurfaceView implements Runnable,SurfaceHolder.Callback 
{
	
	private SurfaceHolder holder;
	public static volatile boolean isRunning;
	private Thread thread;
	public static Activity context;

	public static int SCREEN_WIDTH;
	public static int SCREEN_HEIGHT;
	
	public static volatile byte gameState ;
	public static SnakeView sv ;
	
	private final Thread thDeal = new Thread()
	{
		public void run()
		{
		while (isRunning)
			{
			if(ismove)
			{
				// GS_FALSH has no case here or in paint, so that state does nothing.
				switch(gameState)
				{
					case GameState.GS_INIT           :
													dealInit();													  										
													break;
													
					case GameState.GS_LOGO   :
													dealLogo();	
													break;
					
					case GameState.GS_MAIN   :
														dealMain();				
													break;
					case GameState.GS_PLAY   :
														dealPlay();
													break;
					case GameState.GS_EXITGAME   :
													 	dealExitGame();
													break;
													
					case GameState.GS_PAUSE   :
													dealPause();
													break;
					case GameState.GS_GAMEOVER   :
													dealGameOver();
													break;
				}
				
				MessageSMS.checkReslut();
			}
		}
	}};
	
	/**
	 * Gates both loops; it is set on the first paint and on surface creation, and changed through
	 * setPuase.
	 */
	public static volatile boolean ismove = false;

	/**
	 * This is static, so only the first canvas in the process ever starts its logic thread, which
	 * matters because Thread.start may run only once per thread.
	 */
	private static boolean isFist = true;
	
	public static boolean isPause = false;
	/**
	 * Set by onResume, it makes the render loop sleep 30 ms per pass until surfaceCreated clears
	 * it and resumes the scene.
	 */
	public static volatile boolean isCome = true;
	
	MyScene scene;
	
	public MyGameCanvas(Activity context,Display display)
	{
		super(context);
		setKeepScreenOn(true);
		MyGameCanvas.context = context;
		init(display);
		
		scene = new MyScene();
		
		startThread();
	}
	
	private int downCount = 0;
	private int downAtk = 0;
	
	public void lister(MotionEvent event)
	{
		// type: 0 按下, 1 抬起, 2 移动; count: 触点序号
		int type = 0 ;
		int count = 0;
		float x = 0;
		float y = 0;
		
		
		switch(gameState)
		{
			case GameState.GS_LOGO   :
				
											// type follows the scene's codes: 0 down, 1 up, 2
											// move. count is the pointer index whose coordinates
											// are read, so the _2_ and _3_ pointer actions select
											// the second and third finger, and MOVE reports only
											// the first.
											switch (event.getAction()) 
											{
												case MotionEvent.ACTION_DOWN:   type = 0;
																					if(event.getX() <= SCREEN_WIDTH/2)
																					{
																						downCount = 0;
																						downAtk = 1;
																					}
																					count = 0;
																				break;
												
												case MotionEvent.ACTION_UP:                    type = 1;   
																					count = 0;
																				break;   
												
												case MotionEvent.ACTION_MOVE:           type = 2;                                             
																				break;
												
												case MotionEvent.ACTION_POINTER_DOWN:  type = 0; 
																					count = 0;
																				break;
												
												case MotionEvent.ACTION_POINTER_UP:  type = 1;
																					count = 0;
																				break;                
												
												case MotionEvent.ACTION_POINTER_2_DOWN:  type = 0; 
																					count = 1;
																				break;
												
												case MotionEvent.ACTION_POINTER_2_UP:  type = 1;
																					count = 1;
																				break;                
												
												case MotionEvent.ACTION_POINTER_3_DOWN:  type = 0; 
																					count = 2;
																				break;
												
												case MotionEvent.ACTION_POINTER_3_UP:  type = 1;
																					count = 2;
																				break;                
											}   
												x = event.getX(count);
												y = event.getY(count);				          													             
												scene.touch((int)x,(int)y,count,(byte)type); 	
										
												// Pauses the UI thread for 2 ms after each touch in
												// the scene state.
												sleep(2);
												break;
			
			
			case GameState.GS_PLAY   :
										if(sv != null)
											sv.onDown(event);					
									break;
		}
	}
	
	@Override
	public boolean onTouchEvent(MotionEvent event)
	{	
		lister(event);
		return true;
	}
	
	
	void dealLogo() {
				 scene.deal();
	}
	
	void drawLogo(Canvas canvas)
	{
		scene.draw(canvas);
	}
	
	
	void drawInit(Canvas canvas) {
		
		
	}

	void dealInit() {
		// GS_INIT moves straight to GS_LOGO on the next logic pass.
		gameState = GameState.GS_LOGO;
		
	}
	
	void dealMain() {
		
	}

	void drawMain(Canvas canvas) {
	
		
	}
	
	void dealPlay() 
	{
		if(sv != null)
			sv.deal();
	}

	void drawPlay(Canvas canvas) 
	{	
		if(sv != null)			
			sv.draw(canvas);		
	}
	
	
	/**
	 * isRunning is cleared first so both loops stop at their next check; clearResource then ends
	 * the process.
	 */
	void dealExitGame() {
		
		isRunning = false;
		clearResource();
	}
	
	public void clearResource()
	{
		gameState = GameState.GS_EXITGAME;

		if(sv != null)
			sv.exitGame();

		context = null;
		sv = null;
		
		System.gc();
		System.exit(0);
	}

	void drawExitGame(Canvas canvas) {
		
		
	}

	void dealPause() {
		
		
	}

	void drawPause(Canvas canvas) {
		
		
	}
	
	void dealGameOver()
	{
		
	}

	void drawGameOver(Canvas canvas)
	{
		
	}
	
	
	public void keyClick()
	{		
		scene.keyClick(0);
	}
	
	public void init(Display display)
    {
		holder = getHolder();
		holder.addCallback(this);
		
		// The activity has put the larger side of the display first.
		SCREEN_WIDTH = MyGame.SCREEN_W;
		SCREEN_HEIGHT = MyGame.SCREEN_H;
    }
	
	
	/**
	 * Takes effect only past GS_LOGO (values above 2), so in the logo and scene state the loops
	 * cannot be halted here.
	 */
	public void setPuase(boolean isRun)
	{
		if(gameState > GameState.GS_LOGO)
			ismove = isRun;
	}
	
	
	protected void paint(Canvas canvas)
	{
		// On the first frame only, there is a 1 ms sleep; after drawing, the logic thread starts
		// and ismove is set, so game logic never runs before something has been painted.
		if(isFist)
		{
			try
			{
				Thread.sleep(1);
			} catch (InterruptedException e){e.printStackTrace();	}
		}
		
		switch(gameState)
		{
			case GameState.GS_INIT           :
											drawInit(canvas);
											break;
											
			case GameState.GS_LOGO   :
											drawLogo(canvas);
											break;
			
			case GameState.GS_MAIN   :
												drawMain(canvas);
											break;
			case GameState.GS_PLAY   :
												drawPlay(canvas);
	
											break;
			case GameState.GS_EXITGAME   :
											drawExitGame(canvas);
											break;
			
			case GameState.GS_PAUSE   :
											drawPause(canvas);
											break;
			case GameState.GS_GAMEOVER   :
											drawGameOver(canvas);
											break;
		}
		
		if(isFist)
		{
			isFist = false;
			thDeal.start();
			ismove = true;
		}
		
	
	
	}
	
	
	public void run(){
		
		while(isRunning)
		{
			if(isCome)
			{
				sleep(30);
			}
			
			if(ismove)
			draw();
			
			MyScreen.dealTCYX();
		}	
	}
	
	public void sleep(long second)
	{
		try {
			Thread.sleep(second);
		} catch (InterruptedException e) {
			Toast.makeText(context, "线程出现问题了", Toast.LENGTH_SHORT).show();
		}
	}

	public void draw()
	{
		if(holder == null)
			return;
		 Canvas canvas = holder.lockCanvas();
		    if(canvas != null)
		    {
		    	canvas.drawColor(Color.BLACK);
		    	
		    	/****************以800*480为基准********************/
		        canvas.save();
		        // Scene coordinates assume 800x480; for example, a 1280x720 surface scales by 1.6
		        // and 1.5.
		        canvas.scale(SCREEN_WIDTH/800f, SCREEN_HEIGHT/480f);
		        paint(canvas);
		        canvas.restore();
		        /**********************************************/
		        holder.unlockCanvasAndPost(canvas);
		    }
	}
	
	/**
	 * Runs from the constructor, so the loops begin in GS_LOGO and the GS_INIT step is skipped.
	 */
	public void startThread()
    {
		isRunning = true;
		gameState = GameState.GS_LOGO;
    }
	
	
	public void surfaceCreated(SurfaceHolder holder)
	{
		// The render thread is created once; later surface creations only resume the game.
		if(thread == null)
		{
			thread = new Thread(this);
			thread.start();
			
		}
		
		if(isCome)
		{
			ismove = true;
			isCome = false;
			MyScene.setResume();
		}
		
	}

	public void surfaceChanged(SurfaceHolder holder, int format, int width, int height){}

	public void surfaceDestroyed(SurfaceHolder holder){}

}
