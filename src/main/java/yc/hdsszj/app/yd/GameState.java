/*
 * Byte codes for MyGameCanvas's state machine, which switches on them in both its logic loop and
 * paint.
 */
package yc.hdsszj.app.yd;

public class GameState 
{
	static final byte GS_INIT 		= 1;
	static final byte GS_LOGO 		= 2;
	public static final byte GS_MAIN = 3;
	public static final byte GS_PLAY = 4;
	static final byte GS_FALSH      = 18;	
	
	static final byte GS_PAUSE 	= 9;
	static final byte GS_GAMEOVER 	= 16;
	public static final byte GS_EXITGAME = 7;
}
